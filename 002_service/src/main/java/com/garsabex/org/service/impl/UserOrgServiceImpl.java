/*
 * Keeps organisations in user_org as a tree linked by parent_id, with roots stored under
 * OrgConstants.ZERO. Each method builds one SQL string from the SELECT prefix or the COLUMNS list
 * and passes it to the inherited insert, update, one or list helpers. Delete and subtree reads
 * reuse the id and parent-id lookups.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.util.OrgConstants;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.List;

/**
 * UserOrgService over the user_org table.
 */
public class UserOrgServiceImpl extends JdbcServiceSupport implements UserOrgService {

	private static final String SELECT = "SELECT * FROM user_org WHERE ";

	/**
	 * Each :placeholder names a property of UserOrgDO, such as parentId for parent_id. The same
	 * list serves both insert and update.
	 */
	private static final String COLUMNS = "name = :name, code = :code, parent_id = :parentId, type = :type,"
			+ " sort_no = :sortNo";

	public UserOrgServiceImpl(DataSource dataSource) {
		super(dataSource);
	}

	public long insertUserOrg(UserOrgDO userOrgDO) {
		return insert("INSERT INTO user_org SET " + COLUMNS, userOrgDO);
	}

	public ResultCode deleteUserOrgById(Long id) {
		// Checks run in order. An unknown id gives ID_ERROR, then any child row gives
		// DELETE_CHILD_FIRST, so a tree is removed leaves first, as district before city in the
		// tests.
		if (getUserOrgById(id) == null) {
			return ResultCode.ID_ERROR;
		}
		if (!getUserOrgByParentId(id).isEmpty()) {
			return ResultCode.DELETE_CHILD_FIRST;
		}
		jdbc.update("DELETE FROM user_org WHERE id = :id", params("id", id));
		return ResultCode.SUCCESS;
	}

	public void updateUserOrg(UserOrgDO userOrgDO) {
		// All five columns are assigned from the object, so fields left unset are not kept from
		// the stored row.
		update("UPDATE user_org SET " + COLUMNS + " WHERE id = :id", userOrgDO);
	}

	public UserOrgDO getUserOrgById(Long id) {
		return one(UserOrgDO.class, SELECT + "id = :id", "id", id);
	}

	public List<UserOrgDO> getUserOrgByParentId(Long parentId) {
		return list(UserOrgDO.class, SELECT + "parent_id = :parentId", "parentId", parentId);
	}

	public List<UserOrgDO> getRootOrgList() {
		return getUserOrgByParentId(OrgConstants.ZERO);
	}

	public List<UserOrgDO> getAllOrgList() {
		return list(UserOrgDO.class, "SELECT * FROM user_org");
	}

	public List<UserOrgDO> getOrgAndChildOrgListById(Long orgId) {
		UserOrgDO org = getUserOrgById(orgId);
		// An unknown id gives an empty list. Otherwise the lambda fetches one org's direct
		// children, and for hq → city → district the tests expect hq, city, district.
		return org == null ? new ArrayList<>()
				: withDescendants(List.of(org), child -> getUserOrgByParentId(child.getId()));
	}

	public UserOrgDO getUserOrgByCode(String code) {
		return one(UserOrgDO.class, SELECT + "code = :code", "code", code);
	}

	public List<UserOrgDO> getUserOrgByName(String name) {
		return list(UserOrgDO.class, SELECT + "name = :name", "name", name);
	}

	public List<UserOrgDO> getUserOrgByType(Integer type) {
		return list(UserOrgDO.class, SELECT + "type = :type", "type", type);
	}

	public List<UserOrgDO> getUserOrgBySortNO(Integer sortNO) {
		return list(UserOrgDO.class, SELECT + "sort_no = :sortNo", "sortNo", sortNO);
	}
}

/*
 * Keeps positions in user_position, a tree linked by parentid, and the user_position_org rows that
 * tie a position and an org to an employee and a user. Every call runs one SQL string with named
 * parameters, through the inherited helpers or directly on jdbc. Deleting a position is guarded by
 * the id and parent lookups.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserPositionDO;
import com.garsabex.org.domain.UserPositionOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.UserPositionService;

import javax.sql.DataSource;
import java.util.List;

/**
 * UserPositionService over the user_position and user_position_org tables.
 */
public class UserPositionServiceImpl extends JdbcServiceSupport implements UserPositionService {

	private static final String SELECT = "SELECT * FROM user_position WHERE ";

	private static final String SELECT_LINK = "SELECT * FROM user_position_org WHERE ";

	/**
	 * Column names are used as they stand. The :placeholders match UserPositionDO properties such
	 * as parentid and userTitleId, and every listed column is written on both insert and update.
	 */
	private static final String POSITION_COLUMNS = "name = :name, code = :code, full_name = :fullName,"
			+ " full_code = :fullCode, parentid = :parentid, sortno = :sortno, isleaf = :isleaf, enabled = :enabled,"
			+ " destription = :destription, org_id = :orgId, user_title_id = :userTitleId";

	private static final String LINK_COLUMNS = "position_id = :positionId, org_id = :orgId,"
			+ " employee_id = :employeeId, user_id = :userId";

	public UserPositionServiceImpl(DataSource dataSource) {
		super(dataSource);
	}

	public long insertUserPosition(UserPositionDO userPositionDO) {
		return insert("INSERT INTO user_position SET " + POSITION_COLUMNS, userPositionDO);
	}

	public ResultCode deleteUserPositionById(Long id) {
		// An unknown id gives ID_ERROR and a position with children gives DELETE_CHILD_FIRST; the
		// tests see the latter for a top position with one child.
		if (getUserPositionById(id) == null) {
			return ResultCode.ID_ERROR;
		}
		if (!getUserPositionByParentId(id).isEmpty()) {
			return ResultCode.DELETE_CHILD_FIRST;
		}
		jdbc.update("DELETE FROM user_position WHERE id = :id", params("id", id));
		return ResultCode.SUCCESS;
	}

	public void updateUserPosition(UserPositionDO userPositionDO) {
		update("UPDATE user_position SET " + POSITION_COLUMNS + " WHERE id = :id", userPositionDO);
	}

	public UserPositionDO getUserPositionById(Long id) {
		return one(UserPositionDO.class, SELECT + "id = :id", "id", id);
	}

	public List<UserPositionDO> getUserPositionByParentId(Long parentId) {
		return list(UserPositionDO.class, SELECT + "parentid = :parentId", "parentId", parentId);
	}

	public UserPositionDO getUserPositionByCode(String code) {
		return one(UserPositionDO.class, SELECT + "code = :code", "code", code);
	}

	public UserTitleDO getUserTitleDOByPositionId(Long positionId) {
		// These are inner joins. A missing position, or one whose link column matches no row,
		// gives no result, which one() returns as null, as the tests show for a position without
		// an org.
		return one(UserTitleDO.class, "SELECT t.* FROM user_title t JOIN user_position p"
				+ " ON p.user_title_id = t.id WHERE p.id = :id", "id", positionId);
	}

	public UserOrgDO getOrgDOByPositionId(Long positionId) {
		return one(UserOrgDO.class, "SELECT o.* FROM user_org o JOIN user_position p"
				+ " ON p.org_id = o.id WHERE p.id = :id", "id", positionId);
	}

	public long insertUserPositionOrg(UserPositionOrgDO userPositionOrgDO) {
		return insert("INSERT INTO user_position_org SET " + LINK_COLUMNS, userPositionOrgDO);
	}

	/**
	 * Unlike deleteUserPositionById, this makes no existence check, so an unknown id deletes
	 * nothing and reports nothing.
	 */
	public void deleteUserPositionOrgById(Long id) {
		jdbc.update("DELETE FROM user_position_org WHERE id = :id", params("id", id));
	}

	public void updateUserPositionOrg(UserPositionOrgDO userPositionOrgDO) {
		update("UPDATE user_position_org SET " + LINK_COLUMNS + " WHERE id = :id", userPositionOrgDO);
	}

	public UserPositionOrgDO getUserPositionOrgById(Long id) {
		return one(UserPositionOrgDO.class, SELECT_LINK + "id = :id", "id", id);
	}

	public List<UserPositionOrgDO> getUserPositionOrgByEmployeeId(Long employeeId) {
		return list(UserPositionOrgDO.class, SELECT_LINK + "employee_id = :employeeId", "employeeId", employeeId);
	}

	public List<UserPositionOrgDO> getUserPositionOrgByUserId(Long id) {
		// The user id is bound under the parameter name id. EmployeeServiceTest reads these links
		// back after a courier update.
		return list(UserPositionOrgDO.class, SELECT_LINK + "user_id = :id", "id", id);
	}
}

/*
 * Keeps titles in user_title and their role links in user_title_role, where is_default_role marks
 * a link as a default (1) or extra (0) role. Title and link methods each run one SQL statement
 * through the inherited helpers or directly on jdbc. The two role-id queries share ROLE_IDS and
 * differ only in that flag.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.constant.TitleTypeEnum;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.domain.UserTitleRoleDO;
import com.garsabex.org.service.UserTitleService;

import javax.sql.DataSource;
import java.util.List;

/**
 * UserTitleService over the user_title and user_title_role tables.
 */
public class UserTitleServiceImpl extends JdbcServiceSupport implements UserTitleService {

	private static final String SELECT = "SELECT * FROM user_title WHERE ";

	private static final String COLUMNS = "name = :name, code = :code, type = :type";

	private static final String ROLE_COLUMNS = "user_title_id = :userTitleId, role_id = :roleId,"
			+ " is_default_role = :isDefaultRole";

	/**
	 * A link whose is_default_role is null matches neither 1 nor 0. So in the tests, role 12,
	 * stored with null, is missing from both lists yet still returned by getTitleRoleIdList.
	 */
	private static final String ROLE_IDS = "SELECT role_id FROM user_title_role"
			+ " WHERE user_title_id = :id AND is_default_role = :isDefaultRole";

	public UserTitleServiceImpl(DataSource dataSource) {
		super(dataSource);
	}

	public long insertUserTitle(UserTitleDO userTitleDO) {
		return insert("INSERT INTO user_title SET " + COLUMNS, userTitleDO);
	}

	/**
	 * Removes only the user_title row; its links in user_title_role stay until
	 * deleteUserTitleRoleByTitleId(id) is called.
	 */
	public void deleteUserTitleById(Long id) {
		jdbc.update("DELETE FROM user_title WHERE id = :id", params("id", id));
	}

	public void updateUserTitle(UserTitleDO userTitleDO) {
		update("UPDATE user_title SET " + COLUMNS + " WHERE id = :id", userTitleDO);
	}

	public UserTitleDO getUserTitleById(Long id) {
		return one(UserTitleDO.class, SELECT + "id = :id", "id", id);
	}

	public UserTitleDO getUserTitleByCode(String code) {
		return one(UserTitleDO.class, SELECT + "code = :code", "code", code);
	}

	public List<UserTitleDO> getUserTitleByName(String name) {
		return list(UserTitleDO.class, SELECT + "name = :name", "name", name);
	}

	public List<UserTitleDO> getAllUserTitle() {
		return list(UserTitleDO.class, "SELECT * FROM user_title");
	}

	public List<Long> getTitleRoleIdList() {
		// DISTINCT gives each role id once across all titles. After the pair for role 11 is
		// deleted, the tests expect 10 and 12.
		return jdbc.queryForList("SELECT DISTINCT role_id FROM user_title_role", params(), Long.class);
	}

	public List<UserTitleDO> getUserTitleByTpye(TitleTypeEnum type) {
		// A null type throws NullPointerException at getType() before any query runs.
		return list(UserTitleDO.class, SELECT + "type = :type", "type", type.getType());
	}

	public long insertUserTitleRole(UserTitleRoleDO userTitleRoleDO) {
		return insert("INSERT INTO user_title_role SET " + ROLE_COLUMNS, userTitleRoleDO);
	}

	public void deleteUserTitleRoleById(Long id) {
		jdbc.update("DELETE FROM user_title_role WHERE id = :id", params("id", id));
	}

	public void deleteUserTitleRoleByTitleId(Long id, Long roleId) {
		// Removes every link for this title and role pair, leaving the title's other roles in
		// place.
		jdbc.update("DELETE FROM user_title_role WHERE user_title_id = :id AND role_id = :roleId",
				params("id", id, "roleId", roleId));
	}

	public void deleteUserTitleRoleByTitleId(Long id) {
		jdbc.update("DELETE FROM user_title_role WHERE user_title_id = :id", params("id", id));
	}

	public void updateUserTitleRole(UserTitleRoleDO userTitleRoleDO) {
		update("UPDATE user_title_role SET " + ROLE_COLUMNS + " WHERE id = :id", userTitleRoleDO);
	}

	public UserTitleRoleDO getUserTitleRoleById(Long id) {
		return one(UserTitleRoleDO.class, "SELECT * FROM user_title_role WHERE id = :id", "id", id);
	}

	public List<Long> getRoleIdsByUserTitleId(Long id) {
		return jdbc.queryForList(ROLE_IDS, params("id", id, "isDefaultRole", 1), Long.class);
	}

	public List<Long> getExtraRoleIdsByUserTitleId(Long id) {
		return jdbc.queryForList(ROLE_IDS, params("id", id, "isDefaultRole", 0), Long.class);
	}

	public List<UserTitleRoleDO> getUserTitleRoleByRoleId(Long id) {
		return list(UserTitleRoleDO.class, "SELECT * FROM user_title_role WHERE role_id = :id", "id", id);
	}
}

/*
 * Contract for titles and their title-role links. It offers insert, delete, update and get for
 * both kinds of record, plus role-id lookups by title id.
 */
package com.garsabex.org.service;

import com.garsabex.org.constant.TitleTypeEnum;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.domain.UserTitleRoleDO;

import java.util.List;

public interface UserTitleService {

	public long insertUserTitle(UserTitleDO userTitleDO);

	public void deleteUserTitleById(Long id);

	public void updateUserTitle(UserTitleDO userTitleDO);

	public UserTitleDO getUserTitleById(Long id);

	public UserTitleDO getUserTitleByCode(String code);

	public List<UserTitleDO> getUserTitleByName(String name);

	public List<UserTitleDO> getAllUserTitle();

	public List<Long> getTitleRoleIdList();

	/**
	 * Filters titles by TitleTypeEnum instead of by a raw code or name.
	 */
	public List<UserTitleDO> getUserTitleByTpye(TitleTypeEnum type);

	public long insertUserTitleRole(UserTitleRoleDO userTitleRoleDO);

	public void deleteUserTitleRoleById(Long id);

	/**
	 * Two overloads share this name: with a roleId it targets one title-role pair, and without one
	 * it covers every link of the title.
	 */
	public void deleteUserTitleRoleByTitleId(Long id,Long roleId);

	public void deleteUserTitleRoleByTitleId(Long id);

	public void updateUserTitleRole(UserTitleRoleDO userTitleRoleDO);

	public UserTitleRoleDO getUserTitleRoleById(Long id);

	public List<Long> getRoleIdsByUserTitleId(Long id);

	/**
	 * Kept separate from getRoleIdsByUserTitleId, so callers that need both lists must fetch both.
	 */
	public List<Long> getExtraRoleIdsByUserTitleId(Long id);

	/**
	 * Goes from a role id to its title-role links, the reverse direction of the lookups above.
	 */
	public List<UserTitleRoleDO> getUserTitleRoleByRoleId(Long id);
}

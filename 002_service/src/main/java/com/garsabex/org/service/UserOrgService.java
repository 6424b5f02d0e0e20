/*
 * Contract for org records. Insert returns a primitive long, delete returns ResultCode, and
 * lookups go by id, parent, code, name, type and sort number.
 */
package com.garsabex.org.service;

import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserOrgDO;

import java.util.List;

public interface UserOrgService {

	long insertUserOrg(UserOrgDO userOrgDO);

	public ResultCode deleteUserOrgById(Long id);

	public void updateUserOrg(UserOrgDO userOrgDO);

	public UserOrgDO getUserOrgById(Long id);

	public List<UserOrgDO> getUserOrgByParentId(Long parentId);

	public List<UserOrgDO> getRootOrgList();

	public List<UserOrgDO> getAllOrgList();

    List<UserOrgDO> getOrgAndChildOrgListById(Long orgId);

    /**
     * Returns a single record by code, while the name, type and sort-number lookups return lists.
     */
    public UserOrgDO getUserOrgByCode(String code);

	public List<UserOrgDO> getUserOrgByName(String name);

	public List<UserOrgDO> getUserOrgByType(Integer type);

	public List<UserOrgDO> getUserOrgBySortNO(Integer sortNO);
}

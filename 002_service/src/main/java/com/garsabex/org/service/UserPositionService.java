/*
 * Contract for positions and their position-org link records, with lookups from a position id to
 * its title and its org.
 */
package com.garsabex.org.service;

import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserPositionDO;
import com.garsabex.org.domain.UserPositionOrgDO;
import com.garsabex.org.domain.UserTitleDO;

import java.util.List;

public interface UserPositionService {

	/**
	 * Insert returns a primitive long, delete returns ResultCode and update returns nothing, so
	 * callers get no status back from an update.
	 */
	public long insertUserPosition(UserPositionDO userPositionDO);

	public ResultCode deleteUserPositionById(Long id);

	public void updateUserPosition(UserPositionDO userPositionDO);

	public UserPositionDO getUserPositionById(Long id);

    List<UserPositionDO> getUserPositionByParentId(Long parentId);

    public UserPositionDO getUserPositionByCode(String code);

    UserTitleDO getUserTitleDOByPositionId(Long positionId);

    UserOrgDO getOrgDOByPositionId(Long positionId);

    /**
     * From here on the methods manage UserPositionOrgDO links rather than the positions
     * themselves.
     */
    public long insertUserPositionOrg(UserPositionOrgDO userPositionOrgDO);

	public void deleteUserPositionOrgById(Long id);

	public void updateUserPositionOrg(UserPositionOrgDO userPositionOrgDO);

	public UserPositionOrgDO getUserPositionOrgById(Long id);

	public List<UserPositionOrgDO> getUserPositionOrgByEmployeeId(Long employeeId);

    /**
     * Takes a user id, while the method above takes an employee id, so the caller must pass the
     * matching kind of id.
     */
    public List<UserPositionOrgDO> getUserPositionOrgByUserId(Long id);

}

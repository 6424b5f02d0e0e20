package com.garsabex.org.service.impl;

import com.garsabex.org.constant.TitleTypeEnum;
import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserPositionDO;
import com.garsabex.org.domain.UserPositionOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.domain.UserTitleRoleDO;
import com.garsabex.org.util.OrgConstants;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class OrgTitlePositionServiceTest extends ServiceTestBase {

	@Test
	void organisationTreeAndItsDeleteRules() {
		long root = org("hq", OrgConstants.ZERO);
		long city = org("city", root);
		long district = org("district", city);
		org("other", OrgConstants.ZERO);

		assertEquals(List.of("hq", "other"), orgService.getRootOrgList().stream().map(UserOrgDO::getCode).toList());
		assertEquals(city, orgService.getUserOrgByCode("city").getId());
		assertEquals(List.of(root, city, district),
				orgService.getOrgAndChildOrgListById(root).stream().map(UserOrgDO::getId).toList());

		assertEquals(ResultCode.ID_ERROR, orgService.deleteUserOrgById(999L));
		assertEquals(ResultCode.DELETE_CHILD_FIRST, orgService.deleteUserOrgById(city));
		assertEquals(ResultCode.SUCCESS, orgService.deleteUserOrgById(district));
	}

	private void link(long titleId, long roleId, Integer isDefaultRole) {
		UserTitleRoleDO link = new UserTitleRoleDO();
		link.setUserTitleId(titleId);
		link.setRoleId(roleId);
		link.setIsDefaultRole(isDefaultRole);
		titleService.insertUserTitleRole(link);
	}

	@Test
	void titlesWithDefaultAndExtraRoles() {
		UserTitleDO title = new UserTitleDO();
		title.setType(TitleTypeEnum.COURIER.getType());
		long titleId = titleService.insertUserTitle(title);
		link(titleId, 10L, 1);
		link(titleId, 11L, 0);
		link(titleId, 12L, null);
		link(titleId + 1, 10L, 1);

		assertEquals(titleId, titleService.getUserTitleByTpye(TitleTypeEnum.COURIER).get(0).getId());
		assertTrue(titleService.getUserTitleByTpye(TitleTypeEnum.ZONGBU).isEmpty());
		assertEquals(List.of(10L), titleService.getRoleIdsByUserTitleId(titleId));
		assertEquals(List.of(11L), titleService.getExtraRoleIdsByUserTitleId(titleId));
		assertEquals(3, titleService.getTitleRoleIdList().size());
		titleService.deleteUserTitleRoleByTitleId(titleId, 11L);
		assertTrue(titleService.getExtraRoleIdsByUserTitleId(titleId).isEmpty());
	}

	@Test
	void positionsWithTheirTitleOrganisationAndLinks() {
		long orgId = org("hq", OrgConstants.ZERO);
		UserTitleDO title = new UserTitleDO();
		title.setName("CTO");
		long titleId = titleService.insertUserTitle(title);
		UserPositionDO top = new UserPositionDO();
		top.setParentid(OrgConstants.ZERO);
		top.setOrgId(orgId);
		top.setUserTitleId(titleId);
		long topId = positionService.insertUserPosition(top);
		UserPositionDO child = new UserPositionDO();
		child.setParentid(topId);
		long childId = positionService.insertUserPosition(child);

		assertEquals("CTO", positionService.getUserTitleDOByPositionId(topId).getName());
		assertEquals("hq", positionService.getOrgDOByPositionId(topId).getCode());
		assertNull(positionService.getOrgDOByPositionId(childId));
		assertEquals(ResultCode.ID_ERROR, positionService.deleteUserPositionById(999L));
		assertEquals(ResultCode.DELETE_CHILD_FIRST, positionService.deleteUserPositionById(topId));
		assertEquals(ResultCode.SUCCESS, positionService.deleteUserPositionById(childId));

		UserPositionOrgDO link = new UserPositionOrgDO();
		link.setPositionId(topId);
		link.setOrgId(orgId);
		link.setUserId(500L);
		long linkId = positionService.insertUserPositionOrg(link);
		assertEquals(linkId, positionService.getUserPositionOrgByUserId(500L).get(0).getId());
	}
}

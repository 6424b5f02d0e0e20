/*
 * Checks the org, title and position services on their own, each test over a fresh database from
 * ServiceTestBase. The tests cover the org tree and its delete rules, default and extra title
 * roles, and positions joined to their title and org.
 */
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
		// This is a second root, so getRootOrgList has two rows while the subtree of hq still
		// leaves it out.
		org("other", OrgConstants.ZERO);
		assertEquals(2, orgService.getRootOrgList().size());
		assertEquals(city, orgService.getUserOrgByCode("city").getId());
		assertEquals(List.of(root, city, district),
				orgService.getOrgAndChildOrgListById(root).stream().map(UserOrgDO::getId).toList());
		assertEquals(ResultCode.ID_ERROR, orgService.deleteUserOrgById(999L));
		assertEquals(ResultCode.DELETE_CHILD_FIRST, orgService.deleteUserOrgById(city));
		assertEquals(ResultCode.SUCCESS, orgService.deleteUserOrgById(district));
	}

	@Test
	void titlesWithDefaultAndExtraRoles() {
		UserTitleDO title = new UserTitleDO();
		title.setType(TitleTypeEnum.COURIER.getType());
		long titleId = titleService.insertUserTitle(title);
		// Roles 10, 11 and 12 get the flags 1, 0 and null. The null link shows up only in the
		// distinct list of all role ids.
		Integer[] isDefaultRoles = {1, 0, null};
		for (int i = 0; i < isDefaultRoles.length; i++) {
			UserTitleRoleDO link = new UserTitleRoleDO();
			link.setUserTitleId(titleId);
			link.setRoleId(10L + i);
			link.setIsDefaultRole(isDefaultRoles[i]);
			titleService.insertUserTitleRole(link);
		}
		assertEquals(titleId, titleService.getUserTitleByTpye(TitleTypeEnum.COURIER).get(0).getId());
		assertEquals(List.of(10L), titleService.getRoleIdsByUserTitleId(titleId));
		assertEquals(List.of(11L), titleService.getExtraRoleIdsByUserTitleId(titleId));
		titleService.deleteUserTitleRoleByTitleId(titleId, 11L);
		assertEquals(List.of(10L, 12L), titleService.getTitleRoleIdList());
	}

	@Test
	void positionsWithTheirTitleOrganisationAndLinks() {
		UserTitleDO title = new UserTitleDO();
		title.setName("CTO");
		UserPositionDO top = new UserPositionDO();
		top.setParentid(OrgConstants.ZERO);
		top.setOrgId(org("hq", OrgConstants.ZERO));
		top.setUserTitleId(titleService.insertUserTitle(title));
		long topId = positionService.insertUserPosition(top);
		UserPositionDO child = new UserPositionDO();
		child.setParentid(topId);
		// The child position sets no org or title, so the org join for it returns null.
		long childId = positionService.insertUserPosition(child);
		assertEquals("CTO", positionService.getUserTitleDOByPositionId(topId).getName());
		assertEquals("hq", positionService.getOrgDOByPositionId(topId).getCode());
		assertNull(positionService.getOrgDOByPositionId(childId));
		// The top position now has a child, so deleting it is refused.
		assertEquals(ResultCode.DELETE_CHILD_FIRST, positionService.deleteUserPositionById(topId));

		UserPositionOrgDO link = new UserPositionOrgDO();
		link.setUserId(500L);
		// insertUserPositionOrg returns the id of the new row, the same id the lookup by user id
		// reads back.
		assertEquals(positionService.insertUserPositionOrg(link), positionService.getUserPositionOrgByUserId(500L).get(0).getId());
	}
}

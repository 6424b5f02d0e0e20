package com.garsabex.org.util;

/**
 * Shared constants: enabled and disabled flag values, the root org id, and fixed names, codes and
 * type ids.
 */
public class OrgConstants {
	
	public static final Integer ENABLED = 1;
	
	public static final Integer DISABLED = 0;
	
	public static final Long ROOT_ORG_ID = 1L;
	
	public static final String SDX_NAME = "闪电侠";
	
	public static final String SDX_CODE = "SDX";
	
	//员工类型
	public static final Integer EMPLOYEETYPE_COURISER = 1;
	
	//闪电侠的用户类型ID
	public static final Integer COURISER_USERTYPEID = 30;
	
	//客服体验部
	public static final String CUSTOMER_SERVICE ="服务体验部";
	
	public static final String CUSTOMER_SERVICE_ORG_CODE ="customer_service";
	
	public static final Long ZERO = 0L;
	
}

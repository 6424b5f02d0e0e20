/*
 * Maps each employee type code to a constant with a display label, and looks a constant up by code
 * or by label.
 */
package com.garsabex.org.constant;

/**
 * 员工类型枚举
 * Description:  0:默认   1:物流团队   2:商家运营   5:大区 9:总部
 */
public enum EmployeeTypeEnum {
    DEFAULT(0,"默认"),
    COURIER(1,"物流团队"),
    PURCHASE(2,"商家运营"),
    BIG_AREA(5,"大区"),
    ZONGBU(9,"总部");


    /**类型*/
    private int type;
    /**名称*/
    private String value;

    EmployeeTypeEnum(int type,String value){
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares primitive ints, so no null can reach it: 5 gives BIG_AREA, and a code with no
     * constant, such as 3, gives null.
     */
    public static EmployeeTypeEnum getEnumByCode(int type) {
        for (EmployeeTypeEnum enmu : EmployeeTypeEnum.values()) {
            if (type==enmu.getType()) {
                return enmu;
            }
        }
        return null;
    }

    /**
     * Needs an exact label match; null input throws NullPointerException, no match returns null.
     */
    public static EmployeeTypeEnum getEnumByValue(String value) {
        for (EmployeeTypeEnum enmu : EmployeeTypeEnum.values()) {
            if (value.equals(enmu.getValue())) {
                return enmu;
            }
        }
        return null;
    }
}

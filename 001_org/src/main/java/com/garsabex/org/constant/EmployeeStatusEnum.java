/*
 * Maps each employee status code, such as -1 or 9, to a constant carrying that code and a display
 * label, and looks a constant up by either field.
 */
package com.garsabex.org.constant;

/**
 * 员工状态枚举
 * Description: -2作废 -1离职 1:正式员工 2:内部测试 3待入职
 * 5:兼职员工 9:系统用户
 */
public enum EmployeeStatusEnum {
    CANCEL(-2,"作废"),
    LEAVE(-1,"离职"),
    WORKING(1,"正式员工"),
    Tester(2,"内部测试"),
    TO_WOKR(3,"待入职"),
    PART_TIME_EMP(5,"兼职员工"),
    SYSTEM(9,"系统用户");


    /**状态*/
    private Integer status;
    /**名称*/
    private String value;

    EmployeeStatusEnum(Integer status,String value){
        this.status = status;
        this.value = value;
    }

    public Integer getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code is equal: 3 gives
     * TO_WOKR, while 4 matches nothing and gives null; a null status throws NullPointerException.
     */
    public static EmployeeStatusEnum getEnumByCode(Integer status) {
        for (EmployeeStatusEnum enmu : EmployeeStatusEnum.values()) {
            if (status.equals(enmu.getStatus())) {
                return enmu;
            }
        }
        return null;
    }

    /**
     * Needs an exact label match; null input throws NullPointerException, an unknown label returns
     * null.
     */
    public static EmployeeStatusEnum getEnumByValue(String value) {
        for (EmployeeStatusEnum enmu : EmployeeStatusEnum.values()) {
            if (value.equals(enmu.getValue())) {
                return enmu;
            }
        }
        return null;
    }
}

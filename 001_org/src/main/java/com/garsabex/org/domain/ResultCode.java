/*
 * Result codes, each pairing a number with message text; SUCCESS carries 0, and every other
 * constant carries a distinct code in the 131xx range.
 */
package com.garsabex.org.domain;

public enum ResultCode {
    SUCCESS(0, "操作成功"),
    FAIL(13101, "操作失败"),
    SYSTEM_EXCEPTION(13102,"系统异常"),
    PAPAM_ERROR(13120,"参数错误"),
    PARENT_EMPLOYEE_FIRST(13121,"请先维护上级信息"),
    DELETE_CHILD_FIRST(13122,"请先删除子节点"),
    PARENT_CANNOT_YOUSELF(13123,"不能设置自己为上级"),
    PARENT_CANNOT_YOUR_NEXT(13124,"不能设置下级为上级"),
    USER_ID_ERROR(13126,"USER_ID参数非法"),
    CITY_ERROR(13127,"城市参数非法"),
    MOBILE_ERROR(13128,"手机参数非法"),
    TITLE_ERROR(13129,"职称参数非法"),
    ID_ERROR(13130,"参数ID非法"),
    STATUS_ERROR(13131,"状态非法"),
    PARENT_ID_ERROR(13132,"parentId参数非法"),
    EMPLOYEE_EXISTS(13133,"职员已存在"),
    COURIER_LEAVE_FAIL(13134,"闪电侠离职失败"),
    END(13100, "")
    ;

    private int code;

    private String message;

    /**
     * Fields are set only here and have no setters, so each constant's code and message stay
     * fixed.
     */
    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }

    /**
     * Compares numeric codes, so only SUCCESS, the one constant whose code is 0, returns true.
     */
    public boolean isSuccess() {
        return this.code == SUCCESS.getCode();
    }
}

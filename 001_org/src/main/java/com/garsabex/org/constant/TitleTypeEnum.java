package com.garsabex.org.constant;

/**
 * 职称类型枚举: a title belongs to the team that holds it
 * Description:  0:默认   1:物流团队   2:商家运营   5:大区 9:总部
 */
public enum TitleTypeEnum {
    /**
     * Codes 3, 4 and 6 to 8 are unused. type is the number that UserTitleDO.type stores.
     */
    DEFAULT(0,"默认"),
    COURIER(1,"物流团队"),
    PURCHASE(2,"商家运营"),
    BIG_AREA(5,"大区"),
    ZONGBU(9,"总部");


    /**类型*/
    private int type;
    /**名称*/
    private String value;

    TitleTypeEnum(int type,String value){
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

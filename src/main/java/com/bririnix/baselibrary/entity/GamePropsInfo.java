/*
 * Plain data holder describing one in-game purchase item, with every field, including count and
 * price, kept as a String. The tests hand one to the proxy's pay call next to a PayCreateEntity.
 */
package com.bririnix.baselibrary.entity;

/**
 * 游戏道具信息，价格单位是元
 */
public class GamePropsInfo {

    private String propsName;
    private String propsDesc;
    private String propsNumber;
    /**
     * Decimal text such as "6.5"; the pay test expects the channel order amount to come out as
     * 6.5, so the text must be a number.
     */
    private String propsPriceAtYuan;
    private String propsId;
    /**
     * Game-side order id, kept apart from PayCreateEntity's order number, which the pay test shows
     * reaching the channel as the CP order id.
     */
    private String gameOrderId;

    public String getPropsName() {
        return propsName;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public String getPropsDesc() {
        return propsDesc;
    }

    public void setPropsDesc(String propsDesc) {
        this.propsDesc = propsDesc;
    }

    public String getPropsNumber() {
        return propsNumber;
    }

    public void setPropsNumber(String propsNumber) {
        this.propsNumber = propsNumber;
    }

    public String getPropsPriceAtYuan() {
        return propsPriceAtYuan;
    }

    public void setPropsPriceAtYuan(String propsPriceAtYuan) {
        this.propsPriceAtYuan = propsPriceAtYuan;
    }

    public String getPropsId() {
        return propsId;
    }

    public void setPropsId(String propsId) {
        this.propsId = propsId;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order; unset fields appear as the text null.
        return "GamePropsInfo{propsName=" + propsName + ", propsDesc=" + propsDesc + ", propsNumber=" + propsNumber
                + ", propsPriceAtYuan=" + propsPriceAtYuan + ", propsId=" + propsId + ", gameOrderId=" + gameOrderId + "}";
    }
}

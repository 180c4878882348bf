/*
 * Plain holder for one box entry tied to an order number, with box id, box name and a picture
 * string exposed through setters and getters.
 */
package com.valsanor.module.user.bean;

public class MyBoxBean {

    private String orderNum;
    /**
     * A primitive int, so it reads as 0 until setBoxId runs.
     */
    private int boxId;
    private String boxName;
    private String commodityPic;



    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }
}

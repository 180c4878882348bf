/*
 * Holds one commodity line made of a name, a picture, an integer unit price, an integer count and
 * an order number, filled at once by the constructor and changeable afterwards through setters.
 */
package com.valsanor.module.user.bean;

import com.valsanor.common.base.bean.BaseBean;

public class MyGoodsBean extends BaseBean {

    private String commodityName;
    private String pic;
    /**
     * Stored as an int, so fractional prices cannot be held here.
     */
    private int unitPrice;
    private int count;
    private String orderNum;
    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
     * all five values up front; the arguments are stored as given, with no checks.
     */
    public MyGoodsBean(String commodityName, String pic, int unitPrice, int count, String orderNum) {
        this.commodityName = commodityName;
        this.pic = pic;
        this.unitPrice = unitPrice;
        this.count = count;
        this.orderNum = orderNum;
    }
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getPic() {
        return pic;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public String getOrderNum() {
        return orderNum;
    }
}

/*
 * Read-only order row, with status codes as listed above and money kept as doubles.
 */
package com.valsanor.module.user.bean;

/**
 * 订单列表中的一条订单。status：0待支付，4待发货，5待收货，6已完成；sort为1时pic是逗号分隔的多张图片
 */
public class MyOrderBean {

    private String orderNum;
    private String name;
    /**
     * When sort is 1, split pic on commas to get each image; otherwise pic holds one image.
     */
    private int sort;
    private String pic;
    private double unitPrice;
    private int count;
    /**
     * Stored separately rather than worked out from unitPrice and count.
     */
    private double totalPrice;
    private int status;
    private String boxId;

    public String getOrderNum() {
        return orderNum;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getPic() {
        return pic;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getBoxId() {
        return boxId;
    }
}

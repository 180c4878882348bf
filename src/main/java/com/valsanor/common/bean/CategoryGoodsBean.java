/*
 * Public-field data holder for one goods entry in a category listing; CategoryGoodsBody holds a
 * list of these.
 */
package com.valsanor.common.bean;

public class CategoryGoodsBean {

    public String commodityName;
    public String brand;
    public double price;
    public String id;
    public String pic;
    public String skuid;
    public int isTuijian;
    public String sort1;
    public String boxId;
}

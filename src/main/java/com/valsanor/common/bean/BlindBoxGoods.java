/*
 * Public-field data holder for one box listing, with its pictures, item count, value bounds and
 * price.
 */
package com.valsanor.common.bean;

import java.util.List;

public class BlindBoxGoods {

    /**
     * Only boxId starts as an empty string; the other reference fields stay null until assigned.
     */
    public String boxId = "";
    public String boxName;

    public List<String> commodityPicList;
    public int commodityCount;
    public double valueMax;
    public double valueMix;
    public double price;
}

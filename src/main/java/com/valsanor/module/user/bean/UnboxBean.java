/*
 * Holds a commodity name, a picture string and a sku id for an unboxed item, extends BaseBean and
 * exposes each field through a setter and getter.
 */
package com.valsanor.module.user.bean;

import com.valsanor.common.base.bean.BaseBean;

public class UnboxBean extends BaseBean {

    private String commodityName;
    private String pic;
    /**
     * Kept as a string, so ids with leading zeros or letters stay unchanged.
     */
    private String skuid;

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getPic() {
        return pic;
    }
}

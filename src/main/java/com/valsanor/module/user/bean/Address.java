/*
 * Shipping address data with getters only and no setters or constructor, so its values come from
 * whatever fills the fields directly.
 */
package com.valsanor.module.user.bean;

import com.valsanor.common.base.bean.BaseBean;

/**
 * 收货地址。isDefault为"0"表示非默认地址，其他值表示默认地址
 */
public class Address extends BaseBean {

    private String id;
    private String fullname;
    private String tel;
    private String city;
    private String addr;
    /**
     * Compare it as a string against "0"; under the rule above, a null value is not "0" and so
     * counts as default.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getTel() {
        return tel;
    }

    public String getCity() {
        return city;
    }

    public String getAddr() {
        return addr;
    }

    public String getIsDefault() {
        return isDefault;
    }
}

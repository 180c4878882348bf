/*
 * Holds one page's list of image URLs; the list stays null until filled.
 */
package com.valsanor.module.user.bean;

import java.util.List;

/**
 * 盲盒内商品图片（分页结果中的图片地址列表）
 */
public class BoxPicBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}

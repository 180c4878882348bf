/*
 * Page wrapper that holds a page count and a list of CategoryGoodsBean entries.
 */
package com.valsanor.common.bean;

import java.util.List;

public class CategoryGoodsBody {

    public int pages;
    public List<CategoryGoodsBean> list;


}

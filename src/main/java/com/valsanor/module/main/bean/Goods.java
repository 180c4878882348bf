package com.valsanor.module.main.bean;

import com.valsanor.common.base.bean.BaseBean;

/**
 * @Description :订单中的商品（Order.goodsList的元素）
 */
public class Goods extends BaseBean {
}

package com.valsanor.module.main.bean;

import com.valsanor.common.base.bean.BaseBean;

/**
 * @Description :省份（province.json的元素，地址选择器的第一级）
 */
public class Province extends BaseBean {
}

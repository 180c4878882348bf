package com.valsanor.module.user.bean;

/**
 * 默认收货地址
 */
public class DefaultAddressBean extends Address {
}

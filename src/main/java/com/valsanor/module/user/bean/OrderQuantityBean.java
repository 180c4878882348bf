/*
 * Public int counters, one total and four per-category counts, each starting at zero.
 */
package com.valsanor.module.user.bean;

public class OrderQuantityBean {

    public int all;
    public int zero;
    public int six;
    public int four;
    public int five;
}

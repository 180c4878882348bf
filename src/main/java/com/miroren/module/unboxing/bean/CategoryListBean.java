/*
 * One category entry: a sort1 key and its name, both empty by default.
 */
package com.miroren.module.unboxing.bean;

public class CategoryListBean {
    public String sort1 = "";
    public String sort1Name = "";
}

/*
 * Stand-in for com.lljjcoder.bean.ProvinceBean (citypickerview, which no registry serves).
 * Written from this project's callers: one picked province, known by its name.
 */
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

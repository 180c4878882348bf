/*
 * Stand-in for com.lljjcoder.bean.DistrictBean (citypickerview, which no registry serves).
 * Written from this project's callers: one picked district, known by its name.
 */
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

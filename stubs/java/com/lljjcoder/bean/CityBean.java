/*
 * Stand-in for com.lljjcoder.bean.CityBean (citypickerview, which no registry serves).
 * Written from this project's callers: one picked city, known by its name.
 */
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

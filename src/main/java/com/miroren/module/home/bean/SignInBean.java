/*
 * Serializable pair of amounts, both kept as strings rather than numbers.
 */
package com.miroren.module.home.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignInBean implements Serializable{
    private String totalMoney;
    private String money;
}

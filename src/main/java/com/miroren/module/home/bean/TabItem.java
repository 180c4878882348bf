/*
 * Extends BaseBean; Lombok adds accessors, a no-argument constructor and one taking sort1,
 * position and sort1Name in declaration order.
 */
package com.miroren.module.home.bean;

import com.valsanor.common.base.bean.BaseBean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class TabItem extends BaseBean {
    private int sort1;
    private int position;
    private String sort1Name;

}

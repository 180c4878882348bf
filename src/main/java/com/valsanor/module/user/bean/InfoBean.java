/*
 * Holds an available money amount plus box and commodity counts, and Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.valsanor.module.user.bean;

import com.valsanor.common.base.bean.BaseBean;

import lombok.Data;

@Data
public class InfoBean extends BaseBean {

    private Float availableMoney;
    private Integer boxCount;
    private Integer commodityCount;
}

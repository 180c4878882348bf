/*
 * Three order states whose declaration order fixes their ordinal() values at 0, 1 and 2.
 */
package com.valsanor.module.user.bean;

public enum  OrderStatus {
    COMPLETED,ACTIVE,INACTIVE
}

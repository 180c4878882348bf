package com.valsanor.common.base.bean;

import java.io.Serializable;

/**
 * 所有实体类基类，可作为Serializable在页面间传递
 */
public class BaseBean implements Serializable {
}

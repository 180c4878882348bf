/*
 * Carries a waybill code and its list of tracking nodes as public fields, with each node holding
 * content, group state, message time, order id and operator.
 */
package com.valsanor.module.user.bean;

import java.util.List;

public class LogisticsBean {

    public String waybillCode;
    public List<LogisticsInfo> operatorNodeList;

    public static class LogisticsInfo {

        public String content;
        public String groupState;
        public long msgTime;
        public String orderId;
        public String systemOperator;
    }
}

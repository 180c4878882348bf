/*
 * Holds one blind-box listing response: a main box list and a recommended box list, each with its
 * total, page count and page numbers.
 */
package com.miroren.module.unboxing.bean;

import com.valsanor.common.bean.BlindBoxGoods;

import java.util.List;

public class BlindBoxBean {
    public BokList boxList;
    public BokList tuijianBoxList;

    public static class BokList{
        public long total;
        public int pages;
        public List<BlindBoxGoods> list;
        public List<Integer> navigatepageNums;
    }

}

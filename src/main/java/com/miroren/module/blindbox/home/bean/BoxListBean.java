package com.miroren.module.blindbox.home.bean;

import java.util.List;

import lombok.Data;

/**
 * One page of blind boxes as the server pages them.
 */
@Data
public class BoxListBean {

    private List<ListBean> list;
    private Boolean isLastPage;

    /**
     * One blind box; the adapters read its fields directly.
     */
    public static class ListBean {
        public String boxId;
        public String boxName;
        public List<String> commodityPicList;
        public int commodityCount;
        public double valueMix;
        public double valueMax;
        public Float price;

        public Float getPrice() {
            return price;
        }
    }
}

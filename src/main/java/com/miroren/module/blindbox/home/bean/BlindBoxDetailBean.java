package com.miroren.module.blindbox.home.bean;

import java.util.List;

import lombok.Data;

/**
 * Detail of one blind box: recommended boxes, a page of its commodities, the chance of each
 * style and the latest unboxings.
 */
@Data
public class BlindBoxDetailBean {
    private BoxListBean tuijianBoxList;
    private CommodityListBean commodityList;
    private List<GailvBean> styleGailv;
    private List<LatestUnboxBean> latestUnbox;

    @Data
    public static class CommodityListBean {
        private List<ListBean> list;
        private Boolean hasNextPage;

        @Data
        public static class ListBean {
            private String skuid;
            private String commodityName;
            private String pic;
            private String price;
            private String boxId;
            private String commodityStyle;
        }
    }

    @Data
    public static class GailvBean {
        private String commodityStyle;
        private String gailv;
    }
}

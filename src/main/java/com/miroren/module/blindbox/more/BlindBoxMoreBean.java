/*
 * Maps one page of a paged server reply: the rows in list plus page-number and navigation
 * metadata. Lombok's @Data generates getters and setters; for the Boolean wrapper fields these are
 * named getIsFirstPage and so on, not isFirstPage.
 */
package com.miroren.module.blindbox.more;

import com.valsanor.common.base.bean.BaseBean;

import java.util.List;

import lombok.Data;

@Data
public class BlindBoxMoreBean extends BaseBean {

    private Integer total;
    private List<ListBean> list;
    private Integer pageNum;
    private Integer pageSize;
    private Integer size;
    private Integer startRow;
    private Integer endRow;
    private Integer pages;
    private Integer prePage;
    private Integer nextPage;
    private Boolean isFirstPage;
    private Boolean isLastPage;
    private Boolean hasPreviousPage;
    private Boolean hasNextPage;
    private Integer navigatePages;
    private List<Integer> navigatepageNums;
    private Integer navigateFirstPage;
    private Integer navigateLastPage;
    private Integer firstPage;
    private Integer lastPage;

    /**
     * One row of the list. The activity reads skuid, commodityName, commodityPic and price from
     * it.
     */
    @Data
    public static class ListBean {

        private String wechatTouxiang;
        private String nickname;
        private String skuid;
        private String commodityPic;
        private String commodityName;
        /**
         * A Double wrapper, so an absent price stays null rather than becoming zero.
         */
        private Double price;
    }
}

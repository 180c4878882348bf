package com.miroren.module.blindbox.home.bean;

import java.util.List;

import lombok.Data;

/**
 * Blind-box home data: a page of boxes, the user id the server knows this device by, and the
 * latest unboxings.
 */
@Data
public class BlindBoxHomeBean {
    private String userId;
    private BoxListBean boxList;
    private List<LatestUnboxBean> latestUnbox;
}

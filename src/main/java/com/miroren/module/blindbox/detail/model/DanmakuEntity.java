package com.miroren.module.blindbox.detail.model;

import lombok.Data;

/**
 * One barrage entry: who (name, avatar, level) said what.
 */
@Data
public class DanmakuEntity {
    private int type;
    private String name;
    private String avatar;
    private int level;
    private String text;
}

/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse image picker, which no
 * registry serves). Written from this project's callers: where a photo taken from the picker is
 * stored (public or private directory, FileProvider authority, sub-directory). The stand-in's
 * picker (the system chooser) takes no photo, so it keeps none of them.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}

/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse image picker, which no
 * registry serves). Written from this project's callers: where a photo taken from the picker is
 * stored (public or private directory, FileProvider authority, sub-directory).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

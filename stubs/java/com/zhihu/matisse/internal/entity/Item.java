/*
 * Stand-in for com.zhihu.matisse.internal.entity.Item (Matisse image picker, which no registry
 * serves). Written from this project's callers: one picked media item.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final Uri uri;
    public final String mimeType;
    /**
     * In bytes.
     */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}

/*
 * Stand-in for com.zhihu.matisse.listener.OnSelectedListener (Matisse image picker, which no
 * registry serves). Written from this project's callers: told the picked uris and paths.
 */
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}

/*
 * Stand-in for me.blankm.danmuku.view.OnDanMuTouchCallBackListener (the DanmukuLight barrage
 * library, which no registry serves). Written from this project's callers: told which barrage
 * item was tapped.
 */
package me.blankm.danmuku.view;

import me.blankm.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    void callBack(DanMuModel danMuModel);
}

/*
 * Stand-in for me.blankm.danmuku.model.DanMuModel (the DanmukuLight barrage library, which no
 * registry serves). Written from this project's callers: one barrage item - an optional icon, a
 * text, its colour and who to tell when it is tapped.
 */
package me.blankm.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.Color;

import me.blankm.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {

    private Bitmap icon;
    private CharSequence text;
    private int textColor = Color.WHITE;
    private OnDanMuTouchCallBackListener onTouchCallBackListener;

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public OnDanMuTouchCallBackListener getOnTouchCallBackListener() {
        return onTouchCallBackListener;
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener onTouchCallBackListener) {
        this.onTouchCallBackListener = onTouchCallBackListener;
    }
}

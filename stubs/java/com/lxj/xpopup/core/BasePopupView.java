/*
 * Stand-in for com.lxj.xpopup.core.BasePopupView (the XPopup library, which no registry serves).
 * Written from this project's callers: a popup is a view holding its getImplLayoutId() content;
 * show() inflates it and calls onCreate() the first time, then shows it in a Dialog window placed
 * by the subclass (centre or bottom); dismiss() closes it. Back and, unless the builder said
 * otherwise, a touch outside close it too.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Called once, after the content is inflated: subclasses find their views here.
     */
    protected void onCreate() {
    }

    /**
     * Places the dialog window (gravity and size).
     */
    abstract void placeWindow(Window window);

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            placeWindow(window);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

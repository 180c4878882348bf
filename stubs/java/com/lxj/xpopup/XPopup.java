/*
 * Stand-in for com.lxj.xpopup.XPopup (the XPopup library, which no registry serves). Written from
 * this project's callers: new XPopup.Builder(context)[.dismissOnTouchOutside(b)].asCustom(popup)
 * hands the popup its settings; popup.show() then shows it.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissOnTouchOutside(dismissOnTouchOutside);
            return popupView;
        }
    }
}

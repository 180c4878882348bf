/*
 * A Dialog using the common_AppDialog style and the common_dialog_app layout, built only through
 * Builder. Builder carries the context, an optional replacement view and the two cancel flags into
 * the private constructor. The view fields are left package-private for the binding object that
 * the constructor creates.
 */
package com.valsanor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valsanor.common.base.R;

/**
 * App dialog: its layout has a title/content/buttons part and a bottom-list part; a view given to
 * the builder with addAllDialogView replaces both. The buttons close it.
 */
public class AppDialog extends Dialog {

    LinearLayout dialogLayout;
    LinearLayout llCenter;
    TextView tvTitle;
    TextView tvContent;
    EditText edtInput;
    Button btnLeft;
    Button btnRight;
    View btnLine;
    LinearLayout contentLayout;
    ScrollView centerScrollView;
    LinearLayout llBottom;
    LinearLayout llContext;
    ScrollView bottomScrollView;
    TextView tvCancel;

    private AppDialog(Builder builder) {
        super(builder.context, R.style.common_AppDialog);
        setContentView(R.layout.common_dialog_app);
        // Created after setContentView, so the decor view already contains the layout's views.
        new AppDialog_ViewBinding(this, getWindow().getDecorView());
        if (builder.allDialogView != null) {
            // dialogLayout is emptied first, so the given view is its only child.
            dialogLayout.removeAllViews();
            dialogLayout.addView(builder.allDialogView);
        }
        // Both flags default to true in Builder.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    void onClick(View view) {
        dismiss();
    }

    public static class Builder {
        private Context context;
        private View allDialogView;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The whole dialog shows this view instead of its own parts.
         */
        public Builder addAllDialogView(View view) {
            this.allDialogView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings.
         */
        public AppDialog create() {
            return new AppDialog(this);
        }
    }
}

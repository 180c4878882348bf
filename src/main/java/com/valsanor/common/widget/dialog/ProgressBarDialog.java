/*
 * Shows a NumberProgressBar inside an AppDialog, configured through Builder. create only stores
 * the builder. show inflates the layout, applies the optional loading text, resets progress to 0
 * and opens a newly built dialog. setProgress has no effect before the first show. dismiss closes
 * the dialog and drops it, so extra dismiss calls do nothing.
 */
package com.valsanor.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valsanor.common.base.R;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.common.widget.NumberProgressBar;

public class ProgressBarDialog {

    private AppDialog progressDialog;
    private Builder builder;
    private NumberProgressBar progressBar;

    private ProgressBarDialog() {
    }

    private ProgressBarDialog(Builder builder) {
        this.builder = builder;
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void show() {
        View view = View.inflate(builder.context, R.layout.dialog_progressbar, null);
        progressBar = (NumberProgressBar) view.findViewById(R.id.number_progress);
        // Without valid text, the layout's own text in tv_loading_text stays.
        if (ValidUtils.isValid(builder.loadingText)) {
            TextView tvLoadingText = (TextView) view.findViewById(R.id.tv_loading_text);
            tvLoadingText.setText(builder.loadingText);
        }
        progressBar.setProgress(0);
        // A new AppDialog is built on every show call, using the builder's current settings.
        progressDialog = new AppDialog.Builder(builder.context)
                .addAllDialogView(view)
                .setCancelable(builder.cancelable)
                .create();
        progressDialog.show();
    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static class Builder {
        Context context;
        /**
         * Stays false unless setCancelable is called; it is passed to AppDialog when show runs.
         */
        boolean cancelable;
        String loadingText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ProgressBarDialog create() {
            return new ProgressBarDialog(this);
        }
    }
}

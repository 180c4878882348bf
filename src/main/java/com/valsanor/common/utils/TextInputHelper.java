/*
 * Watches a set of EditTexts and recomputes the button's enabled state after every text change in
 * any of them; addViews must run before any change arrives, since the check iterates the stored
 * array.
 */
package com.valsanor.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Enables a button only while every watched input holds text.
 */
public class TextInputHelper implements TextWatcher {

    private View button;
    private EditText[] views;

    public TextInputHelper(View button) {
        this.button = button;
    }

    public void addViews(EditText... views) {
        this.views = views;
        for (EditText view : views) {
            view.addTextChangedListener(this);
        }
        // Runs the check once straight away so the button matches the current text before any
        // edit; the argument is not used.
        afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stops at the first empty input, so a single empty field disables the button.
        for (EditText view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);
    }
}

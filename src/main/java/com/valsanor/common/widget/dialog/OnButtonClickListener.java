/*
 * Callback for a dialog button, given the dialog's current text content.
 */
package com.valsanor.common.widget.dialog;

public interface OnButtonClickListener {
    void onClick(String currentContent);
}

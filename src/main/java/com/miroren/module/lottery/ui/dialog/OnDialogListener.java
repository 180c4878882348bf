/*
 * Callback for dialog clicks, given the dialog and an int id.
 */
package com.miroren.module.lottery.ui.dialog;

import androidx.fragment.app.DialogFragment;

public interface OnDialogListener {
    void onDialogCall(DialogFragment dialog, int id);
}

/*
 * Callback for a picked list entry, given its position and text.
 */
package com.valsanor.common.widget.dialog;

public interface OnItemClickListener {
    void onItemClick(int index, String item);
}

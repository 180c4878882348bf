/*
 * Callback that receives the clicked list item and its position.
 */
package com.valsanor.common.base.adapter.listener;

public interface OnListItemClickListener<T> {
    void onItemClick(T data, int position);
}

/*
 * Stand-in for com.contrarywind.adapter.WheelAdapter (the Android-PickerView wheelview library,
 * which no registry serves). Written from this project's callers: the items of a WheelView.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}

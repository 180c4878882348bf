/*
 * Stand-in for com.contrarywind.listener.OnItemSelectedListener (the Android-PickerView wheelview
 * library, which no registry serves). Written from this project's callers: told the index a wheel
 * settles on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData (the Android-PickerView wheelview
 * library, which no registry serves). Written from this project's callers: an item that gives the
 * text a wheel shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

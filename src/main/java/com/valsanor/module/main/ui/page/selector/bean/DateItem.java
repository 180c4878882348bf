/*
 * Pairs a date string with the label a picker wheel shows for it.
 */
package com.valsanor.module.main.ui.page.selector.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.valsanor.common.base.bean.BaseBean;

public class DateItem extends BaseBean implements IPickerViewData {
    private String showText;
    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }

    public String getDate() {
        return date;
    }

    /**
     * The picker reads only the label; the date travels with the item for the caller to read back.
     */
    @Override
    public String getPickerViewText() {
        return showText;
    }
}

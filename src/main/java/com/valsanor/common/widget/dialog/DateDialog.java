/*
 * Fills three wheels from a small number-range adapter: years from 99 years back up to this year,
 * months 1 to 12, and the days of the selected month. Changing the year or month wheel rebuilds
 * the day wheel. A click on the submit button turns the wheel indices back into a year, a 1-based
 * month and a day before calling the listener.
 */
package com.valsanor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.valsanor.common.base.R;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and day wheels, starting at today; the day wheel follows the
 * chosen year and month. Submit hands the picked date to the listener; cancel and submit close it.
 */
public class DateDialog extends Dialog {

    /**
     * The picked date: month 1-12, day 1-31.
     */
    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day);
    }

    /**
     * Number of entries on the year wheel, ending at the current year.
     */
    private static final int YEARS = 100;

    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;

    private final int firstYear;
    private OnDateSelectListener onDateSelectListener;

    public DateDialog(Context context) {
        super(context, R.style.common_AppDialog);
        setContentView(R.layout.common_dialog_date);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        new DateDialog_ViewBinding(this, getWindow().getDecorView());

        Calendar today = Calendar.getInstance();
        // With current year Y this is Y - 99, so index 99 (YEARS - 1) is Y.
        firstYear = today.get(Calendar.YEAR) - YEARS + 1;
        wvYear.setAdapter(range(firstYear, today.get(Calendar.YEAR), "年"));
        wvYear.setCurrentItem(YEARS - 1);
        wvMonth.setAdapter(range(1, 12, "月"));
        // Calendar.MONTH is 0-based, which matches the wheel index for months 1 to 12.
        wvMonth.setCurrentItem(today.get(Calendar.MONTH));
        // The day adapter must exist before the day wheel can be positioned on today.
        updateDays();
        wvDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        wvYear.setOnItemSelectedListener(index -> updateDays());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // clear resets every field, so the calendar holds just the first day of the chosen month.
        // getActualMaximum then gives that month's length, e.g. 29 for February of a leap year.
        month.clear();
        month.set(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        wvDay.setAdapter(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    private static WheelAdapter<String> range(int from, int to, String unit) {
        return new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                // The range is inclusive: range(1, 12, unit) has 12 items, and index 0 reads 1
                // followed by the unit.
                return to - from + 1;
            }

            @Override
            public String getItem(int index) {
                return (from + index) + unit;
            }
        };
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit && onDateSelectListener != null) {
            // Month and day indices are 0-based, hence the +1; any other clicked view just closes
            // the dialog.
            onDateSelectListener.onDateSelect(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1,
                    wvDay.getCurrentItem() + 1);
        }
        dismiss();
    }
}

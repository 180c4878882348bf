/*
 * Opens DateDialog on a bare Activity and drives its wheels with synthetic touch drags. It checks
 * that cancel closes without notifying the listener. It also checks that confirm closes and passes
 * the wheels' year, month and day exactly once. Expected values are computed from today's
 * Calendar, so the test does not depend on the run date.
 */
package com.valsanor.common.widget.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valsanor.common.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.host.Host;

/** DateDialog: 确定 hands the date on the wheels to its listener; 取消 only closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateDialogTest {

    /** Drags a wheel down by that many rows (towards earlier items). */
    private static void drag(View wheel, int rows) {
        // One row is taken as 40 dp converted to pixels. The drag starts at y = 100 and ends rows
        // × row pixels lower.
        float y = 100, row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        // DOWN, MOVE and UP share one down time and are 50 ms apart, forming a single gesture.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + rows * row, 0));
    }

    @Test
    public void confirmHandsOnThePickedDateAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<int[]> picked = new ArrayList<>();
        DateDialog dialog = new DateDialog(activity);
        dialog.setOnDateSelectListener((year, month, day) -> picked.add(new int[]{year, month, day}));

        dialog.show();
        // Cancel comes first, so picked must still be empty before the confirm path runs.
        Host.click(dialog.findViewById(R.id.btnCancel));
        assertFalse(dialog.isShowing());
        assertEquals(0, picked.size());

        dialog.show();
        // Twelve rows down reaches the first month from any current month, which is why month 1 is
        // expected whatever today is.
        drag(dialog.findViewById(R.id.wv_month), 12);
        // Three rows down on the year wheel gives this year minus 3. The day wheel is untouched
        // and stays on today's day.
        drag(dialog.findViewById(R.id.wv_year), 3);
        Host.click(dialog.findViewById(R.id.btnSubmit));
        assertFalse(dialog.isShowing());
        Calendar today = Calendar.getInstance();
        assertEquals(1, picked.size());
        assertArrayEquals(new int[]{today.get(Calendar.YEAR) - 3, 1, today.get(Calendar.DAY_OF_MONTH)}, picked.get(0));
    }
}

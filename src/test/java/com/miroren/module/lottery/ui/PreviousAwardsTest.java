/*
 * Opens 往期开奖码 from the draw screen and reads its history list row by row; each row is read as its
 * date text and its code cells, joined by a space.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.cells;
import static com.miroren.module.lottery.Screens.drawScreen;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroren.module.lottery.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendRule;

/** 往期开奖码 (PreviousAwardsMainActivity), opened from the draw screen. */
@RunWith(RobolectricTestRunner.class)
public class PreviousAwardsTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Row i among the laid-out children, e.g. "1234567期 5820731"; only rows the RecyclerView has
     * laid out exist as children.
     */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_date)).getText() + " " + cells(row);
    }

    @Test
    public void listsTheOpenPeriodUndrawnAndThePastCodesNewestFirst() {
        tap(root(drawScreen()), "往期开奖码");
        PreviousAwardsMainActivity past = follow(PreviousAwardsMainActivity.class);
        RecyclerView list = past.findViewById(R.id.rv_history);
        // Five laid-out rows are needed for the checks up to index 4.
        await("the periods", () -> list.getChildCount() >= 5);
        // The undrawn period comes first, with seven asterisks in place of a code; the drawn
        // periods follow, newest first.
        assertTrue(row(list, 0), row(list, 0).matches("\\d{7}期 \\*{7}"));
        assertTrue(row(list, 1), row(list, 1).matches("\\d{7}期 5820731"));
        assertTrue(row(list, 4), row(list, 4).matches("\\d{7}期 2915840"));
    }
}

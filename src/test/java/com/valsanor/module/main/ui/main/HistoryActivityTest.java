/*
 * Creates a review straight through a backend call for a won prize, then reaches HistoryActivity
 * by tapping the header entry on NeedSunActivity. It checks that the single listed row shows the
 * review text, period, winner code and both pictures.
 */
package com.valsanor.module.main.ui.main;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.main.ui.main.Reviews.row;
import static com.valsanor.module.main.ui.main.Reviews.tap;
import static com.valsanor.module.main.ui.main.Reviews.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.activity.HistoryActivity;
import com.valsanor.module.main.ui.main.activity.NeedSunActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendRule;

/** Review history: HistoryActivity, opened by 历史 on the prizes-to-review screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * One backend serves every test in the class, so data saved here persists across its tests.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void ownReviewIsListed() {
        JsonObject prize = Reviews.prize(backend.server());
        // The picture list is passed as one string in bracketed list form, holding two paths.
        call("/dryingSheet/saveDryingSheet", "qishu", prize.get("qishu").getAsString(),
                "winnerCode", prize.get("winnerCode").getAsString(), "skuid", prize.get("skuid").getAsString(),
                "des", "很喜欢", "dryingPicList", "[/sdcard/a.png, /sdcard/b.png]");
        NeedSunActivity need = Robolectric.buildActivity(NeedSunActivity.class).setup().get();
        // tap checks that the started intent targets HistoryActivity. That same intent then starts
        // the activity, as the real navigation would.
        Intent intent = tap(need.findViewById(R.id.common_tv_right), HistoryActivity.class);
        RecyclerView list = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get().findViewById(R.id.rv_list);

        View row = row(list, 0);
        // Only the review just saved is expected in the history.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("很喜欢", text(row, R.id.tv_content));
        // The period is rendered as its integer followed by 期中奖.
        assertEquals(prize.get("qishu").getAsInt() + "期中奖", text(row, R.id.tv_time));
        assertEquals(prize.get("winnerCode").getAsString(), text(row, R.id.btn_number));
        // Each row holds its own picture list with one item per saved path.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}

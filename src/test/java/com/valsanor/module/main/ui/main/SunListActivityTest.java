/*
 * Opens the review feed in two ways. The first is from the Mine tab of MainActivity, where the
 * list is compared with the backend's review list. The second is directly with a kept controller:
 * a review without pictures is saved while the feed is in the background. After stop and restart
 * the list grows by exactly one, the new review has no picture strip, the next one does, and
 * tapping the new row opens its goods.
 */
package com.valsanor.module.main.ui.main;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.main.ui.main.Reviews.row;
import static com.valsanor.module.main.ui.main.Reviews.tap;
import static com.valsanor.module.main.ui.main.Reviews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miroren.module.lottery.ui.LotteryGoodsInfoMainActivity;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.activity.SunListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendRule;
import stub.host.Host;

/** The review (晒单) feed: SunListActivity with its SunListFragment, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SunListActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void mineTabEntryShowsEveryReview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user tab loads its fragment later, so the test waits up to 5 s for the entry view to
        // exist.
        main.findViewById(R.id.rb_user).performClick();
        assertTrue(Host.until(() -> main.findViewById(R.id.tv_drying_list) != null, 5000));
        Intent intent = tap(main.findViewById(R.id.tv_drying_list), SunListActivity.class);
        RecyclerView list = Robolectric.buildActivity(SunListActivity.class, intent).setup().get().findViewById(R.id.rv_list);

        // The backend's list is fetched after the screen loaded. Its length and first entry must
        // match the rows.
        JsonArray sheets = call("/dryingSheet/getDryingSheetList").getAsJsonArray();
        JsonObject first = sheets.get(0).getAsJsonObject();
        View row = row(list, 0);
        assertEquals(sheets.size(), list.getAdapter().getItemCount());
        assertEquals(first.get("nickname").getAsString(), text(row, R.id.tv_name));
        assertEquals(first.get("des").getAsString(), text(row, R.id.tv_content));
        // The period is shown as its integer followed by 期中奖.
        assertEquals(first.get("qishu").getAsInt() + "期中奖", text(row, R.id.tv_time));
        assertEquals(first.get("commodityName").getAsString(), text(row, R.id.tv_small_name));
    }

    /** Back from writing a review the list is reloaded, not doubled; a review without pictures has no strip. */
    @Test
    public void reviewWrittenMeanwhileShowsOnResumeAndOpensItsGoods() {
        // The controller is kept so the same activity can be taken through stop and restart.
        ActivityController<SunListActivity> feed = Robolectric.buildActivity(SunListActivity.class).setup();
        RecyclerView list = feed.get().findViewById(R.id.rv_list);
        // Waits for the first load before counting. Otherwise before could be 0.
        row(list, 0);
        int before = list.getAdapter().getItemCount();

        JsonObject prize = Reviews.prize(backend.server());
        // Saved without dryingPicList, so this review has no pictures.
        call("/dryingSheet/saveDryingSheet", "qishu", prize.get("qishu").getAsString(),
                "winnerCode", prize.get("winnerCode").getAsString(), "skuid", prize.get("skuid").getAsString(), "des", "没配图");
        // Reload happens when the feed comes back to the foreground. The count must rise by
        // exactly one, not double the list.
        feed.pause().stop().restart().start().resume();
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == before + 1, 5000));

        View mine = row(list, 0);
        assertEquals("没配图", text(mine, R.id.tv_content));
        // A review without pictures hides its picture strip.
        assertEquals(View.GONE, mine.findViewById(R.id.rv_list).getVisibility());
        View seeded = row(list, 1);
        RecyclerView pics = seeded.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, pics.getVisibility());
        String picList = call("/dryingSheet/getDryingSheetList").getAsJsonArray().get(1).getAsJsonObject()
                .get("dryingPicList").getAsString();
        // The strip has one item per comma-separated path of entry 1 in the backend list.
        assertEquals(picList.split(",").length, pics.getAdapter().getItemCount());

        Intent goods = tap(row(list, 0), LotteryGoodsInfoMainActivity.class);
        // The goods screen receives the reviewed prize's skuid as an extra.
        assertEquals(prize.get("skuid").getAsString(), goods.getExtras().getString("skuid"));
    }
}

/*
 * Reaches NeedSunActivity from the review feed's entry after making sure a won prize is pending.
 * It checks that the first row shows that prize's period, goods name, price and summary line.
 */
package com.valsanor.module.main.ui.main;

import static com.valsanor.module.main.ui.main.Reviews.row;
import static com.valsanor.module.main.ui.main.Reviews.tap;
import static com.valsanor.module.main.ui.main.Reviews.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.activity.NeedSunActivity;
import com.valsanor.module.main.ui.main.activity.SunListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendRule;

/** Prizes to review: NeedSunActivity, opened from the feed's 我要晒单. */
@RunWith(RobolectricTestRunner.class)
public class NeedSunActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void wonPrizeIsListedToReview() {
        // Guarantees at least one pending prize, which the list shows first.
        JsonObject prize = Reviews.prize(backend.server());
        SunListActivity feed = Robolectric.buildActivity(SunListActivity.class).setup().get();
        // tv_sun_list on the feed starts NeedSunActivity. Its intent is reused to build the
        // screen.
        Intent intent = tap(feed.findViewById(R.id.tv_sun_list), NeedSunActivity.class);
        RecyclerView list = Robolectric.buildActivity(NeedSunActivity.class, intent).setup().get().findViewById(R.id.rv_list);

        View row = row(list, 0);
        // Price is read as an int, so the expected texts have no decimals. For example, a price of
        // 99 gives ¥99.
        int price = prize.get("price").getAsInt();
        assertEquals(prize.get("qishu").getAsInt() + "期", text(row, R.id.tv_number));
        assertEquals(prize.get("commodityName").getAsString(), text(row, R.id.tv_name));
        assertEquals("¥" + price, text(row, R.id.tv_price));
        // The summary line always reads one item, with the price as its total.
        assertEquals("共1件商品，总价" + price + "，", text(row, R.id.tv_content));
    }
}

/*
 * Follows the blind-box tab's "more" link to BlindBoxMoreActivity and checks its list against the
 * backend's /box/getAllUnboxList response. It then taps a row and checks the warehouse screen that
 * opens. Robolectric only records the Intents the app starts. The private started helper pulls
 * those Intents until it finds the one for the wanted class, and the test builds that activity
 * from it as Android would.
 */
package com.miroren.module.blindbox.more;

import static com.miroren.module.lottery.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miroren.module.blindbox.R;
import com.miroren.module.unboxing.ui.BlindBoxWarehouseActivity;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.BackendRule;
import stub.host.Host;

/** All unboxings (BlindBoxMoreActivity), opened by the blind-box tab's "more", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxMoreActivityTest {

    /**
     * Set up once for the whole class rather than around each test.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void listsTheUnboxingsAndAGoodsOpensItsWarehouse() throws IOException {
        MainActivity tab = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the tab's grid to fill, so the tab has finished its first load before "more"
        // is tapped.
        assertTrue(Host.until(() -> ((RecyclerView) tab.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0, 5000));
        Host.click(tab.findViewById(R.id.home_blindbox_more_tv));
        // Replays the Intent recorded by the click into a new BlindBoxMoreActivity.
        BlindBoxMoreActivity more = Robolectric.buildActivity(BlindBoxMoreActivity.class, started(BlindBoxMoreActivity.class)).setup().get();

        JsonArray unboxed;
        // Reads the expected list straight from the backend over HTTP and takes data.list from the
        // response body, so the screen is compared with the raw response.
        try (InputStream in = new URL("http://127.0.0.1:18080/box/getAllUnboxList").openStream()) {
            unboxed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("list");
        }
        RecyclerView list = more.findViewById(R.id.recycle_view);
        // Waits for position 1 rather than 0, because the test inspects and clicks the second row.
        assertTrue(Host.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals(unboxed.size(), list.getAdapter().getItemCount());
        JsonObject picked = unboxed.get(1).getAsJsonObject();
        String row = shownText(list.findViewHolderForAdapterPosition(1).itemView);
        // The price is read as a double, so a whole price of 12 is expected as "￥12.0".
        assertTrue(row, row.contains(picked.get("nickname").getAsString()) && row.contains(picked.get("commodityName").getAsString())
                && row.contains("￥" + picked.get("price").getAsDouble()));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row click must start BlindBoxWarehouseActivity; started skips any Intents for other
        // classes still queued ahead of it.
        Intent warehouse = started(BlindBoxWarehouseActivity.class);
        // The screen is told which goods to show through the sku_id extra, which must be the
        // picked row's skuid.
        assertEquals(picked.get("skuid").getAsString(), warehouse.getStringExtra("sku_id"));
        BlindBoxWarehouseActivity screen = Robolectric.buildActivity(BlindBoxWarehouseActivity.class, warehouse).setup().get();
        // Built from that Intent, the warehouse screen must show the goods name somewhere in its
        // window.
        assertTrue(shownText(screen.getWindow().getDecorView()).contains(picked.get("commodityName").getAsString()));
    }

    private static Intent started(Class<?> screen) {
        // getNextStartedActivity removes each Intent it returns. Intents for other classes ahead
        // of the match are therefore dropped, and a later call will not see the matched one again.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        // Reached only when the queue runs out with no Intent for that class.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}

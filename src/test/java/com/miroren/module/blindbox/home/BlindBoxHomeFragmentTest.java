/*
 * Drives the blind-box tab of MainActivity under Robolectric and compares what the screen shows
 * with the JSON the backend returns for the same request. Each test first calls openTab, which
 * builds a fresh MainActivity, fetches /box/getInfo with a page size large enough to return every
 * box, and waits until the grid holds that many items and its first card is bound. The tests then
 * read the activity field that openTab sets. They cover the grid cards, load-more on the last
 * page, the banner switching tabs, and a card rebound to an empty box.
 */
package com.miroren.module.blindbox.home;

import static com.miroren.module.lottery.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stub.backend.AppCalls.call;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.home.adapter.BlindBoxGoodsAdapter;
import com.miroren.module.blindbox.home.bean.BoxListBean;
import com.miroren.module.home.MainFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.BackendRule;
import stub.host.Host;

/** The blind-box tab (BlindBoxHomeFragment), the app's first tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxHomeFragmentTest {

    /**
     * A JUnit class rule, so the backend is set up once before the first test of the class and
     * torn down after the last, not around each test.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Set only by openTab, so every test must call openTab before reading it.
     */
    private MainActivity activity;

    @Test
    public void gridShowsEveryBoxAndTheLastPageLoadsNoMore() {
        JsonObject info = openTab();
        JsonArray boxes = info.getAsJsonObject("boxList").getAsJsonArray("list");
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        assertEquals(boxes.size(), grid.getAdapter().getItemCount());
        JsonObject box = boxes.get(0).getAsJsonObject();
        String card = shownText(grid.findViewHolderForAdapterPosition(0).itemView);
        // shownText ends every TextView's text with a line break, so requiring "\n" right after
        // the float-formatted price stops a longer price from matching. For example, an expected
        // 9.9 will not match a card showing 9.95.
        assertTrue(card, card.contains(box.get("boxName").getAsString()) && card.contains("￥" + box.get("price").getAsFloat() + "\n"));
        assertTrue(card, card.contains("共" + box.get("commodityCount").getAsInt() + "件商品"));
        // valueMix and valueMax are read as doubles, so whole values are expected with ".0": 10
        // and 50 give "价值10.0~50.0元".
        assertTrue(card, card.contains("价值" + box.get("valueMix").getAsDouble() + "~" + box.get("valueMax").getAsDouble() + "元"));
        RecyclerView unboxed = activity.findViewById(R.id.recycle_view2);
        // The latest-unboxing strip must hold exactly one item per latestUnbox entry.
        assertEquals(info.getAsJsonArray("latestUnbox").size(), unboxed.getAdapter().getItemCount());

        SmartRefreshLayout refresh = activity.findViewById(R.id.pull_to_refresh);
        // autoLoadMore reports whether it started a load. The first wait sees the layout leave
        // RefreshState.None, and the second sees it settle back within 3 seconds.
        assertTrue(refresh.autoLoadMore());
        assertTrue(Host.until(() -> refresh.getState() != RefreshState.None, 1000));
        assertTrue(Host.until(() -> refresh.getState() == RefreshState.None, 3000));
        // openTab's request already covered every box with pageSize 1000, so the extra page must
        // add nothing and the count stays unchanged.
        assertEquals(boxes.size(), grid.getAdapter().getItemCount());
    }

    @Test
    public void bannerSwitchesToTheFreeLotteryTab() {
        openTab();
        Host.click(activity.findViewById(R.id.home_blindbox_banner_iv));
        // The lookup is repeated inside the wait because the MainFragment under the
        // "/home/HomeFragment" tag may not exist yet when waiting begins, and it must be both
        // present and visible.
        assertTrue(Host.until(() -> activity.getSupportFragmentManager().findFragmentByTag("/home/HomeFragment") instanceof MainFragment
                && activity.getSupportFragmentManager().findFragmentByTag("/home/HomeFragment").isVisible(), 3000));
        // The banner must also check rb_shaidan, the bottom-bar button that MainFragmentTest taps
        // to open the same tab.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shaidan)).isChecked());
    }

    @Test
    public void aCardReboundToABoxWithoutPicturesShowsNoneOfTheLastOnes() {
        openTab();
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        ImageView lastSlot = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_goods_6);
        // Waits for the sixth picture slot of the first card to be filled, so the later null check
        // shows the rebind cleared an image rather than one never having loaded.
        assertTrue(Host.until(() -> lastSlot.getDrawable() != null, 5000));
        ((BlindBoxGoodsAdapter) grid.getAdapter()).setList(List.of(new BoxListBean.ListBean()));
        // setList swaps in one blank ListBean; the wait lets the grid lay out and rebind position
        // 0 before it is read.
        assertTrue(Host.until(() -> grid.findViewHolderForAdapterPosition(0) != null, 3000));
        // The recycled card must drop the old picture from its last slot when the new box carries
        // no pictures.
        assertNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_goods_6)).getDrawable());
    }

    private JsonObject openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pageSize=1000 asks for every box in one page, giving the count the grid is expected to
        // reach.
        JsonObject info = call("/box/getInfo?page=1&pageSize=1000").getAsJsonObject();
        int boxes = info.getAsJsonObject("boxList").getAsJsonArray("list").size();
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        // Both conditions are needed: the count matching alone does not mean position 0 has a
        // bound holder, and the tests read that card right away.
        assertTrue(Host.until(() -> grid.getAdapter().getItemCount() == boxes && grid.findViewHolderForAdapterPosition(0) != null, 5000));
        return info;
    }
}

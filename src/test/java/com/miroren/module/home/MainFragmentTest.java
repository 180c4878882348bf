/*
 * Tests the free-lottery tab (MainFragment) inside MainActivity: the top rows for cash, red
 * packet, sign-in and next draw time, the category pager and goods grid, the recommend and
 * red-packet dialogs, and the notice for a drawn period. Before each test, newDevice resets the
 * SharedPrefHelper singleton to a random device id with no user. openTab then builds MainActivity,
 * taps the tab's radio button and waits for the fragment's first data. Expected values come from
 * calling the same backend endpoints through AppCalls.call. Dialogs are found through
 * ShadowDialog, and started screens through the recorded Intent queue. The two rule tests feed
 * hand-built HomeDataBeans to setData instead of backend data.
 */
package com.miroren.module.home;

import static com.miroren.module.lottery.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.backend.AppCalls.call;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miroren.module.home.bean.HomeDataBean;
import com.miroren.module.lottery.ui.LotteryGoodsInfoMainActivity;
import com.miroren.module.lottery.ui.ParticipationNumberInfoMainActivity;
import com.valsanor.common.activity.WebViewActivity;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Supplier;

import stub.backend.BackendRule;
import stub.host.Host;

/** The free-lottery tab (home.MainFragment) as the app opens it, on a new device, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Set up once for the class, so backend state such as sign-ins and saved codes can carry
     * across tests; each test gets a new device id.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Before
    public void newDevice() {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance();
        // A random UUID with its dashes removed, so each test runs under an id unrelated to any
        // earlier test.
        prefs.setUniqureId(UUID.randomUUID().toString().replace("-", ""));
        // Clears the user ids and the new-user flag that the prefs singleton would otherwise keep
        // from the previous test.
        prefs.setUserId("");
        prefs.setUserIdLocal("");
        prefs.setIsShowNewPeople("");
    }

    @Test
    public void tabShowsCashRedPacketNextDrawAndReviews() {
        MainFragment tab = openTab();
        JsonObject info = call("/homepage/getInfo").getAsJsonObject();
        // A new device starts with no cash, shown as "现金:0.0元".
        assertEquals("现金:0.0元", text(tab, R.id.home_top_price_tv));
        // newMoneyDisplay is read as a float and concatenated, so 8.8 is expected as "8.8元红包".
        assertEquals(info.get("newMoneyDisplay").getAsFloat() + "元红包", text(tab, R.id.home_top_prize_new_tv));
        // Only 10:00 or 20:00 may appear; nextDrawIsTenUntilTenThenTwentyUntilTwenty checks which
        // one for each hour.
        assertTrue(text(tab, R.id.home_top_time_tv).matches("(10|20):00"));
        // Opening the tab must store the userId the backend returned for this device.
        assertEquals(info.get("userId").getAsString(), SharedPrefHelper.getInstance().getUserId());
        String review = info.getAsJsonArray("dryingSheetList").get(0).getAsJsonObject().get("commodityName").getAsString();
        assertTrue(shownText(tab.getView().findViewById(R.id.home_top_shaidan_view)).contains(review));
    }

    @Test
    public void categoryTabsEachShowTheirGoods() {
        MainFragment tab = openTab();
        JsonArray categories = call("/commodity/getCategoryList").getAsJsonArray();
        // The pager holds exactly one page per category.
        assertEquals(categories.size(), ((ViewPager) tab.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        for (JsonElement c : categories) {
            assertTrue(shownText(tab.getView().findViewById(R.id.pst_tab)).contains(c.getAsJsonObject().get("sort1Name").getAsString()));
        }
        // Expected goods for the first category, looked up by that category's sort1 id.
        JsonArray goods = call("/homepage/getCommodityList?categoryId=" + categories.get(0).getAsJsonObject().get("sort1").getAsInt()).getAsJsonArray();
        assertTrue(Host.until(() -> goods(tab) != null && goods(tab).getAdapter().getItemCount() == goods.size(), 5000));
        RecyclerView list = goods(tab);
        // Index of the goods with skuid "000000", whose click opens a web page rather than a goods
        // page. It stays -1 if there is none, and the last match wins if there are several.
        int tile = -1;
        for (int i = 0; i < goods.size(); i++) {
            if ("000000".equals(goods.get(i).getAsJsonObject().get("skuid").getAsString())) tile = i;
        }
        // Picks an ordinary row: index 1 unless the special tile sits there, then index 0. For
        // example, a tile at 1 gives pick 0, and a tile at 4 gives pick 1.
        int pick = tile == 1 ? 0 : 1;
        JsonObject picked = goods.get(pick).getAsJsonObject();
        View row = list.findViewHolderForAdapterPosition(pick).itemView;
        assertTrue(shownText(row).contains(picked.get("commodityName").getAsString()));
        assertTrue(shownText(row).contains("累计" + picked.get("totalLotteryUser").getAsString() + "人参与抽奖"));
        row.performClick();
        // An ordinary row opens LotteryGoodsInfoMainActivity with the row's skuid in the "skuid"
        // extra.
        assertEquals(picked.get("skuid").getAsString(), started(LotteryGoodsInfoMainActivity.class).getStringExtra("skuid"));
        list.scrollToPosition(tile);
        // Copies tile into an effectively final variable so the wait lambda can use it.
        int at = tile;
        // The tile may be off screen; scrolling and then waiting lets the grid bind its holder
        // before it is clicked.
        assertTrue(Host.until(() -> list.findViewHolderForAdapterPosition(at) != null, 2000));
        list.findViewHolderForAdapterPosition(tile).itemView.performClick();
        // The special tile opens WebViewActivity on a redPacket page that carries a userId.
        assertTrue(started(WebViewActivity.class).getStringExtra(WebViewActivity.EXTRA_URL).contains("/#/redPacket?userId="));
    }

    @Test
    public void recommendDialogChangesGoodsAndOpensTheOneShown() {
        openTab();
        JsonArray goods = call("/homepage/getRecommendList").getAsJsonArray();
        // The recommend dialog appears on its own after the tab opens, so the test waits for it
        // rather than tapping anything.
        assertTrue(Host.until(() -> dialog(R.id.goods_item_change_tv) != null, 3000));
        View dialog = dialog(R.id.goods_item_change_tv);
        // The loop runs one more time than there are goods, so after the last change the dialog
        // must wrap back to the first goods. With 3 goods, i runs from 0 to 3, and at i=3 it
        // expects goods 0.
        for (int i = 0; i <= goods.size(); i++) {
            JsonObject shown = goods.get(i % goods.size()).getAsJsonObject();
            assertEquals(shown.get("commodityName").getAsString(), ((TextView) dialog.findViewById(R.id.goods_item_title_tv)).getText().toString());
            // The free button is tapped only on the second goods, which proves it opens the goods
            // currently shown rather than always the first.
            if (i == 1) {
                dialog.findViewById(R.id.goods_item_free_tv).performClick();
                assertEquals(shown.get("skuid").getAsString(), started(LotteryGoodsInfoMainActivity.class).getStringExtra("skuid"));
            }
            dialog.findViewById(R.id.goods_item_change_tv).performClick();
        }
    }

    @Test
    public void newUserRedPacketOpensAfterTheVideo() {
        MainFragment tab = openTab();
        assertTrue(Host.until(() -> dialog(R.id.home_dialog_price_tv) != null, 3000));
        // dialog returns the window's decor view, so the price text is looked up again inside it.
        View price = dialog(R.id.home_dialog_price_tv).findViewById(R.id.home_dialog_price_tv);
        // Appending "" turns the float into Java's float string, so 8.8 is expected as "8.8".
        assertEquals(call("/homepage/getInfo").getAsJsonObject().get("newMoneyDisplay").getAsFloat() + "", ((TextView) price).getText().toString());
        View tap = price;
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        tap.performClick();
        // Asks for a dialog holding both views. dialog returns the newest match, so the first
        // red-packet dialog, which has no action view, does not count.
        assertTrue(Host.until(() -> dialog(R.id.home_dialog_price_tv, R.id.dialog_action_tv) != null, 5000));
        String amount = ((TextView) dialog(R.id.home_dialog_price_tv, R.id.dialog_action_tv).findViewById(R.id.home_dialog_price_tv)).getText().toString();
        JsonObject info = call("/homepage/getInfo").getAsJsonObject();
        // The amount claimed must equal the backend's totalMoney to within 0.001.
        assertEquals(Float.parseFloat(amount), info.get("totalMoney").getAsFloat(), 0.001);
        // Parsing and then concatenating normalises the text, so "8.80" on the dialog would be
        // expected as "现金:8.8元" in the top row.
        assertTrue(Host.until(() -> text(tab, R.id.home_top_price_tv).equals("现金:" + Float.parseFloat(amount) + "元"), 5000));
        // After the claim, the sign-in row is shown.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.home_top_qiandao_ll).getVisibility());
    }

    @Test
    public void signInThroughTheVideoOnceADay() {
        // Claims the new-user red packet through the backend first, leaving the device where
        // newUserRedPacketOpensAfterTheVideo ends, with the sign-in row showing.
        call("/user/getRedPacket");
        MainFragment tab = openTab();
        Host.click(tab.getView().findViewById(R.id.home_top_obtain_money_tv2));
        // Confirms the dialog that the sign-in button opens.
        dialog(R.id.dialog_action_tv).findViewById(R.id.dialog_action_tv).performClick();
        assertTrue(Host.until(() -> dialog(R.id.home_dialog_bottom_recommend_iv) != null, 5000));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.home_top_qiandao_success_ll).getVisibility());
        JsonObject info = call("/homepage/getInfo").getAsJsonObject();
        // Status 3 is the signed-in state; in userStatusShowsOneTopRow it selects the success row.
        assertEquals(3, info.get("userStatus").getAsInt());
        assertTrue(Host.until(() -> text(tab, R.id.home_top_price_tv).equals("现金:" + info.get("totalMoney").getAsFloat() + "元"), 5000));

        // A fresh activity reloads from the backend and must still show the device as signed in,
        // so the sign-in row cannot be used a second time.
        MainFragment again = openTab();
        assertEquals(View.GONE, again.getView().findViewById(R.id.home_top_qiandao_ll).getVisibility());
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.home_top_qiandao_success_ll).getVisibility());
    }

    @Test
    public void drawnPeriodTheUserJoinedIsAnnounced() {
        // Joins the next open period with a code for the first recommended goods.
        String qishu = call("/lottery/getNextAvailableQishu").getAsString();
        String skuid = call("/homepage/getRecommendList").getAsJsonArray().get(0).getAsJsonObject().get("skuid").getAsString();
        call("/lottery/saveLotteryCode?code=1234567&qishu=" + qishu + "&skuid=" + skuid);
        // Moves the backend clock ahead by 15 hours. That is longer than the 14 hours from 20:00
        // to 10:00, the widest gap between draws, so the joined period is drawn whatever time the
        // test starts.
        backend.server().advanceClock(15 * 3600_000L);
        openTab();
        assertTrue(Host.until(() -> dialog(R.id.home_dialog_title_tv) != null, 3000));
        View dialog = dialog(R.id.home_dialog_title_tv);
        // The notice must name the period the code was saved for.
        assertTrue(((TextView) dialog.findViewById(R.id.home_dialog_title_tv)).getText().toString().contains("您参与的" + qishu + "期已开奖"));
        dialog.findViewById(R.id.dialog_action_tv).performClick();
        // Its action opens that period's participation details through the "qishu" extra.
        assertEquals(qishu, started(ParticipationNumberInfoMainActivity.class).getStringExtra("qishu"));
    }

    // ---- rules

    @Test
    public void userStatusShowsOneTopRow() {
        MainFragment tab = openTab();
        int[] rows = {R.id.home_top_new_ll, R.id.home_top_qiandao_ll, R.id.home_top_qiandao_success_ll};
        // Math.min(status, 3) - 1 picks the one visible row: 1 shows the new-user row, 2 the
        // sign-in row, and 3 and 4 the success row. The other rows must be GONE.
        for (int status = 1; status <= 4; status++) {
            tab.setData(home(status));
            for (int r = 0; r < rows.length; r++) {
                assertEquals("status " + status + " row " + r, r == Math.min(status, 3) - 1 ? View.VISIBLE : View.GONE,
                        tab.getView().findViewById(rows[r]).getVisibility());
            }
        }
    }

    @Test
    public void nextDrawIsTenUntilTenThenTwentyUntilTwenty() {
        MainFragment tab = openTab();
        TimeZone zone = TimeZone.getDefault();
        try {
            int[][] hourShows = {{0, 10}, {9, 10}, {10, 20}, {19, 20}, {20, 10}, {23, 10}};
            for (int[] h : hourShows) {
                // Finds the offset in minutes that makes local time now read h:30. It takes the
                // target minute of day minus the current UTC minute of day, wrapped into
                // -720..719. For example, at 02:00 UTC with target 9:30, (570 - 120 + 1440 + 720)
                // % 1440 - 720 = 450, which gives GMT+07:30.
                long minutes = (h[0] * 60 + 30 - System.currentTimeMillis() / 60000 % 1440 + 1440 + 720) % 1440 - 720;
                // Builds an id such as "GMT+07:30" or "GMT-03:00" from the sign and the absolute
                // hours and minutes.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
                // setData re-renders with the new default zone in effect, so the shown time
                // follows the faked local hour.
                tab.setData(home(2));
                assertEquals("hour " + h[0], h[1] + ":00", text(tab, R.id.home_top_time_tv));
            }
        } finally {
            // Restores the zone even when an assertion fails, so later tests in the same JVM use
            // the real zone.
            TimeZone.setDefault(zone);
        }
    }

    // ---- helpers

    private static MainFragment openTab() {
        // A fresh activity each time, so a second openTab reloads everything from the backend.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_shaidan).performClick();
        // Looked up on every call, because the fragment is created after the radio-button click.
        Supplier<MainFragment> tab = () -> (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("/home/HomeFragment");
        // Waits for the fragment, its loaded cash text and at least one category tab, so callers
        // can read both the top area and the pager.
        assertTrue(Host.until(() -> tab.get() != null && text(tab.get(), R.id.home_top_price_tv).startsWith("现金")
                && ((ViewGroup) tab.get().getView().findViewById(R.id.pst_tab)).getChildCount() > 0, 5000));
        return tab.get();
    }

    /** The goods grid of the first category tab. */
    private static RecyclerView goods(MainFragment tab) {
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        // Returns null while the first page fragment or its view does not exist yet, so a waiting
        // caller retries instead of failing.
        return pages.isEmpty() || pages.get(0).getView() == null ? null : pages.get(0).getView().findViewById(R.id.recycle_view);
    }

    private static HomeDataBean home(int status) {
        HomeDataBean bean = new HomeDataBean();
        bean.setUserStatus(status);
        // Fixed amounts and an empty review list; only userStatus varies between the rule tests
        // that use it.
        bean.setTotalMoney(1f);
        bean.setOwnRedPacket(10f);
        bean.setNewMoneyDisplay(100f);
        bean.setUserId(SharedPrefHelper.getInstance().getUserId());
        bean.setDryingSheetList(new ArrayList<>());
        return bean;
    }

    private static String text(MainFragment tab, int id) {
        // Returns "" before the view exists, so wait conditions read false instead of throwing.
        return tab.getView() == null ? "" : ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** The newest dialog on screen holding all these views. */
    private static View dialog(int... ids) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the end of the list, so the newest dialog that matches wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            // all starts as isShowing and is ANDed with each id's presence, so dismissed dialogs
            // never match. With no ids given, any showing dialog matches.
            boolean all = shown.get(i).isShowing();
            for (int id : ids) all &= root.findViewById(id) != null;
            if (all) return root;
        }
        return null;
    }

    private static Intent started(Class<?> screen) {
        // Drains the queue the same way: Intents for other classes ahead of the match are consumed
        // and lost.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}

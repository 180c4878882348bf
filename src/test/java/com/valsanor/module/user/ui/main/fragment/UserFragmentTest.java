/*
 * Tests the Mine tab inside MainActivity against the stubbed backend: balance, box and goods
 * counts, and order badges after data is created, a toast when the order-count call fails, and the
 * screen and extra each entry starts. openMine() opens the tab and stores the fragment's view in a
 * field. text() and every later lookup read that field, so openMine() must run first in each test.
 * Entry targets are read from Robolectric's record of started activities rather than by following
 * them.
 */
package com.valsanor.module.user.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.backend.AppCalls.call;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.module.main.ui.main.MainActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** The Mine tab: the user's figures from the backend, and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    /**
     * Set inside the wait in openMine, so text() and the tests can use it only after that has run.
     */
    private View mine;

    /** Starts the app and taps the Mine tab. */
    private void openMine() {
        MainActivity activity = UserSteps.open(MainActivity.class);
        activity.findViewById(com.valsanor.module.main.R.id.rb_user).performClick();
        Host.until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("/user/UserFragment");
            // The assignment inside the condition keeps the fragment's view once it is shown.
            return f != null && f.isVisible() && (mine = f.getView()) != null;
        }, 5000);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceCountsAndOrderBadges() {
        call("/user/getRedPacket");
        UserSteps.buyBoxes(1);
        UserSteps.goods();
        UserSteps.posted();
        UserSteps.unpaidBox();
        openMine();
        // Waits for the loaded balance before reading exact values; 88.8 is the red packet claimed
        // at the start.
        Host.until(() -> text(R.id.tv_cash_txt).startsWith("余额：8"), 5000);
        assertEquals("余额：88.8元", text(R.id.tv_cash_txt));
        assertEquals("1", text(R.id.tv_blind_boxes_account));
        assertEquals("1", text(R.id.tv_goods_account));
        Host.until(() -> mine.findViewById(R.id.tv_all_order_account).getVisibility() == View.VISIBLE, 5000);
        assertEquals("5", text(R.id.tv_all_order_account));
        assertEquals("1", text(R.id.tv_payment_account));
        assertEquals("1", text(R.id.tv_shipped_account));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_shipped_account).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_received_account).getVisibility());
    }

    @Test
    public void aFailedOrderCountIsTold() {
        // The backend is shared by the class, so heal() in finally keeps the failure from reaching
        // later tests even when the assertion fails.
        backend.server().failing("/box/getOrderCount");
        try {
            openMine();
            // Any toast counts; its text is not checked.
            assertTrue(Host.until(() -> ShadowToast.shownToastCount() > 0, 5000));
        } finally {
            backend.server().heal();
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        openMine();
        // Each row holds the view id name, the expected activity class without its package root,
        // then an extra key and a substring its value must contain, or nulls when no extra is
        // checked.
        String[][] entries = {
                {"iv_setting", "module.user.ui.settings.SettingsActivity", null, null},
                {"cl_blind_boxes", "module.user.ui.info.InfoActivity", "flag", "盲盒数"},
                {"cl_goods", "module.user.ui.info.InfoActivity", "flag", "物品数"},
                {"tv_all_order", "module.user.ui.order.MyOrderActivity", "order", "全部订单"},
                {"tv_payment", "module.user.ui.order.MyOrderActivity", "order", "待付款"},
                {"tv_shipped", "module.user.ui.order.MyOrderActivity", "order", "待发货"},
                {"tv_received", "module.user.ui.order.MyOrderActivity", "order", "待收货"},
                {"tv_address", "module.user.ui.address.AddressMangerActivity", null, null},
                {"tv_observations", "module.user.ui.advice.AdviceActivity", null, null},
                {"tv_drying_list", "module.main.ui.main.activity.SunListActivity", null, null},
                {"tv_lottery", "module.lottery.ui.ActivityMainLottery", "title", "开奖"},
                {"tv_gift", "module.lottery.ui.ActivityMainLottery", "title", "中奖名单"},
                {"tv_records", "module.lottery.ui.ParticipationRecordMainActivity", null, null},
                {"tv_awards", "module.lottery.ui.PreviousAwardsMainActivity", null, null},
                {"mine_shake_iv", "common.activity.WebViewActivity", "url", "/#/shake?userId="},
                {"mine_red_packet_iv", "common.activity.WebViewActivity", "url", "/#/redPacket?userId="},
        };
        for (String[] e : entries) {
            // Resolves the id from its name, so the table can hold names instead of R fields.
            Host.click(mine.findViewById(mine.getResources().getIdentifier(e[0], "id", mine.getContext().getPackageName())));
            // getNextStartedActivity consumes the intent, so each tap is checked against the one
            // intent it started.
            Intent started = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
            // Strips either of the two package roots; the message e[0] names the entry that
            // failed.
            assertEquals(e[0], e[1], started.getComponent().getClassName().replaceFirst("^com\\.(valsanor|miroren)\\.", ""));
            if (e[2] != null) {
                String extra = started.getStringExtra(e[2]);
                assertEquals(e[0], true, extra != null && extra.contains(e[3]));
            }
        }
    }
}

/*
 * Robolectric tests that drive the real screens against the backend that BackendRule serves. Each
 * test starts as a new device, opens the first box from MainActivity's grid through openFirstBox,
 * and takes expected values straight from the backend through call, so the assertions follow
 * whatever data it returns. started takes the next queued intent for a screen class, and tests
 * build that screen themselves because Robolectric does not launch it. Payments come back unpaid
 * unless PaidPayments.set(true) wraps the purchase inside try/finally.
 */
package com.miroren.module.blindbox.detail;

import static com.miroren.module.lottery.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.backend.AppCalls.call;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PaidPayments;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miroren.module.blindbox.R;
import com.miroren.module.unboxing.ui.BlindBoxWarehouseActivity;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.module.main.ui.main.MainActivity;
import com.valsanor.module.user.ui.payment.PayFailActivity;
import com.valsanor.module.user.ui.payment.PaySuccessActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import stub.backend.BackendRule;
import stub.host.Host;

/**
 * A box's detail (BlindBoxDetailActivity), opened from the blind-box tab's grid on a new device: its goods,
 * odds and recommended boxes, and buying one or five boxes through the payment stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxDetailActivityTest {

    /**
     * Shared by the whole class rather than started for each test.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Before
    public void newDevice() {
        // A random unique id per test makes a fresh device, and the later counts of my boxes
        // assume this new id starts with none.
        SharedPrefHelper.getInstance().setUniqureId(UUID.randomUUID().toString().replace("-", ""));
        SharedPrefHelper.getInstance().setUserId("");
    }

    /**
     * Set by openFirstBox; both stay null until it runs.
     */
    private JsonObject box;
    private JsonObject detail;

    @Test
    public void showsPricesGoodsOddsAndRecommendedBoxes() {
        BlindBoxDetailActivity screen = openFirstBox();
        // Expected labels use float arithmetic and Java's float-to-string, e.g. a price of 10
        // expects "一发入魂 ¥10.0" and "五连绝世 ¥50.0".
        float price = box.get("price").getAsFloat();
        assertEquals("一发入魂 ¥" + price, text(screen, R.id.blind_box_detail_bottom_left_tv));
        assertEquals("五连绝世 ¥" + 5 * price, text(screen, R.id.blind_box_detail_bottom_right_tv));
        JsonArray goods = detail.getAsJsonObject("commodityList").getAsJsonArray("list");
        RecyclerView grid = screen.findViewById(R.id.recycle_view2);
        assertEquals(goods.size(), grid.getAdapter().getItemCount());
        String row = shownText(grid.findViewHolderForAdapterPosition(0).itemView);
        JsonObject first = goods.get(0).getAsJsonObject();
        assertTrue(row, row.contains(first.get("commodityName").getAsString()) && row.contains("￥" + first.get("price").getAsString()));
        // The odds views follow the order of styles, so a style's index picks its view; a style
        // name not in the list gives -1 and fails with an exception.
        int[] odds = {R.id.gailv_yincang_tv, R.id.gailv_zhizun_tv, R.id.gailv_xiyou_tv, R.id.gailv_putong_tv};
        List<String> styles = List.of("隐藏款", "至尊款", "稀有款", "普通款");
        for (JsonElement g : detail.getAsJsonArray("styleGailv")) {
            int at = styles.indexOf(g.getAsJsonObject().get("commodityStyle").getAsString());
            assertEquals(g.getAsJsonObject().get("gailv").getAsString() + "%", text(screen, odds[at]));
        }
        assertEquals(detail.getAsJsonObject("tuijianBoxList").getAsJsonArray("list").size(),
                ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void recommendedBoxOpensThatBox() {
        BlindBoxDetailActivity screen = openFirstBox();
        JsonObject other = detail.getAsJsonObject("tuijianBoxList").getAsJsonArray("list").get(0).getAsJsonObject();
        RecyclerView recommended = screen.findViewById(R.id.recycle_view);
        // The row has to be laid out before it can be clicked.
        assertTrue(Host.until(() -> recommended.findViewHolderForAdapterPosition(0) != null, 3000));
        recommended.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(BlindBoxDetailActivity.class);
        assertEquals(other.get("boxId").getAsString(), intent.getStringExtra("boxId"));
        BlindBoxDetailActivity next = Robolectric.buildActivity(BlindBoxDetailActivity.class, intent).setup().get();
        RecyclerView goods = next.findViewById(R.id.recycle_view2);
        assertTrue(Host.until(() -> goods.getAdapter().getItemCount() == other.get("commodityCount").getAsInt(), 5000));
        assertEquals("一发入魂 ¥" + other.get("price").getAsFloat(), text(next, R.id.blind_box_detail_bottom_left_tv));
    }

    @Test
    public void goodsOpensItsWarehouseWithThisBox() {
        BlindBoxDetailActivity screen = openFirstBox();
        JsonObject goods = detail.getAsJsonObject("commodityList").getAsJsonArray("list").get(0).getAsJsonObject();
        ((RecyclerView) screen.findViewById(R.id.recycle_view2)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(BlindBoxWarehouseActivity.class);
        assertEquals(goods.get("skuid").getAsString(), intent.getStringExtra("sku_id"));
        assertEquals(box.get("boxId").getAsString(), intent.getStringExtra("boxId"));
        Activity warehouse = Robolectric.buildActivity(BlindBoxWarehouseActivity.class, intent).setup().get();
        String shown = shownText(warehouse.getWindow().getDecorView());
        assertTrue(shown, shown.contains(goods.get("commodityName").getAsString()) && shown.contains("一发入魂 ¥" + box.get("price").getAsFloat()));
    }

    @Test
    public void buyOneUnpaidReachesPayFailWhichRetriesTheSameOrder() {
        BlindBoxDetailActivity screen = openFirstBox();
        // setScale(2) pads to two decimals, so 9.9 becomes "9.90"; with no rounding mode it throws
        // if the price has more than two decimals.
        String amount = box.get("price").getAsBigDecimal().setScale(2).toPlainString();
        pay(screen, R.id.blind_box_detail_bottom_left_tv, amount + "元");
        Intent fail = started(PayFailActivity.class);
        assertFalse(fail.getBooleanExtra("isFive", true));
        Activity failScreen = Robolectric.buildActivity(PayFailActivity.class, fail).setup().get();
        assertTrue(shownText(failScreen.getWindow().getDecorView()).contains("应付金额：¥" + amount));
        // An unpaid purchase must leave my boxes empty.
        assertEquals(0, call("/box/getMyBox").getAsJsonArray().size());

        failScreen.findViewById(com.valsanor.module.user.R.id.btn_retry).performClick();
        // Robolectric does not deliver results on its own, so the retry result is passed to the
        // detail screen by hand; paying again, still unpaid, must reach PayFailActivity with the
        // same order.
        shadowOf(screen).receiveResult(fail, shadowOf(failScreen).getResultCode(), null);
        assertEquals(fail.getStringExtra("orderNum"), started(PayFailActivity.class).getStringExtra("orderNum"));
    }

    @Test
    public void buyFiveUnpaidReachesPayFail() {
        BlindBoxDetailActivity screen = openFirstBox();
        pay(screen, R.id.blind_box_detail_bottom_right_tv,
                box.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(5)).setScale(2) + "元");
        Intent fail = started(PayFailActivity.class);
        assertTrue(fail.getBooleanExtra("isFive", false));
        assertEquals(5, fail.getStringArrayListExtra("orders").size());
        // The first of the five orders also serves as the main order number.
        assertEquals(fail.getStringArrayListExtra("orders").get(0), fail.getStringExtra("orderNum"));
        assertEquals(0, call("/box/getMyBox").getAsJsonArray().size());
    }

    @Test
    public void paidBoxAppearsInMyBoxes() {
        BlindBoxDetailActivity screen = openFirstBox();
        Intent success;
        // finally restores the unpaid default even when pay or started fails, so later tests are
        // not affected.
        PaidPayments.set(true);
        try {
            pay(screen, R.id.blind_box_detail_bottom_left_tv, box.get("price").getAsBigDecimal().setScale(2) + "元");
            success = started(PaySuccessActivity.class);
        } finally {
            PaidPayments.set(false);
        }
        Activity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        String orderNum = success.getStringExtra("orderNum");
        // Waits for the presenter's reply to put the order number on screen.
        assertTrue(Host.until(() -> shownText(done.getWindow().getDecorView()).contains("订单编号：" + orderNum), 5000));
        JsonArray mine = call("/box/getMyBox").getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals(orderNum, mine.get(0).getAsJsonObject().get("orderNum").getAsString());
        assertEquals(box.get("boxId").getAsInt(), mine.get(0).getAsJsonObject().get("boxId").getAsInt());
    }

    @Test
    public void paidFiveTakeTheBalanceFirstAndAppearInMyBoxes() {
        // Read before buying: the dialog should ask five times the price minus this balance, e.g.
        // price 10 and balance 3 expect "47.00元".
        BigDecimal balance = new BigDecimal(call("/user/getRedPacket").getAsString());
        BlindBoxDetailActivity screen = openFirstBox();
        BigDecimal five = box.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(5));
        Intent success;
        PaidPayments.set(true);
        try {
            pay(screen, R.id.blind_box_detail_bottom_right_tv, five.subtract(balance).setScale(2) + "元");
            success = started(PaySuccessActivity.class);
        } finally {
            PaidPayments.set(false);
        }
        Activity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        String first = success.getStringArrayListExtra("orders").get(0);
        assertTrue(Host.until(() -> shownText(done.getWindow().getDecorView()).contains(first), 5000));
        assertEquals(5, call("/box/getMyBox").getAsJsonArray().size());
        // A zero available balance afterwards shows the balance was used up.
        assertEquals(0, call("/personalCenter/getAvailableMoney").getAsBigDecimal().signum());
    }

    // ---- helpers

    /** Opens the blind-box tab and taps its first box, as a user does. */
    private BlindBoxDetailActivity openFirstBox() {
        MainActivity tab = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = tab.findViewById(R.id.recycle_view);
        assertTrue(Host.until(() -> grid.findViewHolderForAdapterPosition(0) != null, 5000));
        // The first listed box is taken as the one behind the grid's first row.
        box = call("/box/getInfo?page=1&pageSize=1000").getAsJsonObject().getAsJsonObject("boxList").getAsJsonArray("list").get(0).getAsJsonObject();
        detail = call("/box/getDetail?boxId=" + box.get("boxId").getAsString()).getAsJsonObject();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // performClick only queues the intent, so the detail screen is built from it here.
        BlindBoxDetailActivity screen = Robolectric.buildActivity(BlindBoxDetailActivity.class, started(BlindBoxDetailActivity.class)).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recycle_view2);
        assertTrue(Host.until(() -> goods.findViewHolderForAdapterPosition(0) != null, 5000));
        return screen;
    }

    /** Taps a buy button, checks the amount the payment dialog asks and pays it. */
    private static void pay(BlindBoxDetailActivity screen, int button, String amount) {
        Host.click(screen.findViewById(button));
        assertTrue(Host.until(() -> paymentDialog() != null, 5000));
        View dialog = paymentDialog();
        // The amount the dialog asks for is shown in tv_sf_txt.
        assertEquals(amount, ((TextView) dialog.findViewById(com.valsanor.common.base.R.id.tv_sf_txt)).getText().toString());
        dialog.findViewById(com.valsanor.common.base.R.id.btn_submit).performClick();
    }

    private static View paymentDialog() {
        // A dialog counts as the payment dialog only if it is showing and has a submit button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View root = d.getWindow().getDecorView();
            if (d.isShowing() && root.findViewById(com.valsanor.common.base.R.id.btn_submit) != null) return root;
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next screen of this kind the app starts (waiting for it a while). */
    private static Intent started(Class<?> screen) {
        // A one-element array lets the lambda store the match.
        Intent[] found = {null};
        Host.until(() -> {
            // Each polled intent leaves the queue, so intents for other screens seen before the
            // match are dropped and later calls will not see them.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, 5000);
        // Fails, naming the screen, when nothing matched before the wait ended.
        assertNotNull(screen.getSimpleName() + " was not started", found[0]);
        return found[0];
    }
}

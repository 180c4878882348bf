/*
 * Tests the order list opened on a chosen tab, with orders created directly through the backend.
 * The list helpers wait for a row by order number, and shown() flattens a row's status and buttons
 * into one string. Further flows are paying an unpaid order, confirming receipt, logistics and the
 * detail screen. Tests move the backend clock to make posted orders reach the shipped state, and
 * set the static Alipay stub to paid or unpaid. The tall screen qualifier gives the RecyclerView
 * room to lay out every row looked up, since it only creates views for rows within its height.
 */
package com.valsanor.module.user.ui.order;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.dialogWith;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.order;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PaidPayments;
import com.valsanor.common.base.BaseApplication;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;
import com.valsanor.module.user.ui.payment.PayFailActivity;
import com.valsanor.module.user.ui.payment.PaySuccessActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** My orders (from the Mine tab): the tabs, paying, confirming receipt, logistics and details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyOrderActivityTest {

    /**
     * Eleven minutes of backend clock; a posted order created before this advance shows as 待收货,
     * one created after it as 待发货, as rowButtonsFollowTheOrderStatus checks.
     */
    private static final long SHIPPED = 11 * 60 * 1000L;
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    /**
     * PaidPayments is static, so it is reset after each test; a test that does not set it gets the
     * unpaid answer.
     */
    @After
    public void unpaid() {
        PaidPayments.set(false);
    }

    /**
     * The tab name passed as the "order" extra chooses which list opens.
     */
    private static MyOrderActivity orders(String tab) {
        return open(MyOrderActivity.class, new Intent(BaseApplication.getInstance(), MyOrderActivity.class).putExtra("order", tab));
    }

    /** The list row of the order, once it is shown. */
    private static View listed(MyOrderActivity screen, String orderNum) {
        // Polls until the row appears, then searches again since the lambda keeps nothing; the
        // order number is the failure message.
        assertTrue(orderNum, Host.until(() -> row((ViewGroup) screen.findViewById(R.id.rv_list), R.id.tv_order_number, orderNum) != null, 5000));
        return row((ViewGroup) screen.findViewById(R.id.rv_list), R.id.tv_order_number, orderNum);
    }

    /** Status and the three buttons as the row shows them ("-" for a hidden one). */
    private static String shown(View row) {
        // E.g. an unpaid order gives "待支付|-|立即付款|-".
        StringBuilder s = new StringBuilder(text(row, R.id.tv_status));
        for (int id : new int[]{R.id.btn_left, R.id.btn_right, R.id.btn_other}) {
            s.append('|').append(row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "-");
        }
        return s.toString();
    }

    @Test
    public void tabsCountAndListOrdersByStatus() {
        String unpaid = UserSteps.unpaidBox();
        String posted = UserSteps.posted();
        MyOrderActivity screen = orders("全部订单");
        // Counts load asynchronously, so the total is awaited before the per-status badges are
        // read.
        assertTrue(Host.until(() -> "3".equals(text(screen, R.id.tv_all_order_account)), 5000));
        assertEquals("1", text(screen, R.id.tv_payment_account));
        assertEquals("1", text(screen, R.id.tv_shipped_account));
        assertEquals("0", text(screen, R.id.tv_received_account));
        assertEquals("1", text(screen, R.id.tv_finish_count));
        listed(screen, unpaid);
        listed(screen, posted);

        Host.click(screen.findViewById(R.id.ll_shipped));
        assertEquals("待发货", text(listed(screen, posted), R.id.tv_status));
        // The 待发货 tab holds only the posted order.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.rv_list)).getChildCount());
    }

    @Test
    public void rowButtonsFollowTheOrderStatus() {
        String shipped = UserSteps.posted();
        String received = UserSteps.posted();
        // shipped and received are moved on by this advance and received is then confirmed;
        // waiting, unpaid and paidBox are created afterwards.
        backend.server().advanceClock(SHIPPED);
        call("/box/confirmReceived", "orderNum", received);
        String waiting = UserSteps.posted();
        String unpaid = UserSteps.unpaidBox();
        // buyBoxes returns order numbers; a bought box's order shows 已完成 with only 查看订单.
        String paidBox = UserSteps.buyBoxes(1).get(0);
        MyOrderActivity screen = orders("全部订单");
        assertEquals("待支付|-|立即付款|-", shown(listed(screen, unpaid)));
        assertEquals("待发货|-|-|查看详情", shown(listed(screen, waiting)));
        assertEquals("待收货|查看物流|确认收货|-", shown(listed(screen, shipped)));
        assertEquals("已完成|查看物流|查看订单|-", shown(listed(screen, received)));
        assertEquals("已完成|-|查看订单|-", shown(listed(screen, paidBox)));
    }

    /** Taps 立即付款 on the unpaid order (again while the balance is still loading), then pays in the dialog. */
    private static void pay(String orderNum) {
        View pay = listed(orders("待付款"), orderNum).findViewById(R.id.btn_right);
        assertTrue(Host.until(() -> {
            // Taps again on each poll until the payment dialog is up, since a tap while the
            // balance still loads does not open it.
            if (dialogWith(R.id.rb_setting_yue) == null) pay.performClick();
            return dialogWith(R.id.rb_setting_yue) != null;
        }, 5000));
        dialogWith(R.id.rb_setting_yue).findViewById(R.id.btn_submit).performClick();
        // peek leaves the started intent in place for follow() to take.
        Host.until(() -> shadowOf(BaseApplication.getInstance()).peekNextStartedActivity() != null, 5000);
    }

    @Test
    public void pendingOrderPaidBecomesAPaidBox() {
        String unpaid = UserSteps.unpaidBox();
        // Makes the Alipay stub answer paid; the @After hook resets it.
        PaidPayments.set(true);
        pay(unpaid);
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertTrue(Host.until(() -> done.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE, 5000));
        // The backend reports status 6, and the paid order's number is on the first box.
        assertEquals(6, order(unpaid).get("status").getAsInt());
        assertEquals(unpaid, call("/box/getMyBox").getAsJsonArray().get(0).getAsJsonObject().get("orderNum").getAsString());
    }

    @Test
    public void pendingOrderNotPaidStaysUnpaid() {
        String unpaid = UserSteps.unpaidBox();
        pay(unpaid);
        assertEquals("订单编号：" + unpaid, text(follow(PayFailActivity.class), R.id.tv_order_number));
        // Waits a moment so a late status change would show before status 0 is checked.
        Host.settle(300);
        assertEquals(0, order(unpaid).get("status").getAsInt());
        assertEquals(0, call("/box/getMyBox").getAsJsonArray().size());
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() {
        String shipped = UserSteps.posted();
        backend.server().advanceClock(SHIPPED);
        MyOrderActivity screen = orders("待收货");
        Host.click(listed(screen, shipped).findViewById(R.id.btn_right));
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.until(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(6, order(shipped).get("status").getAsInt());
        // The confirmed order leaves the 待收货 list, which then shows its empty view.
        assertTrue(Host.until(() -> screen.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void twoOpenOrderListsKeepTheirOwnOrders() {
        String posted = UserSteps.posted();
        UserSteps.unpaidBox();
        MyOrderActivity shipped = orders("待发货");
        listed(shipped, posted);
        listed(orders("全部订单"), posted);
        // Opening a second list on 全部订单 must not change the first list's adapter, which keeps its
        // one 待发货 order.
        assertEquals(1, ((RecyclerView) shipped.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void receiptIsConfirmedOnceWhenAnotherOrderListIsOpenBelow() {
        String shipped = UserSteps.posted();
        backend.server().advanceClock(SHIPPED);
        // A paused 全部订单 list stays below the 待收货 list that confirms.
        UserSteps.controller(orders("全部订单")).pause();
        MyOrderActivity screen = orders("待收货");
        Host.click(listed(screen, shipped).findViewById(R.id.btn_right));
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.until(() -> ShadowToast.showedToast("收货成功"), 5000));
        Host.settle(300);
        // showedToast searches every toast shown, so this fails if a second confirmation was sent
        // and refused.
        assertFalse(ShadowToast.showedToast("订单当前不可确认收货"));
    }

    @Test
    public void logisticsShowTheWaybillNewestFirst() {
        String shipped = UserSteps.posted();
        backend.server().advanceClock(SHIPPED);
        // The waybill number is taken from the backend to compare with the screen and the
        // clipboard.
        String waybill = call("/box/getWaybillCode", "orderNum", shipped).getAsJsonObject().get("waybillCode").getAsString();
        Host.click(listed(orders("待收货"), shipped).findViewById(R.id.btn_left));
        LogisticsInfoActivity logistics = follow(LogisticsInfoActivity.class);
        assertTrue(Host.until(() -> ("快递单号：" + waybill).equals(text(logistics, R.id.tv_number)), 5000));
        ViewGroup nodes = logistics.findViewById(R.id.rv_list);
        // Two tracking nodes, newest first: 【已发货】 above 【已下单】.
        Host.until(() -> nodes.getChildCount() == 2, 5000);
        assertTrue(text(nodes.getChildAt(0), R.id.tv_accept_station).startsWith("【已发货】"));
        assertTrue(text(nodes.getChildAt(1), R.id.tv_accept_station).startsWith("【已下单】"));
        assertEquals(order(shipped).get("name").getAsString(), text(logistics, R.id.tv_name));
        Host.click(logistics.findViewById(R.id.tv_copy));
        assertEquals(waybill, ((ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void detailShowsTheOrder() {
        String waiting = UserSteps.posted();
        Host.click(listed(orders("待发货"), waiting).findViewById(R.id.btn_other));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertTrue(Host.until(() -> "待发货".equals(text(detail, R.id.tv_status)), 5000));
        assertEquals(waiting, text(detail, R.id.tv_order_number));
        assertEquals(order(waiting).get("name").getAsString(), text(detail, R.id.tv_name));
        assertEquals("已支付", text(detail, R.id.tv_pay_status));
        // For a 待发货 order, the progress icons select the second step but not the third.
        assertTrue(detail.findViewById(R.id.iv_2).isSelected());
        assertFalse(detail.findViewById(R.id.iv_3).isSelected());
    }
}

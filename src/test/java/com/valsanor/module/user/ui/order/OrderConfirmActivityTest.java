/*
 * Tests picking up a goods from the warehouse: the default address is shown first, another is
 * chosen from the address list, and the pick-up is submitted. The goods and two addresses are
 * created through the backend. The flow then runs through the warehouse, the confirm screen and
 * the address screen. Its result is delivered back by hand, and the backend's order status and
 * later waybill text are checked for the chosen recipient.
 */
package com.valsanor.module.user.ui.order;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.dialogWith;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;
import com.valsanor.module.user.ui.address.AddressMangerActivity;
import com.valsanor.module.user.ui.info.InfoActivity;
import com.valsanor.module.user.ui.payment.PickUpSuccessActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendRule;
import stub.host.Host;

/** Picking up a goods from the warehouse: the address chosen, the order submitted and shipped there. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    @Test
    public void pickUpGoesToTheChosenAddress() {
        // goods() returns an order number, which the success screen later shows as the pick-up
        // order.
        String goods = UserSteps.goods();
        // The first address added is the one the confirm screen shows first, as the "默认人" wait
        // below checks.
        UserSteps.address("默认人");
        UserSteps.address("另一人");
        InfoActivity info = open(InfoActivity.class, new Intent(BaseApplication.getInstance(), InfoActivity.class).putExtra("flag", "物品数"));
        Host.until(() -> {
            Fragment f = info.getSupportFragmentManager().findFragmentByTag("/user/MyGoodFragment");
            return f != null && f.getView() != null && ((ViewGroup) f.getView().findViewById(R.id.rv_list)).getChildCount() > 0;
        }, 5000);
        ViewGroup rows = info.getSupportFragmentManager().findFragmentByTag("/user/MyGoodFragment").getView().findViewById(R.id.rv_list);
        Host.click(rows.getChildAt(0).findViewById(R.id.btn_flag));

        OrderConfirmActivity confirm = follow(OrderConfirmActivity.class);
        assertTrue(Host.until(() -> "默认人".equals(text(confirm, R.id.tv_name)), 5000));
        // the tap opens the address list once the saved addresses are in (until then, the add sheet)
        assertTrue(Host.until(() -> {
            // Each poll taps, and dismisses the add sheet if that is what opened, until a tap
            // opens the address list instead.
            Host.click(confirm.findViewById(R.id.cl_address_info));
            Dialog sheet = dialogWith(R.id.rv_address);
            if (sheet != null) sheet.dismiss();
            return sheet == null;
        }, 5000));
        AddressMangerActivity addresses = follow(AddressMangerActivity.class);
        Host.until(() -> row((ViewGroup) addresses.findViewById(R.id.rv_list), R.id.tv_name, "另一人") != null, 5000);
        row((ViewGroup) addresses.findViewById(R.id.rv_list), R.id.tv_name, "另一人").performClick();
        assertTrue(Host.until(addresses::isFinishing, 5000));
        // Robolectric does not pass a finished activity's result back by itself, so it is handed
        // to the confirm screen here.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("另一人", text(confirm, R.id.tv_name));

        Host.click(confirm.findViewById(R.id.btn_submit));
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.until(confirm::isFinishing, 5000));
        assertEquals("订单编号：" + goods, text(follow(PickUpSuccessActivity.class), R.id.tv_order_number));
        // The backend reports status 4 for the submitted pick-up.
        assertEquals(4, UserSteps.order(goods).get("status").getAsInt());
        // Moves the backend clock 21 hours before asking for the waybill, whose text must name the
        // chosen recipient.
        backend.server().advanceClock(21 * 3600 * 1000L);
        assertTrue(call("/box/getWaybillCode", "orderNum", goods).toString().contains("收件人：另一人"));
    }
}

/*
 * Drives the box-opening flow against the stubbed backend in two ways: a box bought beforehand is
 * opened from the warehouse list, and five boxes paid for in one order are opened from the payment
 * result screen. Each test reaches BlindListActivity through the screen that launches it and taps
 * one box image. It then waits for the list screen to finish and checks the result screen against
 * the goods the backend now reports. The backend rule is shared by the class, while the user rule
 * gives each test a fresh user, so every count starts from nothing.
 */
package com.valsanor.module.user.ui.blind;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.valsanor.common.base.BaseApplication;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;
import com.valsanor.module.user.ui.info.InfoActivity;
import com.valsanor.module.user.ui.payment.PaySuccessActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stub.backend.BackendRule;
import stub.host.Host;

/** Opening boxes: one from the warehouse, five right after paying for five. */
@RunWith(RobolectricTestRunner.class)
public class BlindListActivityTest {

    /**
     * One backend serves every test in the class; per-test state comes from the fresh-user rule
     * below.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    @Test
    public void oneBoxOpenedFromTheWarehouseGivesItsGoods() {
        UserSteps.buyBoxes(1);
        // The "盲盒数" flag opens the warehouse on its box tab, whose fragment is found by the tag
        // used below.
        InfoActivity info = open(InfoActivity.class, new Intent(BaseApplication.getInstance(), InfoActivity.class).putExtra("flag", "盲盒数"));
        // The list fills asynchronously, so this polls until the fragment, its view and the bought
        // box's row all exist; the row is searched again afterwards because the lambda keeps
        // nothing.
        Host.until(() -> {
            Fragment f = info.getSupportFragmentManager().findFragmentByTag("/user/MyBoxFragment");
            return f != null && f.getView() != null && row((ViewGroup) f.getView().findViewById(R.id.rv_list), R.id.tv_name, "生活好物盒") != null;
        }, 5000);
        View rows = info.getSupportFragmentManager().findFragmentByTag("/user/MyBoxFragment").getView().findViewById(R.id.rv_list);
        Host.click(row((ViewGroup) rows, R.id.tv_name, "生活好物盒").findViewById(R.id.btn_flag));

        BlindListActivity boxes = follow(BlindListActivity.class);
        Host.click(boxes.findViewById(R.id.iv_box05));
        // Finishing is the sign that opening is done and the result screen has been started.
        Host.until(() -> boxes.isFinishing(), 5000);
        BlindSuccessActivity result = follow(BlindSuccessActivity.class);
        JsonArray goods = call("/box/getMyCommodity").getAsJsonArray();
        // One box opened gives exactly one goods, named on the result screen, and leaves no boxes.
        assertEquals(1, goods.size());
        assertEquals(goods.get(0).getAsJsonObject().get("commodityName").getAsString(), text(result, R.id.tv_product));
        assertEquals(0, call("/box/getMyBox").getAsJsonArray().size());
    }

    @Test
    public void fiveBoxesPaidForAreOpenedTogether() {
        ArrayList<String> orders = new ArrayList<>();
        // The backend answers with five order numbers; only the first is paid, for 49.5, and only
        // it is passed as orderNum.
        call("/box/generateOrderNumberFive").getAsJsonArray().forEach(e -> orders.add(e.getAsString()));
        call("/box/alipay", "orderNum", orders.get(0), "realPayMoney", "49.5");
        // as the box screen opens it once Alipay answers paid
        PaySuccessActivity paid = open(PaySuccessActivity.class, new Intent(BaseApplication.getInstance(), PaySuccessActivity.class)
                .putExtra("orderNum", orders.get(0)).putExtra("realPayMoney", "49.5").putExtra("accountPayMoney", "0.00")
                .putExtra("boxId", UserSteps.BOX).putExtra("isFive", true).putStringArrayListExtra("orders", orders));
        assertTrue(Host.until(() -> paid.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE, 5000));
        assertEquals(5, call("/box/getMyBox").getAsJsonArray().size());
        paid.findViewById(R.id.btn_open).performClick();

        BlindListActivity boxes = follow(BlindListActivity.class);
        Host.click(boxes.findViewById(R.id.iv_box01));
        Host.until(() -> boxes.isFinishing(), 5000);
        BlindSuccessFiveActivity result = follow(BlindSuccessFiveActivity.class);
        // Five goods split over two rows, 3 plus 2; the first item of root_1 matches the backend's
        // goods at index 4.
        assertEquals(3, ((ViewGroup) result.findViewById(R.id.root_1)).getChildCount());
        assertEquals(2, ((ViewGroup) result.findViewById(R.id.root_2)).getChildCount());
        JsonArray goods = call("/box/getMyCommodity").getAsJsonArray();
        assertEquals(5, goods.size());
        assertEquals(goods.get(4).getAsJsonObject().get("commodityName").getAsString(),
                text(((ViewGroup) result.findViewById(R.id.root_1)).getChildAt(0), R.id.title));
        assertEquals(0, call("/box/getMyBox").getAsJsonArray().size());
    }
}

package com.valsanor.module.user;

import static stub.backend.AppCalls.call;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.spfs.SharedPrefHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Among the tests: the user's earlier actions (buying, opening, shipping, addresses) sent to the
 * backend stand-in on 127.0.0.1:18080 as this app's user (its device id and user id), so a test
 * starts from the state they leave; and the screens a test opens, closed after it (their bus
 * subscriptions would otherwise answer the next test's events).
 */
public final class UserSteps {

    /** 生活好物盒, 9.9 */
    public static final String BOX = "104";

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private UserSteps() {
    }

    /**
     * Each test as a fresh install's user (a new device id, no user id yet: the backend makes the
     * user at first contact); the screens it opened are destroyed after it.
     */
    public static ExternalResource freshUser() {
        return new ExternalResource() {
            @Override
            protected void before() {
                SharedPrefHelper.getInstance().setUniqureId(UUID.randomUUID().toString().replace("-", ""));
                SharedPrefHelper.getInstance().setUserId("");
                SharedPrefHelper.getInstance().setIsNewUsers("");
            }

            @Override
            protected void after() {
                for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
                OPEN.clear();
            }
        };
    }

    /** Starts the screen as the intent asks (created, started, resumed). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(BaseApplication.getInstance(), screen));
    }

    /** The controller of a screen the test opened, to pause, resume or re-create it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == screen) return (ActivityController<T>) c;
        }
        throw new AssertionError(screen + " was not opened by the test");
    }

    /** Starts the screen the app has just asked for, as that screen's class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, was " + next);
        }
        return open(screen, next);
    }

    /** The showing dialog (popup) that holds the view, or null. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** The list row whose text view shows text containing part, or null. */
    public static View row(ViewGroup list, int textId, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && t.getText().toString().contains(part)) return list.getChildAt(i);
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** One or five boxes bought and paid: their order numbers. */
    public static List<String> buyBoxes(int n) {
        List<String> nums = new ArrayList<>();
        if (n == 1) {
            nums.add(call("/box/generateOrderNumber").getAsString());
        } else {
            call("/box/generateOrderNumberFive").getAsJsonArray().forEach(e -> nums.add(e.getAsString()));
        }
        String price = n == 1 ? "9.9" : "49.5";
        call("/box/alipay", "orderNum", nums.get(0), "realPayMoney", price);
        call(n == 1 ? "/box/payForBlindBox" : "/box/payForBlindBoxFive", n == 1 ? "orderNum" : "orderNumList",
                String.join(",", nums), "boxId", BOX, "isPaySuccess", "true", "realPayMoney", price, "accountPayMoney", "0");
        return nums;
    }

    /** A box whose payment failed: the order waiting for payment. */
    public static String unpaidBox() {
        String num = call("/box/generateOrderNumber").getAsString();
        call("/box/payForBlindBox", "orderNum", num, "boxId", BOX, "isPaySuccess", "false", "realPayMoney", "0", "accountPayMoney", "0");
        return num;
    }

    /** A box bought and opened: the goods' order number in the warehouse. */
    public static String goods() {
        call("/box/unbox", "orderNum", buyBoxes(1).get(0));
        return call("/box/getMyCommodity").getAsJsonArray().get(0).getAsJsonObject().get("orderNum").getAsString();
    }

    /** A saved address: its id. */
    public static String address(String name) {
        call("/personalCenter/saveAddressInfo", "fullname", name, "tel", "13800000000", "city", "广东省深圳市南山区",
                "addr", "科技园1号", "isDefault", "0");
        List<JsonElement> list = new ArrayList<>();
        call("/personalCenter/getAddressInfoList").getAsJsonArray().forEach(list::add);
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** A goods applied for post to a new address: its order number (shipped once the clock passes 10 minutes). */
    public static String posted() {
        String num = goods();
        call("/box/applyForPost", "orderNum", num, "addressId", address("收件人"), "remark", "");
        return num;
    }

    /** The order as the order lists show it. */
    public static JsonObject order(String orderNum) {
        for (JsonElement e : call("/box/getAllOrder").getAsJsonArray()) {
            if (orderNum.equals(e.getAsJsonObject().get("orderNum").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}

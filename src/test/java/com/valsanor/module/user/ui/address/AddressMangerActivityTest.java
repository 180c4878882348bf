/*
 * Manages delivery addresses through the manager screen and its add/edit screen, and checks each
 * result against the backend's address list. The freshUser rule starts every test as a new user,
 * so the list holds only what that test saved. The helpers open the add screen from the manager,
 * fill the form, and step through the three-level area picker by list position. Edits keep the
 * address id, a tap sets the default, and delete removes only the chosen row.
 */
package com.valsanor.module.user.ui.address;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** Delivery addresses (from the Mine tab): add, edit, make default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressMangerActivityTest {

    /**
     * As a class rule, one backend instance serves every test in this class.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    /** The saved address with this name, or null. */
    private static JsonObject saved(String name) {
        for (JsonElement e : call("/personalCenter/getAddressInfoList").getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("fullname").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The manager's row of the address with this name, once listed. */
    private static View listed(AddressMangerActivity manager, String name) {
        RecyclerView list = manager.findViewById(R.id.rv_list);
        // The result of the wait is not checked, so this returns null if the row never shows
        // within 5000 ms. Callers then fail on their own.
        Host.until(() -> row(list, R.id.tv_name, name) != null, 5000);
        return row(list, R.id.tv_name, name);
    }

    private static AddAddressActivity addScreen() {
        AddressMangerActivity manager = open(AddressMangerActivity.class);
        // The manager is loaded once either its empty-state block or its list block is visible.
        // Only then is the add button clicked.
        Host.until(() -> manager.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE
                || manager.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE, 5000);
        Host.click(manager.findViewById(R.id.btn_add_address));
        // follow fails unless the app has just started AddAddressActivity.
        return follow(AddAddressActivity.class);
    }

    /**
     * Sets the three fields directly with setText, so the screen sees the values without any
     * typing events.
     */
    private static void fill(AddAddressActivity add, String name, String phone, String addr) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_address)).setText(addr);
    }

    /** Picks province, city and district in the area picker, by their places in its lists. */
    private static void pickArea(AddAddressActivity add, int... places) {
        // Each place clicks an item in the newest alert dialog. settle(0) lets the next level's
        // dialog open before the loop reads the latest one again.
        Host.click(add.findViewById(R.id.tv_choose_area));
        for (int place : places) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(place);
            Host.settle(0);
        }
    }

    @Test
    public void addSavesTheAddressWithTheJoinedArea() {
        AddAddressActivity add = addScreen();
        fill(add, "王五", "13900000001", "海岸城2栋");
        // Places 4, 1 and 2 pick 广东省, 深圳市 and 南山区, which the area field joins into "广东省深圳市南山区".
        pickArea(add, 4, 1, 2);
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_choose_area));
        Host.click(add.findViewById(R.id.btn_submit));
        assertTrue(Host.until(add::isFinishing, 5000));
        JsonObject saved = saved("王五");
        assertEquals("广东省深圳市南山区", saved.get("city").getAsString());
        assertEquals("海岸城2栋", saved.get("addr").getAsString());
    }

    @Test
    public void addWithAnEmptyFieldIsRefused() {
        // The list size is counted before the attempt, so the check at the end proves nothing was
        // saved.
        int before = call("/personalCenter/getAddressInfoList").getAsJsonArray().size();
        AddAddressActivity add = addScreen();
        fill(add, "", "13900000002", "无名路1号");
        // An area is picked so that the empty name is the only missing value.
        pickArea(add, 0, 0, 0);
        Host.click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // settle(300) gives any request time to run before checking that the screen stayed open
        // and the list is unchanged.
        Host.settle(300);
        assertFalse(add.isFinishing());
        assertEquals(before, call("/personalCenter/getAddressInfoList").getAsJsonArray().size());
    }

    @Test
    public void editChangesTheSavedAddress() {
        // UserSteps.address saves the area "广东省深圳市南山区", which is what the edit screen must show
        // when it loads.
        String id = UserSteps.address("钱七");
        AddressMangerActivity manager = open(AddressMangerActivity.class);
        Host.click(listed(manager, "钱七").findViewById(R.id.tv_address_update));
        AddAddressActivity edit = follow(AddAddressActivity.class);
        assertEquals("钱七", text(edit, R.id.et_name));
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_choose_area));
        ((EditText) edit.findViewById(R.id.et_name)).setText("钱八");
        Host.click(edit.findViewById(R.id.btn_submit));
        assertTrue(Host.until(edit::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The id is the same as before while the old name is gone, so the edit updated the address
        // instead of adding a new one.
        assertEquals(id, saved("钱八").get("id").getAsString());
        assertNull(saved("钱七"));
    }

    @Test
    public void tappingAnAddressMakesItTheDefault() {
        UserSteps.address("孙一");
        String id = UserSteps.address("孙二");
        AddressMangerActivity manager = open(AddressMangerActivity.class);
        listed(manager, "孙二").performClick();
        // The result of the wait is not checked here. The default-address check on the next line
        // fails if the toast never came.
        Host.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(id, call("/personalCenter/getDefaultAddressInfo").getAsJsonObject().get("id").getAsString());
        // Both radio buttons are checked, so the list must move the default mark to 孙二 as well as
        // set it.
        assertTrue(Host.until(() -> ((RadioButton) listed(manager, "孙二").findViewById(R.id.rb_setting_default)).isChecked()
                && !((RadioButton) listed(manager, "孙一").findViewById(R.id.rb_setting_default)).isChecked(), 5000));
    }

    @Test
    public void deleteRemovesTheAddress() {
        UserSteps.address("周九");
        UserSteps.address("吴十");
        AddressMangerActivity manager = open(AddressMangerActivity.class);
        // The other address 吴十 stays, so the delete reaches only the row it was clicked on.
        listed(manager, "周九").findViewById(R.id.tv_address_del).performClick();
        RecyclerView list = manager.findViewById(R.id.rv_list);
        assertTrue(Host.until(() -> row(list, R.id.tv_name, "周九") == null, 5000));
        assertNull(saved("周九"));
        assertNotNull(listed(manager, "吴十"));
    }
}

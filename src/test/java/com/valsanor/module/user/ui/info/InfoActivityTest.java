/*
 * Tests the warehouse screen, which holds a box tab and a goods tab as fragments found by their
 * tags. After one box and one goods are created through the backend, both counts and the matching
 * rows are checked. Switching tabs is checked to hide the other fragment, both normally and after
 * the activity is recreated.
 */
package com.valsanor.module.user.ui.info;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendRule;
import stub.host.Host;

/** The warehouse (from the Mine tab's box or goods count): its two tabs and their counts. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    @Test
    public void boxesAndGoodsTabsListWhatTheUserOwns() {
        UserSteps.buyBoxes(1);
        UserSteps.goods();
        String goodsName = call("/box/getMyCommodity").getAsJsonArray().get(0).getAsJsonObject().get("commodityName").getAsString();
        InfoActivity info = open(InfoActivity.class, new Intent(BaseApplication.getInstance(), InfoActivity.class).putExtra("flag", "盲盒数"));
        // Both counts load from the backend, each expected as "1" for the one box and one goods
        // created above.
        assertTrue(Host.until(() -> "1".equals(text(info, R.id.tv_bind_box_account))
                && "1".equals(text(info, R.id.tv_goods_account)), 5000));
        View box = listed(info, "/user/MyBoxFragment", "生活好物盒");
        assertEquals("开箱", text(box, R.id.btn_flag));

        // Switching to goods hides the box fragment rather than removing it, so its tag still
        // finds it.
        Host.click(info.findViewById(R.id.ll_goods));
        View goods = listed(info, "/user/MyGoodFragment", goodsName);
        assertEquals("立即提货", text(goods, R.id.btn_flag));
        assertTrue(info.getSupportFragmentManager().findFragmentByTag("/user/MyBoxFragment").isHidden());
    }

    @Test
    public void afterARotationOnlyTheChosenTabShows() {
        InfoActivity info = open(InfoActivity.class, new Intent(BaseApplication.getInstance(), InfoActivity.class).putExtra("flag", "盲盒数"));
        Host.click(info.findViewById(R.id.ll_goods));
        // recreate() rebuilds the activity as a rotation does; tapping goods again must leave the
        // restored box fragment hidden, not shown over the goods tab.
        InfoActivity rotated = UserSteps.controller(info).recreate().get();
        Host.click(rotated.findViewById(R.id.ll_goods));
        assertTrue(rotated.getSupportFragmentManager().findFragmentByTag("/user/MyBoxFragment").isHidden());
    }

    /** The row showing the name in the tab's list, once it is shown. */
    private static View listed(InfoActivity info, String tab, String name) {
        // isVisible keeps a row in a hidden tab from counting; the row is then searched again and
        // asserted, so a timeout fails with the name as its message.
        Host.until(() -> {
            Fragment f = info.getSupportFragmentManager().findFragmentByTag(tab);
            return f != null && f.isVisible() && row((ViewGroup) f.getView().findViewById(R.id.rv_list), R.id.tv_name, name) != null;
        }, 5000);
        View rows = info.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.rv_list);
        View found = row((ViewGroup) rows, R.id.tv_name, name);
        assertNotNull(name, found);
        return found;
    }
}

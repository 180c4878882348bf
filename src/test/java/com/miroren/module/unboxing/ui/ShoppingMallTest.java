/*
 * Checks the mall tab of MainActivity. mall() builds MainActivity, switches to the tab and waits
 * for the first category's goods; BlindBoxWarehouseTest uses it too. The tests cover the
 * categories and switching between them, a goods opening its box list with sku_id and name, and a
 * failed refresh ending the pull with a toast.
 */
package com.miroren.module.unboxing.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.started;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miroren.module.unboxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.BackendRule;

/** The mall tab (FragmentShoppingMallFragment, MainActivity's second tab): categories and their goods. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** The mall tab's view, once the first category's goods are in. */
    static View mall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_kaijiang brings up the fragment that is looked up below by its tag.
        main.findViewById(R.id.rb_kaijiang).performClick();
        View[] mall = new View[1];
        // The fragment and its view may not exist yet, so each poll looks them up again and keeps
        // the view in the array for the return.
        await("the mall's goods", () -> (mall[0] = main.getSupportFragmentManager()
                .findFragmentByTag("/lottery/FragmentMainLottery").getView()) != null && find(mall[0], "蓝牙耳机") != null);
        return mall[0];
    }

    @Test
    public void listsTheCategoriesAndTheChosenOnesGoods() {
        View mall = mall();
        List<String> shown = texts(mall);
        assertTrue(shown.toString(), shown.containsAll(List.of("数码", "潮玩", "美妆", "生活", "蓝牙耳机", "￥199.0", "无线鼠标")));
        tap(mall, "潮玩");
        await("潮玩's goods", () -> find(mall, "星空少女手办") != null);
        // Switching categories replaces the goods shown rather than adding to them.
        assertNull(find(mall, "蓝牙耳机"));
    }

    @Test
    public void goodsOpensTheBoxesHoldingIt() {
        tap(mall(), "蓝牙耳机");
        Intent warehouse = started(BlindBoxWarehouseActivity.class);
        assertEquals("1001", warehouse.getStringExtra("sku_id"));
        assertEquals("蓝牙耳机", warehouse.getStringExtra("name"));
    }

    @Test
    public void failedRefreshEndsThePull() {
        SmartRefreshLayout pull = mall().findViewById(R.id.sr_refresh);
        // Every call to this path fails until heal; the finally restores it, because the backend
        // is shared by the whole class.
        backend.server().failing("/commodity/getBoxCommodityPage");
        try {
            // Counting toasts before the refresh means only a new toast satisfies the wait.
            int toasts = ShadowToast.shownToastCount();
            pull.autoRefresh();
            await("the error", () -> ShadowToast.shownToastCount() > toasts);
            // None means the refresh header has gone back to rest after the failure.
            await("the pull's end", () -> pull.getState() == RefreshState.None);
        } finally {
            backend.server().heal();
        }
    }
}

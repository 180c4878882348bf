/*
 * Checks the box list for a goods. Reached by tapping a goods on the mall tab through
 * ShoppingMallTest.mall, the screen lists the boxes holding that goods, then other boxes, and a
 * tapped box opens its detail with its boxId. A third test builds the screen from an Intent with
 * box price extras and checks the five-draw price. It then submits the payment dialog and expects
 * PayFailActivity with five orders.
 */
package com.miroren.module.unboxing.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.started;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.miroren.module.blindbox.detail.BlindBoxDetailActivity;
import com.miroren.module.unboxing.R;
import com.valsanor.module.user.ui.payment.PayFailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.backend.BackendRule;
import stub.host.Host;

/** The boxes holding a goods (BlindBoxWarehouseActivity), opened from a goods of the mall tab. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxWarehouseTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Taps 蓝牙耳机 on the mall and waits for its first box, so each caller starts from a loaded list.
     */
    private static BlindBoxWarehouseActivity warehouse() {
        tap(ShoppingMallTest.mall(), "蓝牙耳机");
        BlindBoxWarehouseActivity boxes = follow(BlindBoxWarehouseActivity.class);
        await("the boxes", () -> find(root(boxes), "数码惊喜盒") != null);
        return boxes;
    }

    @Test
    public void showsTheBoxesHoldingTheGoodsThenTheOthers() {
        BlindBoxWarehouseActivity boxes = warehouse();
        List<String> shown = texts(root(boxes));
        assertTrue(shown.toString(), shown.containsAll(List.of("蓝牙耳机", "￥199.0")));
        // The first five texts in rv_box are the first box's name, price, item count and value
        // range, then the second box's name.
        assertEquals(List.of("数码惊喜盒", "￥29.90", "共7件商品", "价值45.0~1999.0元", "全品类豪华盒"),
                texts(boxes.findViewById(R.id.rv_box)).subList(0, 5));
        assertTrue(texts(boxes.findViewById(R.id.rv_box_tuijian)).containsAll(List.of("潮玩收藏盒", "美妆心愿盒", "生活好物盒")));
        assertTrue(boxes.findViewById(R.id.tv_no_more).isShown());
        // When opened from the mall, the pay bar stays hidden; tv_no_more shows that the list has
        // ended.
        assertFalse(boxes.findViewById(R.id.layout_pay).isShown());
    }

    @Test
    public void boxOpensItsDetail() {
        tap(root(warehouse()), "全品类豪华盒");
        // boxId is passed as a string.
        assertEquals("105", started(BlindBoxDetailActivity.class).getStringExtra("boxId"));
    }

    @Test
    public void fiveDrawsCostFiveBoxesAndOrderFive() {
        // Besides the goods extras, box_price and boxId are given; the five-draw label is built
        // from box_price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlindBoxWarehouseActivity.class)
                .putExtra("sku_id", "1001").putExtra("name", "蓝牙耳机").putExtra("price", "199.0")
                .putExtra("box_price", "19.99").putExtra("boxId", "101");
        BlindBoxWarehouseActivity boxes = Robolectric.buildActivity(BlindBoxWarehouseActivity.class, intent).setup().get();
        TextView five = boxes.findViewById(R.id.blind_box_detail_bottom_right_tv);
        // Five times 19.99 gives 99.95.
        assertEquals("五连绝世 ¥99.95", five.getText().toString());
        // the button opens the payment dialog once the balance is in
        await("the payment dialog", () -> {
            // Clicking on every poll retries until the balance is in and a click opens the dialog.
            Host.click(five);
            return !ShadowDialog.getShownDialogs().isEmpty();
        });
        // The first shown dialog is taken as the payment dialog.
        Dialog payment = ShadowDialog.getShownDialogs().get(0);
        Host.click(payment.findViewById(com.valsanor.common.base.R.id.btn_submit));
        // A one-element array lets the lambda keep the Intent it finds.
        Intent[] fail = {null};
        // getNextStartedActivity takes started intents one at a time, so each poll checks the next
        // one.
        await("the unpaid payment's screen", () -> (fail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PayFailActivity.class.getName(), fail[0].getComponent().getClassName());
        assertTrue(fail[0].getBooleanExtra("isFive", false));
        // One submit of the five-draw payment yields five order ids.
        assertEquals(5, fail[0].getStringArrayListExtra("orders").size());
    }
}

/*
 * Walks 参与记录 from empty to joined. With no code, the screen shows its empty message, and its 去抽奖
 * button sends MainActivity to the draw tab and finishes both screens. After one code is earned,
 * the period is listed with its draw-hour badge and opens the waiting-period screen for that
 * qishu.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.drawScreen;
import static com.miroren.module.lottery.Screens.earnCode;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.goodsPage;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.started;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.utils.RandomTools;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.BackendRule;

/** 参与记录 (ParticipationRecordMainActivity), opened from the draw screen. */
@RunWith(RobolectricTestRunner.class)
public class ParticipationRecordTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void emptyUntilACodeIsEarnedThenThePendingPeriodOpensItsCodes() {
        ActivityMainLottery draw = drawScreen();
        tap(root(draw), "参与记录 >");
        ParticipationRecordMainActivity record = follow(ParticipationRecordMainActivity.class);
        // The record is empty only while the shared backend holds no code, so this part runs
        // before any earnCode.
        await("no record yet", () -> find(root(record), "还没有参与记录") != null);
        tap(root(record), "去抽奖");
        Intent main = started(MainActivity.class);
        // The action extra asks MainActivity to switch to the draw tab.
        assertEquals("event_tab_change_luck_draw", main.getStringExtra("action"));
        assertTrue(record.isFinishing() && draw.isFinishing());

        // A fresh draw screen is needed, since the first one finished.
        ActivityMainLottery again = drawScreen();
        LotteryGoodsInfoMainActivity page = goodsPage(again, 0);
        earnCode(page);
        String title = ((TextView) page.findViewById(R.id.txt_goods_name)).getText().toString();
        String period = title.replaceAll(".*第(\\d+)期.*", "$1");
        tap(root(again), "参与记录 >");
        ParticipationRecordMainActivity joined = follow(ParticipationRecordMainActivity.class);
        await("the joined period", () -> find(root(joined), period + "期") != null);
        List<String> shown = texts(root(joined));
        // The badge follows the current hour: when timeIn20To10 is true the next draw is at 10点,
        // otherwise at 20点.
        assertTrue(shown.toString(), shown.contains(RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10点开奖" : "20点开奖"));
        tap(root(joined), period + "期");
        // Tapping a period not yet drawn starts the waiting screen, not the drawn-period detail,
        // with the same qishu.
        assertEquals(period, started(ParticipationWaitNumberMainActivity.class).getStringExtra("qishu"));
    }
}

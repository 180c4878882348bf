/*
 * Earns one code on the first goods and four on the second. It then opens the undrawn period from
 * 参与记录 by its draw-hour badge and checks that each goods lists its codes, along with the draw day
 * and time.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.drawScreen;
import static com.miroren.module.lottery.Screens.earnCode;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.goodsPage;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertTrue;

import com.miroren.module.lottery.utils.RandomTools;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.BackendRule;

/** The open period's detail (ParticipationWaitNumberMainActivity), opened from 参与记录. */
@RunWith(RobolectricTestRunner.class)
public class ParticipationWaitTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void showsEachGoodsWithItsCodesBeforeTheDrawOneOrThreeALine() {
        ActivityMainLottery draw = drawScreen();
        String one = earnCode(goodsPage(draw, 0));
        LotteryGoodsInfoMainActivity page = goodsPage(draw, 1);
        // Four codes on one goods make the list wrap after three.
        String[] four = {earnCode(page), earnCode(page), earnCode(page), earnCode(page)};
        tap(root(draw), "参与记录 >");
        ParticipationRecordMainActivity record = follow(ParticipationRecordMainActivity.class);
        // The hour is read once, so the badge, the day word and the time all come from the same
        // value.
        int hour = RandomTools.getNowHour();
        String badge = RandomTools.timeIn20To10(hour) ? "10点开奖" : "20点开奖";
        await("the open period", () -> find(root(record), badge) != null);
        tap(root(record), badge);
        ParticipationWaitNumberMainActivity wait = follow(ParticipationWaitNumberMainActivity.class);
        await("my goods", () -> find(root(wait), "口红礼盒") != null);
        List<String> shown = texts(root(wait));
        // A lone code stands by itself; four read "a，b，c", then a line break, then "d", three to a
        // line joined by "，".
        assertTrue(shown.toString(), shown.containsAll(List.of("蓝牙耳机", one, four[0] + "，" + four[1] + "，" + four[2] + "\n" + four[3])));
        assertTrue(shown.contains(RandomTools.getDayInWord(hour)) && shown.contains(RandomTools.timeIn20To10(hour) ? "10:00" : "20:00"));
    }
}

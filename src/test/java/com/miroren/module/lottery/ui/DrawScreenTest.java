/*
 * Opens the draw screen the way a user does, through the Mine tab's lottery entry in MainActivity,
 * and checks it against the backend's seeded draw. It checks the draw code, the winner list, which
 * digits of a winner's code are coloured, and the screens its links start. drawScreen waits until
 * the seven code cells read as seven digits and a "试试手气" row is shown, so each test starts on a
 * loaded screen. Started screens are read from the Intent queue through Screens.started and
 * Screens.follow.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.cells;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.started;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.miroren.module.lottery.R;
import com.valsanor.common.activity.RuleDescriptionActivity;
import com.valsanor.module.main.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.BackendRule;
import stub.host.Host;

/** The draw screen (开奖: FragmentMainLottery in ActivityMainLottery), opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class DrawScreenTest {

    /**
     * Set up once for the class rather than around each test.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Mine → 开奖, until the latest draw is in. */
    private static ActivityMainLottery drawScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab's content is built after the click, so the entry is awaited until it exists
        // and is shown.
        main.findViewById(R.id.rb_user).performClick();
        await("the Mine tab", () -> main.findViewById(R.id.tv_lottery) != null && main.findViewById(R.id.tv_lottery).isShown());
        Host.click(main.findViewById(R.id.tv_lottery));
        ActivityMainLottery draw = follow(ActivityMainLottery.class);
        // cells joins the text of every cell, so this holds only once the cells together read
        // exactly seven digits.
        await("the latest draw", () -> cells(root(draw)).matches("\\d{7}") && find(root(draw), "试试手气") != null);
        return draw;
    }

    @Test
    public void mineOpensTheLatestDrawWithItsWinnersAndRecommendations() {
        ActivityMainLottery draw = drawScreen();
        List<String> shown = texts(root(draw));
        assertTrue(shown.contains("开奖"));
        // The seeded draw's code.
        assertEquals("5820731", cells(root(draw)));
        assertTrue(((TextView) draw.findViewById(R.id.txt_date_number)).getText().toString().matches("\\d{7}期开奖码"));
        // The header counts the winners of this period.
        assertTrue(shown.contains("中奖名单（本期中奖4人）"));
        // the seed draw's four winners, and the recommended goods under 精彩推荐
        assertEquals(4, shown.stream().filter("试试手气"::equals).count());
        assertTrue(shown.containsAll(List.of("蓝牙耳机", "口红礼盒", "保温杯", "毛绒公仔", "精彩推荐", "平板电脑")));
    }

    @Test
    public void winnerCodeDigitsMatchingTheDrawAreRed() {
        ActivityMainLottery draw = drawScreen();
        // winner 5821731 against the draw 5820731: all digits but the fourth match
        Spanned winner = (Spanned) find(root(draw), "5821731").getText();
        // Exactly six coloured spans, none starting at index 3, means every digit except the
        // fourth is marked.
        ForegroundColorSpan[] red = winner.getSpans(0, winner.length(), ForegroundColorSpan.class);
        assertEquals(6, red.length);
        for (ForegroundColorSpan span : red) {
            assertTrue(winner.getSpanStart(span) != 3);
        }
    }

    @Test
    public void tryYourLuckOpensThatGoods() {
        ActivityMainLottery draw = drawScreen();
        // Taps the first "试试手气" row, which must open skuid 1001.
        tap(root(draw), "试试手气");
        assertEquals("1001", started(LotteryGoodsInfoMainActivity.class).getStringExtra("skuid"));
    }

    @Test
    public void entriesOpenTheRecordThePastCodesAndTheRules() {
        ActivityMainLottery draw = drawScreen();
        // Screens.started checks only the next queued Intent, so each tap is checked before the
        // next tap is made.
        tap(root(draw), "参与记录 >");
        started(ParticipationRecordMainActivity.class);
        tap(root(draw), "往期开奖码");
        started(PreviousAwardsMainActivity.class);
        tap(root(draw), "开奖规则");
        // The rules screen is built from its Intent and must show its title and the common rule
        // text.
        RuleDescriptionActivity rules = follow(RuleDescriptionActivity.class);
        List<String> shown = texts(root(rules));
        assertTrue(shown.contains("规则说明"));
        assertTrue(shown.contains(rules.getString(com.valsanor.common.base.R.string.common_rule_description)));
    }
}

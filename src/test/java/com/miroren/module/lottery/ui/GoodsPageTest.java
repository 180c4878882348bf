/*
 * Drives the free-draw goods page through Robolectric against a stub backend shared by the whole
 * class. Most tests reach the page from the draw screen through the Screens helpers; some build it
 * directly from an Intent carrying a skuid. The tests cover what the page shows, how it survives a
 * new Intent or recreation, how codes are earned up to the cap of six, and the leave and
 * recommendation dialogs. They also check the plain RandomTools rules behind the draw time and the
 * participant count. Tests that swap the RxJava io scheduler restore it in a finally block, since
 * that handler is global.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.codes;
import static com.miroren.module.lottery.Screens.dialog;
import static com.miroren.module.lottery.Screens.drawScreen;
import static com.miroren.module.lottery.Screens.earnCode;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.goodsPage;
import static com.miroren.module.lottery.Screens.loaded;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.started;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.ui.dialog.LotteryBackFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryGetLotteryCodeFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryIncreaseCodeFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryRecommendFragmentDialog;
import com.miroren.module.lottery.utils.RandomTools;
import com.valsanor.common.activity.AllRuleActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.backend.BackendRule;
import stub.host.Host;

/** The free-draw goods page (LotteryGoodsInfoMainActivity), opened from the draw screen; each test its own goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageTest {

    /**
     * As a class rule the backend is set up once around all tests, so any state it keeps carries
     * from test to test; the distinct goods indexes and skuids below keep one test's codes away
     * from another's.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Reads the title line, which holds both the period and the goods name, e.g. "免费抢购  第1234567期
     * 蓝牙耳机" as matched below.
     */
    private static String title(LotteryGoodsInfoMainActivity page) {
        return ((TextView) page.findViewById(R.id.txt_goods_name)).getText().toString();
    }

    /** The goods page as a goods link opens it, with the skuid in its Intent. */
    private static ActivityController<LotteryGoodsInfoMainActivity> open(String skuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryGoodsInfoMainActivity.class).putExtra("skuid", skuid);
        // setup() runs create, start and resume, so the page has already asked for its data when
        // this returns.
        return Robolectric.buildActivity(LotteryGoodsInfoMainActivity.class, intent).setup();
    }

    /** Earns codes, 免费获取 then 再获取 in each new code's dialog, until the page holds six. */
    private static void fillUp(LotteryGoodsInfoMainActivity page) {
        // The first code comes from earnCode; each later one comes from the im_btn button of the
        // dialog that the previous code opened.
        earnCode(page);
        // Five rounds, held going from 2 to 6, so the page ends holding six codes.
        for (int held = 2; held <= 6; held++) {
            // A copy the lambda can capture, since the loop variable changes.
            int now = held;
            Host.click(dialog(page, LotteryGetLotteryCodeFragmentDialog.class).requireView().findViewById(R.id.im_btn));
            // Waiting for the dialog as well as the count makes the next round click the new
            // code's dialog, not a closed or missing one.
            await(now + " codes", () -> codes(page).size() == now && dialog(page, LotteryGetLotteryCodeFragmentDialog.class) != null);
        }
    }

    @Test
    public void showsTheGoodsWithTheOpenPeriodAndSixEmptySlots() {
        LotteryGoodsInfoMainActivity page = goodsPage(drawScreen(), 0);
        // The period must be exactly seven digits, with two spaces on each side.
        await("the title with its period", () -> title(page).matches("免费抢购  第\\d{7}期  蓝牙耳机"));
        List<String> shown = texts(root(page));
        assertTrue(shown.contains("￥199"));
        // The count is written in thousands with two decimals, like "累计3.45千人参与抽奖"; on failure the
        // message prints every text shown.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("累计3\\.\\d\\d千人参与抽奖")));
        // Each of the six code slots reads 待获取 while empty.
        assertEquals(6, shown.stream().filter("待获取"::equals).count());
        assertTrue(shown.contains("免费获取抽奖码"));
    }

    @Test
    public void titleShowsThePeriodWhenTheGoodsAnswerFirst() {
        // Opened before the scheduler swap, so the draw screen loads as usual.
        ActivityMainLottery draw = drawScreen();
        // one request at a time, in the order the page asks: the goods answer before the period
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        try {
            LotteryGoodsInfoMainActivity page = goodsPage(draw, 0);
            await("the title with its period", () -> title(page).matches("免费抢购  第\\d{7}期  蓝牙耳机"));
        } finally {
            // Clearing the handler returns io to its default for later tests in the same JVM.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void aNewIntentShowsItsOwnGoods() {
        ActivityController<LotteryGoodsInfoMainActivity> opened = open("1002");
        await("the first goods", () -> title(opened.get()).endsWith("智能手环"));
        // Copying the current Intent changes only skuid; newIntent delivers it to the same
        // instance, so the title must switch to the new goods.
        opened.newIntent(new Intent(opened.get().getIntent()).putExtra("skuid", "1004"));
        await("the new goods", () -> title(opened.get()).endsWith("机械键盘"));
    }

    @Test
    public void theLeavePromptOutlivesARecreatedPage() {
        ActivityController<LotteryGoodsInfoMainActivity> opened = open("2001");
        // The back press shows the leave prompt instead of closing the page.
        Host.click(loaded(opened.get()).findViewById(R.id.layout_back));
        assertNotNull(dialog(opened.get(), LotteryBackFragmentDialog.class));
        // recreate destroys and rebuilds the activity, so the prompt is looked up again on the new
        // instance through opened.get().
        opened.recreate();
        await("the prompt again", () -> dialog(opened.get(), LotteryBackFragmentDialog.class) != null);
    }

    @Test
    public void theMoreCodesPromptOutlivesARecreatedPage() {
        ActivityController<LotteryGoodsInfoMainActivity> opened = open("2006");
        earnCode(loaded(opened.get()));
        // Closing the new-code dialog, instead of asking for another code, opens the more-codes
        // prompt.
        Host.click(dialog(opened.get(), LotteryGetLotteryCodeFragmentDialog.class).requireView().findViewById(R.id.im_close));
        assertNotNull(dialog(opened.get(), LotteryIncreaseCodeFragmentDialog.class));
        opened.recreate();
        await("the prompt again", () -> dialog(opened.get(), LotteryIncreaseCodeFragmentDialog.class) != null);
        Host.click(dialog(opened.get(), LotteryIncreaseCodeFragmentDialog.class).requireView().findViewById(R.id.im_close));
        // Closing takes effect at once, so no wait is needed.
        assertNull(dialog(opened.get(), LotteryIncreaseCodeFragmentDialog.class));
    }

    @Test
    public void aWatchedVideoEarnsACodeTheBackendKeeps() {
        ActivityMainLottery draw = drawScreen();
        LotteryGoodsInfoMainActivity page = goodsPage(draw, 1);
        // earnCode returns the code the page was given.
        String code = earnCode(page);
        List<String> said = texts(dialog(page, LotteryGetLotteryCodeFragmentDialog.class).requireView());
        assertTrue(said.toString(), said.contains("恭喜获得抽奖码") && said.contains(code) && said.contains("再获取一个抽奖码"));
        // A second goodsPage call for the same goods must list exactly this one code.
        assertEquals(List.of(code), codes(goodsPage(draw, 1)));
    }

    @Test
    public void sixCodesAtMost() {
        LotteryGoodsInfoMainActivity page = goodsPage(drawScreen(), 2);
        // Six is the cap: the last dialog switches to its collected text and hides im_btn, and the
        // page hides its bottom bar.
        fillUp(page);
        LotteryGetLotteryCodeFragmentDialog last = dialog(page, LotteryGetLotteryCodeFragmentDialog.class);
        List<String> said = texts(last.requireView());
        assertTrue(said.toString(), said.contains("抽奖码已集齐，等待开奖") && said.contains("中奖率超过68%用户"));
        assertFalse(last.requireView().findViewById(R.id.im_btn).isShown());
        assertFalse(page.findViewById(R.id.layout_bottom_1).isShown());
        assertTrue(texts(root(page)).contains("等待开奖，看看别的"));
    }

    @Test
    public void leavingOffersAnotherCodeOnceThenLeaves() {
        LotteryGoodsInfoMainActivity page = goodsPage(drawScreen(), 3);
        // The first back press only prompts, so the page is not finishing.
        Host.click(page.findViewById(R.id.layout_back));
        LotteryBackFragmentDialog prompt = dialog(page, LotteryBackFragmentDialog.class);
        assertNotNull("the leave prompt", prompt);
        assertFalse(page.isFinishing());
        // Taking the prompt's offer earns a code; the second back press then finishes the page
        // without prompting again.
        tap(prompt.requireView(), "继续获取抽奖码");
        await("a code", () -> codes(page).size() == 1);
        Host.click(page.findViewById(R.id.layout_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFullGoodsRecommendsTodaysGoods() {
        ActivityMainLottery draw = drawScreen();
        // Opens the goods by tapping its name rather than by index.
        tap(root(draw), "平板电脑");
        LotteryGoodsInfoMainActivity page = loaded(follow(LotteryGoodsInfoMainActivity.class));
        fillUp(page);
        Host.click(page.findViewById(R.id.im_to_wait));
        await("today's recommendation", () -> dialog(page, LotteryRecommendFragmentDialog.class) != null);
        LotteryRecommendFragmentDialog today = dialog(page, LotteryRecommendFragmentDialog.class);
        // The names the recommendation may show, each with the skuid its free-draw button must
        // start.
        Map<String, String> recommended = Map.of("蓝牙耳机", "1001", "平板电脑", "1006", "口红礼盒", "3001", "保温杯", "4001");
        String name = ((TextView) today.requireView().findViewById(R.id.txt_goods_name)).getText().toString();
        assertTrue(name, recommended.containsKey(name));
        assertTrue(texts(today.requireView()).stream().anyMatch(t -> t.matches("累计.+人参与抽奖")));
        tap(today.requireView(), "免费抽奖");
        assertEquals(recommended.get(name), started(LotteryGoodsInfoMainActivity.class).getStringExtra("skuid"));
        // The full page finishes as the recommended one starts.
        assertTrue(page.isFinishing());
    }

    @Test
    public void nextDrawTimeAndParticipantCountRules() {
        // timeIn20To10 true gives 10:00 and false gives 20:00, prefixed by 今天 or 明天. Hour 9 gives
        // 今天10:00, hour 10 gives 今天20:00 and hour 20 gives 明天10:00, so 10 and 20 are the switch
        // points.
        IntFunction<String> nextDraw = hour -> RandomTools.getDayInWord(hour) + (RandomTools.timeIn20To10(hour) ? "10:00" : "20:00");
        assertEquals(List.of("今天10:00", "今天10:00", "今天20:00", "今天20:00", "明天10:00", "明天10:00"),
                IntStream.of(0, 9, 10, 19, 20, 23).mapToObj(nextDraw).collect(Collectors.toList()));
        // formatNumber leaves 1000 as it is, writes 1500 as 1.50千 and 8880 as 8.88千, and writes
        // 123456 as 12.35万, keeping two decimals with 12.3456 rounded up.
        assertEquals(List.of("1000", "1.50千", "8.88千", "12.35万"),
                LongStream.of(1000, 1500, 8880, 123456).mapToObj(RandomTools::formatNumber).collect(Collectors.toList()));
    }

    @Test
    public void strategyOpensTheActivityRules() {
        LotteryGoodsInfoMainActivity page = goodsPage(drawScreen(), 0);
        tap(root(page), "抽奖攻略");
        // follow returns the activity that the tap started.
        AllRuleActivity rules = follow(AllRuleActivity.class);
        List<String> shown = texts(root(rules));
        assertTrue(shown.contains("活动规则"));
        // The rules screen shows the common full-rule text from the shared base resources.
        assertTrue(shown.contains(rules.getString(com.valsanor.common.base.R.string.common_rule_all)));
    }
}

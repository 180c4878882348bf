/*
 * Checks the detail screen of a drawn period. One test earns a code, moves the stub backend's
 * clock past the draw, and follows 参与记录 to that period. It checks the draw code, the red marking
 * of the user's code digit by digit, and the winners list with its 查看更多 expansion. The other test
 * holds the io scheduler on a blocked single thread, so the draw answers only after the screen has
 * stopped, and checks that the screen still completes once resumed.
 */
package com.miroren.module.lottery.ui;

import static com.miroren.module.lottery.Screens.await;
import static com.miroren.module.lottery.Screens.cells;
import static com.miroren.module.lottery.Screens.codes;
import static com.miroren.module.lottery.Screens.drawScreen;
import static com.miroren.module.lottery.Screens.earnCode;
import static com.miroren.module.lottery.Screens.find;
import static com.miroren.module.lottery.Screens.follow;
import static com.miroren.module.lottery.Screens.goodsPage;
import static com.miroren.module.lottery.Screens.root;
import static com.miroren.module.lottery.Screens.tap;
import static com.miroren.module.lottery.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.miroren.module.lottery.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.backend.BackendRule;
import stub.host.Host;

/** A drawn period's detail (ParticipationNumberInfoMainActivity), opened from 参与记录 after the draw. */
@RunWith(RobolectricTestRunner.class)
public class ParticipationNumberInfoTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void drawnPeriodShowsItsCodeMyRedDigitsAndTheWinners() {
        ActivityMainLottery draw = drawScreen();
        LotteryGoodsInfoMainActivity page = goodsPage(draw, 0);
        String mine = earnCode(page);
        // Keeps only the digits between 第 and 期; a title "免费抢购  第1234567期  蓝牙耳机" gives "1234567".
        String period = ((TextView) page.findViewById(R.id.txt_goods_name)).getText().toString().replaceAll(".*第(\\d+)期.*", "$1");
        // 14 hours is the longest gap between draws, from 20:00 to the next 10:00; the extra
        // minute puts the clock strictly past it.
        backend.server().advanceClock(14 * 3600_000L + 60_000L); // past the period's draw (10:00 or 20:00)
        // the goods page, still open, shows the new period's six empty slots once it reloads
        Host.click(page.findViewById(R.id.v_btn_to_join));
        await("the new period's empty slots", () -> codes(page).isEmpty());
        tap(root(draw), "参与记录 >");
        ParticipationRecordMainActivity record = follow(ParticipationRecordMainActivity.class);
        await("the drawn period", () -> find(root(record), period + "期") != null);
        tap(root(record), period + "期");
        ParticipationNumberInfoMainActivity info = follow(ParticipationNumberInfoMainActivity.class);
        // Waits until the cells hold a seven-digit draw code and the user's code is listed.
        await("the draw", () -> cells(root(info)).matches("\\d{7}") && find(root(info), mine) != null);

        String code = cells(root(info));
        List<String> shown = texts(root(info));
        assertTrue(shown.toString(), shown.containsAll(List.of(period + "期开奖码", "蓝牙耳机", "中奖名单（本期中奖11人）")));
        // The user's code is read as a Spanned so its per-digit colour spans can be inspected.
        Spanned mineShown = (Spanned) find(root(info), mine).getText();
        int same = 0;
        for (int i = 0; i < 7; i++) {
            // Digit i is red exactly when it matches the draw code at i: for draw 1234567 and code
            // 1294567, every digit but index 2 is red.
            boolean red = mineShown.getSpans(i, i + 1, ForegroundColorSpan.class).length > 0;
            assertEquals("digit " + i, code.charAt(i) == mine.charAt(i), red);
        }
        // the winners show two at first, all eleven after 查看更多
        assertEquals(2, shown.stream().filter("试试手气"::equals).count());
        tap(root(info), "查看更多");
        // Eleven matches the winner count in the header.
        await("all winners", () -> texts(root(info)).stream().filter("试试手气"::equals).count() == 11);
    }

    @Test
    public void aDrawArrivingWhileTheScreenIsAwayShowsOnReturn() {
        // The draw screen's period line ends in 期开奖码; stripping that suffix leaves the bare
        // period, which is passed as qishu.
        String period = ((TextView) drawScreen().findViewById(R.id.txt_date_number)).getText().toString().replace("期开奖码", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticipationNumberInfoMainActivity.class).putExtra("qishu", period);
        // The executor's only thread is taken by a task waiting on the latch, so every io task
        // queued behind it waits too.
        ExecutorService io = Executors.newSingleThreadExecutor();
        CountDownLatch away = new CountDownLatch(1);
        io.execute(() -> {
            try {
                away.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // From here, all io work the screen starts is queued behind that block.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            ActivityController<ParticipationNumberInfoMainActivity> info = Robolectric.buildActivity(ParticipationNumberInfoMainActivity.class, intent).setup();
            info.pause().saveInstanceState(new Bundle()).stop(); // the user leaves before the draw answers
            // Releasing the latch lets the held requests run while the screen is stopped.
            away.countDown();
            TextView winners = info.get().findViewById(R.id.tv_thi_time_winner);
            // The winners header fills in even though the screen is in the background.
            await("the draw, while away", () -> winners.getText().toString().startsWith("中奖名单（"));
            info.restart().resume();
            await("the recommendations", () -> find(root(info.get()), "相似推荐") != null);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            // shutdown ends the executor's thread once the queue is done.
            io.shutdown();
        }
    }
}

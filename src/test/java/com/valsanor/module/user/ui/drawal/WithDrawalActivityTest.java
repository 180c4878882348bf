/*
 * Tests withdrawal to Alipay from Settings against the stubbed backend: binding an account, the
 * amounts offered, refusals, a successful withdrawal and the earnings detail. The helpers build
 * state by calling the backend directly. earn() claims the red packet and signs in once per
 * advanced day, bound() binds an account before the screen opens, and balance() reads the
 * backend's figure for the checks. The screen is then driven through taps and toasts, and results
 * are checked both on screen and in the backend.
 */
package com.valsanor.module.user.ui.drawal;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.dialogWith;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.row;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;
import com.valsanor.module.user.ui.settings.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.backend.BackendRule;
import stub.host.Host;

/** Withdrawal to Alipay (from Settings): binding, the amounts, refusals, success, and the earnings detail. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawalActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    /**
     * Parsed as BigDecimal so amounts compare exactly; BigDecimal.equals also compares scale, so
     * "88.80" and "88.8" differ.
     */
    private static BigDecimal balance() {
        return new BigDecimal(call("/personalCenter/getAvailableMoney").getAsString());
    }

    /** Opens the new-user red packet (88.8), then signs in day after day (0.88 each) up to the amount. */
    private static void earn(int amount) {
        call("/user/getRedPacket");
        // For earn(100): 88.8 after the packet, then 12 sign-ins reach only 99.36 and the 13th
        // reaches 100.24; the clock moves a day before each sign-in so each falls on a new day.
        while (balance().compareTo(BigDecimal.valueOf(amount)) < 0) {
            backend.server().advanceClock(24 * 3600 * 1000L);
            call("/user/signIn");
        }
    }

    /** Settings, then 提现. */
    private static WithDrawalActivity withdrawal() {
        open(SettingsActivity.class).findViewById(R.id.tv_withdrawal).performClick();
        return follow(WithDrawalActivity.class);
    }

    /** The withdrawal screen of a user with Alipay bound, once it shows so. */
    private static WithDrawalActivity bound() {
        call("/user/bindAlipay", "alipayAccount", "user@example.com", "realName", "张三");
        WithDrawalActivity screen = withdrawal();
        // The binding loads asynchronously; the button reading "修改" is the sign the screen knows
        // the account.
        Host.until(() -> "修改".equals(text(screen, R.id.qrb_into)), 5000);
        return screen;
    }

    @Test
    public void unboundIsAskedToBindThenBindsAlipay() {
        WithDrawalActivity screen = withdrawal();
        // Lets the screen's startup loading settle before the taps.
        Host.settle(300);
        Host.click(screen.findViewById(R.id.btn_cash_one));
        Host.click(screen.findViewById(R.id.btn_submit));
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());

        Host.click(screen.findViewById(R.id.ll_qrb));
        Dialog zfb = dialogWith(R.id.qrb_binding);
        ((EditText) zfb.findViewById(R.id.et_zfb_number)).setText("user@example.com");
        // The bind button stays disabled while the name is still empty.
        assertFalse(zfb.findViewById(R.id.qrb_binding).isEnabled());
        ((EditText) zfb.findViewById(R.id.et_zfb_name)).setText("张三");
        zfb.findViewById(R.id.qrb_binding).performClick();
        assertTrue(Host.until(() -> "修改".equals(text(screen, R.id.qrb_into)), 5000));
        assertEquals("user@example.com", call("/user/getUserInfo").getAsJsonObject().get("alipayAccount").getAsString());
    }

    @Test
    public void withoutEnoughBalanceTheFailureDialogShows() {
        call("/user/getRedPacket");
        WithDrawalActivity screen = bound();
        Host.click(screen.findViewById(R.id.btn_cash_one));
        Host.click(screen.findViewById(R.id.btn_submit));
        assertTrue(Host.until(() -> dialogWith(R.id.btn_draw) != null, 5000));
        // The refused withdrawal leaves the red packet's 88.80 untouched; the scale matters, as
        // noted at balance().
        assertEquals(new BigDecimal("88.80"), balance());
    }

    @Test
    public void withdrawalTakesTheChosenAmountFromTheBalance() {
        earn(100);
        BigDecimal before = balance();
        WithDrawalActivity screen = bound();
        // The screen shows the balance as a float string, e.g. 100.24 as "100.24", so the wait
        // compares that form.
        assertTrue(Host.until(() -> text(screen, R.id.tv_cash).equals(before.floatValue() + ""), 5000));
        Host.click(screen.findViewById(R.id.btn_cash_one));
        Host.click(screen.findViewById(R.id.btn_submit));
        assertTrue(Host.until(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before.subtract(new BigDecimal("100")), balance());
        // no longer a new user: the new-user amount gives way to the other
        assertEquals("200元", text(withdrawal(), R.id.btn_cash_two));
    }

    @Test
    public void amountsOfferedAndNoAmountRefused() {
        WithDrawalActivity screen = bound();
        assertEquals("100元", text(screen, R.id.btn_cash_one));
        assertEquals("150元", text(screen, R.id.btn_cash_two));
        Host.click(screen.findViewById(R.id.btn_submit));
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earningsDetailListsRedPacketAndSignIns() {
        call("/user/getRedPacket");
        backend.server().advanceClock(24 * 3600 * 1000L);
        call("/user/signIn");
        WithDrawalActivity screen = withdrawal();
        Host.click(screen.findViewById(R.id.common_tv_right));
        WithDrawalDetailActivity detail = follow(WithDrawalDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // Rows run newest first, so the sign-in is row 0 and the red packet row 1; the total 88.8
        // plus 0.88 gives 89.68.
        assertTrue(Host.until(() -> row(list, R.id.tv_money, "+0.88元") != null, 5000));
        assertEquals("签到红包", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("领取红包", text(list.getChildAt(1), R.id.tv_type));
        assertEquals("+88.8元", text(list.getChildAt(1), R.id.tv_money));
        assertEquals("89.68", text(detail, R.id.tv_cash));
    }
}

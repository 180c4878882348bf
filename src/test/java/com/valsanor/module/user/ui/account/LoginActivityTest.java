/*
 * Runs WeChat login as a user would. The main screen opens the Mine tab and taps 立即登录. The
 * LoginActivity it starts sends the request and finishes. The WXEntryActivity started with
 * WeChat's answer is then run, and the main screen is brought back to the front. Both tests clear
 * stored user data first, and the granted test checks both the Mine tab label and the user record
 * the backend bound to the WeChat account.
 */
package com.valsanor.module.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.backend.AppCalls.call;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.MainActivity;
import com.valsanor.module.main.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import stub.backend.BackendRule;
import stub.host.Host;
import stub.host.WeChatUser;

/** WeChat login from the Mine tab: 立即登录, the login button, WeChat's answer, back on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * These fields are set by login() and read by each test afterwards. The main screen is kept as
     * a controller so backOnMineTab can restart it.
     */
    private ActivityController<MainActivity> main;
    private TextView mine;
    private WXEntryActivity answer;

    @Before
    public void loggedOut() {
        // SharedPrefHelper outlives each test's Application
        SharedPrefHelper.getInstance().delUserInfo();
        // Clearing the WeChat info as well means the null check in the refusal test reflects only
        // that test.
        SharedPrefHelper.getInstance().delWxUserInfo();
    }

    @After
    public void grant() {
        // Sets back the refusal that refusedLoginOnlyCloses turns on, so later tests get a granted
        // login even if that test fails midway.
        WeChatUser.refuses(false);
    }

    /** Mine tab -> 立即登录 -> LoginActivity's button -> WeChat answers WXEntryActivity -> back on the Mine tab. */
    private void login() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.click(main.get().findViewById(R.id.rb_user));
        // The login prompt is looked up through a wait, because it only exists once the Mine tab's
        // content has been put on screen.
        assertTrue(Host.until(() -> main.get().findViewById(R.id.tv_go_login) != null, 3000));
        mine = main.get().findViewById(R.id.tv_go_login);
        assertEquals("立即登录", mine.getText().toString());
        Host.click(mine);
        Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused and stopped, as the system would do while LoginActivity covers
        // it. backOnMineTab later restarts it.
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Host.click(login.findViewById(R.id.btn_login));
        assertTrue(login.isFinishing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // WeChat's answer shows up as an activity started on the application. peek waits for it
        // without taking it, then get takes it off the queue to build WXEntryActivity.
        assertTrue(Host.until(() -> app.peekNextStartedActivity() != null, 5000));
        answer = Robolectric.buildActivity(WXEntryActivity.class, app.getNextStartedActivity()).setup().get();
    }

    private void backOnMineTab() {
        // restart and then resume replays the main screen's return to the front, so whatever it
        // does on coming back runs before the label is read.
        main.restart().resume();
    }

    @Test
    public void grantedLoginShowsTheWeChatNicknameAndBindsIt() {
        login();
        assertTrue(Host.until(answer::isFinishing, 5000));
        backOnMineTab();
        WXUserInfo wx = SharedPrefHelper.getInstance().getWxUserInfo();
        // The label checked is the same view the login started from. The backend record must then
        // hold the openid under "wechat" and the head image under "wechatTouxiang".
        assertTrue(Host.until(() -> mine.getText().toString().equals(wx.getNickname()), 5000));
        JsonObject user = call("/user/getUserInfo").getAsJsonObject();
        assertEquals(wx.getOpenid(), user.get("wechat").getAsString());
        assertEquals(wx.getNickname(), user.get("nickname").getAsString());
        assertEquals(wx.getHeadimgurl(), user.get("wechatTouxiang").getAsString());
    }

    @Test
    public void refusedLoginOnlyCloses() {
        WeChatUser.refuses(true);
        login();
        // On a refusal the answer screen must already be finishing right after setup, with no
        // wait. No WeChat info may be stored, and the label must still read 立即登录.
        assertTrue(answer.isFinishing());
        backOnMineTab();
        assertNull(SharedPrefHelper.getInstance().getWxUserInfo());
        assertEquals("立即登录", mine.getText().toString());
    }
}

package com.valsanor.module.user.ui.settings;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.user.UserSteps.follow;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;
import com.valsanor.module.user.ui.about.AboutActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** Settings (from the Mine tab's gear): about, and unbinding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    @Test
    public void aboutShowsTheAppVersion() {
        open(SettingsActivity.class).findViewById(R.id.tv_about).performClick();
        assertEquals("六六锦鲤1.0", text(follow(AboutActivity.class), R.id.tv_version));
    }

    @Test
    public void unbindWechatDetachesItFromTheAccount() {
        call("/user/bindWechat", "wechatAccount", "wx-openid-1", "nickname", "小明", "tel", "", "touxiang", "");
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.tv_unbind_wechat).performClick();
        assertTrue(Host.until(settings::isFinishing, 5000));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // JsonObject.get gives null for a missing member, so this passes only when the reply keeps
        // the wechat key with a JSON null value.
        assertTrue(call("/user/getUserInfo").getAsJsonObject().get("wechat").isJsonNull());
    }
}

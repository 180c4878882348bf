/*
 * Submits feedback from the advice screen. An empty form gets a toast and no dialog. A filled form
 * is sent, a dialog holding ll_root is shown, and the content and phone fields are cleared.
 */
package com.valsanor.module.user.ui.advice;

import static com.valsanor.module.user.UserSteps.dialogWith;
import static com.valsanor.module.user.UserSteps.open;
import static com.valsanor.module.user.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valsanor.module.user.R;
import com.valsanor.module.user.UserSteps;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** Feedback (from the Mine tab): refused when empty, sent and the form cleared when filled. */
@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    /**
     * As a class rule, one backend instance serves both tests.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Each test runs as a new user, made by the rule's fresh device id and empty user id.
     */
    @Rule
    public final ExternalResource user = UserSteps.freshUser();

    @Test
    public void emptyFeedbackIsRefused() {
        AdviceActivity advice = open(AdviceActivity.class);
        Host.click(advice.findViewById(R.id.btn_submit));
        assertEquals("请填写你的反馈意见内容", ShadowToast.getTextOfLatestToast());
        // settle(300) gives the refused submit time to show a dialog if it were going to. None
        // holding ll_root may be showing afterwards.
        Host.settle(300);
        assertNull(dialogWith(R.id.ll_root));
    }

    @Test
    public void filledFeedbackIsSentAndTheFormCleared() {
        AdviceActivity advice = open(AdviceActivity.class);
        ((EditText) advice.findViewById(R.id.et_input)).setText("开箱动画太慢");
        ((EditText) advice.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) advice.findViewById(R.id.et_name)).setText("小明");
        Host.click(advice.findViewById(R.id.btn_submit));
        // The dialog holding ll_root is taken as the sign that the send succeeded. The cleared
        // fields are read only after it appears.
        assertTrue(Host.until(() -> dialogWith(R.id.ll_root) != null, 5000));
        assertEquals("", text(advice, R.id.et_input));
        assertEquals("", text(advice, R.id.et_phone));
    }
}

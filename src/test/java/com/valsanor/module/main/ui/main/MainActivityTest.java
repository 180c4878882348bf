/*
 * Starts MainActivity against the test backend and checks tab switching, which is located by each
 * tab fragment's route tag. Switching happens by clicking the radio buttons, by EventBus events
 * and by a routed action intent. The test also covers state across recreation and after the state
 * is saved, a route to another screen, and the double-back exit. The controller field is kept so
 * tests can drive the lifecycle and deliver new intents.
 */
package com.valsanor.module.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miroren.module.blindbox.home.BlindBoxHomeFragment;
import com.miroren.module.home.MainFragment;
import com.miroren.module.unboxing.ui.FragmentShoppingMallFragment;
import com.valsanor.common.utils.EventBusUtils;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.activity.SunListActivity;
import com.valsanor.module.user.ui.main.fragment.UserFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendRule;
import stub.host.Host;

/** The app's start: MainActivity with its four tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Set by start and used later for pause/stop, recreate and newIntent on the same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Builds and sets up the activity, then waits through Host.settle before returning it.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(1500);
        return controller.get();
    }

    /**
     * Fails unless a fragment with this route tag exists and is visible.
     */
    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " is shown", fragment != null && fragment.isVisible());
        return fragment;
    }

    private static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle(800);
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = start();
        // The blind-box home tab is the one shown right after start.
        assertTrue(shown(activity, "/blindbox_home/BlindBoxHomeFragment") instanceof BlindBoxHomeFragment);
        tab(activity, R.id.rb_kaijiang);
        assertTrue(shown(activity, "/lottery/FragmentMainLottery") instanceof FragmentShoppingMallFragment);
        // Switching tabs hides the previous fragment instead of leaving both visible.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("/blindbox_home/BlindBoxHomeFragment").isVisible());
        tab(activity, R.id.rb_shaidan);
        assertTrue(shown(activity, "/home/HomeFragment") instanceof MainFragment);
        tab(activity, R.id.rb_user);
        assertTrue(shown(activity, "/user/UserFragment") instanceof UserFragment);
        tab(activity, R.id.rb_main);
        shown(activity, "/blindbox_home/BlindBoxHomeFragment");
    }

    @Test
    public void tabEventsAndTheLuckDrawActionSwitchTabs() {
        MainActivity activity = start();
        // This event alone checks rb_kaijiang and shows its fragment, with no click involved.
        EventBusUtils.sendEvent("event_tab_change_kaijiang");
        Host.settle(500);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_kaijiang)).isChecked());
        shown(activity, "/lottery/FragmentMainLottery");

        // Navigating to MainActivity with the luck-draw action starts a new MainActivity intent.
        // Handing it to the existing instance via newIntent selects rb_shaidan.
        ARouter.getInstance().build("/main/MainActivity").withString("action", "event_tab_change_luck_draw").navigation(activity);
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        controller.newIntent(again);
        Host.settle(800);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shaidan)).isChecked());
        shown(activity, "/home/HomeFragment");
    }

    @Test
    public void afterRecreationOneTabShowsAtATime() {
        start();
        tab(controller.get(), R.id.rb_user);
        // The user tab is selected before recreation. After restoring, exactly one fragment may be
        // visible once another tab is chosen.
        MainActivity activity = controller.recreate().get();
        Host.settle(800);
        tab(activity, R.id.rb_kaijiang);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        shown(activity, "/lottery/FragmentMainLottery");
    }

    @Test
    public void tabEventAfterTheStateIsSavedSwitchesTabs() {
        MainActivity activity = start();
        // The event arrives while the activity is stopped. The tab must still show once it is
        // started and resumed again.
        controller.pause().stop();
        EventBusUtils.sendEvent("event_tab_change_kaijiang");
        Host.settle(300);
        controller.start().resume();
        Host.settle(500);
        shown(activity, "/lottery/FragmentMainLottery");
    }

    @Test
    public void routedPathOpensItsActivity() {
        MainActivity activity = start();
        // The path /main/OrderListActivity resolves to SunListActivity.
        ARouter.getInstance().build("/main/OrderListActivity").navigation(activity);
        assertEquals(SunListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = start();
        // The first back press only shows the exit toast. The second, sent at once, finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.main_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

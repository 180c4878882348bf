/*
 * Hosts the bottom-tab screen. A RadioGroup selects one of four fragments: changeFragment adds
 * each one to the container once, under a route-path tag, and later only shows it, while
 * hideFragment hides all the others. Tabs can also be switched from outside, by an event-bus
 * action or by an "action" extra on a new intent. Both outside paths check a radio button, so the
 * group's listener does the switch. mFragmentList records the fragments placed in the container,
 * and both outside paths read mainTab, so initView must run first. A second back press within two
 * seconds exits the app.
 */
package com.valsanor.module.main.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsanor.common.base.BaseActivity;
import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.base.BaseFragment;
import com.valsanor.common.bean.Event;
import com.valsanor.common.utils.ARouterUtils;
import com.valsanor.common.utils.MobclickAgentUtils;
import com.valsanor.common.utils.TimerTool;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.main.R;
import com.valsanor.module.user.ui.main.fragment.UserFragment;
import com.miroren.csjad.config.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * Set in initView. onNewIntent and onEventBus dereference it, so they rely on initView having
     * run first.
     */
    RadioGroup mainTab;

    /**
     * Holds every fragment this activity has added to the container or found there. hideFragment
     * hides exactly these, and the contains checks in changeFragment keep each entry unique.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * These fragments are resolved by route when the activity object is built. They are reused on
     * later tab switches unless the fragment manager already holds one under the same tag.
     */
    private BaseFragment homeFragment = ARouterUtils.getFragment("/blindbox_home/BlindBoxHomeFragment");
    private BaseFragment freeFragment = ARouterUtils.getFragment("/home/HomeFragment");
    private BaseFragment userFragment = ARouterUtils.getFragment("/user/UserFragment");
    /**
     * Fetched from the "/unbox" route, but changeFragment looks it up and tags it as
     * "/lottery/FragmentMainLottery", so that string is the key for this tab.
     */
    private BaseFragment lotteryFragment = ARouterUtils.getFragment("/unbox/FragmentMainLottery");

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with extras is considered. The "action" string may still be null, which
        // the check in OnFinish handles.
        if (intent != null && intent.getExtras() != null) {
            String action = intent.getExtras().getString("action");
            // The tab switch waits until this timer finishes instead of running inside
            // onNewIntent; OnTick does nothing.
            TimerTool timerTool = new TimerTool(300, 100);
            timerTool.setOnTimer(new TimerTool.OnTimer() {
                @Override
                public void OnTick(long millisUntilFinished) {
                }

                @Override
                public void OnFinish() {
                    // Checking rb_shaidan fires the group listener, which already calls
                    // changeFragment("/home/HomeFragment"). The explicit call then finds that
                    // fragment in mFragmentList and does not add it a second time.
                    if (!TextUtils.isEmpty(action) && "event_tab_change_luck_draw".equals(action)) {
                        ((RadioButton) mainTab.findViewById(R.id.rb_shaidan)).setChecked(true);
                        changeFragment("/home/HomeFragment");
                    }
                }
            });
            timerTool.start();

        }
    }

    @Override
    protected void initView() {

        mainTab = findViewById(R.id.rg_main);
        // Shows the first tab before the listener is attached, so the initial screen does not
        // depend on a checked-change callback.
        changeFragment("/blindbox_home/BlindBoxHomeFragment");

        // Maps each radio id to a fragment tag. Any unmatched id, such as the -1 passed when the
        // check is cleared, falls back to the first tab's tag.
        mainTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_main) {
                changeFragment("/blindbox_home/BlindBoxHomeFragment");
            } else if (checkedId == R.id.rb_kaijiang) {
                changeFragment("/lottery/FragmentMainLottery");
            } else if (checkedId == R.id.rb_shaidan) {
                changeFragment("/home/HomeFragment");
            } else if (checkedId == R.id.rb_user) {
                changeFragment("/user/UserFragment");
            } else {
                changeFragment("/blindbox_home/BlindBoxHomeFragment");
            }
        });

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();


        MobclickAgentUtils.mainHomePage(this);
    }

    /**
     * Hides every tracked fragment in a separate commit, then shows the one for fragmentTag. A
     * fragment the manager already holds under that tag is reused. Otherwise a preset is chosen by
     * tag and added to fl_context under that tag, so later calls can find it.
     */
    public void changeFragment(String fragmentTag) {
        hideFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {
            if (TextUtils.equals(fragmentTag, "/blindbox_home/BlindBoxHomeFragment")) {
                fragment = homeFragment;
            } else if (TextUtils.equals(fragmentTag, "/lottery/FragmentMainLottery")) {
                fragment = lotteryFragment;
            } else if (TextUtils.equals(fragmentTag, "/user/UserFragment")) {
                // The user tab gets a fresh instance only on its first switch. For example, the
                // first "/user/UserFragment" call adds a new UserFragment, and the next call finds
                // it by tag and only shows it.
                fragment = new UserFragment();
            } else if (TextUtils.equals(fragmentTag, "/home/HomeFragment")) {
                fragment = freeFragment;
            }
            // An unmatched tag returns after the hide commit has already run. Every tracked
            // fragment stays hidden and this transaction is never committed.
            if (fragment == null) {
                return;
            }
            // Commits run asynchronously, so a fragment queued by an earlier call may not yet
            // report isAdded or be found by tag. The list check stops it from being added twice.
            if (!fragment.isAdded() && !mFragmentList.contains(fragment)) {
                mFragmentList.add(fragment);
                transaction.add(R.id.fl_context, fragment, fragmentTag);
            }
        } else {
            // A fragment restored by the fragment manager is tracked too, so hideFragment hides it.
            if (!mFragmentList.contains(fragment)) {
                mFragmentList.add(fragment);
            }
            transaction.show(fragment);
        }
        // This call also shows a newly added fragment. A fragment found by tag was already shown
        // above, and showing it again changes nothing.
        transaction.show(fragment).commitAllowingStateLoss();
    }

    /**
     * Uses its own transaction, committed before the one in changeFragment, so the hiding runs
     * first. Like that one, it does not throw after onSaveInstanceState.
     */
    private void hideFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragmentList) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Consumes the back key. A press more than 2000 ms after mExitTime shows a toast and restarts
     * the window, and a press within it exits. For example, a press at 10,000 shows the toast, and
     * a press at 11,500 (gap 1,500) exits, while one at 12,500 (gap 2,500) shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show(this, getString(R.string.main_exit_app));
                mExitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exitApp();
            }
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only checks the radio button, and the group listener then switches the fragment. Other
        // actions are ignored here.
        if ("event_tab_change_shaidan".equals(event.getAction())) {
            ((RadioButton) mainTab.findViewById(R.id.rb_shaidan)).setChecked(true);
        } else if ("event_tab_change_kaijiang".equals(event.getAction())) {
            ((RadioButton) mainTab.findViewById(R.id.rb_kaijiang)).setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Drives the main module's demo screens one at a time, each started by an explicit intent, and
 * checks that its title and its content work. The helper open builds a screen, runs its pending
 * main-thread work and checks the shared title view. The helper texts flattens a view tree into
 * its visible strings so that rows and tabs can be compared as lists. The helper swipeFirstRow
 * feeds raw touch events to a list. Each test then uses one screen's own widgets: swipe rows, a
 * radio group, setting rows, a paged refresh list, and banners with tabs.
 */
package com.valsanor.module.main.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.page.viscosity.ComplexViscositySlideActivity;
import com.valsanor.module.main.ui.page.viscosity.SimpleViscositySlideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.host.Host;

/** The main module's own pages, each opened by its explicit intent: its title and its content at work. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Builds the screen with Robolectric through create, start and resume, then checks the title.
     * The check only passes if every screen uses the common title bar, whose centre view is
     * common_tv_center.
     */
    private static <T extends Activity> T open(Class<T> page, String title) {
        T activity = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
        // Runs the work the screen posted while it was being set up, so that adapters and layout
        // passes are finished before the title and content are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) activity.findViewById(R.id.common_tv_center)).getText().toString());
        return activity;
    }

    /** The texts of the text views under a view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The TextView case is tested first, so a TextView ends the descent. Button and
        // RadioButton extend TextView, so their labels are counted too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order and each child's texts are added before the next
            // child's, so the result is in layout order. A row built from a title then a value
            // gives [title, value], and an empty group gives an empty list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Swipes the first row of a list from right to left. */
    private static void swipeFirstRow(RecyclerView list) {
        // All three events share the down time t, and their event times are 0, 50 and 100 ms after
        // it. The finger goes from x 300 to x 60 on the line y 20 near the top of the list, a
        // 240-pixel drag to the left.
        long t = SystemClock.uptimeMillis();
        // The arguments to MotionEvent.obtain are the down time, the event time, the action, x, y
        // and the meta state.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 20, 0));
    }

    @Test
    public void slewedRowsSwipeOpenOnIgnoreAndDelete() {
        // After a swipe, the row's horizontal scroll must equal the combined width of its ignore
        // and delete buttons. The row has then moved just far enough to show both of them.
        SlewedActivity activity = open(SlewedActivity.class, "侧滑列表");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        View row = list.getChildAt(0);
        assertEquals("第1条", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        View ignore = row.findViewById(R.id.tv_ignore), delete = row.findViewById(R.id.tv_delete);

        swipeFirstRow(list);
        // A width above zero keeps the next check from passing as 0 == 0 on a row that never laid
        // out its hidden buttons.
        assertTrue(ignore.getWidth() > 0);
        assertEquals(ignore.getWidth() + delete.getWidth(), row.getScrollX());
        Host.click(ignore);
        assertEquals("忽略", ShadowToast.getTextOfLatestToast());

        // The row is swiped again before delete is clicked, so that the delete button is out
        // whatever state the ignore click left the row in.
        swipeFirstRow(list);
        Host.click(delete);
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void radioGroupChoiceIsShownAbove() {
        RadioGroupActivity activity = open(RadioGroupActivity.class, "单选按钮组");
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("当前选中：首页", count.getText().toString());
        // Index 2 is only the third choice if the radio buttons are direct children of the group
        // mg and are laid out in order.
        RadioButton third = (RadioButton) ((ViewGroup) activity.findViewById(R.id.mg)).getChildAt(2);
        third.performClick();
        assertTrue(third.isChecked());
        assertEquals("当前选中：我的", count.getText().toString());
    }

    @Test
    public void multipleItemRowsShowTitleAndContent() {
        MultipleItemActivity activity = open(MultipleItemActivity.class, "多功能条目");
        // Each setting row yields its title and then its value, in the order texts finds them. For
        // miv_05 only the title is compared.
        assertEquals(List.of("昵称", "锦鲤"), texts(activity.findViewById(R.id.miv_02)));
        assertEquals(List.of("手机号", "未绑定"), texts(activity.findViewById(R.id.miv_03)));
        assertEquals(List.of("清除缓存", "0.00M"), texts(activity.findViewById(R.id.miv_04)));
        assertEquals("当前版本", texts(activity.findViewById(R.id.miv_05)).get(0));
    }

    @Test
    public void simpleListLoadsMoreAndRefreshesToItsFirstPage() {
        SimpleViscositySlideActivity activity = open(SimpleViscositySlideActivity.class, "简单粘性滑动");
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        RecyclerView list = activity.findViewById(R.id.rv_list_view);
        assertEquals(20, list.getAdapter().getItemCount());
        refreshLayout.autoLoadMore();
        // The test also waits for RefreshState.None, so the load-more run has ended before the
        // refresh is started on the next line.
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 40 && refreshLayout.getState() == RefreshState.None, 3000));
        refreshLayout.autoRefresh();
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 20 && refreshLayout.getState() == RefreshState.None, 3000));
        assertEquals("第1条", texts(list.getChildAt(0)).get(0));
    }

    @Test
    public void complexPageHasBannersAndTabbedPages() {
        ComplexViscositySlideActivity activity = open(ComplexViscositySlideActivity.class, "复杂粘性滑动");
        ViewGroup topBanner = activity.findViewById(R.id.top_banner);
        // The first child of top_banner is a group whose first child is the ImageView showing the
        // first picture.
        ImageView firstPicture = (ImageView) ((ViewGroup) topBanner.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.home_banner, shadowOf(firstPicture.getDrawable()).getCreatedFromResId());
        ImageView middleBanner = activity.findViewById(R.id.middle_banner);
        assertEquals(R.drawable.home_blindbox_banner, shadowOf(middleBanner.getDrawable()).getCreatedFromResId());

        // The first child of the tab strip holds one view per tab in order, so its texts are the
        // tab titles.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pst_tab)).getChildAt(0);
        assertEquals(List.of("推荐", "热门", "最新"), texts(tabs));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // A height above zero shows the pager was given room in the layout. The
        // getGlobalVisibleRect check then requires its first row to be on screen.
        assertTrue(pager.getHeight() > 0);
        TextView firstRow = (TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals("推荐 第1条", firstRow.getText().toString());
        assertTrue(firstRow.getGlobalVisibleRect(new Rect()));
        // Clicking the tab at index 1 selects page 1. The looper is idled so the page switch runs
        // before the pager is read, and the pager's children then include that page's "热门 第1条"
        // row.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager).contains("热门 第1条"));

    }
}

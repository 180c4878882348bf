package com.miroren.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miroren.module.lottery.ui.ActivityMainLottery;
import com.miroren.module.lottery.ui.LotteryGoodsInfoMainActivity;
import com.miroren.module.lottery.ui.dialog.LotteryGetLotteryCodeFragmentDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.host.Host;

/** What the lottery and mall screens' tests share: follow the app's Intents, read and tap what is on screen. */
public final class Screens {

    private Screens() {
    }

    /** The draw screen as the Mine tab's 开奖 entry starts it, once its draw is in. */
    public static ActivityMainLottery drawScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMainLottery.class).putExtra("title", "开奖");
        ActivityMainLottery draw = Robolectric.buildActivity(ActivityMainLottery.class, intent).setup().get();
        await("the latest draw", () -> find(root(draw), "试试手气") != null);
        return draw;
    }

    /** The goods page opened from a winner row of the draw screen (0 蓝牙耳机, 1 口红礼盒, 2 保温杯, 3 毛绒公仔). */
    public static LotteryGoodsInfoMainActivity goodsPage(ActivityMainLottery draw, int row) {
        Host.click(shown(root(draw)).stream().filter(v -> "试试手气".contentEquals(v.getText())).skip(row).findFirst().get());
        return loaded(follow(LotteryGoodsInfoMainActivity.class));
    }

    public static LotteryGoodsInfoMainActivity loaded(LotteryGoodsInfoMainActivity page) {
        await("the goods", () -> ((TextView) page.findViewById(R.id.txt_join_number)).getText().toString().startsWith("累计"));
        return page;
    }

    /** The codes in the goods page's six slots (the backend's list, reloaded after each save). */
    public static List<String> codes(Activity page) {
        return texts(page.findViewById(R.id.rv_number)).stream().filter(t -> t.matches("\\d{7}")).collect(Collectors.toList());
    }

    /** The seven code cells (R.id.layout_number) under root, as one text. */
    public static String cells(View root) {
        ViewGroup cells = root.findViewById(R.id.layout_number);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            code.append(((TextView) cells.getChildAt(i)).getText());
        }
        return code.toString();
    }

    /** Taps 免费获取抽奖码 (the reward video stand-in counts as watched) and waits until the page shows the saved code. */
    public static String earnCode(LotteryGoodsInfoMainActivity page) {
        int held = codes(page).size();
        Host.click(page.findViewById(R.id.v_btn_to_join));
        await("one more code", () -> codes(page).size() == held + 1 && dialog(page, LotteryGetLotteryCodeFragmentDialog.class) != null);
        return codes(page).get(held);
    }

    /** The Intent the app started last; fails unless it opens cls. */
    public static Intent started(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started an activity", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity the app just started, as Android would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    public static void await(String what, BooleanSupplier condition) {
        assertTrue(what, Host.until(condition, 8000));
    }

    /** The shown TextViews under root, in layout order. */
    public static List<TextView> shown(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts shown under root, one per TextView. */
    public static List<String> texts(View root) {
        return shown(root).stream().map(v -> v.getText().toString()).collect(Collectors.toList());
    }

    /** The texts of the visible views under v, in order, each ending a line. */
    public static String shownText(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(shownText(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        return shown(root).stream().filter(v -> text.contentEquals(v.getText())).findFirst().orElse(null);
    }

    /** Taps the first shown text under root that reads text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown dialog fragment of that class in the activity, or null. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static void collect(View v, List<TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

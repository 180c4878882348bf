/*
 * Covers InputSunActivity reached from the first row of NeedSunActivity. Empty text is refused
 * with a toast. Text plus two picked files is saved and the screen closes. Blank text is refused
 * by the backend, the screen stays, and the prize remains pending. open fills the shared prize
 * field, and stillToReview asks the backend whether that prize is still in the pending list.
 */
package com.valsanor.module.main.ui.main;

import static stub.backend.AppCalls.call;
import static com.valsanor.module.main.ui.main.Reviews.row;
import static com.valsanor.module.main.ui.main.Reviews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.main.activity.InputSunActivity;
import com.valsanor.module.main.ui.main.activity.NeedSunActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stub.backend.BackendRule;
import stub.host.Host;

/** Writing a review: InputSunActivity, opened by 晒单 on a prize to review. */
@RunWith(RobolectricTestRunner.class)
public class InputSunActivityTest {

    /**
     * Shared by all tests in the class, so an earlier test's saved review can remove a prize.
     * Reviews.prize then supplies another pending one.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /**
     * Assigned by open and read by stillToReview, so open must be called first in each test.
     */
    private JsonObject prize;

    /** Opens the review screen from the newest prize to review; the prizes screen closes. */
    private InputSunActivity open() {
        prize = Reviews.prize(backend.server());
        NeedSunActivity need = Robolectric.buildActivity(NeedSunActivity.class).setup().get();
        // The first row is the prize that Reviews.prize returned, because both take index 0 of the
        // pending list.
        Intent intent = tap(row(need.findViewById(R.id.rv_list), 0).findViewById(R.id.btn_submit), InputSunActivity.class);
        assertTrue(need.isFinishing());
        return Robolectric.buildActivity(InputSunActivity.class, intent).setup().get();
    }

    private static void submit(InputSunActivity input, String text) {
        ((EditText) input.findViewById(R.id.edt_input)).setText(text);
        Host.click(input.findViewById(R.id.btn_submit));
    }

    /**
     * A prize is matched by both period and skuid, compared as JSON elements.
     */
    private boolean stillToReview() {
        for (JsonElement e : call("/dryingSheet/getLotteryRecord").getAsJsonArray()) {
            if (e.getAsJsonObject().get("qishu").equals(prize.get("qishu")) && e.getAsJsonObject().get("skuid").equals(prize.get("skuid"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void emptyTextIsRefused() {
        InputSunActivity input = open();
        // Empty text is stopped on the screen itself: only a toast appears, nothing is sent, and
        // the prize stays pending.
        submit(input, "");
        assertEquals("请输入商品评价", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        assertTrue(stillToReview());
    }

    @Test
    public void textWithPicturesIsSaved() throws IOException {
        InputSunActivity input = open();
        // The add-picture button starts a chooser for a result, which is captured here rather than
        // run.
        Host.click(input.findViewById(R.id.iv_add_pic));
        Intent chooser = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File a = picture(input, "a.png"), b = picture(input, "b.png");
        Intent picked = new Intent();
        // Two file URIs travel in ClipData, the first made with newRawUri and the second appended,
        // as a multi-select result would carry them.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(a)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        // Delivering the result adds both pictures, so the picture list holds two items.
        shadowOf(input).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertEquals(2, ((RecyclerView) input.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        submit(input, "耳机很好用");
        // Saving is asynchronous, so the test waits up to 5 s for the screen to finish.
        assertTrue(Host.until(input::isFinishing, 5000));
        assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = call("/dryingSheet/getHistoryDryingSheet").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("耳机很好用", saved.get("des").getAsString());
        // The saved picture list is the two file paths joined by a comma, in the order they were
        // picked.
        assertEquals(a.getPath() + "," + b.getPath(), saved.get("dryingPicList").getAsString());
        assertFalse(stillToReview());
    }

    /** Blank text passes the screen's check; the backend refuses it and the screen stays for another try. */
    @Test
    public void refusedReviewShowsFailureAndStays() {
        InputSunActivity input = open();
        submit(input, "   ");
        assertTrue(Host.until(() -> "晒单失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(input.isFinishing());
        assertTrue(stillToReview());
    }

    private static File picture(Activity activity, String name) throws IOException {
        // The files live in the activity's cache dir. Only their paths are checked afterwards.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }
}

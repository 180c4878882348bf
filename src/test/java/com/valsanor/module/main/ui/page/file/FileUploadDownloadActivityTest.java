/*
 * Checks the file screen end to end against the backend. A picture is picked through the system
 * content chooser and uploaded with a progress dialog shown, and when the upload succeeds the
 * dialog is hidden and a toast appears. The download then writes the file into the app's files
 * directory. The second test checks that uploading with no picture is refused before any dialog is
 * created.
 */
package com.valsanor.module.main.ui.page.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.valsanor.module.main.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import stub.backend.BackendRule;
import stub.host.Host;

/** The file page: a picked picture goes up to the backend and comes back down into the app's files. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadDownloadActivityTest {

    /**
     * As a class rule, one backend instance serves both tests in this class.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    private static FileUploadDownloadActivity open() {
        FileUploadDownloadActivity activity = Robolectric.buildActivity(FileUploadDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileUploadDownloadActivity.class)).setup().get();
        assertEquals("文件上传下载", ((TextView) activity.findViewById(R.id.common_tv_center)).getText().toString());
        return activity;
    }

    /**
     * The expected text doubles as the failure message, so a timeout reports which toast never
     * came.
     */
    private static void awaitToast(String text) {
        assertTrue(text, Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void pickedPictureGoesUpAndComesBackDown() throws Exception {
        FileUploadDownloadActivity activity = open();
        // The 40,000 bytes come from a Random seeded with 8, so each run uploads the same content.
        // They are written to the cache directory as the file to be picked.
        byte[] picture = new byte[40_000];
        new Random(8).nextBytes(picture);
        File picked = new File(activity.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);

        Host.click(activity.findViewById(R.id.iv_image));
        // Clicking the picture asks for a result with ACTION_GET_CONTENT. The test answers
        // RESULT_OK with the file's Uri, as a picker app would.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Host.click(activity.findViewById(R.id.btn_upload_file));
        // The upload must create a dialog at once, and that same dialog must be hidden once the
        // success toast has shown.
        assertNotNull(ShadowDialog.getLatestDialog());
        awaitToast("上传成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Host.click(activity.findViewById(R.id.btn_download_file));
        awaitToast("下载成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The round trip is byte-exact: the file saved as download_image in the files directory
        // must equal what was picked.
        assertArrayEquals(picture, Files.readAllBytes(new File(activity.getFilesDir(), "download_image").toPath()));
    }

    @Test
    public void uploadWithNoPictureSaysSoAndSendsNothing() {
        FileUploadDownloadActivity activity = open();
        Host.click(activity.findViewById(R.id.btn_upload_file));
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // getLatestDialog returns null only if no dialog was shown at all in this test, so the
        // refusal happens before any request starts.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

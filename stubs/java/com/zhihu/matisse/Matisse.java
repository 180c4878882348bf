/*
 * Stand-in for com.zhihu.matisse.Matisse (Matisse image picker, which no registry serves).
 * Written from this project's callers: Matisse.from(activity).choose(types)...forResult(code)
 * opens the system's picture chooser; obtainPathResult turns what was picked into local file
 * paths (applying the added filters and the maximum count).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /**
     * The selection of the last forResult, read back by obtainPathResult.
     */
    static SelectionCreator lastSelection;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }

    /**
     * Local file paths of the pictures in a chooser result: file uris as they are, content uris
     * copied into the app's cache directory. Pictures a filter refuses are left out (its reason
     * is shown), and at most maxSelectable are kept.
     */
    public static List<String> obtainPathResult(Intent data) {
        // The library's obtainPathResult only reads back the paths its own picker screen put in
        // the result, where filters and the maximum count were applied during picking; this stub
        // applies both here instead, and for content uris returns copies in the cache directory
        // rather than the picked files' own paths.
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        SelectionCreator selection = lastSelection;
        if (data == null || selection == null) {
            return paths;
        }
        Context context = selection.matisse.getActivity().getApplicationContext();
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            if (paths.size() >= selection.maxSelectable) {
                break;
            }
            Item item = new Item(uri, mimeTypeOf(context, uri), sizeOf(context, uri));
            IncapableCause cause = null;
            for (Filter filter : selection.filters) {
                cause = filter.filter(context, item);
                if (cause != null) {
                    break;
                }
            }
            if (cause != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
                continue;
            }
            String path = toLocalPath(context, uri, paths.size());
            if (path != null) {
                uris.add(uri);
                paths.add(path);
            }
        }
        // The library calls this listener each time the selection changes on its picker screen;
        // this stub calls it once, here, and only when obtainPathResult is run.
        if (selection.onSelectedListener != null) {
            selection.onSelectedListener.onSelected(uris, paths);
        }
        return paths;
    }

    private static String mimeTypeOf(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().toLowerCase();
            for (MimeType mimeType : MimeType.values()) {
                String ext = mimeType.toString().substring("image/".length());
                if (name.endsWith("." + ext) || (mimeType == MimeType.JPEG && name.endsWith(".jpg"))) {
                    return mimeType.toString();
                }
            }
        }
        return type;
    }

    private static long sizeOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without OpenableColumns
        }
        return 0;
    }

    private static String toLocalPath(Context context, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}

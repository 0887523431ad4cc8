// Stand-in for Matisse (com.zhihu.matisse): picks images through the system's ACTION_GET_CONTENT picker and reads back the picked files' paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The real Matisse's result extra; honoured when present. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /** The last selection's settings (as Matisse's own SelectionSpec singleton). */
    static Context appContext;
    static int maxSelectable = 1;
    static final List<Filter> filters = new ArrayList<>();

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * Paths of the picked files: the Matisse extra, else the ClipData / data uris (file uris give
     * their path, content uris are copied into the cache dir). Filters set with addFilter drop
     * refused items (their message is toasted); at most maxSelectable paths are returned.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ArrayList<String> extra = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (extra != null) {
            paths.addAll(extra);
        } else {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        List<String> result = new ArrayList<>();
        for (String path : paths) {
            if (result.size() < maxSelectable && accepted(path)) {
                result.add(path);
            }
        }
        return result;
    }

    private static boolean accepted(String path) {
        if (appContext == null || filters.isEmpty()) {
            return true;
        }
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Item item = new Item(Uri.fromFile(file), mime, file.length());
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(appContext, item);
            if (cause != null) {
                if (cause.getForm() != IncapableCause.NONE && !TextUtils.isEmpty(cause.getMessage())) {
                    Toast.makeText(appContext, cause.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        return true;
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        // content uri: keep a copy the app can read as a file
        ContentResolver resolver = appContext.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = "pick_" + System.currentTimeMillis() + ".jpg";
        }
        File dir = new File(appContext.getCacheDir(), "matisse");
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}

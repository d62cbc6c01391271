/*
 * Converts between Uris and local paths. File Uris become FileProvider content Uris.
 * getPathFromUri resolves a Uri to a readable path, first from its scheme, then from the
 * provider's DATA column, and otherwise by copying the content into the app cache.
 */
package towin.xzs.v2.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 与本地文件路径互转
 */
public class ParseFilePath {

    //拍照得到的 uri 转成可交给裁剪页面的 content uri
    public static Uri getUri(Context context, Uri uri) {
        // getUri and getImgUri behave identically, and both pass non-file Uris through unchanged.
        return toContentUri(context, uri);
    }

    //相册选中的 uri 转成可交给裁剪页面的 content uri
    public static Uri getImgUri(Context context, Uri uri) {
        return toContentUri(context, uri);
    }

    private static Uri toContentUri(Context context, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, and the file must lie under one of its configured paths, or
            // getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        return uri;
    }

    //uri 对应的本地路径；取不到路径的 content uri 复制到缓存目录后返回副本路径，失败返回 null
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a bare path, for example one made by Uri.parse on
        // /storage/a.jpg.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is used only if that file is readable, since providers may omit it
                // or point to a location the app cannot open.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
            // Query failures are only logged, and the copy below is still tried.
            e.printStackTrace();
        }
        File dir = new File(context.getCacheDir(), "uri");
        dir.mkdirs();
        // The nanoTime prefix keeps repeated copies of the same display name apart; without a
        // name, the suffix is "file".
        File out = new File(dir, System.nanoTime() + "_" + (name == null ? "file" : name));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // Copies stay in the cache uri folder, and nothing here removes them.
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

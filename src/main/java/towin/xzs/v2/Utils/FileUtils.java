/*
 * Creates image files in the app pictures folder, builds paths in a cache temp folder, and deletes
 * files by path.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 拍照、裁剪、录音用的本地文件
 */
public class FileUtils {

    //新建一个图片文件（应用的图片目录）
    public static File getImgFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so internal
            // files storage is used instead.
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        // Names have millisecond resolution, so two calls in the same millisecond get the same
        // file: createNewFile's false result for an existing file is ignored.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        file.createNewFile();
        return file;
    }

    public static String getImgeFilePath(Context context) throws IOException {
        return getImgFile(context).getAbsolutePath();
    }

    //缓存目录下的临时文件路径
    public static String getTempFilePath(Context context, String fileName) throws IOException {
        File dir = new File(context.getCacheDir(), "temp");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        // Only the folder is created, not the file, and reusing a fileName points at the same
        // file.
        return new File(dir, fileName).getAbsolutePath();
    }

    public static void deletFile(String path) {
        // Null paths and missing files are ignored, as is a failed delete.
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}

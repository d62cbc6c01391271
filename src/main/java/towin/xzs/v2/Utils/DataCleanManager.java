/*
 * Measures and clears cache storage. Recursive walks either sum file sizes or delete the contents
 * of the internal cache, the external cache when mounted, and any extra directories. A formatter
 * turns a byte count into a two-decimal KB, MB or GB string.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class DataCleanManager {

    //清除内部缓存、外部缓存以及传入的目录
    public static void cleanApplicationData(Context context, String... filepath) {
        deleteFilesByDirectory(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
        // An explicitly passed null array is tolerated; passing no paths gives an empty array.
        if (filepath != null) {
            for (String path : filepath) {
                deleteFilesByDirectory(new File(path));
            }
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error or a missing permission, which ends the walk
        // quietly.
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            // Children go first so that each folder is empty when it is deleted. The top directory
            // passed in is kept, and failed deletes are ignored.
            item.delete();
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        // A null argument or a plain file yields 0, since there is nothing to list.
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File item : files) {
            size += item.isDirectory() ? getFolderSize(item) : item.length();
        }
        return size;
    }

    //字节数转 "xxKB"/"xxMB"/"xxGB"
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes the result is "0K", whose suffix differs from the other branches.
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 1536 bytes is 1.5 kilobytes, which gives "1.50KB" after half-up rounding to
            // two places.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // GB is the largest unit, so 2048 GB prints as "2048.00GB".
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}

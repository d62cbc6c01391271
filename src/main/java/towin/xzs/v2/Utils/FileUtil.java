/*
 * Writes a Bitmap as a JPEG at quality 90 into a nanoTime-named file under the cache image folder
 * and returns the file's absolute path.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存到本地
 */
public class FileUtil {

    //保存为 jpg，返回路径；失败返回 null
    public static String setBitmap2Local(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean ok;
            try {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                // The stream closes even if compress throws. Any exception, or compress returning
                // false, yields null. The bitmap is not recycled, so the caller still owns it.
                fos.close();
            }
            return ok ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

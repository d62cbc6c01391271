/*
 * Prepares an image for upload by re-encoding any file whose extension is not jpg or jpeg as a
 * JPEG in the app cache's image folder. It returns the new path, or the original path if decoding
 * or writing fails.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前把图片统一转成 jpg
 */
public class UpImageUtils {

    //已是 jpg 的原样返回；其他格式转存为 jpg 后返回新路径，失败返回原路径
    public static String getImg2JpgPath(Context context, String path) {
        // The extension check ignores case, so a path ending in ".JPG" is returned unchanged. The
        // path must not be null.
        String lower = path.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A missing or undecodable file returns the input path unchanged.
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        // nanoTime gives each call a fresh name, so earlier outputs are not overwritten.
        File out = new File(dir, System.nanoTime() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            fos.close();
            if (!ok) {
                out.delete();
                return path;
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            // The bitmap is recycled on every path after a successful decode, whether the write
            // succeeds or fails.
            bitmap.recycle();
        }
    }
}

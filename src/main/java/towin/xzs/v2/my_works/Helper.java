/*
 * Static utilities for the works screens: copying text to the clipboard with a toast, rescaling a
 * bitmap to a target width, drawing a laid-out view into a bitmap, decoding Base64 image data, and
 * writing a bitmap as a JPEG under the DCIM folder. saveBitmap returns the written path, or null
 * on a file error, and asks the media scanner to index the new file.
 */
package towin.xzs.v2.my_works;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import towin.xzs.v2.nj_english.StringCheck;

public class Helper {

    /**
     * Passing null for msg makes the toast show the default success text.
     */
    public static void copyTextString(Context context, TextView tv) {
        copyTextString(context, tv, null);
    }

    public static void copyTextString(Context context, TextView tv, String msg) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at call time, so later edits to the TextView do not change the copied
        // value.
        ClipData myClip = ClipData.newPlainText("Label", tv.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context, StringCheck.isEmptyString(msg) ? "复制成功" : msg, Toast.LENGTH_LONG).show();
    }

    public static void copyTextString(Context context, String string, String msg) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", string);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context, StringCheck.isEmptyString(msg) ? "复制成功" : msg, Toast.LENGTH_LONG).show();
    }

    //更改图片尺寸
    public static Bitmap drawNewSizeBitmap(Bitmap drawBitMap, int sW) {
        // Both axes are scaled by the width ratio to keep the aspect; a 1080x1920 source with sW
        // 540 gives scale 0.5 and a 540x960 result. The int cast truncates the height, and RGB_565
        // drops any alpha.
        float scale = sW / (drawBitMap.getWidth() * 1.0f);
        Bitmap bitmap = Bitmap.createBitmap(sW, (int) (drawBitMap.getHeight() * scale), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        canvas.drawBitmap(drawBitMap, matrix, new Paint());
        return bitmap;
    }

    //对图像截屏
    public static Bitmap drawMeasureView(View layout) {
        // Width and height are zero before layout, and createBitmap rejects zero sizes, so call
        // this only after the view has been measured and laid out.
        int pw = layout.getWidth();
        int ph = layout.getHeight();
        Bitmap b = Bitmap.createBitmap(pw, ph, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        layout.draw(c);
        return b;
    }

    //base64转成bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        // decodeByteArray returns null when the bytes are not a decodable image, so callers must
        // null-check the result.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    //保存图片
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        String path = Environment.getExternalStorageDirectory().getPath();
        // The brand match is exact and case-sensitive; every other brand falls through to the
        // plain DCIM folder.
        if (Build.BRAND.equals("xiaomi")) {
            path += "/DCIM/Camera/" + name;
        } else if (Build.BRAND.equals("Huawei")) {
            path += "/DCIM/Camera/" + name;
        } else {
            path += "/DCIM/" + name;
        }
        //图片名
        File file = new File(path);
        FileOutputStream out;
        try {
            // An existing file with the same name is removed so that the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            boolean saved;
            try {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                out.flush();
            } finally {
                // Closing in finally keeps the stream from leaking if compress or flush throws.
                out.close();
            }
            if (saved) {
                //关闭释放bitmap
                if (bitmap != null) {
                    bitmap.isRecycled();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast makes the gallery pick up the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        context.sendBroadcast(intent);
        return path;
    }

}

/*
 * Renders an HTML string into a TextView with tappable links and loads each image through Glide.
 * Each image first gets an empty LevelListDrawable. When its bitmap arrives, it is added at level
 * 1 and sized to the TextView width with its aspect ratio kept, and the text is set again so the
 * layout picks up the new bounds.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 富文本（html）显示到 TextView，图片用 Glide 异步加载并按控件宽度缩放
 */
public class RichUtil {

    public static void initRich(final Context context, String html, final TextView textView) {
        // LinkMovementMethod makes link spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Null HTML is treated as empty text. COMPACT mode separates block elements with single
        // line breaks.
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable drawable = new LevelListDrawable();
                // When the context check fails, no load starts and the drawable keeps zero bounds,
                // so nothing is shown for that image.
                if (!CheckUtil.isActivityRunning(context)) {
                    return drawable;
                }
                Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Before layout the view width is 0, so the bitmap's own width is used.
                        // For example, a 1080 px view and a 540x300 bitmap give 1080x600.
                        int width = textView.getWidth() > 0 ? textView.getWidth() : bitmap.getWidth();
                        // max(1, ...) prevents division by zero when the bitmap width is zero.
                        int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                        // Level 1 selects this bitmap. At the default level 0 the drawable draws
                        // nothing.
                        drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        //重新设置文字，让图片显示出来
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return drawable;
            }
        }, null));
    }
}

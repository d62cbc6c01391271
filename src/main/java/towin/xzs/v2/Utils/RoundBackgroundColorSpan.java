/*
 * Draws a text run on a filled rounded background with its own text colour. The run is widened by
 * one text size, which puts half the text size of padding on each side.
 */
package towin.xzs.v2.Utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角背景色的文字片段
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int textColor;
    private final int bgColor;

    public RoundBackgroundColorSpan(int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reported width matches what draw fills. For example, 40 px of text at a 20 px text
        // size takes 60 px.
        return (int) (paint.measureText(text, start, end) + paint.getTextSize());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the surrounding text, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end);
        float pad = paint.getTextSize() / 2;
        RectF rect = new RectF(x, top, x + width + pad * 2, bottom);
        paint.setColor(bgColor);
        // The corner radius equals the side padding, and the rectangle spans the line from top to
        // bottom.
        canvas.drawRoundRect(rect, pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad, y, paint);
        paint.setColor(color);
    }
}

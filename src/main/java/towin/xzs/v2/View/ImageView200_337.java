/*
 * Height is derived from width alone as width * 200 / 337 in integer maths, so a width of 674 px
 * gives 400 px and 337 px gives 200.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width at 200:337, like RelativeLayout200_337.
 */
public class ImageView200_337 extends AppCompatImageView {

    public ImageView200_337(Context context) {
        super(context);
    }

    public ImageView200_337(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height the parent offers is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 200 / 337);
    }
}

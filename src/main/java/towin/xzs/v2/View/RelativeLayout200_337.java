/*
 * A RelativeLayout whose height follows its width at a 200:337 ratio.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RelativeLayout200_337 extends RelativeLayout {
    public RelativeLayout200_337(Context context) {
        super(context);
    }

    public RelativeLayout200_337(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout200_337(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both axes, so children are measured in a square box before
        // the height is replaced.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // A width of 674 gives a height of 400; integer division truncates.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth()*200/337);
    }
}

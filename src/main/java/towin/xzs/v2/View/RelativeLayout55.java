/*
 * A RelativeLayout that is always measured square, with its height equal to its width.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RelativeLayout55 extends RelativeLayout {
    public RelativeLayout55(Context context) {
        super(context);
    }

    public RelativeLayout55(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout55(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using the width spec for both axes measures the children in a square box; the next line
        // then sets both sides to that width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
    }
}

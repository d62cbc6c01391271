/*
 * A RelativeLayout whose height follows its width at a 144:750 ratio.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RelativeLayout750_144 extends RelativeLayout {
    public RelativeLayout750_144(Context context) {
        super(context);
    }

    public RelativeLayout750_144(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout750_144(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec goes to both axes, so children are measured as if square before the
        // height is replaced.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // A width of 750 gives 144 and 1500 gives 288; integer division truncates.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth()*144/750);
    }
}

/*
 * A RelativeLayout whose width can be set from code through its layout params.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RelativeLayout4width extends RelativeLayout {
    public RelativeLayout4width(Context context) {
        super(context);
    }

    public RelativeLayout4width(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout4width(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayout4width(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setWidth(int width){
        // Layout params stay null until the view is added to a parent or given params, so this
        // must run after that.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        // Changing the params object in place does not trigger layout by itself.
        requestLayout();
    }
}

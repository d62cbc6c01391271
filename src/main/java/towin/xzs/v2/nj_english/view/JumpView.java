/*
 * Package-private RelativeLayout subclass that adds no behavior; each constructor passes its
 * arguments straight to the matching RelativeLayout constructor.
 */
package towin.xzs.v2.nj_english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

class JumpView extends RelativeLayout {
    public JumpView(Context context) {
        super(context);
    }

    public JumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JumpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

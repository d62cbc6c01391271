package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that never scrolls by itself: it measures all its rows (see MyGridView).
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

import towin.xzs.v2.R;

/**
 * Tab strip of the exhibition sort list: the current tab sits on a solid orange rounded shape
 * (its text is drawn white by the caller); no bar.
 */
public class PagerSlidingTabStripOrangeShape extends BaseTabStrip {

    public PagerSlidingTabStripOrangeShape(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripOrangeShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcColor = context.getResources().getColor(R.color.text_color_orange);
        drawShape = true;
        drawLine = false;
    }
}

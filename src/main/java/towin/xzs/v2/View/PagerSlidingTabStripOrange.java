package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

import towin.xzs.v2.R;

/**
 * Tab strip of the exhibition screen: tabs from a TabBaseAdapter over a ViewPager, orange bar under the current tab.
 */
public class PagerSlidingTabStripOrange extends BaseTabStrip {

    public PagerSlidingTabStripOrange(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripOrange(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcColor = context.getResources().getColor(R.color.text_color_orange);
    }
}

package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the home channels: tabs from a TabBaseAdapter over a ViewPager, green bar under the current tab.
 */
public class PagerSlidingTabStrip extends BaseTabStrip {

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the new main screen: tabs from a TabBaseAdapter over a ViewPager2, green bar under the current tab.
 */
public class PagerSlidingTabNewMain extends BaseTabStrip {

    public PagerSlidingTabNewMain(Context context) {
        this(context, null);
    }

    public PagerSlidingTabNewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

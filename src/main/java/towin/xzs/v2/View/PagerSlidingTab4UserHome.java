package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the user home page: tabs from a TabBaseAdapter over a ViewPager2, green bar under the current tab.
 */
public class PagerSlidingTab4UserHome extends BaseTabStrip {

    public PagerSlidingTab4UserHome(Context context) {
        this(context, null);
    }

    public PagerSlidingTab4UserHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the pager and the tabs before the page list is built again. */
    public void init() {
        detach();
    }
}

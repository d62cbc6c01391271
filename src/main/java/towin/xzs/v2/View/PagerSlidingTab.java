package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the follow/fans list: tabs from a TabBaseAdapter over a ViewPager, green bar under the current tab.
 */
public class PagerSlidingTab extends BaseTabStrip {

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the main screen's three tabs: the bottom bar switches them, swiping does not.
 */
public class MyCanViewPager extends NoScrollViewPager {

    public MyCanViewPager(Context context) {
        this(context, null);
    }

    public MyCanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoScroll(true);
    }
}

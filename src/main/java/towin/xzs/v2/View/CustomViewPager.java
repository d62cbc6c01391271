package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the question / sign-up / English pages: the pages are advanced by the code, never by swiping.
 */
public class CustomViewPager extends NoScrollViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoScroll(true);
    }
}

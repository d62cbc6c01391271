package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the VIP shop: tabs from a TabBaseAdapter over a ViewPager2; the bar can be switched off.
 */
public class PagerSlidingTab4Vip extends BaseTabStrip {

    public PagerSlidingTab4Vip(Context context) {
        this(context, null);
    }

    public PagerSlidingTab4Vip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraw_line(boolean drawLine) {
        this.drawLine = drawLine;
        invalidate();
    }
}

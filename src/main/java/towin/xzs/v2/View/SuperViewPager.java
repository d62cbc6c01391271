/*
 * A ViewPager that routes every page change through its helper's scroller. A jump of more than one
 * page runs with the scroller in its no-duration mode. That mode is then switched off and the
 * duration set back to 300. A move to a neighbouring page runs with duration 300 directly.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SuperViewPager extends ViewPager {

    private ViewPageHelper helper = new ViewPageHelper(this);

    public SuperViewPager(Context context) {
        this(context,null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always asks for a smooth scroll, so it goes through the same
        // scroller setup.
        setCurrentItem(item,true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        MScroller scroller = helper.getScroller();
        // From page 0, a target of 3 differs by 3 and takes this branch, while a target of 1 takes
        // the else branch.
        if(Math.abs(getCurrentItem()-item) > 1){
            scroller.setNoDuration(true);
            super.setCurrentItem(item, smoothScroll);
            // Restored after the call so later scrolls are not left in no-duration mode.
            scroller.setDurationTime(300);
            scroller.setNoDuration(false);
        }else{
            scroller.setNoDuration(false);
            scroller.setDurationTime(300);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}

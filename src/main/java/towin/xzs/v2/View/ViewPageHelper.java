package towin.xzs.v2.View;

import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Puts an MScroller into a ViewPager (its private mScroller field), so the pager's page
 * changes follow the MScroller's duration settings.
 */
public class ViewPageHelper {

    private final MScroller scroller;

    public ViewPageHelper(ViewPager viewPager) {
        scroller = new MScroller(viewPager.getContext(), new DecelerateInterpolator());
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public MScroller getScroller() {
        return scroller;
    }
}

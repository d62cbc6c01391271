/*
 * The five-argument startScroll is overridden so the duration a caller asks for is always
 * replaced: by duration, 300 ms unless set, or by 0 when noDuration is on, which makes the scroll
 * finish at its first step.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller of SuperViewPager: every scroll runs with a fixed duration, or at once when
 * setNoDuration(true).
 */
public class MScroller extends Scroller {

    private int duration = 300;
    private boolean noDuration;

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationTime(int duration) {
        this.duration = duration;
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requested) {
        // The requested argument is dropped, and Scroller's four-argument form passes through here
        // with its default duration.
        super.startScroll(startX, startY, dx, dy, noDuration ? 0 : duration);
    }
}

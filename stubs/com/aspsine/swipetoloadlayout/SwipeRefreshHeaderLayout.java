// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the pull-to-refresh header; SwipeToLoadLayout
// calls these steps while the user pulls, releases and while the refresh runs.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout {
    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The refresh has started. */
    public void onRefresh() {
    }

    /** A pull begins. */
    public void onPrepare() {
    }

    /** The header is pulled down y px; isComplete once the refresh has finished. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The user let go. */
    public void onRelease() {
    }

    /** The refresh has finished. */
    public void onComplete() {
    }

    /** The header is back out of sight. */
    public void onReset() {
    }
}

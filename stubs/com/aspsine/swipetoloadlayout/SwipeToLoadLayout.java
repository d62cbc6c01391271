// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): holds a SwipeRefreshHeaderLayout child and a
// scrolling target child; pulling the target down from its top past the header's height starts a refresh.
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private SwipeRefreshHeaderLayout header;
    private View target;
    private OnRefreshListener listener;
    private int offset;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private ValueAnimator animator;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Children are picked by type and order in this stub: the first SwipeRefreshHeaderLayout
     * becomes the header and the first other child becomes the target. The library instead finds
     * them by the ids swipe_refresh_header and swipe_target.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout && header == null) {
                header = (SwipeRefreshHeaderLayout) child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || header == null) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            header.onPrepare();
            startRefresh();
        } else {
            header.onComplete();
            header.onMove(offset, true, true);
            scrollTo(0);
        }
    }

    /** This layout shows no load-more footer, so ending a load-more leaves nothing to hide. */
    public void setLoadingMore(boolean loadingMore) {
    }

    private void startRefresh() {
        refreshing = true;
        scrollTo(header.getMeasuredHeight());
        header.onRefresh();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void scrollTo(final int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (to == 0 && offset == 0 && !refreshing) {
                    header.onReset();
                }
            }
        });
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || target == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
            dragging = true;
            header.onPrepare();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && header != null && !refreshing;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset((int) Math.max(0, (ev.getY() - downY) / 2));
                header.onMove(offset, false, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                header.onRelease();
                if (offset >= header.getMeasuredHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    scrollTo(0);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + offset;
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
    }
}

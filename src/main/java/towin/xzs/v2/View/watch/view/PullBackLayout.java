package towin.xzs.v2.View.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drag-down-to-close layout of the image viewer: its content follows a downward drag and the
 * Callback hears the progress (0 at rest, 1 at the bottom). Released past a third of the height
 * (a sixth on a fling) the pull completes, else the content slides back and the pull is
 * cancelled. With setCompleteOnRelease(true) the pull completes at once on release (the caller then plays its
 * exit transition from there); with false the content first slides off the bottom.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final ViewDragHelper dragger;
    private Callback callback;
    private boolean completeOnRelease;
    private boolean closing;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragger = ViewDragHelper.create(this, 1f / 8f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !closing;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, top);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (callback != null) callback.onPullStart();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (callback != null && getHeight() > 0) callback.onPull((float) top / getHeight());
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int slop = yvel > dragger.getMinVelocity() ? getHeight() / 6 : getHeight() / 3;
                if (child.getTop() > slop) {
                    if (completeOnRelease) {
                        if (callback != null) callback.onPullComplete();
                        return;
                    }
                    closing = true;
                    dragger.settleCapturedViewAt(0, getHeight());
                } else {
                    if (callback != null) callback.onPullCancel();
                    dragger.settleCapturedViewAt(0, 0);
                }
                invalidate();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCompleteOnRelease(boolean completeOnRelease) {
        this.completeOnRelease = completeOnRelease;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragger.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (closing) {
            closing = false;
            if (callback != null) callback.onPullComplete();
        }
    }
}

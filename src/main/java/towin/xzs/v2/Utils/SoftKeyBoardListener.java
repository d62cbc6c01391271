/*
 * Detects the soft keyboard opening or closing by checking the window's visible height on each
 * global layout pass of the activity's decor view. One layout listener is kept per activity, so
 * setting a new one first removes the previous one, and passing null only removes it. The first
 * pass records a baseline. After that, a drop or rise of more than 200 px is reported with its
 * size and becomes the new baseline.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 监听软键盘弹出/收起（根据页面可见高度的变化）；同一页面再次设置会替换旧的监听，传 null 为取消
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Weak keys let a finished activity drop out of the map. The value is weak too, because the
     * view tree observer holds the listener strongly while it is registered.
     */
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> listeners = new WeakHashMap<>();

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        if (activity == null) {
            return;
        }
        final View rootView = activity.getWindow().getDecorView();
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> old = listeners.remove(activity);
        if (old != null) {
            // The old listener must be removed before a new one is added, or repeated calls would
            // stack listeners.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(old.get());
        }
        if (listener == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means no baseline yet, so the first pass only records the height and
                // reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //高度变化超过 200px 视为键盘弹出或收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // For example, a baseline of 2000 and a visible height of 1200 call
                    // keyBoardShow(800), and a later return to 2000 calls keyBoardHide(800).
                    // Changes of 200 px or less leave the baseline unchanged.
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        };
        listeners.put(activity, new WeakReference<>(layoutListener));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}

// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): an activity's (or dialog's) window drawn under a transparent
// status bar, with dark or light status-bar icons; one bar per window owner until destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    private final Window window;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Window window) {
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return bar(activity, activity.getWindow());
    }

    /** The bar of a dialog shown over activity; tag names the dialog. */
    public static ImmersionBar with(Activity activity, Dialog dialog, String tag) {
        return bar(dialog, dialog.getWindow());
    }

    private static ImmersionBar bar(Object owner, Window window) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(window);
            BARS.put(owner, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** The status bar is transparent already; kept for the call chain. */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    /** Pads the content below the status bar instead of drawing it underneath. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** The status bar is made transparent now; the icon colour and fitting are set on the window's views as soon as it has them. */
    public void init() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (window.peekDecorView() != null) {
            applyToViews();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (window.peekDecorView() != null) {
                        applyToViews();
                    }
                }
            });
        }
    }

    private void applyToViews() {
        View decor = window.peekDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
    }

    public void destroy() {
        BARS.values().remove(this);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

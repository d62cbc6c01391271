// Stand-in for AutoLayout (com.zhy.autolayout): the design size that px values in layouts refer to, and the
// screen size they are scaled to. The design is 720 x 1280 px.
package com.zhy.autolayout.config;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean useDeviceSize;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Scale heights to the whole display instead of the display less the status bar. */
    public void useDeviceSize() {
        useDeviceSize = true;
    }

    public int getDesignWidth() {
        return 720;
    }

    public int getDesignHeight() {
        return 1280;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        Resources res = Resources.getSystem();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (useDeviceSize) {
            return metrics.heightPixels;
        }
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return metrics.heightPixels - (id > 0 ? res.getDimensionPixelSize(id) : 0);
    }
}

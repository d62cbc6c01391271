/*
 * Gives the display's width in pixels and converts dp to px by delegating to Utils.dip2px.
 */
package towin.xzs.v2.Utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    //屏幕宽度（px）
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return Utils.dip2px(context, dpValue);
    }
}

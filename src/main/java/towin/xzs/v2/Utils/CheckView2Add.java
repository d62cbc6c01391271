package towin.xzs.v2.Utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 添加 view 之前先把它从原父布局移除
 */
public class CheckView2Add {

    public static void clean_view_parent(View view) {
        // addView throws if the child already has a parent; null views and non-ViewGroup parents
        // are left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

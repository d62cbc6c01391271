/*
 * Static helpers for the soft keyboard and clipboard. Hit tests compare a touch point with a
 * view's bounds taken from its window position. The comparisons are strict on every edge, so a
 * touch exactly on the border counts as outside.
 */
package towin.xzs.v2.Utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputMethodUtil {

    /**
     * Uses getX/getY, which are relative to the view that received the event, against the view's
     * window position. It returns true when the point is outside, and false for a null view.
     */
    public static boolean isHideInput(View v, MotionEvent ev) {
        if (v != null) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击在视图内，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses raw screen coordinates against the view's window position; a null view or event counts
     * as not touched.
     */
    public final static boolean isTouchView(View view, MotionEvent event) {
        if (view == null || event == null)
            return false;
        int location[] = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        if (event.getRawX() > left && event.getRawX() < right
                && event.getRawY() > top && event.getRawY() < bottom) {
            return true;
        }
        return false;

    }

    /**
     * True only for an EditText touched outside its bounds; any other view returns false.
     */
    public final static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            return !isTouchView(v, event);
        }
        return false;
    }

    //隐藏软键盘
    public static void hideSoftInput(Context context, IBinder token){
        // Does nothing for a null context or a null token; flag 0 requests hiding with no extra
        // conditions.
        if(context==null)
            return;
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void showSoftInput(Context context, View view){
        if(context==null) return;
        InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(im!=null){
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Uses the older setText clipboard API and stores the trimmed text; a null text throws on
     * trim.
     */
    public static void copyText2Clipboard(Context context,String text){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text.trim());
    }
}

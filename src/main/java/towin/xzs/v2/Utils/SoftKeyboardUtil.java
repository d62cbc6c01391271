/*
 * Hides or shows the soft keyboard through InputMethodManager. Hiding needs a view to supply the
 * window token, and showing needs an EditText that can take focus.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示/隐藏
 */
public class SoftKeyboardUtil {

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInputNow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a token for the activity's window.
        hideSoftInputFromWindow(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void showSoftInputFromWindow(EditText editText) {
        // Focus is enabled and requested first because showSoftInput acts on the view that has
        // input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

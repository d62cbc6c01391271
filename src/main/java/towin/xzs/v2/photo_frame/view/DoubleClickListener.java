/*
 * A click listener that calls onDoubleClick when two clicks on the same listener instance come
 * less than one second apart.
 */
package towin.xzs.v2.photo_frame.view;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_TIME = 1000;
    /**
     * Each instance keeps its own timestamp.
     */
    private long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        // This is updated on every click, so three quick clicks at 0, 300 and 600 ms fire
        // onDoubleClick twice.
        lastClickTime = currentTimeMillis;
    }
    public abstract void onDoubleClick(View view);
}

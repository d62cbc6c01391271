/*
 * An X5WebView that changes only overscroll. Every overScrollBy call is passed 100 as the maximum
 * overscroll on both axes, whatever limits the caller gave.
 */
package towin.xzs.v2.webView;

import android.content.Context;
import android.util.AttributeSet;

import towin.xzs.v2.webView.x5.X5WebView;

public class MyWebView extends X5WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Forwards all other arguments unchanged. The content can therefore be dragged up to 100
     * pixels past its edges horizontally and vertically.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 100, 100, isTouchEvent);
    }
}

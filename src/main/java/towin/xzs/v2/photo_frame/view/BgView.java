/*
 * A RelativeLayout subclass whose only addition is a padding-size helper. Each constructor calls
 * an empty init hook, and measuring is left entirely to RelativeLayout.
 */
package towin.xzs.v2.photo_frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BgView extends RelativeLayout {

    private float pading_percent = 0.5f;

    public BgView(Context context) {
        super(context);
        initView();
    }

    public BgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    public float getPading_size(int w) {
        // The result is twice the percent times the width, so the default 0.5 returns the width
        // itself. For example, w = 200 gives 0.5 * 200 * 2 = 200.
        return pading_percent * w * 2;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}

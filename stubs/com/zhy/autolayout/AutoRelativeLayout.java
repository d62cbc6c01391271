// Stand-in for AutoLayout (com.zhy.autolayout): a RelativeLayout whose children's sizes, margins, paddings and text
// sizes written in px are design px, scaled to the screen (see AutoUtils).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are scaled here even in the layout editor's preview, unlike the library, which
        // skips this step when isInEditMode() is true.
        for (int i = 0; i < getChildCount(); i++) {
            AutoUtils.autoChild(getChildAt(i));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams implements AutoUtils.AutoLayoutParams {
        private AutoUtils.Info info;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            info = AutoUtils.Info.parse(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        public AutoUtils.Info getAutoInfo() {
            return info;
        }
    }
}

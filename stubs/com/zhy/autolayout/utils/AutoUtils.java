// Stand-in for AutoLayout (com.zhy.autolayout): scales sizes given in design px (see AutoLayoutConifg) to the
// screen. The Auto* layouts record which of a child's attributes were written in px; auto() applies them.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Arrays;

public class AutoUtils {
    /** Attributes scaled when written in px; the first six scale with the screen height. */
    private static final int[] HEIGHT_ATTRS = {android.R.attr.layout_height, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginBottom, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.minHeight};
    private static final int[] WIDTH_ATTRS = {android.R.attr.layout_width, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginRight, android.R.attr.paddingLeft, android.R.attr.paddingRight, android.R.attr.textSize,
            android.R.attr.layout_margin, android.R.attr.padding};
    private static final int[] ATTRS = sorted();
    private static final int[] HEIGHT_SORTED = sortedCopy(HEIGHT_ATTRS);

    private static int[] sorted() {
        int[] all = Arrays.copyOf(HEIGHT_ATTRS, HEIGHT_ATTRS.length + WIDTH_ATTRS.length);
        System.arraycopy(WIDTH_ATTRS, 0, all, HEIGHT_ATTRS.length, WIDTH_ATTRS.length);
        Arrays.sort(all);
        return all;
    }

    /** Layout params of the Auto* layouts carry this. */
    public interface AutoLayoutParams {
        Info getAutoInfo();
    }

    /** The scaled px values of one child, applied once. */
    public static class Info {
        private final int[] values = new int[ATTRS.length];
        private boolean applied;

        public static Info parse(Context context, AttributeSet attrs) {
            Info info = new Info();
            TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
            for (int i = 0; i < ATTRS.length; i++) {
                TypedValue value = array.peekValue(i);
                info.values[i] = -1;
                if (value != null && value.type == TypedValue.TYPE_DIMENSION
                        && (value.data & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX) {
                    int px = (int) TypedValue.complexToFloat(value.data);
                    boolean height = Arrays.binarySearch(HEIGHT_SORTED, ATTRS[i]) >= 0;
                    info.values[i] = height ? getPercentHeightSize(px) : getPercentWidthSize(px);
                }
            }
            array.recycle();
            return info;
        }

        private int get(int attr, int fallback) {
            int v = values[Arrays.binarySearch(ATTRS, attr)];
            return v >= 0 ? v : fallback;
        }

        void apply(View view) {
            if (applied) {
                return;
            }
            applied = true;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = get(android.R.attr.layout_width, lp.width);
            lp.height = get(android.R.attr.layout_height, lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                int all = get(android.R.attr.layout_margin, -1);
                mp.leftMargin = get(android.R.attr.layout_marginLeft, all >= 0 ? all : mp.leftMargin);
                mp.topMargin = get(android.R.attr.layout_marginTop, all >= 0 ? all : mp.topMargin);
                mp.rightMargin = get(android.R.attr.layout_marginRight, all >= 0 ? all : mp.rightMargin);
                mp.bottomMargin = get(android.R.attr.layout_marginBottom, all >= 0 ? all : mp.bottomMargin);
            }
            int all = get(android.R.attr.padding, -1);
            view.setPadding(get(android.R.attr.paddingLeft, all >= 0 ? all : view.getPaddingLeft()),
                    get(android.R.attr.paddingTop, all >= 0 ? all : view.getPaddingTop()),
                    get(android.R.attr.paddingRight, all >= 0 ? all : view.getPaddingRight()),
                    get(android.R.attr.paddingBottom, all >= 0 ? all : view.getPaddingBottom()));
            int minHeight = get(android.R.attr.minHeight, -1);
            if (minHeight >= 0) {
                view.setMinimumHeight(minHeight);
            }
            int textSize = get(android.R.attr.textSize, -1);
            if (textSize >= 0 && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    private static int[] sortedCopy(int[] attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    /** Applies the recorded px values to this view and every view inside it. */
    public static void auto(View view) {
        // Only values recorded from an Auto* layout's XML are applied, and the walk goes on into
        // child views. The library's auto(View) instead takes the view's own current px sizes,
        // margins, paddings and text size as design px and scales that view alone.
        autoChild(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    /** Applies the recorded px values to this view only (an Auto* layout does this to its children). */
    public static void autoChild(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof AutoLayoutParams && ((AutoLayoutParams) lp).getAutoInfo() != null) {
            ((AutoLayoutParams) lp).getAutoInfo().apply(view);
        }
    }

    public static void autoSize(View view) {
        // This does the same as auto. In the library, autoSize scales only the view's current
        // width and height, taken as design px.
        auto(view);
    }

    public static int getPercentWidthSize(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) designPx * config.getScreenWidth() / config.getDesignWidth());
    }

    public static int getPercentHeightSize(int designPx) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) designPx * config.getScreenHeight() / config.getDesignHeight());
    }
}

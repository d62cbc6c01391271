package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shared part of the PagerSlidingTab* strips: one tab view per pager page in a horizontally
 * scrolling row. The tabs come from a TabBaseAdapter (or from createTab in a subclass); every
 * page change redraws them through setSelection and moves the indicator under the current tab.
 * Works with a ViewPager or a ViewPager2; the page listener given to setOnPageChangeListener is
 * called for either.
 */
public class BaseTabStrip extends HorizontalScrollView {

    /** Builds the tab views; setSelection restyles one tab when the selected page changes. */
    public interface TabBaseAdapter {
        View getView(int position);

        void setSelection(View view, int position, int selection);
    }

    protected final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private ViewPager pager;
    private ViewPager2 pager2;
    private TabBaseAdapter adapter;
    private ViewPager.OnPageChangeListener delegate;

    private int currentPosition;
    private float currentOffset;
    private int selectedPosition;

    /** Indicator colour (the bar and the oval/shape behind the current tab). */
    protected int arcColor = Color.parseColor("#21B573");
    /** Insets of the indicator from the left and right edges of the current tab, in px. */
    protected int leftSize;
    protected int rightSize;
    /** Bar under the current tab. */
    protected boolean drawLine = true;
    /** Light oval behind the current tab. */
    protected boolean drawOval = true;
    /** Solid rounded shape behind the current tab (text on it is drawn light by the caller). */
    protected boolean drawShape = false;
    /** Tabs share the width equally instead of scrolling. */
    protected boolean shouldExpand = false;
    protected int lineHeight;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
            if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateSelection();
            if (delegate != null) delegate.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) delegate.onPageScrollStateChanged(state);
        }
    };

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            pageListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            pageListener.onPageScrollStateChanged(state);
        }
    };

    public BaseTabStrip(Context context) {
        this(context, null);
    }

    public BaseTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        detach();
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager2 pager) {
        detach();
        this.pager2 = pager;
        pager.registerOnPageChangeCallback(pageCallback);
        notifyDataSetChanged();
    }

    public void setAdapter(TabBaseAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    public View getChildViewAt(int position) {
        return tabsContainer.getChildAt(position);
    }

    public void setDraw_oval(boolean drawOval) {
        this.drawOval = drawOval;
        invalidate();
    }

    public void setArc_color(int color) {
        this.arcColor = color;
        invalidate();
    }

    public void setLeft_size(int px) {
        this.leftSize = px;
        invalidate();
    }

    public void setRight_size(int px) {
        this.rightSize = px;
        invalidate();
    }

    /** Forgets the pager and the tabs, so the strip can be bound again from the start. */
    protected void detach() {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        if (pager2 != null) pager2.unregisterOnPageChangeCallback(pageCallback);
        pager = null;
        pager2 = null;
        tabsContainer.removeAllViews();
        currentPosition = selectedPosition = 0;
        currentOffset = 0;
    }

    protected int getPageCount() {
        if (pager != null && pager.getAdapter() != null) return pager.getAdapter().getCount();
        if (pager2 != null && pager2.getAdapter() != null) return pager2.getAdapter().getItemCount();
        return 0;
    }

    protected ViewPager getPager() {
        return pager;
    }

    protected void selectPage(int position) {
        if (pager != null) pager.setCurrentItem(position);
        if (pager2 != null) pager2.setCurrentItem(position);
    }

    /** A tab view for the page; null skips the page. */
    protected View createTab(int position) {
        return adapter == null ? null : adapter.getView(position);
    }

    protected void updateTab(View tab, int position, int selection) {
        if (adapter != null) adapter.setSelection(tab, position, selection);
    }

    /** Rebuilds the tabs from the pager's page count. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (pager == null && pager2 == null) return;
        int current = pager != null ? pager.getCurrentItem() : pager2.getCurrentItem();
        currentPosition = selectedPosition = current;
        currentOffset = 0;
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            View tab = createTab(i);
            if (tab == null) {
                // A hidden stand-in keeps child i at page i; it carries no tag a caller could read.
                View empty = new SkippedTab(getContext());
                empty.setVisibility(View.GONE);
                tabsContainer.addView(empty, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
                continue;
            }
            if (tab.getParent() != null) ((ViewGroup) tab.getParent()).removeView(tab);
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateSelection();
        invalidate();
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (!(child instanceof SkippedTab)) updateTab(child, i, selectedPosition);
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) return;
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    private static class SkippedTab extends View {
        SkippedTab(Context context) {
            super(context);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null || isInEditMode()) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentOffset > 0f && next != null) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        left += leftSize;
        right -= rightSize;
        int height = getHeight();
        if (drawShape || drawOval) {
            paint.setColor(drawShape ? arcColor : (arcColor & 0x00FFFFFF) | 0x33000000);
            float inset = height / 6f;
            rect.set(left, inset, right, height - inset);
            canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
        }
        if (drawLine) {
            paint.setColor(arcColor);
            rect.set(left, height - lineHeight, right, height);
            canvas.drawRoundRect(rect, lineHeight / 2f, lineHeight / 2f, paint);
        }
    }
}

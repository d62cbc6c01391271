package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Text tab strip of the photo-frame editor: one tab per page showing the pager adapter's page
 * title; tapping a tab selects its page. The current tab is green with a green bar under it.
 */
public class PagerSlidingTabStrip4FrameSelect extends BaseTabStrip {

    public PagerSlidingTabStrip4FrameSelect(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip4FrameSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawOval = false;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    @Override
    protected View createTab(final int position) {
        TextView tab = new TextView(getContext());
        CharSequence title = getPager() == null ? null : getPager().getAdapter().getPageTitle(position);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(position);
            }
        });
        return tab;
    }

    @Override
    protected void updateTab(View tab, int position, int selection) {
        ((TextView) tab).setTextColor(position == selection ? arcColor : Color.parseColor("#666666"));
    }
}

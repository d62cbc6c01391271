package towin.xzs.v2.my_works.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that turns page by page: each fling or drag ends with one item filling the list.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null)
            snapHelper.attachToRecyclerView(view);
    }

    /**
     * Position of the page the list rests on (or snaps to), -1 while it is empty.
     */
    public int findSnapPosition() {
        View view = snapHelper.findSnapView(this);
        return view == null ? -1 : getPosition(view);
    }
}

package towin.xzs.v2.View;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import towin.xzs.v2.R;

/**
 * Load-more footer of the lists: "loading", "failed, tap to retry" and "no more" rows.
 */
public class DefultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.views_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.views_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.views_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.views_load_more_end;
    }
}

package towin.xzs.v2.View;

import towin.xzs.v2.R;

/**
 * DefultLoadMoreView in orange (exhibition and home lists).
 */
public class DefultLoadMoreViewOrange extends DefultLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.views_load_more_orange;
    }
}

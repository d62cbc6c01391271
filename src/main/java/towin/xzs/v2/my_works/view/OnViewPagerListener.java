/*
 * Callback contract for a paging view: one call when setup finishes, one when a page is released,
 * and one when a page is selected.
 */
package towin.xzs.v2.my_works.view;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放时触发
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中时触发
     */
    void onPageSelected(int position, boolean isBottom);
}

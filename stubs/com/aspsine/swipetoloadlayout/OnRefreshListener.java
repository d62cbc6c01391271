// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): told when the user pulled to refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): a footer view told when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}

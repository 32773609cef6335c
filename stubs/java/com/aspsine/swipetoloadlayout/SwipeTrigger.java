// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): a header or footer view told how the swipe goes.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    /**
     * A swipe starts from rest.
     */
    void onPrepare();

    /**
     * yScrolled is how far the view is pulled out, in pixels (a footer gets it negative);
     * automatic is true when the move comes from setRefreshing(true)/setLoadingMore(true).
     */
    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    /**
     * Let go far enough: refreshing or loading more follows.
     */
    void onRelease();

    /**
     * Refreshing or loading more has ended.
     */
    void onComplete();

    /**
     * Back at rest.
     */
    void onReset();
}

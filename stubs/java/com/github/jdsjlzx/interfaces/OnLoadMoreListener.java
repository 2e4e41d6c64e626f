// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written for this project.
package com.github.jdsjlzx.interfaces;

/** Called by LRecyclerView when the list is scrolled to its end and more may be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written for this project.
package com.github.jdsjlzx.interfaces;

/** Called by LRecyclerView when the list is refreshed (pulled down or refresh()). */
public interface OnRefreshListener {
    void onRefresh();
}

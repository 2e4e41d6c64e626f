// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written for this project.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Item clicks of an LRecyclerViewAdapter; position is the position in the wrapped adapter. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

// Stand-in for the com.android.frame library (view.linearlistview.LinearListView), written for this project.
package com.android.frame.view.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of a ListAdapter as a child (no scrolling, no recycling),
 * rebuilt whenever the adapter's data changes; row clicks go to the OnItemClickListener.
 */
public class LinearListView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private View emptyView;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    /** Rows stack vertically unless the layout sets android:orientation. */
    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        setupChildren();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /** Scrolls the enclosing scroll view, once laid out, so that the row at position shows. */
    public void setSelection(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                View child = getChildAt(position);
                if (child != null) {
                    child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight()), true);
                }
            }
        });
    }

    private void setupChildren() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                if (onItemClickListener != null && adapter.isEnabled(i)) {
                    final int position = i;
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(LinearListView.this, v, position, adapter.getItemId(position));
                        }
                    });
                }
                addView(child);
            }
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean empty = adapter == null || adapter.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        setVisibility(empty && emptyView != null ? GONE : VISIBLE);
    }
}

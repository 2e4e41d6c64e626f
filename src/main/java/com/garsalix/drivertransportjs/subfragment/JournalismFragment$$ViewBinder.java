/*
 * Looks up the news list and the empty-state view in the source by id and stores them in the
 * fragment's two fields, so the fragment can use them after binding. The text argument names the
 * field in the error raised when an id is absent.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JournalismFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.subfragment.JournalismFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_message, "field 'listviewMessage'");
        target.listviewMessage = finder.<LRecyclerView>castView(view, R.id.listview_message, "field 'listviewMessage'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing both references after unbinding keeps the fragment from holding on to views it
        // no longer shows.
        target.listviewMessage = null;
        target.empty_view = null;
    }
}

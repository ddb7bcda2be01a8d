/*
 * Abstract paging adapter base for Hit items; subclasses supply the view holders and the binding.
 */
package com.obvevel.commerce.ui.search.adapters;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.newsearch.Hit;

/**
 * Base adapter for pages of hits; it compares hits by equality as the diff callback.
 */
public abstract class SearchPagingHeaderAdapter extends PagingDataAdapter<Hit, RecyclerView.ViewHolder> {
    /**
     * Both checks use equals, so a hit whose contents change counts as a different item. DiffUtil
     * then reports a removal and an insertion rather than an in-place change.
     */
    private static final DiffUtil.ItemCallback<Hit> DIFF_CALLBACK = new DiffUtil.ItemCallback<Hit>() {
        @Override
        public boolean areItemsTheSame(Hit oldItem, Hit newItem) { return oldItem.equals(newItem); }

        @Override
        public boolean areContentsTheSame(Hit oldItem, Hit newItem) { return oldItem.equals(newItem); }
    };

    protected SearchPagingHeaderAdapter() { super(DIFF_CALLBACK); }
}

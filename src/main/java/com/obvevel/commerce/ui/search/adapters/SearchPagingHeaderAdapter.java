package com.obvevel.commerce.ui.search.adapters;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.newsearch.Hit;

/**
 * Base adapter for pages of hits; it passes null as the diff callback.
 */
public abstract class SearchPagingHeaderAdapter extends PagingDataAdapter<Hit, RecyclerView.ViewHolder> {
    protected SearchPagingHeaderAdapter() { super(null); }
}

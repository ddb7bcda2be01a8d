/*
 * Adapter for a single header row showing either the search query or the category name, plus a
 * grid/list radio toggle. updateHeader stores new text and rebinds position 0. Each bind checks
 * the radio button matching isGridView and then attaches a GridListToggleListener built with this
 * adapter.
 */
package com.obvevel.commerce.ui.plp.adapter;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.GridListToggleListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.RadioToggleBinding;


import org.jetbrains.annotations.NotNull;

public final class SearchHeaderAdapter extends RecyclerView.Adapter {

    @NotNull
    public final ListToggleListener listener;
    @NotNull
    public String searchQuery;
    @NotNull
    public String categoryName;
    public boolean isGridView;

    public SearchHeaderAdapter(@NotNull ListToggleListener listener) {
        this.listener = listener;
        this.searchQuery = "";
        this.categoryName = "";
    }


    /**
     * Only position 0 exists, so notifyItemChanged(0) is enough to rebind the header with the new
     * text.
     */
    public final void updateHeader(@NotNull String query, @NotNull String category) {
        this.searchQuery = query;
        this.categoryName = category;
        this.notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHeaderViewHolder viewHolder = (SearchHeaderViewHolder) holder;
        // isGridView is not set anywhere in this class, so a rebind re-checks whatever value the
        // field last held.
        if(isGridView){
            viewHolder.getViewToggle().check(R.id.radioGrid);
        }else{
            viewHolder.getViewToggle().check(R.id.radioList);
        }

        // The query becomes the title only when it is not blank and each of the three f.g calls
        // with "search", "SELLER" and "CATEGORY" returns false; otherwise categoryName is shown,
        // or an empty string when it is null or empty.
        if (!StringsKt.isBlank(this.searchQuery) && !ch.qos.logback.core.net.ssl.f.g(searchQuery, "search")
                && !ch.qos.logback.core.net.ssl.f.g(searchQuery, "SELLER") && !ch.qos.logback.core.net.ssl.f.g(searchQuery, "CATEGORY")) {
            viewHolder.getHeaderText().setText(this.searchQuery);
        } else {
            String categoryName = this.categoryName;
            if (categoryName == null || categoryName.length() == 0) {
                viewHolder.getHeaderText().setText("");
            } else {
                viewHolder.getHeaderText().setText(this.categoryName);
            }
        }


        RadioGroup viewToggle = viewHolder.getViewToggle();
        // The listener is set after check(), so the check call above runs before this bind's
        // listener is attached.
        viewToggle.setOnCheckedChangeListener(new GridListToggleListener(this,1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the same view is
        // then bound as RadioToggleBinding, and the holder binds it again.
        View binding = inflater.inflate(R.layout.search_header_layout, parent, false);
        RadioToggleBinding resultBinding = RadioToggleBinding.bind(binding);

        return new SearchHeaderViewHolder(resultBinding.getRoot());

    }

    @Override
    public int getItemCount() {
        return 1; // always one header
    }

    public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_HEADER = 0;
        @NotNull
        public final RadioGroup viewToggle;
        @NotNull
        public final MaterialTextView headerText;

        public SearchHeaderViewHolder(@NotNull View itemView){
            super(itemView);
            // The layout must contain RadioToggleBinding's toggleGroup and titleText views, which
            // the header reads for the toggle and the title.
            RadioToggleBinding binding = RadioToggleBinding.bind(itemView);
            this.viewToggle = binding.toggleGroup;
            this.headerText = binding.titleText;

        }

        @NotNull
        public final MaterialTextView getHeaderText() {
            return this.headerText;
        }

        @NotNull
        public final RadioGroup getViewToggle() {
            return this.viewToggle;
        }
    }


}

/*
 * RecyclerView adapter for a flat list of filter Children that mixes section headers and checkbox
 * rows. A child with a non-empty header string becomes a header row showing that header. The other
 * children become checkbox rows showing a trimmed, capitalised title, an optional bracketed count
 * and the model's selected state. Checkbox clicks go to a MultiActionClickListener built with the
 * child, its holder and this adapter.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.databinding.FilterCheckboxItemBinding;
import com.obvevel.commerce.databinding.LayoutTitleTextBinding;
import com.obvevel.commerce.ui.catalog.adapters.MultiActionClickListener;

import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;

public final class ChildrenFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public OnItemCheckedListener listener;

    /**
     * Replaced as a whole by the caller; it is empty until then.
     */
    @NotNull
    public List<Children> items;

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;

    public ChildrenFilterAdapter(@NotNull OnItemCheckedListener listener) {
        this.listener = listener;
        items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with a non-empty header are shown as section headers
        CharSequence header = items.get(position).getHeader();
        // A null header and an empty header both mean a checkbox row.
        if (header == null || header.length() == 0) {
            return ITEM_TYPE;
        } else {
            return HEADER_TYPE;
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(R.layout.layout_brand_filter_header, parent, false);
            // The header layout is bound by hand: the header view must exist, or creation fails
            // with an exception naming its id.
            MaterialTextView headerView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.header);
            if (headerView == null) {
                String resourceName = view.getResources().getResourceName(R.id.header);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LayoutTitleTextBinding binding = new LayoutTitleTextBinding((ConstraintLayout) view, headerView);
            holder = new HeaderViewHolder(binding);
        } else {
            FilterCheckboxItemBinding binding = FilterCheckboxItemBinding.inflate(inflater, parent);
            holder = new ChildViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        Children children = items.get(position);

        // This test must match getItemViewType; otherwise a holder of the other type is cast here
        // and throws ClassCastException.
        CharSequence header = children.getHeader();
        if (header == null || header.length() == 0) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            FilterCheckboxItemBinding binding = childHolder.binding;
            TextView titleView = binding.optionCheckBox;
            // The title is trimmed first, then its first character is upper-cased and the rest
            // lower-cased in Locale.ROOT. For "  mens WEAR " the parts are "M" and "ens wear"; an
            // all-space title ends up empty and stays empty.
            String title = StringsKt.trim(children.getTitle()).toString();
            if (!(title.length() == 0)) {
                String firstLetter = title.substring(0, 1);
                Locale locale = Locale.ROOT;
                title = androidx.activity.result.c.e(firstLetter.toUpperCase(locale), title.substring(1).toLowerCase(locale));
            }
            titleView.setText(title);

            String cnt = "";
            // An empty count leaves the count text blank instead of showing empty brackets.
            binding.countText.setText(children.getCount().length() > 0 ? binding.rootView.getContext().getString(R.string.count_with_bracket, children.getCount()) : cnt);

            // Set from the model on each bind, so a recycled row does not keep a previous item's
            // tick.
            binding.optionCheckBox.setChecked(children.isSelected());
            binding.optionCheckBox.setOnClickListener(new MultiActionClickListener(children, childHolder, this, 2));
        } else {
            LayoutTitleTextBinding binding = ((HeaderViewHolder) holder).binding;
            MaterialTextView textView = binding.textView;
            String headerText = children.getHeader();
            textView.setText(headerText);
        }

    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives a checkbox's new state together with its Children model.
     */
    public interface OnItemCheckedListener {
        void itemChecked(boolean isChecked, @NotNull Children children);
    }

    /**
     * These holders are inner (non-static) classes, so each keeps a reference to the adapter
     * instance.
     */
    public final class ChildViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final FilterCheckboxItemBinding binding;

        public ChildViewHolder(@NotNull FilterCheckboxItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final LayoutTitleTextBinding binding;

        public HeaderViewHolder(@NotNull LayoutTitleTextBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

/*
 * Shows a list of FilterOption entries as rows, each with a label and a check mark that is visible
 * only when that option is selected. onCreateViewHolder inflates the row and builds an
 * ImageTextBinding by hand, after checking that both child views exist. onBindViewHolder copies an
 * option's title and isSelected flag into the row and attaches a click listener that holds this
 * adapter and the option. The list passed in is read directly, so changes to it appear only after
 * the adapter is notified.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageTextBinding;
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SelectionListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list without copying it. getItemCount and
     * onBindViewHolder both read this list.
     */
    @NotNull
    public final List<FilterOption> items;

    public SelectionListAdapter(@NotNull List<FilterOption> filterOptions) {
        this.items = filterOptions;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = android.support.v4.media.a.a(viewGroup, R.layout.list_single_item_selection, viewGroup, false);
        // id always names the lookup in progress, so when a child is missing, the exception names
        // the first view that was not found.
        int id = R.id.imgCheckMark;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imgCheckMark);
        if (appCompatImageView != null) {
            id = R.id.txtValue;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtValue);
            if (materialTextView != null) {
                return new SelectionViewHolder(new ImageTextBinding((ConstraintLayout) inflate, appCompatImageView, materialTextView));
            }
        }
        // Reached when imgCheckMark or txtValue is missing from the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SelectionViewHolder selectionViewHolder = (SelectionViewHolder) holder;
        FilterOption data = items.get(i);
        selectionViewHolder.binding.txtLabel.setText(data.title);
        AppCompatImageView appCompatImageView = selectionViewHolder.binding.imgIcon;
        // GONE frees the check mark's space in unselected rows. Visibility is set on every bind
        // because holders are recycled.
        appCompatImageView.setVisibility(data.isSelected ? View.VISIBLE: View.GONE);
        // A new listener is attached on each bind, capturing this adapter and the option now at
        // this position.
        selectionViewHolder.itemView.setOnClickListener(new androidx.navigation.ui.a(this, data, 6));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageTextBinding binding;

        public SelectionViewHolder(@NotNull ImageTextBinding imageTextBinding) {
            super(imageTextBinding.rootLayout);
            this.binding = imageTextBinding;
        }
    }
}

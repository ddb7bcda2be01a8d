/*
 * Lists review errors as text rows in the order the map holds them. The context used for strings
 * and colours is taken from a freshly inflated row in onCreateViewHolder. RecyclerView creates a
 * holder before it binds that holder, so the context is set before any bind reads it.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.databinding.LetterBinding2;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ReviewErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until onCreateViewHolder creates the first row.
     */
    public Context context;

    @NotNull
    public final LinkedHashMap<String, ReviewError> reviewErrors;

    public ReviewErrorAdapter(@NotNull LinkedHashMap<String, ReviewError> reviewErrors) {
        this.reviewErrors = reviewErrors;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        LetterBinding2 bind = LetterBinding2.bind(viewHolder.itemView);
        // elementAt walks the map's values in insertion order to the i-th error, and that error's
        // text fills the bold_icon_text string.
        bind.letterText.setText(this.context.getString(R.string.bold_icon_text, kotlin.collections.CollectionsKt.elementAt(this.reviewErrors.values(), i).getText()));
        // The colour and text size are applied on every bind, so they replace whatever the layout
        // sets.
        bind.letterText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        bind.letterText.setTextSize(2, 14.0f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        LetterBinding2 bind = LetterBinding2.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_text, viewGroup, false));
        this.context = bind.getRoot().getContext();
        return new ReviewErrorViewHolder(bind.rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One row per map entry. The map belongs to the caller, so any change to it needs a notify
        // call on this adapter.
        return this.reviewErrors.size();
    }
}

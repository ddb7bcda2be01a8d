/*
 * Lists a fixed set of language labels, one MaterialTextView per row, and attaches a click
 * listener to each row when its holder is created. The listener is built from the holder and this
 * adapter, which carries the onLanguageSelected callback.
 */
package com.obvevel.commerce.utils.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ClickDispatcher;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LanguageAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Function1<String, Unit> onLanguageSelected;
    @NotNull
    public ArrayList<String> languages = CollectionsKt.arrayListOf("English", "ಕನ್ನಡ", "हिन्दी");

    public LanguageAdapter(@NotNull Function1<? super String, Unit> onLanguageSelected) {
        this.onLanguageSelected = (Function1<String, Unit>) onLanguageSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        Objects.requireNonNull(viewHolder.itemView, "rootView");
        ((MaterialTextView) viewHolder.itemView).setText(languages.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        Objects.requireNonNull(view, "rootView");
        MaterialTextView rootView = (MaterialTextView) view;
        LanguageViewHolder viewHolder = new LanguageViewHolder(rootView);
        // The listener is attached once per holder, not on every bind, and it receives the holder
        // rather than a fixed position.
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, this, 6));
        return viewHolder;

    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public LanguageViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }


}

/*
 * Shows a list of Help entries as rows of the helpcategory layout, each row displaying the entry's
 * title. The list and the click callback are fixed at construction. onCreateViewHolder inflates a
 * row and attaches its click listener once per holder, and onBindViewHolder writes the title for
 * the given position.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.c;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.help.helpconfig.Help;
import com.obvevel.commerce.databinding.CategoryRowBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class HelpCategoryAdapter extends RecyclerView.Adapter<HelpCategoryAdapter.HelpCategoryViewHolder> {
    public final ArrayList<Help> helpCategories;
    public final Function1<Help, Unit> onItemClick;

    public final class HelpCategoryViewHolder extends RecyclerView.ViewHolder {
        public HelpCategoryViewHolder(View view) {
            super(view);
        }
    }

    public HelpCategoryAdapter(ArrayList<Help> helpCategories, Function1<? super Help, Unit> onItemClick) {
        this.helpCategories = helpCategories;
        this.onItemClick = (Function1<Help, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.helpCategories.size();
    }

    @Override
    public void onBindViewHolder(HelpCategoryViewHolder helpCategoryViewHolder, int i) {
        String title;
        // getOrNull gives null instead of throwing for an index outside the list, and a null entry
        // or null title shows an empty row; with three entries, position 5 binds an empty string.
        Help help = CollectionsKt.getOrNull(this.helpCategories, i);
        if (help == null || (title = help.getTitle()) == null) {
            title = "";
        }
        CategoryRowBinding.bind(helpCategoryViewHolder.itemView).textViewCat.setText(title);
    }

    @Override
    public HelpCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.helpcategory, viewGroup, false);
        // The binding is discarded; binding here only checks, when the holder is created, that the
        // row's required views exist.
        CategoryRowBinding.bind(viewInflate);
        HelpCategoryViewHolder helpCategoryViewHolder = new HelpCategoryViewHolder(viewInflate);
        helpCategoryViewHolder.itemView.setOnClickListener(new c(this, helpCategoryViewHolder, 16));
        return helpCategoryViewHolder;
    }
}

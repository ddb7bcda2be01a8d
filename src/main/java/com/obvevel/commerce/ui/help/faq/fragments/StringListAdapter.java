/*
 * Shows a list of strings, one per row, in the same helpcategory row layout that
 * HelpCategoryAdapter uses. Each holder gets its click listener once at creation, and binding
 * writes the string at that position into the row's text view.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.a;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CategoryRowBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    public final ArrayList<String> items;
    public final Function1<String, Unit> onItemClick;

    public final class StringViewHolder extends RecyclerView.ViewHolder {
        public StringViewHolder(View view) {
            super(view);
        }
    }

    public StringListAdapter(ArrayList<String> items, Function1<? super String, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StringViewHolder stringViewHolder, int i) {
        // An index outside the list or a null element binds an empty string rather than throwing;
        // for a list of two, position 2 shows an empty row.
        String str = CollectionsKt.getOrNull(this.items, i);
        if (str == null) {
            str = "";
        }
        CategoryRowBinding.bind(stringViewHolder.itemView).textViewCat.setText(str);
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.helpcategory, viewGroup, false);
        // The result is discarded; the bind only verifies the row's views at creation.
        CategoryRowBinding.bind(viewInflate);
        StringViewHolder stringViewHolder = new StringViewHolder(viewInflate);
        stringViewHolder.itemView.setOnClickListener(new a(this, stringViewHolder, 21));
        return stringViewHolder;
    }
}

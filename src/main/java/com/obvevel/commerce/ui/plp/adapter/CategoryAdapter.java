/*
 * Shows each ProductCategory in categories as one row whose text is its title passed through
 * CommerceUtils.toTitleCase. Holders get their click listener when they are created, so binding
 * only sets text. The row count and each row's contents are read from categories on every call, so
 * replacing or editing that list needs a matching notify call before the RecyclerView reflects it.
 */
package com.obvevel.commerce.ui.plp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.ItemCategoryBinding;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CategoryAdapter extends RecyclerView.Adapter {


    @NotNull
    public ArrayList<ProductCategory> categories;
    @NotNull
    public final Function1<ProductCategory, Unit> onCategoryClick;
    @NotNull
    public final String sectionTitle;

    public CategoryAdapter(@NotNull ArrayList<ProductCategory> categories, @NotNull Function1<? super ProductCategory, Unit> onCategoryClick, @NotNull String sectionTitle) {
        this.categories = categories;
        this.onCategoryClick = (Function1<ProductCategory, Unit>)onCategoryClick;
        this.sectionTitle = sectionTitle;
    }

    /**
     * The click listener is attached once per holder here rather than on each bind, so a recycled
     * row keeps the same listener object while showing a different category.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(inflater, parent);
        RecyclerView.ViewHolder viewHolder = new CategoryViewHolder(binding.getRoot());

        viewHolder.itemView.setOnClickListener(
                new androidx.navigation.ui.a(this, viewHolder, 26)
        );

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder resultHolder = (CategoryViewHolder) holder;
        // position must stay below categories.size(), which getItemCount reports; ArrayList.get
        // throws IndexOutOfBoundsException for an index at or past the end.
        ProductCategory category = categories.get(position);

        resultHolder.title.setText(CommerceUtils.instance.toTitleCase(category.getTitle()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds only the title view; the category itself isn't stored, so onBindViewHolder looks it up
     * by position on each bind.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final MaterialTextView title;

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            // itemView must be the root of the ItemCategoryBinding layout, because bind looks up
            // textCategoryName in it.
            ItemCategoryBinding binding = ItemCategoryBinding.bind(itemView);
            title = binding.textCategoryName;
        }
    }

}

/*
 * Renders business categories as rows with a radio, an image and a name. The row for which
 * f.g(selectedId, id) is true shows a checked radio and a fully opaque name, and the other rows
 * are dimmed. selectedId and categories are public and mutable, and the adapter does not notify
 * itself, so callers must call a notify method after changing them.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.databinding.ItemPrefTopCategoryBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * BusinessAdapter for top pref categories
 */
public final class BusinessCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind, so a new selection shows only on rows bound after the change.
     */
    @NotNull
    public String selectedId = "";
    /**
     * Filled in place by callers. getItemCount follows its size.
     */
    @NotNull
    public final ArrayList<BusinessCategory> categories = new ArrayList<>();

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the root view goes into the holder. onBindViewHolder binds itemView again to reach
        // the children.
        ItemPrefTopCategoryBinding binding = ItemPrefTopCategoryBinding.bind(inflater.inflate(R.layout.item_pref_top_category, parent, false));
        return new BusinessCategoryViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        BusinessCategory category = this.categories.get(position);
        ItemPrefTopCategoryBinding itemBinding = ItemPrefTopCategoryBinding.bind(holder.itemView);

        // Set radio selection state
        itemBinding.expandableRadio.setChecked(ch.qos.logback.core.net.ssl.f.g(this.selectedId, category.getId()));
        // Disabled so the radio only shows the selection and does not toggle on tap.
        itemBinding.expandableRadio.setEnabled(false);

        // Dim the names of unselected categories
        if (ch.qos.logback.core.net.ssl.f.g(this.selectedId, category.getId())) {
            // Alpha 1.0 for the selected name and 0.3 for the others.
            itemBinding.categoryName.setAlpha(1.0F);
        } else {
            itemBinding.categoryName.setAlpha(0.3F);
        }

        // Load image
        ImageLoaderUtils.loadImageWithCallback(itemBinding.categoryImage, category.getImageKey(), 0, null, null, 28);

        String translatedTitle = category.getTranslatedTitle();
        // A null translated title, or a blank one, falls back to the plain title.
        translatedTitle = Boolean.valueOf(!(translatedTitle == null || StringsKt.isBlank(translatedTitle))) ? translatedTitle : null;

        // A translated title of "   " is blank, becomes null above, and getTitle is shown instead.
        itemBinding.categoryName.setText(translatedTitle == null ? category.getTitle() : translatedTitle);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    /**
     * Keeps no fields; binding happens against itemView at bind time.
     */
    public static final class BusinessCategoryViewHolder extends RecyclerView.ViewHolder {
        public BusinessCategoryViewHolder(@NotNull ItemPrefTopCategoryBinding binding) {
            super(binding.rootView);
        }
    }
}

/*
 * Displays a list of product categories and tells a CategorySelectionListener which one the user
 * opened. The categories list is replaced from outside and read by getItemCount and
 * onBindViewHolder; each bound row gets click listeners that carry its position, and the row and
 * title listeners both end in openCategory. A category with children is treated as a parent and
 * one without children as a leaf, both for what the row shows and for which listener method a
 * click reaches. onCreateViewHolder checks every child view the row layout needs before building
 * the holder.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.PriceRowBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind to show or hide each row's chevron, so a change only reaches rows that
     * are bound again.
     */
    public boolean chevronVisible;
    @NotNull
    public final CategorySelectionListener listener;
    /**
     * Starts as an empty list; getItemCount reports its size.
     */
    @NotNull
    public List<ProductCategory> categories;




    public CategoryAdapter(@NotNull CategorySelectionListener listener) {
        this.listener = listener;
        this.categories = kotlin.collections.CollectionsKt.emptyList();

    }

    

    /**
     * getOrNull returns null for a position outside the list, so a click on a stale index does
     * nothing. A category whose children list is empty goes to onLeafCategorySelected, any other
     * to onParentCategorySelected.
     */
    public final void openCategory(int position) {
        ProductCategory category = kotlin.collections.CollectionsKt.getOrNull(categories, position);
        if (category == null) return;
        if (category.getChildren().isEmpty()) {
            listener.onLeafCategorySelected(category);
        } else {
            listener.onParentCategorySelected(category);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        final ProductCategory category = kotlin.collections.CollectionsKt.getOrNull(categories, position);
        if (category == null) return;

        // Parents show their subcategory count and names, leaf categories only their title
        List<ProductCategory> children = category.getChildren();
        // subcategories is null exactly when the category has no children, which selects the leaf
        // branch below.
        List<ProductCategory> subcategories = children.isEmpty() ? null : children;
        // obj acts as a flag: it is set only in the parent branch, so the leaf branch runs only
        // when the parent branch did not.
        Object obj = null;
        if (subcategories != null) {
            vh.titleView.setText(vh.titleView.getContext().getString(R.string.category_count,
                    category.getTitle(), category.getChildren().size()));
            // A limit of -1 means no truncation, so every child title is joined with a comma and
            // space; children titled Shirts and Jeans give Shirts, Jeans.
            vh.descriptionView.setText(kotlin.collections.CollectionsKt.joinToString(subcategories, ", ", "", "", -1, "...", ProductCategoryTitle.INSTANCE));
            vh.descriptionView.setVisibility(View.VISIBLE);
            // Rows are recycled, so each branch sets the visibility of both the description and
            // the add-products view rather than relying on the layout's defaults.
            ViewUtils2.hide(vh.addProductsView);
            obj = kotlin.Unit.INSTANCE;
        }
        if (obj == null) {
            vh.titleView.setText(category.getTitle());
            ViewUtils2.hide(vh.descriptionView);
            vh.addProductsView.setVisibility(View.VISIBLE);
        }
        vh.itemView.findViewById(R.id.chevron).setVisibility(chevronVisible ? View.VISIBLE : View.GONE);

        // The whole row and the title both call openCategory for this position.
        vh.itemView.setOnClickListener(new IndexedClickListener(this, position, 0));

        vh.titleView.setOnClickListener(new ActionClickListener(this, position, 0));
        vh.descriptionView.setOnClickListener(new com.payu.ui.model.adapters.b(this, position, 2));
        vh.addProductsView.setOnClickListener(new com.payu.ui.model.adapters.g(this, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = android.support.v4.media.a.a(parent, R.layout.item_top_category, parent, false);
        // missingId is moved to the next ID before each lookup, so when a lookup finds nothing,
        // the exception below names that first absent view.
        int missingId = R.id.chevron;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.chevron) != null) {
            missingId = R.id.description;
            MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.textTitle;
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                    if (title != null) {
                        missingId = R.id.tvAddProducts;
                        MaterialTextView addProducts = (MaterialTextView) ViewBindings.findChildViewById(view,
                                R.id.tvAddProducts);
                        if (addProducts != null) {
                            PriceRowBinding binding = new PriceRowBinding((ConstraintLayout) view, description, icon, title, addProducts);
                            return new CategoryViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds the row's views under the names this adapter uses: the binding's secondText is the
     * title, firstText the description and thirdText the add-products label.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatImageView icon;
        @NotNull
        public final MaterialTextView titleView;
        @NotNull
        public final MaterialTextView descriptionView;
        @NotNull
        public final MaterialTextView addProductsView;

        public CategoryViewHolder(@NotNull PriceRowBinding binding) {
            super(binding.rootView);

            this.icon = binding.icon;
            this.titleView = binding.secondText;
            this.descriptionView  = binding.firstText;
            this.addProductsView = binding.thirdText;
        }
    }
}

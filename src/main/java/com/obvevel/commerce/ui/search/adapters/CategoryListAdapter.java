/*
 * Shows a "category" heading row followed by one row per entry of the public categories list, and
 * opens the seller store screen when a row is tapped. Adapter position 0 is always the header, and
 * position n maps to categories[n - 1]; getItemCount, getItemViewType, onBindViewHolder and the
 * click listener all rely on that shift. The heading text is read from a context rebuilt with the
 * locale that p.h returns for the stored preferred language.
 */
package com.obvevel.commerce.ui.search.adapters;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.p;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import com.obvevel.commerce.ui.search.SellerStoreActivity;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ItemCategoryBinding;
import com.obvevel.commerce.databinding.HeadingBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null means nothing is shown, not even the header. A non-null but empty list still yields the
     * header row alone. getItemCount reads this field directly, so a replaced list takes effect
     * only after the adapter is notified.
     */
    @Nullable
    public ArrayList<ProductCategory> categories = null;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        CharSequence text = null;
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            ItemCategoryBinding categoryItemBinding = null;
            if (categories != null) {
                // getOrNull returns null instead of throwing when position - 1 is out of range, so
                // a stale position leaves the row unbound.
                ProductCategory productCategory = CollectionsKt.getOrNull(categories, position - 1);
                if (productCategory != null) {
                    categoryItemBinding = ItemCategoryBinding.bind(categoryViewHolder.itemView);
                    TextView textView = categoryItemBinding.textCategoryName;
                    if (textView != null) {
                        textView.setText(productCategory.getTitle());
                    }
                    ViewUtils2.hide(categoryItemBinding.imgArrow);
                }
            }
        } else {
            CategoryHeaderViewHolder categoryHeaderViewHolder = (CategoryHeaderViewHolder) holder;
            // Copies the application's configuration and sets the locale from p.h on the copy. The
            // header string is then resolved in that locale, and the application's own
            // configuration stays unchanged.
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
                Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
                Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = appContext.createConfigurationContext(configuration);
            } else {
                context = null;
            }
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    text = resources.getString(R.string.category);
                }
            }
            // With no application context or resources, the heading falls back to an empty string
            // instead of null.
            if (text == null) {
                text = "";
            }
            HeadingBinding headingBinding = HeadingBinding.bind(categoryHeaderViewHolder.itemView);
            headingBinding.headingText.setText(text);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position except 0, and any other value builds the
        // header.
        if (viewType == 1) {
            // Inflate the view for a regular item
            ItemCategoryBinding categoryItemBinding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            CategoryViewHolder viewHolder = new CategoryViewHolder(categoryItemBinding.rootView);
            // A category row opens that category's sellers.
            viewHolder.itemView.setOnClickListener(v -> {
                // getBindingAdapterPosition returns -1 when the holder is not bound to this
                // adapter. The index then becomes -2, getOrNull yields null and the tap is
                // ignored. A tap on position 3 opens the category at index 2.
                ProductCategory category = categories != null
                        ? CollectionsKt.getOrNull(categories, viewHolder.getBindingAdapterPosition() - 1) : null;
                if (category == null) {
                    return;
                }
                // The id and title travel as extras keyed CATEGORY_ID and CATEGORY_NAME, and any
                // screen that reads them depends on these exact strings.
                Intent intent = new Intent(v.getContext(), SellerStoreActivity.class);
                intent.putExtra("CATEGORY_ID", category.getId());
                intent.putExtra("CATEGORY_NAME", category.getTitle());
                v.getContext().startActivity(intent);
            });

            return viewHolder;
        } else {
            // Inflate the view for the header
            HeadingBinding headingBinding = HeadingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_header, parent, false));
            return new CategoryHeaderViewHolder(headingBinding.rootView);
        }
    }

    @Override
    public int getItemCount() {
        // Three categories give four rows: the header at 0 and the categories at 1 to 3.
        if (categories != null) {
            return categories.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1; // 0 for header, 1 for regular items
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public final class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        public CategoryHeaderViewHolder(@NotNull View view) {
            super(view);
        }
    }
}

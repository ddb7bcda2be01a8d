/*
 * Shows commission categories one per row, with the title, a commission rate when it is positive,
 * and a header whose visibility follows the category's child list. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the list entry at the given position.
 * Every visibility that onBindViewHolder touches is set in both directions, so a recycled row
 * shows only the current category. Each bind gives the row's proceed button a new click handler
 * built from the category and this adapter.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionCategoryData;
import com.obvevel.commerce.databinding.CategoryHeaderBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommissionCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CategoryClickListener {
        void onCategoryClick(@NotNull SolvCommissionCategoryData item);
    }

    /**
     * Kept as passed in, not copied. getItemCount reads its size directly, so the caller's later
     * changes to the list show up only once the adapter is notified.
     */
    @NotNull
    public final List<SolvCommissionCategoryData> categories;
    @Nullable
    public CategoryClickListener listener;

    public CommissionCategoryAdapter(@NotNull List<SolvCommissionCategoryData> categories) {
        super();
        this.categories = categories;
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.category_view, parent, false);
        // The binding finds the child views in the inflated row, but the holder keeps only the
        // root, so onBindViewHolder binds again from itemView.
        CategoryHeaderBinding binding = CategoryHeaderBinding.bind(view);
        parent.getContext();
        ConstraintLayout root = binding.rootView;
        return new CategoryViewHolder(root);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SolvCommissionCategoryData category = this.categories.get(position);
        CategoryHeaderBinding binding = CategoryHeaderBinding.bind(holder.itemView);
        binding.categoryTitle.setText(category.getTitle());
        StringBuilder sb = new StringBuilder();
        // A rate of zero or below hides both commission views and leaves the value text empty.
        // Because a double is appended, a rate of 12.5 shows as "12.5%" and a rate of 5 shows as
        // "5.0%".
        if (category.getCommissionRate() > 0.0) {
            sb.append(category.getCommissionRate());
            sb.append('%');
            binding.commissionText.setVisibility(View.VISIBLE);
            binding.commissionValue.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.commissionText);
            ViewUtils2.hide(binding.commissionValue);
        }
        binding.commissionValue.setText(sb);
        binding.advalue.setText("0");
        List<SolvCommissionCategoryData> categoryData = category.getChildren();
        // The header is hidden only for a non-null, empty child list. Otherwise it is shown, so a
        // recycled row never keeps the previous category's state.
        if (categoryData != null && categoryData.isEmpty()) {
            binding.categoryHeader.setVisibility(View.GONE);
        } else {
            binding.categoryHeader.setVisibility(View.VISIBLE);
        }
        binding.categoryProceed.setOnClickListener(new androidx.navigation.ui.a(category, this, 12));
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }
}

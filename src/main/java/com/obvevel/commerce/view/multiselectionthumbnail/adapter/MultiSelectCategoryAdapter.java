package com.obvevel.commerce.view.multiselectionthumbnail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.ThumbnailItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bind casts each item to ProductCategory, so any other T throws ClassCastException when a row is
 * bound.
 */
public final class MultiSelectCategoryAdapter<T> extends RecyclerView.Adapter<MultiSelectCategoryAdapter<T>.CategoryViewHolder> {
    @Nullable
   public MultiSelectCategoryAdapter.OnItemSelectedListener<T> listener;
    /**
     * The click listener clears this on the first click. While it is true, the first bind of a
     * selected category reports it to the listener.
     */
    public boolean selectionEnabled = true;
    /** Selected categories already reported at bind time, so a rebind does not report them again. */
    private final Set<Object> reportedSelections = new HashSet<>();
    /**
     * While true, a fixed count of shimmer rows is shown and items is never read, so the list may
     * be empty while loading.
     */
    public boolean showPlaceholder;
    @NotNull
    public final List<T> items;

    public MultiSelectCategoryAdapter(@NotNull List<T> items) {
        super();
        this.items = items;
    }

    public interface OnItemSelectedListener<T>{
        void onItemSelected(T t);
    }

    /**
     * Swaps the shimmer for the real thumbnail. Rows are recycled, so every thumbnail field is set
     * on each bind.
     */
    public static void bindCategory(MultiSelectCategoryAdapter localAdapter, ProductCategory category, ThumbnailItemBinding binding, int position) {
        ViewUtils2.hide(binding.shimmerThumbnail.getRoot());
        binding.thumbnail.setVisibility(View.VISIBLE);
        binding.thumbnail.setLabel(category.getTitle());
        binding.thumbnail.setImage(category.getImage());
        binding.thumbnail.setThumbnailShape("100");

        binding.thumbnail.setSelectedIndicator(category.isSelected());
        binding.thumbnail.setOffer("");

        // Reports preselected categories at bind time, and only until the first click. After that,
        // the rebind that notifyItemChanged triggers would report the clicked item a second time.
        // Before a click, a rebind of a selected row (on scroll, for example) does not report it again.
        if (category.isSelected()) {
            if (localAdapter.selectionEnabled && localAdapter.reportedSelections.add(category)) {
                OnItemSelectedListener itemListener = localAdapter.listener;
                if (itemListener != null) {
                    itemListener.onItemSelected(localAdapter.items.get(position));
                }
            }
        }

        // A new listener is attached on every bind. It captures this bind's category and position.
        binding.thumbnail.setOnCategoryClickListener(new CategoryClickListener(localAdapter, category, position));
    }

    @Override
    public int getItemCount() {
        // With showPlaceholder set, this returns 6 even when items is empty.
        return this.showPlaceholder ? 6 : this.items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ThumbnailItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_favourite_selected_categories_item, parent, false)).getRoot());
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        if (this.showPlaceholder) {
            ViewUtils2.hide(holder.binding.thumbnail);
            holder.binding.shimmerThumbnail.thumbnail.setThumbnailShape("100");
            holder.binding.shimmerThumbnail.thumbnail.setOffer("");
            holder.binding.shimmerThumbnail.thumbnail.setLabel("Category Name");
            holder.binding.shimmerThumbnail.getRoot().setVisibility(View.VISIBLE);
        } else {
            Object item = this.items.get(position);
            ProductCategory category = (ProductCategory) item;
            if (f.g(item, category)) {
                bindCategory(this, category, holder.binding, position);
            } else {
                bindCategory(this, category, holder.binding, position);
            }
        }

    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ThumbnailItemBinding binding;

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            this.binding = ThumbnailItemBinding.bind(itemView);
        }
    }

}

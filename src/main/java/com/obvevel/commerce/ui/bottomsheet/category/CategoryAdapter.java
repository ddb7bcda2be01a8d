/*
 * A RecyclerView adapter lists BusinessCategory rows. The list starts empty and is later replaced
 * by its owner, and CategoryBottomSheet.updateCategories replaces it and then notifies the
 * adapter. Each row shows an image, a title, up to three child titles and a tick, and the tick and
 * colours depend on f.g applied to selectedId and the row's id. A click reads the holder's current
 * position, stores that category's id as selectedId, asks every row to rebind, and then reports
 * the category to the listener with false.
 */
package com.obvevel.commerce.ui.bottomsheet.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.databinding.ItemSelectCategoryBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryAdapter extends RecyclerView.Adapter {

    @NotNull
    public List<BusinessCategory> categories;

    @Nullable
    public String selectedId;

    @Nullable
    public final CategorySelectListener listener;

    public CategoryAdapter(@Nullable String selectedId, @Nullable CategorySelectListener listener) {
        this.selectedId = selectedId;
        this.listener = listener;
        // With an empty list, getItemCount returns 0 until the first update, so nothing is bound
        // before data arrives.
        this.categories = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_category, parent, false);
        ItemSelectCategoryBinding binding = ItemSelectCategoryBinding.bind(view);
        CategoryViewHolder holder = new CategoryViewHolder(binding.categoryRoot);

        // The listener is attached once per holder instead of on every bind, and it looks up the
        // position when the click happens. A recycled holder therefore always reports the category
        // it currently shows.
        binding.categoryRoot.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example while it
            // is being removed, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BusinessCategory category = categories.get(position);
            selectedId = category.getId();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCategorySelected(category, false);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        BusinessCategory category = categories.get(position);

        ItemSelectCategoryBinding binding = vh.binding;

        ImageLoaderUtils.loadSearchImage(binding.categoryImage, category.getImageKey());

        // Prefer the translated title unless it is blank
        String title = category.getTranslatedTitle();
        // A null or blank translated title falls back to getTitle(); for example, a translated
        // title of "  " shows the plain title instead.
        binding.nameText.setText(!(title == null || StringsKt.isBlank(title)) ? title : category.getTitle());

        // When children is null or empty, descriptionText is hidden.
        List<BusinessCategory> children = category.getChildren();
        if (children != null) {
            if (!children.isEmpty()) {
                binding.descriptionText.setVisibility(View.VISIBLE);
                // Shows at most three children. With five children A to E, the list is cut to A,
                // B, C and joined as "A, B, C". The limit of -1 passed to joinToString never
                // truncates, so the "..." is not added.
                int limit = Math.min(3, children.size());
                List<BusinessCategory> visibleChildren = children.subList(0, limit);

                CategoryTitleSelector selector = CategoryTitleSelector.INSTANCE;
                binding.descriptionText.setText(
                        CollectionsKt.joinToString(visibleChildren, ", ", "", "", -1, "...", selector)
                );
            } else {
                ViewUtils2.hide(binding.descriptionText);
            }
        } else {
            ViewUtils2.hide(binding.descriptionText);
        }

        // Both branches set the name colour, description colour, tick visibility and image stroke,
        // so a recycled row never keeps the other state. The description colour is the same in
        // both branches.
        if (f.g(selectedId, category.getId())) {
            Context itemContext = vh.itemView.getContext();

            binding.nameText.setTextColor(ContextCompat.getColor(itemContext, R.color.blue100));
            binding.descriptionText.setTextColor(ContextCompat.getColor(itemContext, R.color.grey_600));
            binding.tickImage.setVisibility(View.VISIBLE);
            binding.categoryImage.setStrokeColorResource(R.color.blue100);
        } else {
            Context itemContext = vh.itemView.getContext();

            binding.nameText.setTextColor(ContextCompat.getColor(itemContext, R.color.grey_900));
            binding.descriptionText.setTextColor(ContextCompat.getColor(itemContext, R.color.grey_600));
            // INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift
            // when the selection moves.
            binding.tickImage.setVisibility(View.INVISIBLE);
            binding.categoryImage.setStrokeColorResource(R.color.grey_e1e1e1);
        }
    }

    /**
     * An inner holder that binds its itemView once in the constructor and keeps that binding for
     * onBindViewHolder.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ItemSelectCategoryBinding binding;

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            binding = ItemSelectCategoryBinding.bind(itemView);
        }
    }
}

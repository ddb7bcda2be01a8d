/*
 * Binds a list of product categories to rows that each show a title, a checkbox icon, and the
 * category's children as chips spread over up to three chip groups. onBindViewHolder picks a
 * column count from the number of children, cuts the children into chunks of one size, and fills
 * one group per chunk, hiding any group left empty. The row's checkbox group and each chip get
 * click listeners built from this adapter and the row position. selectedIndex starts as a
 * MutableLiveData with no value.
 */
package com.obvevel.commerce.ui.favouritecategory.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.RowPositionClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.LayoutFavouriteCategorySelectionBinding;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SolvSuggestionChipView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SlidingWindowKt;


import org.jetbrains.annotations.NotNull;

public final class FavouriteCategorySelectionAdapter
        extends RecyclerView.Adapter<FavouriteCategorySelectionAdapter.CategoryViewHolder> {
    @NotNull
    public final List<ProductCategory> categories;
    @NotNull
    public MutableLiveData<Integer> selectedIndex;

    public int spanCount;

    public FavouriteCategorySelectionAdapter(@NotNull List<ProductCategory> categories, int spanCount) {
        this.categories = categories;
        selectedIndex = new MutableLiveData<>();
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.support.v4.media.a.a(parent, R.layout.layout_favourite_category_selection, parent, false);
        // missingId is updated before each lookup, so the exception names the first required child
        // missing from the inflated layout.
        int missingId = R.id.chipGroup1;
        ChipGroup chipGroupOne = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroup1);
        if (chipGroupOne != null) {
            missingId = R.id.chipGroup2;
            ChipGroup chipGroupTwo = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroup2);
            if (chipGroupTwo != null) {
                missingId = R.id.chipGroup3;
                ChipGroup chipGroupThree = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroup3);
                if (chipGroupThree != null) {
                    missingId = R.id.grpCheck;
                    Group grpCheck = (Group) ViewBindings.findChildViewById(view, R.id.grpCheck);
                    if (grpCheck != null) {
                        missingId = R.id.imgCheckmark;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.imgCheckmark);
                        if (iconView != null) {
                            missingId = R.id.txtTitle;
                            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    R.id.txtTitle);
                            if (textView != null) {
                                // The root view fills both ConstraintLayout slots of the binding.
                                LayoutFavouriteCategorySelectionBinding binding = new LayoutFavouriteCategorySelectionBinding(
                                        (ConstraintLayout) view, chipGroupOne, chipGroupTwo, chipGroupThree, grpCheck,
                                        iconView, textView, (ConstraintLayout) view);
                                return new CategoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ProductCategory category = categories.get(position);
        holder.binding.textView.setText(category.getTitle());

        // The checkbox icon follows category.isSelected() on every bind, so a recycled row never
        // keeps the previous row's state.
        if (category.isSelected()) {
            holder.binding.iconView.setImageResource(R.drawable.selected_check_box_blue);
        } else {
            holder.binding.iconView.setImageResource(R.drawable.unselected_check_box);
        }

        // The groups are emptied first because recycled holders still contain the chips of the row
        // they showed before.
        holder.binding.chipGroupOne.removeAllViews();
        holder.binding.chipGroupTwo.removeAllViews();
        holder.binding.chipGroupThree.removeAllViews();

        List<ProductCategory> children = category.getChildren();
        int childCount = category.getChildren().size();

        int columnCount;
        // Five children, or ten or more, fall through to three columns; six to nine take two; four
        // or fewer take one.
        if (childCount <= 4) {
            columnCount = 1;
        } else if (childCount >= 6 && childCount < 10) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }

        // The remainder is added to each column's size, not spread out. For example, 7 children in
        // 2 columns gives 3 + 1 = 4 per column, split 4 and 3. 11 children in 3 columns gives 3 +
        // 2 = 5, split 5, 5 and 1. This never gives more chunks than columnCount. A leaf category
        // (no children) gives no chunks.
        int remainder = childCount % columnCount;
        // With 5 children there are three columns and a remainder of 2, so each column holds 1 + 2
        // = 3, giving chunks of 3 and 2 and leaving the third group empty. max keeps the size at
        // least 1 for a leaf, where 0 / 1 + 0 would be 0.
        int itemsPerColumn = Math.max(1, (childCount / columnCount) + remainder);

        // Split the children into chunks of itemsPerColumn; the last chunk may be shorter
        SlidingWindowKt.checkWindowSizeStep(itemsPerColumn, itemsPerColumn);
        ArrayList<List<ProductCategory>> columns;
        // Random-access lists are chunked by index; other lists are chunked through an iterator.
        if (children instanceof RandomAccess && children instanceof List) {
            int total = children.size();
            int fullChunks = total / itemsPerColumn;
            // For example, 7 children in chunks of 4 give one full chunk plus one partial, so the
            // capacity is 2.
            int partialChunk = total % itemsPerColumn == 0 ? 0 : 1;
            columns = new ArrayList<>(fullChunks + partialChunk);
            // start >= 0 stops the loop if start += itemsPerColumn overflows past
            // Integer.MAX_VALUE.
            for (int start = 0; start >= 0 && start < total; start += itemsPerColumn) {
                // The last chunk takes whatever is left, for example 3 of 7 when chunks hold 4.
                int chunkSize = total - start;
                if (itemsPerColumn <= chunkSize) {
                    chunkSize = itemsPerColumn;
                }
                ArrayList<ProductCategory> chunk = new ArrayList<>(chunkSize);
                for (int offset = 0; offset < chunkSize; offset++) {
                    chunk.add(children.get(offset + start));
                }
                columns.add(chunk);
            }
        } else {
            columns = new ArrayList<>();
            Iterator<ProductCategory> childIterator = children.iterator();
            Iterator windowIterator;
            // Using the same size and step gives windows that do not overlap. Partial windows are
            // kept so the tail is not lost, and buffers are not reused, so the stored chunks stay
            // intact.
            windowIterator = SlidingWindowKt.windowedIterator(childIterator, itemsPerColumn, itemsPerColumn, true, false);
            while (windowIterator.hasNext()) {
                columns.add((List<ProductCategory>) windowIterator.next());
            }
        }

        // The first chunk fills the first group, the second the second, all later ones the third
        int columnIndex = 0;
        for (List<ProductCategory> columnItems : columns) {
            // Guards against the index counter wrapping to a negative value; it throws rather than
            // use a negative index.
            if (columnIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            switch (columnIndex) {
                case 0:
                    for (ProductCategory child : columnItems) {
                        holder.binding.chipGroupOne.addView(holder.createCategoryView(child, position));
                    }
                    break;
                case 1:
                    for (ProductCategory child : columnItems) {
                        holder.binding.chipGroupTwo.addView(holder.createCategoryView(child, position));
                    }
                    break;
                default:
                    for (ProductCategory child : columnItems) {
                        holder.binding.chipGroupThree.addView(holder.createCategoryView(child, position));
                    }
                    break;
            }
            columnIndex++;
        }

        // Groups with no chips collapse, for example groups two and three when all children fit in
        // one column.
        holder.updateVisibility(holder.binding.chipGroupOne);
        holder.updateVisibility(holder.binding.chipGroupTwo);
        holder.updateVisibility(holder.binding.chipGroupThree);

        // A tap anywhere in the grpCheck group triggers one listener built from the category, this
        // adapter and the row position.
        ViewUtils2.setOnClickListenerForGroup(holder.binding.grpCheck,
                new com.payu.ui.model.adapters.ItemSelectionClickListener(category, this, position, 2));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        @NotNull
        public final LayoutFavouriteCategorySelectionBinding binding;

        public CategoryViewHolder(@NotNull LayoutFavouriteCategorySelectionBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * Chips are created with the first group's context whichever group they join; index is the
         * row position, not the child's place among its siblings.
         */
        public final SolvSuggestionChipView createCategoryView(ProductCategory item, int index){
            SolvSuggestionChipView categoryView = new SolvSuggestionChipView(binding.chipGroupOne.getContext());
            categoryView.setLabel(item.getTitle());
            categoryView.setProductImage(item.getImage());

            if (item.isSelected()) {
                categoryView.select();
                // The white checkmark colour is set only when the chip is selected; a deselected
                // chip keeps the view's default.
                categoryView.setCheckmarkColor(Color.WHITE);
            } else {
                categoryView.deselect();
            }
            categoryView.setOnClickListener(new RowPositionClickListener(item, FavouriteCategorySelectionAdapter.this, index, 2));

            return categoryView;
        }

        /**
         * GONE rather than INVISIBLE, so an empty group takes up no space.
         */
        public final void updateVisibility(@NotNull ChipGroup chipGroup) {
            chipGroup.setVisibility(chipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Reorders a set's image grid by drag. Each move slides the dragged entry through the shared list
 * with adjacent swaps and tells the adapter about the move. When a different image lands first,
 * the featured mark moves to position zero. The list is the same instance the
 * SetVariantSelectAdapter displays. Every accepted move ends with the new order reported to that
 * adapter's listener, together with the set position.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public final class ImageDragCallback extends ItemTouchHelper.SimpleCallback {

    public final SetVariantSelectAdapter adapter;
    /**
     * This is the same list instance the image adapter binds, so swaps here change what the grid
     * shows.
     */
    public final ArrayList<SetViewModel.ImageUploadData> items;

    public ImageDragCallback(SetVariantSelectAdapter adapter, ArrayList<SetViewModel.ImageUploadData> items) {
        // The flags passed here are superseded by getMovementFlags below, which returns the same
        // four directions. The swipe flags are zero, so no swipe is offered.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        // Both positions are read before any swap, and they index the shared list directly.
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        // The "add image" tile is neither moved nor displaced
        if (!items.get(fromPosition).isAddImagesItem && !items.get(toPosition).isAddImagesItem) {
            // Adjacent swaps move the dragged entry one step at a time, so every entry in between
            // keeps its relative order. For example, moving 0 to 2 on [A,B,C] gives [B,A,C] and
            // then [B,C,A]; moving 2 to 0 gives [C,A,B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            // The move is only animated and not rebound, because the list already matches.
            adapter.notifyItemMoved(fromPosition, toPosition);
            if (!items.isEmpty()) {
                String firstKey = items.get(0).imageKey;
                SetViewModel.ImageUploadData primary = adapter.selectedVariant;
                // The image at the first position becomes the primary one
                if (!Objects.equals(firstKey, primary != null ? primary.imageKey : null)) {
                    // This clears the featured flag on every entry and hides the label on holders
                    // that are currently laid out. findViewHolderForAdapterPosition returns null
                    // for the others, and those are skipped.
                    int index = 0;
                    for (SetViewModel.ImageUploadData data : items) {
                        data.isFeatured = false;
                        RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(index);
                        SetVariantSelectAdapter.VariantViewHolder imageHolder;
                        if (found instanceof SetVariantSelectAdapter.VariantViewHolder) {
                            imageHolder = (SetVariantSelectAdapter.VariantViewHolder) found;
                        } else {
                            imageHolder = null;
                        }
                        if (imageHolder != null) {
                            ViewUtils2.hide(VariantImageItemBinding.bind(imageHolder.itemView).featuredText);
                        }
                        index++;
                    }
                    // Marks the new first image, records it as the adapter's selection, and
                    // rebinds only row 0 so that its featured label shows.
                    items.get(0).isFeatured = true;
                    adapter.selectedVariant = items.get(0);
                    adapter.notifyItemChanged(0);
                }
            }
            // Hands the reordered list back to the adapter and reports it with the set's position.
            adapter.items = items;
            adapter.listener.onImageDragClickListener(items, adapter.setPosition);
        }

        return false;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
    }
}

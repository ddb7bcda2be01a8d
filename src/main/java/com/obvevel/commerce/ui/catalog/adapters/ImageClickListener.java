/*
 * Handles clicks on the six image slots of one product-image row, telling the slots apart by
 * comparing the clicked holder's view id with the ids in the row's binding. A delete click clears
 * the file key of the matching file in the adapter's draft at the captured position. An add click
 * posts that position and a slot number on the adapter's slotEvent for an observer to act on. A
 * click whose id matches no slot does nothing.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ImageReviewItemBinding;
import com.obvevel.commerce.view.MyImageHolder;

import org.jetbrains.annotations.NotNull;

public final class ImageClickListener implements MyImageHolder.ImageHolderListener {

    public final ImageReviewItemBinding binding;
    public final ProductImageAdapter adapter;
    /**
     * Row index captured when the row was bound. If rows move without a rebind, clicks still refer
     * to this index.
     */
    public final int position;

    @Override
    public final void onPrimaryClick(@NotNull MyImageHolder item) {
    }

    @Override
    public final void onDeleteClick(@NotNull MyImageHolder item) {
        // File indexes are zero-based, so imageThree clears files.get(2). The draft's files list
        // needs at least that many entries, or get throws.
        int id = item.getId();
        if (id == binding.imageOne.getId())
            adapter.images.get(position).files.get(0).setFilekey("");
        else if (id == binding.imageTwo.getId())
            adapter.images.get(position).files.get(1).setFilekey("");
        else if (id == binding.imageThree.getId())
            adapter.images.get(position).files.get(2).setFilekey("");
        else if (id == binding.imageFour.getId())
            adapter.images.get(position).files.get(3).setFilekey("");
        else if (id == binding.imageFive.getId())
            adapter.images.get(position).files.get(4).setFilekey("");
        else if (id == binding.imageSix.getId())
            adapter.images.get(position).files.get(5).setFilekey("");
    }

    @Override
    public final void onAddClick(@NotNull MyImageHolder item) {
        // Slot numbers here are one-based, unlike the file indexes in onDeleteClick, so imageThree
        // in row 4 posts ImageSlot(4, 3). postValue delivers on the main thread, and a later post
        // made before delivery replaces an earlier one.
        int id = item.getId();
        if (id == binding.imageOne.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 1)));
        else if (id == binding.imageTwo.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 2)));
        else if (id == binding.imageThree.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 3)));
        else if (id == binding.imageFour.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 4)));
        else if (id == binding.imageFive.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 5)));
        else if (id == binding.imageSix.getId())
            adapter.slotEvent.postValue(new Resource<>(new ProductImageAdapter.ImageSlot(position, 6)));
    }

    public ImageClickListener(
            ImageReviewItemBinding binding,
            ProductImageAdapter adapter,
            int position
    ) {
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
    }
}

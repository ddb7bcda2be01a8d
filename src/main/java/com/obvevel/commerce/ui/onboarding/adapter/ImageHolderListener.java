/*
 * Click handler for one image slot that edits the adapter's items list in place and then calls the
 * adapter's callbacks. A delete removes the slot when more than three items exist; otherwise it
 * only clears the slot's path. After a removal, an empty slot is appended if every remaining slot
 * is filled and fewer than ten exist. Add clicks pass the slot position to onImageClick, and
 * primary clicks do nothing.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import com.obvevel.commerce.view.MyImageHolder;

import org.jetbrains.annotations.NotNull;

public final class ImageHolderListener implements MyImageHolder.ImageHolderListener {

    public final BorderImageAdapter.ImageViewHolder holder;

    public final BorderImageAdapter adapter;

    public ImageHolderListener(BorderImageAdapter.ImageViewHolder holder, BorderImageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onPrimaryClick(@NotNull MyImageHolder imageHolder) {
    }

    @Override
    public final void onDeleteClick(@NotNull MyImageHolder imageHolder) {
        // A holder with no current adapter position yields -1 (RecyclerView.NO_POSITION), which
        // the range check rejects.
        int position = this.holder.getAbsoluteAdapterPosition();
        // The list changes only when the holder's position is known and below the item count.
        if (position >= 0 && position < this.adapter.items.size()) {
            // Example: four filled items and a delete at index 0 leave three filled items.
            // isAllFilled is then true and 3 < 10, so an empty item is appended at index 3.
            if (this.adapter.items.size() > 3) {
                this.adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                if (this.adapter.items.size() == 10) {
                    adapter.notifyItemRangeChanged(0, adapter.items.size() - 1);
                }
                // Keep one empty slot available while there is room for more images.
                if (this.adapter.isAllFilled() && this.adapter.getItemCount() < 10) {
                    adapter.items.add(new BorderImageAdapter.ImageItem());
                    adapter.notifyItemInserted(this.adapter.items.size() - 1);
                }
            } else {
                // With three or fewer items the slot stays and only its path is cleared, so the
                // next bind shows it empty.
                adapter.items.get(this.holder.getAbsoluteAdapterPosition()).path = null;
                this.adapter.notifyItemChanged(this.holder.getAbsoluteAdapterPosition());
            }
        }
        this.adapter.onRemoveClick.invoke(position);
    }

    @Override
    public final void onAddClick(@NotNull MyImageHolder imageHolder) {
        this.adapter.onImageClick.invoke(this.holder.getAbsoluteAdapterPosition());
    }
}

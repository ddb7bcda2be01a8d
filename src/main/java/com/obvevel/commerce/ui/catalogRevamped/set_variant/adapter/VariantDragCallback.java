/*
 * Drag handler for the variant image grid that reorders the list it shares with a
 * SetVariantPickerAdapter. On each move it rejects drags from or onto an add-images entry and
 * shifts the dragged entry to the target by adjacent swaps. It then notifies the adapter and moves
 * the featured mark to the new first entry when that entry's key differs from the adapter's
 * selected item. Finally it passes the reordered list to the adapter's listener. Swiping is
 * disabled, so only onMove does any work.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class VariantDragCallback extends ItemTouchHelper.SimpleCallback {
    public final SetVariantPickerAdapter adapter;
    /**
     * The same list instance that the picker adapter displays, so swaps here change what it binds.
     */
    public final ArrayList<SetRevampViewModel.ImageUploadData> items;

    // 51 = UP | DOWN | LEFT | RIGHT drag directions, no swipe.
    public VariantDragCallback(SetVariantPickerAdapter setVariantPickerAdapter, ArrayList<SetRevampViewModel.ImageUploadData> arrayList) {
        super(51, 0);
        this.adapter = setVariantPickerAdapter;
        this.items = arrayList;
    }

    @Override
    public final int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Every holder gets the same flags, including the add-images entry; onMove is what blocks
        // that entry.
        return ItemTouchHelper.Callback.makeMovementFlags(51, 0);
    }

    @Override
    public final boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        boolean canMove;
        SetVariantPickerAdapter setVariantPickerAdapter = this.adapter;
        Integer fromPosition = Integer.valueOf(viewHolder.getBindingAdapterPosition());
        Integer toPosition = Integer.valueOf(target.getBindingAdapterPosition());
        ArrayList<SetRevampViewModel.ImageUploadData> arrayList = this.items;
        if (fromPosition != null) {
            canMove = true;
            fromPosition.intValue();
            if (toPosition != null) {
                toPosition.intValue();
                // A drag that starts on the add-images entry is refused, and so is a drop onto it,
                // which is checked next.
                if (arrayList.get(fromPosition.intValue()).isAddImagesItem) {
                    canMove = false;
                }
                if (canMove && !arrayList.get(toPosition.intValue()).isAddImagesItem) {
                    // A forward move shifts the entries in between back by one: moving from 1 to 3
                    // on [A,B,C,D] swaps to [A,C,B,D] and then to [A,C,D,B].
                    if (fromPosition.intValue() < toPosition.intValue()) {
                        int index = fromPosition.intValue();
                        int end = toPosition.intValue();
                        int next;
                        for (; index < end; index = next) {
                            next = index + 1;
                            Collections.swap(arrayList, index, next);
                        }
                    } else if (fromPosition.intValue() >= toPosition.intValue()) {
                        // A backward move swaps down to the target. Moving from 3 to 1 gives end 2
                        // and produces [A,B,D,C], then [A,D,B,C]. When from equals to, end exceeds
                        // index and nothing is swapped.
                        int index = fromPosition.intValue();
                        int end = toPosition.intValue() + 1;
                        if (end <= index) {
                            while (true) {
                                int previous = index - 1;
                                Collections.swap(arrayList, index, previous);
                                if (index == end) {
                                    break;
                                }
                                index = previous;
                            }
                        }
                    }
                    // The adapter is notified after the list already holds the new order.
                    setVariantPickerAdapter.notifyItemMoved(fromPosition.intValue(), toPosition.intValue());
                    // True XOR isEmpty is simply "not empty".
                    if (true ^ arrayList.isEmpty()) {
                        SetRevampViewModel.ImageUploadData selectedItem = setVariantPickerAdapter.selectedItem;
                        // The first image becomes the featured one after a reorder.
                        if (!ch.qos.logback.core.net.ssl.f.g(arrayList.get(0).imageKey, selectedItem != null ? selectedItem.imageKey : null)) {
                            // All entries lose the featured flag. Only holders that are currently
                            // laid out get their label hidden, because off-screen positions return
                            // no holder.
                            int index = 0;
                            for (SetRevampViewModel.ImageUploadData image : arrayList) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                image.isFeatured = false;
                                RecyclerView.ViewHolder foundHolder = recyclerView.findViewHolderForAdapterPosition(index);
                                SetVariantPickerAdapter.PickerViewHolder pickerViewHolder = foundHolder instanceof SetVariantPickerAdapter.PickerViewHolder ? (SetVariantPickerAdapter.PickerViewHolder) foundHolder : null;
                                if (pickerViewHolder != null) {
                                    ViewUtils2.hide(VariantImageItemBinding.bind(pickerViewHolder.itemView).featuredText);
                                }
                                index = nextIndex;
                            }
                            arrayList.get(0).isFeatured = true;
                            setVariantPickerAdapter.selectedItem = arrayList.get(0);
                            // Position 0 is rebound so that it reflects its new featured state.
                            setVariantPickerAdapter.notifyItemChanged(0);
                        }
                    }
                    setVariantPickerAdapter.items = arrayList;
                    // The reordered list is reported with the adapter's columns field as the
                    // second argument.
                    setVariantPickerAdapter.listener.onImageDragClickListener(setVariantPickerAdapter.items, setVariantPickerAdapter.columns);
                }
            }
        }
        // Returning false keeps ItemTouchHelper from calling onMoved; the list and the adapter
        // were already updated above.
        return false;
    }

    /**
     * Never called, because the swipe flags are 0.
     */
    @Override
    public final void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

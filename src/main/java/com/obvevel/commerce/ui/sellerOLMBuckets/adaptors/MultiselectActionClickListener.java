/*
 * Same two-mode click listener shape as its sibling, picked by constructor. In filter mode a click
 * calls the view holder's showDatePicker for the FilterConfigData with the flag true. In
 * multiselect mode a click flips a MultiSelectData's selected flag and passes the key, position
 * and new value to the ProductSizeAdapter listener's onVariantSelected. It then sets the check
 * icon visible or invisible to match.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvevel.commerce.databinding.ItemSetVariantSizesBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;
import com.obvevel.commerce.view.selection.ProductSizeAdapter;

public final class MultiselectActionClickListener implements View.OnClickListener {


    /**
     * These shared Object slots hold different types in each mode; the casts in onClick are only
     * valid for the combination the chosen constructor stored.
     */
    public final Object target;

    public final Object fragmentManager;

    public final Object item;

    public final int position;

    public final Object dialog;

    // selects which of the two click handlers this listener runs
    public final int actionType;


    public MultiselectActionClickListener(FilterAdapter.FilterViewHolder target, FragmentManager fragmentManager, FilterConfigData item, FilterAdapter dialog, int i) {
        this.actionType = 0;
        this.target = target;
        this.fragmentManager = fragmentManager;
        this.item = item;
        this.dialog = dialog;
        this.position = i;
    }

    public MultiselectActionClickListener(ProductMultiselectBottomSheet.MultiSelectData target, ProductSizeAdapter fragmentManager, String item, int i, ItemSetVariantSizesBinding dialog) {
        this.actionType = 1;
        this.target = target;
        this.fragmentManager = fragmentManager;
        this.item = item;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            // Differs from FragmentActionClickListener only by passing true here instead of false.
            case 0:
                ((FilterAdapter.FilterViewHolder) this.target).showDatePicker((FragmentManager) this.fragmentManager, (FilterConfigData) this.item, true, (FilterAdapter) this.dialog);
                return;
            default:
                ProductMultiselectBottomSheet.MultiSelectData data = (ProductMultiselectBottomSheet.MultiSelectData) this.target;
                ProductSizeAdapter adapter = (ProductSizeAdapter) this.fragmentManager;
                String key = (String) this.item;
                int position = this.position;
                ItemSetVariantSizesBinding binding = (ItemSetVariantSizesBinding) this.dialog;
                // Flipping before the callback means onVariantSelected sees the same state the
                // icon is about to show.
                boolean selected = data.selected = !data.selected;
                adapter.listener.onVariantSelected(key, position, selected);
                if (data.selected) {
                    binding.iconChecked.setVisibility(View.VISIBLE);
                } else {
                    binding.iconChecked.setVisibility(View.INVISIBLE);
                }
                return;
        }
    }
}

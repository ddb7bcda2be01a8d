/*
 * Bottom sheet that lets the user pick one quantity and apply it to a whole list of selected
 * variant configs. The quantity picker reports each change into count, which drives the apply
 * button's enabled state and the dimming of the decrement and increment controls. Pressing apply
 * hands the list and count to the optional listener and then dismisses the sheet; with no listener
 * it only dismisses. The binding exists only after onCreateView, so setup runs from onViewCreated.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CustomQuantityBottomSheetBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.AddQuantitySelectView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BulkEditQuantityBottomSheet extends BottomSheetDialogFragment {
    @NotNull
    private final List<SetVariantConfig> selectedItemList;

    @Nullable
    private BulkEditQuantityListener bulkEditQuantityListener;

    /**
     * Starts at 1 to match the picker's minimum, so applying without edits uses 1.
     */
    private int count = 1;

    @Nullable
    private CustomQuantityBottomSheetBinding binding;

    /**
     * The framework recreates fragments through a no-argument constructor; an instance made this
     * way starts with an empty list.
     */
    public BulkEditQuantityBottomSheet() {
        this(new ArrayList<>());
    }

    public BulkEditQuantityBottomSheet(@NotNull List<SetVariantConfig> selectedItemList) {
        this.selectedItemList = selectedItemList;
    }

    private final void initPostActivityCreated() {
        CustomQuantityBottomSheetBinding binding = getBinding();
        // Both the plural form and the inserted number come from the list size, e.g. three
        // selected configs choose the form for 3 and show 3.
        binding.applyButton.setText(getResources().getQuantityString(R.plurals.apply_to_x_variant,selectedItemList.size(),selectedItemList.size()));
        binding.quantitySelect.setMinQty(1);
        binding.quantitySelect.setMaxLengthOfEdittext(4);
        // Decrement is dimmed at count 1, the minimum, and becomes active from 2 up.
        binding.quantitySelect.setDecrementDimmed(count < 2);
        binding.quantitySelect.setQtyChangeListener(new AddQuantitySelectView.QuantityChangeListener() {
            @Override
            public void onQuantityChanged(int quantity) {
                count = quantity;
                // The argument is the button's enabled state: true for any non-zero quantity.
                disableApplyButton(count != 0);
                getBinding().quantitySelect.setDecrementDimmed(count < 2);
                // 9999 is the largest value the four-digit limit set above allows, so increment
                // dims there.
                getBinding().quantitySelect.setIncrementDimmed(quantity >= 9999);
            }

            @Override
            public void onEditingFinished() {
            }
        });
            binding.applyButton.setOnClickListener(view -> {
                // Clicks route through the static helper that is also exposed as onApplyClick.
                applyQuantityClick(this,view);
            });

            }

    private static final void applyQuantityClick(BulkEditQuantityBottomSheet sheet, View view) {
        BulkEditQuantityListener listener = sheet.bulkEditQuantityListener;
        if (listener != null) {
            // The same list given to the constructor is passed back, with the latest count.
            listener.onQuantityApplied(sheet.selectedItemList, sheet.count);
        }

        // Dismisses whether or not a listener was set.
        sheet.dismiss();
    }

    public static void onApplyClick(BulkEditQuantityBottomSheet sheet, View view) {
        applyQuantityClick(sheet, view);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CustomQuantityBottomSheetBinding inflate = CustomQuantityBottomSheetBinding.inflate(inflater,container);
        binding = inflate;
        return getBinding().rootLayout;
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initPostActivityCreated();
        // Focus moves to the quantity field once setup is done, and the picker's own delete button
        // is hidden in this sheet.
        this.getBinding().quantitySelect.focusQuantityInput();
        AppCompatImageView deleteButton = this.getBinding().quantitySelect.deleteButton;
        ViewUtils2.hide(deleteButton);
    }

    private final void disableApplyButton(boolean enable) {
        this.getBinding().applyButton.setEnabled(enable);
    }

    private final CustomQuantityBottomSheetBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final BulkEditQuantityListener getBulkEditQuantityListener() {
        return this.bulkEditQuantityListener;
    }

    public final void setBulkEditQuantityListener(@Nullable BulkEditQuantityListener listener) {
        this.bulkEditQuantityListener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public interface BulkEditQuantityListener {
        void onQuantityApplied(@NotNull List<SetVariantConfig> items, int quantity);
    }
}

/*
 * Bottom sheet that lets the user pick one quantity and apply it to a fixed list of
 * SetVariantConfig items. The list comes in through the constructor and is only read: once for the
 * apply button's plural label and once for the callback. Each change on the quantity selector is
 * written into count, which also decides whether apply is enabled and whether the step buttons are
 * dimmed. Tapping apply sends the list and count to the listener set through
 * setBulkEditQuantityListener, then dismisses. The binding is created in onCreateView and must
 * exist before onViewCreated wires the controls.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.content.res.Resources;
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

public final class BulkEditQuantityRevampedBottomSheet extends BottomSheetDialogFragment {
    /**
     * Quantity that apply sends. It starts at 1, so a sheet the user never touches applies 1, and
     * every selector change overwrites it.
     */
    private int count;
    /**
     * Items the quantity applies to. The no-argument constructor leaves this empty, so the label
     * is built for 0 and apply reports an empty list.
     */
    @NotNull
    private final List<SetVariantConfig> selectedItemList;
    @Nullable
    private CustomQuantityBottomSheetBinding _binding;
    @Nullable
    private BulkEditQuantityListener bulkEditQuantityListener;

    public BulkEditQuantityRevampedBottomSheet() {
        this(new ArrayList<>());
    }

    public BulkEditQuantityRevampedBottomSheet(@NotNull List<SetVariantConfig> selectedItemList) {
        this.selectedItemList = selectedItemList;
        this.count = 1;
    }

    private final void initPostActivityCreated() {
        CustomQuantityBottomSheetBinding binding = this.getBinding();
        Resources resources = this.getResources();
        // The size is passed twice, once to choose the plural form and once as the format
        // argument; for example, 3 items selects the form for 3 and fills in 3.
        binding.applyButton.setText(resources.getQuantityString(R.plurals.apply_to_x_variant, selectedItemList.size(),selectedItemList.size()));
        // A floor of 1 and a 4-digit input limit match the 9999 ceiling used for dimming below.
        binding.quantitySelect.setMinQty(1);
        binding.quantitySelect.setMaxLengthOfEdittext(4);
        AddQuantitySelectView quantitySelect = binding.quantitySelect;
        // Decrement starts dimmed because count is still 1 here.
        quantitySelect.setDecrementDimmed(count<2);
        AddQuantitySelectView.QuantityChangeListener qtyChangeListener = new AddQuantitySelectView.QuantityChangeListener() {
            @Override
            public final void onQuantityChanged(int quantity) {
                count = quantity;
                // Apply stays enabled for any nonzero quantity and is disabled by 0; the helper
                // enables the button when it is passed true.
                disableApplyButton(count != 0);
                // For example, quantity 1 dims decrement and 2 undims it, while 9999 dims
                // increment.
                getBinding().quantitySelect.setDecrementDimmed(count < 2);
                getBinding().quantitySelect.setIncrementDimmed(quantity >= 9999);
            }

            @Override
            public final void onEditingFinished() {
            }
        };
        binding.quantitySelect.setQtyChangeListener(qtyChangeListener);
        binding.applyButton.setOnClickListener(view -> handleApplyClick(BulkEditQuantityRevampedBottomSheet.this,view));
    }

    /**
     * With no listener set, the sheet just closes and reports nothing.
     */
    private static final void handleApplyClick(BulkEditQuantityRevampedBottomSheet sheet, View view) {
        if (sheet.bulkEditQuantityListener != null) {
            sheet.bulkEditQuantityListener.onBulkQuantityApplied(sheet.selectedItemList, sheet.count);
        }

        sheet.dismiss();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = CustomQuantityBottomSheetBinding.inflate(inflater, container);
        return this.getBinding().rootLayout;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so getBinding is non-null here; the selector's delete button is
        // then hidden for this sheet.
        this.initPostActivityCreated();
        this.getBinding().quantitySelect.focusQuantityInput();
        AppCompatImageView deleteButton = this.getBinding().quantitySelect.deleteButton;
        ViewUtils2.hide(deleteButton);
    }

    private final void disableApplyButton(boolean enableAndAlpha) {
        getBinding().applyButton.setEnabled(enableAndAlpha);
    }

    /**
     * Returns the raw field, which is null before onCreateView, so every caller relies on the view
     * lifecycle order.
     */
    private final CustomQuantityBottomSheetBinding getBinding() {
        CustomQuantityBottomSheetBinding binding = this._binding;
        return binding;
    }

    @Nullable
    public final BulkEditQuantityListener getBulkEditQuantityListener() {
        return this.bulkEditQuantityListener;
    }

    public final void setBulkEditQuantityListener(@Nullable BulkEditQuantityListener bulkEditQuantityListener) {
        this.bulkEditQuantityListener = bulkEditQuantityListener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Receives the constructor's list and the chosen quantity once for each apply tap.
     */
    public interface BulkEditQuantityListener {
        void onBulkQuantityApplied(@NotNull List<SetVariantConfig> items, int quantity);
    }
}

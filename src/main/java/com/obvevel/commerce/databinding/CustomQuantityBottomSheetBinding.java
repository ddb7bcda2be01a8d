/*
 * Inflates the custom-quantity bottom sheet layout and wraps its apply button and quantity
 * selector together with the constraint root. inflate creates the views, then checks three child
 * ids in order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.AddQuantitySelectView;

public final class CustomQuantityBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final AddQuantitySelectView quantitySelect;

    public CustomQuantityBottomSheetBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton applyButton, @NonNull AddQuantitySelectView quantitySelect) {
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.quantitySelect = quantitySelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null. Because attachToParent is false, the new tree is not added to parent;
     * parent only supplies layout params for the root, so the caller adds getRoot() wherever it is
     * needed.
     */
    @NonNull
    public static CustomQuantityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_bulk_edit_custom_quantity_bottom_sheet, parent, false);
        int id;
        missingId: {
            id = R.id.btnApplyVariant;
            MaterialButton btnApplyVariant = ViewBindings.findChildViewById(root, id);
            if (btnApplyVariant == null) {
                break missingId;
            }

            // The title is required for inflation to succeed but is not stored in the binding.
            id = R.id.txtQuantityTitle;
            MaterialTextView txtQuantityTitle = ViewBindings.findChildViewById(root, id);
            if (txtQuantityTitle == null) {
                break missingId;
            }

            id = R.id.vwBulkQuantitySelection;
            AddQuantitySelectView vwBulkQuantitySelection = ViewBindings.findChildViewById(root, id);
            if (vwBulkQuantitySelection == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; if it is not, this
            // line throws ClassCastException after all lookups have passed.
            return new CustomQuantityBottomSheetBinding((ConstraintLayout) root, btnApplyVariant,
                vwBulkQuantitySelection);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Toggles one palette row of SetVariantColorAdapter on tap. It flips the row's shared selected
 * flag and reports the colour, visible position and new state to the adapter's
 * SetVariantSelectListener. It then updates the check icon in place without a rebind.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.View;

import com.obvevel.commerce.databinding.ColorItemBinding;

public final class VariantClickListener implements View.OnClickListener{

    public final SetVariantColorAdapter.VariantColor variant;
    /**
     * Holds the adapter itself despite its name; the adapter's own listener field receives the
     * callback.
     */
    public final SetVariantColorAdapter listener;
    public final String colorName;
    public final int position;
    public final ColorItemBinding binding;

    public VariantClickListener(SetVariantColorAdapter.VariantColor variant, SetVariantColorAdapter listener, String colorName, int position, ColorItemBinding binding) {
        this.variant = variant;
        this.listener = listener;
        this.colorName = colorName;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Flipping first means the reported state and the model already agree when the callback
        // runs.
        this.variant.selected = !this.variant.selected;
        this.listener.listener.onVariantSelected(this.colorName, this.position, this.variant.selected);
        if (this.variant.selected) {
            this.binding.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.checkedIcon.setVisibility(View.INVISIBLE);
        }

    }
}

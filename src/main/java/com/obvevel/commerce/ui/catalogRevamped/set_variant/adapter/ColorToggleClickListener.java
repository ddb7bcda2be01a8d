/*
 * Click handler built for each bound colour row: it flips that row's ColorItem, reports the new
 * state to the adapter's ColorSelectionListener and shows or hides the row's check icon to match.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;

import com.obvevel.commerce.databinding.ColorItemBinding;

public final class ColorToggleClickListener implements View.OnClickListener {
    public final ColorVariantAdapter.ColorItem colorItem;
    public final ColorVariantAdapter adapter;
    public final String colorName;
    /**
     * Captured at bind time; onClick passes this value on without looking the position up again.
     */
    public final int position;
    public final ColorItemBinding binding;

    public ColorToggleClickListener(ColorVariantAdapter.ColorItem colorItem, ColorVariantAdapter adapter, String colorName, int position, ColorItemBinding binding) {
        this.colorItem = colorItem;
        this.adapter = adapter;
        this.colorName = colorName;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Flipping first means the listener and the icon both see the new value, e.g. false
        // becomes true, the listener gets true and the icon turns VISIBLE.
        colorItem.checked = !colorItem.checked;
        adapter.listener.onColorSelected(colorName, position, colorItem.checked);
        if (colorItem.checked) {
            binding.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkedIcon.setVisibility(View.INVISIBLE);
        }
    }
}

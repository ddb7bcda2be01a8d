/*
 * Reacts only when the preview colour view reports unchecked, hiding the preview layout, disabling
 * Next and clearing the adapter's checked row; checking it again does nothing. It does not touch
 * the view model, so selectedVariant.colorName keeps its value.
 */
package com.obvevel.commerce.ui.sets.fragment;

import com.obvevel.commerce.databinding.ColorFragmentBinding;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.ColorSelectView;

import org.jetbrains.annotations.NotNull;

public final class ColorSelectionHandler implements ColorSelectView.OnCheckChangeListener {
   public final ColorFragmentBinding binding;
   public final ColorFragment fragment;

   public ColorSelectionHandler(ColorFragmentBinding binding, ColorFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckChanged(@NotNull ColorSelectView variantColorSelectView, boolean isChecked) {
      if (!isChecked) {
         ViewUtils2.hide(this.binding.selectedColorLayout);
         this.binding.nextButton.setEnabled(false);
         this.fragment.colorAdapter.clearSelection();
         this.fragment.colorAdapter.notifyDataSetChanged();
      }

   }
}

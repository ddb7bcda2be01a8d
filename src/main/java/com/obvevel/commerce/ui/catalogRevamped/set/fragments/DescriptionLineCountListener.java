/*
 * Collapses the product description to four lines once its real line count is known after layout,
 * and shows the see-more label only when the text runs longer. The fragment registers it on the
 * description view, and the fragment's read-more toggle later expands or re-collapses that same
 * view.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.obvevel.commerce.databinding.FragmentProductPreviewBinding;
import com.obvevel.commerce.utils.ViewUtils2;

public final class DescriptionLineCountListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final FragmentProductPreviewBinding binding;

  public DescriptionLineCountListener(FragmentProductPreviewBinding binding) {
    this.binding = binding;
  }

  @Override
  public final void onGlobalLayout() {
    // Unregistering first makes the check run on a single layout pass, so later relayouts after
    // the text is expanded don't collapse it again.
    this.binding.descriptionDetailText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // collapse long descriptions to four lines and offer "read more"
    if (this.binding.descriptionDetailText.getLineCount() > 4) {
      this.binding.descriptionDetailText.setMaxLines(4);
      this.binding.seeMoreText.setVisibility(View.VISIBLE);
    } else {
      ViewUtils2.hide(this.binding.seeMoreText);
    }

  }
}

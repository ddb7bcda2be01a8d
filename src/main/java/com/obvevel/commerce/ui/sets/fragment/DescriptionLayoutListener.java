/*
 * After the next layout pass, caps the product preview's description text at four lines and shows
 * the see-more label if the text ran longer; otherwise the label is hidden. It unregisters itself
 * on its first callback, so each registration acts only once.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.view.ViewTreeObserver;

import com.obvevel.commerce.databinding.FragmentProductPreviewBinding;
import com.obvevel.commerce.utils.ViewUtils2;

public final class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        FragmentProductPreviewBinding fragmentProductPreviewBinding = this.binding;
        // Removing the listener first keeps the layout pass that setMaxLines triggers from running
        // this check again.
        fragmentProductPreviewBinding.descriptionDetailText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragmentProductPreviewBinding.descriptionDetailText.getLineCount() > 4) {
            fragmentProductPreviewBinding.descriptionDetailText.setMaxLines(4);
            fragmentProductPreviewBinding.seeMoreText.setVisibility(0);
        } else {
            ViewUtils2.hide(fragmentProductPreviewBinding.seeMoreText);
        }
    }

    public DescriptionLayoutListener(FragmentProductPreviewBinding fragmentProductPreviewBinding) {
        this.binding = fragmentProductPreviewBinding;
    }

    public final FragmentProductPreviewBinding binding;
}

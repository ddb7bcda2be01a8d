/*
 * Waits for setItemsText to be laid out, then shows seeMoreText only when the text runs past four
 * lines, and removes itself so only the first layout pass counts.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.obvevel.commerce.databinding.SetVariantDetailItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

public final class LineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SetVariantDetailItemBinding binding;

    public LineCountLayoutListener(SetVariantDetailItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = binding.setItemsText.getViewTreeObserver();
        // Removal comes first, and the check runs here because the line count is only settled
        // after layout.
        viewTreeObserver.removeOnGlobalLayoutListener(this);

        // Four lines or fewer hides the link; five or more shows it.
        if (binding.setItemsText.getLineCount() <= 4) {
            ViewUtils2.hide(binding.seeMoreText);
        } else {
            binding.seeMoreText.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Layout listener that, after the variant text is laid out, shows the seeMore view when the text
 * spans more than four lines and hides it otherwise.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.view.ViewTreeObserver;

import com.obvevel.commerce.databinding.ProductSkuItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

public final class ExpandableTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProductSkuItemBinding binding;

    public ExpandableTextListener(ProductSkuItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes the check run once per registration instead of on every
        // later layout pass.
        this.binding.variantItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // "See more" is only offered when the text needs more than four lines.
        if (this.binding.variantItem.getLineCount() <= 4) {
            ViewUtils2.hide(this.binding.seeMore);
        } else {
            // 0 is View.VISIBLE.
            this.binding.seeMore.setVisibility(0);
        }
    }
}

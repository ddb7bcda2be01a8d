/*
 * Forwards clicks to one of two listeners on a ProductVariantFragment: kind 0 goes to the
 * add-new-color listener and any other kind goes to the general click listener. Each listener is
 * fetched from the fragment at click time, not at construction.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

import android.view.View;

public final class VariantClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductVariantFragment fragment;

    public VariantClickListener(ProductVariantFragment productVariantFragment, int kind) {
        this.kind = kind;
        this.fragment = productVariantFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.getOnAddNewColorClickListener().onClick(view);
                return;
            default:
                this.fragment.getOnClickListener().onClick(view);
                return;
        }
    }
}

package com.obvevel.commerce.ui.catalog.fragments.add;

import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;

/**
 * Deferred scroll step; position is passed through unchanged to the handler that kind selects.
 */
public final class VariantRunnable implements Runnable {
    public final int kind;
    public final SvBaseFragment fragment;
    public final int position;

    public VariantRunnable(SvBaseFragment svBaseFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = svBaseFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductVariantFragment.scrollBackward$lambda0((ProductVariantFragment) this.fragment, this.position);
                return;
            // Any kind other than 0 requires a ProductVariantRevampFragment, otherwise the cast
            // throws.
            default:
                ProductVariantRevampFragment.scrollToNextItem$lambda1((ProductVariantRevampFragment) this.fragment, this.position);
                return;
        }
    }
}

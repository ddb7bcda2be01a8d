/*
 * Scrolls a fragment's recyclerViewSkuList to a position offset from a stored value, with the
 * fragment class and the direction of the offset chosen by kind.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;

public final class VariantRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final int position;

    public VariantRunnable(Fragment svBaseFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = svBaseFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Casts to ProductVariantFragment and scrolls one before the stored position, so a
            // position of 5 scrolls to 4.
            case 0:
                ((RecyclerView) ((ProductVariantFragment) this.fragment).requireView().findViewById(R.id.recyclerViewSkuList)).scrollToPosition(this.position - 1);
                return;
            // Any other kind casts to ProductVariantRevampFragment and scrolls one past the stored
            // position, so 5 scrolls to 6. requireView throws if the fragment has no view when
            // this runs.
            default:
                ((RecyclerView) ((ProductVariantRevampFragment) this.fragment).requireView().findViewById(R.id.recyclerViewSkuList)).scrollToPosition(this.position + 1);
                return;
        }
    }
}

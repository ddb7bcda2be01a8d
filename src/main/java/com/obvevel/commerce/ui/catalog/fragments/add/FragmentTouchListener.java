/*
 * Routes touch events to the static touch handler of one of three fragment classes, chosen by an
 * integer kind given at construction. The stored fragment is cast to the class that its kind
 * expects, so pairing a kind with a different fragment class throws ClassCastException on the
 * first touch. The handler's boolean is returned unchanged and tells Android whether the event was
 * consumed.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

import android.view.MotionEvent;
import android.view.View;

import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SvBaseFragment fragment;

    public FragmentTouchListener(SvBaseFragment svBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = svBaseFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ProductDetailsFragment.handleTouchFocus((ProductDetailsFragment) this.fragment, view, motionEvent);
            case 1:
                return InActiveVariantListFragment.onSearchTouch((InActiveVariantListFragment) this.fragment, view, motionEvent);
            // Every kind other than 0 and 1 is treated as the revamped details fragment.
            default:
                return ProductDetailsRevampFragment.handleScrollTouch((ProductDetailsRevampFragment) this.fragment, view, motionEvent);
        }
    }
}

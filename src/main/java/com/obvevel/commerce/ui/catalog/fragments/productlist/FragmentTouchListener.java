/*
 * Touch listener shared by two screens, where type picks the handler. Type 0 forwards to
 * DraftProductListFragment.handleSearchTouch, and any other value forwards to
 * ProductListOnStatusBasesFragment.onSearchTouched. Either handler gets the view and event, and
 * its result is returned as the consumed flag.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import android.view.MotionEvent;
import android.view.View;

import com.obvevel.commerce.base.fragment.SvBaseFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int type;
    public final SvBaseFragment fragment;

    public FragmentTouchListener(SvBaseFragment svBaseFragment, int i) {
        this.type = i;
        this.fragment = svBaseFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The fragment is cast to match the type, so type 0 paired with a fragment that is not a
        // DraftProductListFragment throws ClassCastException on the first touch.
        switch (this.type) {
            case 0:
                return DraftProductListFragment.handleSearchTouch((DraftProductListFragment) this.fragment, view, motionEvent);
            default:
                return ProductListOnStatusBasesFragment.onSearchTouched((ProductListOnStatusBasesFragment) this.fragment, view, motionEvent);
        }
    }
}

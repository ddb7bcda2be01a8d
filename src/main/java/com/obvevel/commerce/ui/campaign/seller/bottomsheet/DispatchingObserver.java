/*
 * Relays LiveData changes to one of several handlers, chosen by the index fixed at construction.
 * Indexes 0, 1 and 2 go to the handleObservedChange of the seller products sheet, the variant
 * sheet and the catalog image screen, each given the callback and the value; 3 calls the callback
 * directly; any other index goes to the survey screen.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragment;
import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;

import kotlin.jvm.functions.Function1;

/** Observer that forwards each change to the handler selected by {@code index}. */
public final class DispatchingObserver implements Observer {
    public final Function1 callback;
    public final int index;

    public DispatchingObserver(Function1 callback, int i) {
        this.index = i;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Example: index 3 with value v runs callback.invoke(v); index 7 or -1 falls to the
        // default branch.
        switch (this.index) {
            case 0:
                SellerProductsBottomSheetFragment.handleObservedChange(this.callback, obj);
                break;
            case 1:
                SelectVariantBottomSheet.handleObservedChange(this.callback, obj);
                break;
            case 2:
                CatalogImageRevampFragment.handleObservedChange(this.callback, obj);
                break;
            case 3:
                this.callback.invoke(obj);
                break;
            default:
                SurveyFragment.handleObservedChange(this.callback, obj);
                break;
        }
    }

}

/*
 * Dispatches each observed value to one of five static handlers on EmiFragment, chosen by the
 * selector given at construction. It casts the value to String for 0, ImageDetails for 3 and
 * Boolean for the others.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class ImageObserver implements Observer {

    /**
     * 0 to 3 have their own cases; any other number reaches updateProgressDialog.
     */
    public final int selector;

    public final EmiFragment owner;

    public ImageObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Pairing a selector with a source of another type throws ClassCastException on the first
        // value.
        switch (this.selector) {
            case 0:
                EmiFragment.showSiSummaryTitle(this.owner, (String) obj);
                return;
            case 1:
                EmiFragment.refreshOnTrigger(this.owner, (Boolean) obj);
                return;
            case 2:
                EmiFragment.tearDownTouchListeners(this.owner, (Boolean) obj);
                return;
            case 3:
                EmiFragment.setEmiIcon(this.owner, (ImageDetails) obj);
                return;
            default:
                EmiFragment.updateProgressDialog(this.owner, (Boolean) obj);
                return;
        }
    }
}

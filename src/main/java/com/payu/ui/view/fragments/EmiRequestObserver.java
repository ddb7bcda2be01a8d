/*
 * Forwards each observed value to one of four static handlers on EmiFragment, chosen by the
 * selector given at construction. Selector 0 expects a CalculateEmiRequest, and the others expect
 * a Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.calculateEmi.CalculateEmiRequest;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class EmiRequestObserver implements Observer {

    /**
     * Any value besides 0, 1 and 2 takes the default branch, which calls onSheetCloseRequested.
     */
    public final int selector;

    public final EmiFragment owner;

    public EmiRequestObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                EmiFragment.requestEmiCalculation(this.owner, (CalculateEmiRequest) obj);
                return;
            case 1:
                EmiFragment.consumeBoolean(this.owner, (Boolean) obj);
                return;
            case 2:
                EmiFragment.updatePayButtonState(this.owner, (Boolean) obj);
                return;
            default:
                EmiFragment.onSheetCloseRequested(this.owner, (Boolean) obj);
                return;
        }
    }
}

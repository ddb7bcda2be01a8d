/*
 * Routes each value this observer receives to one of four static handlers on EmiFragment, passing
 * the fragment along. The selector set at construction fixes which handler runs, so one class
 * serves several observed sources.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class AmountObserver implements Observer {

    /**
     * 0, 1 and 2 pick their own case; any other value falls through to the default branch,
     * onSheetDismissRequested.
     */
    public final int selector;

    public final EmiFragment owner;

    public AmountObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                EmiFragment.updateAmount(this.owner, (Double) obj);
                return;
            case 1:
                EmiFragment.showTenureRevisitMessage(this.owner, (Boolean) obj);
                return;
            case 2:
                EmiFragment.setNudgeBack(this.owner, (Boolean) obj);
                return;
            default:
                EmiFragment.onSheetDismissRequested(this.owner, (Boolean) obj);
                return;
        }
    }
}

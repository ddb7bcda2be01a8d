/*
 * Forwards each observed value to one of four static handlers on CardFragment, selected by the
 * constructor's selector. The casts are ImageDetails for 0, String for 1, and Boolean for 2 and
 * the default.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class ImageDetailsObserver implements Observer {

    /**
     * Every value other than 0, 1 and 2 takes the default branch, onImageSecondFlag.
     */
    public final int selector;

    public final CardFragment owner;

    public ImageDetailsObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value is passed to the handler as null, since casting null never fails.
        switch (this.selector) {
            case 0:
                CardFragment.onImageDetailsChanged(this.owner, (ImageDetails) obj);
                return;
            case 1:
                CardFragment.onImageText(this.owner, (String) obj);
                return;
            case 2:
                CardFragment.onImageFlag(this.owner, (Boolean) obj);
                return;
            default:
                CardFragment.onImageSecondFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}

/*
 * Routes each observed value to one of eight static handlers on AnimatedFragment, fixed by the
 * selector from the constructor. Values are cast to Integer for 2, Double for 3, a raw ArrayList
 * for the default and Boolean for the rest.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link AnimatedFragment}.
 */
public final class FormFlagObserver implements Observer {

    /**
     * 0 to 6 are explicit cases; 7 and any other number reach the default list handler.
     */
    public final int selector;

    public final AnimatedFragment owner;

    public FormFlagObserver(AnimatedFragment animatedFragment, int i2) {
        this.selector = i2;
        this.owner = animatedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                AnimatedFragment.onInputFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                AnimatedFragment.onInputSecondFlag(this.owner, (Boolean) obj);
                return;
            case 2:
                AnimatedFragment.onInputNumber(this.owner, (Integer) obj);
                return;
            case 3:
                AnimatedFragment.onInputAmount(this.owner, (Double) obj);
                return;
            case 4:
                AnimatedFragment.onInputThirdFlag(this.owner, (Boolean) obj);
                return;
            case 5:
                AnimatedFragment.onInputFourthFlag(this.owner, (Boolean) obj);
                return;
            case 6:
                AnimatedFragment.onInputFifthFlag(this.owner, (Boolean) obj);
                return;
            default:
                // The cast to the raw ArrayList checks only the list class, not its element type,
                // so mismatched elements surface later where they are used.
                AnimatedFragment.onInputListChanged(this.owner, (ArrayList) obj);
                return;
        }
    }
}

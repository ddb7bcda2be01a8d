/*
 * Passes each observed value to one of eight static handlers on AnimatedFragment according to the
 * selector kept from construction. It casts the value to Integer for 1 and 5, String for 2 and 3,
 * and Boolean for 0, 4, 6 and the default.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link AnimatedFragment}.
 */
public final class FormStateObserver implements Observer {

    /**
     * 0 to 6 are explicit; any other value, 7 included, goes to the default Boolean handler.
     */
    public final int selector;

    public final AnimatedFragment owner;

    public FormStateObserver(AnimatedFragment animatedFragment, int i2) {
        this.selector = i2;
        this.owner = animatedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // One handler runs per value since every case returns; a value whose type differs from the
        // case's cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                AnimatedFragment.onFormStateFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                AnimatedFragment.onFormStateNumber(this.owner, (Integer) obj);
                return;
            case 2:
                AnimatedFragment.onFormStateText(this.owner, (String) obj);
                return;
            case 3:
                AnimatedFragment.onFormStateSecondText(this.owner, (String) obj);
                return;
            case 4:
                AnimatedFragment.onFormStateSecondFlag(this.owner, (Boolean) obj);
                return;
            case 5:
                AnimatedFragment.onFormStateSecondNumber(this.owner, (Integer) obj);
                return;
            case 6:
                AnimatedFragment.onFormStateThirdFlag(this.owner, (Boolean) obj);
                return;
            default:
                AnimatedFragment.onFormStateFourthFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}

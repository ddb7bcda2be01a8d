/*
 * Sends each observed value to the one of eight static handlers on AnimatedFragment that the
 * constructor's selector names, casting it on the way. The casts are Double for 1, Event for 5,
 * String for the default and Boolean for the others.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link AnimatedFragment}.
 */
public final class CardStateObserver implements Observer {

    /**
     * 0 to 6 select their own case; any other value is taken by the default String handler.
     */
    public final int selector;

    public final AnimatedFragment owner;

    public CardStateObserver(AnimatedFragment animatedFragment, int i2) {
        this.selector = i2;
        this.owner = animatedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value survives every cast and reaches the handler as null; a value of the wrong
        // type throws ClassCastException.
        switch (this.selector) {
            case 0:
                AnimatedFragment.onCardStateFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                AnimatedFragment.onCardStateAmount(this.owner, (Double) obj);
                return;
            case 2:
                AnimatedFragment.onCardStateSecondFlag(this.owner, (Boolean) obj);
                return;
            case 3:
                AnimatedFragment.onCardStateThirdFlag(this.owner, (Boolean) obj);
                return;
            case 4:
                AnimatedFragment.onCardStateFourthFlag(this.owner, (Boolean) obj);
                return;
            case 5:
                AnimatedFragment.onCardStateEvent(this.owner, (Event) obj);
                return;
            case 6:
                AnimatedFragment.onCardStateFifthFlag(this.owner, (Boolean) obj);
                return;
            default:
                AnimatedFragment.onCardStateText(this.owner, (String) obj);
                return;
        }
    }
}

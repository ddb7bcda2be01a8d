/*
 * Hands each observed value to one of eight static handlers on AnimatedFragment, chosen by the
 * selector kept from construction. The value is cast to CardType for 3, Integer for 5 and 6,
 * String for the default and Boolean for the rest.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardType;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link AnimatedFragment}.
 */
public final class CardTypeObserver implements Observer {

    /**
     * Cases 0 to 6 are explicit; 7 and every other number go to the default String handler.
     */
    public final int selector;

    public final AnimatedFragment owner;

    public CardTypeObserver(AnimatedFragment animatedFragment, int i2) {
        this.selector = i2;
        this.owner = animatedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each case returns right after its call, so exactly one handler runs per value; a
        // mismatched value type throws ClassCastException.
        switch (this.selector) {
            case 0:
                AnimatedFragment.onCardTypeFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                AnimatedFragment.onCardTypeSecondFlag(this.owner, (Boolean) obj);
                return;
            case 2:
                AnimatedFragment.onCardTypeThirdFlag(this.owner, (Boolean) obj);
                return;
            case 3:
                AnimatedFragment.onCardTypeChanged(this.owner, (CardType) obj);
                return;
            case 4:
                AnimatedFragment.onCardTypeFourthFlag(this.owner, (Boolean) obj);
                return;
            case 5:
                AnimatedFragment.onCardTypeNumber(this.owner, (Integer) obj);
                return;
            case 6:
                AnimatedFragment.onCardTypeSecondNumber(this.owner, (Integer) obj);
                return;
            default:
                AnimatedFragment.onCardTypeText(this.owner, (String) obj);
                return;
        }
    }
}

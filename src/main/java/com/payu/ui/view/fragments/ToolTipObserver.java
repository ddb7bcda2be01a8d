/*
 * Hands each observed value to one of nine static handlers on AnimatedFragment, fixed by the
 * selector kept from construction. It casts the value to ToolTipModel for 2, String for 0, 3, 4
 * and the default, and Boolean for 1, 5, 6 and 7.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.ToolTipModel;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link AnimatedFragment}.
 */
public final class ToolTipObserver implements Observer {

    /**
     * 0 to 7 have their own cases; 8 and any other value reach onToolTipFourthText.
     */
    public final int selector;

    public final AnimatedFragment owner;

    public ToolTipObserver(AnimatedFragment animatedFragment, int i2) {
        this.selector = i2;
        this.owner = animatedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Exactly one handler runs per value, since each case returns; a value of a different type
        // from the one the case casts to throws ClassCastException.
        switch (this.selector) {
            case 0:
                AnimatedFragment.onToolTipText(this.owner, (String) obj);
                return;
            case 1:
                AnimatedFragment.onToolTipFlag(this.owner, (Boolean) obj);
                return;
            case 2:
                AnimatedFragment.onToolTipChanged(this.owner, (ToolTipModel) obj);
                return;
            case 3:
                AnimatedFragment.onToolTipSecondText(this.owner, (String) obj);
                return;
            case 4:
                AnimatedFragment.onToolTipThirdText(this.owner, (String) obj);
                return;
            case 5:
                AnimatedFragment.onToolTipSecondFlag(this.owner, (Boolean) obj);
                return;
            case 6:
                AnimatedFragment.onToolTipThirdFlag(this.owner, (Boolean) obj);
                return;
            case 7:
                AnimatedFragment.onToolTipFourthFlag(this.owner, (Boolean) obj);
                return;
            default:
                AnimatedFragment.onToolTipFourthText(this.owner, (String) obj);
                return;
        }
    }
}

/*
 * Holds a card root, a second card and a pair of buttons, filled only through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardButtonPairBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton buttonPrimary;

    @NonNull
    public final MaterialButton buttonSecondary;

    @NonNull
    public final CardView cardRight;

    /**
     * cardRight comes second and shares the CardView type with rootView, and the two buttons share
     * MaterialButton, so swapping either pair compiles and wires the wrong view.
     */
    public CardButtonPairBinding(@NonNull CardView rootView, @NonNull CardView cardRight,
            @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.cardRight = cardRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Holds a MaterialCardView root and its single title text, filled only through the constructor;
 * getRoot returns the card itself.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Both arguments are stored as given; nothing here checks that titleText lies inside rootView.
     */
    public CardTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

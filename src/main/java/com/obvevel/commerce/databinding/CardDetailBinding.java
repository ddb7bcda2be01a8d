package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is the MaterialCardView itself, so card styling goes through rootView rather than
 * contentLayout.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * After contentLayout, six MaterialTextView arguments follow in alphabetical order of their
     * field names, not in screen order. Passing any two in the wrong order compiles and binds the
     * wrong text.
     */
    public CardDetailBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView valueText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

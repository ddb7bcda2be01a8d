/*
 * Holds references to five views that already exist: a constraint root, a card, an edit text, a
 * button and a text view. Callers read them as fields instead of looking each one up again. The
 * class declares only the constructor and getRoot, so whoever creates the views passes them in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardEditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView textView;

    public CardEditTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView, @NonNull AppCompatEditText editText, @NonNull MaterialButton button, @NonNull MaterialTextView textView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.editText = editText;
        this.button = button;
        this.textView = textView;
    }

    /**
     * Returns the same constraint root given to the constructor, which serves as the outermost
     * view under the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

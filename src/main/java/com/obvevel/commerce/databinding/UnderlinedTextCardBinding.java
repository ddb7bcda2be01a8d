/*
 * Holds a CardView root with a title text, a MyUnderLineTextView and a description text, all
 * stored by the constructor; getRoot returns the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class UnderlinedTextCardBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MyUnderLineTextView underlineText;

    @NonNull
    public final MaterialTextView descText;

    /**
     * titleTextView and descriptionTextView are both MaterialTextView, so passing them in the
     * wrong order compiles yet swaps titleText and descText.
     */
    public UnderlinedTextCardBinding(
            @NonNull CardView root,
            @NonNull MaterialTextView titleTextView,
            @NonNull MyUnderLineTextView underlinedTextView,
            @NonNull MaterialTextView descriptionTextView
    ) {
        this.rootCard = root;
        this.titleText = titleTextView;
        this.underlineText = underlinedTextView;
        this.descText = descriptionTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootCard;
    }

}

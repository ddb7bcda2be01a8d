/*
 * Binds a ConstraintLayout root and its one letter text. bind looks up the text by id, then either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class LetterBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView letterText;

    public LetterBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView letterText) {
        this.rootView = rootView;
        this.letterText = letterText;
    }

    @NonNull
    public static LetterBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view's id is R.id.textLetter, while the field that holds it is named letterText.
            id = R.id.textLetter;
            AppCompatTextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view message.
            return new LetterBinding2((ConstraintLayout) rootView, letterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

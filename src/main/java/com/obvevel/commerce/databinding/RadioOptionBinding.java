/*
 * Binds a radio option row: a ConstraintLayout root with a MaterialRadioButton and two
 * MaterialTextViews. bind checks hintText, radioButton and titleText in that order. It either
 * returns all three with the root or throws a NullPointerException that names the first absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * hintText and titleText share a type, so passing them swapped compiles and puts each text
     * view in the other's field.
     */
    public RadioOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView hintText, @NonNull MaterialRadioButton radioButton,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Because id is set before each lookup, a missing radioButton is the one named in the
        // message even though hintText was already found.
        missingId: {
            id = R.id.hintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the row's root is another
            // type, and it runs only after all three children are found.
            return new RadioOptionBinding((ConstraintLayout) rootView, hintText, radioButton,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

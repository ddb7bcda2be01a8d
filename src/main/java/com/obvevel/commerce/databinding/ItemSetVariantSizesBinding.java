/*
 * Binds one size-option row made of a check icon and a title inside a constraint root. bind checks
 * the icon, casts the root, then checks the title. It passes the same root object as both
 * rootLayout and container, so after bind the two fields refer to one view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ItemSetVariantSizesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconChecked;

    /**
     * Same instance as rootLayout when created through bind, so changes made through one field,
     * such as padding or click listeners, show on the other.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView textTitle;

    public ItemSetVariantSizesBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconChecked, @NonNull ConstraintLayout container, @NonNull AppCompatTextView textTitle) {
        this.rootLayout = rootLayout;
        this.iconChecked = iconChecked;
        this.container = container;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSetVariantSizesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is checked before the root is cast, so a missing icon gives the missing-id
            // exception even when rootView is not a ConstraintLayout.
            id = R.id.iconChecked;
            AppCompatImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
            if (iconChecked == null) {
                break missingId;
            }

            // The root layout doubles as the container
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.textTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemSetVariantSizesBinding(container, iconChecked, container,
                textTitle);
        }
        // id is R.id.iconChecked or R.id.textTitle here, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

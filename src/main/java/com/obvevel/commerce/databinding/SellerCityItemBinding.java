/*
 * Binds a list item made of a ConstraintLayout root and one MaterialCheckBox. bind looks up the
 * checkbox by R.id.checkBox and either throws naming that id or returns a binding with the root
 * cast to ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.R;

public final class SellerCityItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final MaterialCheckBox checkBox;

    public SellerCityItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCheckBox checkBox) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * With one required child there is no missingId block. The null check throws directly, and the
     * message resolves the fixed R.id.checkBox to its package:type/entry name.
     */
    @NonNull
    public static SellerCityItemBinding bind(@NonNull View rootView) {
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.checkBox)));
        }

        // The cast is unchecked. A rootView that is not a ConstraintLayout fails here with
        // ClassCastException, after the checkbox was found.
        return new SellerCityItemBinding((ConstraintLayout) rootView, checkBox);
    }
}

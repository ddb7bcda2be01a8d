/*
 * Binds a checkbox row: a ConstraintLayout root holding an AppCompatCheckBox and a
 * MaterialTextView label. bind finds both children by ID under an existing view and hands them to
 * the constructor, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemCheckboxBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    /**
     * Stores its arguments without checks. bind is the path that confirms both views exist before
     * calling here.
     */
    public ItemCheckboxBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatCheckBox checkBox, @NonNull MaterialTextView labelText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * rootLayout must be a ConstraintLayout containing checkBox and tvCheckBox. A missing child
     * throws a NullPointerException naming it, and any other root type throws ClassCastException.
     */
    @NonNull
    public static ItemCheckboxBinding bind(@NonNull View rootLayout) {
        // id is reassigned before each lookup. With checkBox present and tvCheckBox missing, the
        // message names tvCheckBox, not checkBox.
        int id = R.id.checkBox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootLayout, R.id.checkBox);
        if (checkBox != null) {
            id = R.id.tvCheckBox;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, R.id.tvCheckBox);
            if (labelText != null) {
                // The labelText field is filled from the view with ID R.id.tvCheckBox.
                return new ItemCheckboxBinding((ConstraintLayout) rootLayout, checkBox, labelText);
            }
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

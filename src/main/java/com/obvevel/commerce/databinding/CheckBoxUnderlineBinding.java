/*
 * Binds a checkbox, a Group and an underlined text view from a ConstraintLayout root. bind fetches
 * each view by id from the root and passes them straight to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class CheckBoxUnderlineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBoxPayLater;

    @NonNull
    public final Group tncGroup;

    @NonNull
    public final MyUnderLineTextView txtTnc;

    /**
     * Parameter names differ from the fields they fill: checkBox goes to checkBoxPayLater, group
     * to tncGroup, and underlineText to txtTnc.
     */
    public CheckBoxUnderlineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkBox,
            @NonNull Group group, @NonNull MyUnderLineTextView underlineText) {
        this.rootView = rootView;
        this.checkBoxPayLater = checkBox;
        this.tncGroup = group;
        this.txtTnc = underlineText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxUnderlineBinding bind(@NonNull View rootView) {
        // Each findViewById result is passed in as returned; the root cast throws
        // ClassCastException for a root that is not a ConstraintLayout.
        return new CheckBoxUnderlineBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.checkBoxPayLater), rootView.findViewById(R.id.tncGroup),
                rootView.findViewById(R.id.txtTnc));
    }

}

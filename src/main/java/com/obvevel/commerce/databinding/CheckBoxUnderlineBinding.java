package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class CheckBoxUnderlineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references. This can
     * override visibility set directly on checkBox or underlineText.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MyUnderLineTextView underlineText;

    public CheckBoxUnderlineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkBox,
            @NonNull Group group, @NonNull MyUnderLineTextView underlineText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.group = group;
        this.underlineText = underlineText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

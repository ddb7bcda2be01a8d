/*
 * Holds one form row inside a LinearLayout root: an image button, a spinner, a text input with its
 * TextInputLayout, and a label with a sub-label. No bind or inflate method exists here, so a
 * caller must find all seven views and pass them to the constructor in the declared order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageButton;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final MaterialTextView subLabel;

    /**
     * label and subLabel are both MaterialTextView, so passing them in reverse compiles yet fills
     * the wrong view; the other arguments differ in type.
     */
    public FormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageButton,
            @NonNull Spinner spinner, @NonNull TextInputEditText input,
            @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView label,
            @NonNull MaterialTextView subLabel) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.spinner = spinner;
        this.input = input;
        this.inputLayout = inputLayout;
        this.label = label;
        this.subLabel = subLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout field, which here is named rootView rather than root.
        return rootView;
    }
}

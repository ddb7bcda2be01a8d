/*
 * Holds the views of a form with a toolbar, a title, an SvPhoneEditLayout, a text input, two
 * spinners and an SvButton, each stored as a final field by the constructor; getRoot returns the
 * ConstraintLayout root. No lookup happens here, so the caller chooses which views fill each
 * field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

public final class PhoneEntryFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SvButton submitButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final SvPhoneEditLayout phoneLayout;

    @NonNull
    public final AppCompatSpinner firstSpinner;

    @NonNull
    public final AppCompatSpinner secondSpinner;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter names differ from the fields: buttonName feeds inputField, spinnerAccountType
     * feeds firstSpinner and spinnerResetExecution feeds secondSpinner. The two spinners share a
     * type, so swapping them still compiles and silently exchanges the fields.
     */
    public PhoneEntryFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull SvButton buttonSubmit,
            @NonNull TextInputEditText buttonName,
            @NonNull SvPhoneEditLayout phoneNumberLayout,
            @NonNull AppCompatSpinner spinnerAccountType,
            @NonNull AppCompatSpinner spinnerResetExecution,
            @NonNull MaterialTextView titleTV,
            @NonNull MaterialToolbar toolbarLayout
    ) {
        this.rootLayout = root;
        this.submitButton = buttonSubmit;
        this.inputField = buttonName;
        this.phoneLayout = phoneNumberLayout;
        this.firstSpinner = spinnerAccountType;
        this.secondSpinner = spinnerResetExecution;
        this.titleText = titleTV;
        this.toolbar = toolbarLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }


}

/*
 * Holds an accept button, two check boxes and two text views under a ConstraintLayout root. All of
 * them are handed to the constructor rather than looked up by id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class TermsConditionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnAccept;
    @NonNull
    public final MaterialCheckBox checkBoxLogisticsAndPayments;
    @NonNull
    public final MaterialCheckBox checkBoxTerms;
    @NonNull
    public final MaterialTextView textLogisticsDescription;
    @NonNull
    public final MaterialTextView textTermsOfUseDescription;

    /**
     * Positional mapping: firstCheckBox is the logistics-and-payments box and secondCheckBox the
     * terms box. Likewise firstTextView is the logistics description and secondTextView the
     * terms-of-use description.
     */
    public TermsConditionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialCheckBox firstCheckBox, @NonNull MaterialCheckBox secondCheckBox,
            @NonNull MaterialTextView firstTextView, @NonNull MaterialTextView secondTextView) {
        this.rootView = rootView;
        this.btnAccept = button;
        this.checkBoxLogisticsAndPayments = firstCheckBox;
        this.checkBoxTerms = secondCheckBox;
        this.textLogisticsDescription = firstTextView;
        this.textTermsOfUseDescription = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

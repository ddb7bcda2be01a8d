package com.obvevel.commerce.ui;

import android.widget.CompoundButton;

import com.obvevel.commerce.databinding.TermsConditionDialogBinding;

/**
 * Enables the accept button of the terms dialog on check changes
 */
public final class BindingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Complex object to deposit event check changes on
     */
    public final TermsConditionDialogBinding binding;

    /**
     * Constructor to receive the onCheckedChanging extras
     * @param bind the current class to invoke listeners on
     */
    public BindingCheckedChangeListener(final TermsConditionDialogBinding bind) {
        this.binding = bind;
    }

    /**
     * Propagate the listener updates based on check changes
     * @param buttonView the view which was clicked
     * @param isChecked the new check state of the view
     */
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // If both T&C and Privacy policy are checked then accept button will be in enable state
        this.binding.btnAccept.setEnabled(
                this.binding.checkBoxLogisticsAndPayments.isChecked() &&
                        this.binding.checkBoxTerms.isChecked());
    }
}

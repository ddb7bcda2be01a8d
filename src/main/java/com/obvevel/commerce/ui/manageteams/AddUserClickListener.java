/*
 * Handles the save tap on the add or edit user sheet. It hides the keyboard, reads the role,
 * email, name and phone from the form, and hands them as one SecondaryUserRequest to the listener
 * together with the isSecondary flag. It then puts the tapped button into its loading state. The
 * sheet, listener and form binding are fixed at construction.
 */
package com.obvevel.commerce.ui.manageteams;

import android.widget.EditText;

import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.databinding.PhoneFormBinding;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.ui.components.button.SvButton;

public final class AddUserClickListener implements android.view.View.OnClickListener {
    public final com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet host;
    public final com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet.UserSaveListener callback;
    public final boolean isSecondary;
    public final com.obvevel.commerce.databinding.PhoneFormBinding binding;

    public AddUserClickListener(@org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet host, @org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet.UserSaveListener callback, boolean isSecondary, @org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.databinding.PhoneFormBinding binding) {
        super();
        this.host = host;
        this.callback = callback;
        this.isSecondary = isSecondary;
        this.binding = binding;
    }

    @java.lang.Override()
    public final void onClick(android.view.View it) {
        AddOrEditUserBottomSheet host = this.host;
        AddOrEditUserBottomSheet.UserSaveListener callback = this.callback;
        boolean isSecondary = this.isSecondary;
        PhoneFormBinding binding = this.binding;
        OrderUtils utils = OrderUtils.INSTANCE;
        utils.hideKeyboard(host.context, it);
        // getSelectedItem returns null when the spinner has no selection; toString then throws
        // NullPointerException before anything is submitted.
        String role = binding.countrySpinner.getSelectedItem().toString();
        String email = String.valueOf(binding.firstInput.getText());
        String name = String.valueOf(binding.secondInput.getText());
        EditText phoneInput = host.phoneInput;
        SvButton button = null;
        // If the sheet has no phone input, String.valueOf receives a null object and yields the
        // text "null", and the country code is prepended to that text.
        String phone = utils.prependCountryCode(String.valueOf(phoneInput != null ? phoneInput.getText() : null));
        callback.onSubmit(isSecondary, new SecondaryUserRequest(role, email, phone, name));
        // Loading is shown only after onSubmit returns, and only when the tapped view is an
        // SvButton; any other view is left unchanged.
        if (it instanceof SvButton) {
            button = (SvButton) it;
        }
        if (button != null) {
            button.setLoading(true);
        }
    }
}

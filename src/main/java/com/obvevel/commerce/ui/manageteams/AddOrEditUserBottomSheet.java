/*
 * Builds and shows a bottom-sheet form for adding or editing a team user, with name, phone, email
 * and designation fields. showUserSheet inflates the layout, checks that each required view
 * exists, wraps them in a PhoneFormBinding, fills the fields from a User when one is passed, and
 * wires text watchers and a spinner listener. NameWatcher, PhoneWatcher, EmailWatcher and
 * DesignationSpinnerListener all call back into updateSubmitState, which enables the save button
 * only when every field passes its check. The save button hands the form to AddUserClickListener
 * together with the UserSaveListener, and dismissSheet or a positive dialog action closes the
 * sheet.
 */
package com.obvevel.commerce.ui.manageteams;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.p;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.api.model.manageteams.User;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.PhoneFormBinding;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.ui.components.button.SvButton;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements DialogActionCallback so a dialog's positive action can close the sheet; one instance
 * keeps a single BottomSheetDialog and reuses it across calls to showUserSheet.
 */
public final class AddOrEditUserBottomSheet implements DialogActionCallback {

    /**
     * Used to inflate the layout, to create the dialog and to read the country-code string that is
     * stripped from phone numbers.
     */
    @NotNull
    public final Context context;
    /**
     * Passed to AddUserClickListener on each show, which is where a submission is handed over.
     */
    @NotNull
    public final UserSaveListener listener;
    /**
     * Created lazily on the first showUserSheet and kept, so later calls reuse the same dialog and
     * only replace its content view.
     */
    @Nullable
    public BottomSheetDialog dialog;
    /**
     * Replaced on every showUserSheet call, so it always points at the views of the latest form;
     * null before the first call.
     */
    public PhoneFormBinding binding;
    /**
     * The inner EditText of the phone layout's phoneNumber field, re-read on each show; it is null
     * until then, and each use checks for null.
     */
    @Nullable
    public EditText phoneInput;

    public AddOrEditUserBottomSheet(@NotNull Context context, @NotNull UserSaveListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs the field checks in the order name, phone, email, designation and stops at the first
     * failure, so the button is enabled only when all four pass. Example: name "Ann", phone
     * "9876543210" and a valid email, but no spinner selection, leaves enabled false. The binding
     * must already be set by showUserSheet.
     */
    public final void updateSubmitState() {
        boolean enabled = false;

        // Check name input
        Editable secondText = this.getBinding().secondInput.getText();
        // Any non-empty text passes, including text made only of spaces.
        boolean secondTextValid = secondText != null && secondText.length() > 0;

        if (secondTextValid) {
            // Check phone input
            boolean phoneValid = phoneInput != null &&
                    phoneInput.getText() != null &&
                    phoneInput.getText().length() == 10;

            // The phone passes only with exactly 10 characters in phoneInput, of any kind; 9 or 11
            // fail, and so does a null phoneInput.
            if (phoneValid) {
                // Check email input
                Editable firstText = this.getBinding().firstInput.getText();
                // The email rule lives in OrderUtils.isValidEmail; a null Editable is passed on as
                // null.
                boolean isEmailValid = OrderUtils.INSTANCE.isValidEmail(firstText != null ? firstText.toString() : null);

                if (isEmailValid) {
                    // Designation must have at least one character
                    Object selectedDesignation = this.getBinding().countrySpinner.getSelectedItem();
                    // Any non-null selection with non-empty text passes; before showUserSheet sets
                    // the adapter, getSelectedItem returns null, so the check fails.
                    boolean isDesignationValid =
                            selectedDesignation != null && selectedDesignation.toString().length() > 0;

                    enabled = isDesignationValid;
                }
            }
        }
        // The state is written on every call, so a field that becomes invalid disables a button
        // that was enabled before.
        View submitButton = this.getBinding().submitButton;
        submitButton.setEnabled(enabled);
    }


    /**
     * Rebuilds the whole form on each call; a null user gives empty fields, and isSecondaryUser
     * picks the title and is captured by the save listener.
     */
    @SuppressLint("InflateParams")
    public final void showUserSheet(@Nullable User user, boolean isSecondaryUser) {
        // Inflated without a parent because the root becomes the dialog's content view further
        // down.
        View sheetView = LayoutInflater.from(this.context).inflate(R.layout.edit_user_bottom_sheet, null, false);
        MaterialButton cancelButton = ViewBindings.findChildViewById(sheetView, R.id.btnCancel);
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(sheetView, R.id.btnClose);
        SvButton saveButton = ViewBindings.findChildViewById(sheetView, R.id.btnSave);
        TextInputEditText emailInput = ViewBindings.findChildViewById(sheetView, R.id.editTextEmail);
        TextInputEditText nameInput = ViewBindings.findChildViewById(sheetView, R.id.editTextName);
        SvPhoneEditLayout phoneEditLayout = ViewBindings.findChildViewById(sheetView, R.id.editTextPhone);
        AppCompatSpinner designationSpinner = ViewBindings.findChildViewById(sheetView, R.id.spinnerDesignation);
        MaterialTextView titleText = ViewBindings.findChildViewById(sheetView, R.id.textTitle);

        // Every view of the layout is required; the first missing one is reported
        int missingViewId = 0;
        // appBarLayout, container, textDesignationLabel, textInputEmail, textInputName,
        // toolbarUser and viewBottomActionsBg are checked only for presence and are not kept in
        // the binding.
        if (ViewBindings.<AppBarLayout>findChildViewById(sheetView, R.id.appBarLayout) == null) {
            missingViewId = R.id.appBarLayout;
        } else if (cancelButton == null) {
            missingViewId = R.id.btnCancel;
        } else if (closeButton == null) {
            missingViewId = R.id.btnClose;
        } else if (saveButton == null) {
            missingViewId = R.id.btnSave;
        } else if (ViewBindings.<ConstraintLayout>findChildViewById(sheetView, R.id.container) == null) {
            missingViewId = R.id.container;
        } else if (emailInput == null) {
            missingViewId = R.id.editTextEmail;
        } else if (nameInput == null) {
            missingViewId = R.id.editTextName;
        } else if (phoneEditLayout == null) {
            missingViewId = R.id.editTextPhone;
        } else if (designationSpinner == null) {
            missingViewId = R.id.spinnerDesignation;
        } else if (ViewBindings.<MaterialTextView>findChildViewById(sheetView, R.id.textDesignationLabel) == null) {
            missingViewId = R.id.textDesignationLabel;
        } else if (ViewBindings.<TextInputLayout>findChildViewById(sheetView, R.id.textInputEmail) == null) {
            missingViewId = R.id.textInputEmail;
        } else if (ViewBindings.<TextInputLayout>findChildViewById(sheetView, R.id.textInputName) == null) {
            missingViewId = R.id.textInputName;
        } else if (titleText == null) {
            missingViewId = R.id.textTitle;
        } else if (ViewBindings.<Toolbar>findChildViewById(sheetView, R.id.toolbarUser) == null) {
            missingViewId = R.id.toolbarUser;
        } else if (ViewBindings.<View>findChildViewById(sheetView, R.id.viewBottomActionsBg) == null) {
            missingViewId = R.id.viewBottomActionsBg;
        }
        // getResourceName turns the int ID into its full resource name for the message; the throw
        // happens before the binding or the dialog is touched.
        if (missingViewId != 0) {
            String resourceName = sheetView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a CoordinatorLayout or the cast throws; as the prefill and
        // checks below show, firstInput is the email field, secondInput the name, countrySpinner
        // the designation and messageText the title.
        binding = new PhoneFormBinding((CoordinatorLayout) sheetView, cancelButton, closeButton, saveButton,
                emailInput, nameInput, phoneEditLayout, designationSpinner, titleText);

        // The dialog is built only once and set cancelable; later calls go straight to rewiring
        // the new views.
        if (this.dialog == null) {
            this.dialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogTheme_LightGrey);
            BottomSheetDialog newDialog = this.dialog;
            newDialog.setCancelable(true);
        }

        PhoneFormBinding formBinding = this.getBinding();
        UserSaveListener saveListener = this.listener;

        formBinding.iconButton.setOnClickListener(new FilterClickDispatcher(this, 7));
        formBinding.button.setOnClickListener(new ViewClickDispatcher(this, 5));
        // The save listener captures isSecondaryUser and this call's binding, so each show submits
        // the values from the fields it built.
        formBinding.submitButton.setOnClickListener(new AddUserClickListener(this, saveListener, isSecondaryUser, formBinding));

        CoordinatorLayout sheetRoot = this.getBinding().root;
        PhoneFormBinding sheetBinding = this.getBinding();
        if (sheetBinding != null) {

            // true shows the edit_user title and false the add_user title.
            if (isSecondaryUser) {
                Context rootContext = sheetBinding.root.getContext();
                sheetBinding.messageText.setText(rootContext != null ? rootContext.getString(R.string.edit_user) : null);
            } else {
                Context rootContext = sheetBinding.root.getContext();
                sheetBinding.messageText.setText(rootContext != null ? rootContext.getString(R.string.add_user) : null);
            }

            TextInputLayout phoneNumberLayout = sheetBinding.phoneLayout.findViewById(R.id.phoneNumber);
            phoneInput = phoneNumberLayout.getEditText();
            if (phoneInput != null) {
                // The keyboard's Next action on the phone field, together with the focus target
                // below, moves focus on to the email field.
                phoneInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            if (phoneInput != null) {
                phoneInput.setNextFocusDownId(R.id.editTextEmail);
            }

            // Prefill needs user.getContact() to be non-null, since its mobile and email are read
            // without a check.
            if (user != null) {
                String removalRegex = "[^a-zA-Z. ]";
                Pattern regexPattern = Pattern.compile(removalRegex);
                // Keeps only letters, dots and spaces, for example "A.B. Cd-9" becomes "A.B. Cd".
                Matcher matcher = regexPattern.matcher(user.getMudFirstName());
                String cleanedTitle = matcher.replaceAll("");
                sheetBinding.secondInput.setText(cleanedTitle);

                // Keep digits and '+' only, then drop the +91 country code
                String invalidPhoneRegex = "[^0-9+]+";
                // Keeps only digits and '+', for example "98765 43210" becomes "9876543210", which
                // has the 10 characters the phone check needs.
                String replVal = Pattern.compile(invalidPhoneRegex).matcher(user.getContact().getMucMobile()).replaceAll("");
                // Removes every case-sensitive occurrence of the _91 string resource from the
                // number.
                String val = StringsKt.replace(replVal, this.context.getString(R.string._91), "", false);

                // If a '+' still leads after that, the phone field is left empty and the submit
                // check fails until a number is typed.
                if (!StringsKt.startsWith(val, "+", false) && phoneInput != null) {
                    phoneInput.setText(val);
                }
                sheetBinding.firstInput.setText(user.getContact().getMucEmail());
                // Called before the watchers are attached below, so the prefilled text, set
                // without any watcher, still gets one explicit check.
                this.updateSubmitState();
            }


            // Each watcher re-runs the full check after every edit of its field.
            sheetBinding.secondInput.addTextChangedListener(new NameWatcher(this));

            if (phoneInput != null) {
                phoneInput.addTextChangedListener(new PhoneWatcher(this));
            }

            sheetBinding.firstInput.addTextChangedListener(new EmailWatcher(this));

            // None of the three options is empty, so any selection passes the designation check.
            String[] documentTypes = new String[]{"Director/Partner", "Manager", "Other"};

            ArrayAdapter<String> designationAdapter = new ArrayAdapter<>(sheetBinding.countrySpinner.getContext(), R.layout.list_line_item, CollectionsKt.arrayListOf(documentTypes));
            // The drop-down width is set from a computed value cast to int.
            sheetBinding.countrySpinner.setDropDownWidth((int) p.a(SolvApplication.Companion, 1, 300));
            sheetBinding.countrySpinner.setAdapter(designationAdapter);
            // Setting an adapter makes the spinner select its first item, so this listener then
            // fires and re-checks the form.
            sheetBinding.countrySpinner.setOnItemSelectedListener(new DesignationSpinnerListener(this));
        }

        BottomSheetDialog contentDialog = this.dialog;
        if (contentDialog != null) {
            // The content view is swapped for the newly built root on every call.
            contentDialog.setContentView(sheetRoot);
        }
        BottomSheetDialog behaviorDialog = this.dialog;
        BottomSheetBehavior<FrameLayout> behavior = null;
        if (behaviorDialog != null) {
            behavior = behaviorDialog.getBehavior();
        }

        if (behavior != null) {
            // Opens the sheet fully expanded so the whole form is visible at once.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        BottomSheetDialog shownDialog = this.dialog;
        // Shows the dialog only if it is not already open; a repeat call while it is open just
        // swaps the content.
        if (shownDialog != null && !shownDialog.isShowing()) {
            BottomSheetDialog dialogToShow = this.dialog;
            if (dialogToShow != null) {
                dialogToShow.show();
            }
        }
    }

    /**
     * Bit 1 of flags discards the passed user: flags 1 gives an empty form and flags 0 keeps the
     * user for prefill. isSecondaryUser is always false here, so the title is add_user.
     */
    public static void showUserSheetDefaults(AddOrEditUserBottomSheet addOrEditUserBottomSheet, User user, int flags) {
        if ((flags & 1) != 0) {
            user = null;
        }
        addOrEditUserBottomSheet.showUserSheet(user, false);
    }

    @Override
    public final void onPositiveClick() {
        // Only the positive action closes the sheet; the negative and close actions below have
        // empty bodies and leave it open.
        this.dismissSheet();
    }

    @Override
    public final void onNegativeClick() {
    }

    @Override
    public final void onCloseClick() {
    }

    /**
     * Does nothing before the dialog exists; the dialog object is kept after dismiss, so it can be
     * shown again.
     */
    public final void dismissSheet() {
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

    }

    /**
     * Returns the binding from the latest showUserSheet, so showUserSheet must run before this is
     * used.
     */
    @NotNull
    public final PhoneFormBinding getBinding() {
        PhoneFormBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            return null;
        }
    }

    /**
     * Receives the secondary-user flag together with the request built from the form.
     */
    public interface UserSaveListener {
        void onSubmit(boolean secondaryUser, @NotNull SecondaryUserRequest requestJson);
    }
}

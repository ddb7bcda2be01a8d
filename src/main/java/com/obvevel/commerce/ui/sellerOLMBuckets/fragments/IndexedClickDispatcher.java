/*
 * Acts as the click listener for many unrelated views, choosing its behaviour by the index given
 * at construction and casting the stored target to the type that case expects. Most cases forward
 * the target and the clicked view to a static handler on the target's class. A few cases carry
 * their logic inline: the profile overflow menu, opening a product page from a catalog group,
 * validating and submitting bank details from the checkout form, clearing a picked image,
 * forwarding clicks from custom views to their listeners, and stepping or skipping the dashboard
 * coach marks. No state is kept between clicks beyond the two final fields.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.post.BankDetail;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.CheckoutFormBinding;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.ConfirmFTLBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDetailsBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabsBottomSheetFragment;
import com.obvevel.commerce.ui.smeprofile.DeleteAccountMenuClickListener;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.CatalogExpandableAdapter;
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.AddColorDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.FootwearSizeFragment;
import com.obvevel.commerce.ui.sets.fragment.PreviewProductDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.SetPreviewFragment;
import com.obvevel.commerce.ui.sets.fragment.SizeFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.BulkEditQuantityBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantSizeBottomSheet;
import com.obvevel.commerce.ui.settings.fragment.GSTCropFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTVerificationFragment;
import com.obvevel.commerce.ui.settings.fragment.ReadValueBottomSheetFragment;
import com.obvevel.commerce.ui.survey.fragments.SuccessDialogFragment;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController;
import com.obvevel.commerce.view.MeasureEntryView;
import com.obvevel.commerce.view.MyButton;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.view.SolvThumbnailView;
import com.obvevel.commerce.view.coach.DashboardCoachView;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;

public final class IndexedClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Values 0 to 28 have their own cases, and any other value runs
     * the dashboard coach logic.
     */
    public final int index;
    /**
     * Object the case works on. Its runtime type must match that case's cast, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public IndexedClickDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Set to Unit.INSTANCE only after case 24 hands the bank details to the listener. If it is
        // still null afterwards, the cheque file was missing.
        Unit submitted = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                view.callOnClick();
                return;
            case 1:
                OrderSubReasonFilterFragment.onResetClick((OrderSubReasonFilterFragment) obj, view);
                return;
            case 2:
                view.callOnClick();
                return;
            case 3:
                ConfirmFTLBottomSheetFragment.dispatchCloseIconClick((ConfirmFTLBottomSheetFragment) obj, view);
                return;
            case 4:
                view.callOnClick();
                return;
            case 5:
                SettlementDashboardFragment.handleClick((SettlementDashboardFragment) obj, view);
                return;
            case 6:
                SettlementDetailsBottomSheetFragment.dismissDownloadDialog((BottomSheetDialog) obj, view);
                return;
            case 7:
                SellerSlabsBottomSheetFragment.onCancelClicked((SellerSlabsBottomSheetFragment) obj, view);
                return;
            case 8:
                AddColorDetailsFragment.onBackClick((AddColorDetailsFragment) obj, view);
                return;
            case 9:
                FootwearSizeFragment.onChipClicked((FootwearSizeFragment) obj, view);
                return;
            case 10:
                PreviewProductDetailsFragment.handleClick((PreviewProductDetailsFragment) obj, view);
                return;
            case 11:
                SetPreviewFragment.handleClickEvent((SetPreviewFragment) obj, view);
                return;
            case 12:
                ((SizeFragment) obj).handleChipClick(view);
                return;
            case 13:
                BulkEditQuantityBottomSheet.onApplyClick((BulkEditQuantityBottomSheet) obj, view);
                return;
            case 14:
                SetVariantSizeBottomSheet.handleClick((SetVariantSizeBottomSheet) obj, view);
                return;
            case 15:
                GSTCropFragment.onClick((GSTCropFragment) obj, view);
                return;
            case 16:
                GSTPreferenceFragment.handleClick((GSTPreferenceFragment) obj, view);
                return;
            case 17:
                GSTVerificationFragment.handleCloseClick((GSTVerificationFragment) obj, view);
                return;
            case 18:
                ReadValueBottomSheetFragment.handleClick((ReadValueBottomSheetFragment) obj, view);
                return;
            case 19:
                ProfileActivity profileActivity = (ProfileActivity) obj;
                ProfileActivity.Companion profileCompanion = ProfileActivity.Companion;
                // The menu is anchored to the clicked view and built from profile_menu, and its
                // item clicks go to a DeleteAccountMenuClickListener for this activity.
                PopupMenu popupMenu = new PopupMenu(profileActivity, view);
                popupMenu.inflate(R.menu.profile_menu);
                popupMenu.setOnMenuItemClickListener(new DeleteAccountMenuClickListener(profileActivity));
                popupMenu.show();
                return;
            case 20:
                ((ProfileReviewActivity) obj).onBackPressed();
                return;
            case 21:
                CatalogExpandableAdapter catalogExpandableAdapter = (CatalogExpandableAdapter) obj;
                int groupType = CatalogExpandableAdapter.GROUP_TYPE;
                Context context = catalogExpandableAdapter.context;
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // Only the first product is opened, so the adapter's products must hold at least
                // one item when this runs. The adapter's own context starts the activity.
                intent.putExtra("CATEGORY_ID", catalogExpandableAdapter.products.get(0).getCategory());
                intent.putExtra("PRODUCT_ID", catalogExpandableAdapter.products.get(0).getId());
                catalogExpandableAdapter.context.startActivity(intent);
                return;
            case 22:
                PersonalDetailsFragment.onSaveClick((PersonalDetailsFragment) obj, view);
                return;
            case 23:
                SuccessDialogFragment.onDoneClicked((SuccessDialogFragment) obj, view);
                return;
            case 24:
                DocumentPreviewController documentPreviewController = (DocumentPreviewController) obj;
                // Every field is read before any check runs. Both account numbers keep only their
                // digits, and the name, IFSC and bank name are trimmed. Blank values become null,
                // except IFSC, which stays an empty string.
                CheckoutFormBinding binding = documentPreviewController.binding;
                Editable text;
                // Account numbers keep only their digits; an empty result counts as missing.
                EditText accountNumberEditText = binding.inputLayout1.getEditText();
                String accountNumber = null;
                if (accountNumberEditText != null && (text = accountNumberEditText.getText()) != null) {
                    String rawAccountNumber = text.toString();
                    StringBuilder accountNumberDigits = new StringBuilder();
                    int accountNumberLength = rawAccountNumber.length();
                    for (int position = 0; position < accountNumberLength; position++) {
                        char character = rawAccountNumber.charAt(position);
                        if (Character.isDigit(character)) {
                            accountNumberDigits.append(character);
                        }
                    }
                    // For example, 1234 5678-90 becomes 1234567890, while input made only of
                    // dashes gives an empty string and so null.
                    accountNumber = accountNumberDigits.toString();
                    if (accountNumber.length() == 0) {
                        accountNumber = null;
                    }
                }
                // The confirm field is cleaned the same way, so the later check sees only digits
                // from both entries.
                EditText confirmEditText = binding.inputLayout5.getEditText();
                String confirmAccountNumber = null;
                if (confirmEditText != null && (text = confirmEditText.getText()) != null) {
                    String rawConfirmAccountNumber = text.toString();
                    StringBuilder confirmDigits = new StringBuilder();
                    int confirmLength = rawConfirmAccountNumber.length();
                    for (int position = 0; position < confirmLength; position++) {
                        char character = rawConfirmAccountNumber.charAt(position);
                        if (Character.isDigit(character)) {
                            confirmDigits.append(character);
                        }
                    }
                    confirmAccountNumber = confirmDigits.toString();
                    if (confirmAccountNumber.length() == 0) {
                        confirmAccountNumber = null;
                    }
                }
                EditText accountNameEditText = binding.inputLayout3.getEditText();
                String accountName = null;
                if (accountNameEditText != null && (text = accountNameEditText.getText()) != null) {
                    accountName = kotlin.text.StringsKt.trim(text.toString()).toString();
                    if (accountName.length() == 0) {
                        accountName = null;
                    }
                }
                EditText ifscEditText = binding.inputLayout4.getEditText();
                // IFSC starts as an empty string rather than null, so a blank or missing field
                // still goes to the isValidIfsc check instead of a null test.
                String ifsc = "";
                if (ifscEditText != null && (text = ifscEditText.getText()) != null) {
                    String trimmedIfsc = kotlin.text.StringsKt.trim(text.toString()).toString();
                    if (trimmedIfsc.length() != 0) {
                        ifsc = trimmedIfsc;
                    }
                }
                String bankName = null;
                // The bank dropdown's text is read directly, and blank text becomes null like the
                // other required fields.
                if ((text = binding.dropdown.getText()) != null) {
                    bankName = kotlin.text.StringsKt.trim(text.toString()).toString();
                    if (bankName.length() == 0) {
                        bankName = null;
                    }
                }
                // All five errors are cleared first. After the checks below, at most one field
                // shows an error, because the first rule that fails sets its error and returns.
                binding.inputLayout1.setError(null);
                binding.inputLayout3.setError(null);
                binding.inputLayout4.setError(null);
                binding.inputLayout2.setError(null);
                binding.inputLayout5.setError(null);
                // The checks run in the order name, account number, confirm number, IFSC, bank
                // name. For example, with both the name and the account number blank, only the
                // name field gets an error.
                if (accountName == null) {
                    binding.inputLayout3.setError(binding.inputLayout1.getContext().getString(R.string.account_name_needed));
                    return;
                } else if (accountNumber == null) {
                    TextInputLayout accountNumberLayout = binding.inputLayout1;
                    accountNumberLayout.setError(accountNumberLayout.getContext().getString(R.string.account_number_needed));
                    return;
                } else if (!ch.qos.logback.core.net.ssl.f.g(confirmAccountNumber, accountNumber)) {
                    binding.inputLayout5.setError(binding.inputLayout1.getContext().getString(R.string.account_and_confirm_account_different));
                    return;
                } else if (!OrderUtils.COMPANION.isValidIfsc(ifsc)) {
                    binding.inputLayout4.setError(binding.inputLayout1.getContext().getString(R.string.ifsc_invalid));
                    return;
                } else if (bankName == null) {
                    binding.inputLayout2.setError(binding.inputLayout1.getContext().getString(R.string.bank_name_needed));
                    return;
                } else {
                    String accountType;
                    // radioTwo maps to Savings and radioOne to Current. With neither checked, a
                    // snackbar on the radio group asks for an account type and nothing is
                    // submitted.
                    if (binding.radioTwo.isChecked()) {
                        accountType = "Savings";
                    } else if (binding.radioOne.isChecked()) {
                        accountType = "Current";
                    } else {
                        String string = binding.rootView.getContext().getString(R.string.select_account_type);
                        SnackbarHelper.Companion snackbarCompanion = SnackbarHelper.COMPANION;
                        BaseTransientBottomBar make = SnackbarHelper.Companion.make(binding.radioGroup, string, -1, null, true, null, 40);
                        // make may return null, in which case no snackbar appears; the method
                        // returns either way.
                        if (make != null) {
                            make.show();
                            return;
                        }
                        return;
                    }
                    // A cheque file is required: it must be set and must still exist on disk.
                    // Otherwise submitted stays null and the cheque_required snackbar is shown at
                    // the divider.
                    File file = documentPreviewController.file;
                    if (file != null) {
                        if (!file.exists()) {
                            file = null;
                        }
                        if (file != null) {
                            // Both account numbers go in as cleaned digit strings, and the
                            // listener receives the same file object held by the controller.
                            BankDetail bankDetail = new BankDetail(accountName, accountNumber, confirmAccountNumber, accountType, bankName, ifsc);
                            documentPreviewController.listener.onBankDetailSubmitted(bankDetail, file);
                            submitted = Unit.INSTANCE;
                        }
                    }
                    if (submitted == null) {
                        SnackbarHelper.Companion chequeSnackbarCompanion = SnackbarHelper.COMPANION;
                        BaseTransientBottomBar make2 = SnackbarHelper.Companion.make(binding.divider, binding.rootView.getContext().getString(R.string.cheque_required), -1, null, false, null, 56);
                        if (make2 != null) {
                            make2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 25:
                MyButton myButton = (MyButton) obj;
                // Forwards the click to the button's own clickListener, passing the button rather
                // than the clicked view. Nothing happens when no listener is set.
                View.OnClickListener clickListener = myButton.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(myButton);
                }
                return;
            case 26:
                MyImageHolder myImageHolder = (MyImageHolder) obj;
                String imgPath = myImageHolder.imagePath;
                if (imgPath != null) {
                    // The file is deleted on a new thread, so disk access runs off the click
                    // thread, and the click handling continues without waiting for it.
                    new Thread(() -> new java.io.File(imgPath).delete()).start();
                }
                // The path and key are reset before the listener is told, so onDeleteClick sees
                // the holder already emptied. The image is then hidden, its bitmap cleared and the
                // plus placeholder shown.
                myImageHolder.imagePath = "";
                myImageHolder.imageFileKey = "";
                myImageHolder.getImgDelete().setVisibility(View.GONE);
                myImageHolder.getImg().setVisibility(View.GONE);
                myImageHolder.getImg().setImageBitmap(null);
                myImageHolder.getRlPlus().setVisibility(View.VISIBLE);
                MyImageHolder.ImageHolderListener listener = myImageHolder.myImageHolderClickListener;
                if (listener != null) {
                    listener.onDeleteClick(myImageHolder);
                }
                // Finally, the holder's stored clickListener is applied again through
                // setClickListener.
                myImageHolder.setClickListener(myImageHolder.clickListener);
                return;
            case 27:
                MeasureEntryView measureEntryView = (MeasureEntryView) obj;
                // Reports the entry view as selected to its dataModifiedListener when one is set.
                ViewActionListener viewActionListener = measureEntryView.dataModifiedListener;
                if (viewActionListener != null) {
                    viewActionListener.onViewSelected(measureEntryView);
                    return;
                }
                return;
            case 28:
                // Calls the thumbnail's category listener, if one is set, with no arguments.
                SolvThumbnailView.CategoryClickListener categoryClickListener = ((SolvThumbnailView) obj).onCategoryClickListener;
                if (categoryClickListener != null) {
                    categoryClickListener.onCategoryClick();
                    return;
                }
                return;
            default:
                // Dashboard coach marks: Skip ends the tour at once, and Next either advances or
                // finishes it. Clicks from any other view id do nothing.
                DashboardCoachView dashboardCoachView = (DashboardCoachView) obj;
                if (view.getId() == R.id.btnCoachSkip) {
                    // The device flag is written before the view is hidden, so the tour counts as
                    // done even if later steps fail.
                    Pref.INSTANCE.putDeviceBoolean("KEY_COACH_DASHBOARD_DONE", true);
                    DashboardCoachView.NavigationMenuListener navigationMenuListener = dashboardCoachView.mOpenNavigationMenu;
                    if (navigationMenuListener != null) {
                        navigationMenuListener.onMenuToggled(false);
                    }
                    dashboardCoachView.setVisibility(View.GONE);
                    String skipCoachType = dashboardCoachView.type;
                    int skipCoachNumber = dashboardCoachView.currentCoachNumber;
                    HashMap hashMap = new HashMap();
                    // The skip is logged with the current step both as the event value and in the
                    // map. For example, at step 3 the map value is Skip-3 and the event value is
                    // 3.0.
                    hashMap.put(skipCoachType, "Skip-" + skipCoachNumber);
                    AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.instance;
                    analyticsTracker.trackAnalyticsEvent(new AnalyticsEvent("Coach Marks", null, null, skipCoachType, "Skip", Float.valueOf(skipCoachNumber), null, false, hashMap, 454));
                } else if (view.getId() == R.id.btnCoachNext) {
                    int currentCoachNumber = dashboardCoachView.currentCoachNumber;
                    // Step 5 opens the navigation menu before advancing. This test runs first, so
                    // if titles has exactly 5 entries, step 5 opens the menu and the finishing
                    // branch does not run.
                    if (currentCoachNumber == 5) {
                        DashboardCoachView.NavigationMenuListener openMenuListener = dashboardCoachView.mOpenNavigationMenu;
                        if (openMenuListener != null) {
                            openMenuListener.onMenuToggled(true);
                        }
                    } else if (currentCoachNumber == dashboardCoachView.titles.length) {
                        DashboardCoachView.NavigationMenuListener closeMenuListener = dashboardCoachView.mOpenNavigationMenu;
                        if (closeMenuListener != null) {
                            closeMenuListener.onMenuToggled(false);
                        }
                        Pref.INSTANCE.putDeviceBoolean("KEY_COACH_DASHBOARD_DONE", true);
                        String doneCoachType = dashboardCoachView.type;
                        int doneCoachNumber = dashboardCoachView.currentCoachNumber;
                        HashMap doneHashMap = new HashMap();
                        doneHashMap.put(doneCoachType, "Done-" + doneCoachNumber);
                        AnalyticsTracker2 doneAnalyticsTracker = AnalyticsTracker2.instance;
                        doneAnalyticsTracker.trackAnalyticsEvent(new AnalyticsEvent("Coach Marks", null, null, doneCoachType, "Done", Float.valueOf(doneCoachNumber), null, false, doneHashMap, 454));
                        dashboardCoachView.setVisibility(View.GONE);
                    }
                    // nextCoach runs on every Next click, including the finishing one, after the
                    // branch above.
                    dashboardCoachView.nextCoach();
                }
                return;
        }
    }
}

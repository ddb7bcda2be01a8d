/*
 * Routes a click to one of many branches chosen by an integer selector fixed at construction, so
 * one listener class serves many screens and views. Each branch casts the stored target to the
 * type it expects. It then either passes the clicked view to a static handler on that type or
 * works on the target's fields directly, for example starting profile activities, closing dialogs,
 * building a date dialog or stepping a quantity. Selector and target must be paired correctly when
 * the dispatcher is created, because a target of the wrong type only fails, with a
 * ClassCastException, when the click arrives.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CheckableItemBinding2;
import com.obvevel.commerce.databinding.ProfileReviewActivityBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.ConfirmFTLBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementFilterBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.FilterBottomSheetFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.BankDetailAdapter;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.utils.analytics.ActivityHolder;
import com.obvevel.commerce.utils.analytics.AnalyticsHelper;
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.CustomQuantitySelection;
import com.obvevel.commerce.view.ImageUploadView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 20 have their own cases, and every other value
     * falls to the image reset in the default branch.
     */
    public final int selector;

    /**
     * Object the selected branch acts on; its runtime type must match that branch's cast, for
     * example a ProfileReviewActivity for selector 10 or a MyDate for selector 18.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileReviewActivityBinding profileReviewBinding;
        AppCompatImageButton appCompatImageButton;
        AppCompatImageView appCompatImageView;
        switch (this.selector) {
            case 0:
                // Branches that call a static handler pass both the target and the clicked view,
                // so the handler can decide which of its own views was tapped.
                ManifestAddMoreOrdersBottomSheetFragment.onAddOrdersClick((ManifestAddMoreOrdersBottomSheetFragment) this.target, view);
                return;
            case 1:
                view.callOnClick();
                return;
            case 2:
                view.callOnClick();
                return;
            case 3:
                view.callOnClick();
                return;
            case 4:
                PickupOrderedDetailFragment.onActionClicked((PickupOrderedDetailFragment) this.target, view);
                return;
            case 5:
                ConfirmFTLBottomSheetFragment.dispatchRetailCardClick((ConfirmFTLBottomSheetFragment) this.target, view);
                return;
            case 6:
                SettlementFilterBottomSheetFragment.handleClick((SettlementFilterBottomSheetFragment) this.target, view);
                return;
            case 7:
                FilterBottomSheetFragment.handleClick((FilterBottomSheetFragment) this.target, view);
                return;
            case 8:
                SetVariantPreviewListingFragment.setupListeners$lambda9((SetVariantPreviewListingFragment) this.target, view);
                return;
            case 9:
                SetVariantDetailsBottomSheet.onActionButtonClick((SetVariantDetailsBottomSheet) this.target, view);
                return;
            case 10:
                ProfileReviewActivity activity = (ProfileReviewActivity) this.target;
                profileReviewBinding = activity.binding;
                ProfileReviewActivityBinding myDocsBinding = null;
                if (profileReviewBinding == null) {
                    profileReviewBinding = null;
                }
                // When f.g holds for the clicked view and logoPic, ProfileActivity opens with
                // profile_type set to Company Details, and the method returns without testing the
                // documents card.
                if (ch.qos.logback.core.net.ssl.f.g(view, profileReviewBinding.logoPic)) {
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("profile_type", "Company Details");
                    activity.startActivity(intent);
                    return;
                }
                ProfileReviewActivityBinding activityBinding = activity.binding;
                if (activityBinding != null) {
                    myDocsBinding = activityBinding;
                }
                // Otherwise, when f.g holds for the view and myDocsCard, a my_documents analytics
                // event is logged for the activity before ProfileMyDocumentsActivity starts; if
                // f.g holds for neither, the click does nothing.
                if (ch.qos.logback.core.net.ssl.f.g(view, myDocsBinding.myDocsCard)) {
                    AnalyticsHelper.INSTANCE.logEvent("my_documents", new ActivityHolder(activity));
                    activity.startActivity(new Intent(activity, ProfileMyDocumentsActivity.class));
                    return;
                }
                return;
            case 11:
                // Starts ProfileActivity from the adapter's context with profile_type set to Bank
                // Details, whichever view was clicked, since the view argument is not used here.
                BankDetailAdapter adapter = (BankDetailAdapter) this.target;
                Intent bankDetailsIntent = new Intent(adapter.context, ProfileActivity.class);
                bankDetailsIntent.putExtra("profile_type", "Bank Details");
                adapter.context.startActivity(bankDetailsIntent);
                return;
            case 12:
                CompanyDetailsFragment.setUpListeners$lambda0((CompanyDetailsFragment) this.target, view);
                return;
            // Checks the box and then sets the button's enabled state from the box, so after this
            // click the button always ends up enabled.
            case 13:
                ((CheckableItemBinding2) this.target).checkBox.setChecked(true);
                ((CheckableItemBinding2) this.target).button.setEnabled(((CheckableItemBinding2) this.target).checkBox.isChecked());
                return;
            // Only notifies the controller's listener; closing the preview dialog itself is done
            // by selector 15.
            case 14:
                ((DocumentPreviewController) this.target).listener.onDismiss();
                return;
            case 15:
                AppCompatDialog appCompatDialog = ((DocumentPreviewController) this.target).dialog;
                // The dialog may not exist yet, and in that case the click is ignored.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 16:
                CustomQuantitySelection.setupEditTextListener$lambda4((CustomQuantitySelection) this.target, view);
                return;
            case 17:
                ChipInputView.validateAndAdd((ChipInputView) this.target);
                return;
            case 18: {
                MyDate myDate = (MyDate) this.target;
                Dialog dialog = myDate.dialog;
                // A dialog built by an earlier click is shown again even if enabled has since
                // turned false; enabled only decides whether a dialog is built when none exists
                // yet.
                if (dialog != null) {
                    dialog.show();
                } else if (myDate.enabled) {
                    // The new dialog wraps the view's date picker, with both buttons sharing
                    // dialogClickListener, and is kept in myDate.dialog so later clicks take the
                    // reuse path above.
                    AlertDialog.Builder builder = new AlertDialog.Builder(myDate.getContext());
                    builder.setView(myDate.datePicker);
                    builder.setNegativeButton(R.string.cancel_underlined, myDate.dialogClickListener);
                    builder.setPositiveButton(R.string.ok, myDate.dialogClickListener);
                    myDate.dialog = builder.show();
                }
                return;
            }
            case 19: {
                MyImageHolder holder = (MyImageHolder) this.target;
                MyImageHolder.ImageHolderListener imageClickListener = holder.myImageHolderClickListener;
                // With no listener attached the add click is dropped.
                if (imageClickListener != null) {
                    imageClickListener.onAddClick(holder);
                }
                return;
            }
            case 20: {
                SelectVariantBottomSheetQuantitySelectView quantityView = (SelectVariantBottomSheetQuantitySelectView) this.target;
                appCompatImageButton = quantityView.minusButton;
                if (ch.qos.logback.core.net.ssl.f.g(view, appCompatImageButton)) {
                    Number quantity = quantityView.getQuantity();
                    if (quantity != null) {
                        int currentQuantity = quantity.intValue();
                        int minQuantity = quantityView.minQuantity;
                        // At or below the minimum the quantity is clamped to minQuantity without a
                        // change notification. For example, with min 1 a quantity of 1 stays 1 and
                        // onMinQuantityReached fires, while 3 becomes 2 with notifyQuantityChanged
                        // and onQuantityDecreased.
                        if (currentQuantity <= minQuantity) {
                            quantityView.setQuantity(minQuantity);
                            quantityView.onMinQuantityReached();
                        } else {
                            quantityView.setQuantity(currentQuantity - 1);
                            quantityView.notifyQuantityChanged();
                            quantityView.onQuantityDecreased();
                        }
                    } else {
                        // An empty quantity is reset to minQuantity and announced; the plus branch
                        // handles it the same way.
                        quantityView.setQuantity(quantityView.minQuantity);
                        quantityView.notifyQuantityChanged();
                    }
                    return;
                }
                appCompatImageButton = quantityView.plusButton;
                if (ch.qos.logback.core.net.ssl.f.g(view, appCompatImageButton)) {
                    Number quantity = quantityView.getQuantity();
                    if (quantity != null) {
                        // The stepped value is tested before it is stored, so a rejected step
                        // leaves the current quantity as it was.
                        int newQuantity = quantity.intValue() + 1;
                        int maxQuantity = quantityView.maxQuantity;
                        // A max quantity of 0 means there is no upper bound
                        if (maxQuantity != 0 && quantityView.minQuantity <= newQuantity && newQuantity <= maxQuantity) {
                            quantityView.onQuantityIncreased();
                        } else if (maxQuantity != 0) {
                            // With a bound set and the step outside min to max, only
                            // onQuantityOutOfRange fires. For example, with min 2 and max 5, a
                            // quantity of 5 steps to 6, is rejected and stays 5.
                            quantityView.onQuantityOutOfRange();
                            return;
                        } else if (newQuantity > quantityView.minQuantity) {
                            // Unbounded steps are always stored, but onQuantityIncreased fires
                            // only above minQuantity. For example, with min 2 a quantity of 0
                            // becomes 1 with only the change notification.
                            quantityView.onQuantityIncreased();
                        }
                        // Reached for an accepted bounded step or for any unbounded step.
                        quantityView.setQuantity(newQuantity);
                        quantityView.notifyQuantityChanged();
                    } else {
                        quantityView.setQuantity(quantityView.minQuantity);
                        quantityView.notifyQuantityChanged();
                    }
                    return;
                }
                appCompatImageView = quantityView.actionIcon;
                // The action icon forwards only when actionClickListener is set; a view for which
                // f.g holds against none of the three controls falls through and returns.
                if (ch.qos.logback.core.net.ssl.f.g(view, appCompatImageView)) {
                    SelectVariantBottomSheetQuantitySelectView.OnActionClickListener actionClickListener = quantityView.actionClickListener;
                    if (actionClickListener != null) {
                        actionClickListener.onActionIconClicked();
                    }
                }
                return;
            }
            default:
                // Any selector outside 0 to 20 lands here, and the target is treated as an
                // ImageUploadView.
                ImageUploadView.resetImage((ImageUploadView) this.target);
                return;
        }
    }

    /**
     * Takes the target first and the selector second, the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}

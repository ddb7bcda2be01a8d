/*
 * One click listener class covering activities, fragments, adapters, a Toast and custom views: the
 * constructor stores an untyped target with an integer type, and onClick switches on the type,
 * casts the target and runs that case's action. Many cases pass the target and the clicked view to
 * a static handler on the target's class; others act inline, such as finishing an activity,
 * starting ProfileActivity, toggling a ColorSelectView or stepping a QuantitySelectView count.
 * Type and target must be paired at construction, since a mismatch shows up only at click time as
 * a ClassCastException.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.ConfirmFTLBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabSearchFragment;
import com.obvevel.commerce.ui.sets.fragment.ColorFragment;
import com.obvevel.commerce.ui.sets.fragment.QuantityFragment;
import com.obvevel.commerce.ui.sets.fragment.SetDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity;
import com.obvevel.commerce.ui.sets.setVariants.fragments.AddSetVariantDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantColorBottomSheet;
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTScanningFragment;
import com.obvevel.commerce.ui.smeprofile.AccountDeletionInProgressActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.PersonalDetailsAdapter;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteSuccessFragment;
import com.obvevel.commerce.ui.termsandconditions.TermsActivity;
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController;
import com.obvevel.commerce.utils.onboarding.KycOnboardingSheet;
import com.obvevel.commerce.utils.onboarding.adapter.KycDetailAdapter;
import com.obvevel.commerce.view.ColorInputView;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.RemoveAnimationListener;
import com.obvevel.commerce.view.ColorSelectView;
import com.obvevel.commerce.view.QuantitySelectView;
import com.obvevel.commerce.view.SearchSectionChipView;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class SwitchingClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to
    public final int type;
    /**
     * Untyped receiver that each case casts to its own class; it must be an instance of the class
     * the chosen type expects, or the click throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                // The sheet wires each of its views itself; the click runs that handler.
                view.callOnClick();
                return;
            }
            case 1: {
                view.callOnClick();
                return;
            }
            case 2: {
                view.callOnClick();
                return;
            }
            case 3: {
                view.callOnClick();
                return;
            }
            case 4: {
                view.callOnClick();
                return;
            }
            case 5: {
                view.callOnClick();
                return;
            }
            // Dismisses the SortingBottomSheet; the clicked view is not used.
            case 6: {
                ((SortingBottomSheet)this.target).dismiss();
                return;
            }
            case 7: {
                // Cases 7 to 11, 14 to 17, 20 and 26 hand both the target and the clicked view to
                // a static method on the target's class, so that method can tell which of its
                // views was clicked.
                ConfirmFTLBottomSheetFragment.dispatchFtlCardClick((ConfirmFTLBottomSheetFragment)this.target, view);
                return;
            }
            case 8: {
                SellerSlabSearchFragment.onViewClicked((SellerSlabSearchFragment)this.target, view);
                return;
            }
            case 9: {
                ColorFragment.handleClickEvent((ColorFragment)this.target, view);
                return;
            }
            case 10: {
                QuantityFragment.handleClick((QuantityFragment)this.target, view);
                return;
            }
            case 11: {
                SetDetailsFragment.onViewClicked((SetDetailsFragment)this.target, view);
                return;
            }
            // Goes through onBackPressed rather than finish, so any back handling the activity
            // overrides also runs.
            case 12: {
                final ImageGuidelineActivity imageGuidelineActivity = (ImageGuidelineActivity)this.target;
                imageGuidelineActivity.onBackPressed();
                return;
            }
            // The target is the Toast itself; a click cancels it.
            case 13: {
                ((Toast)this.target).cancel();
                return;
            }
            case 14: {
                SetVariantPreviewListingFragment.onBackClicked((SetVariantPreviewListingFragment)this.target, view);
                return;
            }
            case 15: {
                SetVariantColorBottomSheet.handleClick((SetVariantColorBottomSheet)this.target, view);
                return;
            }
            case 16: {
                GSTCaptureFragment.onViewClicked((GSTCaptureFragment)this.target, view);
                return;
            }
            case 17: {
                GSTScanningFragment.onViewClicked((GSTScanningFragment)this.target, view);
                return;
            }
            case 18: {
                final AccountDeletionInProgressActivity accountDeletionInProgressActivity = (AccountDeletionInProgressActivity)this.target;
                accountDeletionInProgressActivity.finish();
                return;
            }
            // Builds an explicit Intent for ProfileActivity on the adapter's context, tags it with
            // profile_type set to "Personal Details" and starts it; the clicked view is ignored.
            case 19: {
                final PersonalDetailsAdapter personalDetailsAdapter = (PersonalDetailsAdapter)this.target;
                final Intent intent = new Intent(personalDetailsAdapter.context, ProfileActivity.class);
                intent.putExtra("profile_type", "Personal Details");
                personalDetailsAdapter.context.startActivity(intent);
                return;
            }
            case 20: {
                DeleteSuccessFragment.onViewClicked((DeleteSuccessFragment)this.target, view);
                return;
            }
            case 21: {
                final TermsActivity termsActivity = (TermsActivity)this.target;
                // Ensures class initialization
                termsActivity.finish();
                return;
            }
            case 22: {
                final AppCompatDialog dialog = ((DocumentPreviewController)this.target).dialog;
                // A null dialog makes the click a no-op instead of throwing NullPointerException.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 23: {
                final KycOnboardingSheet kycOnboardingSheet = (KycOnboardingSheet)this.target;
                // The submit path runs only when this check passes for the clicked view and
                // btnProceed. For any other view the click has no effect.
                if (ch.qos.logback.core.net.ssl.f.g(view, kycOnboardingSheet.binding.btnProceed)) {
                    KycDetail kycDetail;
                    // A selection stored on the sheet wins; otherwise the adapter's entry at
                    // selectedPosition is used, and getOrNull yields null for an out-of-range
                    // index, e.g. position -1 or 3 with three details, so onKycSelected can
                    // receive null.
                    if ((kycDetail = kycOnboardingSheet.selectedKycDetail) == null) {
                        final KycDetailAdapter adapter = kycOnboardingSheet.adapter;
                        kycDetail = kotlin.collections.CollectionsKt.getOrNull(adapter.details, adapter.selectedPosition);
                    }
                    // Disabling btnProceed and showing its loading state before the callback keeps
                    // a second tap from submitting again while onKycSelected runs; nothing in this
                    // listener turns it back on.
                    kycOnboardingSheet.binding.btnProceed.setEnabled(false);
                    kycOnboardingSheet.binding.btnProceed.setLoading(true);
                    kycOnboardingSheet.onKycSelected.invoke(kycDetail);
                    return;
                }
                return;
            }
            case 24: {
                final ColorSelectView colorSelectView = (ColorSelectView)this.target;
                // Toggles first and then reads checked back from the view, so the listener
                // receives the value after the toggle; with no listener the toggle still applies.
                colorSelectView.setChecked(!colorSelectView.checked);
                final ColorSelectView.OnCheckChangeListener checkChangeListener = colorSelectView.checkChangeListener;
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChanged(colorSelectView, colorSelectView.checked);
                }
                return;
            }
            case 25: {
                final ChipInputView chipInputView = (ChipInputView)this.target;
                // A disabled input ignores the click. When enabled, the clicked chip fades from
                // alpha 1 to 0 over 250 ms, and RemoveAnimationListener is given both the input
                // and that chip.
                if (chipInputView.enabled) {
                    final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(250L);
                    alphaAnimation.setAnimationListener(new RemoveAnimationListener(chipInputView, view));
                    view.startAnimation(alphaAnimation);
                    return;
                }
                return;
            }
            case 26: {
                ColorInputView.onChipChecked((ColorInputView)this.target, view);
                return;
            }
            case 27: {
                final QuantitySelectView quantitySelectView = (QuantitySelectView)this.target;
                final AppCompatImageButton decrementButton = quantitySelectView.decrementButton;
                // Decrement path, entered when f.g passes for the view and decrementButton. A null
                // quantity resets to minQty. At or below minQty the value is clamped to minQty and
                // decrement is disabled, e.g. minQty 1 with quantity 1 stays 1; above it the value
                // drops by one, e.g. 5 to 4, and increment is re-enabled.
                if (ch.qos.logback.core.net.ssl.f.g(view, decrementButton)) {
                    final Number qty = quantitySelectView.getQuantity();
                    if (qty != null) {
                        final int intValue = qty.intValue();
                        final int minQty = quantitySelectView.minQty;
                        if (intValue <= minQty) {
                            quantitySelectView.setQuantity(minQty);
                            quantitySelectView.disableDecrement();
                        }
                        else {
                            quantitySelectView.setQuantity(intValue - 1);
                            // The timer restarts when the value moves down or is reset from null,
                            // but not on the clamp path.
                            quantitySelectView.restartTimer();
                            quantitySelectView.enableIncrement();
                        }
                    }
                    else {
                        quantitySelectView.setQuantity(quantitySelectView.minQty);
                        quantitySelectView.restartTimer();
                    }
                }
                else if (ch.qos.logback.core.net.ssl.f.g(view, quantitySelectView.incrementButton)) {
                    final Number qty2 = quantitySelectView.getQuantity();
                    if (qty2 != null) {
                        final int n = qty2.intValue() + 1;
                        final int maxQty = quantitySelectView.maxQty;
                        final int minQty2 = quantitySelectView.minQty;
                        // With a non-zero maxQty, n inside minQty..maxQty enables decrement and is
                        // applied, e.g. max 10 and quantity 9 give 10; n outside it, e.g. quantity
                        // 10 giving 11, disables increment and returns with the quantity unchanged
                        // and no timer restart.
                        if (maxQty != 0 && minQty2 <= n && n <= maxQty) {
                            quantitySelectView.enableDecrement();
                        }
                        else {
                            if (maxQty != 0) {
                                quantitySelectView.disableIncrement();
                                return;
                            }
                            // A maxQty of 0 puts no upper limit on n here: with minQty 1 and
                            // quantity 3, n is 4, decrement is enabled because 4 > 1, and 4 is
                            // applied.
                            if (n > minQty2) {
                                quantitySelectView.enableDecrement();
                            }
                        }
                        quantitySelectView.setQuantity(n);
                        quantitySelectView.restartTimer();
                    }
                    else {
                        quantitySelectView.setQuantity(quantitySelectView.minQty);
                        quantitySelectView.restartTimer();
                    }
                }
                else {
                    // Clicks on iconView call onQtyCleared on the listener, when one is set,
                    // without touching the quantity here; views matching none of the three checks
                    // do nothing.
                    final AppCompatImageView iconView = quantitySelectView.iconView;
                    if (ch.qos.logback.core.net.ssl.f.g(view, iconView)) {
                        final QuantitySelectView.QtyChangeListener qtyChangeListener = quantitySelectView.qtyChangeListener;
                        if (qtyChangeListener != null) {
                            qtyChangeListener.onQtyCleared();
                        }
                    }
                }
                return;
            }
            case 28: {
                final SearchSectionChipView searchSectionChipView = (SearchSectionChipView)this.target;
                // Relays to the chip's click listener only when one is set; neither the chip nor
                // the clicked view is passed along.
                final SearchSectionChipView.OnChipClickListener chipItemClickListener = searchSectionChipView.chipItemClickListener;
                if (chipItemClickListener != null) {
                    chipItemClickListener.onClick();
                    return;
                }
                return;
            }
            default: {
                // Any type outside 0 to 28 lands here, so the target must be a
                // SolvProductCardGridView; with no card listener the click is ignored.
                final SolvProductCardGridView solvProductCardGridView = (SolvProductCardGridView)this.target;
                final SolvProductCardGridView.OnGridCardClickListener onGridCardClickListener = solvProductCardGridView.onGridCardClickListener;
                if (onGridCardClickListener != null) {
                    onGridCardClickListener.onCardClicked();
                    return;
                }
            }
        }
    }
    
    /**
     * Stores the pair without checking it; whether target suits type is only tested by the cast
     * when a click arrives.
     */
    public SwitchingClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}

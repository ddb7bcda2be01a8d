/*
 * Click listener that stores an untyped target with an integer type and, on each click, switches
 * on the type to cast the target and run that case's action. Cases forward to static screen
 * handlers such as the select-orders retry, invoke a stored Kotlin Function0, start TermsActivity
 * or CatalogLandingActivity, or relay to listeners held on custom views such as MyButton,
 * MySwitchButton and ImageUploadView. A target that does not match its type throws
 * ClassCastException only when a click arrives, and any type outside 0 to 18 expects a
 * ProductEditText in the default branch.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.content.Intent;
import android.view.View;

import com.obvevel.commerce.databinding.CreditNoteDialogBinding;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDetailsBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SmeSlabAdapter;
import com.obvevel.commerce.ui.sets.fragment.SetProductDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.CopyImageBottomSheet;
import com.obvevel.commerce.ui.settings.fragment.InventoryPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.InvoiceSettingsFragment;
import com.obvevel.commerce.ui.smeprofile.adapter.TermsAdapter;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.CatalogExpandableAdapter;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileMyDocumentsFragment;
import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;
import com.obvevel.commerce.ui.termsandconditions.TermsActivity;
import com.obvevel.commerce.utils.onboarding.KycOnboardingSheet;
import com.obvevel.commerce.view.ImageUploadView;
import com.obvevel.commerce.view.MyButton;
import com.obvevel.commerce.view.MySwitchButton;
import com.obvevel.commerce.view.SearchSectionChipView;
import com.obvevel.commerce.view.SolvProductCardGridView;
import com.obvevel.commerce.view.selection.ProductEditText;

import kotlin.jvm.functions.Function0;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which handler onClick dispatches to
    public final int type;
    /**
     * Receiver cast per case; depending on type it is a fragment, a view binding, a Kotlin
     * Function0, a view holder, an adapter or a custom view.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                SelectOrdersBottomSheetFragment.onRetryClicked((SelectOrdersBottomSheetFragment)this.target, view);
                return;
            }
            case 1: {
                view.callOnClick();
                return;
            }
            // Here the target is a CreditNoteDialogBinding rather than a fragment, passed with the
            // view to a static handler on SettlementDetailsBottomSheetFragment.
            case 2: {
                SettlementDetailsBottomSheetFragment.onCreditNoteDialogClicked((CreditNoteDialogBinding)this.target, view);
                return;
            }
            case 3: {
                // Runs the wrapped function and discards its result; the clicked view is not
                // passed on.
                final Function0<?> function0 = (Function0<?>)this.target;
                function0.invoke();
                return;
            }
            case 4: {
                SetProductDetailsFragment.dispatchViewClick((SetProductDetailsFragment)this.target, view);
                return;
            }
            case 5: {
                SetVariantPreviewListingFragment.onSubmitClicked((SetVariantPreviewListingFragment)this.target, view);
                return;
            }
            case 6: {
                CopyImageBottomSheet.onAddImagesClick((CopyImageBottomSheet)this.target, view);
                return;
            }
            case 7: {
                InventoryPreferenceFragment.onViewClicked((InventoryPreferenceFragment)this.target, view);
                return;
            }
            case 8: {
                InvoiceSettingsFragment.onViewClicked((InvoiceSettingsFragment)this.target, view);
                return;
            }
            case 9: {
                // Starts TermsActivity from the view holder's root context with WebViewParameter
                // set to "privacy-policy" as its only extra.
                final TermsAdapter.TermsViewHolder termsViewHolder = (TermsAdapter.TermsViewHolder)this.target;
                final Intent intent = new Intent(termsViewHolder.binding.root.getContext(), TermsActivity.class);
                intent.putExtra("WebViewParameter", "privacy-policy");
                termsViewHolder.binding.root.getContext().startActivity(intent);
                return;
            }
            case 10: {
                // Starts CatalogLandingActivity from the adapter's context with no extras.
                final CatalogExpandableAdapter catalogExpandableAdapter = (CatalogExpandableAdapter)this.target;
                final Intent catalogIntent = new Intent(catalogExpandableAdapter.context, CatalogLandingActivity.class);
                catalogExpandableAdapter.context.startActivity(catalogIntent);
                return;
            }
            case 11: {
                ProfileMyDocumentsFragment.onViewClicked((ProfileMyDocumentsFragment)this.target, view);
                return;
            }
            case 12: {
                SurveyFragment.onViewClicked((SurveyFragment)this.target, view);
                return;
            }
            // The click only asks the sheet to update its submit state; nothing else happens here.
            case 13: {
                ((KycOnboardingSheet)this.target).updateSubmitState();
                return;
            }
            case 14: {
                // Relays the click with the MyButton itself as the source, not the inner view that
                // was clicked; a null clickListener means the click is ignored.
                final MyButton myButton = (MyButton)this.target;
                final View.OnClickListener onClickListener = myButton.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(myButton);
                    return;
                }
                return;
            }
            case 15: {
                // Flips checked, notifies the listener with the new value, then runs inflateViews
                // and updateViews, so the views refresh after the listener has seen the change,
                // even when no listener is set.
                final MySwitchButton mySwitchButton = (MySwitchButton)this.target;
                mySwitchButton.checked = !mySwitchButton.checked;
                final MySwitchButton.OnCheckChangeListener checkChangeListener = mySwitchButton.checkChangeListener;
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChanged(mySwitchButton, mySwitchButton.checked);
                }
                mySwitchButton.inflateViews();
                mySwitchButton.updateViews();
                return;
            }
            case 16: {
                // Delete and plain chip clicks use separate listeners; this case reaches only
                // deleteChipItemClickListener.
                final SearchSectionChipView searchSectionChipView = (SearchSectionChipView)this.target;
                final SearchSectionChipView.OnDeleteChipClickListener deleteChipItemClickListener = searchSectionChipView.deleteChipItemClickListener;
                if (deleteChipItemClickListener != null) {
                    deleteChipItemClickListener.onClick();
                    return;
                }
                return;
            }
            case 17: {
                // Same grid-card relay as the default branch of SwitchingClickListener, so either
                // dispatcher can serve a card.
                final SolvProductCardGridView solvProductCardGridView = (SolvProductCardGridView)this.target;
                final SolvProductCardGridView.OnGridCardClickListener onGridCardClickListener = solvProductCardGridView.onGridCardClickListener;
                if (onGridCardClickListener != null) {
                    onGridCardClickListener.onCardClicked();
                    return;
                }
                return;
            }
            case 18: {
                // Reports the ImageUploadView itself to onImageDeleted; with no listener nothing
                // happens.
                final ImageUploadView imageUploadView = (ImageUploadView)this.target;
                final ImageUploadView.ImageUploadListener listener = imageUploadView.listener;
                if (listener != null) {
                    listener.onImageDeleted(imageUploadView);
                    return;
                }
                return;
            }
            default: {
                // Types outside 0 to 18 land here and call onEndIconClicked on the ProductEditText
                // target.
                final ProductEditText productEditText = (ProductEditText)this.target;
                productEditText.onEndIconClicked();
            }
        }
    }
    
    /**
     * Argument order is target then type, as in SwitchingClickListener; nothing ties the two
     * together until the cast at click time.
     */
    public ViewClickDispatcher(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}

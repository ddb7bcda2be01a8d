/*
 * Routes each value a LiveData emits to one handler, picked by the index fixed at construction, so
 * one Observer class can serve thirteen screens. Most cases pass the stored target and the value
 * to a static method on the target's own class. Cases 6 and 7 instead hand the Resource a handler
 * object bound to the activity. The index and target must be paired when the observer is built,
 * because each case casts the target to its own type.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsFragment;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.settings.fragment.InvoiceSettingsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;

public final class FragmentDispatchObserver implements Observer {
    /**
     * Selects the case in onChanged. Values 0 to 11 have their own cases, and every other value,
     * negative or above 11, falls to the DeleteAccountOtpFragment handler.
     */
    public final int index;
    /**
     * Screen that receives the value. It must be an instance of the class that the index's case
     * casts to, or the first emission throws ClassCastException.
     */
    public final Object target;

    public FragmentDispatchObserver(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is cast per case: case 3 expects an ApiResponse and the others a Resource, so
        // a value of the wrong type throws ClassCastException.
        switch (this.index) {
            case 0:
                ManifestOrderDetailFragment.onDownloadManifestResult((ManifestOrderDetailFragment) this.target, (Resource) obj);
                return;
            case 1:
                PickupOrderedDetailFragment.onOrderDetailsChanged((PickupOrderedDetailFragment) this.target, (Resource) obj);
                return;
            case 2:
                SelectOrdersBottomSheetFragment.onShippingLabelDataLoaded((SelectOrdersBottomSheetFragment) this.target, (Resource) obj);
                return;
            case 3:
                ToShipJITBucketFragment.handleBucketCountResponse((ToShipJITBucketFragment) this.target, (ApiResponse) obj);
                return;
            case 4:
                SettlementDashboardFragment.onTotalCountChanged((SettlementDashboardFragment) this.target, (Resource) obj);
                return;
            case 5:
                SellerSlabDetailsFragment.onConsentResultChanged((SellerSlabDetailsFragment) this.target, (Resource) obj);
                return;
            case 6:
                Resource addSetApiResponse = (Resource) obj;
                AddSetActivity addSetActivity = (AddSetActivity) this.target;
                AddSetActivity.IntentBuilder intentBuilder = AddSetActivity.INTENT_BUILDER;
                // The result is dispatched through Resource.handle with a ProductDetailsHandler
                // for the activity. A null emission throws NullPointerException here, while the
                // static-handler cases pass null on.
                addSetApiResponse.handle(new AddSetActivity.ProductDetailsHandler(addSetActivity));
                return;
            case 7:
                Resource addSetVariantApiResponse = (Resource) obj;
                AddSetVariantActivity addSetVariantActivity = (AddSetVariantActivity) this.target;
                AddSetVariantActivity.IntentFactory intentFactory = AddSetVariantActivity.COMPANION;
                // Same pattern as case 6, with an ImagePreviewCallback bound to the set-variant
                // activity.
                addSetVariantApiResponse.handle(new AddSetVariantActivity.ImagePreviewCallback(addSetVariantActivity));
                return;
            case 8:
                CreateSetVariantLandingFragment.handlePostDraftResult((CreateSetVariantLandingFragment) this.target, (Resource) obj);
                return;
            case 9:
                SetVariantPreviewListingFragment.onPublishResult((SetVariantPreviewListingFragment) this.target, (Resource) obj);
                return;
            case 10:
                InvoiceSettingsFragment.forwardSmeInvoicePreference((InvoiceSettingsFragment) this.target, (Resource) obj);
                return;
            case 11:
                CompanyDetailsFragment.onCompanyUpdateResult((CompanyDetailsFragment) this.target, (Resource) obj);
                return;
            default:
                DeleteAccountOtpFragment.onRequestOtpResult((DeleteAccountOtpFragment) this.target, (Resource) obj);
                return;
        }
    }
}

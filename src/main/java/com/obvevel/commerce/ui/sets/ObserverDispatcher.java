package com.obvevel.commerce.ui.sets;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.InventoryPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.InvoiceSettingsFragment;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;

// Shared observer; caseValue selects which owner type receives the update.
public final class ObserverDispatcher implements Observer {
    /**
     * Values 0 to 8 each expect a specific owner type. Any other value falls to the
     * DeleteAccountOtpFragment case.
     */
    public final int caseValue;
    /**
     * The owner must match the type expected by caseValue, otherwise the cast in onChanged throws
     * ClassCastException.
     */
    public final Object owner;

    public ObserverDispatcher(Object owner, int caseValue) {
        this.caseValue = caseValue;
        this.owner = owner;
    }


    @Override
    public void onChanged(Object it) {
        switch (caseValue) {
            case 0:{
             AddSetActivity owner_ref = (AddSetActivity) owner;
            AddSetActivity.IntentBuilder INTENT_BUILDER = AddSetActivity.INTENT_BUILDER;
                ((Resource)it).handle(new AddSetActivity.VariationLoadHandler(((AddSetActivity)owner_ref)));
                break;
            }
            case 1: {
                ImagesFragment.onUploadStateChanged((ImagesFragment) owner, (Resource)it);
                break;
            }
            case 2: {
                AddSetVariantActivity owner_ref = (AddSetVariantActivity) owner;
               AddSetVariantActivity.IntentFactory COMPANION = AddSetVariantActivity.COMPANION;
                // The loading state is cleared before the schema result is handled, and only when
                // a base view model exists.
                SvBaseViewModel it_ref = owner_ref.getViewModel().baseViewModel;
                if (it_ref != null) {
                    it_ref.setLoading(false);
                }
                ((Resource)it).handle(new AddSetVariantActivity.SchemaLoadCallback(((AddSetVariantActivity)owner_ref)));
                break;
            }
            case 3: {
                SetVariantImagesFragment.onSizeChartObserved((SetVariantImagesFragment) owner, (Resource)it);
                break;
            }
            case 4: {
                GSTPreferenceFragment.handleKycDetails((GSTPreferenceFragment) owner, (Resource)it);
                break;
            }
            case 5: {
                InventoryPreferenceFragment.handleInventoryPreferenceLoaded((InventoryPreferenceFragment) owner, (Resource)it);
                break;
            }
            case 6: {
                InvoiceSettingsFragment.forwardInvoicePreferenceResult((InvoiceSettingsFragment) owner, (Resource)it);
                break;
            }
            case 7: {
                SmeProfileActivity owner_ref = (SmeProfileActivity) owner;
                Resource it_ref = (Resource) it;
                SmeProfileActivity.IntentFactory companion = SmeProfileActivity.Companion;
                // This is the only case that ignores a null update instead of handling it.
                if (it_ref != null) {
                    it_ref.handle(new SmeProfileActivity.ProductListCallback((SmeProfileActivity)owner_ref));
                }

                break;
            }
            case 8: {
                ProfileActivity owner_ref = (ProfileActivity) owner;
                Resource it_ref = (Resource) it;
                ProfileActivity.Companion companion = ProfileActivity.Companion;
                it_ref.handle(new ProfileActivity.DeleteResultHandler(owner_ref));
                break;
            }
            default:{
                DeleteAccountOtpFragment.onDeleteAccountResult((DeleteAccountOtpFragment) owner, (Resource)it);
                break;
            }

        }
    }

}

/*
 * One LiveData Observer class shared by several screens. Each instance pairs an owner object with
 * a case number. onChanged casts the owner and the incoming value to the types that case expects,
 * then forwards the value. Most cases pass the Resource to a static handler on the owner's class;
 * cases 0, 2 and 8 instead call the owner's own members or wrap the owner in a callback given to
 * Resource.handle.
 */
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
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;

// Shared observer; caseValue selects which owner type receives the update.
public final class ObserverDispatcher implements Observer {
    /**
     * Values 0 to 6 and 8 each expect a specific owner type. Any other value falls to the
     * DeleteAccountOtpFragment case.
     */
    public final int caseValue;
    /**
     * Stored without any type check; the cast to the case's owner type happens on each update.
     */
    public final Object owner;

    public ObserverDispatcher(Object owner, int caseValue) {
        this.caseValue = caseValue;
        this.owner = owner;
    }


    /**
     * A mismatch shows up only at the first update. For example, an AddSetActivity owner built
     * with caseValue 1 throws ClassCastException when the first value arrives.
     */
    @Override
    public void onChanged(Object it) {
        switch (caseValue) {
            case 0:{
             AddSetActivity owner_ref = (AddSetActivity) owner;
                owner_ref.getVariationObserver().onChanged((Resource) it);
                break;
            }
            case 1: {
                ImagesFragment.onUploadStateChanged((ImagesFragment) owner, (Resource)it);
                break;
            }
            case 2: {
                AddSetVariantActivity owner_ref = (AddSetVariantActivity) owner;
                // Loading is switched off before the result is handled. If loadingHandler is null
                // this step is skipped, but handling still runs.
                SvBaseViewModel it_ref = owner_ref.getViewModel().loadingHandler;
                if (it_ref != null) {
                    it_ref.setLoading(false);
                }
                ((Resource)it).handle(new AddSetVariantActivity.SchemaLoadCallback(owner_ref));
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
            case 8: {
                ProfileActivity owner_ref = (ProfileActivity) owner;
                Resource it_ref = (Resource) it;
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

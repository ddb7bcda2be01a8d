/*
 * Routes each LiveData emission to a static handler picked by the callbackCode fixed at
 * construction, handing over the target and the emitted value cast to the types that handler
 * takes. Both fields are final, so one instance always goes to the same handler. Adding a screen
 * means adding a case here and passing its code to the constructor.
 */
package com.obvevel.commerce.ui.settings.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileMyDocumentsFragment;
import com.obvevel.commerce.ui.web.GenericWebActivity;
import com.obvevel.commerce.ui.web.GenericWebActivityListener;

/**
 * Shared LiveData observer. callbackCode selects the handler, and target must be of the type that
 * case casts to, or it throws ClassCastException. Codes 0 to 4 expect a Resource, 5 expects an
 * ApiResponse, and any other code expects a GenericWebActivity target.
 */
public final class FragmentObserver implements Observer {

    public final int callbackCode;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.callbackCode) {
            case 0:
                InventoryPreferenceFragment.handlePreferenceSaved((InventoryPreferenceFragment) this.target, (Resource) t); break;
            case 1:
                InvoiceSettingsFragment.forwardUpdateInvoicePreference((InvoiceSettingsFragment) this.target, (Resource) t); break;
            case 2:
                BankDetailsFragment.onUploadChequeResult((BankDetailsFragment) this.target, (Resource) t); break;
            case 3:
                CompanyDetailsFragment.onAddressConfigResult((CompanyDetailsFragment) this.target, (Resource) t); break;
            case 4:
                PersonalDetailsFragment.onPersonalDetailsUpdated((PersonalDetailsFragment) this.target, (Resource) t); break;
            case 5:
                ProfileMyDocumentsFragment.onDocumentsLoaded((ProfileMyDocumentsFragment) this.target, (ApiResponse) t); break;
            // Any code other than 0 to 5, for example 6 or -1, lands here, so a wrong code is not
            // rejected but runs the web-activity cast.
            default:
                GenericWebActivity activity = (GenericWebActivity) this.target;
                Resource resource = (Resource) t;
                // Loading is switched off before the null check, so the indicator stops even when
                // the emitted value is null.
                activity.getViewModel().getLoadingState().setLoading(false);
                if (resource != null) {
                    resource.handle(new GenericWebActivityListener(activity)); break;
                } else
                break;
        }
    }

    /**
     * Arguments come as target first, then code, the reverse of the field declaration order.
     */
    public FragmentObserver(Object target, int callbackCode) {
        this.callbackCode = callbackCode;
        this.target = target;
    }
}

/*
 * Observes LiveData for SmeProfileActivity, with type choosing the result handled. Type 0 handles
 * product detail results: it clears loading when the handler exists, resets the activity's
 * productDetail and passes a non-null resource to ProductDetailsCallback. Any other type passes
 * the resource straight to SlabResponseHandler without touching loading state.
 */
package com.obvevel.commerce.ui.sme.profile;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.base.SvBaseViewModel;

public final class SmeProfileResultObserver implements Observer {

    public final int type;

    public final SmeProfileActivity target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                SmeProfileActivity smeProfileActivity = this.target;
                Resource resource = (Resource)obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                SvBaseViewModel baseViewModel = smeProfileActivity.getSmeProfileViewModel().getLoadingHandler();
                // The loading handler is null-checked here before its flag is cleared.
                if (baseViewModel != null) {
                    baseViewModel.setLoading(false);
                }
                // Cleared before the callback runs, so a null resource leaves productDetail null.
                smeProfileActivity.productDetail = null;
                if (resource != null) {
                    resource.handle(new ProductDetailsCallback(smeProfileActivity));
                }
                return;
            }
            default: {
                SmeProfileActivity smeProfileActivity = this.target;
                Resource resource = (Resource)obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                // The resource is used without a null check, so this branch expects a non-null
                // value.
                resource.handle(new SlabResponseHandler(smeProfileActivity));
                return;
            }
        }
    }

    public SmeProfileResultObserver(SmeProfileActivity smeProfileActivity, int i) {
        this.type = i;
        this.target = smeProfileActivity;
    }
}

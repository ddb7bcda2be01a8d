/*
 * Observes LiveData for SmeProfileActivity, with type choosing the callback. Type 0 passes a share
 * result resource to ShareResultCallback and leaves loading state alone. Any other type clears the
 * view model's loading flag and then passes the resource to ActionResultCallback.
 */
package com.obvevel.commerce.ui.sme.profile;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SmeProfileStateObserver implements Observer {

    public final SmeProfileActivity target;

    public final int type;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                SmeProfileActivity activity = this.target;
                Resource resource = (Resource)obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                resource.handle(new ShareResultCallback(activity));
                break;
            }
            default: {
                SmeProfileActivity activity = this.target;
                Resource resource = (Resource)obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                // Loading is cleared before the callback runs, whatever the resource holds.
                activity.getSmeProfileViewModel().getLoadingHandler().setLoading(false);
                resource.handle(new ActionResultCallback(activity));
                break;
            }
        }
        return;
    }

    public SmeProfileStateObserver(SmeProfileActivity smeProfileActivity, int i) {
        this.type = i;
        this.target = smeProfileActivity;
    }
}

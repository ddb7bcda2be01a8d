/*
 * Performs member injection for the hosting activity when its context becomes available, at most
 * once per activity because of the injected flag. The component must implement
 * AddSetVariantInjector and the activity must be an AddSetVariantActivityRevamped, or the casts
 * throw ClassCastException.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddSetVariantContextListener implements OnContextAvailableListener {
    public final AddSetVariantActivityBase activity;

    public AddSetVariantContextListener(AddSetVariantActivityBase addSetVariantActivityBase) {
        this.activity = addSetVariantActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AddSetVariantActivityBase addSetVariantActivityBase = this.activity;
        if (addSetVariantActivityBase.injected) {
            return;
        }
        addSetVariantActivityBase.injected = true;
        ((AddSetVariantInjector) addSetVariantActivityBase.generatedComponent()).inject((AddSetVariantActivityRevamped) addSetVariantActivityBase);
    }
}

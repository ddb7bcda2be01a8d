/*
 * Forwards each observed value to a handler chosen by an integer kind fixed at construction, so
 * one Observer class serves several screens. Kinds 0, 1 and 2 pass the stored Function1 and the
 * value to static helpers on three different classes. Any other kind calls the Function1 directly
 * with the value.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.dashboard.fragment.ProfileReviewFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqSearchFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;

import kotlin.jvm.functions.Function1;

public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public DispatchingObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CatalogImageFragment.invokeInitPostLambda(this.callback, obj);
                return;
            case 1:
                ProfileReviewFragment.forwardCatalogLoaded(this.callback, obj);
                return;
            case 2:
                FaqSearchFragment.invokeCallback(this.callback, obj);
                return;
            // Negative kinds and any kind above 2 land here as well, so the callback receives the
            // raw observed value.
            default:
                Function1 callback = this.callback;
                int state = ProfileReviewActivity.DEFAULT_STATE;
                callback.invoke(obj);
                return;
        }
    }
}

/*
 * Adapts a Kotlin callback to a LiveData Observer by forwarding each changed value, together with
 * the callback, to a static method chosen by kind. Kinds 0 to 3 map to the order, profile review,
 * order sales and variant dialog fragments, and any other kind goes to SurveyFragment.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment;
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment;
import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Function1 callback;

    public ObserverAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is forwarded as the raw Object that was received.
        switch (kind) {
            case 0:
                OrderFragment.forwardFilterObserved(callback, value);
                return;
            case 1:
                ProfileReviewFragment.forwardProfileLoaded(callback, value);
                return;
            case 2:
                OrderSalesFragment.forwardLiveDataValue(callback, value);
                return;
            case 3:
                SetVariantDialogFragment.invokeCallback(callback, value);
                return;
            default:
                SurveyFragment.handleObservedChange(callback, value);
        }
    }
}

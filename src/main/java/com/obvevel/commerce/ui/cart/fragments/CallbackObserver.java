/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each change goes to one of four
 * paths, picked by the index fixed at construction. Indexes 0, 1 and 2 pass the function and the
 * value to static helpers on MultiCartFragment, OrderPurchasesFragment and BusinessSearchFragment,
 * while any other index calls the function itself.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.search.fragments.BusinessSearchFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    // Selects which screen's handler the change is forwarded to
    public final int index;

    public final Function1 callback;

    public CallbackObserver(Function1 function, int index) {
        this.index = index;
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MultiCartFragment.invokeLiveDataCallback(this.callback, obj);
                return;
            case 1:
                OrderPurchasesFragment.invokeLiveDataCallback(this.callback, obj);
                return;
            case 2:
                BusinessSearchFragment.invokeOnViewCreated(this.callback, obj);
                return;
            // Negative indexes and anything above 2 end here, and the function is invoked with the
            // value uncast.
            default:
                Function1 callback = this.callback;
                int state = ProfileReviewActivity.DEFAULT_STATE;
                callback.invoke(obj);
                return;
        }
    }
}

/*
 * Holds the verify-error views of a payment screen and subscribes them to the view model's
 * verifyErrorLiveData. bindViews fills the two view fields by id, and observeErrors registers a
 * MultiCartObserver built from this handler and the argument 4.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.payu.otpassist.MultiCartObserver;
import com.payu.ui.IdRes;
import com.payu.ui.viewmodel.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyErrorHandler {

    @Nullable
    public LinearLayout errorLayout;

    @Nullable
    public TextView errorText;

    @NotNull
    public final PaymentViewModel viewModel;

    public VerifyErrorHandler(@NotNull PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    public final void bindViews(@NotNull View view) {
        this.errorText = (TextView) view.findViewById(IdRes.tvVerifyError);
        this.errorLayout = (LinearLayout) view.findViewById(IdRes.layoutVerifyError);
    }

    public final void observeErrors(@NotNull Context context) {
        // The context is cast to LifecycleOwner, so a context that is not one, such as an
        // application context, throws ClassCastException.
        this.viewModel.verifyErrorLiveData.observe((LifecycleOwner) context, new MultiCartObserver(this, 4));
    }
}

/*
 * Binds the expiry and CVV fields, their layouts, labels, error texts and tooltip icons, and sends
 * their input to the payment view model. bindViews puts a CardInputWatcher on each field. The
 * watchers report through onValueSelected with the field's id, and that id routes the text to the
 * matching view-model method. One focus listener serves both fields and tells them apart by
 * identity. Click listeners are attached to the two tooltip icons.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.commonui.view.customViews.ViewClickListener;
import com.payu.ui.IdRes;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.ValueSelectionListener;
import com.payu.ui.viewmodel.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpiryCvvHandler implements ValueSelectionListener, View.OnFocusChangeListener {
    @Nullable
    public EditText expiryInput;
    @Nullable
    public EditText cvvInput;
    @Nullable
    public CardInputWatcher expiryWatcher;
    @Nullable
    public CardInputWatcher cvvWatcher;
    @Nullable
    public RelativeLayout cvvLayout;
    @Nullable
    public RelativeLayout expiryLayout;
    @Nullable
    public TextView cvvError;
    @Nullable
    public TextView expiryError;
    @Nullable
    public TextView cvvLabel;
    @Nullable
    public TextView expiryLabel;
    @Nullable
    public ImageView expiryToolTip;
    @Nullable
    public ImageView cvvToolTip;
    /**
     * Receives every text and focus event from both fields.
     */
    @NotNull
    public final PaymentViewModel viewModel;

    public ExpiryCvvHandler(@NotNull PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    /**
     * Both fields share this listener. A focus change is reported only for the field that
     * raised it.
     */
    @Override
    public final void onFocusChange(@Nullable View view, boolean z) {
        if (view != null && view == this.expiryInput) {
            this.viewModel.onExpiryFocusChanged(z);
        } else if (view != null && view == this.cvvInput) {
            this.viewModel.onCvvFocusChanged(z);
        }
    }

    /**
     * The view lookups must come first, because every later step only acts on fields that were
     * found.
     */
    public final void bindViews(@NotNull View view) {
        this.expiryInput = (EditText) view.findViewById(IdRes.etExpiry);
        this.cvvInput = (EditText) view.findViewById(IdRes.etCvv);
        this.cvvLayout = (RelativeLayout) view.findViewById(IdRes.rlCvv);
        this.expiryLayout = (RelativeLayout) view.findViewById(IdRes.rlExpiry);
        this.cvvError = (TextView) view.findViewById(IdRes.tvErrorCvv);
        this.expiryError = (TextView) view.findViewById(IdRes.tvErrorExpiry);
        this.cvvLabel = (TextView) view.findViewById(IdRes.tvCvv);
        this.expiryLabel = (TextView) view.findViewById(IdRes.tvExpiry);
        this.expiryToolTip = (ImageView) view.findViewById(IdRes.ivToolTipExpiry);
        this.cvvToolTip = (ImageView) view.findViewById(IdRes.ivToolTipCvv);
        EditText cvvInput2 = this.cvvInput;
        if (cvvInput2 != null) {
            // The two watchers use different settings, and both report back to this handler.
            this.cvvWatcher = new CardInputWatcher(cvvInput2, 6, '\0', this);
        }
        EditText expiryInput2 = this.expiryInput;
        if (expiryInput2 != null) {
            this.expiryWatcher = new CardInputWatcher(expiryInput2, 3, '/', this);
        }
        // This reuses the local reference read above, which is the same field as expiryInput.
        if (expiryInput2 != null) {
            expiryInput2.addTextChangedListener(this.expiryWatcher);
        }
        EditText cvvInput3 = this.cvvInput;
        if (cvvInput3 != null) {
            cvvInput3.addTextChangedListener(this.cvvWatcher);
        }
        EditText expiryInput4 = this.expiryInput;
        if (expiryInput4 != null) {
            expiryInput4.setOnFocusChangeListener(this);
        }
        EditText cvvInput4 = this.cvvInput;
        if (cvvInput4 != null) {
            cvvInput4.setOnFocusChangeListener(this);
        }
        ImageView expiryToolTip2 = this.expiryToolTip;
        if (expiryToolTip2 != null) {
            // Each tooltip icon gets its own click listener, built with this handler and a
            // different code.
            expiryToolTip2.setOnClickListener(new androidx.navigation.c(this, 4));
        }
        ImageView cvvToolTip2 = this.cvvToolTip;
        if (cvvToolTip2 != null) {
            cvvToolTip2.setOnClickListener(new ViewClickListener(this, 7));
        }
    }

    /**
     * Matches the id of the field that reported. An id that matches neither field is ignored.
     */
    @Override
    public final void onValueSelected(@NotNull String str, int i) {
        if (i == IdRes.etCvv) {
            this.viewModel.onCvvChanged(str);
        } else if (i == IdRes.etExpiry) {
            this.viewModel.onExpiryChanged(str);
        }
    }
}

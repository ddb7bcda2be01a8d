/*
 * Drives the EMI tenure selector on a card payment screen. Clicks and focus changes on its views
 * are passed to a CardPaymentViewModel, and setInstallmentEnabled switches the tenure views
 * between a dimmed look and a normal one. The view fields and the view model are public and
 * nullable, so they are assigned from outside after construction. Each use checks for null, so a
 * missing view or model only skips that step. The activity is the one required value; it supplies
 * the strings and colors.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.payu.ui.ColorRes;
import com.payu.ui.DrawableRes;
import com.payu.ui.LayoutRes;
import com.payu.ui.PayuStringRes;
import com.payu.ui.viewmodel.CardPaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmiTenureHandler implements View.OnClickListener, View.OnFocusChangeListener {

    @Nullable
    public TextView headerView;

    @Nullable
    public RelativeLayout tenureContainer;

    @Nullable
    public TextView installmentText;

    @Nullable
    public TextView priceText;

    @Nullable
    public TextView amountText;

    @Nullable
    public RelativeLayout tenureRow;

    @Nullable
    public TextView tenureLabel;

    @Nullable
    public TextView errorText;

    @Nullable
    public CardPaymentViewModel viewModel;

    @NotNull
    public final FragmentActivity activity;

    public EmiTenureHandler(@NotNull FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // View.OnClickListener
    public final void onClick(@Nullable View view) {
        // The container takes focus first; only after that does the view model hear which layout
        // was chosen.
        RelativeLayout objRelativeLayout = this.tenureContainer;
        if (objRelativeLayout != null) {
            objRelativeLayout.requestFocus();
        }
        CardPaymentViewModel cardPaymentViewModel = this.viewModel;
        if (cardPaymentViewModel != null) {
            // The layout id is written before onLayoutSelected is called, so that call runs with
            // selectedLayoutId already holding the tenure layout. The view model is read again for
            // each step, and when it is null both steps are skipped.
            cardPaymentViewModel.selectedLayoutId.setValue(Integer.valueOf(LayoutRes.layout_emi_tenure));
        }
        CardPaymentViewModel cardPaymentViewModel2 = this.viewModel;
        if (cardPaymentViewModel2 != null) {
            cardPaymentViewModel2.onLayoutSelected();
        }
    }

    @Override // View.OnFocusChangeListener
    public final void onFocusChange(@Nullable View view, boolean hasFocus) {
        CardPaymentViewModel cardPaymentViewModel = this.viewModel;
        if (cardPaymentViewModel != null) {
            // Each gain or loss of focus on a view using this listener is pushed to
            // emiTenureFocused as a Boolean. With no view model the event is dropped.
            cardPaymentViewModel.emiTenureFocused.setValue(Boolean.valueOf(hasFocus));
        }
    }

    // true dims the tenure views and hides the error; false restores them
    public final void setInstallmentEnabled(boolean enabled) {
        // The container background is set only in this branch; the other branch leaves whatever
        // background is current. GONE removes the error line from layout entirely, so it keeps no
        // space.
        if (enabled) {
            TextView textView = this.headerView;
            if (textView != null) {
                textView.setAlpha(0.5f);
            }
            RelativeLayout objRelativeLayout = this.tenureContainer;
            if (objRelativeLayout != null) {
                objRelativeLayout.setAlpha(0.5f);
            }
            TextView textView2 = this.installmentText;
            if (textView2 != null) {
                textView2.setAlpha(0.5f);
            }
            RelativeLayout objRelativeLayout2 = this.tenureContainer;
            if (objRelativeLayout2 != null) {
                objRelativeLayout2.setBackgroundResource(DrawableRes.payu_rounded_corner_image_for_edittext);
            }
            TextView textView3 = this.errorText;
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
            return;
        }
        TextView textView4 = this.headerView;
        if (textView4 != null) {
            textView4.setAlpha(1.0f);
        }
        RelativeLayout objRelativeLayout3 = this.tenureContainer;
        if (objRelativeLayout3 != null) {
            objRelativeLayout3.setAlpha(1.0f);
        }
        TextView textView5 = this.installmentText;
        if (textView5 != null) {
            textView5.setAlpha(1.0f);
        }
        // Once the activity is finishing or destroyed, the string and color lookups through it are
        // skipped. The alpha reset above has already been applied by then.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        TextView textView6 = this.installmentText;
        CharSequence text = textView6 != null ? textView6.getText() : null;
        // The grey hint color is applied only when kotlin.text.u.v returns true, given the current
        // text, the payu_select_installment string and false. Any other text keeps its current
        // color.
        if (text != null && kotlin.text.u.v(text, this.activity.getString(PayuStringRes.payu_select_installment), false)) {
            TextView textView7 = this.installmentText;
            if (textView7 != null) {
                textView7.setTextColor(ContextCompat.getColor(this.activity, ColorRes.color_8f9dbd));
            }
        }
    }
}

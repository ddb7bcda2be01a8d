/*
 * Shows the payment failure screen. onCreateView inflates the layout into a DualButtonBinding,
 * onViewCreated wires both buttons and adjusts the layout from PaymentViewModel state, and button
 * clicks come back through dispatchClick to handleClick, which navigates back or finishes the
 * activity. The binding exists only between onCreateView and onDestroyView. viewModel must be set
 * before the view is created, because every use dereferences it without a check.
 */
package com.obvevel.commerce.ui.payment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.DualButtonBinding;
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener;
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class PaymentFailureFragment extends Hilt_PaymentFailureFragment {

    private static final String TAG;
    public static final Companion Companion;
    /**
     * Set in the static block, which runs before any constructor, so the constructor never copies
     * a null NAME into the task.
     */
    public static final String NAME;
    /**
     * Public and settable. initPostActivityCreated and handleClick read it without null checks, so
     * it must be assigned before onViewCreated runs.
     */
    public PaymentViewModel viewModel;
    private final String pageName;
    /**
     * Non-null only from onCreateView until onDestroyView. Outside that window the getter returns
     * null.
     */
    private DualButtonBinding _fragmentPaymentFailureFragment;
    private final View.OnClickListener onClickListener;

    /**
     * Tags the fragment's task with NAME and builds one listener that both buttons share. The 20
     * is handed to IndexedClickListener unchanged.
     */
    public PaymentFailureFragment() {
        this.getSvTask().fragmentName = PaymentFailureFragment.NAME;
        this.pageName = "PaymentFailureFragment";
        this.onClickListener = new IndexedClickListener(this, 20);
    }

    /**
     * Returns the stored field, null included. Every caller here uses the result directly.
     */
    public final PaymentViewModel getViewModel() {
        var viewModel = this.viewModel;
        if (viewModel == null) {
            return null;
        }
        return viewModel;
    }

    public final void setViewModel(PaymentViewModel value) {
        this.viewModel = value;
    }

    private final DualButtonBinding getFragmentPaymentFailureFragment() {

        return _fragmentPaymentFailureFragment;
    }

    public static final String getTAG() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Required children are looked up in a fixed order, and the first one missing throws a
     * NullPointerException naming its resource, so at most one absence is reported per inflation.
     * The root is cast to ConstraintLayout, which throws if the layout root is of another type.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        var rootView = inflater.inflate(R.layout.fragment_paymentfailure, container, false);
        var errorHint = ViewBindings.findChildViewById(rootView, R.id.errorHint);
        if (errorHint != null) {
            var errorImg = ViewBindings.findChildViewById(rootView, R.id.errorImg);

            if (errorImg != null) {
                var goBack = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.goBack);

                if (goBack != null) {
                    var greyLine = ViewBindings.findChildViewById(rootView, R.id.greyLine);

                    if (greyLine != null) {
                        var payLaterFailureLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.payLaterFailureLayout);

                        if (payLaterFailureLayout != null) {
                            var payUFailureLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.payUFailureLayout);

                            if (payUFailureLayout != null) {
                                var retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.retryButton);

                                if (retryButton != null) {
                                    // The binding is stored before returning because onViewCreated
                                    // runs after this method and reads it through the getter.
                                    this._fragmentPaymentFailureFragment = new DualButtonBinding((ConstraintLayout) rootView, goBack, payLaterFailureLayout, payUFailureLayout, retryButton);
                                    return this.getFragmentPaymentFailureFragment().getRoot();
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retryButton)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payUFailureLayout)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payLaterFailureLayout)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.greyLine)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.goBack)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorImg)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorHint)));
        }
    }

    /**
     * Clearing the binding keeps the fragment from holding views past the view lifecycle. Any
     * later binding read returns null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._fragmentPaymentFailureFragment = null;
    }

    /**
     * Button wiring happens here rather than in the constructor, because the binding only exists
     * once onCreateView has returned.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initPostActivityCreated();
    }

    // Entry point used by the shared click listener
    public static void dispatchClick(PaymentFailureFragment self, View it) {
        handleClick(self, it);
    }


    /**
     * If f.g holds for the clicked view and leftButton, the fragment navigates back. For
     * rightButton the mode decides: with selectedPaymentMode "PAYLATER" the host activity
     * finishes, which is skipped when getActivity is null after detaching, and any other mode
     * navigates back like leftButton. A view matching neither button does nothing.
     */
    private static final void handleClick(PaymentFailureFragment self, View it) {

        if (f.g(it, self.getFragmentPaymentFailureFragment().leftButton)) {
            self.getViewModel().navigateBack(self.getSvTask());

        } else if (f.g(it, self.getFragmentPaymentFailureFragment().rightButton)) {
            if (f.g(self.getViewModel().selectedPaymentMode, "PAYLATER")) {
                Activity activity = self.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                self.getViewModel().navigateBack(self.getSvTask());
            }
        }
    }

    /**
     * Turns the loader off and attaches the shared listener to both buttons. Only a non-empty
     * email hides footerLayout and shows contentLayout (visibility 0 is View.VISIBLE); with an
     * empty email both keep their inflated state. email must be non-null, since length() is called
     * on it. Example: a non-empty email with mode "PAYLATER" shows the content and relabels
     * rightButton with R.string.close.
     */
    public final void initPostActivityCreated() {
        this.getViewModel().getLoader().setLoading(false);
        this.getFragmentPaymentFailureFragment().leftButton.setOnClickListener(this.onClickListener);
        this.getFragmentPaymentFailureFragment().rightButton.setOnClickListener(this.onClickListener);
        boolean hasEmail;
        if (this.getViewModel().email.length() > 0) {
            hasEmail = true;
        } else {
            hasEmail = false;
        }

        if (hasEmail) {
            ViewUtils2.hide(this.getFragmentPaymentFailureFragment().footerLayout);
            this.getFragmentPaymentFailureFragment().contentLayout.setVisibility(0);
            if (f.g(this.getViewModel().selectedPaymentMode, "PAYLATER")) {
                this.getFragmentPaymentFailureFragment().rightButton.setText(this.getString(R.string.close));
            }

        }
    }

    /**
     * Empty holder. The factory and the TAG getter are static members of the outer class.
     */
    public static final class Companion {
    }

    /**
     * Creates the fragment with no arguments Bundle, so what it shows depends entirely on
     * viewModel state.
     */
    @NotNull
    public static PaymentFailureFragment newInstance() {
        return new PaymentFailureFragment();
    }

    static {
        Companion = new Companion();
        TAG = "PaymentFailureFragment";
        NAME = PaymentFailureFragment.class.getName();
    }
}

/*
 * Shows the payment result screen. onCreateView inflates it into a DetailCardBinding,
 * onViewCreated wires both buttons and chooses what to display from PaymentViewModel state, and
 * clicks return through dispatchClick to handleClick. With an empty email it shows the body with
 * amount, currency and a phone-based transaction line. Otherwise pendingOrderId chooses between
 * the success header and a processing message. The binding exists only between onCreateView and
 * onDestroyView, and viewModel must be set before onViewCreated because it is used without null
 * checks.
 */
package com.obvevel.commerce.ui.payment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.DetailCardBinding;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class PaymentSucessFragment extends Hilt_PaymentSucessFragment {

    private static final String TAG;
    public static final Companion Companion;
    /**
     * Assigned in the static block before any instance exists, so the constructor always copies a
     * non-null name into the task.
     */
    public static final String NAME;
    private final String pageName;
    /**
     * Public and settable. initPostActivityCreated and handleClick dereference it directly, so it
     * must be assigned before onViewCreated runs.
     */
    public PaymentViewModel viewModel;
    /**
     * Valid only from onCreateView until onDestroyView. At any other time the getter returns null.
     */
    private DetailCardBinding _fragmentPaymentsucessBinding;
    private final View.OnClickListener onClickListener;

    /**
     * Records NAME on the fragment's task and creates the single listener that both buttons share.
     * The 9 is passed to OrderClickListener unchanged.
     */
    public PaymentSucessFragment() {
        this.getSvTask().fragmentName = PaymentSucessFragment.NAME;
        this.pageName = "PaymentSucessFragment";
        this.onClickListener = new OrderClickListener(this, 9);
    }

    /**
     * Returns the stored field as is, null included. Callers in this class use it without
     * checking.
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

    private final DetailCardBinding getFragmentPaymentsucessBinding() {

        return _fragmentPaymentsucessBinding;
    }

    public static final String getTAG() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return this.pageName;
    }

    /**
     * Eleven child views are looked up in a fixed order. The first one missing throws a
     * NullPointerException carrying its resource name, so a layout lacking several views reports
     * only the earliest. The root is cast to ConstraintLayout and throws if the layout root is
     * another type.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        var rootView = inflater.inflate(R.layout.fragment_paymentsucess, container, false);

        var closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.closeButton);

        if (closeButton != null) {
            var dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.dateText);

            if (dateText != null) {
                var doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.doneButton);

                if (doneButton != null) {
                    var greyLine = ViewBindings.findChildViewById(rootView, R.id.greyLine);

                    if (greyLine != null) {
                        var payLaterSuccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.payLaterSuccessLayout);

                        if (payLaterSuccessLayout != null) {
                            var payUSuccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.payUSuccessLayout);

                            if (payUSuccessLayout != null) {
                                var paylaterHintMesg = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.paylaterHintMesg);

                                if (paylaterHintMesg != null) {
                                    var paymentTextId = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.paymentTextId);

                                    if (paymentTextId != null) {
                                        var successHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.successHint);

                                        if (successHint != null) {
                                            var successImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.successImg);

                                            if (successImg != null) {
                                                var successText = ViewBindings.findChildViewById(rootView, R.id.success_text);
                                                if (successText != null) {
                                                    var sucessImg = ViewBindings.findChildViewById(rootView, R.id.sucess_img);
                                                    if (sucessImg != null) {
                                                        var totalCost = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.totalCost);
                                                        if (totalCost != null) {
                                                            // Stored before returning, because onViewCreated
                                                            // runs next and reads the binding through the
                                                            // getter.
                                                            this._fragmentPaymentsucessBinding = new DetailCardBinding((ConstraintLayout) rootView, closeButton, dateText, doneButton, payLaterSuccessLayout, payUSuccessLayout, paylaterHintMesg, paymentTextId, successHint, successImg, totalCost);
                                                            // Returns the binding's rootLayout field, which is
                                                            // the inflated root passed in as the first
                                                            // constructor argument.
                                                            return this.getFragmentPaymentsucessBinding().rootLayout;
                                                        } else {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.totalCost)));
                                                        }
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sucess_img)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.success_text)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.successImg)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.successHint)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.paymentTextId)));
                                    }

                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.paylaterHintMesg)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payUSuccessLayout)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payLaterSuccessLayout)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.greyLine)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.doneButton)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dateText)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeButton)));
        }
    }


    /**
     * Dropping the binding after the view is destroyed stops the fragment from keeping the old
     * view tree. Reads after this point get null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._fragmentPaymentsucessBinding = null;
    }

    /**
     * Setup runs here because this is the first callback after onCreateView in which the binding
     * is present.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initPostActivityCreated();
    }

    // Entry point used by the shared click listener
    public static void dispatchClick(PaymentSucessFragment self, View it) {
        handleClick(self, it);
    }


    /**
     * If f.g holds for the clicked view and primaryButton, the fragment navigates back through the
     * view model. For secondaryButton the host activity finishes, which is skipped when
     * getActivity returns null after detaching. Views matching neither button are ignored.
     */
    private static final void handleClick(PaymentSucessFragment self, View it) {

        if (f.g(it, self.getFragmentPaymentsucessBinding().primaryButton)) {
            self.getViewModel().navigateBack(self.getSvTask());

        } else if (f.g(it, self.getFragmentPaymentsucessBinding().secondaryButton)) {
            Activity activity = self.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Attaches the shared listener to both buttons, then shows one of three states. An empty email
     * shows the body details. A non-empty email with a success-like pendingOrderId shows the
     * header. A non-empty email with any other pendingOrderId shows the processing texts. email
     * must be non-null because length() is called on it.
     */
    public final void initPostActivityCreated() {
        this.getFragmentPaymentsucessBinding().primaryButton.setOnClickListener(this.onClickListener);
        this.getFragmentPaymentsucessBinding().secondaryButton.setOnClickListener(this.onClickListener);
        boolean emailEmpty;
        if (this.getViewModel().email.length() == 0) {
            emailEmpty = true;
        } else {
            emailEmpty = false;
        }

        DetailCardBinding binding;
        String text;
        // This branch never looks at pendingOrderId, so the body is shown whatever the order
        // status is.
        if (emailEmpty) {
            binding = this.getFragmentPaymentsucessBinding();

            ViewUtils2.hide(binding.headerLayout);
            binding.bodyLayout.setVisibility(0);
            // amount is the only format argument to R.string.price_key_value, and the formatted
            // result becomes footerText.
            text = this.getResources().getString(R.string.price_key_value, this.getViewModel().amount);
            binding.footerText.setText(text);
            binding.titleText.setText(this.getViewModel().currency);
            // phone, not an order id, is the format argument for R.string.transactionId shown in
            // labelTwo.
            text = this.getResources().getString(R.string.transactionId, this.getViewModel().phone);
            binding.labelTwo.setText(text);
        } else {
            // The text variable is reused here to hold pendingOrderId, which this branch reads as
            // a status string.
            text = this.getViewModel().pendingOrderId;
            // A missing status is treated like a successful one
            boolean isSuccess;
            // Only three spellings count as success: the Locale.ROOT uppercase form (the same on
            // every device locale), all lowercase, and capitalised first letter. For example,
            // "PENDING" or "sUCCESS" falls through to the processing branch.
            if (!f.g(text, "success".toUpperCase(Locale.ROOT))
                    && !f.g(text, "success")
                    && !f.g(text, "Success") && text != null) {
                isSuccess = false;
            } else {
                isSuccess = true;
            }

            // On success the body is hidden and the header is made visible (visibility 0 is
            // View.VISIBLE).
            if (isSuccess) {
                ViewUtils2.hide(this.getFragmentPaymentsucessBinding().bodyLayout);
                this.getFragmentPaymentsucessBinding().headerLayout.setVisibility(0);
            } else {
                // The processing case keeps the inflated visibility and only swaps the icon to
                // ic_processing_icon and the texts of labelThree and labelOne.
                binding = this.getFragmentPaymentsucessBinding();
                binding.iconImage.setImageResource(R.drawable.ic_processing_icon);
                text = this.getString(R.string.processing_your_payment);
                binding.labelThree.setText(text);
                text = this.getString(R.string.processing_hint);
                binding.labelOne.setText(text);
            }
        }

    }

    /**
     * Empty holder. The factory and the TAG getter are static members of the outer class.
     */
    public static final class Companion {
    }

    /**
     * Creates the fragment without an arguments Bundle, so everything it shows comes from
     * viewModel.
     */
    @NotNull
    public static PaymentSucessFragment newInstance() {
        return new PaymentSucessFragment();
    }

    static {
        Companion = new Companion();
        TAG = "PaymentSucessFragment";
        NAME = PaymentSucessFragment.class.getName();
    }
}

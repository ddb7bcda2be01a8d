/*
 * Shows the seller's business-verification status, switching between a pending or failed card and
 * a verified-details card according to the customer record the view model publishes. Once the view
 * exists, initPostActivityCreated attaches one shared click listener to both buttons and observes
 * the view model's customer data. It also makes the toolbar the host's action bar, with a help and
 * close menu. Each response goes through processCustomerResponse, which sends an INVALID entity
 * status to invalidKyc, a VERIFIED one to the details card, and every other outcome, including
 * failed or empty responses, to unknownKyc. The primary button and the help item open FaqActivity;
 * the secondary button navigates to onboarding home, and close finishes the activity.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.onboarding.revamped.CustomerSubStatus;
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer;
import com.obvevel.commerce.databinding.FragmentSellerPendingBinding;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.ErrorMessagesKt;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class SellerPendingFragment extends Hilt_SellerPendingFragment {

    /**
     * Returned by getPageName as this screen's name.
     */
    @NotNull
    private final String pageName = "Seller Pending";
    /**
     * Read through getViewModel when observers are attached, so it must be set before
     * onViewCreated runs, because addObservers dereferences it there.
     */
    public SellerOnboardingViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; every getBinding caller relies on that
     * window.
     */
    private FragmentSellerPendingBinding binding;
    @NotNull
    private final View.OnClickListener onClickListener = view -> processClick(this, view);

    @NotNull
    private final Observer<ApiResponse<OrgCustomer>> customerObserver = response -> processCustomerResponse(this, response);

    private final void addClickListeners() {
        getBinding().primaryButton.setOnClickListener(this.onClickListener);
        getBinding().secondaryButton.setOnClickListener(this.onClickListener);
    }

    private final void addObservers() {
        // Registered against the view lifecycle owner rather than the fragment, so observation
        // follows the view whose binding the observer writes to.
        this.getViewModel().getCustomerData().observe(this.getViewLifecycleOwner(), this.customerObserver);
    }

    private final FragmentSellerPendingBinding getBinding() {
        return this.binding;
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @NotNull
    public final SellerOnboardingViewModel getViewModel() {
        SellerOnboardingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull SellerOnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Failed-verification path: the first card is always shown, but its failure details are filled
     * in only when some KYC detail carries an INVALID status.
     */
    private final void invalidKyc(OrgCustomer customer) {
        ViewUtils2.hide(getBinding().secondCard);
        getBinding().firstCard.setVisibility(View.VISIBLE);
        Iterable kycDetails = customer.getKycDetail();
        // With no detail list, the first card stays in its default state.
        if (kycDetails == null) {
            return;
        }

        Iterator iterator = kycDetails.iterator();

        Object element;
        // Linear search for the first detail whose status is INVALID; exhausting the iterator sets
        // element to null. For statuses [VERIFIED, INVALID, INVALID], the second entry is chosen
        // and its rejection code drives the label.
        while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
            if (ch.qos.logback.core.net.ssl.f.g(((KycDetail) element).getStatus(), "INVALID")) {
                break;
            }
        }

        // With no INVALID detail, the screen ends in the same state unknownKyc would leave.
        if (((KycDetail) element) == null) {
            return;
        }

        // Both buttons are shown so the seller can open the FAQ or return to onboarding home, as
        // handled in processClick.
        getBinding().secondaryButton.setVisibility(View.VISIBLE);
        ViewUtils2.hide(getBinding().priceText);
        getBinding().infoText.setText(getString(R.string.verification_failed));
        getBinding().primaryButton.setVisibility(View.VISIBLE);

        AppCompatImageView imageView = getBinding().imageView;
        Context context = requireContext();
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_manual_verification_failed));
        // The label text comes from ErrorMessagesKt.getUploadErrorMessage, keyed by the chosen
        // detail's rejection code.
        getBinding().labelText.setText(ErrorMessagesKt.getUploadErrorMessage(requireContext(), ((KycDetail) element).getRejectionCode()));
    }

    /**
     * Fallback for any status other than INVALID or VERIFIED and for unusable responses: it shows
     * only the first card without touching its content.
     */
    private final void unknownKyc() {
        ViewUtils2.hide(this.getBinding().secondCard);
        this.getBinding().firstCard.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after onCreateView because each step reads the binding; onViewCreated is where it
     * is called.
     */
    public final void initPostActivityCreated() {
        this.addClickListeners();
        this.addObservers();

        AppCompatActivity activity;
        if (this.getActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) this.getActivity();
        } else {
            activity = null;
        }

        if (activity != null) {
            // The toolbar must become the support action bar before getSupportActionBar is read
            // below; otherwise the back arrow and title would be set on a different bar.
            activity.setSupportActionBar(this.getBinding().toolbar);
        }

        AppCompatActivity appCompatActivity = this.getActivity() instanceof AppCompatActivity ? (AppCompatActivity) this.getActivity() : null;
        if (appCompatActivity != null) {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(R.string.verifying_business);
            }
        }

        // Enables onCreateOptionsMenu and onOptionsItemSelected for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Supplies the menu items that onOptionsItemSelected handles by id.
        inflater.inflate(R.menu.help_close, menu);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_pending, container, false);
        // id tracks the last id looked up, so a missing view is named in the exception; with
        // btnRetry absent, id is R.id.btnRetry when the lookup chain falls through.
        int id;
        id = R.id.btnRequestCallback;
        MaterialButton requestCallbackButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (requestCallbackButton != null) {
            id = R.id.btnRetry;
            MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                id = R.id.imgManualIcon;
                ShapeableImageView manualIconImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (manualIconImage != null) {
                    id = R.id.lblBusinessName;
                    MaterialTextView businessNameLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (businessNameLabel != null) {
                        id = R.id.lblGstNumber;
                        MaterialTextView gstNumberLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (gstNumberLabel != null) {
                            id = R.id.lblIncDate;
                            MaterialTextView incDateLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (incDateLabel != null) {
                                id = R.id.lblManualVerification;
                                MaterialTextView manualVerificationLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (manualVerificationLabel != null) {
                                    id = R.id.lblPleaseWait;
                                    MaterialTextView pleaseWaitLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (pleaseWaitLabel != null) {
                                        id = R.id.manualIcon;
                                        AppCompatImageView manualIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (manualIcon != null) {
                                            id = R.id.separator;
                                            View separator = ViewBindings.findChildViewById(view, id);
                                            if (separator != null) {
                                                id = R.id.textManualVerifyMessage;
                                                AppCompatTextView manualVerifyMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (manualVerifyMessage != null) {
                                                    id = R.id.toolbarSellerPending;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tvManualVerification;
                                                        AppCompatTextView manualVerificationText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (manualVerificationText != null) {
                                                            id = R.id.tvVerificationText;
                                                            MaterialTextView verificationText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (verificationText != null) {
                                                                id = R.id.txtBusinessName;
                                                                MaterialTextView businessName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (businessName != null) {
                                                                    id = R.id.txtGstNumber;
                                                                    MaterialTextView gstNumber = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (gstNumber != null) {
                                                                        id = R.id.txtIncDate;
                                                                        MaterialTextView incDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (incDate != null) {
                                                                            id = R.id.unknownEntityCardView;
                                                                            MaterialCardView unknownEntityCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                            if (unknownEntityCard != null) {
                                                                                id = R.id.verifyingCardView;
                                                                                MaterialCardView verifyingCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                if (verifyingCard != null) {
                                                                                    // Built only once every lookup has succeeded; the
                                                                                    // root is cast to ConstraintLayout.
                                                                                    this.binding = new FragmentSellerPendingBinding((ConstraintLayout) view, requestCallbackButton, retryButton, gstNumberLabel, incDateLabel, manualIcon, manualVerifyMessage, toolbar, manualVerificationText, verificationText, businessName, gstNumber, incDate, unknownEntityCard, verifyingCard);
                                                                                    return this.getBinding().rootView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on the first absent view, so no partial binding is ever stored.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not retained; getBinding returns null until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Close finishes the host when one is attached; help opens FaqActivity the same way the
        // primary button does.
        int itemId = item.getItemId();
        if (itemId == R.id.close) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (itemId == R.id.help) {
            FragmentActivity activity = this.requireActivity();
            // The intent returned by androidx.appcompat.app.a.a gets a null FAQ_ORDER_ID extra
            // before it is started.
            Intent intent = androidx.appcompat.app.a.a(activity, FaqActivity.class, "FAQ_CATEGORY", null);
            intent.putExtra("FAQ_ORDER_ID", (String) null);
            activity.startActivity(intent);
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup happens here because the binding from onCreateView exists by now.
        this.initPostActivityCreated();
    }

    /**
     * Three conditions must all hold before the customer is read: a successful response, non-null
     * data and a non-null customer; any miss goes to unknownKyc.
     */
    private static final void processCustomerResponse(SellerPendingFragment fragment, ApiResponse response) {
        if (response.isSuccess() && response.getData() != null && ((OrgCustomer) response.getData()).getCustomer() != null) {
            Customer customer = ((OrgCustomer) response.getData()).getCustomer();

            String entityKyc;

            CustomerSubStatus subStatus = customer.getCustomerSubStatus();
            // A missing sub-status yields a null entityKyc for the checks below.
            entityKyc = subStatus != null ? subStatus.getEntityKyc() : null;
            if (ch.qos.logback.core.net.ssl.f.g(entityKyc, "INVALID")) {
                // The whole OrgCustomer is passed because invalidKyc searches its KYC detail list,
                // not the nested customer.
                fragment.invalidKyc((OrgCustomer) response.getData());
                return;
            }
            subStatus = customer.getCustomerSubStatus();
            entityKyc = subStatus != null ? subStatus.getEntityKyc() : null;
            // Only the VERIFIED status reaches the details card; any other status is sent to
            // unknownKyc.
            if (!ch.qos.logback.core.net.ssl.f.g(entityKyc, "VERIFIED")) {
                fragment.unknownKyc();
                return;
            }

            // An empty GST number falls back to the registration number
            CharSequence gstNoOrRegNo = customer.getGstNo();
            // A null GST number also falls back, and the registration number is shown as is, even
            // if it is empty too.
            if (gstNoOrRegNo == null || gstNoOrRegNo.length() == 0) {
                gstNoOrRegNo = customer.getRegistrationNumber();
            }

            // The verified card reuses binding fields: titleText gets the GST label, totalText the
            // number and quantityText the customer name.
            fragment.getBinding().titleText.setText(fragment.getString(R.string.gst_number_only));
            fragment.getBinding().totalText.setText(gstNoOrRegNo);
            fragment.getBinding().quantityText.setText(customer.getCustomerName());

            CharSequence dateOfIncorporation = customer.getDateOfIncorporation();
            // The date and subtitleText are either both shown or both handed to ViewUtils2.hide,
            // so the two never disagree.
            if (dateOfIncorporation != null && dateOfIncorporation.length() != 0) {
                fragment.getBinding().noteText.setText(dateOfIncorporation);
                fragment.getBinding().noteText.setVisibility(View.VISIBLE);
                fragment.getBinding().subtitleText.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(fragment.getBinding().noteText);
                ViewUtils2.hide(fragment.getBinding().subtitleText);
            }

            // The cards are swapped last, so the details card appears only after all its fields
            // are set.
            fragment.getBinding().secondCard.setVisibility(View.VISIBLE);
            ViewUtils2.hide(fragment.getBinding().firstCard);
        } else {
            fragment.unknownKyc();
        }
    }

    private static final void processClick(SellerPendingFragment fragment, View view) {
        // Views other than the two buttons are ignored.
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().primaryButton)) {
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = androidx.appcompat.app.a.a(activity, FaqActivity.class, "FAQ_CATEGORY", null);
            intent.putExtra("FAQ_ORDER_ID", (String) null);
            activity.startActivity(intent);
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().secondaryButton)) {
            // Navigates with an action-only direction, so no arguments travel with it.
            FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.actionOnboardingHome));
        }
    }

    /**
     * Public static entry point that passes the response unchanged to the private handler used by
     * the observer field.
     */
    public static void handleCustomerResponse(SellerPendingFragment fragment, ApiResponse response) {
        processCustomerResponse(fragment, response);
    }

    /**
     * Same pass-through for clicks, reaching the handler behind the shared listener.
     */
    public static void handleClick(SellerPendingFragment fragment, View view) {
        processClick(fragment, view);
    }
}

/*
 * Shows the screen a seller sees after verification. onCreateView inflates
 * fragment_seller_verified, checks that each expected view exists, and keeps the root plus four of
 * those views in a CardButtonsBinding. onViewCreated then runs initView, which may reveal cardView
 * and gives all three buttons one shared listener. routeClick picks a branch from f.g tests of the
 * clicked view against secondaryButton, primaryButton and tertiaryButton, in that order. Those
 * branches open ProfileReviewActivity, open CatalogLandingActivity, or fire a manageteam deep
 * link. The binding exists only from onCreateView until onDestroyView, so every button access must
 * fall inside that window.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.CardButtonsBinding;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerVerifiedFragment extends Hilt_SellerVerifiedFragment {
    /**
     * Public field that this class touches only through getViewModel and setViewModel; nothing
     * here assigns it.
     */
    public SellerOnboardingViewModel viewModel;

    @NotNull
    private final String pageName = "Seller Pending";

    /**
     * All three buttons share this one listener (see addClickListeners), and
     * routeClick tells them apart by comparing the clicked view with each binding
     * button.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new ViewClickRouter(this, 11);

    /**
     * Null before onCreateView and again after onDestroyView; getBinding hands it out unchecked,
     * so reading a button outside that window throws NullPointerException.
     */
    @Nullable
    private CardButtonsBinding _binding;

    /**
     * Needs _binding to be set already, which is why it is reached from onViewCreated rather than
     * from a constructor or onCreate.
     */
    private final void addClickListeners() {
        this.getBinding().secondaryButton.setOnClickListener(this.onClickListener);
        this.getBinding().primaryButton.setOnClickListener(this.onClickListener);
        this.getBinding().tertiaryButton.setOnClickListener(this.onClickListener);
    }

    private final void initView() {
        // Visibility 0 is View.VISIBLE; when FeatureToggles.h is false, cardView keeps the
        // visibility it was inflated with.
        if (ch.qos.logback.core.joran.conditional.FeatureToggles.h) {
            this.getBinding().cardView.setVisibility(0);
        }

        this.addClickListeners();
    }

    private static final void routeClick(SellerVerifiedFragment fragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().secondaryButton)) {
            // requireActivity throws if the fragment is detached, unlike the getActivity null
            // checks in the other two branches.
            Activity activity = fragment.requireActivity();
            String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
            // Any other onboarding status, including null, makes this click do nothing and leaves
            // the activity open.
            if (ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "REGISTERED")
                    || ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "SELLER")) {
                activity.startActivity(new Intent(activity, ProfileReviewActivity.class));
                // Finishing after startActivity removes the host activity from the back stack, so
                // Back from the profile review does not return here.
                activity.finish();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().primaryButton)) {
            // The host activity is finished only after navigateTo returns, and only if the
            // fragment is still attached.
            CommerceUtils.INSTANCE.navigateTo(fragment.requireActivity(), CatalogLandingActivity.class);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().tertiaryButton)) {
            // Here the host activity is finished before the deep link is handed to DeepLinkHelper,
            // the reverse of the primary branch.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }

            // Builds a URI that has only the scheme solvezy and the authority manageteam, with no
            // path or query.
            Uri deepLink = (new Uri.Builder()).scheme("solvezy").authority("manageteam").build();
            DeepLinkHelper.INSTANCE.handleDeepLink(deepLink);
        }

    }

    /**
     * Public static entry point that forwards unchanged to the private routeClick.
     */
    public static void handleClick(SellerVerifiedFragment fragment, View view) {
        routeClick(fragment, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy, so the fragment does not hold those
        // views until it is itself destroyed.
        this._binding = null;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_seller_verified, container, false);
        // Set to each ID just before that ID is looked up, so a break out of the labelled block
        // leaves the ID of the first absent view here.
        int missingId;
        // every view of the layout must be present; otherwise report the first missing one
        missing:
        {
            missingId = R.id.btnAddProduct;
            MaterialButton btnAddProduct = ViewBindings.findChildViewById(root, R.id.btnAddProduct);
            if (btnAddProduct == null) {
                break missing;
            }
            missingId = R.id.btnAddStakeHolders;
            MaterialButton btnAddStakeHolders = ViewBindings.findChildViewById(root, R.id.btnAddStakeHolders);
            if (btnAddStakeHolders == null) {
                break missing;
            }
            missingId = R.id.btnManageTeam;
            MaterialButton btnManageTeam = ViewBindings.findChildViewById(root, R.id.btnManageTeam);
            if (btnManageTeam == null) {
                break missing;
            }
            missingId = R.id.cardAddProduct;
            // This view and the others whose lookups are not stored are only checked for presence;
            // the binding keeps just the three buttons and cardManageTeam.
            if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardAddProduct) == null) {
                break missing;
            }
            missingId = R.id.cardManageTeam;
            MaterialCardView cardManageTeam = ViewBindings.findChildViewById(root, R.id.cardManageTeam);
            if (cardManageTeam == null) {
                break missing;
            }
            missingId = R.id.cardPostVerification;
            if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardPostVerification) == null) {
                break missing;
            }
            missingId = R.id.header4;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.header4) == null) {
                break missing;
            }
            missingId = R.id.imgSuccess;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgSuccess) == null) {
                break missing;
            }
            missingId = R.id.profileDetailsCardView;
            if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.profileDetailsCardView) == null) {
                break missing;
            }
            missingId = R.id.textAddProduct;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textAddProduct) == null) {
                break missing;
            }
            missingId = R.id.textAddProductDesc;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textAddProductDesc) == null) {
                break missing;
            }
            missingId = R.id.textAddProfile;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textAddProfile) == null) {
                break missing;
            }
            missingId = R.id.textManageTeam;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textManageTeam) == null) {
                break missing;
            }
            missingId = R.id.textManageTeamDesc;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textManageTeamDesc) == null) {
                break missing;
            }
            missingId = R.id.textUploadCompanyLogo;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textUploadCompanyLogo) == null) {
                break missing;
            }
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            this._binding = new CardButtonsBinding((ConstraintLayout) root, btnAddProduct, btnAddStakeHolders,
                    btnManageTeam, cardManageTeam);
            return this.getBinding().rootView;
        }
        // getResourceName returns the full package:type/entry name, so a missing header4 gives a
        // message that ends in id/header4.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated and rely on onCreateView having already set _binding.
        this.initView();
    }

    /**
     * Performs no null check; callers inherit the lifetime rule of _binding.
     */
    private final CardButtonsBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    @NotNull
    public String getPageName() {
        // Returns the fixed pageName string set at construction.
        return this.pageName;
    }

    @NotNull
    public final SellerOnboardingViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@NotNull SellerOnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

package com.obvevel.commerce.utils.onboarding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.databinding.BottomsheetSellerLinkGstBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.utils.onboarding.adapter.KycDetailAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KycOnboardingSheet {

    @NotNull
    public final Function1<KycDetail, Unit> onKycSelected;

    @Nullable
    public BottomSheetDialog dialog;

    @Nullable
    public KycDetail selectedKycDetail;

    public BottomsheetSellerLinkGstBinding binding;

    @NotNull
    public KycDetailAdapter adapter;

    @NotNull
    public final SwitchingClickListener fragmentCallback;

    public KycOnboardingSheet(@NotNull Function1<? super KycDetail, Unit> onKycSelected) {
        // The cast holds because a function accepting a supertype of KycDetail also accepts
        // KycDetail.
        this.onKycSelected = (Function1<KycDetail, Unit>) onKycSelected;
        this.adapter = new KycDetailAdapter(new ViewClickDispatcher(this, 13));
        this.fragmentCallback = new SwitchingClickListener(this, 23);
    }

    /**
     * Enables the action button once a KYC detail is known. The stored selectedKycDetail wins, else the
     * adapter's selected row is used. getOrNull gives null for a position of -1 or past the end,
     * which leaves the button disabled. Requires binding to be set.
     */
    public final void updateSubmitState() {
        KycDetail kycDetail = this.selectedKycDetail;
        if (kycDetail == null) {
            KycDetailAdapter kycDetailAdapter = this.adapter;
            kycDetail = CollectionsKt.getOrNull(kycDetailAdapter.details, kycDetailAdapter.selectedPosition);
        }
        BottomsheetSellerLinkGstBinding listScreenBinding = this.binding;
        listScreenBinding.btnProceed.setEnabled(kycDetail != null);
    }

    /**
     * Called once the sheet's views are filled: the action button starts in the state the current
     * selection allows.
     */
    public final void configureDialog() {
        updateSubmitState();
    }

    /**
     * Clearing the field means a second call does nothing.
     */
    public final void dismissDialog() {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        this.dialog = null;
    }
}

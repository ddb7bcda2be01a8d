/*
 * Builds one radio button for each payment mode that the caller put into getPaymentModeList before
 * the sheet was shown, and fills the other fields through the setters. Each button carries its
 * mode string as its tag. Proceed and close share one click dispatcher, and handleClick tells them
 * apart. On proceed it reads the checked button's tag and hands it to the listener with an empty
 * config string. An explicit payment mode set through setPaymentMode takes priority over both the
 * saved default and the promotion's mode.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.PaymentModes;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;

import java.util.ArrayList;

/**
 * Lets the buyer pick how to pay for a purchase order. Unavailable modes are listed with their
 * reason but cannot be picked; the saved default (or a promotion's preferred mode) starts checked.
 */
public final class ChoosePaymentBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * The caller fills this list through getPaymentModeList before the view is built. Only
     * onCreateView reads it, so modes added after that do not appear.
     */
    private final ArrayList<PaymentModes> paymentModeList = new ArrayList<>();
    private double total;
    /**
     * When set, this string is shown as the total. Otherwise the raw double is shown through
     * String.valueOf, for example 1500.0.
     */
    @Nullable private String totalCost;
    @Nullable private String orderId;
    @Nullable private String poId;
    @Nullable private String defaultPaymentMethod;
    @Nullable private String paymentMode;
    @Nullable private Promotion promotionDetail;
    @Nullable private ItemClickListener itemClickListener;
    private RadioGroup modeGroup;
    private CheckBox saveDefault;
    private View proceedButton;
    private View closeButton;

    public interface ItemClickListener {
        /**
         * handleClick always passes paymentConfig as an empty string. preferredPaymentMode is null
         * unless the save-default box was checked.
         */
        void onPaymentModeSelected(@NonNull String paymentMode, @Nullable String preferredPaymentMode, @NonNull String paymentConfig);
    }

    public final void setTotal(double total) { this.total = total; }

    public final void setTotalCost(@Nullable String totalCost) { this.totalCost = totalCost; }

    public final void setOrderId(@Nullable String orderId) { this.orderId = orderId; }

    public final void setPoId(@Nullable String poId) { this.poId = poId; }

    @NonNull
    public final ArrayList<PaymentModes> getPaymentModeList() { return paymentModeList; }

    public final void setDefaultPaymentMethod(@Nullable String defaultPaymentMethod) { this.defaultPaymentMethod = defaultPaymentMethod; }

    public final void setPaymentMode(@Nullable String paymentMode) { this.paymentMode = paymentMode; }

    public final void setPromotionDetail(@Nullable Promotion promotionDetail) { this.promotionDetail = promotionDetail; }

    public final void setItemClickListener(@Nullable ItemClickListener itemClickListener) { this.itemClickListener = itemClickListener; }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_payment_bottom_sheet, container, false);
        ((TextView) view.findViewById(R.id.textTotalCost)).setText(getString(R.string.amount_formatted, totalCost != null ? totalCost : String.valueOf(total)));
        modeGroup = view.findViewById(R.id.paymentModeGroup);
        saveDefault = view.findViewById(R.id.checkSaveDefault);
        proceedButton = view.findViewById(R.id.btnProceed);
        closeButton = view.findViewById(R.id.imgClose);
        // The preselected mode is chosen in priority order. For example, with paymentMode null and
        // a saved default present, the default is preselected even if the promotion prefers
        // another mode.
        String preselected = paymentMode != null ? paymentMode : defaultPaymentMethod != null ? defaultPaymentMethod
                : promotionDetail != null ? promotionDetail.getPreferredPaymentMode() : null;
        for (int i = 0; i < paymentModeList.size(); i++) {
            PaymentModes mode = paymentModeList.get(i);
            RadioButton button = new RadioButton(view.getContext());
            // These buttons are not in the layout, so generated ids are what let RadioGroup.check
            // and getCheckedRadioButtonId work with them.
            button.setId(View.generateViewId());
            button.setTag(mode.getMode());
            String label = mode.getDescription() != null && !mode.getDescription().isEmpty() ? mode.getDescription() : mode.getMode();
            // An unavailable mode with an error message shows the message in parentheses after its
            // label. Available modes show only the label, which is the description or, if the
            // description is empty, the mode string.
            button.setText(mode.getAvailable() || mode.getErrorMsg() == null ? label : label + " (" + mode.getErrorMsg() + ")");
            button.setEnabled(mode.getAvailable());
            modeGroup.addView(button);
            // Only an enabled button can be preselected, so a preferred mode that is marked
            // unavailable stays unchecked.
            if (mode.getAvailable() && preselected != null && preselected.equals(mode.getMode())) {
                modeGroup.check(button.getId());
            }
        }
        if (promotionDetail != null && promotionDetail.getPreferredPaymentMode() != null) {
            TextView promoText = view.findViewById(R.id.textPromoMode);
            promoText.setVisibility(View.VISIBLE);
            promoText.setText(getString(R.string.promo_formatted_string, promotionDetail.getPromotionCode()));
        }
        // Proceed and close share this one dispatcher; handleClick separates them by comparing the
        // clicked view with closeButton.
        FilterClickDispatcher clicks = new FilterClickDispatcher(this, 25);
        proceedButton.setOnClickListener(clicks);
        closeButton.setOnClickListener(clicks);
        return view;
    }

    /**
     * Proceed reports the checked mode, and the same mode as the preferred one when the buyer asked
     * to save it as default. Proceed without a checked mode does nothing.
     */
    public static void handleClick(ChoosePaymentBottomSheetFragment fragment, View view) {
        if (view == fragment.closeButton) {
            fragment.dismiss();
            return;
        }
        int checkedId = fragment.modeGroup.getCheckedRadioButtonId();
        // The method returns before dismiss, so the sheet stays open and the buyer can still pick
        // a mode.
        if (checkedId == View.NO_ID) {
            return;
        }
        // The tag set in onCreateView holds the mode string, so the listener gets it without a
        // lookup in paymentModeList.
        String mode = (String) fragment.modeGroup.findViewById(checkedId).getTag();
        if (fragment.itemClickListener != null && mode != null) {
            fragment.itemClickListener.onPaymentModeSelected(mode, fragment.saveDefault.isChecked() ? mode : null, "");
        }
        fragment.dismiss();
    }
}

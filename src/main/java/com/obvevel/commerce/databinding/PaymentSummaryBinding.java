/*
 * Binds a payment summary card to typed fields for its amount texts, fee and payment visibility
 * groups, an info image and the place-order button. bind looks up twenty-five child ids in a fixed
 * order and requires every one of them, but keeps only eighteen. It passes those, the root and the
 * root again to the constructor. Field names do not follow the layout ids they hold; the
 * constructor's parameter names do, and its assignments give the mapping from id to field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class PaymentSummaryBinding implements ViewBinding {
    /**
     * The card root. layoutAmount refers to this same object, because bind passes the root in both
     * positions.
     */
    @NonNull
    public final CardView rootView;

    /**
     * Holds the Group found under bnplTotalGroup. Like most fields here, its name differs from its
     * layout id, so trace a field to its view through the constructor assignments.
     */
    @NonNull
    public final Group payLaterDetails;

    /**
     * Text view from id bnplTotalValue.
     */
    @NonNull
    public final MaterialTextView amountPayableWithFee;

    /**
     * The button from id btnPaymentPlaceOrder, typed as MaterialButton.
     */
    @NonNull
    public final MaterialButton txtPayNow;

    /**
     * Not a child lookup: bind passes the root cast to CardView, so this equals rootView.
     */
    @NonNull
    public final CardView layoutAmount;

    /**
     * Group from id convenienceFeeGroup; tvConvFeeAmount below holds convenienceFeeValue.
     */
    @NonNull
    public final Group clConvFee;

    @NonNull
    public final MaterialTextView tvConvFeeAmount;

    /**
     * An image view from id imgInfoIcon.
     */
    @NonNull
    public final AppCompatImageView tvOnboardingFeeLable;

    /**
     * Text view from id invoiceValue.
     */
    @NonNull
    public final MaterialTextView payLaterAmount;

    /**
     * Group from id offerGroup; amountPayableUsed below holds orderValue.
     */
    @NonNull
    public final Group payFullGroup;

    @NonNull
    public final MaterialTextView amountPayableUsed;

    /**
     * clPayAfterDelivery and payAfterDelivery hold payAfterSubmitGroup and payAfterSubmitValue.
     */
    @NonNull
    public final Group clPayAfterDelivery;

    @NonNull
    public final MaterialTextView payAfterDelivery;

    /**
     * Group from id payNowGroup; amountPayLaterUsed below holds payNowValue.
     */
    @NonNull
    public final Group viewOnlineUsed;

    @NonNull
    public final MaterialTextView amountPayLaterUsed;

    /**
     * The fields from total through amountPayable hold textAfterInvoice, textConvenienceFee,
     * textPayAfterSubmit, textPayNow and textPayNowHint, in that order.
     */
    @NonNull
    public final MaterialTextView total;

    @NonNull
    public final MaterialTextView conveninceFeeLable;

    @NonNull
    public final MaterialTextView txtPayLaterLabel;

    @NonNull
    public final MaterialTextView txtPayNowLabel;

    @NonNull
    public final MaterialTextView amountPayable;

    /**
     * Each parameter is named after a layout id and stored in a differently named field. Many
     * parameters share a type, so swapped arguments compile and bind the wrong view to a field;
     * keep the order bind uses.
     */
    public PaymentSummaryBinding(@NonNull CardView rootView, @NonNull Group bnplTotalGroup,
            @NonNull MaterialTextView bnplTotalValue, @NonNull MaterialButton btnPaymentPlaceOrder,
            @NonNull CardView cardPaymentSummary, @NonNull Group convenienceFeeGroup,
            @NonNull MaterialTextView convenienceFeeValue, @NonNull AppCompatImageView imgInfoIcon,
            @NonNull MaterialTextView invoiceValue, @NonNull Group offerGroup,
            @NonNull MaterialTextView orderValue, @NonNull Group payAfterSubmitGroup,
            @NonNull MaterialTextView payAfterSubmitValue, @NonNull Group payNowGroup,
            @NonNull MaterialTextView payNowValue, @NonNull MaterialTextView textAfterInvoice,
            @NonNull MaterialTextView textConvenienceFee, @NonNull MaterialTextView textPayAfterSubmit,
            @NonNull MaterialTextView textPayNow, @NonNull MaterialTextView textPayNowHint) {
        this.rootView = rootView;
        this.payLaterDetails = bnplTotalGroup;
        this.amountPayableWithFee = bnplTotalValue;
        this.txtPayNow = btnPaymentPlaceOrder;
        this.layoutAmount = cardPaymentSummary;
        this.clConvFee = convenienceFeeGroup;
        this.tvConvFeeAmount = convenienceFeeValue;
        this.tvOnboardingFeeLable = imgInfoIcon;
        this.payLaterAmount = invoiceValue;
        this.payFullGroup = offerGroup;
        this.amountPayableUsed = orderValue;
        this.clPayAfterDelivery = payAfterSubmitGroup;
        this.payAfterDelivery = payAfterSubmitValue;
        this.viewOnlineUsed = payNowGroup;
        this.amountPayLaterUsed = payNowValue;
        this.total = textAfterInvoice;
        this.conveninceFeeLable = textConvenienceFee;
        this.txtPayLaterLabel = textPayAfterSubmit;
        this.txtPayNowLabel = textPayNow;
        this.amountPayable = textPayNowHint;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSummaryBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Lookups stop at the first absent child in this order. For example, if both offerGroup
        // and textTotal are missing, the error names offerGroup, because it is checked first.
        missingId: {
            // This view is required to exist but is not stored. The same holds for textBNPLOffer,
            // textBNPLTotal, textConvenienceFeeSubText, textTotal, textYourPayment and
            // viewDivider, so removing any of these ids from the layout makes bind throw.
            id = R.id.bnplOfferValue;
            MaterialTextView bnplOfferValue = ViewBindings.findChildViewById(rootView, id);
            if (bnplOfferValue == null) {
                break missingId;
            }

            id = R.id.bnplTotalGroup;
            Group bnplTotalGroup = ViewBindings.findChildViewById(rootView, id);
            if (bnplTotalGroup == null) {
                break missingId;
            }

            id = R.id.bnplTotalValue;
            MaterialTextView bnplTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (bnplTotalValue == null) {
                break missingId;
            }

            id = R.id.btnPaymentPlaceOrder;
            MaterialButton btnPaymentPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentPlaceOrder == null) {
                break missingId;
            }

            // This cast runs after the first four lookups. A root that is not a CardView therefore
            // fails with ClassCastException only when those four children exist; otherwise the
            // missing-view error comes first.
            CardView cardPaymentSummary = (CardView) rootView;

            id = R.id.convenienceFeeGroup;
            Group convenienceFeeGroup = ViewBindings.findChildViewById(rootView, id);
            if (convenienceFeeGroup == null) {
                break missingId;
            }

            id = R.id.convenienceFeeValue;
            MaterialTextView convenienceFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (convenienceFeeValue == null) {
                break missingId;
            }

            id = R.id.imgInfoIcon;
            AppCompatImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgInfoIcon == null) {
                break missingId;
            }

            id = R.id.invoiceValue;
            MaterialTextView invoiceValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceValue == null) {
                break missingId;
            }

            id = R.id.offerGroup;
            Group offerGroup = ViewBindings.findChildViewById(rootView, id);
            if (offerGroup == null) {
                break missingId;
            }

            id = R.id.orderValue;
            MaterialTextView orderValue = ViewBindings.findChildViewById(rootView, id);
            if (orderValue == null) {
                break missingId;
            }

            id = R.id.payAfterSubmitGroup;
            Group payAfterSubmitGroup = ViewBindings.findChildViewById(rootView, id);
            if (payAfterSubmitGroup == null) {
                break missingId;
            }

            id = R.id.payAfterSubmitValue;
            MaterialTextView payAfterSubmitValue = ViewBindings.findChildViewById(rootView, id);
            if (payAfterSubmitValue == null) {
                break missingId;
            }

            id = R.id.payNowGroup;
            Group payNowGroup = ViewBindings.findChildViewById(rootView, id);
            if (payNowGroup == null) {
                break missingId;
            }

            id = R.id.payNowValue;
            MaterialTextView payNowValue = ViewBindings.findChildViewById(rootView, id);
            if (payNowValue == null) {
                break missingId;
            }

            id = R.id.textAfterInvoice;
            MaterialTextView textAfterInvoice = ViewBindings.findChildViewById(rootView, id);
            if (textAfterInvoice == null) {
                break missingId;
            }

            id = R.id.textBNPLOffer;
            MaterialTextView textBNPLOffer = ViewBindings.findChildViewById(rootView, id);
            if (textBNPLOffer == null) {
                break missingId;
            }

            id = R.id.textBNPLTotal;
            MaterialTextView textBNPLTotal = ViewBindings.findChildViewById(rootView, id);
            if (textBNPLTotal == null) {
                break missingId;
            }

            id = R.id.textConvenienceFee;
            MaterialTextView textConvenienceFee = ViewBindings.findChildViewById(rootView, id);
            if (textConvenienceFee == null) {
                break missingId;
            }

            id = R.id.textConvenienceFeeSubText;
            MaterialTextView textConvenienceFeeSubText = ViewBindings.findChildViewById(rootView, id);
            if (textConvenienceFeeSubText == null) {
                break missingId;
            }

            id = R.id.textPayAfterSubmit;
            MaterialTextView textPayAfterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textPayAfterSubmit == null) {
                break missingId;
            }

            id = R.id.textPayNow;
            MaterialTextView textPayNow = ViewBindings.findChildViewById(rootView, id);
            if (textPayNow == null) {
                break missingId;
            }

            id = R.id.textPayNowHint;
            MaterialTextView textPayNowHint = ViewBindings.findChildViewById(rootView, id);
            if (textPayNowHint == null) {
                break missingId;
            }

            id = R.id.textTotal;
            MaterialTextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.textYourPayment;
            MaterialTextView textYourPayment = ViewBindings.findChildViewById(rootView, id);
            if (textYourPayment == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // Fetched as a plain View, so a view of any type with this id passes the check.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Only the argument order ties each found view to its field. cardPaymentSummary and
            // the cast root are the same object.
            return new PaymentSummaryBinding((CardView) rootView, bnplTotalGroup, bnplTotalValue,
                    btnPaymentPlaceOrder, cardPaymentSummary, convenienceFeeGroup,
                    convenienceFeeValue, imgInfoIcon, invoiceValue, offerGroup, orderValue,
                    payAfterSubmitGroup, payAfterSubmitValue, payNowGroup, payNowValue,
                    textAfterInvoice, textConvenienceFee, textPayAfterSubmit, textPayNow,
                    textPayNowHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

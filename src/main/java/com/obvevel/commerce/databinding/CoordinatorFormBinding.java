/*
 * Holds typed references for a screen built on a CoordinatorLayout: buttons, text views, icons, a
 * note card with a TextInputEditText, a RecyclerView of product items, and child bindings for
 * nested card layouts such as price details, payment terms and the two details cards. Everything
 * arrives through the single constructor, which stores each argument in its field unchanged, and
 * getRoot returns the CoordinatorLayout. No lookup or inflation happens in this class, so
 * correctness depends entirely on the caller passing matching views in the right positions.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorFormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnAcceptOrder;

    /**
     * This field, like several below, is typed as a separate binding class rather than a view, so
     * the nested layout's individual views are reached through it.
     */
    @NonNull
    public final CardContainerBinding includePayLaterPromo;

    @NonNull
    public final AppCompatImageView noteDelete;

    @NonNull
    public final MaterialTextView sellerNameHeader;

    @NonNull
    public final CreditCardBinding paymentTerms;

    @NonNull
    public final UnderlineTextCardBinding eInvoiceDetails;

    @NonNull
    public final CardButtonBinding pickupAddressLayout;

    @NonNull
    public final ErrorTagBinding updatePaymentLayout;

    @NonNull
    public final DispatchDateCardBinding addressLayout;

    @NonNull
    public final SellerDetailsCardBinding buyerDetails;

    @NonNull
    public final AdvancePaymentBinding layoutAdvancePayment;

    @NonNull
    public final PriceDetailsBinding clPriceDetails;

    /**
     * Only the RecyclerView itself is held here. Nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView productItems;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final LinearLayout poBottomLayout;

    @NonNull
    public final MaterialTextView purchaseOrderId;

    @NonNull
    public final MaterialTextView modifyText;

    @NonNull
    public final CardView enterNote;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextInputEditText noteText;

    /**
     * sellerDetails has the same type as buyerDetails, so only argument position tells the two apart.
     */
    @NonNull
    public final SellerDetailsCardBinding sellerDetails;

    @NonNull
    public final MaterialTextView addNoteText;

    @NonNull
    public final MaterialTextView cancelPo;

    /**
     * Parameters follow the alphabetical order of the field names, not the order in which the
     * fields are declared. Five MaterialTextViews and three AppCompatImageViews share types, so
     * passing addNoteText and cancelPo, or backButton and imgClose, in each other's place still
     * compiles and silently binds the wrong view.
     */
    public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialTextView addNoteText,
            @NonNull DispatchDateCardBinding addressLayout, @NonNull AppCompatImageView backButton,
            @NonNull MaterialButton btnAcceptOrder, @NonNull SellerDetailsCardBinding buyerDetails,
            @NonNull MaterialTextView cancelPo, @NonNull PriceDetailsBinding clPriceDetails,
            @NonNull UnderlineTextCardBinding eInvoiceDetails, @NonNull CardView enterNote,
            @NonNull AppCompatImageView imgClose, @NonNull CardContainerBinding includePayLaterPromo,
            @NonNull AdvancePaymentBinding layoutAdvancePayment, @NonNull MaterialTextView modifyText,
            @NonNull AppCompatImageView noteDelete, @NonNull TextInputEditText noteText,
            @NonNull CreditCardBinding paymentTerms, @NonNull CardButtonBinding pickupAddressLayout,
            @NonNull LinearLayout poBottomLayout, @NonNull RecyclerView productItems,
            @NonNull MaterialTextView purchaseOrderId, @NonNull SellerDetailsCardBinding sellerDetails,
            @NonNull MaterialTextView sellerNameHeader, @NonNull ErrorTagBinding updatePaymentLayout) {
        // The assignments carry no checks. The androidx @NonNull annotations only guide lint and
        // IDE warnings and do not reject null at run time.
        this.rootView = rootView;
        this.addNoteText = addNoteText;
        this.addressLayout = addressLayout;
        this.backButton = backButton;
        this.btnAcceptOrder = btnAcceptOrder;
        this.buyerDetails = buyerDetails;
        this.cancelPo = cancelPo;
        this.clPriceDetails = clPriceDetails;
        this.eInvoiceDetails = eInvoiceDetails;
        this.enterNote = enterNote;
        this.imgClose = imgClose;
        this.includePayLaterPromo = includePayLaterPromo;
        this.layoutAdvancePayment = layoutAdvancePayment;
        this.modifyText = modifyText;
        this.noteDelete = noteDelete;
        this.noteText = noteText;
        this.paymentTerms = paymentTerms;
        this.pickupAddressLayout = pickupAddressLayout;
        this.poBottomLayout = poBottomLayout;
        this.productItems = productItems;
        this.purchaseOrderId = purchaseOrderId;
        this.sellerDetails = sellerDetails;
        this.sellerNameHeader = sellerNameHeader;
        this.updatePaymentLayout = updatePaymentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

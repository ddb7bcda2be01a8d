/*
 * Fills a bottom-sheet dialog with one seller settlement and lets the user ask for a download of
 * it as CSV or PDF. The host passes the settlement with setParams and a callback with
 * setButtonClickListener before the view exists; onCreateView then builds the binding, and
 * onViewCreated runs initViews, which copies each non-null settlement value into its row and wires
 * five views to one shared click listener. onSectionClick tells those views apart by identity: it
 * closes the sheet, expands or collapses two sections, shows a chargeback hint, or opens a second
 * sheet where a format is chosen. Confirming there passes the format and settlement id to the
 * callback and closes both sheets.
 */
package com.obvevel.commerce.ui.sellerSettlements.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.c;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CreditNoteDialogBinding;
import com.obvevel.commerce.databinding.SettlementDetailsBottomsheetFragmentBinding;
import com.obvevel.commerce.databinding.ProductInfoBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.sellerSettlements.adapters.ChargeValueAdapter;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerCharge;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerSettlement;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bottom sheet that renders detailed seller settlement information using ViewBinding.
 */
public final class SettlementDetailsBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Built in initViews only when the settlement has a non-empty charge list, and kept here after
     * it is set on the list.
     */
    @Nullable
    private ChargeValueAdapter adapter;
    /**
     * Optional host callback; when it is null, confirming a download still closes both sheets but
     * reports nothing.
     */
    @Nullable
    private ButtonClickListener buttonClickListener;

    /**
     * Settlement given through setParams; initViews reads it once, so it must be set before the
     * view is created for anything beyond the click wiring to appear.
     */
    @Nullable
    private SellerSettlement details;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    @Nullable
    private SettlementDetailsBottomsheetFragmentBinding settlementDetailsBottomSheetFragmentBinding;

    /**
     * One listener instance, created with the fragment, shared by the close icon, both expand
     * buttons, the chargeback info image and the download button.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new ClickDispatcher(this, 29);

    /**
     * Fills every row from details in a fixed order and then attaches the click listener; it
     * depends on onCreateView having already set the binding.
     */
    private final void initViews() {
        // This getter does not check for null, so every use below relies on the view being alive.
        SettlementDetailsBottomsheetFragmentBinding binding = getBottomSheetFragmentBinding();
        SellerSettlement details = this.details;
        // When no settlement was given, all rows keep their layout defaults and only the click
        // wiring below runs.
        if (details != null) {
            binding.titleText.setText(details.getSettlementId());
            // The settlement date is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS" and shown
            // with "hh:mm a, dd MMM yy", a 12-hour time followed by day, short month and two-digit
            // year.
            binding.subtitleText.setText(DateUtils2.formatDateTime(details.getSettlementDate(), "hh:mm a, dd MMM yy", "yyyy-MM-dd'T'HH:mm:ss.SSS", null, false, 24));
            // The same Number variable is reused for each amount below; every amount is read as a
            // double and formatted with price_with_value.
            Number settlementAmount = details.getNetSettlementAmount();
            if (settlementAmount != null) {
                double net = settlementAmount.doubleValue();
                // Zero or negative net amounts turn black; positive ones keep the colour from the
                // layout, so net 0.0 is black while 12.5 is not.
                if (net <= 0.0d) {
                    binding.text6.setTextColor(binding.text6.getContext().getColor(R.color.black));
                }
                binding.text6.setText(binding.text6.getContext().getString(R.string.price_with_value, net));
            }
            // The UTR row is only filled when a UTR exists; otherwise its layout text stays,
            // unless the bank block below hides it.
            String utr = details.getUtr();
            if (utr != null) {
                MaterialTextView utrText = binding.text7;
                c.h(utrText.getContext().getString(R.string.utr), ": ", utr, utrText);
            }
            String bankAccount = details.getSellerBankAccount();
            // Serves only as a marker that the bank row was filled; it stays null when there is no
            // bank account.
            Unit bankShown = null;
            if (bankAccount != null) {
                MaterialTextView bankAccountText = binding.text1;
                // A missing bank name is replaced by an empty string so the masked account number
                // can still be shown.
                String bankName = details.getSellerBankName();
                if (bankName == null) {
                    bankName = "";
                }

                CommerceUtils commerceUtils = CommerceUtils.instance;
                // Receives the bank name and the result of maskBankAccount for the account number,
                // not the raw account number.
                androidx.appcompat.graphics.drawable.a.i(bankName, CommerceUtils.maskBankAccount(bankAccount), bankAccountText);
                bankShown = Unit.INSTANCE;
            }

            // Without a bank account the whole bank section is hidden
            if (bankShown == null) {
                // The UTR row is hidden as well, even when a UTR was set above, since it belongs
                // to the bank block.
                ViewUtils2.hide(binding.text7);
                ViewUtils2.hide(binding.text1);
                ViewUtils2.hide(binding.divider);
            }

            Integer countOrNull = details.getTotalOrders();
            // A missing order count counts as zero, so the sum below never has to handle null.
            int orderCount = countOrNull != null ? countOrNull.intValue() : 0;
            countOrNull = details.getTotalChargeBackOrders();

            // Chargeback orders are added to the regular ones; for example 3 orders plus 2
            // chargebacks give 5, and Android picks the order_plurals form for 5.
            int orders = orderCount + (countOrNull != null ? countOrNull.intValue() : 0);
            // With both counts missing or zero, the order row keeps its layout text instead of
            // showing a zero count.
            if (orders > 0) {
                binding.text4.setText(binding.text4.getContext().getResources().getQuantityString(
                        R.plurals.order_plurals,
                        orders,
                        orders
                ));
            }

            // The eligible settlement total goes into text3 only when present; no row visibility
            // changes here.
            settlementAmount = details.getTotalEligibleSettlementAmount();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.text3.setText(binding.text3.getContext().getString(R.string.price_with_value, amount));
            }

            settlementAmount = details.getTotalInvoiceAmount();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                // Each breakdown row starts with the visibility set in the layout and is switched
                // to VISIBLE only when its total is present, so a missing total leaves the row as
                // laid out.
                binding.sectionFour.root.setVisibility(View.VISIBLE);
                // The invoice total keeps the default text colour, unlike the deduction rows
                // below, which are coloured red100.
                c.h(binding.sectionFour.root.getContext().getString(R.string.total), " ", this.getString(R.string.invoice_value), binding.sectionFour.textTitle);
                binding.sectionFour.textDescription.setText(binding.sectionFour.root.getContext().getString(R.string.price_with_value, amount));
            }

            settlementAmount = details.getTotalTds();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                // TDS, TCS, commission, seller discount and convenience fee rows all follow the
                // same pattern: visible, red100 amount, a title built from the total label, and a
                // "-" passed along with the formatted amount.
                binding.sectionSix.root.setVisibility(View.VISIBLE);
                binding.sectionSix.textDescription.setTextColor(binding.sectionSix.root.getContext().getColor(R.color.red100));
                c.h(binding.sectionSix.root.getContext().getString(R.string.total), " ", this.getString(R.string.tds_text), binding.sectionSix.textTitle);
                androidx.appcompat.graphics.drawable.a.i("-", binding.sectionSix.root.getContext().getString(R.string.price_with_value, amount), binding.sectionSix.textDescription);
            }

            settlementAmount = details.getTotalTcs();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.sectionFive.root.setVisibility(View.VISIBLE);
                binding.sectionFive.textDescription.setTextColor(binding.sectionFive.root.getContext().getColor(R.color.red100));
                c.h(binding.sectionFive.root.getContext().getString(R.string.total), " ", this.getString(R.string.tcs_text), binding.sectionFive.textTitle);
                androidx.appcompat.graphics.drawable.a.i("-", binding.sectionFive.root.getContext().getString(R.string.price_with_value, amount), binding.sectionFive.textDescription);
            }

            settlementAmount = details.getTotalCommission();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.sectionOne.root.setVisibility(View.VISIBLE);
                binding.sectionOne.textDescription.setTextColor(binding.sectionOne.root.getContext().getColor(R.color.red100));
                c.h(binding.sectionOne.root.getContext().getString(R.string.total), " ", this.getString(R.string.solv_commission), binding.sectionOne.textTitle);
                androidx.appcompat.graphics.drawable.a.i("-", binding.sectionOne.root.getContext().getString(R.string.price_with_value, amount), binding.sectionOne.textDescription);
            }

            settlementAmount = details.getTotalSellerDiscount();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.sectionThree.root.setVisibility(View.VISIBLE);
                binding.sectionThree.textDescription.setTextColor(binding.sectionThree.root.getContext().getColor(R.color.red100));
                c.h(binding.sectionThree.root.getContext().getString(R.string.total), " ", this.getString(R.string.seller_discount), binding.sectionThree.textTitle);
                androidx.appcompat.graphics.drawable.a.i("-", binding.sectionThree.root.getContext().getString(R.string.price_with_value, amount), binding.sectionThree.textDescription);
            }

            settlementAmount = details.getTotalSellerConvenienceFee();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.sectionTwo.root.setVisibility(View.VISIBLE);
                binding.sectionTwo.textDescription.setTextColor(binding.sectionTwo.root.getContext().getColor(R.color.red100));
                c.h(binding.sectionTwo.root.getContext().getString(R.string.total), " ", this.getString(R.string.conv_fee), binding.sectionTwo.textTitle);
                androidx.appcompat.graphics.drawable.a.i("-", binding.sectionTwo.root.getContext().getString(R.string.price_with_value, amount), binding.sectionTwo.textDescription);
            }

            settlementAmount = details.getTotalChargeBackAmount();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                // The chargeback row also shows its info image; tapping that image is handled in
                // onSectionClick with a Snackbar hint.
                binding.headerSection.root.setVisibility(View.VISIBLE);
                binding.headerSection.infoImage.setVisibility(View.VISIBLE);
                binding.headerSection.textDescription.setTextColor(binding.headerSection.root.getContext().getColor(R.color.red100));
                binding.headerSection.textTitle.setText(binding.headerSection.root.getContext().getString(R.string.charge_back));
                androidx.appcompat.graphics.drawable.a.i("-", binding.headerSection.root.getContext().getString(R.string.price_with_value, amount), binding.headerSection.textDescription);
            }

            // The charge count comes from countSellerCharges, but the charge list below, if
            // present and non-empty, rewrites the same label with the list size; for example a
            // count of 4 with a 3-item list ends up showing the plural for 3.
            Number chargeCountValue = details.getCountSellerCharges();
            if (chargeCountValue != null) {
                int chargeCount = chargeCountValue.intValue();
                if (chargeCount > 0) {
                    binding.groupTwo.setVisibility(View.VISIBLE);
                    // The charge list starts hidden, so the secondary button's first tap expands
                    // it.
                    ViewUtils2.hide(binding.recyclerList);
                    binding.text5.setText(binding.text5.getContext().getResources().getQuantityString(
                            R.plurals.charge_plurals,
                            chargeCount,
                            chargeCount
                    ));
                }
            }

            settlementAmount = details.getTotalOtherChargesAmount();
            if (settlementAmount != null) {
                double amount = settlementAmount.doubleValue();
                binding.text2.setText(binding.text2.getContext().getString(R.string.price_with_value, amount));
            }

            ArrayList<SellerCharge> charges = details.getSellerCharges();
            // A null or empty list leaves the adapter unset, so the recycler shows nothing even
            // after it is expanded.
            if (charges != null && !charges.isEmpty()) {
                binding.groupTwo.setVisibility(View.VISIBLE);
                ViewUtils2.hide(binding.recyclerList);
                MaterialTextView otherText = binding.text5;
                int chargeCount = charges.size();
                String chargesLabel = binding.text5.getContext().getResources().getQuantityString(
                        R.plurals.charge_plurals,
                        chargeCount,
                        chargeCount
                );
                otherText.setText(chargesLabel);
                // A new adapter wraps the list taken from the settlement and replaces any earlier
                // one.
                this.adapter = new ChargeValueAdapter(charges);
                binding.recyclerList.setAdapter(this.adapter);
            }
        }

        // These listeners are attached even when details is null, so the sheet can always be
        // closed or expanded.
        binding.icon.setOnClickListener(this.onClickListener);
        binding.primaryButton.setOnClickListener(this.onClickListener);
        binding.secondaryButton.setOnClickListener(this.onClickListener);
        binding.headerSection.infoImage.setOnClickListener(this.onClickListener);
        binding.actionButton.setOnClickListener(this.onClickListener);
    }

    /**
     * Compares the clicked view with each bound view in turn and acts on the first match; a view
     * that matches none does nothing.
     */
    private static final void onSectionClick(SettlementDetailsBottomSheetFragment fragment, View view) {
        SettlementDetailsBottomsheetFragmentBinding binding = fragment.getBottomSheetFragmentBinding();
        if (f.g(view, binding.icon)) {
            fragment.dismiss();
        } else if (f.g(view, binding.primaryButton)) {
            // Only VISIBLE counts as expanded: VISIBLE becomes GONE, while GONE or INVISIBLE
            // become VISIBLE.
            binding.groupOne.setVisibility(binding.groupOne.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Reads the visibility back after the toggle so the arrow rotation follows the new
            // state.
            boolean expanded = binding.groupOne.getVisibility() == View.VISIBLE;
            if (expanded) {
                // Rotates the start icon to 180 degrees when the group opens and to 360 when it
                // closes.
                CommerceUtils.instance.rotateView(binding.iconStart, 180.0F);
            } else {
                CommerceUtils.instance.rotateView(binding.iconStart, 360.0F);
            }
        } else if (f.g(view, binding.secondaryButton)) {
            // Same toggle as the primary button, applied to the charge list and its end icon.
            binding.recyclerList.setVisibility(binding.recyclerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            boolean expanded = binding.recyclerList.getVisibility() == View.VISIBLE;
            if (expanded) {
                CommerceUtils.instance.rotateView(binding.iconEnd, 180.0F);
            } else {
                CommerceUtils.instance.rotateView(binding.iconEnd, 360.0F);
            }
        } else if (f.g(view, binding.headerSection.infoImage)) {
            // Each link from dialog to window to decor view is null-checked; if any is missing, no
            // Snackbar is shown.
            Dialog dialog = fragment.getDialog();

            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Duration 0 is Snackbar.LENGTH_LONG; the hint is anchored to the info
                        // image so it shows above it.
                        Snackbar.make(decorView, binding.headerSection.root.getContext().getString(R.string.charge_back_info), 0)
                                .setAnchorView(fragment.getBottomSheetFragmentBinding().headerSection.infoImage).show();
                    }
                }
            }
        } else if (f.g(view, binding.actionButton)) {
            // Opens a separate download sheet; this sheet stays open until a download is confirmed
            // there.
            fragment.openDownloadDialog();
        }

    }

    /**
     * Builds a new download sheet with its own binding on every call, so choices made in an
     * earlier sheet are not carried over.
     */
    private final void openDownloadDialog() {
        CreditNoteDialogBinding binding = CreditNoteDialogBinding.inflate(LayoutInflater.from(this.requireContext()));

        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext());
        // The sheet gets the inflated root as its content before the texts and listeners are set,
        // and show is called only once everything is wired.
        dialog.setContentView(binding.rootLayout);
        // The first radio is labelled as CSV and the second as PDF; onDownloadConfirmed maps them
        // back to the strings "csv" and "pdf" in the same way.
        binding.goodsInvoiceRadio.setText(this.getString(R.string.file_format, this.getString(R.string.csv)));
        binding.deliveryFeeRadio.setText(this.getString(R.string.file_format, this.getString(R.string.pdf)));
        binding.downloadButton.setText(this.getString(R.string.download));
        binding.closeButton.setOnClickListener(new IndexedClickDispatcher(dialog, 6));
        binding.goodsInvoiceRadio.setOnClickListener(new OrderClickListener(binding, 21));
        binding.deliveryFeeRadio.setOnClickListener(new ViewClickDispatcher(binding, 2));
        // The lambda captures this sheet's binding and dialog, so confirmation reads the radios of
        // the sheet that was tapped.
        binding.downloadButton.setOnClickListener(v -> onDownloadConfirmed(binding, this, dialog, v));
        dialog.show();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching to the parent; attaching is left to the fragment framework.
        View view = inflater.inflate(R.layout.settlement_details_bottomsheet_fragment, viewGroup, false);
        // viewId always holds the id of the lookup in progress, so if a lookup fails, the message
        // below names that view.
        int viewId = R.id.backgroundView;
        // Each required view is looked up in a fixed order; the first missing one stops the chain
        // and falls through to the exception.
        View foundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (foundView != null) {
            viewId = R.id.bankBackground;
            View bankBackground = ViewBindings.findChildViewById(view, R.id.bankBackground);
            if (bankBackground != null) {
                viewId = R.id.chargeBackValueView;
                foundView = ViewBindings.findChildViewById(view, R.id.chargeBackValueView);
                if (foundView != null) {
                    // Rows that reuse the product info layout are wrapped in their own
                    // ProductInfoBinding.
                    ProductInfoBinding chargeBackValueView = ProductInfoBinding.bind(foundView);
                    viewId = R.id.closeImage;
                    foundView = ViewBindings.findChildViewById(view, R.id.closeImage);
                    if (foundView != null) {
                        // These casts assume the layout declares each id with the matching widget
                        // type; a different type throws ClassCastException here.
                        AppCompatImageView closeImage = (AppCompatImageView) foundView;
                        viewId = R.id.commissionValueView;
                        foundView = ViewBindings.findChildViewById(view, R.id.commissionValueView);
                        if (foundView != null) {
                            ProductInfoBinding commissionValueView = ProductInfoBinding.bind(foundView);
                            viewId = R.id.convFeeValueView;
                            foundView = ViewBindings.findChildViewById(view, R.id.convFeeValueView);
                            if (foundView != null) {
                                ProductInfoBinding convFeeValueView = ProductInfoBinding.bind(foundView);
                                viewId = R.id.detailCard;
                                foundView = ViewBindings.findChildViewById(view, R.id.detailCard);
                                if (foundView != null) {
                                    viewId = R.id.discountValueView;
                                    foundView = ViewBindings.findChildViewById(view, R.id.discountValueView);
                                    if (foundView != null) {
                                        ProductInfoBinding discountValueView = ProductInfoBinding.bind(foundView);
                                        viewId = R.id.divider;
                                        foundView = ViewBindings.findChildViewById(view, R.id.divider);
                                        if (foundView != null) {
                                            viewId = R.id.dividerLine;
                                            foundView = ViewBindings.findChildViewById(view, R.id.dividerLine);
                                            if (foundView != null) {
                                                viewId = R.id.downIconImage;
                                                foundView = ViewBindings.findChildViewById(view, R.id.downIconImage);
                                                if (foundView != null) {
                                                    AppCompatImageView downIconImage = (AppCompatImageView) foundView;
                                                    viewId = R.id.downIconOther;
                                                    foundView = ViewBindings.findChildViewById(view, R.id.downIconOther);
                                                    if (foundView != null) {
                                                        AppCompatImageView downIconOther = (AppCompatImageView) foundView;
                                                        viewId = R.id.downloadButton;
                                                        foundView = ViewBindings.findChildViewById(view, R.id.downloadButton);
                                                        if (foundView != null) {
                                                            MaterialButton downloadButton = (MaterialButton) foundView;
                                                            viewId = R.id.downloadHintText;
                                                            foundView = ViewBindings.findChildViewById(view, R.id.downloadHintText);
                                                            if (foundView != null) {
                                                                viewId = R.id.guideLine;
                                                                foundView = ViewBindings.findChildViewById(view, R.id.guideLine);
                                                                if (foundView != null) {
                                                                    viewId = R.id.headerCard;
                                                                    foundView = ViewBindings.findChildViewById(view, R.id.headerCard);
                                                                    if (foundView != null) {
                                                                        viewId = R.id.invoiceValueView;
                                                                        foundView = ViewBindings.findChildViewById(view, R.id.invoiceValueView);
                                                                        if (foundView != null) {
                                                                            ProductInfoBinding invoiceValueView = ProductInfoBinding.bind(foundView);
                                                                            viewId = R.id.orderValueGroup;
                                                                            foundView = ViewBindings.findChildViewById(view, R.id.orderValueGroup);
                                                                            if (foundView != null) {
                                                                                Group orderValueGroup = (Group) foundView;
                                                                                viewId = R.id.otherChargeGroup;
                                                                                foundView = ViewBindings.findChildViewById(view, R.id.otherChargeGroup);
                                                                                if (foundView != null) {
                                                                                    Group otherChargeGroup = (Group) foundView;
                                                                                    viewId = R.id.otherChargesList;
                                                                                    foundView = ViewBindings.findChildViewById(view, R.id.otherChargesList);
                                                                                    if (foundView != null) {
                                                                                        RecyclerView otherChargesList = (RecyclerView) foundView;
                                                                                        viewId = R.id.settledText;
                                                                                        foundView = ViewBindings.findChildViewById(view, R.id.settledText);
                                                                                        if (foundView != null) {
                                                                                            viewId = R.id.settlementDateText;
                                                                                            foundView = ViewBindings.findChildViewById(view, R.id.settlementDateText);
                                                                                            if (foundView != null) {
                                                                                                MaterialTextView settlementDateText = (MaterialTextView) foundView;
                                                                                                viewId = R.id.settlementIdText;
                                                                                                foundView = ViewBindings.findChildViewById(view, R.id.settlementIdText);
                                                                                                if (foundView != null) {
                                                                                                    MaterialTextView settlementIdText = (MaterialTextView) foundView;
                                                                                                    viewId = R.id.settlementText;
                                                                                                    foundView = ViewBindings.findChildViewById(view, R.id.settlementText);
                                                                                                    if (foundView != null) {
                                                                                                        viewId = R.id.tcsValueView;
                                                                                                        foundView = ViewBindings.findChildViewById(view, R.id.tcsValueView);
                                                                                                        if (foundView != null) {
                                                                                                            ProductInfoBinding tcsValueView = ProductInfoBinding.bind(foundView);
                                                                                                            viewId = R.id.tdsValueView;
                                                                                                            foundView = ViewBindings.findChildViewById(view, R.id.tdsValueView);
                                                                                                            if (foundView != null) {
                                                                                                                ProductInfoBinding tdsValueView = ProductInfoBinding.bind(foundView);
                                                                                                                viewId = R.id.textBankAccount;
                                                                                                                foundView = ViewBindings.findChildViewById(view, R.id.textBankAccount);
                                                                                                                if (foundView != null) {
                                                                                                                    MaterialTextView textBankAccount = (MaterialTextView) foundView;
                                                                                                                    viewId = R.id.totalAmountOther;
                                                                                                                    foundView = ViewBindings.findChildViewById(view, R.id.totalAmountOther);
                                                                                                                    if (foundView != null) {
                                                                                                                        MaterialTextView totalAmountOther = (MaterialTextView) foundView;
                                                                                                                        viewId = R.id.totalAmountValue;
                                                                                                                        foundView = ViewBindings.findChildViewById(view, R.id.totalAmountValue);
                                                                                                                        if (foundView != null) {
                                                                                                                            MaterialTextView totalAmountValue = (MaterialTextView) foundView;
                                                                                                                            viewId = R.id.totalOrderText;
                                                                                                                            foundView = ViewBindings.findChildViewById(view, R.id.totalOrderText);
                                                                                                                            if (foundView != null) {
                                                                                                                                MaterialTextView totalOrderText = (MaterialTextView) foundView;
                                                                                                                                viewId = R.id.totalOtherText;
                                                                                                                                foundView = ViewBindings.findChildViewById(view, R.id.totalOtherText);
                                                                                                                                if (foundView != null) {
                                                                                                                                    MaterialTextView totalOtherText = (MaterialTextView) foundView;
                                                                                                                                    viewId = R.id.totalSettledAmountValue;
                                                                                                                                    foundView = ViewBindings.findChildViewById(view, R.id.totalSettledAmountValue);
                                                                                                                                    if (foundView != null) {
                                                                                                                                        MaterialTextView totalSettledAmountValue = (MaterialTextView) foundView;
                                                                                                                                        viewId = R.id.utrText;
                                                                                                                                        foundView = ViewBindings.findChildViewById(view, R.id.utrText);
                                                                                                                                        if (foundView != null) {
                                                                                                                                            MaterialTextView utrText = (MaterialTextView) foundView;
                                                                                                                                            viewId = R.id.viewClick;
                                                                                                                                            foundView = ViewBindings.findChildViewById(view, R.id.viewClick);
                                                                                                                                            if (foundView != null) {
                                                                                                                                                MaterialButton viewClick = (MaterialButton) foundView;
                                                                                                                                                viewId = R.id.viewOtherClick;
                                                                                                                                                foundView = ViewBindings.findChildViewById(view, R.id.viewOtherClick);
                                                                                                                                                if (foundView != null) {
                                                                                                                                                    MaterialButton viewOtherClick = (MaterialButton) foundView;
                                                                                                                                                    // Only runs when every lookup succeeded; lookups
                                                                                                                                                    // whose result is not stored here still had to
                                                                                                                                                    // succeed, so a missing one of them throws too.
                                                                                                                                                    this.settlementDetailsBottomSheetFragmentBinding = new SettlementDetailsBottomsheetFragmentBinding((ConstraintLayout) view, bankBackground, chargeBackValueView, closeImage, commissionValueView, convFeeValueView, discountValueView, downIconImage, downIconOther, downloadButton, invoiceValueView, orderValueGroup, otherChargeGroup, otherChargesList, settlementDateText, settlementIdText, tcsValueView, tdsValueView, textBankAccount, totalAmountOther, totalAmountValue, totalOrderText, totalOtherText, totalSettledAmountValue, utrText, viewClick, viewOtherClick);
                                                                                                                                                    // Returns the root through the new binding, which is
                                                                                                                                                    // the same view inflated above.
                                                                                                                                                    return this.getBottomSheetFragmentBinding().rootLayout;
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

        // getResourceName gives the full package, type and entry name; for example, a missing
        // closeImage throws with its full resource name after "Missing required view with ID: ".
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared after the super call; any code that reads it afterwards gets null
        // and would fail on the unchecked getter.
        super.onDestroyView();
        this.settlementDetailsBottomSheetFragmentBinding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has stored the binding, which initViews needs.
        this.initViews();
    }

    // Static entry points called by the click listener classes
    public static void dispatchDownloadConfirmed(CreditNoteDialogBinding dialogBinding, SettlementDetailsBottomSheetFragment fragment, BottomSheetDialog dialog, View view) {
        // Public static wrapper that gives other classes access to the private confirmation
        // handler.
        onDownloadConfirmed(dialogBinding, fragment, dialog, view);
    }

    public static void dispatchSectionClick(SettlementDetailsBottomSheetFragment fragment, View view) {
        // Forwards to the same handler as onActionClicked.
        onSectionClick(fragment, view);
    }

    public static void dispatchSelectCsv(CreditNoteDialogBinding dialogBinding, View view) {
        // Wrapper around selectCsv, which is already public.
        selectCsv(dialogBinding, view);
    }

    public static void dispatchSelectPdf(CreditNoteDialogBinding dialogBinding, View view) {
        selectPdf(dialogBinding, view);
    }

    public static void onCreditNoteDialogClicked(CreditNoteDialogBinding dialogBinding, View view) {
        // Does the same as dispatchSelectPdf: it marks PDF as chosen.
        selectPdf(dialogBinding, view);
    }

    public static void onActionClicked(SettlementDetailsBottomSheetFragment fragment, View view) {
        // Does the same as dispatchSectionClick.
        onSectionClick(fragment, view);
    }

    public static void dispatchDismissDownloadDialog(BottomSheetDialog dialog, View view) {
        dismissDownloadDialog(dialog, view);
    }

    /**
     * Returns the field as is, with no null check.
     */
    private final SettlementDetailsBottomsheetFragmentBinding getBottomSheetFragmentBinding() {
        return this.settlementDetailsBottomSheetFragmentBinding;
    }

    /**
     * Turns the radio state into a format string, reports it with the settlement id, and then
     * closes both sheets.
     */
    private static final void onDownloadConfirmed(CreditNoteDialogBinding dialogBinding, SettlementDetailsBottomSheetFragment fragment, BottomSheetDialog dialog, View it) {
        // Only the CSV radio is checked; when neither radio is selected, the format falls back to
        // "pdf".
        String format = dialogBinding.goodsInvoiceRadio.isChecked() ? "csv" : "pdf";

        ButtonClickListener listener = fragment.buttonClickListener;
        if (listener != null) {
            SellerSettlement details = fragment.details;
            String settlementId;
            // A missing settlement or settlement id is reported as an empty string, so the
            // callback never receives null.
            if (details == null || (settlementId = details.getSettlementId()) == null) {
                settlementId = "";
            }

            listener.onDownloadRequested(format, settlementId);
        }

        // The download sheet is closed first and the settlement sheet second, whether or not a
        // listener was set.
        dialog.dismiss();
        fragment.dismiss();
    }

    /**
     * Sets both radios directly so exactly one is checked, whatever their container does.
     */
    private static final void selectPdf(CreditNoteDialogBinding dialogBinding, View view) {
        dialogBinding.deliveryFeeRadio.setChecked(true);
        dialogBinding.goodsInvoiceRadio.setChecked(false);
    }

    /**
     * Mirror of selectPdf: checks CSV and unchecks PDF.
     */
    public static final void selectCsv(CreditNoteDialogBinding dialogBinding, View view) {
        dialogBinding.goodsInvoiceRadio.setChecked(true);
        dialogBinding.deliveryFeeRadio.setChecked(false);
    }

    /**
     * Closes only the download sheet; the settlement sheet stays open.
     */
    public static final void dismissDownloadDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    @Nullable
    public final ButtonClickListener getButtonClickListener() {
        return this.buttonClickListener;
    }

    @Override
    public int getTheme() {
        // The same style is passed to the dialog built in onCreateDialog.
        return R.style.BottomSheetDialogTheme;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Returns a BottomSheetDialog built with this fragment's theme; the view from onCreateView
        // becomes its content.
        return new BottomSheetDialog(this.requireContext(), this.getTheme());
    }

    /**
     * Can be changed at any time; onDownloadConfirmed reads the field at the moment of
     * confirmation.
     */
    public final void setButtonClickListener(@Nullable ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Only stores the settlement; rows are filled from it in initViews, so calling this after the
     * view is created does not refresh them.
     */
    public final void setParams(@NotNull SellerSettlement details) {
        this.details = details;
    }

    /**
     * Host callback for download requests; format is "csv" or "pdf", and settlementId is empty
     * when the settlement has no id.
     */
    public interface ButtonClickListener {
        void onDownloadRequested(@NotNull String format, @NotNull String settlementId);
    }
}

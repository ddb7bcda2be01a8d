/*
 * Builds and shows the promotions bottom sheet. createBottomSheetView inflates the layout,
 * confirms each required child view exists and stores the resulting binding on the sheet. It then
 * picks the dialog theme and header from the stored pay-later status, FeatureToggles.j and the
 * fromPayLaterOption argument. After that it wires the apply, action, toolbar and back controls
 * plus a PromotionAdapter, shows the dialog and returns its root view. User choices leave through
 * OfferActionListener. Only createBottomSheetView sets the binding, so getBinding and
 * showOfferHeader must run after it.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ApplyOffersBottomSheetLayoutBinding;
import com.obvevel.commerce.ui.cart.adapter.CartClickListener;
import com.obvevel.commerce.ui.order.fragment.BottomSheetDismissClickListener;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.utils.adapters.PromotionAdapter;
import com.obvevel.ui.components.button.SvButton;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ApplyOffersSheet {

    public ApplyOffersSheet() {
    }

    /**
     * Assigned by createBottomSheetView and null until then.
     */
    public ApplyOffersBottomSheetLayoutBinding binding;
    /**
     * Set when createBottomSheetView creates the list adapter; null before that.
     */
    public PromotionAdapter offersAdapter;

    /**
     * Switches to the white header with the title shown, groupOne hidden and groupTwo shown; needs
     * the binding to be set already.
     */
    public final void showOfferHeader(int offerSize, boolean fromPayLater) {
        getBinding().appBar.setBackgroundColor(ContextCompat.getColor(getBinding().appBar.getContext(),
                                                                      R.color.white));
        getBinding().titleText.setVisibility(View.VISIBLE);

        // The pay-later title needs both the flag and at least one offer; fromPayLater true with 0
        // offers still shows the apply_offer text.
        if (fromPayLater && offerSize > 0) {
            getBinding().titleText.setText(
                    getBinding().titleText.getContext().getString(R.string.choose_paylater_offer));
        } else {
            getBinding().titleText.setText(
                    getBinding().titleText.getContext().getString(R.string.apply_offer));
        }
        ViewUtils2.hide(getBinding().groupOne);
        getBinding().groupTwo.setVisibility(View.VISIBLE);
    }

    /**
     * offers is used raw: its size and emptiness choose the layout state, and the same list goes
     * to CartClickListener and the adapter. Returns the binding root, which is the content of the
     * dialog already shown.
     */
    public static View createBottomSheetView(ApplyOffersSheet sheet,
                                             Context context,
                                             final ArrayList offers,
                                             final OfferActionListener actionListener,
                                             boolean fromPayLaterOption) {
        // Read once and reused for the theme, header, background and adapter choices below.
        String mPaylaterActivationStatus = Pref.INSTANCE.getPayLaterActivationStatus();
        // Inflated without a parent, so the layout's own root becomes the binding root.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.apply_offers_bottom_sheet_layout, null, false);

        // Look up the layout's views; a missing one ends in the exception below
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the ID of the first
        // view not found. That ID is then named in the exception thrown after this block. Reaching
        // the end of the block returns normally and skips that throw.
        bindViews:
        {
            missingId = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout == null) {
                break bindViews;
            }
            missingId = R.id.barrierDesc;
            Barrier barrierDesc = ViewBindings.findChildViewById(view, R.id.barrierDesc);
            if (barrierDesc == null) {
                break bindViews;
            }
            missingId = R.id.barrierPayLaterOffers;
            Barrier barrierPayLaterOffers = ViewBindings.findChildViewById(view, R.id.barrierPayLaterOffers);
            if (barrierPayLaterOffers == null) {
                break bindViews;
            }
            missingId = R.id.btnApply;
            SvButton btnApply = ViewBindings.findChildViewById(view, R.id.btnApply);
            if (btnApply == null) {
                break bindViews;
            }
            missingId = R.id.btnClose;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose == null) {
                break bindViews;
            }
            missingId = R.id.btnImInterested;
            MaterialButton btnImInterested = ViewBindings.findChildViewById(view, R.id.btnImInterested);
            if (btnImInterested == null) {
                break bindViews;
            }
            missingId = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(view, R.id.container);
            if (container == null) {
                break bindViews;
            }
            missingId = R.id.editTextPromoCode;
            TextInputEditText editTextPromoCode = ViewBindings.findChildViewById(view, R.id.editTextPromoCode);
            if (editTextPromoCode == null) {
                break bindViews;
            }
            missingId = R.id.groupPayLaterNotActivated;
            Group groupPayLaterNotActivated = ViewBindings.findChildViewById(view, R.id.groupPayLaterNotActivated);
            if (groupPayLaterNotActivated == null) {
                break bindViews;
            }
            missingId = R.id.groupTextInput;
            Group groupTextInput = ViewBindings.findChildViewById(view, R.id.groupTextInput);
            if (groupTextInput == null) {
                break bindViews;
            }
            missingId = R.id.recyclerViewOffers;
            RecyclerView recyclerViewOffers = ViewBindings.findChildViewById(view, R.id.recyclerViewOffers);
            if (recyclerViewOffers == null) {
                break bindViews;
            }
            missingId = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
            if (scrollView == null) {
                break bindViews;
            }
            missingId = R.id.textInputPromoCode;
            TextInputLayout textInputPromoCode = ViewBindings.findChildViewById(view, R.id.textInputPromoCode);
            if (textInputPromoCode == null) {
                break bindViews;
            }
            missingId = R.id.textPayLaterNotActivated;
            MaterialTextView textPayLaterNotActivated = ViewBindings.findChildViewById(view, R.id.textPayLaterNotActivated);
            if (textPayLaterNotActivated == null) {
                break bindViews;
            }
            missingId = R.id.textPayLaterOptions;
            MaterialTextView textPayLaterOptions = ViewBindings.findChildViewById(view, R.id.textPayLaterOptions);
            if (textPayLaterOptions == null) {
                break bindViews;
            }
            missingId = R.id.textTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(view, R.id.textTitle);
            if (textTitle == null) {
                break bindViews;
            }
            missingId = R.id.toolbarOffer;
            Toolbar toolbarOffer = ViewBindings.findChildViewById(view, R.id.toolbarOffer);
            if (toolbarOffer == null) {
                break bindViews;
            }
            // viewGreyBg, like the barriers, container, textInputPromoCode and
            // textPayLaterNotActivated, is only checked for presence and is not passed to the
            // binding.
            missingId = R.id.viewGreyBg;
            if (ViewBindings.findChildViewById(view, R.id.viewGreyBg) == null) {
                break bindViews;
            }
            // The cast needs the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here. From this point getBinding is non-null.
            sheet.binding = new ApplyOffersBottomSheetLayoutBinding((CoordinatorLayout) view, appBarLayout, btnApply, btnClose,
                                                      btnImInterested, editTextPromoCode, groupPayLaterNotActivated,
                                                      groupTextInput, recyclerViewOffers, scrollView,
                                                      textPayLaterOptions, textTitle, toolbarOffer);

            BottomSheetDialog bottomSheet;
            // The LightGrey dialog theme is used only when f.g with the status and
            // "ACTIVATION_DONE" returns false and the sheet came from the pay-later option; every
            // other combination gets the default theme.
            if (!ch.qos.logback.core.net.ssl.f.g(mPaylaterActivationStatus, "ACTIVATION_DONE")
                    && fromPayLaterOption) {
                bottomSheet = new BottomSheetDialog(context,
                                                    R.style.BottomSheetDialogTheme_LightGrey);
            } else {
                bottomSheet = new BottomSheetDialog(context,
                                                    R.style.BottomSheetDialogTheme);
            }

            // Only with FeatureToggles.j set and fromPayLaterOption true does the header depend on
            // f.g. True gives the standard header; false gives the grey header with groupOne shown
            // and the title and groupTwo hidden. In every other case the standard header is used.
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.j && fromPayLaterOption) {
                if (ch.qos.logback.core.net.ssl.f.g(mPaylaterActivationStatus, "ACTIVATION_DONE")) {
                    sheet.showOfferHeader(offers.size(), fromPayLaterOption);
                } else {
                    sheet.getBinding().appBar.setBackgroundColor(
                            ContextCompat.getColor(sheet.getBinding().appBar.getContext(),
                                                   R.color.grey180));
                    ViewUtils2.hide(sheet.getBinding().titleText);
                    sheet.getBinding().groupOne.setVisibility(View.VISIBLE);
                    ViewUtils2.hide(sheet.getBinding().groupTwo);
                }
                // With no offers the message and list are hidden, and the scroll background
                // follows the same f.g result as the header: white when true, grey180 when false.
                // With offers, both are shown on white.
                if (offers.isEmpty()) {
                    ViewUtils2.hide(sheet.getBinding().messageText);
                    if (ch.qos.logback.core.net.ssl.f.g(mPaylaterActivationStatus, "ACTIVATION_DONE")) {
                        sheet.getBinding().scrollView.setBackgroundColor(
                                ContextCompat.getColor(sheet.getBinding().scrollView.getContext(),
                                                       R.color.white));
                    } else {
                        sheet.getBinding().scrollView.setBackgroundColor(
                                ContextCompat.getColor(sheet.getBinding().scrollView.getContext(),
                                                       R.color.grey180));
                    }
                    ViewUtils2.hide(sheet.getBinding().recyclerView);
                } else {
                    sheet.getBinding().scrollView.setBackgroundColor(
                            ContextCompat.getColor(sheet.getBinding().scrollView.getContext(),
                                                   R.color.white));
                    sheet.getBinding().messageText.setVisibility(View.VISIBLE);
                    sheet.getBinding().recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                sheet.showOfferHeader(offers.size(), fromPayLaterOption);
            }
            // The search listener is given the sheet itself rather than a single view.
            ViewUtils2.addTextChangeListener(sheet.getBinding().searchInput,
                                             new SearchQueryListener(sheet));

            // Apply hands the typed coupon code to the screen and closes the sheet.
            sheet.getBinding().button.setOnClickListener(clicked -> {
                // Dismissal comes before the callback, and trim drops surrounding spaces, so "
                // SAVE10 " is delivered as "SAVE10".
                bottomSheet.dismiss();
                actionListener.offerCodeEntered(String.valueOf(sheet.getBinding().searchInput.getText()).trim());
            });
            // The action button's listener gets the action listener, the sheet, the full offers
            // list and the dialog.
            sheet.getBinding().actionButton.setOnClickListener(
                    new CartClickListener(actionListener, sheet, offers, bottomSheet, 5));
            // Handed to the adapter, tying promotion taps to this dialog and action listener.
            PromotionOfferClickHandler clickHandler =
                    new PromotionOfferClickHandler(bottomSheet, actionListener);
            // Toolbar navigation and the back button each get a listener built around the dialog.
            sheet.getBinding().toolbar.setNavigationOnClickListener(
                    new SmeProfileClickListener(bottomSheet, 3));
            sheet.getBinding().backButton.setOnClickListener(new BottomSheetDismissClickListener(bottomSheet, 2));
            // The adapter gets the same status string and flag used above, and is kept in
            // offersAdapter as well as being set on the list.
            sheet.getBinding().recyclerView.setAdapter(
                    sheet.offersAdapter = new PromotionAdapter(offers, clickHandler, mPaylaterActivationStatus, fromPayLaterOption));
            // Content is set before show so the dialog opens with the bound layout; the returned
            // root is that same view.
            bottomSheet.setContentView(sheet.getBinding().getRoot());
            bottomSheet.show();
            View root = sheet.getBinding().getRoot();
            return root;
        }
        // Reached only through a break; getResourceName turns the recorded ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NotNull
    public final ApplyOffersBottomSheetLayoutBinding getBinding() {
        ApplyOffersBottomSheetLayoutBinding binding = this.binding;
        return binding;
    }

    /**
     * Callbacks out of the sheet; the apply button calls offerCodeEntered with the trimmed code
     * after the dialog closes.
     */
    public interface OfferActionListener {
        void onImInterestedClicked();

        void applyOfferClicked(@NotNull Promotion offer);

        void offerCodeEntered(@NotNull String code);
    }
}

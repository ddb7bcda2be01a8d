/*
 * Shows a bottom sheet that the user cannot cancel and that holds two check boxes and an accept
 * button. showDialog inflates the layout and checks that each required child view is there. It
 * then builds the terms description as a spannable, with some pieces coloured and two pieces
 * clickable through the termsSpan and privacySpan fields. The check-box listeners enable the
 * button only when both boxes are ticked. Pressing the button dismisses the sheet and then calls
 * the AcceptListener. Each call to showDialog creates a new dialog and a new binding and stores
 * them in the fields.
 */
package com.obvevel.commerce.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TermsConditionDialogBinding;
import com.obvevel.commerce.ui.termsandconditions.TermsActivity;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TermsConditionsDialog {

    @NotNull
    public final Context context;

    @NotNull
    public final String text;

    @NotNull
    public final AcceptListener listener;

    /**
     * Null until showDialog runs. The accept click handler reads this field when the click
     * happens, so it dismisses whichever dialog the field holds at that moment.
     */
    @Nullable
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Assigned by showDialog and replaced on each call. Nothing in this class reads it before
     * showDialog sets it.
     */
    public TermsConditionDialogBinding binding;

    public TermsConditionsDialog(@NotNull Context context, @NotNull String text,
                                 @NotNull AcceptListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    /**
     * Precondition: the terms_condition_dialog layout must contain all seven looked-up views, and
     * its root must be a ConstraintLayout. Otherwise this method throws and no dialog is shown.
     */
    @SuppressLint("InflateParams")
    public final void showDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.terms_condition_dialog,
                null, false);

        // i always holds the id of the view being looked up at the moment, so the exception at the
        // end names the first view that is missing.
        int i = R.id.btnAccept;
        MaterialButton button = ViewBindings.findChildViewById(contentView, R.id.btnAccept);
        if (button != null) {
            i = R.id.checkBoxLogisticsAndPayments;
            MaterialCheckBox checkBoxLogisticsAndPayments = ViewBindings.findChildViewById(contentView,
                    R.id.checkBoxLogisticsAndPayments);
            if (checkBoxLogisticsAndPayments != null) {
                i = R.id.checkBoxTerms;
                MaterialCheckBox checkBoxTerms = ViewBindings.findChildViewById(contentView, R.id.checkBoxTerms);
                if (checkBoxTerms != null) {
                    // This cast needs the inflated root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    ConstraintLayout rootView = (ConstraintLayout) contentView;
                    i = R.id.separator;
                    // The separator is only checked for presence. It is not stored in the binding.
                    View separator = ViewBindings.findChildViewById(contentView, R.id.separator);
                    if (separator != null) {
                        i = R.id.textLogisticsDescription;
                        MaterialTextView textLogisticsDescription = ViewBindings.findChildViewById(contentView,
                                R.id.textLogisticsDescription);
                        if (textLogisticsDescription != null) {
                            i = R.id.textTermsOfUseDescription;
                            MaterialTextView textTermsOfUseDescription = ViewBindings.findChildViewById(contentView,
                                    R.id.textTermsOfUseDescription);
                            if (textTermsOfUseDescription != null) {
                                i = R.id.textTermsTitle;
                                // The title view is also required to exist but is not passed to
                                // the binding.
                                MaterialTextView textTermsTitle = ViewBindings.findChildViewById(contentView,
                                        R.id.textTermsTitle);
                                if (textTermsTitle != null) {
                                    binding = new TermsConditionDialogBinding(rootView, button,
                                            checkBoxLogisticsAndPayments, checkBoxTerms, textLogisticsDescription,
                                            textTermsOfUseDescription
                                    );
                                    bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                                    // A non-cancelable sheet ignores back presses and touches
                                    // outside it, so in this code the accept button is the only
                                    // thing that dismisses it.
                                    bottomSheetDialog.setCancelable(false);
                                    TermsConditionDialogBinding dialogContentBinding = binding != null ? binding : null;

                                    String spanText1 = context.getString(R.string.terms_of_subtext1);
                                    String spanText2 = context.getString(R.string.terms_of_use);
                                    String spanText3 = context.getString(R.string.terms_of_subtext2);
                                    String spanText4 = context.getString(R.string.terms_of_subtext3);

                                    // The four pieces are joined with single spaces. For example,
                                    // if terms_of_subtext1 is 10 characters long, it covers
                                    // indices 0 to 9 and terms_of_use starts at index 11.
                                    String firstTextSample = spanText1 + " " + spanText2 + " " +
                                            spanText3 + " " + spanText4;
                                    // The second text gets no spans, so it shows with the
                                    // TextView's default style.
                                    String secondTextSample = context.getString(R.string.terms_of_subtext4);
                                    SpannableStringBuilder firstTextSpannable =
                                            new SpannableStringBuilder(firstTextSample);
                                    SpannableStringBuilder secondTextSpannable =
                                            new SpannableStringBuilder(secondTextSample);
                                    ForegroundColorSpan firstSubTextForegroundColorSpan =
                                            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black));
                                    // The start and end lookups give the same value: the first
                                    // case-sensitive match from index 0. The span end is that
                                    // index plus the piece's length, e.g. start 0 and length 10
                                    // give the range 0 to 10. Every piece is part of
                                    // firstTextSample, so each lookup finds a match. If the same
                                    // words appear in an earlier piece, though, the span lands on
                                    // that earlier occurrence.
                                    int firstSubTextStartIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext1), 0, false);
                                    int firstSubTextEndIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext1), 0, false);
                                    firstTextSpannable.setSpan(
                                            firstSubTextForegroundColorSpan,
                                            firstSubTextStartIndex, firstSubTextEndIndex +
                                                    context.getString(R.string.terms_of_subtext1)
                                                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Makes the terms-of-use piece tappable. Its colour comes from
                                    // termsSpan.updateDrawState, not from a ForegroundColorSpan.
                                    ClickableSpan termsClickableSpan = termsSpan;
                                    int termsOfUseStartIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_use), 0, false);
                                    int termsOfUseEndIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_use), 0, false);
                                    firstTextSpannable.setSpan(
                                            termsClickableSpan,
                                            termsOfUseStartIndex, termsOfUseEndIndex +
                                                    context.getString(R.string.terms_of_use)
                                                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    ForegroundColorSpan termsForegroundColorSpan =
                                            new ForegroundColorSpan(ContextCompat.getColor(context,
                                                    R.color.black));
                                    // terms_of_subtext2 is coloured black, the same as
                                    // terms_of_subtext1.
                                    int termsStartIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext2), 0, false);
                                    int termsEndIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext2), 0, false);
                                    firstTextSpannable.setSpan(
                                            termsForegroundColorSpan,
                                            termsStartIndex, termsEndIndex +
                                                    context.getString(R.string.terms_of_subtext2)
                                                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // terms_of_subtext3 becomes the privacy-policy link.
                                    // terms_of_subtext4 gets no span and keeps the default text
                                    // colour.
                                    ClickableSpan privacyPolicyClickableSpan = privacySpan;
                                    int privacyPolicyStartIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext3), 0, false);
                                    int privacyPolicyEndIndex = StringsKt.indexOf(firstTextSample,
                                            context.getString(R.string.terms_of_subtext3), 0, false);
                                    firstTextSpannable.setSpan(
                                            privacyPolicyClickableSpan,
                                            privacyPolicyStartIndex, privacyPolicyEndIndex +
                                                    context.getString(R.string.terms_of_subtext3)
                                                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    dialogContentBinding.textTermsOfUseDescription.setText(firstTextSpannable);
                                    dialogContentBinding.textLogisticsDescription.setText(secondTextSpannable);
                                    // A ClickableSpan only gets taps when the TextView uses
                                    // LinkMovementMethod; without it the links would show but do
                                    // nothing when tapped.
                                    dialogContentBinding.textTermsOfUseDescription.
                                            setMovementMethod(LinkMovementMethod.getInstance());
                                    dialogContentBinding.textLogisticsDescription.
                                            setMovementMethod(LinkMovementMethod.getInstance());

                                    // Enable Accept button only when both check boxes are checked
                                    dialogContentBinding.checkBoxLogisticsAndPayments.setOnCheckedChangeListener((buttonView, isChecked) -> updateAcceptButtonState(dialogContentBinding));
                                    // Both listeners re-read both boxes, so the order of ticking
                                    // does not matter. The button's state before the first change
                                    // comes from the layout, because nothing here calls
                                    // updateAcceptButtonState up front.
                                    dialogContentBinding.checkBoxTerms.setOnCheckedChangeListener((buttonView, isChecked) -> updateAcceptButtonState(dialogContentBinding));

                                    // Accept button click listener
                                    dialogContentBinding.btnAccept.setOnClickListener(v -> {
                                        // The sheet is dismissed first, and onAccept runs after
                                        // that in every case, even if the sheet was no longer
                                        // showing.
                                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                            bottomSheetDialog.dismiss();
                                        }
                                        listener.onAccept();
                                    });

                                    // This local copy shadows the field name but holds the same
                                    // dialog that was just created.
                                    BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                                    if (bottomSheetDialog != null) {
                                        bottomSheetDialog.setContentView(rootView);
                                    }

                                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = null;
                                    BottomSheetDialog bottomSheetDialog1 = this.bottomSheetDialog;
                                    if (bottomSheetDialog1 != null) {
                                        bottomSheetBehavior = bottomSheetDialog1.getBehavior();
                                    }
                                    // Setting the behaviour to expanded before show() makes the
                                    // sheet open at full height rather than at its peek height.
                                    if (bottomSheetBehavior != null) {
                                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    }
                                    BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                                    if (bottomSheetDialog2 != null) {
                                        bottomSheetDialog2.show();
                                    }
                                    // Returning here skips the throw below, which only runs when a
                                    // lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of id i in the form package:id/entry, which
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(i));
    }

    /**
     * Styles and handles the terms-of-use link. It draws in orange100 with no underline, and a tap
     * opens TermsActivity with WebViewParameter set to "terms-of-services".
     */
    @NotNull
    public final ClickableSpan termsSpan = new ClickableSpan() {
        @Override
        public final void updateDrawState(@NotNull TextPaint ds) {
            // super runs first so that the default link colour and underline it applies are then
            // overridden by the two lines below.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.orange100));
            ds.setUnderlineText(false);
        }

        @Override
        public final void onClick(@NotNull View widget) {
            // The activity is started from the context passed to the constructor, the same context
            // used to build the dialog.
            Intent intent = new Intent(context, TermsActivity.class);
            intent.putExtra("WebViewParameter", "terms-of-services");
            context.startActivity(intent);
        }
    };

    /**
     * Same as termsSpan, but it draws in text_click and passes "privacy-policy" to TermsActivity.
     */
    @NotNull
    public final ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public final void updateDrawState(@NotNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.text_click));
            ds.setUnderlineText(false);
        }

        @Override
        public final void onClick(@NotNull View widget) {
            Intent intent = new Intent(context, TermsActivity.class);
            intent.putExtra("WebViewParameter", "privacy-policy");
            context.startActivity(intent);
        }
    };
    /**
     * The button is enabled at full opacity only when both boxes are ticked; otherwise it is
     * disabled at half opacity. For example, terms ticked and logistics unticked gives false, so
     * the button is disabled with alpha 0.5.
     */
    private void updateAcceptButtonState(TermsConditionDialogBinding binding) {
        boolean isChecked = binding.checkBoxLogisticsAndPayments.isChecked() && binding.checkBoxTerms.isChecked();
        binding.btnAccept.setEnabled(isChecked);
        binding.btnAccept.setAlpha(isChecked ? 1.0f : 0.5f);
    }

    /**
     * Called once per accept tap, after the sheet has been dismissed.
     */
    public interface AcceptListener {
        void onAccept();
    }
}

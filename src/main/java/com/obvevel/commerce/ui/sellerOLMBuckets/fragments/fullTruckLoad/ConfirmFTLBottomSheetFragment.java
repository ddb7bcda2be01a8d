/*
 * Shows a bottom sheet where the seller picks one of two cards, Full Truck Load or Retail, and
 * passes the choice to a callback when Submit is tapped. onCreateView inflates the layout, checks
 * that each required child view exists, builds the binding, and only then attaches the click
 * listeners. A card tap stores the choice in isFTLSelected and restyles both cards through
 * handleCardSelection. Submit dismisses the sheet and passes that flag to the callback registered
 * with handleSubmitClick. onDialogShow expands the sheet to full height and paints it white.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ScrollCardBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.ims.bottomsheet.FragmentShowListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A modal bottom sheet that allows sellers to choose between
 * "Full Truck Load" (FTL) and "Retail".
 *
 * It provides two selectable cards:
 * - FTL (Full Truck Load)
 * - Retail
 *
 * Final selection is confirmed with a "Submit" button,
 * and result is delivered via a callback lambda.
 */
public final class ConfirmFTLBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Defaults to true, so tapping Submit before touching either card reports FTL.
     */
    private boolean isFTLSelected = true;
    /**
     * This is valid only from onCreateView until onDestroyView. getBinding returns the field
     * directly, so any read outside that window gets null.
     */
    @Nullable
    private ScrollCardBinding _confirmFtlBottomSheetBinding;
    /**
     * Set through handleSubmitClick. It is not kept when the fragment is recreated, so
     * onSubmitButtonClick skips it when it is null.
     */
    private Function1<? super Boolean, Unit> onSubmitClick;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base implementation creates a BottomSheetDialog themed by getTheme(), which is why
        // this cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Taps on the dimmed area outside the sheet leave it open.
        dialog.setCanceledOnTouchOutside(false);

        // The show listener is attached before the dialog is first shown, so it is in place for
        // that first show.
        dialog.setOnShowListener(new FragmentShowListener(this, 3));

        return dialog;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View root = inflater.inflate(R.layout.confirm_ftl_bottom_sheet, container, false);
        MaterialButton buttonSubmit = requireChildView(root, R.id.buttonSubmit);
        MaterialCardView cardFtl = requireChildView(root, R.id.cardFTL);
        MaterialCardView cardRetail = requireChildView(root, R.id.cardRetail);
        // This lookup, and the ones for textTitle and viewDivider, keep no reference. They only
        // make inflation fail fast if the layout lacks those views.
        requireChildView(root, R.id.flCross);
        AppCompatImageView ivCross = requireChildView(root, R.id.ivCross);
        AppCompatImageView ivFtl = requireChildView(root, R.id.ivFTL);
        AppCompatImageView ivRetail = requireChildView(root, R.id.ivRetail);
        LinearLayout llFtl = requireChildView(root, R.id.llFTL);
        LinearLayout llRetail = requireChildView(root, R.id.llRetail);
        MaterialTextView textFtl = requireChildView(root, R.id.textFTL);
        MaterialTextView textMessage = requireChildView(root, R.id.textMessage);
        MaterialTextView textRetail = requireChildView(root, R.id.textRetail);
        requireChildView(root, R.id.textTitle);
        requireChildView(root, R.id.viewDivider);

        // The layout root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        _confirmFtlBottomSheetBinding = new ScrollCardBinding((NestedScrollView) root, buttonSubmit, cardFtl,
                cardRetail, ivCross, ivFtl, ivRetail, llFtl, llRetail, textFtl, textMessage, textRetail);
        // This must run after the binding field is set, because handleClick reads every view
        // through getBinding.
        handleClick();
        return getBinding().getRoot();
    }

    /**
     * Looks up a required child view and throws when it is missing from the layout.
     */
    private static <T extends View> T requireChildView(View root, int id) {
        // The result is cast to T unchecked, so a view of the wrong class fails with
        // ClassCastException at the caller's assignment, not here.
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The message carries the resource name rather than the raw integer id, so the missing
            // view can be identified from the crash.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _confirmFtlBottomSheetBinding = null;
    }

    private void handleCardSelection(boolean isFtl) {
        // isFtl picks both the explanatory message and which card group gets the selected style.
        getBinding().textSecond.setText(
                getString(isFtl ? R.string.msg_flt : R.string.msg_retail)
        );

        // Every color is resolved against the current context, and requireContext throws if the
        // fragment is not attached. The selected stroke and the selected icon tint share blue500.
        int selectedColor = ContextCompat.getColor(requireContext(), R.color.blue500);
        int unselectedColor = ContextCompat.getColor(requireContext(), R.color.grey_200);

        int iconSelectedColor = ContextCompat.getColor(requireContext(), R.color.blue500);
        int iconUnselectedColor = ContextCompat.getColor(requireContext(), R.color.grey_400);

        int selectedCardBg = ContextCompat.getColor(requireContext(), R.color.blue_D0DDFC);
        int unselectedCardBg = ContextCompat.getColor(requireContext(), R.color.white100);

        int selectedTextColor = ContextCompat.getColor(requireContext(), R.color.grey_900);
        int unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.grey_700);

        // The two groups always get opposite styles, so exactly one looks selected. For example,
        // with isFtl false, cardSecond gets a blue500 stroke, layoutSecond gets a blue_D0DDFC
        // background and textThird gets grey_900. In the same case cardFirst gets a grey_200
        // stroke, layoutFirst gets white100 and textFirst gets grey_700.
        getBinding().cardFirst.setStrokeColor(isFtl ? selectedColor : unselectedColor);
        getBinding().iconSecond.setColorFilter(isFtl ? iconSelectedColor : iconUnselectedColor);
        getBinding().layoutFirst.setBackgroundColor(isFtl ? selectedCardBg : unselectedCardBg);
        getBinding().textFirst.setTextColor(isFtl ? selectedTextColor : unselectedTextColor);

        getBinding().cardSecond.setStrokeColor(isFtl ? unselectedColor : selectedColor);
        getBinding().iconThird.setColorFilter(isFtl ? iconUnselectedColor : iconSelectedColor);
        getBinding().layoutSecond.setBackgroundColor(isFtl ? unselectedCardBg : selectedCardBg);
        getBinding().textThird.setTextColor(isFtl ? unselectedTextColor : selectedTextColor);
    }

    /**
     * Sets up click listeners for FTL/Retail selection, submission and closing.
     */
    private void handleClick() {
        getBinding().cardFirst.setOnClickListener(new SwitchingClickListener(this, 7));
        getBinding().cardSecond.setOnClickListener(new com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher(this, 5));
        getBinding().button.setOnClickListener(new ClickDispatcher(this, 27));
        getBinding().iconFirst.setOnClickListener(new IndexedClickDispatcher(this, 3));
    }

    /**
     * Callback setter to get the result when the user clicks "Submit".
     *
     * @param callback receives true if FTL selected, false if Retail selected
     */
    public final void handleSubmitClick(@NotNull Function1<? super Boolean, Unit> callback) {
        // A later call replaces the earlier callback; only the last one set is invoked on Submit.
        onSubmitClick = callback;
    }

    private static final void onFtlCardClick(ConfirmFTLBottomSheetFragment confirmFTLBottomSheetFragment, View view) {
        // This flag is what Submit reports; handleCardSelection changes only the visuals.
        confirmFTLBottomSheetFragment.isFTLSelected = true;
        confirmFTLBottomSheetFragment.handleCardSelection(true);
    }

    private static final void onRetailCardClick(ConfirmFTLBottomSheetFragment confirmFTLBottomSheetFragment, View view) {
        confirmFTLBottomSheetFragment.isFTLSelected = false;
        confirmFTLBottomSheetFragment.handleCardSelection(false);
    }

    private static final void onSubmitButtonClick(ConfirmFTLBottomSheetFragment confirmFTLBottomSheetFragment, View view) {
        // The sheet is dismissed whether or not a callback was registered. With no callback, the
        // selection is simply dropped.
        confirmFTLBottomSheetFragment.dismiss();
        Function1<? super Boolean, Unit> function1 = confirmFTLBottomSheetFragment.onSubmitClick;
        if (function1 != null) {
            // true means the FTL card was tapped last, or no card was tapped at all; false means
            // Retail was tapped last.
            function1.invoke(confirmFTLBottomSheetFragment.isFTLSelected);
        }
    }

    private ScrollCardBinding getBinding() {
        return _confirmFtlBottomSheetBinding;
    }

    private static final void onDialogShow(ConfirmFTLBottomSheetFragment bottomSheetDialog, DialogInterface it) {
        BottomSheetDialog bottomSheetDialogIt = (BottomSheetDialog) it;
        // design_bottom_sheet is the Material container inside BottomSheetDialog. If it is absent,
        // nothing is changed.
        FrameLayout bottomSheet = bottomSheetDialogIt.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Forcing the expanded state makes the sheet open at full height rather than stopping
            // at its peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            Context context = bottomSheetDialog.getContext();
            // Uses the same white100 that an unselected card's layout gets.
            bottomSheet.setBackgroundColor(context != null ? context.getColor(R.color.white100) : null);
        }
    }

    private static final void onCloseIconClick(ConfirmFTLBottomSheetFragment confirmFTLBottomSheetFragment, View view) {
        // Closes without invoking onSubmitClick, so the caller receives no result.
        confirmFTLBottomSheetFragment.dismiss();
    }

    // Entry points called by the shared listener classes set up above.
    public static void dispatchFtlCardClick(ConfirmFTLBottomSheetFragment fragment, View view) {
        // Each public wrapper forwards its arguments unchanged to the matching private handler.
        onFtlCardClick(fragment, view);
    }

    public static void dispatchCloseIconClick(ConfirmFTLBottomSheetFragment fragment, View view) {
        onCloseIconClick(fragment, view);
    }

    public static void dispatchSubmitClick(ConfirmFTLBottomSheetFragment fragment, View view) {
        onSubmitButtonClick(fragment, view);
    }

    public static void dispatchRetailCardClick(ConfirmFTLBottomSheetFragment fragment, View view) {
        onRetailCardClick(fragment, view);
    }

    public static void dispatchDialogShow(ConfirmFTLBottomSheetFragment fragment, DialogInterface dialogInterface) {
        onDialogShow(fragment, dialogInterface);
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment passes this theme to the BottomSheetDialog it builds in
        // onCreateDialog.
        return R.style.BottomSheetDialogTheme;
    }
}

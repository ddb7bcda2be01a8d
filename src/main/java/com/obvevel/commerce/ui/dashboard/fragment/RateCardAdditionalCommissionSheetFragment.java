/*
 * Presents a list of category additional commissions in a full-height bottom sheet that cannot be
 * cancelled, dragged or collapsed, and within this class only the accept button closes it. The
 * list arrives through the constructor and goes to a new CommissionAdapter each time the view is
 * created. onCreateView builds _binding by hand, and onViewCreated wires the button and the list.
 * The show listener then makes the sheet full height and locks it expanded.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CommissionListBinding;
import com.obvevel.commerce.databinding.ConstraintButtonBinding;
import com.obvevel.commerce.ui.catalog.adapters.CommissionAdapter;
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RateCardAdditionalCommissionSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set once at construction and given to each adapter built for this fragment, and the
     * no-argument constructor leaves it empty.
     */
    @NotNull
    private final ArrayList<CategoryAdditionalCommissionData> list;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @Nullable
    private ConstraintButtonBinding _binding;

    /**
     * Optional, and with none set, tapping accept still dismisses the sheet.
     */
    @Nullable
    private CommissionClickListener itemClickListener;

    /**
     * Unchecked access that is valid only while the view exists.
     */
    private final ConstraintButtonBinding getBinding() {
        return this._binding;
    }

    /**
     * Called from onViewCreated, and it gives the list a vertical, non-reversed layout manager
     * before the adapter is attached.
     */
    public final void initPostActivityCreated() {
        getBinding().button.setOnClickListener(onClickListener);
        getBinding().footer.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter field is replaced on each view creation, and each new adapter is built from
        // the same list.
        this.adapter = new CommissionAdapter(this.list);
        RecyclerView recyclerView = getBinding().footer.list;
        CommissionAdapter commissionAdapter = this.adapter;
        recyclerView.setAdapter(commissionAdapter != null ? commissionAdapter : null);
    }

    @NotNull
    private final View.OnClickListener onClickListener = view -> onClickListener$lambda$2(this, view);
    /**
     * Null until the first view is created.
     */
    private CommissionAdapter adapter;

    private static final void onClickListener$lambda$2(RateCardAdditionalCommissionSheetFragment rateCardAdditionalCommissionSheetFragment, View view) {
        // Only the button is given this handler, and when the f.g test fails nothing happens.
        if (ch.qos.logback.core.net.ssl.f.g(view, rateCardAdditionalCommissionSheetFragment.getBinding().button)) {
            CommissionClickListener commissionClickListener = rateCardAdditionalCommissionSheetFragment.itemClickListener;
            if (commissionClickListener != null) {
                commissionClickListener.onAccept();
            }
            // The sheet closes after onAccept whether or not a listener was set.
            rateCardAdditionalCommissionSheetFragment.dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // Turning off cancel stops back presses from closing the sheet, and the next line also
        // blocks outside taps.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // A method reference is used because the show handler calls the instance method
        // setupFullHeight.
        bottomSheetDialog.setOnShowListener(
                this::onCreateDialog$lambda$1);
        return dialog;
    }

    // Shows the sheet full height, expanded and not draggable.
    final void onCreateDialog$lambda$1(DialogInterface dialogInterface) {
        // Runs after show, and if design_bottom_sheet is absent nothing is changed, so the sheet
        // keeps its default behavior.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetInternal);
            RateCardAdditionalCommissionSheetFragment fragment = this;
            // Height is set to fill the parent before the sheet expands, so the expanded state
            // covers the full height.
            fragment.setupFullHeight(bottomSheetInternal);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Skipping the collapsed state and turning off drag together keep the sheet from
            // leaving the expanded state by gesture.
            behavior.setSkipCollapsed(true);
            behavior.setDraggable(false);
        }
    }

    /**
     * Changes the existing layout params instead of creating new ones, which keeps their other
     * values, and setting them again applies the change.
     */
    private final void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Seven views are required, and i records the ID being looked up so the exception names
        // the first missing one, for example rateCardImage.
        View view = inflater.inflate(R.layout.additional_commission, container, false);
        int i = R.id.acceptButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.acceptButton);
        if (materialButton != null) {
            i = R.id.cardTitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.cardTitle);
            if (materialTextView != null) {
                i = R.id.commissionLayout;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.commissionLayout);
                if (materialCardView != null) {
                    i = R.id.commissionListView;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.commissionListView);
                    if (findChildViewById != null) {
                        // The commissionListView child is wrapped through
                        // CommissionListBinding.bind instead of being kept as a plain view.
                        CommissionListBinding commissionListViewBind = CommissionListBinding.bind(findChildViewById);
                        i = R.id.description;
                        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
                        if (descriptionText != null) {
                            i = R.id.rateCardImage;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rateCardImage);
                            if (appCompatImageView != null) {
                                i = R.id.textHeader;
                                MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textHeader);
                                if (headerText != null) {
                                    this._binding = new ConstraintButtonBinding((ConstraintLayout) view, materialButton, commissionListViewBind);
                                    return getBinding().root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a lookup returns null, when i still holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    @Nullable
    public final CommissionClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable CommissionClickListener commissionClickListener) {
        this.itemClickListener = commissionClickListener;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, and the sheet
     * then shows an empty list.
     */
    public RateCardAdditionalCommissionSheetFragment() {
        this(new ArrayList<>());
    }

    public RateCardAdditionalCommissionSheetFragment(@NotNull ArrayList<CategoryAdditionalCommissionData> list) {
        this.list = list;
    }

    public interface CommissionClickListener {
        void onAccept();
    }
}

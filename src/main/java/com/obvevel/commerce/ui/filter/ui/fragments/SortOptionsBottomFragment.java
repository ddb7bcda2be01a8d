/*
 * Shows a bottom sheet dialog with four sort choices, price or discount in ascending or descending
 * order, and keeps at most one choice in a shared filter view model. It edits a working map,
 * filterState's sort map, and copies it into appliedFilter only when apply is tapped. Reset
 * empties both maps. Either action reports an event name to an optional listener, then dismisses.
 * onCreateView builds the binding, and onViewCreated wires click handlers, installs the radio
 * listener and then restores the applied choice, in that order. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.filter.ui.fragments;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder;
import com.obvevel.commerce.databinding.DeliveryOptionsBinding;
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collection;
import java.util.HashMap;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class SortOptionsBottomFragment extends Hilt_SortOptionsBottomFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. getBinding returns it without a
     * check, so any use outside that window throws NullPointerException.
     */
    private @Nullable DeliveryOptionsBinding _binding;

    public ParticularDynamicFilterViewModel sharedViewModel;

    /**
     * Optional; apply and reset notify it only when it is non-null.
     */
    private @Nullable SortOptionsBottomFragment.OnSortBySelectListener sortBySelectListener;

    /**
     * Holds the two sort maps this sheet works with: filterState is the working selection edited
     * by the radio buttons, and appliedFilter is what apply commits.
     */
    private @NotNull SharedFilterViewModel appliedFilterViewModel;

    /**
     * The view model is supplied by whoever creates the sheet, not injected, and every sort edit
     * in this class goes through it.
     */
    public SortOptionsBottomFragment(@NotNull SharedFilterViewModel appliedFilterViewModel) {
        this.appliedFilterViewModel = appliedFilterViewModel;
    }

    /**
     * Returns the nullable field unchecked, so callers rely on running inside the view lifecycle.
     */
    private final DeliveryOptionsBinding getBinding() {
        return _binding;
    }

    private final void setupRadioGroup() {
        getBinding().optionGroup.setOnCheckedChangeListener((group, optionId) -> {
            // Clearing first keeps at most one entry: switching from price ASC to discount DESC
            // leaves only the "discount" key.
            appliedFilterViewModel.filterState.getSortOrderMap().clear();
            // The ids follow onCreateView's lookups. optionFour is rbPriceLowToHigh (price ASC),
            // optionThree is rbPriceHighToLow (price DESC), optionTwo is rbDiscountLowToHigh
            // (discount ASC) and optionOne is rbDiscountHighToLow (discount DESC).
            if (optionId == getBinding().optionFour.getId()) {
                appliedFilterViewModel.filterState.getSortOrderMap().put("price", new SortOrder("price", "ASC"));
            } else if (optionId == getBinding().optionThree.getId()) {
                appliedFilterViewModel.filterState.getSortOrderMap().put("price", new SortOrder("price", "DESC"));
            } else if (optionId == getBinding().optionTwo.getId()) {
                appliedFilterViewModel.filterState.getSortOrderMap().put("discount", new SortOrder("discount", "ASC"));
            } else if (optionId == getBinding().optionOne.getId()) {
                appliedFilterViewModel.filterState.getSortOrderMap().put("discount", new SortOrder("discount", "DESC"));
            }
            // Runs for any change, even an id that matches no option, which leaves the map empty
            // but still enables apply and shows reset.
            getBinding().button.setEnabled(true);
            getBinding().label.setVisibility(View.VISIBLE);
        });

    }

    private final void selectedRadioButton() {
        // Copies the applied map into a new HashMap, so edits to the working selection cannot
        // change appliedFilter until apply copies them back.
        appliedFilterViewModel.filterState.setSortOrderMap(new HashMap<>(appliedFilterViewModel.appliedFilter.getSortOrderMap()));

        if (!appliedFilterViewModel.filterState.getSortOrderMap().isEmpty()){

            Collection<SortOrder> sortOrders = appliedFilterViewModel.filterState.getSortOrderMap().values();

            // HashMap iteration order is unspecified. With more than one applied entry, which one
            // gets checked is arbitrary, but the listener above stores only one.
            SortOrder sortOrder = CollectionsKt.firstOrNull(sortOrders);

            if (sortOrder != null) {
                RadioGroup radioGroup = getBinding().optionGroup;

                if (f.g(sortOrder.getSortBy(), "price") && f.g(sortOrder.getSortOrder(), "ASC")) {

                    // The radio listener is already installed, so this check rewrites filterState
                    // with the same entry and enables the controls as a side effect.
                    radioGroup.check(R.id.rbPriceLowToHigh);

                } else if (f.g(sortOrder.getSortBy(), "price") && f.g(sortOrder.getSortOrder(), "DESC")) {

                    radioGroup.check(R.id.rbPriceHighToLow);

                } else if (f.g(sortOrder.getSortBy(), "discount") && f.g(sortOrder.getSortOrder(), "ASC")) {

                    radioGroup.check(R.id.rbDiscountLowToHigh);

                } else if (f.g(sortOrder.getSortBy(), "discount") && f.g(sortOrder.getSortOrder(), "DESC")) {

                    radioGroup.check(R.id.rbDiscountHighToLow);

                }
            }
            // Also runs when the applied entry matches no button, so apply and reset still become
            // usable.
            getBinding().button.setEnabled(true);
            getBinding().label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        if (f.g(view, getBinding().button)) {
            // The copy into a new HashMap must happen before the clear below. Without it,
            // appliedFilter would share the map that is emptied next and lose the chosen sort.
            appliedFilterViewModel.appliedFilter.setSortOrderMap(new HashMap<>(appliedFilterViewModel.filterState.getSortOrderMap()));
            appliedFilterViewModel.filterState.getSortOrderMap().clear();

            if (sortBySelectListener != null){
                // The listener hears "c_sort_applied" before dismiss runs, while the sheet is
                // still showing.
                sortBySelectListener.onSortBySelected("c_sort_applied");
            }
            dismiss();
        } else if (f.g(view, getBinding().label)) {
            // Reset clears the working map first, then commits a copy of it, so appliedFilter ends
            // up with an empty sort map.
            appliedFilterViewModel.filterState.getSortOrderMap().clear();
            appliedFilterViewModel.appliedFilter.setSortOrderMap(new HashMap<>(appliedFilterViewModel.filterState.getSortOrderMap()));

            if (sortBySelectListener != null){
                sortBySelectListener.onSortBySelected("c_sort_reset");
            }

            dismiss();
        }
    }

    /**
     * Looks up each required child in turn and builds the binding only when all of them are found;
     * otherwise it throws.
     */
    @Override
    public @NotNull View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_sort_options, container, false);

        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.apply;
        // missingId is advanced before each lookup, so the thrown message names the first absent
        // view. For example, without rbPriceHighToLow the message reports that id.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.apply);
        if (button != null) {
            missingId = R.id.rbDiscountHighToLow;
            RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbDiscountHighToLow);
            if (optionOne != null) {
                missingId = R.id.rbDiscountLowToHigh;
                RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbDiscountLowToHigh);
                if (optionTwo != null) {
                    missingId = R.id.rbPriceHighToLow;
                    RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbPriceHighToLow);
                    if (optionThree != null) {
                        missingId = R.id.rbPriceLowToHigh;
                        RadioButton optionFour = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbPriceLowToHigh);
                        if (optionFour != null) {
                            missingId = R.id.reset;
                            MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.reset);
                            if (label != null) {
                                missingId = R.id.sortByRadioGroup;
                                RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sortByRadioGroup);
                                if (optionGroup != null) {
                                    missingId = R.id.sortLayout;
                                    ConstraintLayout layoutCard = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sortLayout);
                                    if (layoutCard != null) {
                                        missingId = R.id.textTitle;
                                        MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                                        if (textView != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root must be one or this throws
                                            // ClassCastException.
                                            DeliveryOptionsBinding binding = new DeliveryOptionsBinding((ConstraintLayout) view, button, optionOne, optionTwo, optionThree, optionFour, label, optionGroup);
                                            this._binding = binding;
                                            return getBinding().rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the radio and click handlers would fail on getBinding, but they fire only
        // while the view exists.
        this._binding = null;
    }

    /**
     * The order matters: clicks are wired, then the radio listener is installed, then the saved
     * choice is checked, so restoring a choice passes through the listener.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().button.setOnClickListener(this);
        getBinding().label.setOnClickListener(this);

        setupRadioGroup();
        selectedRadioButton();
    }

    @Override
    public int getTheme() {
        // Also passed to the dialog built in onCreateDialog, so the sheet and its dialog share one
        // style.
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public @NotNull BottomSheetDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached; the
        // framework calls this only while it is attached.
        return new BottomSheetDialog(this.requireContext(), this.getTheme());
    }

    /**
     * Returns null until setSharedViewModel has been called.
     */
    public final @NotNull ParticularDynamicFilterViewModel getSharedViewModel() {
        ParticularDynamicFilterViewModel sharedViewModel = this.sharedViewModel;
        if (sharedViewModel != null) {
            return sharedViewModel;
        }
        return null;
    }

    public final void setSharedViewModel(@NotNull ParticularDynamicFilterViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    public final @NotNull SharedFilterViewModel getAppliedFilterViewModel() {
        return appliedFilterViewModel;
    }

    /**
     * The radio listener reads this field on every change, so a replacement takes effect
     * immediately for later clicks.
     */
    public final void setAppliedFilterViewModel(@NotNull SharedFilterViewModel appliedFilterViewModel) {
        this.appliedFilterViewModel = appliedFilterViewModel;
    }

    public final @Nullable SortOptionsBottomFragment.OnSortBySelectListener getSortBySelectListener() {
        return sortBySelectListener;
    }

    public final void setSortBySelectListener(@Nullable SortOptionsBottomFragment.OnSortBySelectListener sortBySelectListener) {
        this.sortBySelectListener = sortBySelectListener;
    }

    /**
     * Receives "c_sort_applied" after apply or "c_sort_reset" after reset, each just before the
     * sheet dismisses.
     */
    public interface OnSortBySelectListener {
        void onSortBySelected(@NotNull String eventName);
    }


}

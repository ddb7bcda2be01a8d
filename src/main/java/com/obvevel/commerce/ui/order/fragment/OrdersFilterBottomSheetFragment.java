/*
 * Shows a bottom-sheet dialog where the user picks one order status and one time window, then
 * reports the choice through OrderFilterListener. The caller seeds orderTypeValue and
 * timeFilterValue through the setters before showing the sheet. onCreateView checks the inflated
 * layout and builds the view binding; onViewCreated then calls initPostActivityCreated, which
 * attaches one shared click listener to every control and checks the buttons that match the seeded
 * values. onFilterOptionClick turns each clicked view into a change of those two values, keeps
 * each group down to one checked button, and lets Apply, Reset and the close icon end the dialog.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.FilterOptionsBinding;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.view.MyButton;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the current selection as plain fields, not as radio-button state, so the values outlive
 * the view and can be read back through the getters after the sheet closes.
 */
public final class OrdersFilterBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every use of getFilterOptionsBinding depends on that window.
     */
    @Nullable
    private FilterOptionsBinding _filterOptionsBinding;
    /**
     * Optional; when null, Apply and Reset still update the fields and dismiss the sheet, but
     * nobody is told.
     */
    @Nullable
    private OrderFilterListener itemClickListener;
    /**
     * The empty string means no status is chosen; Apply tests for exactly this value.
     */
    @NotNull
    private String orderTypeValue = "";
    /**
     * -1 means no time window is chosen; the options set 0, 10, 30, 180 or 365 instead.
     */
    private int timeFilterValue = -1;

    /**
     * One listener instance is shared by all sixteen controls wired in initPostActivityCreated, so
     * the handler must tell them apart by the view it receives.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new FilterClickDispatcher(this, 22);

    /**
     * Expands the sheet by finding the Material bottom-sheet container in the dialog; if the
     * container is not found, nothing happens. The cast requires the dialog to be a
     * BottomSheetDialog.
     */
    private static final void onDialogShow(DialogInterface dialog){
        BottomSheetDialog d =  ((BottomSheetDialog) dialog);
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> sheetBehavior =  BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Compares the clicked view with each binding control in turn, and the first match wins.
     * Status options and time options each write their own field, so a click in one group never
     * changes the other group's value.
     */
    private static final void onFilterOptionClick(OrdersFilterBottomSheetFragment fragment, View view) {
        // The close icon dismisses without calling the listener, so any selection made in this
        // session is kept in the fields but not reported.
        if (f.g(view, fragment.getFilterOptionsBinding().closeIcon)) {
            fragment.dismiss();
        } else if (f.g(view, fragment.getFilterOptionsBinding().resetButton)) {
            // Reset does not go back to the empty defaults; it stores "ALL" and 365, so the
            // listener and the getters both see an explicit all-orders, one-year selection, tagged
            // with the action "Clear".
            fragment.orderTypeValue = "ALL";
            fragment.timeFilterValue = 365;
            OrderFilterListener listener = fragment.itemClickListener;
            if (listener != null) {
                listener.onFilterSelected("ALL", 365, "Clear");
            }
            fragment.dismiss();
        } else if (f.g(view, fragment.getFilterOptionsBinding().applyButton)) {
            // Apply goes ahead when at least one group has a value. For example, orderTypeValue ""
            // with timeFilterValue 30 reports ("", 30, "Apply"); only "" together with -1 falls
            // through to the toast.
            if (!f.g(fragment.orderTypeValue, "") || fragment.timeFilterValue != -1) {
                OrderFilterListener listener = fragment.itemClickListener;
                if (listener != null) {
                    listener.onFilterSelected(fragment.orderTypeValue, fragment.timeFilterValue, "Apply");
                }

                fragment.dismiss();
                return;
            }

            // With nothing chosen the sheet stays open and a short toast shows the apply_toast_msg
            // text, using the application context instead of the fragment's.
            String message = fragment.getString(R.string.apply_toast_msg);
            Looper.getMainLooper();
            Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionOne)) {
            fragment.orderTypeValue = "ALL";
            // Unchecks the whole status group first and checks the clicked button afterwards; in
            // the other order the clicked button would end up unchecked too.
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionOne.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionSeven)) {
            fragment.orderTypeValue = "OPEN";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionSeven.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionFour)) {
            fragment.orderTypeValue = "CONFIRMED";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionFour.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionThirteen)) {
            fragment.orderTypeValue = "IN_TRANSIT";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionThirteen.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionFive)) {
            fragment.orderTypeValue = "DELIVERED";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionFive.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionNine)) {
            fragment.orderTypeValue = "RETURNED";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionNine.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionThree)) {
            fragment.orderTypeValue = "CANCELLED";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionThree.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionEight)) {
            fragment.orderTypeValue = "RETURN_ON_HOLD";
            fragment.orderTypeSelecting();
            fragment.getFilterOptionsBinding().optionEight.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionTwelve)) {
            // The time options follow the same pattern as the status options: store the number,
            // clear the time group, then check the clicked button.
            fragment.timeFilterValue = 0;
            fragment.timeFilterSelecting();
            fragment.getFilterOptionsBinding().optionTwelve.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionEleven)) {
            fragment.timeFilterValue = 10;
            fragment.timeFilterSelecting();
            fragment.getFilterOptionsBinding().optionEleven.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionSix)) {
            fragment.timeFilterValue = 30;
            fragment.timeFilterSelecting();
            fragment.getFilterOptionsBinding().optionSix.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionTen)) {
            fragment.timeFilterValue = 180;
            fragment.timeFilterSelecting();
            fragment.getFilterOptionsBinding().optionTen.setChecked(true);
        } else if (f.g(view, fragment.getFilterOptionsBinding().optionTwo)) {
            fragment.timeFilterValue = 365;
            fragment.timeFilterSelecting();
            fragment.getFilterOptionsBinding().optionTwo.setChecked(true);
        }

    }

    /**
     * Clears all eight status buttons so that the caller can check exactly one; the buttons are
     * not relied on to exclude each other.
     */
    private final void orderTypeSelecting() {
        getFilterOptionsBinding().optionOne.setChecked(false);
        getFilterOptionsBinding().optionSeven.setChecked(false);
        getFilterOptionsBinding().optionFour.setChecked(false);
        getFilterOptionsBinding().optionThirteen.setChecked(false);
        getFilterOptionsBinding().optionFive.setChecked(false);
        getFilterOptionsBinding().optionNine.setChecked(false);
        getFilterOptionsBinding().optionThree.setChecked(false);
        getFilterOptionsBinding().optionEight.setChecked(false);
    }

    /**
     * Clears all five time-window buttons; the status group is left untouched.
     */
    private final void timeFilterSelecting() {
        getFilterOptionsBinding().optionTwelve.setChecked(false);
        getFilterOptionsBinding().optionEleven.setChecked(false);
        getFilterOptionsBinding().optionSix.setChecked(false);
        getFilterOptionsBinding().optionTen.setChecked(false);
        getFilterOptionsBinding().optionTwo.setChecked(false);
    }

    /**
     * Must run after onCreateView has set the binding, which onViewCreated ensures. It wires every
     * control, including the close icon, to the shared listener, then restores the checks from the
     * seeded fields.
     */
    public final void initPostActivityCreated() {
        final FilterOptionsBinding binding = this.getFilterOptionsBinding();
        binding.resetButton.setOnClickListener(this.onClickListener);
        binding.applyButton.setOnClickListener(this.onClickListener);
        binding.optionOne.setOnClickListener(this.onClickListener);
        binding.optionSeven.setOnClickListener(this.onClickListener);
        binding.optionFour.setOnClickListener(this.onClickListener);
        binding.optionThirteen.setOnClickListener(this.onClickListener);
        binding.optionFive.setOnClickListener(this.onClickListener);
        binding.optionNine.setOnClickListener(this.onClickListener);
        binding.optionThree.setOnClickListener(this.onClickListener);
        binding.optionEight.setOnClickListener(this.onClickListener);
        binding.optionTwelve.setOnClickListener(this.onClickListener);
        binding.optionEleven.setOnClickListener(this.onClickListener);
        binding.optionSix.setOnClickListener(this.onClickListener);
        binding.optionTen.setOnClickListener(this.onClickListener);
        binding.optionTwo.setOnClickListener(this.onClickListener);
        binding.closeIcon.setOnClickListener(this.onClickListener);
        binding.optionsLayout.setVisibility(View.VISIBLE);

        // Unknown values check nothing; the default "" leaves every status button unchecked. A
        // status set through the setter after this has run is not shown until the view is created
        // again.
        switch(this.orderTypeValue) {
            case "ALL":
                this.getFilterOptionsBinding().optionOne.setChecked(true);
                break;
            case "CONFIRMED":
                this.getFilterOptionsBinding().optionFour.setChecked(true);
                break;
            case "OPEN":
                this.getFilterOptionsBinding().optionSeven.setChecked(true);
                break;
            case "IN_TRANSIT":
                this.getFilterOptionsBinding().optionThirteen.setChecked(true);
                break;
            case "DELIVERED":
                this.getFilterOptionsBinding().optionFive.setChecked(true);
                break;
            case "CANCELLED":
                this.getFilterOptionsBinding().optionThree.setChecked(true);
                break;
            case "RETURNED":
                this.getFilterOptionsBinding().optionNine.setChecked(true);
                break;
            case "RETURN_ON_HOLD":
                this.getFilterOptionsBinding().optionEight.setChecked(true);
        }

        // Same mapping as the click handler in reverse: 0, 10, 30, 180 and 365 each check their
        // own button, and -1 or any other number checks none.
        int timeFilter = this.timeFilterValue;
        switch(timeFilter) {
            case 0:
                this.getFilterOptionsBinding().optionTwelve.setChecked(true);
                break;
            case 30:
                this.getFilterOptionsBinding().optionSix.setChecked(true);
                break;
            case 10:
                this.getFilterOptionsBinding().optionEleven.setChecked(true);
                break;
            case 180:
                this.getFilterOptionsBinding().optionTen.setChecked(true);
                break;
            case 365:
                this.getFilterOptionsBinding().optionTwo.setChecked(true);
        }

    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast is valid because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet does not close it, so the sheet closes only through the close
        // icon, Reset, a successful Apply, or other dialog cancel paths such as back.
        dialog.setCanceledOnTouchOutside(false);
        // The sheet opens fully expanded.
        dialog.setOnShowListener(shown -> dialog.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED));
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the dialog adds the returned root view
        // itself.
        View view = inflater.inflate(R.layout.ordersfilterlayout, container, false);

        // Id of the view currently looked up; reported when it is missing
        int id = R.id.OrderTypeTitle;
        // Some views, such as OrderTypeTitle, llButtonHolder, scrollHolder, timeFilterTitle,
        // titleLine and titleTextView, are only checked for presence and are not passed to the
        // binding.
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.OrderTypeTitle) != null) {
            id = R.id.allOrders;
            MaterialRadioButton allOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.allOrders);
            if (allOrders != null) {
                id = R.id.allTime;
                MaterialRadioButton allTime = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.allTime);
                if (allTime != null) {
                    id = R.id.applyButton;
                    MyButton applyButton = (MyButton) ViewBindings.findChildViewById(view, R.id.applyButton);
                    if (applyButton != null) {
                        id = R.id.cancelledOrders;
                        MaterialRadioButton cancelledOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.cancelledOrders);
                        if (cancelledOrders != null) {
                            id = R.id.clearButton;
                            MyButton clearButton = (MyButton) ViewBindings.findChildViewById(view, R.id.clearButton);
                            if (clearButton != null) {
                                id = R.id.confirmedOrders;
                                MaterialRadioButton confirmedOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.confirmedOrders);
                                if (confirmedOrders != null) {
                                    id = R.id.crossIcon;
                                    AppCompatImageView crossIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.crossIcon);
                                    if (crossIcon != null) {
                                        id = R.id.deliveredOrders;
                                        MaterialRadioButton deliveredOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.deliveredOrders);
                                        if (deliveredOrders != null) {
                                            id = R.id.llButtonHolder;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llButtonHolder) != null) {
                                                id = R.id.oneMonth;
                                                MaterialRadioButton oneMonth = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.oneMonth);
                                                if (oneMonth != null) {
                                                    id = R.id.openOrders;
                                                    MaterialRadioButton openOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.openOrders);
                                                    if (openOrders != null) {
                                                        id = R.id.returnOnHoldOrders;
                                                        MaterialRadioButton returnOnHoldOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.returnOnHoldOrders);
                                                        if (returnOnHoldOrders != null) {
                                                            id = R.id.returnedOrders;
                                                            MaterialRadioButton returnedOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.returnedOrders);
                                                            if (returnedOrders != null) {
                                                                id = R.id.scrollHolder;
                                                                if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scrollHolder) != null) {
                                                                    id = R.id.sixMonths;
                                                                    MaterialRadioButton sixMonths = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.sixMonths);
                                                                    if (sixMonths != null) {
                                                                        id = R.id.tenDays;
                                                                        MaterialRadioButton tenDays = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.tenDays);
                                                                        if (tenDays != null) {
                                                                            id = R.id.timeFilterLayout;
                                                                            ConstraintLayout timeFilterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.timeFilterLayout);
                                                                            if (timeFilterLayout != null) {
                                                                                id = R.id.timeFilterTitle;
                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.timeFilterTitle) != null) {
                                                                                    id = R.id.titleLine;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.titleLine) != null) {
                                                                                        id = R.id.titleTextView;
                                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.titleTextView) != null) {
                                                                                            id = R.id.today;
                                                                                            MaterialRadioButton today = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.today);
                                                                                            if (today != null) {
                                                                                                id = R.id.transitOrders;
                                                                                                MaterialRadioButton transitOrders = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.transitOrders);
                                                                                                if (transitOrders != null) {
                                                                                                    // Reached only when every lookup above found its
                                                                                                    // view. The root is cast to RelativeLayout, so the
                                                                                                    // layout's root must be that type.
                                                                                                    this._filterOptionsBinding = new FilterOptionsBinding((RelativeLayout) view, allOrders, allTime, applyButton, cancelledOrders, clearButton, confirmedOrders, crossIcon, deliveredOrders, oneMonth, openOrders, returnOnHoldOrders, returnedOrders, sixMonths, tenDays, timeFilterLayout, today, transitOrders);
                                                                                                    return this.getFilterOptionsBinding().rootView;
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

        // getResourceName gives the fully qualified name of the missing view's id, so the
        // exception text points straight at the layout entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected; from here on
        // getFilterOptionsBinding returns null until onCreateView runs again.
        this._filterOptionsBinding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring happens here and not in onCreateView, so it always works on the binding that was
        // just built.
        initPostActivityCreated();
    }

    // Entry points used by the shared listener instances
    public static void handleFilterClick(OrdersFilterBottomSheetFragment fragment, View view) {
        onFilterOptionClick(fragment, view);
    }

    /**
     * Forwards to the private expand routine; the argument must be a BottomSheetDialog.
     */
    public static void handleDialogShow(DialogInterface dialog) {
        onDialogShow(dialog);
    }

    /**
     * Returns null outside the view lifecycle; callers such as the click handler and
     * initPostActivityCreated dereference it without checking.
     */
    private final FilterOptionsBinding getFilterOptionsBinding() {
        return this._filterOptionsBinding;
    }

    @Nullable
    public final OrderFilterListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * Reflects the last click, reset or setter call, even after the sheet is dismissed.
     */
    @NotNull
    public final String getOrderTypeValue() {
        return this.orderTypeValue;
    }

    /**
     * Supplies the style the dialog is built with, in place of the default bottom-sheet theme.
     */
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Returns -1 while no time window has been chosen or seeded.
     */
    public final int getTimeFilterValue() {
        return this.timeFilterValue;
    }

    /**
     * Set this before the sheet is shown, so that Apply and Reset have someone to notify.
     */
    public final void setItemClickListener(@Nullable OrderFilterListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Seeds the status that initPostActivityCreated checks; use one of the strings handled there,
     * or the button stays unchecked.
     */
    public final void setOrderTypeValue(@NotNull String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    /**
     * Seeds the time window that initPostActivityCreated checks; only 0, 10, 30, 180 and 365 map
     * to a button.
     */
    public final void setTimeFilterValue(int timeFilterValue) {
        this.timeFilterValue = timeFilterValue;
    }

    /**
     * Receives the status string, the time-window number, and the action, which this class passes
     * as "Apply" or "Clear". On Apply, either value may still be the empty default, "" or -1.
     */
    public interface OrderFilterListener {
        void onFilterSelected(@NotNull String orderType, int timeFilter, @NotNull String action);
    }
}

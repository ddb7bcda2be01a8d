/*
 * Bottom sheet that asks for one text value and reports it to a ValueListener along with the
 * caller's requestCode. The caller sets title, value, requestCode, listener and, when a numeric
 * range is wanted, validationNeeded with minValue and maxValue before the sheet is shown.
 * onCreateView checks that the required views exist and builds the binding. onViewCreated then
 * copies those settings into the views and attaches one shared click listener to the toolbar,
 * close button and save button. handleClick either dismisses the sheet, or saves: it checks the
 * range if asked, and then calls the listener and dismisses.
 */
package com.obvevel.commerce.ui.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.BootomSheetFragmentReadValueBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadValueBottomSheetFragment extends BottomSheetDialogFragment {
    private boolean validationNeeded;
    /**
     * Both bounds default to -1, so turning on validation without setting them accepts only -1,
     * since it needs -1 <= value <= -1.
     */
    private int maxValue = -1;
    private int minValue = -1;
    @NotNull
    private String requestCode = "";
    @NotNull
    private String title = "";
    @Nullable
    private String value;
    @Nullable
    private ValueListener valueListener;
    @Nullable
    private BootomSheetFragmentReadValueBinding _binding;
    /**
     * A single listener instance serves all three clickable views, and handleClick tells them
     * apart by the view it is given.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new IndexedClickDispatcher(this, 18);

    public static final void handleClick(ReadValueBottomSheetFragment fragment, View view) {
        BootomSheetFragmentReadValueBinding binding = fragment.getBinding();
        // The first two tests pick dismissal without saving; the save branch below is tried only
        // when neither holds.
        if (ch.qos.logback.core.net.ssl.f.g(view, binding.toolbarReadValue) ? true : ch.qos.logback.core.net.ssl.f.g(view, binding.btnClose)) {
            fragment.dismiss();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.buttonSave)) {
            if (fragment.validationNeeded) {
                // When parseNumberOrNull returns null, the code falls past this block to the range
                // error below.
                Number number = CommerceUtils.Companion.parseNumberOrNull(String.valueOf(binding.editTextValue.getText()));
                if (number != null) {
                    // The range check uses the full value, fraction included, and the
                    // listener receives the original text.
                    double doubleValue = number.doubleValue();
                    // Example: with min 1 and max 100, "12.5" passes and the listener gets "12.5",
                    // while "150" fails and shows the range error for 1 and 100.
                    int minValue = fragment.minValue;
                    // the entered value must lie within [minValue, maxValue]
                    if (doubleValue <= fragment.maxValue && minValue <= doubleValue) {
                        ValueListener valueListener = fragment.valueListener;
                        if (valueListener != null) {
                            valueListener.onValueSaved(String.valueOf(binding.editTextValue.getText()), fragment.requestCode);
                        }
                        fragment.dismiss();
                    } else {
                        binding.textInputLayout.setError(fragment.getString(R.string.edit_value_in_range, Integer.valueOf(minValue),
                                Integer.valueOf(fragment.maxValue)));
                    }
                    // Returns so that a parsed but out-of-range value does not fall through to the
                    // second setError call.
                    return;
                }
                // Same range message as above, shown when the text could not be parsed into a
                // number.
                binding.textInputLayout.setError(fragment.getString(R.string.edit_value_in_range, Integer.valueOf(fragment.minValue),
                        Integer.valueOf(fragment.maxValue)));
            } else {
                // Without validation the raw text goes to the listener as it stands, even when it
                // is empty.
                ValueListener valueListener = fragment.valueListener;
                if (valueListener != null) {
                    valueListener.onValueSaved(String.valueOf(binding.editTextValue.getText()), fragment.requestCode);
                }
                // The sheet closes whether or not a listener is set.
                fragment.dismiss();
            }
        }
    }

    /**
     * Reads the settings only once, when the view is created, so setters called later do not
     * update what is shown.
     */
    public final void initPostActivityCreated() {
        BootomSheetFragmentReadValueBinding binding = getBinding();
        binding.editTextValue.requestFocus();
        if (validationNeeded) {
            // The hint names only maxValue, even though the save check also enforces minValue.
            binding.textInputLayout.setHint(getString(R.string.edit_value_less_than, "" + maxValue));
            binding.editTextValue.setHint(getString(R.string.edit_value_less_than, "" + maxValue));
        } else {
            binding.textInputLayout.setHint(getString(R.string.edit_value));
            binding.editTextValue.setHint(getString(R.string.edit_value));
        }
        binding.subTitle.setText(title);
        binding.editTextValue.setText(value);
        binding.toolbarReadValue.setOnClickListener(onClickListener);
        binding.btnClose.setOnClickListener(onClickListener);
        binding.buttonSave.setOnClickListener(onClickListener);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bootom_sheet_fragment_read_value, container, false);
        // i always holds the ID being looked up, so the exception names the first missing view.
        int i = R.id.appBarLayout;
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            i = R.id.btnClose;
            AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                i = R.id.buttonSave;
                MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonSave);
                if (buttonSave != null) {
                    i = R.id.editTextValue;
                    TextInputEditText editTextValue = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.editTextValue);
                    if (editTextValue != null) {
                        i = R.id.subTitle;
                        MaterialTextView subTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.subTitle);
                        if (subTitle != null) {
                            i = R.id.subTitleDesc;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.subTitleDesc) != null) {
                                i = R.id.textInputLayout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.textInputLayout);
                                if (textInputLayout != null) {
                                    i = R.id.textTitle;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                                        i = R.id.toolbarReadValue;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                R.id.toolbarReadValue);
                                        if (toolbar != null) {
                                            // appBarLayout, subTitleDesc and textTitle are only
                                            // checked for presence; the binding keeps the root and
                                            // six views.
                                            _binding = new BootomSheetFragmentReadValueBinding((CoordinatorLayout) view, btnClose, buttonSave,
                                                    editTextValue, subTitle, textInputLayout, toolbar);
                                            return getBinding().rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required child view is absent, naming it by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getBinding returns null, so handleClick and initPostActivityCreated must not
        // run again.
        _binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    /**
     * Static entry point that only forwards to handleClick.
     */
    public static void dispatchClick(ReadValueBottomSheetFragment fragment, View view) {
        handleClick(fragment, view);
    }

    /**
     * Returns null before onCreateView and after onDestroy; callers read its fields directly and
     * would fail then.
     */
    private final BootomSheetFragmentReadValueBinding getBinding() {
        return _binding;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMinValue() {
        return minValue;
    }

    @NotNull
    public final String getRequestCode() {
        return requestCode;
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final boolean getValidationNeeded() {
        return validationNeeded;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    @Nullable
    public final ValueListener getValueListener() {
        return valueListener;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the theme from getTheme, so the sheet uses the
        // BaseBottomSheetDialog style.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public final void setRequestCode(@NotNull String requestCode) {
        this.requestCode = requestCode;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    public final void setValidationNeeded(boolean validationNeeded) {
        this.validationNeeded = validationNeeded;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    public final void setValueListener(@Nullable ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * Gets the entered text and, as type, the requestCode the sheet was given.
     */
    public interface ValueListener {

        void onValueSaved(@NotNull String value, @NotNull String type);
    }
}

/*
 * Lets the user build a list of measurement values from a decimal number and one unit chip. On
 * Add, onAddClicked runs validate, which checks emptiness, pattern, minimum length and then
 * maximum length of the bare number, and returns the first failing message. It then appends the
 * checked unit's text and adds a chip through addEntry, unless the same text is already in
 * entries. entries and the chips in entryGroup are kept in step: addEntry adds to both and a
 * chip's close icon removes from both. Values in lockedEntries get no close icon, whether they
 * arrive before or after setNonEditableCheckedList.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.text.InputType;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects measurements such as volumes or lengths: a number, a unit chip and Add put a value
 * like "500 ml" in the list of entries. Entries added here can be removed; those that belong to
 * published variants (setNonEditableCheckedList) can't.
 */
public final class MeasureEntryView extends LinearLayout {
    /**
     * Called with this view after each add or removal by the user; entries restored through
     * setCheckedChipList do not trigger it.
     */
    @Nullable
    public ViewActionListener dataModifiedListener;
    private final TextInputLayout inputLayout;
    private final TextInputEditText valueInput;
    private final ChipGroup unitGroup;
    private final ChipGroup entryGroup;
    /**
     * Values in display order, each matching one chip in entryGroup; callers check contains first,
     * so it holds no duplicates.
     */
    private final ArrayList<String> entries = new ArrayList<>();
    /**
     * Grows with each setNonEditableCheckedList call; setCheckedChipList consults it to decide
     * whether a restored value gets a close icon.
     */
    private final ArrayList<String> lockedEntries = new ArrayList<>();
    private String hint = "";
    @Nullable
    private String pattern;
    @Nullable
    private String patternError;
    /**
     * Fallback message for every check; when it is empty, the generic please_enter_all_fields
     * string is used instead.
     */
    private String errorText = "";
    /**
     * Applies to the number's character count without the unit, so "12.5" has length 4; a value of
     * 0 or less turns the check off.
     */
    private int minLength;
    private int maxLength;
    @Nullable
    private String minLengthError;
    @Nullable
    private String maxLengthError;

    public MeasureEntryView(@NotNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        inputLayout = new TextInputLayout(context);
        valueInput = new TextInputEditText(inputLayout.getContext());
        // The decimal flag is set but not the signed flag, so the keyboard offers digits and a
        // point but no minus sign.
        valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputLayout.addView(valueInput);
        unitGroup = new ChipGroup(context);
        // At most one unit can be checked, so the loop in onAddClicked finds the only one.
        unitGroup.setSingleSelection(true);
        MaterialButton addButton = new MaterialButton(context);
        addButton.setText(R.string.add);
        addButton.setOnClickListener(new SmeProfileClickListener(this, 11));
        entryGroup = new ChipGroup(context);
        addView(inputLayout);
        addView(unitGroup);
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(entryGroup);
    }

    /** Validates the typed number and adds it, with the selected unit, to the entries. */
    public static void onAddClicked(MeasureEntryView view) {
        String value = String.valueOf(view.valueInput.getText()).trim();
        String error = view.validate(value);
        // A null error clears any message left from a failed earlier attempt.
        view.inputLayout.setError(error);
        if (error != null) {
            return;
        }
        // If the user has unchecked every unit chip, no unit is appended and the bare number is
        // stored.
        for (int i = 0; i < view.unitGroup.getChildCount(); i++) {
            Chip chip = (Chip) view.unitGroup.getChildAt(i);
            if (chip.isChecked()) {
                // E.g. "500" with the "ml" chip checked becomes "500 ml", so "500 ml" and "500 l"
                // count as distinct entries.
                value = value + " " + chip.getText();
                break;
            }
        }
        // A duplicate is dropped without a message, yet the field is still cleared and the
        // listener is still told.
        if (!view.entries.contains(value)) {
            view.addEntry(value, true);
        }
        view.valueInput.setText("");
        if (view.dataModifiedListener != null) {
            view.dataModifiedListener.onViewSelected(view);
        }
    }

    @Nullable
    private String validate(String value) {
        if (value.isEmpty()) {
            return errorText.isEmpty() ? getContext().getString(R.string.please_enter_all_fields) : errorText;
        }
        // String.matches needs the pattern to fit the whole number text, not just a part of it,
        // and it is tested before the unit is added.
        if (pattern != null && !pattern.isEmpty() && !value.matches(pattern)) {
            // Each check prefers its own message, then errorText, then the generic string.
            return patternError != null ? patternError : (errorText.isEmpty() ? getContext().getString(R.string.please_enter_all_fields) : errorText);
        }
        if (minLength > 0 && value.length() < minLength) {
            return minLengthError != null ? minLengthError : (errorText.isEmpty() ? getContext().getString(R.string.please_enter_all_fields) : errorText);
        }
        if (maxLength > 0 && value.length() > maxLength) {
            return maxLengthError != null ? maxLengthError : (errorText.isEmpty() ? getContext().getString(R.string.please_enter_all_fields) : errorText);
        }
        return null;
    }

    private void addEntry(String value, boolean removable) {
        entries.add(value);
        Chip chip = new Chip(getContext());
        chip.setText(value);
        chip.setCloseIconVisible(removable);
        // Set on every chip; a hidden close icon can't be tapped, which is how locked chips stay
        // in place.
        chip.setOnCloseIconClickListener(v -> {
            // Removes by value, which hits exactly the one matching element since entries holds no
            // duplicates.
            entries.remove(value);
            entryGroup.removeView(chip);
            if (dataModifiedListener != null) {
                dataModifiedListener.onViewSelected(this);
            }
        });
        entryGroup.addView(chip);
    }

    /** The unit choices, one chip each. */
    public void addChip(@NotNull List<String> units) {
        for (String unit : units) {
            Chip chip = new Chip(getContext());
            chip.setText(unit);
            chip.setCheckable(true);
            chip.setOnClickListener(new IndexedClickDispatcher(this, 27));
            unitGroup.addView(chip);
        }
        // Checks the first unit so a value gets a unit by default; after repeated calls this is
        // still the first chip overall, not the first of this batch.
        if (unitGroup.getChildCount() > 0) {
            ((Chip) unitGroup.getChildAt(0)).setChecked(true);
        }
    }

    /** Entries saved earlier. */
    public void setCheckedChipList(@NotNull ArrayList<String> values) {
        for (String value : values) {
            if (!entries.contains(value)) {
                // Skips values already shown, so calling this again with the same list adds
                // nothing.
                addEntry(value, !lockedEntries.contains(value));
            }
        }
    }

    /** Entries of published variants: shown, but not removable. */
    public void setNonEditableCheckedList(@NotNull List<String> values) {
        lockedEntries.addAll(values);
        for (int i = 0; i < entryGroup.getChildCount(); i++) {
            Chip chip = (Chip) entryGroup.getChildAt(i);
            // Matches on the whole chip text, e.g. "500 ml"; values that have no chip yet are only
            // recorded in lockedEntries.
            if (values.contains(chip.getText().toString())) {
                chip.setCloseIconVisible(false);
            }
        }
    }

    @NotNull
    public List<String> getAddedChips() {
        // Returns the backing list itself, not a copy as getEnteredDataList does.
        return entries;
    }

    @NotNull
    public List<String> getEnteredDataList() {
        return new ArrayList<>(entries);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        // Null becomes "", so getHint does not return null after this call.
        this.hint = hint != null ? hint : "";
        inputLayout.setHint(this.hint);
    }

    public void setPattern(@Nullable String pattern) {
        this.pattern = pattern;
    }

    public void setPatternError(@Nullable String patternError) {
        this.patternError = patternError;
    }

    public void setErrorText(@NotNull String errorText) {
        this.errorText = errorText;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMinLengthError(@Nullable String minLengthError) {
        this.minLengthError = minLengthError;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxLengthError(@Nullable String maxLengthError) {
        this.maxLengthError = maxLengthError;
    }

    public void setDataModifiedListener(@Nullable ViewActionListener dataModifiedListener) {
        this.dataModifiedListener = dataModifiedListener;
    }
}

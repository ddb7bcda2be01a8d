/*
 * Edits one measured value as a decimal number beside a unit spinner, with an optional tooltip
 * line below. Typing clears any shown error and, like a spinner selection, calls notifyModified,
 * which passes this view to the listener when one is set. setItemsAndBind must run before
 * setSelectedValuesToView, because the stored unit is looked up in units to find its spinner
 * position. getModifiedValue and getSelectedDropDownIndex read the number and the unit separately,
 * and isValid checks only the number.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A measurement field with its unit of measure: a number and a unit picked from the unit schema's
 * values. Every change is reported to the data-modified listener.
 */
public final class MeasureUomView extends LinearLayout {
    private final TextInputLayout inputLayout;
    private final TextInputEditText valueInput;
    private final AppCompatSpinner unitSpinner;
    private final AppCompatTextView toolTipText;
    /**
     * Backs the spinner's adapter and is the list that unit lookups and index checks run against.
     */
    private final List<String> units = new ArrayList<>();
    @Nullable
    private String pattern;
    @Nullable
    private String patternError;
    @Nullable
    private ViewActionListener dataModifiedListener;

    public MeasureUomView(@NotNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        inputLayout = new TextInputLayout(context);
        valueInput = new TextInputEditText(inputLayout.getContext());
        valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputLayout.addView(valueInput);
        unitSpinner = new AppCompatSpinner(context);
        // Zero width with weight 1 lets the input take whatever width the spinner leaves.
        row.addView(inputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(unitSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row);
        toolTipText = new AppCompatTextView(context);
        // Hidden until setToolTip receives non-empty text.
        toolTipText.setVisibility(GONE);
        addView(toolTipText);
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An error set by isValid stays until the next edit.
                inputLayout.setError(null);
                // Also fires when setSelectedValuesToView sets the text, not only when the user
                // types.
                notifyModified();
            }
        });
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                notifyModified();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void notifyModified() {
        if (dataModifiedListener != null) {
            dataModifiedListener.onViewSelected(this);
        }
    }

    public void setHint(@Nullable String hint) {
        inputLayout.setHint(hint);
    }

    public void setPattern(@Nullable String pattern) {
        this.pattern = pattern;
    }

    public void setPatternError(@Nullable String patternError) {
        this.patternError = patternError;
    }

    public void setToolTip(@Nullable String toolTip) {
        toolTipText.setText(toolTip);
        toolTipText.setVisibility(toolTip == null || toolTip.isEmpty() ? GONE : VISIBLE);
    }

    public void setDataModifiedListener(@Nullable ViewActionListener listener) {
        this.dataModifiedListener = listener;
    }

    public void setItemsAndBind(@Nullable List<String> items) {
        units.clear();
        if (items != null) {
            units.addAll(items);
        }
        // A fresh adapter is built on each call over the refilled units list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);
    }

    /** Takes a stored value such as "12.5" or "12.5 cm"; a trailing known unit is selected. */
    public void setSelectedValuesToView(@Nullable String value) {
        if (value == null) {
            return;
        }
        // Splits at the first run of whitespace into at most two parts: "12.5 cm" gives "12.5" and
        // "cm", "12.5 sq m" gives "12.5" and "sq m", and a bare "12.5" gives one part.
        String[] parts = value.trim().split("\\s+", 2);
        valueInput.setText(parts[0]);
        // An unknown unit leaves the spinner where it is; the number is still set.
        if (parts.length > 1 && units.contains(parts[1])) {
            unitSpinner.setSelection(units.indexOf(parts[1]));
        }
    }

    @NotNull
    public String getModifiedValue() {
        return String.valueOf(valueInput.getText()).trim();
    }

    /** The selected unit's index and value; (-1, "") when there are no units. */
    @NotNull
    public Pair<Integer, String> getSelectedDropDownIndex() {
        int index = unitSpinner.getSelectedItemPosition();
        // Covers an empty spinner, where the position is -1, and a position past the end of the
        // units list.
        if (index < 0 || index >= units.size()) {
            return new Pair<>(-1, "");
        }
        return new Pair<>(index, units.get(index));
    }

    /** A value is needed, matching the schema pattern when there is one. */
    public boolean isValid(boolean showError) {
        String value = getModifiedValue();
        // matches needs the whole text to fit the pattern; a null or empty pattern accepts any
        // non-empty text.
        boolean valid = !value.isEmpty() && (pattern == null || pattern.isEmpty() || value.matches(pattern));
        if (!valid && showError) {
            // With showError false, isValid only reports the result and leaves the field as it is.
            inputLayout.setError(patternError != null && !patternError.isEmpty()
                    ? patternError : getContext().getString(R.string.please_enter_all_fields));
        }
        return valid;
    }
}

/*
 * Builds a two-part colour picker: a chip group of primary colours above a column of text fields,
 * one per picked primary, for the seller's own colour name. Picking or unpicking a chip rebuilds
 * the fields through syncNameFields. Both chip changes and typing reach dataModifiedListener, with
 * this view as the argument. populateColors fills the chips, the checks, the locked colours and
 * the saved names, in that order. allColorsValid and getSelectedColorValueList read the fields
 * back from namesByColor.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Primary colours to pick from, and for each picked one a field for the seller's own colour name
 * (for example "Blue" and "Sky Blue"). Each pair becomes one variant.
 */
public final class ColorHolderView extends LinearLayout {
    @Nullable
    public ViewActionListener dataModifiedListener;
    private final MyChipView primaryColors;
    private final LinearLayout nameFields;
    /**
     * Maps each primary colour to its name field. Insertion order is the order of first pick, and
     * it is the order getSelectedColorValueList returns.
     */
    private final Map<String, TextInputEditText> namesByColor = new LinkedHashMap<>();
    /**
     * Primaries whose name field is created disabled. Only populateColors adds to it, and nothing
     * here removes from it.
     */
    private final List<String> lockedColors = new ArrayList<>();

    public ColorHolderView(@NotNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryColors = new MyChipView(context, null);
        primaryColors.setIsColored(true);
        nameFields = new LinearLayout(context);
        nameFields.setOrientation(VERTICAL);
        addView(primaryColors);
        addView(nameFields);
        primaryColors.setDataModifiedListener(new ViewActionListener() {
            @Override
            public void onViewSelected(@NotNull View view) {
                // The fields are rebuilt before the listener hears of the change, so a listener
                // that calls allColorsValid sees one field per picked colour.
                syncNameFields();
                notifyModified();
            }

            @Override
            public void onViewDeselected(@NotNull View view) {
            }
        });
    }

    private void notifyModified() {
        if (dataModifiedListener != null) {
            // Reports this whole view, not the chip or field that changed, for chip picks and
            // typed names alike.
            dataModifiedListener.onViewSelected(this);
        }
    }

    /**
     * colors: the primary colours offered; selected: (primary, own name) pairs chosen earlier;
     * nonEditable: primaries of published variants, which stay as they are.
     */
    public void populateColors(@NotNull List<String> colors, @NotNull List<Pair<String, String>> selected, @NotNull List<String> nonEditable) {
        primaryColors.setChips(colors);
        List<String> checked = new ArrayList<>();
        for (Pair<String, String> pair : selected) {
            checked.add(pair.getFirst());
        }
        primaryColors.setSelectionList(checked);
        // Locked colours must be known before syncNameFields runs, because a field's enabled state
        // is set only when the field is created.
        lockedColors.addAll(nonEditable);
        primaryColors.setNonEditableCheckedList(nonEditable);
        syncNameFields();
        // Names are filled after syncNameFields because the fields exist only from then on. A pair
        // whose primary has no field keeps no name. setText fires each field's watcher, so a set
        // listener hears of each filled name.
        for (Pair<String, String> pair : selected) {
            TextInputEditText field = namesByColor.get(pair.getFirst());
            if (field != null) {
                field.setText(pair.getSecond());
            }
        }
    }

    /** One name field per picked colour, in the order picked; typed names are kept. */
    private void syncNameFields() {
        List<String> picked = primaryColors.getSelectedValues();
        // Drops the fields of unpicked colours, so their typed names are lost, and re-picking
        // starts an empty field at the end of the map. For example, picking Red then Blue gives
        // Red, Blue; unpicking and re-picking Red gives Blue, Red.
        namesByColor.keySet().retainAll(picked);
        nameFields.removeAllViews();
        for (String color : picked) {
            TextInputEditText field = namesByColor.get(color);
            if (field == null) {
                TextInputLayout layout = new TextInputLayout(getContext());
                layout.setHint(color);
                field = new TextInputEditText(layout.getContext());
                field.setEnabled(!lockedColors.contains(color));
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        notifyModified();
                    }
                });
                layout.addView(field);
                // The field keeps its wrapping layout in its tag, so later rebuilds re-add the
                // layout and not the bare field.
                field.setTag(layout);
                namesByColor.put(color, field);
            }
            nameFields.addView((View) field.getTag());
        }
    }

    public void setLabel(@NotNull String label) {
        primaryColors.setLabel(label);
    }

    public void setDataModifiedListener(@Nullable ViewActionListener dataModifiedListener) {
        this.dataModifiedListener = dataModifiedListener;
    }

    /** Every picked colour has its own name. */
    public boolean allColorsValid() {
        for (TextInputEditText field : namesByColor.values()) {
            // Reads namesByColor, which syncNameFields keeps to the picked colours. With nothing
            // picked the loop is empty and the result is true.
            if (String.valueOf(field.getText()).trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public List<ColorValue> getSelectedColorValueList() {
        List<ColorValue> list = new ArrayList<>();
        for (Map.Entry<String, TextInputEditText> entry : namesByColor.entrySet()) {
            // Names are trimmed and may be empty; for example, Blue with "  Sky Blue " gives
            // ColorValue(Blue, Sky Blue).
            list.add(new ColorValue(entry.getKey(), String.valueOf(entry.getValue().getText()).trim()));
        }
        return list;
    }

    /**
     * One picked colour: the chip value and the trimmed name typed for it.
     */
    public static final class ColorValue {
        @NotNull
        public final String primaryColor;
        @NotNull
        public final String secondaryColor;

        public ColorValue(@NotNull String primaryColor, @NotNull String secondaryColor) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }
    }
}

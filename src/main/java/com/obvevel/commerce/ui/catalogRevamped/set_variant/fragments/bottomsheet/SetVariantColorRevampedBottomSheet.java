/*
 * Bottom sheet for picking colours for a set variant, with a searchable list and a save button.
 * The constructor copies the caller's selection into colorList. Ticks reported by
 * ColorVariantAdapter through checkChangeListener add to or prune that list, and save is enabled
 * only while it is non-empty. Typing in the search field refilters the adapter's filteredColors
 * from its colors and shows or hides the empty view; clearing the search empties the field, which
 * refilters to the full list. Save passes the selection, one entry per name, to the
 * ColorSelectedListener and dismisses; back just dismisses.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.BottomSheetSetVariantColorsBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantColorRevampedBottomSheet extends Hilt_SetVariantColorRevampedBottomSheet {

    /**
     * Passed straight to the adapter; this class does not otherwise read it.
     */
    private final boolean isFootwearCategory;
    /**
     * Current selection. It starts as a copy of the constructor list, grows by one on each tick,
     * and is replaced by a new list on each untick.
     */
    @NotNull
    private ArrayList<SetVariantType> colorList;
    /**
     * Handed to the adapter with a cast to ArrayList, so callers must pass an ArrayList or
     * initPostActivityCreated throws.
     */
    @NotNull
    private final List<ColorVariantAdapter.ColorItem> originalList;
    @Nullable
    private BottomSheetSetVariantColorsBinding _binding;
    /**
     * Created each time the view is set up; the text watcher reads and mutates its filteredColors
     * directly.
     */
    private ColorVariantAdapter colorAdapter;
    @Nullable
    private ColorSelectedListener onColorSelectedClickListener;
    /**
     * Built once in the constructor and given to the adapter; its callbacks go through getBinding,
     * so they need a live view.
     */
    @NotNull
    private final ColorVariantAdapter.ColorSelectionListener checkChangeListener;
    /**
     * Shared by back, close-search and save; handleColorBarClick tells them apart.
     */
    @NotNull
    private final View.OnClickListener onClickListener;

    public SetVariantColorRevampedBottomSheet(@NotNull ArrayList<SetVariantType> list, @NotNull List<ColorVariantAdapter.ColorItem> originalList, boolean isFootwearCategory) {
        this.originalList = originalList;
        this.isFootwearCategory = isFootwearCategory;
        this.colorList = new ArrayList<>();
        this.colorList.addAll(list);
        this.checkChangeListener = new ColorVariantAdapter.ColorSelectionListener() {
            @Override
            public final void onFilterResult(boolean hasResults) {
                // The empty view is only shown while a search finds no colours
                if (hasResults) {
                    ViewUtils2.hide(getBinding().noColorFound);
                } else {
                    getBinding().noColorFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onColorSelected(@NotNull String colorName, int id, boolean isChecked) {
                handleColorChecked(colorName, id, isChecked);
            }
        };
        this.onClickListener = view -> handleColorBarClick(this, view);
    }

    /**
     * Clearing the text fires the watcher with an empty query, which restores the full list;
     * clearing the focus then fires handleFocusChange, which brings the search icon back.
     */
    private final void clearSearchView() {
        BottomSheetSetVariantColorsBinding binding = this.getBinding();
        this.hideKeyBoard();
        binding.searchTextField.getText().clear();
        binding.searchTextField.clearFocus();
    }

    private final void handleColorChecked(String colorName, int id, boolean isChecked) {
        if (isChecked) {
            // There is no name check here, so ticking the same colour twice leaves two entries;
            // save drops the repeat later.
            colorList.add((new SetVariantType(id, colorName)));
        } else {
            // Keeps only entries for which f.g(name, colorName) is false, so one untick can remove
            // several entries, and colorList then refers to a new list object.
            ArrayList<SetVariantType> colors = this.colorList;
            Collection<SetVariantType> remaining = new ArrayList<>();
            Iterator<SetVariantType> iterator = colors.iterator();

            while(iterator.hasNext()) {
                SetVariantType color = iterator.next();
                if (!f.g(color.name, colorName)) {
                    remaining.add(color);
                }
            }

            this.colorList = new ArrayList<>(remaining);
        }

        BottomSheetSetVariantColorsBinding binding = this.getBinding();
        // For example, unticking the last remaining colour leaves an empty list and disables save.
        binding.btnSave.setEnabled(!colorList.isEmpty());
    }

    /**
     * The search icon and the close icon take turns: gaining focus shows close, and losing focus
     * shows the search icon.
     */
    private static final void handleFocusChange(BottomSheetSetVariantColorsBinding binding, View view, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils2.hide(binding.iconSearch);
            binding.closeSearch.setVisibility(View.VISIBLE);
        } else {
            binding.iconSearch.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.closeSearch);
        }

    }

    /**
     * A view that fits none of the three branches is ignored.
     */
    private static final void handleColorBarClick(SetVariantColorRevampedBottomSheet sheet, View view) {
        if (f.g(view, sheet.getBinding().btnBack)) {
            sheet.dismiss();
        } else if (f.g(view, sheet.getBinding().closeSearch)) {
            sheet.clearSearchView();
        } else if (f.g(view, sheet.getBinding().btnSave)) {
            ColorSelectedListener listener = sheet.onColorSelectedClickListener;
            if (listener != null) {
                // Pass on each colour name only once
                Iterable<SetVariantType> colors = sheet.colorList;
                // For example, [Red id 1, Blue id 2, Red id 5] yields [Red id 1, Blue id 2]: the
                // first entry for each name wins and the order is kept.
                HashSet<String> seenNames = new HashSet<>();
                ArrayList<SetVariantType> distinctColors = new ArrayList<>();
                Iterator<SetVariantType> iterator = colors.iterator();

                while(iterator.hasNext()) {
                    SetVariantType color = iterator.next();
                    if (seenNames.add(color.name)) {
                        distinctColors.add(color);
                    }
                }

                listener.onColorsSelected(distinctColors);
            }
            // Dismisses even when no listener is set, in which case the selection is discarded.
            sheet.dismiss();
        }
    }

    public final void hideKeyBoard() {
        // "input_method" is the input-method service name; passing flags 0 hides the keyboard with
        // no extra conditions.
        Object service = this.requireActivity().getSystemService("input_method");
        InputMethodManager imm = (InputMethodManager)service;
        imm.hideSoftInputFromWindow(this.getBinding().searchTextField.getWindowToken(), 0);
    }

    public final void initPostActivityCreated() {
        // The adapter receives the colorList object that is current at this moment.
        this.colorAdapter = new ColorVariantAdapter(checkChangeListener,colorList, (ArrayList)this.originalList,isFootwearCategory);
        BottomSheetSetVariantColorsBinding binding = this.getBinding();
        binding.btnBack.setOnClickListener(onClickListener);
        binding.closeSearch.setOnClickListener(onClickListener);
        binding.btnSave.setOnClickListener(onClickListener);
        RecyclerView recyclerView = binding.recyclerViewColors;
        ColorVariantAdapter colorAdapter = this.colorAdapter;
        RecyclerView.Adapter adapter = colorAdapter;
        recyclerView.setAdapter(adapter);
        binding.searchTextField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(binding,v, hasFocus));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(@NotNull Editable editable) {
                ColorVariantAdapter adapter = SetVariantColorRevampedBottomSheet.this.colorAdapter;
                String query = editable.toString();
                // filteredColors is rebuilt from adapter.colors on every edit, so an earlier
                // search never narrows a later one.
                adapter.filteredColors.clear();
                if (query.length() > 0) {
                    for (ColorVariantAdapter.ColorItem item : adapter.colors) {
                        String name = item.name;
                        if (name != null) {
                            Locale locale = Locale.ROOT;
                            // Case-insensitive substring match using Locale.ROOT lowercasing; for
                            // example, query "RE" keeps "Red" and "Grey" but not "Blue". Items
                            // with a null name never match.
                            if (kotlin.text.StringsKt.contains(name.toLowerCase(locale), query.toLowerCase(locale), false)) {
                                adapter.filteredColors.add(item);
                            }
                        }
                    }
                    // Tells the adapter's listener whether anything matched.
                    if (adapter.filteredColors.isEmpty()) {
                        adapter.listener.onFilterResult(false);
                    } else {
                        adapter.listener.onFilterResult(true);
                    }
                } else {
                    // An empty query restores every item and hides the empty view.
                    adapter.filteredColors.addAll(adapter.colors);
                    adapter.listener.onFilterResult(true);
                }
                // A full refresh is used because the whole filtered list may have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }
        };
        binding.searchTextField.addTextChangedListener(textWatcher);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = BottomSheetSetVariantColorsBinding.inflate(inflater, container);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference, so getBinding returns null afterwards.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommerceUtils.instance.applyDialogShowListener(this);
        // Runs once the binding exists; the adapter and the view listeners are rebuilt each time
        // the view is created.
        this.initPostActivityCreated();
    }

    private final BottomSheetSetVariantColorsBinding getBinding() {
        BottomSheetSetVariantColorsBinding binding = this._binding;
        return binding;
    }

    @Nullable
    public final ColorSelectedListener getOnColorSelectedClickListener() {
        return this.onColorSelectedClickListener;
    }

    public final void setOnColorSelectedClickListener(@Nullable ColorSelectedListener onColorSelectedClickListener) {
        this.onColorSelectedClickListener = onColorSelectedClickListener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        return dialog;
    }

    /**
     * Called once per save with the selection reduced to one entry per name; back and other
     * dismissals never call it.
     */
    public interface ColorSelectedListener {
        void onColorsSelected(@NotNull ArrayList<SetVariantType> colors);
    }
}

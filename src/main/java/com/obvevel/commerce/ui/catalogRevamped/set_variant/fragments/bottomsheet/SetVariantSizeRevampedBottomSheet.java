/*
 * A bottom sheet that lets the user tick sizes from a given list, search them, and hand the chosen
 * ones back. The constructor takes the offered sizes and a starting selection. onCreateView
 * inflates the binding, and onViewCreated then calls initPostActivityCreated, which builds the
 * SizeVariantAdapter, wires one shared click listener to the back, clear-search and save buttons,
 * and sends search text to the adapter's filter. Ticks reach handleSizeChecked through
 * checkChangeListener, which updates selectedSizeList and whether save is enabled. On save,
 * onDoneButtonClicked passes the selection, one entry per name, to the SizeSelectedListener set
 * from outside, then closes the sheet.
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
import com.obvevel.commerce.databinding.VariantSizeBottomSheetBinding;
import com.obvevel.commerce.ui.sets.adapter.SizeVariantAdapter;
import com.obvevel.commerce.ui.sets.dataModel.DataSet;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantSizeRevampedBottomSheet extends Hilt_SetVariantSizeRevampedBottomSheet {
    /**
     * Built in initPostActivityCreated, so it is null until the view has been created.
     */
    private SizeVariantAdapter sizeAdapter;

    @Nullable
    private SizeSelectedListener onSizeSelectedListener;
    @NotNull
    private final List<DataSet> apiGivenSizeList;
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding returns null outside that
     * window and every caller assumes the view exists.
     */
    @Nullable
    private VariantSizeBottomSheetBinding binding;

    /**
     * The current selection, replaced by a new list on each untick; whether it is empty decides if
     * save is enabled.
     */
    @NotNull
    private ArrayList<SetVariantType> selectedSizeList;
    @NotNull
    private final SizeVariantAdapter.SizeVariantListener checkChangeListener = new SizeVariantAdapter.SizeVariantListener() {
        @Override
        public void onSizeSelected(@NotNull String size, int position, boolean isChecked) {
            SetVariantSizeRevampedBottomSheet.this.handleSizeChecked(size, position, isChecked);
        }

        @Override
        public void onFilterResult(boolean isResultEmpty) {
            if(isResultEmpty)
                ViewUtils2.hide(getBinding().sizeNotFoundText);
            else getBinding().sizeNotFoundText.setVisibility(View.VISIBLE);
        }
    };
    /**
     * One listener shared by the back, clear-search and save buttons; onDoneButtonClicked tells
     * them apart by the clicked view.
     */
    @NotNull
    private final View.OnClickListener onClickListener;

    /**
     * The framework re-creates a shown sheet through this constructor after a rotation or a
     * process restore. Its sizes and listener are set by the variant's details sheet and are not
     * kept, so such a sheet closes in onCreate.
     */
    public SetVariantSizeRevampedBottomSheet() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public SetVariantSizeRevampedBottomSheet(@NotNull List<DataSet> apiGivenSizeList, @NotNull ArrayList<SetVariantType> initialSelectedSizes) {
        super();
        this.onClickListener= view -> onDoneButtonClicked(this, view);
        this.apiGivenSizeList= apiGivenSizeList;
        // Copies the starting sizes into a list of its own, so adding and removing here leaves the
        // caller's list untouched.
        selectedSizeList = new ArrayList<>();
        selectedSizeList.addAll(initialSelectedSizes);
    }

    /**
     * Hides the keyboard, then empties the field, which re-filters the adapter through the text
     * watcher, and drops focus, which swaps the clear button back to the search icon.
     */
    private final void clearSearchView() {
        VariantSizeBottomSheetBinding onClearButtonClicked = getBinding();

        hideKeyBoard();
        onClearButtonClicked.searchTextField.getText().clear();
        onClearButtonClicked.searchTextField.clearFocus();
    }

    /**
     * A tick appends a new entry for the name. An untick rebuilds the list from every entry for
     * which f.g(item.name, s) is false. A name ticked twice gets two entries, and
     * onDoneButtonClicked later reduces them to one.
     */
    private final void handleSizeChecked(String s, int size, boolean isChecked) {

        if (isChecked) {
            selectedSizeList.add(new SetVariantType(size, s));

        } else {
            ArrayList<SetVariantType> iterable = selectedSizeList;
            Collection destination = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                SetVariantType item = (SetVariantType) element;
                if (!f.g(item.name, s)) {
                    destination.add(element);
                }
            }
            selectedSizeList = new ArrayList<>((List) destination);
        }
        VariantSizeBottomSheetBinding findViewById = getBinding();

        // Save is enabled only while at least one size is selected; unticking the last entry, for
        // example, disables it.
        findViewById.saveButton.setEnabled(!selectedSizeList.isEmpty());
    }

    /**
     * Reads the search field through the binding, so it works only between onCreateView and
     * onDestroyView.
     */
    public final void hideKeyBoard() {
        ((InputMethodManager) requireActivity().getSystemService("input_method")).hideSoftInputFromWindow(getBinding().searchTextField.getWindowToken(), 0);
    }

    /**
     * Must run after onCreateView, because every step reads the binding.
     */
    public final void initPostActivityCreated() {
        SizeVariantAdapter.SizeVariantListener sizeVariantListener = this.checkChangeListener;
        List value = this.apiGivenSizeList;
        ArrayList selectedSizeList = this.selectedSizeList;

        sizeAdapter = new SizeVariantAdapter(sizeVariantListener, selectedSizeList, value);
        VariantSizeBottomSheetBinding view = getBinding();
        view.backButton.setOnClickListener(this.onClickListener);
        view.closeSearchButton.setOnClickListener(this.onClickListener);
        view.saveButton.setOnClickListener(this.onClickListener);
        RecyclerView recyclerView = view.sizesRecyclerView;
        SizeVariantAdapter sizeVariantAdapter = this.sizeAdapter;

        recyclerView.setAdapter(sizeVariantAdapter == null ? null : sizeVariantAdapter);
        // Kind 0 sends focus changes back to onBindingFocusChanged with this binding.
        view.searchTextField.setOnFocusChangeListener(new FocusChangeDispatcher(view, 0));
        view.searchTextField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            // Each edit re-filters the adapter with the whole current text; clearing the field
            // passes an empty string.
            public void afterTextChanged(@NotNull Editable s) {

                SizeVariantAdapter sizeAdapter = SetVariantSizeRevampedBottomSheet.this.sizeAdapter;
                (sizeAdapter == null ? null : sizeAdapter).filter(s.toString());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after rotation or process restore, the sheet has no sizes to offer.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = VariantSizeBottomSheetBinding.inflate(inflater, container);

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommerceUtils.instance.applyDialogShowListener(this);
        initPostActivityCreated();
    }

    /**
     * Shows the clear button in place of the search icon while the field has focus, and restores
     * the icon when focus leaves.
     */
    public static void onBindingFocusChanged(VariantSizeBottomSheetBinding binding,View v, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils2.hide(binding.searchIcon);
            binding.closeSearchButton.setVisibility(View.VISIBLE);
        } else {
            binding.searchIcon.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.closeSearchButton);
        }
    }

    /**
     * Back closes without reporting, clear-search only resets the field, and save reports the
     * selection and then closes.
     */
    public static void onDoneButtonClicked(SetVariantSizeRevampedBottomSheet sheet,View view) {
        if (f.g(view, sheet.getBinding().backButton)) {
            sheet.dismiss();
        } else if (f.g(view, sheet.getBinding().closeSearchButton)) {
            sheet.clearSearchView();
        } else if (f.g(view, sheet.getBinding().saveButton)) {
            SizeSelectedListener sizeSelectedListener = sheet.onSizeSelectedListener;
            if(sizeSelectedListener != null) {
                // keep only the first selected entry for each size name
                HashSet<String> seenNames = new HashSet<>();
                ArrayList<SetVariantType> distinctSizes = new ArrayList<>();
                for (SetVariantType item : sheet.selectedSizeList) {
                    if (seenNames.add(item.name)) {
                        distinctSizes.add(item);
                    }
                }
                // For example, a selection of S, M, S is reported as S, M. With no listener set,
                // the sheet still closes but reports nothing.
                sizeSelectedListener.onSizesSelected(distinctSizes);
            }
            sheet.dismiss();
        }
    }

    private final VariantSizeBottomSheetBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final SizeSelectedListener getOnSizeSelectedListener() {
        return this.onSizeSelectedListener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the theme from getTheme, so the sheet and its dialog share
        // BottomSheetDialogTheme.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /**
     * Only a listener set before save is pressed receives the selection.
     */
    public final void setOnSizeSelectedListener(@Nullable SizeSelectedListener sizeSelectedListener) {
        this.onSizeSelectedListener = sizeSelectedListener;
    }

    /**
     * Receives the selection with at most one entry per size name.
     */
    public interface SizeSelectedListener {
        void onSizesSelected(@NotNull ArrayList<SetVariantType> list);
    }
}

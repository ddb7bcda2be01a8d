/*
 * Shows a bottom sheet where the user checks sizes in a searchable list, whose adapter is given
 * apiGivenSizeList and the current selections. Save reports the checked sizes through
 * OnSizeSelectedListener. The constructor copies the preselected sizes into selectedSizeList and
 * creates the adapter callback and the click listener. After onCreateView inflates the binding,
 * onViewCreated wires the buttons, the adapter and the search field through
 * initPostActivityCreated. Adapter callbacks add or remove selections and toggle the not-found
 * text, while search text is handed to the adapter's filter.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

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
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.databinding.VariantSizeBottomSheetBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.FocusChangeDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sets.adapter.SizeVariantAdapter;
import com.obvevel.commerce.ui.sets.dataModel.DataSet;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantSizeBottomSheet extends Hilt_SetVariantSizeBottomSheet {
   @NotNull
   private final List<DataSet> apiGivenSizeList;
   @NotNull
   private final SizeVariantAdapter.SizeVariantListener checkChangeListener;
   @NotNull
   private final View.OnClickListener onClickListener;
   /**
    * When this is null, Save only dismisses the sheet.
    */
   @Nullable
   private SetVariantSizeBottomSheet.OnSizeSelectedListener onSizeSelectedListener;
   private SizeVariantAdapter sizeAdapter;
   /**
    * Selections in the order they were checked. The same name may appear more than once until Save
    * collapses the duplicates.
    */
   @NotNull
   private ArrayList<SetVariantType> selectedSizeList;
   /**
    * Present only between onCreateView and onDestroyView, and getBinding does not check it for
    * null.
    */
   @Nullable
   private VariantSizeBottomSheetBinding _binding;

   // Entry point for the shared click listener created in the constructor
   public static final void handleClick(SetVariantSizeBottomSheet sheet, View view) {
      handleSheetClick(sheet, view);
   }

   // Entry point for the search field's focus listener
   public static final void handleFocusChange(VariantSizeBottomSheetBinding binding, View view, boolean isFocused) {
      handleSearchFocus(binding, view, isFocused);
   }

   /**
    * Checking always appends, even for a name already present. Unchecking rebuilds the list
    * without every entry for which f.g(name, sizeName) holds. For example, [M, L, M] becomes [L]
    * when M is unchecked.
    */
   private final void handleSizeChecked(String sizeName, int id, boolean isChecked) {
      if (isChecked) {
         this.selectedSizeList.add(new SetVariantType(id, sizeName));
      } else {
         Collection<SetVariantType> remaining = new ArrayList<>();
         for (SetVariantType size : this.selectedSizeList) {
            if (!f.g(size.name, sizeName)) {
               remaining.add(size);
            }
         }
         this.selectedSizeList = new ArrayList<>(remaining);
      }

      // Keeps Save disabled while no size is selected.
      this.getBinding().saveButton.setEnabled(!this.selectedSizeList.isEmpty());
   }

   /**
    * While the search field has focus, the close button replaces the search icon, and the reverse
    * happens on blur. The view argument is unused.
    */
   private static final void handleSearchFocus(VariantSizeBottomSheetBinding binding, View view, boolean isFocused) {
      if (isFocused) {
         ViewUtils2.hide(binding.searchIcon);
         binding.closeSearchButton.setVisibility(0);
      } else {
         binding.searchIcon.setVisibility(0);
         ViewUtils2.hide(binding.closeSearchButton);
      }

   }

   /**
    * Tests the clicked view against the back, close-search and Save buttons with f.g. Any other
    * view is ignored.
    */
   private static final void handleSheetClick(SetVariantSizeBottomSheet sheet, View view) {
      if (f.g(view, sheet.getBinding().backButton)) {
         sheet.dismiss();
      } else if (f.g(view, sheet.getBinding().closeSearchButton)) {
         sheet.clearSearchView();
      } else if (f.g(view, sheet.getBinding().saveButton)) {
         SetVariantSizeBottomSheet.OnSizeSelectedListener listener = sheet.onSizeSelectedListener;
         if (listener != null) {
            // Keep only the first entry for each size name
            HashSet<String> seenNames = new HashSet<>();
            ArrayList<SetVariantType> uniqueSizes = new ArrayList<>();
            for (SetVariantType size : sheet.selectedSizeList) {
               // Only the first entry per name survives. For example, [S#1, M#2, S#3] is reported
               // as [S#1, M#2].
               if (seenNames.add(size.name)) {
                  uniqueSizes.add(size);
               }
            }
            listener.onSizesSelected(uniqueSizes);
         }

         // Dismisses after Save even when no listener is set.
         sheet.dismiss();
      }

   }

   public SetVariantSizeBottomSheet() {
      // The framework rebuilds fragments through this constructor, so both the offered and the
      // selected sizes start empty.
      this(new ArrayList<>(), new ArrayList<>());
   }

   public SetVariantSizeBottomSheet(@NotNull List<DataSet> apiGivenSizeList, @NotNull ArrayList<SetVariantType> selectedSizes) {
      this.apiGivenSizeList = apiGivenSizeList;
      // Copies the caller's selections into a new list, so later adds and removals don't change
      // the caller's list object.
      this.selectedSizeList = new ArrayList<>();
      this.selectedSizeList.addAll(selectedSizes);
      this.checkChangeListener = new SizeVariantAdapter.SizeVariantListener() {
         @Override
         public void onSizeSelected(@NotNull String name, int id, boolean isChecked) {
            SetVariantSizeBottomSheet.this.handleSizeChecked(name, id, isChecked);
         }

         @Override
         public void onFilterResult(boolean isResultAvailable) {
            if (isResultAvailable) {
               ViewUtils2.hide(SetVariantSizeBottomSheet.this.getBinding().sizeNotFoundText);
            } else {
               SetVariantSizeBottomSheet.this.getBinding().sizeNotFoundText.setVisibility(0);
            }

         }
      };
      this.onClickListener = new IndexedClickDispatcher(this, 14);
   }

   @Override
   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // Builds the dialog with the style getTheme returns.
      return new BottomSheetDialog(this.requireContext(), this.getTheme());
   }

   /**
    * Clearing the text fires afterTextChanged, which sends an empty query to the adapter's filter.
    * Dropping focus fires the focus listener.
    */
   private final void clearSearchView() {
      VariantSizeBottomSheetBinding binding = this.getBinding();
      this.hideKeyBoard();
      binding.searchTextField.getText().clear();
      binding.searchTextField.clearFocus();
   }

   /**
    * Requires an attached activity and a live binding, since requireActivity throws when the
    * fragment is detached.
    */
   public final void hideKeyBoard() {
      ((InputMethodManager) this.requireActivity().getSystemService("input_method"))
              .hideSoftInputFromWindow(this.getBinding().searchTextField.getWindowToken(), 0);
   }

   /**
    * Returns the field unchecked, so it is null before onCreateView and after onDestroyView.
    */
   private final VariantSizeBottomSheetBinding getBinding() {
      return this._binding;
   }

   @Nullable
   public final SetVariantSizeBottomSheet.OnSizeSelectedListener getOnSizeSelectedListener() {
      return this.onSizeSelectedListener;
   }

   public final void setOnSizeSelectedListener(@Nullable SetVariantSizeBottomSheet.OnSizeSelectedListener onSizeSelectedListener) {
      this.onSizeSelectedListener = onSizeSelectedListener;
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this._binding = VariantSizeBottomSheetBinding.inflate(inflater, container);
      return this.getBinding().rootView;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      CommerceUtils.instance.applyDialogShowListener(this);
      // Must run after onCreateView, because it reads the binding set there.
      this.initPostActivityCreated();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Releases the view hierarchy, which the fragment can outlive.
      this._binding = null;
   }

   public final void initPostActivityCreated() {
      // The adapter gets the callback, the current selections and the offered sizes.
      this.sizeAdapter = new SizeVariantAdapter(this.checkChangeListener, this.selectedSizeList, this.apiGivenSizeList);
      VariantSizeBottomSheetBinding binding = this.getBinding();
      binding.backButton.setOnClickListener(this.onClickListener);
      binding.closeSearchButton.setOnClickListener(this.onClickListener);
      binding.saveButton.setOnClickListener(this.onClickListener);
      RecyclerView recyclerView = binding.sizesRecyclerView;
      SizeVariantAdapter adapter = this.sizeAdapter;
      recyclerView.setAdapter(adapter);
      binding.searchTextField.setOnFocusChangeListener(new FocusChangeDispatcher(binding, 0));
      binding.searchTextField.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(@NotNull Editable s) {
            SizeVariantAdapter adapter = SetVariantSizeBottomSheet.this.sizeAdapter;
            // Passes the whole current text on every edit, including an empty string.
            adapter.filter(s.toString());
         }
      });
   }

   /**
    * Receives the selected sizes, with duplicate names removed, when Save is tapped.
    */
   public interface OnSizeSelectedListener {
      void onSizesSelected(@NotNull ArrayList<SetVariantType> sizes);
   }
}

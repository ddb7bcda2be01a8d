/*
 * Shows a bottom sheet dialog where the user checks colors in a searchable list, and hands the
 * picks to OnColorSelectedListener when Save is tapped. The constructor copies any preselected
 * colors into colorList and builds the adapter callback and the shared click listener.
 * onCreateView inflates the binding, and onViewCreated then wires the buttons, the adapter and the
 * search field in initPostActivityCreated. Adapter callbacks add or remove entries in colorList
 * and enable Save only while the list is non-empty. Search text rebuilds the adapter's visible
 * colors, and the binding is valid only between onCreateView and onDestroyView.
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
import com.obvevel.commerce.databinding.BottomSheetSetVariantColorsBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.ui.sets.adapter.SetVariantColorAdapter;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantColorBottomSheet extends Hilt_SetVariantColorBottomSheet {
   /**
    * When this is null, Save closes the sheet without reporting any selection.
    */
   @Nullable
   private SetVariantColorBottomSheet.OnColorSelectedListener onColorSelectedClickListener;
   /**
    * Created in initPostActivityCreated from checkChangeListener and colorList, and read again by
    * the search watcher.
    */
   private SetVariantColorAdapter colorAdapter;
   @NotNull
   private final SetVariantColorAdapter.SetVariantSelectListener checkChangeListener;
   @NotNull
   private final View.OnClickListener onClickListener;
   /**
    * Set in onCreateView and cleared in onDestroyView. getBinding returns it unchecked, so any
    * view access outside that window gets null.
    */
   @Nullable
   private BottomSheetSetVariantColorsBinding _binding;
   /**
    * Selections in the order they were checked. It may hold several entries with the same name,
    * and those are collapsed on Save.
    */
   @NotNull
   private ArrayList<SetVariantType> colorList;

   // Entry point for the shared click listener created in the constructor
   public static final void handleClick(SetVariantColorBottomSheet sheet, View view) {
      handleSheetClick(sheet, view);
   }

   // Entry point for the search field's focus listener
   public static final void handleFocusChange(BottomSheetSetVariantColorsBinding binding, View view, boolean isFocused) {
      handleSearchFocus(binding, view, isFocused);
   }

   /**
    * Checking appends a new entry even if the name is already present. Unchecking rebuilds the
    * list without every entry for which f.g(name, colorName) holds. For example, with [Red],
    * checking Red again gives [Red, Red], and unchecking Red then leaves [].
    */
   private final void handleColorChecked(String colorName, int id, boolean isChecked) {
      if (isChecked) {
         this.colorList.add(new SetVariantType(id, colorName));
      } else {
         Collection<SetVariantType> remaining = new ArrayList<>();
         for (SetVariantType variant : this.colorList) {
            if (!f.g(variant.name, colorName)) {
               remaining.add(variant);
            }
         }
         this.colorList = new ArrayList<>(remaining);
      }

      // Save stays disabled while nothing is selected, so the button can't submit an empty
      // selection.
      this.getBinding().btnSave.setEnabled(!this.colorList.isEmpty());
   }

   /**
    * Swaps the search icon for the close button while the field has focus, and swaps them back
    * when it loses focus. The view argument is not read.
    */
   private static final void handleSearchFocus(BottomSheetSetVariantColorsBinding binding, View view, boolean isFocused) {
      if (isFocused) {
         ViewUtils2.hide(binding.iconSearch);
         binding.closeSearch.setVisibility(0);
      } else {
         binding.iconSearch.setVisibility(0);
         ViewUtils2.hide(binding.closeSearch);
      }

   }

   /**
    * Picks the action by testing the clicked view against the back, close-search and Save buttons
    * with f.g. A view that matches none of them does nothing.
    */
   private static final void handleSheetClick(SetVariantColorBottomSheet sheet, View view) {
      if (f.g(view, sheet.getBinding().btnBack)) {
         sheet.dismiss();
      } else if (f.g(view, sheet.getBinding().closeSearch)) {
         sheet.clearSearchView();
      } else if (f.g(view, sheet.getBinding().btnSave)) {
         SetVariantColorBottomSheet.OnColorSelectedListener listener = sheet.onColorSelectedClickListener;
         if (listener != null) {
            // Keep only the first entry for each color name
            HashSet<String> seenNames = new HashSet<>();
            ArrayList<SetVariantType> uniqueColors = new ArrayList<>();
            for (SetVariantType variant : sheet.colorList) {
               // HashSet.add returns false for a name already seen. So [Red#1, Blue#2, Red#3] is
               // reported as [Red#1, Blue#2].
               if (seenNames.add(variant.name)) {
                  uniqueColors.add(variant);
               }
            }
            listener.onColorsSelected(uniqueColors);
         }

         // Save dismisses the sheet whether or not a listener was set.
         sheet.dismiss();
      }

   }

   @Override
   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // The dialog uses the same style that getTheme returns.
      return new BottomSheetDialog(this.requireContext(), this.getTheme());
   }

   /**
    * Clearing the text fires afterTextChanged with an empty query, so every color shows again.
    * Clearing focus fires the focus listener, which brings the search icon back.
    */
   private final void clearSearchView() {
      BottomSheetSetVariantColorsBinding binding = this.getBinding();
      this.hideKeyBoard();
      binding.searchTextField.getText().clear();
      binding.searchTextField.clearFocus();
   }

   /**
    * Needs an attached activity and a live binding. requireActivity throws if the fragment is
    * detached.
    */
   public final void hideKeyBoard() {
      ((InputMethodManager) this.requireActivity().getSystemService("input_method"))
              .hideSoftInputFromWindow(this.getBinding().searchTextField.getWindowToken(), 0);
   }

   /**
    * Returns the nullable field as it is, so callers assume the view currently exists.
    */
   private final BottomSheetSetVariantColorsBinding getBinding() {
      return this._binding;
   }

   @Nullable
   public final SetVariantColorBottomSheet.OnColorSelectedListener getOnColorSelectedClickListener() {
      return this.onColorSelectedClickListener;
   }

   public final void setOnColorSelectedClickListener(@Nullable SetVariantColorBottomSheet.OnColorSelectedListener onColorSelectedClickListener) {
      this.onColorSelectedClickListener = onColorSelectedClickListener;
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this._binding = BottomSheetSetVariantColorsBinding.inflate(inflater, container);
      return this.getBinding().rootView;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      CommerceUtils.instance.applyDialogShowListener(this);
      // initPostActivityCreated reads the binding, so it must run here, after onCreateView has set
      // it.
      this.initPostActivityCreated();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding lets the view hierarchy be released, because the fragment can outlive
      // its view.
      this._binding = null;
   }

   public final void initPostActivityCreated() {
      // The adapter receives the sheet's callback and the list of current selections.
      this.colorAdapter = new SetVariantColorAdapter(this.checkChangeListener, this.colorList);
      BottomSheetSetVariantColorsBinding binding = this.getBinding();
      binding.btnBack.setOnClickListener(this.onClickListener);
      binding.closeSearch.setOnClickListener(this.onClickListener);
      binding.btnSave.setOnClickListener(this.onClickListener);
      RecyclerView recyclerView = binding.recyclerViewColors;
      SetVariantColorAdapter adapter = this.colorAdapter;
      recyclerView.setAdapter(adapter);
      binding.searchTextField.setOnFocusChangeListener((v, hasFocus) -> {
         // The search icon gives way to the close button while the field has focus.
         if (hasFocus) {
            ViewUtils2.hide(binding.iconSearch);
            binding.closeSearch.setVisibility(View.VISIBLE);
         } else {
            binding.iconSearch.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.closeSearch);
         }
      });
      binding.searchTextField.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(@NotNull Editable s) {
            // Rebuilds visibleColors from allColors by a case-insensitive substring match,
            // lowercasing both sides with Locale.ROOT. Colors with a null name never match. For
            // example, the query "Re" keeps "Red" and "Green" but not "Blue".
            SetVariantColorAdapter adapter = SetVariantColorBottomSheet.this.colorAdapter;
            String text = s.toString();
            adapter.visibleColors.clear();
            // An empty query shows every color again and hides the no-results message.
            if (text.length() > 0) {
               for (SetVariantColorAdapter.VariantColor color : adapter.allColors) {
                  String colorName = color.name;
                  if (colorName != null) {
                     Locale locale = Locale.ROOT;
                     if (kotlin.text.StringsKt.contains(colorName.toLowerCase(locale), text.toLowerCase(locale), false)) {
                        adapter.visibleColors.add(color);
                     }
                  }
               }

               // With no match, onSelectAllChanged(false) shows noColorFound; with any match, true
               // hides it.
               if (adapter.visibleColors.isEmpty()) {
                  adapter.listener.onSelectAllChanged(false);
               } else {
                  adapter.listener.onSelectAllChanged(true);
               }
            } else {
               adapter.visibleColors.addAll(adapter.allColors);
               adapter.listener.onSelectAllChanged(true);
            }

            // Redraws the whole list, because any number of rows may have changed.
            adapter.notifyDataSetChanged();
         }
      });
   }

   public SetVariantColorBottomSheet() {
      // The framework recreates fragments through a no-argument constructor, and that path starts
      // with no selected colors.
      this(new ArrayList<>());
   }

   public SetVariantColorBottomSheet(@NotNull ArrayList<SetVariantType> variantList) {
      // Selections go into a fresh list, so adding and removing them here leaves the caller's list
      // object unchanged.
      this.colorList = new ArrayList<>();
      this.colorList.addAll(variantList);
      this.checkChangeListener = new SetVariantColorAdapter.SetVariantSelectListener() {
         @Override
         public void onVariantSelected(@NotNull String name, int id, boolean isChecked) {
            SetVariantColorBottomSheet.this.handleColorChecked(name, id, isChecked);
         }

         @Override
         public void onSelectAllChanged(boolean isChecked) {
            if (isChecked) {
               ViewUtils2.hide(SetVariantColorBottomSheet.this.getBinding().noColorFound);
            } else {
               SetVariantColorBottomSheet.this.getBinding().noColorFound.setVisibility(0);
            }

         }
      };
      this.onClickListener = new SwitchingClickListener(this, 15);
   }

   /**
    * Receives the selection, with duplicate names removed, when Save is tapped.
    */
   public interface OnColorSelectedListener {
      void onColorsSelected(@NotNull ArrayList<SetVariantType> colors);
   }
}

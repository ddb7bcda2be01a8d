/*
 * Binds the bottomsheet_set_variant_colors layout: inflate builds it against an optional parent,
 * checks eleven ids in order and keeps seven of the found views in final fields next to the root.
 * The checks and the constructor call form one path, so a binding exists only when every listed
 * view was found. Four of the checked views are not stored, yet their absence still makes inflate
 * throw, so the layout must keep them.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obvevel.commerce.R;

public final class BottomSheetSetVariantColorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatImageView closeSearch;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final AppCompatTextView noColorFound;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final MaterialAutoCompleteTextView searchTextField;

  /**
   * Stores the seven views as given without any lookup; the four checked-only views are not passed
   * in, so they can be reached only through findViewById on the root.
   */
  public BottomSheetSetVariantColorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnSave,
      @NonNull AppCompatImageView closeSearch, @NonNull AppCompatImageView iconSearch,
      @NonNull AppCompatTextView noColorFound, @NonNull RecyclerView recyclerViewColors,
      @NonNull MaterialAutoCompleteTextView searchTextField) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.closeSearch = closeSearch;
    this.iconSearch = iconSearch;
    this.noColorFound = noColorFound;
    this.recyclerViewColors = recyclerViewColors;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetVariantColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A non-null parent only supplies LayoutParams for the root's XML layout attributes; with
    // attachToRoot false the view is not added to it here, so the caller must attach it. A null
    // parent is allowed and leaves the root without generated LayoutParams.
    View rootView = inflater.inflate(R.layout.bottomsheet_set_variant_colors, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Found only to prove it exists; the local is dropped after the check, as are searchLayout,
      // searchLayoutContainer and textTitle below.
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      AppCompatImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.noColorFound;
      AppCompatTextView noColorFound = ViewBindings.findChildViewById(rootView, id);
      if (noColorFound == null) {
        break missingId;
      }

      id = R.id.recyclerViewColors;
      RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLayoutContainer;
      ConstraintLayout searchLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutContainer == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      MaterialAutoCompleteTextView searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new BottomSheetSetVariantColorsBinding((ConstraintLayout) rootView, btnBack, btnSave,
          closeSearch, iconSearch, noColorFound, recyclerViewColors, searchTextField);
    }
    // Turns the integer id left by the failing check into its resource name, so the message reads
    // like Missing required view with ID: package:id/searchLayout when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

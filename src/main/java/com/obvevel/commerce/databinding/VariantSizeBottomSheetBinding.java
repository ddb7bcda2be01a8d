/*
 * Inflates the variant-size bottom sheet and wraps its ConstraintLayout root with typed fields for
 * back, save and close-search controls, a search icon, a sizes RecyclerView, a search text field
 * and a not-found message. inflate creates the view detached, then checks eleven child ids in a
 * fixed order, seven of which become fields. The first absent id ends the search and is reported
 * by name in a NullPointerException. The constructor runs only when every check passes, so a
 * returned instance has all its fields filled.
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

public final class VariantSizeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatImageView closeSearchButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView sizesRecyclerView;

  @NonNull
  public final MaterialAutoCompleteTextView searchTextField;

  @NonNull
  public final AppCompatTextView sizeNotFoundText;

  public VariantSizeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull MaterialButton saveButton,
      @NonNull AppCompatImageView closeSearchButton, @NonNull AppCompatImageView searchIcon,
      @NonNull RecyclerView sizesRecyclerView,
      @NonNull MaterialAutoCompleteTextView searchTextField,
      @NonNull AppCompatTextView sizeNotFoundText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.closeSearchButton = closeSearchButton;
    this.searchIcon = searchIcon;
    this.sizesRecyclerView = sizesRecyclerView;
    this.searchTextField = searchTextField;
    this.sizeNotFoundText = sizeNotFoundText;
  }

  @NonNull
  public static VariantSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, a non-null parent only supplies layout params, and the returned
    // view is the layout's own root rather than the parent, which the cast at the return relies
    // on.
    View rootView = inflater.inflate(R.layout.bottomsheet_set_variant_size, parent, false);
    // Layouts and the title are required to exist but are not exposed as fields.
    int id;
    // A failed lookup sets id and breaks out of this labeled block, skipping the return. For
    // example, if btnSave is absent, id becomes R.id.btnSave and the eight later ids, closeSearch
    // through textTitle, are never looked up.
    missingId: {
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, R.id.bottomBtnLayout);
      if (bottomBtnLayout == null) {
        id = R.id.bottomBtnLayout;
        break missingId;
      }

      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (backButton == null) {
        id = R.id.btnBack;
        break missingId;
      }

      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (saveButton == null) {
        id = R.id.btnSave;
        break missingId;
      }

      AppCompatImageView closeSearchButton = ViewBindings.findChildViewById(rootView, R.id.closeSearch);
      if (closeSearchButton == null) {
        id = R.id.closeSearch;
        break missingId;
      }

      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.iconSearch);
      if (searchIcon == null) {
        id = R.id.iconSearch;
        break missingId;
      }

      RecyclerView sizesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerViewSizes);
      if (sizesRecyclerView == null) {
        id = R.id.recyclerViewSizes;
        break missingId;
      }

      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        id = R.id.searchLayout;
        break missingId;
      }

      ConstraintLayout searchLayoutContainer = ViewBindings.findChildViewById(rootView, R.id.searchLayoutContainer);
      if (searchLayoutContainer == null) {
        id = R.id.searchLayoutContainer;
        break missingId;
      }

      // The generic lookup does not check the view's class, so if the view with this id is not a
      // MaterialAutoCompleteTextView, the assignment throws ClassCastException instead of reaching
      // the missing-view path.
      MaterialAutoCompleteTextView searchTextField = ViewBindings.findChildViewById(rootView, R.id.searchTextField);
      if (searchTextField == null) {
        id = R.id.searchTextField;
        break missingId;
      }

      AppCompatTextView sizeNotFoundText = ViewBindings.findChildViewById(rootView, R.id.sizeNotFound);
      if (sizeNotFoundText == null) {
        id = R.id.sizeNotFound;
        break missingId;
      }

      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }

      // Every id above was found, so all seven child fields are non-null; the root cast requires
      // the inflated layout's top view to be a ConstraintLayout.
      return new VariantSizeBottomSheetBinding((ConstraintLayout) rootView, backButton, saveButton,
          closeSearchButton, searchIcon, sizesRecyclerView, searchTextField, sizeNotFoundText);
    }
    // Turns the numeric id into a readable "package:id/name" form for the message, e.g.
    // "com.obvevel.commerce:id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    // A broken layout surfaces as NullPointerException, so a caller that wants to handle it has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

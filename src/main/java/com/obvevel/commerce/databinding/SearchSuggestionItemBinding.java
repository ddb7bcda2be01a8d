/*
 * Creates and binds a ConstraintLayout search suggestion row with an icon and two
 * AppCompatTextView children. inflate builds the row from its layout resource and passes it
 * straight to bind. bind checks four children in order, throws on the first missing one, and
 * otherwise wraps the root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class SearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Declared before searchResultHeading, but the constructor takes searchResultHeading third and
   * productCategory last.
   */
  @NonNull
  public final AppCompatTextView productCategory;

  @NonNull
  public final AppCompatTextView searchResultHeading;

  public SearchSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView searchResultHeading,
      @NonNull AppCompatTextView productCategory) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.productCategory = productCategory;
    this.searchResultHeading = searchResultHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. Because attachToParent is false, parent is used only for layout
   * parameters, and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.search_suggestion_item, parent, false));
  }

  @NonNull
  public static SearchSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.searchResultHeading;
      AppCompatTextView searchResultHeading = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeading == null) {
        break missingId;
      }

      // The Space child must exist for bind to succeed, although it gets no field.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // productCategory is read from the ID textProductCategory, not from an ID that matches the
      // field name.
      id = R.id.textProductCategory;
      AppCompatTextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      return new SearchSuggestionItemBinding((ConstraintLayout) rootView, imageIcon,
          searchResultHeading, productCategory);
    }
    // id names whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

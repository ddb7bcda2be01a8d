/*
 * Binds a ConstraintLayout root holding a button, an image and a description text to typed fields.
 * bind finds four child ids in turn and throws a NullPointerException carrying the resource name
 * of the first one not found. When all four exist, it builds the binding from the root and three
 * of them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class EmptySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final MaterialTextView descriptionText;

  public EmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearButton, @NonNull AppCompatImageView imageSearch,
      @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.imageSearch = imageSearch;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Id and field names differ: clearFilter fills clearButton, imgSearch fills imageSearch and
      // textNoResultDesc fills descriptionText.
      id = R.id.clearFilter;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // textNoResult must be present or bind throws, but the view found here is not passed to the
      // constructor.
      id = R.id.textNoResult;
      MaterialTextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.textNoResultDesc;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new EmptySearchBinding((ConstraintLayout) rootView, clearButton, imageSearch,
          descriptionText);
    }
    // getResourceName turns the int id left by the failed lookup into its resource name, so the
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

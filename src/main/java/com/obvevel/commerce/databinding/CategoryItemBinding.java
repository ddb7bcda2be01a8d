/*
 * Wraps a CardView item layout that holds a MyCircleImageView, a TextView and a RadioButton. The
 * static bind finds each required child by ID. It stops and throws at the first one that is
 * missing; otherwise it builds the binding around the given root view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyCircleImageView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Always the same object as rootView, because the constructor fills both from one argument.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final MyCircleImageView categoryImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton expandableRadio;

  public CategoryItemBinding(@NonNull CardView rootView,
      @NonNull MyCircleImageView categoryImage, @NonNull TextView title,
      @NonNull RadioButton expandableRadio) {
    this.rootView = rootView;
    this.root = rootView;
    this.categoryImage = categoryImage;
    this.title = title;
    this.expandableRadio = expandableRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break out of this block leaves id naming the
    // child that was not found.
    missingId: {
      id = R.id.category_image;
      MyCircleImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expandable_radio;
      RadioButton expandableRadio = ViewBindings.findChildViewById(rootView, id);
      if (expandableRadio == null) {
        break missingId;
      }

      // bind fails unless this ConstraintLayout is also present.
      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a root of any other type throws
      // ClassCastException.
      return new CategoryItemBinding((CardView) rootView, categoryImage, title,
          expandableRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

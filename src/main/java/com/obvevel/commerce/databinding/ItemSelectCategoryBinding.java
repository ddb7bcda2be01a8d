/*
 * Binds a CardView root to four children: a MyCircleImageView, two TextViews and an
 * AppCompatImageView. bind checks for them by ID in field order and either wraps them with the
 * cast root or throws with the first ID it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyCircleImageView;

/**
 * item_select_category: one row of the business category sheet (CategoryAdapter).
 */
public final class ItemSelectCategoryBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a ConstraintLayout, so bind casts to CardView and getRoot
   * returns this field.
   */
  @NonNull
  public final CardView categoryRoot;

  /**
   * Typed as MyCircleImageView, so a view with this ID of any other class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final MyCircleImageView categoryImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView tickImage;

  public ItemSelectCategoryBinding(@NonNull CardView categoryRoot,
      @NonNull MyCircleImageView categoryImage, @NonNull TextView nameText,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView tickImage) {
    this.categoryRoot = categoryRoot;
    this.categoryImage = categoryImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return categoryRoot;
  }

  @NonNull
  public static ItemSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryImage;
      MyCircleImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.tickImage;
      AppCompatImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }
      // The CardView cast is the only check on the root, and it runs after all four lookups have
      // passed.
      return new ItemSelectCategoryBinding((CardView) rootView, categoryImage, nameText,
          descriptionText, tickImage);
    }
    // Example: when categoryImage, nameText and descriptionText exist but tickImage does not, id
    // here is R.id.tickImage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

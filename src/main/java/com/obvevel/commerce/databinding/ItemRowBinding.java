/*
 * Binds a row layout with a title text, a value text and an icon on each side. bind finds the four
 * children by id under the root, and the constructor keeps them with the root in final fields.
 * getRoot and direct field access expose these references to callers.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView valueText;

  public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Works as a chain of guards: id is set before each search, so a break out of the labelled block
   * leaves it on the first view not found. For example, if rightIcon is missing after titleText
   * and leftIcon were found, the exception names rightIcon, and valueText is never searched. The
   * order of the lookups therefore decides which id is reported when several are absent.
   */
  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemRowBinding((ConstraintLayout) rootView, titleText, leftIcon, rightIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one option row: a ConstraintLayout root with an arrow FrameLayout and image, an included
 * checkbox layout wrapped in ItemCheckboxBinding, and a RecyclerView under rvSubReasons. bind
 * looks up four ids in order and binds the included layout as soon as it is found. It throws a
 * NullPointerException naming the first id that is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ReasonOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ItemCheckboxBinding optionCheckBox;

  @NonNull
  public final RecyclerView subReasons;

  public ReasonOptionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout arrowLayout,
      @NonNull AppCompatImageView arrowImage, @NonNull ItemCheckboxBinding optionCheckBox,
      @NonNull RecyclerView subReasons) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.arrowImage = arrowImage;
    this.optionCheckBox = optionCheckBox;
    this.subReasons = subReasons;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Field names differ from ids here: flArrow fills arrowLayout, ivArrow fills arrowImage and
      // rvSubReasons fills subReasons. The error message uses the id names, not the field names.
      id = R.id.flArrow;
      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.optionCheckBox;
      View optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }
      // The included checkbox layout is bound as soon as it is found, before rvSubReasons is
      // looked up. Anything ItemCheckboxBinding.bind throws therefore comes ahead of a missing
      // rvSubReasons.
      ItemCheckboxBinding binding_optionCheckBox = ItemCheckboxBinding.bind(optionCheckBox);

      id = R.id.rvSubReasons;
      RecyclerView subReasons = ViewBindings.findChildViewById(rootView, id);
      if (subReasons == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so another root
      // type throws ClassCastException at this point.
      return new ReasonOptionBinding((ConstraintLayout) rootView, arrowLayout, arrowImage,
          binding_optionCheckBox, subReasons);
    }
    // For a layout lacking only rvSubReasons, id equals R.id.rvSubReasons here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

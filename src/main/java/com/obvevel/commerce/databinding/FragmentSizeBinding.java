/*
 * Inflates the size-selection screen and collects its views into one object whose fields are all
 * final. inflate looks up each required view in a fixed order, wraps the included color preview in
 * its own binding, and passes the views to the constructor. The first lookup that returns null
 * ends the labeled block, and the method then throws with that view's resource name. Four
 * ChipGroups each pair with a Group that has the same name suffix.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * Layout binding for the size selection screen
 */
public final class FragmentSizeBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns; it is the inflated layout's root, cast inside
   * inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MyUnderLineTextView changeSizeOption;

  @NonNull
  public final Group groupSizeInAges;

  @NonNull
  public final Group groupSizeInInches;

  @NonNull
  public final Group groupSizeOption1;

  @NonNull
  public final Group groupSizeOption4;

  /**
   * This is not a raw view but the child binding built from the included preview view, so its own
   * fields reach the preview's children.
   */
  @NonNull
  public final ColorPreviewBinding previewHolder;

  @NonNull
  public final ChipGroup sizeInAges;

  @NonNull
  public final ChipGroup sizeInInches;

  @NonNull
  public final ChipGroup sizeOption1;

  @NonNull
  public final ChipGroup sizeOption4;

  /**
   * Parameter order must match the positional call at the end of inflate. Several parameters share
   * a type (two MaterialButtons, four Groups and four ChipGroups), so a swap would still compile.
   */
  public FragmentSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MyUnderLineTextView changeSizeOption, @NonNull Group groupSizeInAges,
      @NonNull Group groupSizeInInches, @NonNull Group groupSizeOption1,
      @NonNull Group groupSizeOption4, @NonNull ColorPreviewBinding previewHolder,
      @NonNull ChipGroup sizeInAges, @NonNull ChipGroup sizeInInches,
      @NonNull ChipGroup sizeOption1, @NonNull ChipGroup sizeOption4) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.changeSizeOption = changeSizeOption;
    this.groupSizeInAges = groupSizeInAges;
    this.groupSizeInInches = groupSizeInInches;
    this.groupSizeOption1 = groupSizeOption1;
    this.groupSizeOption4 = groupSizeOption4;
    this.previewHolder = previewHolder;
    this.sizeInAges = sizeInAges;
    this.sizeInInches = sizeInInches;
    this.sizeOption1 = sizeOption1;
    this.sizeOption4 = sizeOption4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated detached. parent, which may be null, only supplies layout params, and
    // the caller adds getRoot to its container.
    View rootView = inflater.inflate(R.layout.fragment_size, parent, false);
    // Holds the ID of the lookup in progress, so after a break it names the missing view. For
    // example, if btnPositive is absent, id is R.id.btnPositive when control leaves the block, and
    // the message ends in id/btnPositive.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.changeSizeOption;
      MyUnderLineTextView changeSizeOption = ViewBindings.findChildViewById(rootView, id);
      if (changeSizeOption == null) {
        break missingId;
      }

      // contentHolder must be present for inflate to succeed, but it is not stored in the binding.
      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.groupSizeInAges;
      Group groupSizeInAges = ViewBindings.findChildViewById(rootView, id);
      if (groupSizeInAges == null) {
        break missingId;
      }

      id = R.id.groupSizeInInches;
      Group groupSizeInInches = ViewBindings.findChildViewById(rootView, id);
      if (groupSizeInInches == null) {
        break missingId;
      }

      id = R.id.groupSizeOption1;
      Group groupSizeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSizeOption1 == null) {
        break missingId;
      }

      id = R.id.groupSizeOption4;
      Group groupSizeOption4 = ViewBindings.findChildViewById(rootView, id);
      if (groupSizeOption4 == null) {
        break missingId;
      }

      id = R.id.previewHolder;
      View previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }
      // The included view reaches ColorPreviewBinding.bind only after its null check, and that
      // call runs before the remaining ChipGroups are looked up.
      ColorPreviewBinding binding_previewHolder = ColorPreviewBinding.bind(previewHolder);

      id = R.id.sizeInAges;
      ChipGroup sizeInAges = ViewBindings.findChildViewById(rootView, id);
      if (sizeInAges == null) {
        break missingId;
      }

      id = R.id.sizeInInches;
      ChipGroup sizeInInches = ViewBindings.findChildViewById(rootView, id);
      if (sizeInInches == null) {
        break missingId;
      }

      id = R.id.sizeOption1;
      ChipGroup sizeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (sizeOption1 == null) {
        break missingId;
      }

      id = R.id.sizeOption4;
      ChipGroup sizeOption4 = ViewBindings.findChildViewById(rootView, id);
      if (sizeOption4 == null) {
        break missingId;
      }

      // The four label text views are checked like the rest but not kept; a layout lacking any of
      // them still makes inflate throw.
      id = R.id.txtLabelSizeInAges;
      AppCompatTextView txtLabelSizeInAges = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSizeInAges == null) {
        break missingId;
      }

      id = R.id.txtLabelSizeInInches;
      AppCompatTextView txtLabelSizeInInches = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSizeInInches == null) {
        break missingId;
      }

      id = R.id.txtLabelSizeOption1;
      // Unlike the other three labels, this one is looked up as a MaterialTextView.
      MaterialTextView txtLabelSizeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSizeOption1 == null) {
        break missingId;
      }

      id = R.id.txtLabelSizeOption4;
      AppCompatTextView txtLabelSizeOption4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSizeOption4 == null) {
        break missingId;
      }

      // Control reaches this line only when every lookup above found its view, so no field of the
      // binding is null.
      return new FragmentSizeBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          changeSizeOption, groupSizeInAges, groupSizeInInches, groupSizeOption1, groupSizeOption4,
          binding_previewHolder, sizeInAges, sizeInInches, sizeOption1, sizeOption4);
    }
    // getResourceName returns the full name in package:type/entry form, and the
    // NullPointerException carries it so a mismatch between layout and IDs can be traced to one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

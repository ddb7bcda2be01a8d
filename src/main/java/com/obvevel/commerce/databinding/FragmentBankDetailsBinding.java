/*
 * Binds the fragment_bank_details layout, whose root is a RelativeLayout, to twenty typed view
 * fields. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout, optionally attaches the root to the parent and then hands it to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up every field's id in a fixed order and
 * builds the binding only when all twenty are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.obvevel.commerce.databinding;
import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView searchField;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MaterialTextView firstLabel;

  /**
   * MyUnderLineTextView is a class from this app's own view package; bind only requires that the
   * view with this id is an instance of it.
   */
  @NonNull
  public final MyUnderLineTextView underlineText;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final MaterialTextView thirdLabel;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * Takes the root plus the twenty views in the exact order bind passes them. Many share a type
   * (three Groups, five TextInputLayouts, three MaterialTextViews, two CardViews), so a reordered
   * call still compiles but mixes up the fields. No argument is checked here.
   */
  public FragmentBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView searchField, @NonNull AppCompatImageButton filterButton,
      @NonNull MaterialButton saveButton, @NonNull CardView firstCard, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull AppCompatImageView headerIcon,
      @NonNull CardView secondCard, @NonNull AppCompatSpinner spinner,
      @NonNull MaterialTextView firstLabel, @NonNull MyUnderLineTextView underlineText,
      @NonNull MaterialTextView secondLabel, @NonNull MaterialTextView thirdLabel,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputLayout fifthInputLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.filterButton = filterButton;
    this.saveButton = saveButton;
    this.firstCard = firstCard;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.headerIcon = headerIcon;
    this.secondCard = secondCard;
    this.spinner = spinner;
    this.firstLabel = firstLabel;
    this.underlineText = underlineText;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-generated LayoutParams and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // contributes LayoutParams, and attaching is done explicitly on the next lines instead of by
    // the inflater.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then throws for a missing id, the root stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root whether or not it was attached, since its lookups only search below
    // the root.
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the failing view, which the throw
    // below turns into a resource name.
    int id;
    missingId: {
      id = R.id.searchField;
      // The search covers only the descendants of rootView, and the generic result is checked
      // against the declared type on assignment, so a view with the right id but the wrong class
      // throws ClassCastException instead of being reported as missing.
      MaterialAutoCompleteTextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.thirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.underlineText;
      MyUnderLineTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      MaterialTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is the last of twenty checks, and an earlier failure means it never runs, so the
      // message names only the first missing id in this order, never every missing one.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // class.
      return new FragmentBankDetailsBinding((RelativeLayout) rootView, searchField, filterButton, saveButton, firstCard, firstGroup, secondGroup, thirdGroup, headerIcon, secondCard, spinner, firstLabel, underlineText, secondLabel, thirdLabel, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout, divider);
    }
    // For a missing spinner the message ends in id/spinner, after the resource package that
    // getResourceName puts first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.obvevel.commerce.databinding;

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

/**
 * This class has no inflate or bind method, so the caller must find and pass in every view.
 * Nothing here checks that the views come from one layout or that rootView contains them.
 */
public final class VariantFormBinding implements ViewBinding {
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

  @NonNull
  public final View divider;

  public VariantFormBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the RelativeLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references for a product form rooted at a RelativeLayout: name and description
 * inputs, a price input, a save button, five image holders, an avatar, a list, a container and a
 * title. It only stores views handed to the constructor and does no lookup or checking of its own.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyCircleImageView;
import com.obvevel.commerce.view.MyEditText;
import com.obvevel.commerce.view.MyImageHolder;

public final class ProductFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MyImageHolder photoOne;

  @NonNull
  public final MyImageHolder photoTwo;

  @NonNull
  public final MyImageHolder photoThree;

  @NonNull
  public final MyImageHolder photoFour;

  @NonNull
  public final MyImageHolder photoFive;

  @NonNull
  public final TextInputEditText descriptionInput;

  /**
   * A different type from nameInput and descriptionInput, so it cannot be passed in either of
   * their slots without a compile error.
   */
  @NonNull
  public final MyEditText priceInput;

  /**
   * The only MyCircleImageView here, kept separate from the five MyImageHolder slots.
   */
  @NonNull
  public final MyCircleImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Five MyImageHolder arguments run in a row between two TextInputEditTexts. Only position picks
   * the slot each fills. For example, passing the holders in reverse puts the fifth image in
   * photoOne, and the call still compiles.
   */
  public ProductFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText nameInput, @NonNull MaterialButton saveButton,
      @NonNull MyImageHolder photoOne, @NonNull MyImageHolder photoTwo,
      @NonNull MyImageHolder photoThree, @NonNull MyImageHolder photoFour,
      @NonNull MyImageHolder photoFive, @NonNull TextInputEditText descriptionInput,
      @NonNull MyEditText priceInput, @NonNull MyCircleImageView avatarImage,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull MaterialTextView titleText) {
    // Each argument goes straight into its same-named field. The @NonNull annotations guide
    // tooling only and do not check for null at run time, so a null argument is stored as is and
    // fails later, when the field is used.
    this.rootView = rootView;
    // nameInput and descriptionInput share a type, so exchanging those two arguments compiles and
    // swaps which field holds which input.
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.photoFive = photoFive;
    this.descriptionInput = descriptionInput;
    this.priceInput = priceInput;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

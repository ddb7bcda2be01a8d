/*
 * Groups the views of a list screen: a submit button, quantity input, image, progress bar, list
 * and toolbar, all under a ConstraintLayout root. The class performs no lookup, so the creating
 * code must supply every view through the constructor. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText quantityInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * This is the appcompat Toolbar, not the MaterialToolbar used by some other bindings, so passing
   * a view of a different toolbar class will not compile.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored unchanged in the field of the same name; there is no validation beyond
   * the non-null annotations.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText quantityInput,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView itemRecycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.quantityInput = quantityInput;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.itemRecycler = itemRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

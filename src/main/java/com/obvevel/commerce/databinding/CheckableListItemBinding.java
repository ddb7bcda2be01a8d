/*
 * Bundles a ConstraintLayout root and twelve child view references for one checkable list item:
 * icons, a button, a check box, three containers, text views, a progress bar and a nested
 * RecyclerView. Every field is final and set only by the constructor. getRoot returns the field
 * rootLayout, which receives the constructor's rootView parameter.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckableListItemBinding implements ViewBinding {
  /**
   * The root is stored under the name rootLayout, not the rootView used by the other bindings
   * here, so code written against rootView will not compile for this class; getRoot gives the same
   * view under a common name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView lays out no rows until a caller gives it both a LayoutManager and an adapter;
   * the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Three ConstraintLayout and three AppCompatImageView parameters sit among the rest, so swapping
   * two of the same type still compiles and wires the wrong view to a field; argument order must
   * match the intended field.
   */
  public CheckableListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull MaterialButton actionButton, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
      @NonNull AppCompatImageView iconThree, @NonNull ConstraintLayout containerThree,
      @NonNull MaterialTextView labelText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView statusText) {
    this.rootLayout = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.iconThree = iconThree;
    this.containerThree = containerThree;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

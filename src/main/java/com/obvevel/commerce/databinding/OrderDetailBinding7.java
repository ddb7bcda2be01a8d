/*
 * Collects the views of a CoordinatorLayout-rooted screen: a card, an action button, three images,
 * a RecyclerView, nine text views, a constraint Group, and two nested bindings, AddToCartBinding
 * and QuantityEditBinding. Only a constructor and getRoot exist, so the caller must locate every
 * view and build both nested bindings before creating it. The binding itself performs no lookups
 * or checks.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDetailBinding7 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * This field holds a binding object, not a View; its views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final AddToCartBinding summaryLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QuantityEditBinding headerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView totalText;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing the group's visibility changes theirs together.
   */
  @NonNull
  public final Group group;

  /**
   * Argument order matters because many parameters share a type, such as the nine
   * MaterialTextViews and the three AppCompatImageViews. Swapping two of them still compiles but
   * binds the wrong view to a field.
   */
  public OrderDetailBinding7(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AddToCartBinding summaryLayout,
      @NonNull RecyclerView recyclerView, @NonNull QuantityEditBinding headerLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView noteText, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView totalText, @NonNull Group group) {
    this.rootView = rootView;
    this.card = card;
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.summaryLayout = summaryLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.group = group;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a CoordinatorLayout-rooted screen: an action button, a content layout, an
 * item RecyclerView, three text views and a nested StatusItemBinding. The nested binding is kept
 * as a binding object rather than a view, so its views are reached through the fields of footer.
 * The constructor only stores the eight references.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFullTruckLoadBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * footer and footerText are distinct: footer is a whole child binding, while footerText is a
   * single text view.
   */
  @NonNull
  public final StatusItemBinding footer;

  public FragmentFullTruckLoadBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText,
      @NonNull StatusItemBinding footer) {
    this.coordinatorRoot = coordinatorRoot;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.footer = footer;
  }

  /**
   * getRoot returns the CoordinatorLayout, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return coordinatorRoot;
  }
}

/*
 * Carries references to a list screen built on a CoordinatorLayout: a card, two buttons, a
 * RecyclerView, a refresh layout, a search field, and empty-state, content and footer layouts. It
 * also holds two sub-bindings, two Groups, two icons and eleven text views. The constructor only
 * assigns its twenty-seven arguments to the matching final fields, and getRoot returns the
 * coordinator. No lookup or validation happens here, so correct wiring depends entirely on the
 * caller.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SvButton svButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A CampaignsBinding object, not a view. It is stored whole, so its own fields are reached
   * through this one.
   */
  @NonNull
  public final CampaignsBinding includedHeader;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling groupTop
   * therefore shows or hides all its members in one call instead of view by view.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * Like includedHeader, this holds a CountDownItemBinding object rather than a bare view.
   */
  @NonNull
  public final CountDownItemBinding includedToolbar;

  @NonNull
  public final MaterialAutoCompleteTextView searchInput;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  /**
   * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, so
   * callers must stop it themselves after a reload.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A second Group, separate from groupTop, so the two sets of views can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView stockText;

  @NonNull
  public final MaterialTextView skuText;

  @NonNull
  public final MaterialTextView brandText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView shippingText;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final MaterialTextView footerText;

  public ListScreenBinding4(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
      @NonNull SvButton svButton, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView recyclerView, @NonNull CampaignsBinding includedHeader,
      @NonNull Group groupTop, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull CountDownItemBinding includedToolbar,
      @NonNull MaterialAutoCompleteTextView searchInput, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Group groupBottom,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView stockText,
      @NonNull MaterialTextView skuText, @NonNull MaterialTextView brandText,
      @NonNull MaterialTextView ratingText, @NonNull MaterialTextView discountText,
      @NonNull MaterialTextView shippingText, @NonNull MaterialTextView totalText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.svButton = svButton;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.includedHeader = includedHeader;
    this.groupTop = groupTop;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.includedToolbar = includedToolbar;
    this.searchInput = searchInput;
    this.emptyStateLayout = emptyStateLayout;
    this.refreshLayout = refreshLayout;
    this.groupBottom = groupBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.skuText = skuText;
    this.brandText = brandText;
    this.ratingText = ratingText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.totalText = totalText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the coordinator itself, the view callers attach to a window or container.
    return rootView;
  }
}

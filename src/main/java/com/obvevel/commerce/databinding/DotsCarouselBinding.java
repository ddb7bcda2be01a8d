/*
 * Holds the views of a paged carousel with a dot indicator, set once by the constructor; getRoot
 * returns the enclosing ConstraintLayout. It resolves no views itself, so callers pass each one
 * already found.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotsCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in a different order from the fields, with the scroll container first, so
   * positional callers must follow this signature.
   */
  public DotsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView scrollContainer, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

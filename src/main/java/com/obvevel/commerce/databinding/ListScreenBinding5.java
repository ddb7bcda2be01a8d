package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with a CoordinatorLayout root that holds a button, a title, an icon and a list. There is
 * no bind method here, so the constructor stores the views unchecked.
 */
public final class ListScreenBinding5 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final RecyclerView recyclerList;

  public ListScreenBinding5(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView textTitle, @NonNull AppCompatImageView imgIcon,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.button = button;
    this.textTitle = textTitle;
    this.imgIcon = imgIcon;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a CoordinatorLayout root with a done button, an expandable category list, a back image and
 * a title text. All of them are passed in through the constructor, with no lookup or checking
 * here. The root is kept in a field named root rather than rootView, and getRoot returns that
 * field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ExpandableListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ExpandableListView expandableListCategory;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final MaterialTextView txtTitle;

  public ExpandableListBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton btnDone, @NonNull ExpandableListView expandableListCategory,
      @NonNull AppCompatImageView imgBack, @NonNull MaterialTextView txtTitle) {
    this.root = root;
    this.btnDone = btnDone;
    this.expandableListCategory = expandableListCategory;
    this.imgBack = imgBack;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}

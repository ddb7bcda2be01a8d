package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Under a LinearLayout root, holds a RecyclerView, two texts and two nested bindings:
 * weightSection of type ActionBarBinding and footerSection of type ReturnReasonBinding.
 */
public final class ListWithFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding weightSection;

  @NonNull
  public final ReturnReasonBinding footerSection;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * emptyText is a plain TextView, unlike titleText, which is a MaterialTextView.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialTextView titleText;

  public ListWithFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding weightSection, @NonNull ReturnReasonBinding footerSection,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.weightSection = weightSection;
    this.footerSection = footerSection;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

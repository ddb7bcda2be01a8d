/*
 * Groups references to a summary layout: its root constraint layout, a nested ActionBarBinding3
 * object, and six AppCompatTextView fields for title, subtitle, value, date, status and total. The
 * constructor stores each one as passed, and getRoot returns the root, so callers set text on the
 * fields directly.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding3 summaryBlock;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Nothing is looked up or checked here. The caller must supply the root, the summaryBlock object
   * and all six texts already resolved, and six arguments of one text type can be swapped without
   * a compile error.
   */
  public ItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding3 summaryBlock, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.summaryBlock = summaryBlock;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

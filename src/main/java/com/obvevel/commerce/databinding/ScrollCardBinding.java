/*
 * Holds a NestedScrollView root and eleven views under it: a button, two cards, three icons, two
 * linear layouts and three text views. The constructor sets each of them once, and callers read
 * them as typed fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  /**
   * Parameters follow field order. Several runs share a type: two MaterialCardView, three
   * AppCompatImageView, two LinearLayout and three MaterialTextView. Swapping two arguments within
   * a run compiles; for example, passing textThird where textFirst goes makes textFirst refer to
   * the third text view.
   */
  public ScrollCardBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull MaterialTextView textFirst,
      @NonNull MaterialTextView textSecond, @NonNull MaterialTextView textThird) {
    // Only references are copied; no view is looked up or checked here.
    this.rootView = rootView;
    this.button = button;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the scroll view root, typed as View for ViewBinding callers.
    return rootView;
  }
}

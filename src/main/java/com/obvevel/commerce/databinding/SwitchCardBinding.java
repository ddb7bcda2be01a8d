/*
 * Holds final references to a card with a toggle: a ConstraintLayout root, two AppCompatTextView
 * labels, two CardView containers, a SwitchMaterial and a nested ActionBarBinding3 kept as
 * itemRow. The constructor assigns its seven arguments to the matching fields, and getRoot returns
 * the root rather than either card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardContainer;

  /**
   * A binding object rather than a view, so the views of that row are reached through this object.
   */
  @NonNull
  public final ActionBarBinding3 itemRow;

  /**
   * SwitchMaterial is a CompoundButton, so the checked state and its change listener are read and
   * set on this field.
   */
  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView cardFooter;

  public SwitchCardBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText,
      @NonNull CardView cardContainer,
      @NonNull ActionBarBinding3 itemRow,
      @NonNull SwitchMaterial switchToggle,
      @NonNull AppCompatTextView subtitleText,
      @NonNull CardView cardFooter) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.itemRow = itemRow;
    this.switchToggle = switchToggle;
    this.subtitleText = subtitleText;
    this.cardFooter = cardFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a ConstraintLayout root plus several nested bindings. No bind or inflate exists here, so
 * whoever calls the constructor must supply every view and binding.
 */
public final class CartItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Each nested binding carries its own root, separate from rootView.
   */
  @NonNull
  public final LabelledRowBinding summaryBinding;

  @NonNull
  public final DetailRowBinding detailRow;

  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final StatusCardBinding statusCard;

  @NonNull
  public final NoteCardBinding noteCard;

  /**
   * Three fields share the type UpdateFooterBinding. Only the field name tells them apart, so
   * arguments in the wrong order still compile.
   */
  @NonNull
  public final UpdateFooterBinding upgradeVisitCard;

  @NonNull
  public final UpdateFooterBinding upgradeVisitCard2;

  @NonNull
  public final UpdateFooterBinding upgradeVisitCard3;

  /**
   * Stores every argument unchanged with no runtime null check.
   */
  public CartItemBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton actionButton,
      @NonNull Group group, @NonNull MaterialCheckBox checkBox,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
      @NonNull LabelledRowBinding summaryBinding, @NonNull DetailRowBinding detailRow,
      @NonNull InfoCardBinding infoCard, @NonNull StatusCardBinding statusCard,
      @NonNull NoteCardBinding noteCard,
      @NonNull UpdateFooterBinding upgradeVisitCard,
      @NonNull UpdateFooterBinding upgradeVisitCard2,
      @NonNull UpdateFooterBinding upgradeVisitCard3) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.group = group;
    this.checkBox = checkBox;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.summaryBinding = summaryBinding;
    this.detailRow = detailRow;
    this.infoCard = infoCard;
    this.statusCard = statusCard;
    this.noteCard = noteCard;
    this.upgradeVisitCard = upgradeVisitCard;
    this.upgradeVisitCard2 = upgradeVisitCard2;
    this.upgradeVisitCard3 = upgradeVisitCard3;
  }

  /**
   * Returns only the outer layout, never a root of the nested bindings.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

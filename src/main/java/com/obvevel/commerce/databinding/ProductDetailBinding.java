package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Card-rooted binding with twenty-one child views, all supplied by the caller and none looked up
 * here.
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialTextView listHeaderText;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final MaterialTextView moq;

  @NonNull
  public final MaterialTextView mrp;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView perUnitPrice;

  @NonNull
  public final MaterialTextView sellingPrice;

  @NonNull
  public final MaterialTextView stock;

  @NonNull
  public final MaterialTextView textLeft;

  @NonNull
  public final MaterialTextView textRight;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * Thirteen MaterialTextView, four Group and two AppCompatImageView parameters repeat types. Any
   * swap within those sets compiles and silently binds fields to the wrong views, so callers must
   * keep this exact argument order.
   */
  public ProductDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView headerText, @NonNull Group group1, @NonNull Group group2,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull ConstraintLayout container, @NonNull RecyclerView listView,
      @NonNull MaterialTextView listHeaderText, @NonNull Group group3, @NonNull Group group4,
      @NonNull MaterialTextView moq, @NonNull MaterialTextView mrp,
      @NonNull MaterialTextView name, @NonNull MaterialTextView perUnitPrice,
      @NonNull MaterialTextView sellingPrice, @NonNull MaterialTextView stock,
      @NonNull MaterialTextView textLeft, @NonNull MaterialTextView textRight,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView noteText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.group1 = group1;
    this.group2 = group2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.container = container;
    this.listView = listView;
    this.listHeaderText = listHeaderText;
    this.group3 = group3;
    this.group4 = group4;
    this.moq = moq;
    this.mrp = mrp;
    this.name = name;
    this.perUnitPrice = perUnitPrice;
    this.sellingPrice = sellingPrice;
    this.stock = stock;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.footerText = footerText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

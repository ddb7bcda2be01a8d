/*
 * Binds a product detail card whose root is a MaterialCardView and exposes 33 child views: texts
 * for name, prices, stock and notes, three buttons, two icons, a nested container, a list and six
 * constraint groups. bind is the entry point. It looks up each child by id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. Otherwise it
 * passes every view to the constructor, which stores them in final fields. getRoot returns the
 * card so the caller can attach or display it.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * The card itself. bind casts the passed root to this type only after every child has been
   * found.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * A constraint layout Group draws nothing of its own. Setting its visibility applies to every
   * view it references, so a referenced view's own visibility can be overridden by the group.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * A ConstraintLayout nested inside the card. It is found by id like any other child and is not
   * the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Shows no rows until an adapter and a layout manager are set on it.
   */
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

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialTextView ratingText;

  /**
   * Also a Group, so its visibility governs the views it references rather than any children.
   */
  @NonNull
  public final Group handlingGroup;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final MaterialTextView skuText;

  /**
   * Another Group, with the same effect on the views it lists.
   */
  @NonNull
  public final Group gstGroup;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView skuSummaryText;

  /**
   * Takes the root and then all 33 children, in the same order as the fields. Most arguments share
   * the MaterialTextView type, so a swap still compiles but exposes the wrong view under a field
   * name. Callers other than bind must pass views already found in the card's tree.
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
      @NonNull MaterialTextView noteText,
      @NonNull MaterialButton toggleButton,
      @NonNull MaterialButton copyButton,
      @NonNull MaterialButton shareButton,
      @NonNull MaterialTextView ratingText,
      @NonNull Group handlingGroup,
      @NonNull MaterialTextView extraText,
      @NonNull MaterialTextView skuText,
      @NonNull Group gstGroup,
      @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView discountText,
      @NonNull MaterialTextView skuSummaryText) {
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
    this.toggleButton = toggleButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.ratingText = ratingText;
    this.handlingGroup = handlingGroup;
    this.extraText = extraText;
    this.skuText = skuText;
    this.gstGroup = gstGroup;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.discountText = discountText;
    this.skuSummaryText = skuSummaryText;
  }

  /**
   * Returns the card, the same object bind received, typed as View as the interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires a root that is a MaterialCardView containing every listed id. The search covers each
   * child's whole subtree, so views nested inside container are found as well. The root itself is
   * never matched.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when one returns null and breaks out, id holds that view's
    // id. For example, if container is absent the lookups stop there and the message names
    // container, even if later ids are missing too.
    missingId: {
      id = R.id.headerText;
      // A view with this id but a different class throws ClassCastException at this assignment,
      // not the missing-id exception.
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // Because container is a child, views inside it can also be found by the other lookups,
      // which search below each child.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listHeaderText;
      MaterialTextView listHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderText == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.moq;
      MaterialTextView moq = ViewBindings.findChildViewById(rootView, id);
      if (moq == null) {
        break missingId;
      }

      id = R.id.mrp;
      MaterialTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.perUnitPrice;
      MaterialTextView perUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (perUnitPrice == null) {
        break missingId;
      }

      id = R.id.sellingPrice;
      MaterialTextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.stock;
      MaterialTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.textLeft;
      MaterialTextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      MaterialTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.noteText;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ratingText;
      MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The named groups are checked like the numbered ones. Their place in this sequence only
      // decides which missing id is reported first.
      id = R.id.handlingGroup;
      Group handlingGroup = ViewBindings.findChildViewById(rootView, id);
      if (handlingGroup == null) {
        break missingId;
      }

      id = R.id.extraText;
      MaterialTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.skuText;
      MaterialTextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      id = R.id.gstGroup;
      Group gstGroup = ViewBindings.findChildViewById(rootView, id);
      if (gstGroup == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.discountText;
      MaterialTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.skuSummaryText;
      MaterialTextView skuSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (skuSummaryText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter list exactly. The root cast happens only
      // now, after all 33 lookups have succeeded.
      return new ProductDetailBinding((MaterialCardView) rootView, headerText, group1, group2, icon1, icon2, container, listView, listHeaderText, group3, group4, moq, mrp, name, perUnitPrice, sellingPrice, stock, textLeft, textRight, footerText, statusText, noteText, toggleButton, copyButton, shareButton, ratingText, handlingGroup, extraText, skuText, gstGroup, descriptionText, subtitleText, discountText, skuSummaryText);
    }
    // Reached only through a break. The last assigned id is turned into its resource name for the
    // message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

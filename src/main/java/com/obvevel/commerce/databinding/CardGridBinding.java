/*
 * Gathers the twenty-eight child views of a grid layout (five cards, nine icons, a title, three
 * labels, nine buttons and a reason text) into one holder with final fields. bind walks the root
 * view and resolves each child by its resource ID in a fixed order, stopping at the first one that
 * is absent. Only when every lookup succeeds does it call the constructor, which stores each
 * reference unchanged. The root is kept as rootLayout and is also returned by getRoot, so callers
 * use the fields to reach children and the root to attach the layout to a parent.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds references to the views inside the attached grid layout.
 */
public final class CardGridBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot and getRootLayout both return
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The five card views; like every other child field they are non-null when the binding comes
     * from bind, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardFour;
    @NonNull
    public final MaterialCardView cardFive;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Icons one to five are looked up right after the title, and icons six to nine after the three
     * labels; that lookup order decides which missing ID is reported when several are absent.
     */
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconNine;

  /**
   * The nine buttons are resolved after all icons and labels, in the order declared here; this
   * class attaches no listeners to them.
   */
  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final MaterialButton viewAllButton;

  @NonNull
  public final MaterialButton downloadButton;

  /**
   * Looked up last, so it is only reported as missing when every other child was found.
   */
  @NonNull
  public final MaterialTextView reasonText;

    public CardGridBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull MaterialCardView cardOne,
                           @NonNull MaterialCardView cardTwo,
                           @NonNull MaterialCardView cardThree,
                           @NonNull MaterialCardView cardFour,
                           @NonNull MaterialCardView cardFive,
                           @NonNull MaterialTextView titleText,
                           @NonNull AppCompatImageView iconOne,
                           @NonNull AppCompatImageView iconTwo,
                           @NonNull AppCompatImageView iconThree,
                           @NonNull AppCompatImageView iconFour,
                           @NonNull AppCompatImageView iconFive,
                           @NonNull MaterialTextView labelOne,
                           @NonNull MaterialTextView labelTwo,
                           @NonNull MaterialTextView labelThree,
                           @NonNull AppCompatImageView iconSix,
                           @NonNull AppCompatImageView iconSeven,
                           @NonNull AppCompatImageView iconEight,
                           @NonNull AppCompatImageView iconNine,
      @NonNull MaterialButton callButton,
      @NonNull MaterialButton chatButton,
      @NonNull MaterialButton copyButton,
      @NonNull MaterialButton shareButton,
      @NonNull MaterialButton mapButton,
      @NonNull MaterialButton editButton,
      @NonNull MaterialButton infoButton,
      @NonNull MaterialButton viewAllButton,
      @NonNull MaterialButton downloadButton,
      @NonNull MaterialTextView reasonText) {
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.mapButton = mapButton;
    this.editButton = editButton;
    this.infoButton = infoButton;
    this.viewAllButton = viewAllButton;
    this.downloadButton = downloadButton;
    this.reasonText = reasonText;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding with the root typed as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Requires rootView to be the layout's ConstraintLayout root; any other root type fails with a
   * ClassCastException at construction, but only after all twenty-eight lookups have succeeded. A
   * child of the wrong class under a valid ID also fails with a ClassCastException at its own
   * assignment, because findChildViewById is generic and its result is cast to the declared local
   * type.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup leaves this block with break, skipping the constructor call; the block
    // never ends normally, since its last statement returns.
    missingId: {
      // Example: if cardOne and cardThree exist but cardTwo does not, id is R.id.cardTwo at the
      // break and the error names that resource; cardThree is never searched.
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardFour;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardFive;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.iconSix;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.iconEight;
      AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.iconNine;
      AppCompatImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.callButton;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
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

      id = R.id.mapButton;
      MaterialButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.reasonText;
      MaterialTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the root cast to ConstraintLayout
      // happens here.
      return new CardGridBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree, cardFour, cardFive, titleText, iconOne, iconTwo, iconThree, iconFour, iconFive, labelOne, labelTwo, labelThree, iconSix, iconSeven, iconEight, iconNine, callButton, chatButton, copyButton, shareButton, mapButton, editButton, infoButton, viewAllButton, downloadButton, reasonText);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, which is easier
    // to trace in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers need no throws clause; the message
    // prefix is the same as in the other bind methods here that search for children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

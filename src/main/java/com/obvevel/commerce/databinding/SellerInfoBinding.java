/*
 * Binds a seller information block on a ConstraintLayout root. bind walks eleven child ids in a
 * fixed order, and the first one not found ends the labeled block with a NullPointerException
 * naming its resource. The included slab discount view is wrapped by SectionHeaderBinding.bind as
 * soon as it is found, before the remaining lookups run. The chat barrier and the seller info
 * group are required but not stored; the other views and the nested binding go to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SellerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView smeImage;

  @NonNull
  public final AppCompatImageView verifiedImage;

  @NonNull
  public final SectionHeaderBinding slabDiscount;

  /**
   * Holds the view found under snoozeAlert, which is a ConstraintLayout and not the text view; the
   * text inside it is snoozeText.
   */
  @NonNull
  public final ConstraintLayout snoozeLayout;

  @NonNull
  public final MaterialTextView smeName;

  @NonNull
  public final MaterialTextView smeType;

  @NonNull
  public final MaterialTextView snoozeText;

  @NonNull
  public final MaterialTextView viewAllText;

  /**
   * The viewSeparator child, typed only as View, so any widget class in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View separator;

  public SellerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView smeImage, @NonNull AppCompatImageView verifiedImage,
      @NonNull SectionHeaderBinding slabDiscount, @NonNull ConstraintLayout snoozeLayout,
      @NonNull MaterialTextView smeName, @NonNull MaterialTextView smeType,
      @NonNull MaterialTextView snoozeText, @NonNull MaterialTextView viewAllText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.smeImage = smeImage;
    this.verifiedImage = verifiedImage;
    this.slabDiscount = slabDiscount;
    this.snoozeLayout = snoozeLayout;
    this.smeName = smeName;
    this.smeType = smeType;
    this.snoozeText = snoozeText;
    this.viewAllText = viewAllText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierChat;
      // The Barrier and the Group are checked first, so a layout lacking either fails before any
      // displayed view is looked up.
      Barrier barrierChat = ViewBindings.findChildViewById(rootView, id);
      if (barrierChat == null) {
        break missingId;
      }

      id = R.id.grpSellerInfo;
      Group grpSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (grpSellerInfo == null) {
        break missingId;
      }

      id = R.id.imgSme;
      ShapeableImageView smeImage = ViewBindings.findChildViewById(rootView, id);
      if (smeImage == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      AppCompatImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.incSlabDiscount;
      View incSlabDiscount = ViewBindings.findChildViewById(rootView, id);
      if (incSlabDiscount == null) {
        break missingId;
      }
      // Errors in the nested bind propagate out of it unchanged and are not reported through
      // missingId. Because it runs here, a broken include fails before snoozeAlert is checked.
      SectionHeaderBinding binding_slabDiscount = SectionHeaderBinding.bind(incSlabDiscount);

      id = R.id.snoozeAlert;
      ConstraintLayout snoozeAlert = ViewBindings.findChildViewById(rootView, id);
      if (snoozeAlert == null) {
        break missingId;
      }

      id = R.id.textSmeName;
      MaterialTextView smeName = ViewBindings.findChildViewById(rootView, id);
      if (smeName == null) {
        break missingId;
      }

      id = R.id.textSmeType;
      MaterialTextView smeType = ViewBindings.findChildViewById(rootView, id);
      if (smeType == null) {
        break missingId;
      }

      id = R.id.txtSnoozeAlert;
      MaterialTextView snoozeText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeText == null) {
        break missingId;
      }

      id = R.id.txtViewAllOffers;
      MaterialTextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Argument order follows the constructor: snoozeAlert goes into snoozeLayout and
      // viewSeparator into separator. The ConstraintLayout cast runs only after all lookups
      // succeed.
      return new SellerInfoBinding((ConstraintLayout) rootView, smeImage, verifiedImage,
          binding_slabDiscount, snoozeAlert, smeName, smeType, snoozeText, viewAllText,
          viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

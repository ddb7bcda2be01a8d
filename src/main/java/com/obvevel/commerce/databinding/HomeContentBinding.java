/*
 * Holds typed references to the 37 child views of a layout under a LinearLayout root: 23
 * LinearLayouts, 6 ConstraintLayouts, 7 MaterialTextViews and one plain View. bind looks them up
 * by id in field order and stops at the first absent one with a NullPointerException that names
 * it. When every lookup succeeds it casts the root and calls the constructor with all 38 views in
 * field order. Beyond that the binding does no work, and getRoot hands back the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class HomeContentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it so callers can attach
   * or show the whole layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayLater;

  /**
   * One of six ConstraintLayout children; like every field it is final and set once in the
   * constructor, so pointing at a different view takes a new binding.
   */
  @NonNull
  public final ConstraintLayout sectionAccountManageTeam;

  @NonNull
  public final LinearLayout llRequests;

  @NonNull
  public final LinearLayout llEInvoice;

  @NonNull
  public final LinearLayout llMyOrders;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final ConstraintLayout sectionAccountPromoCode;

  /**
   * The only child typed as plain View, so any view class in the layout satisfies it, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View promoConnector;

  @NonNull
  public final ConstraintLayout clManageTeam;

  @NonNull
  public final LinearLayout llKnowMoreSlab;

  @NonNull
  public final ConstraintLayout sectionAccountKnowMore;

  @NonNull
  public final ConstraintLayout scsProfile;

  @NonNull
  public final LinearLayout llReferenceEarnBanner;

  @NonNull
  public final MaterialTextView tvRefer;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llTermsConditions;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final MaterialTextView tvLogout;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llWishlist;

  @NonNull
  public final LinearLayout llAddresses;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llPayments;

  @NonNull
  public final LinearLayout llBusinessDetails;

  /**
   * Declared as MaterialTextView despite its prefix, so the layout must put a text view under
   * R.id.llAccount, and code using it gets text methods, not LinearLayout ones.
   */
  @NonNull
  public final MaterialTextView llAccount;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llAddUser;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvBusinessName;

  @NonNull
  public final LinearLayout llLoginPrompt;

  /**
   * One of three know-more names, each of a different type: llKnowMoreSlab is a LinearLayout,
   * sectionAccountKnowMore a ConstraintLayout, and this one a MaterialTextView.
   */
  @NonNull
  public final MaterialTextView tvKnowMore;

  /**
   * Unlike the three other section-prefixed fields, which are ConstraintLayouts, this one is a
   * MaterialTextView.
   */
  @NonNull
  public final MaterialTextView sectionVerificationTitle;

  @NonNull
  public final ConstraintLayout clVerification;

  /**
   * Takes 38 views by position, 24 of them LinearLayouts counting the root, so two same-typed
   * arguments in swapped order still compile and bind the wrong views. bind passes them in the
   * same order as the fields.
   */
  public HomeContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPayLater, @NonNull ConstraintLayout sectionAccountManageTeam, @NonNull LinearLayout llRequests, @NonNull LinearLayout llEInvoice, @NonNull LinearLayout llMyOrders, @NonNull LinearLayout llProfile, @NonNull LinearLayout llPromoCode, @NonNull ConstraintLayout sectionAccountPromoCode, @NonNull View promoConnector, @NonNull ConstraintLayout clManageTeam, @NonNull LinearLayout llKnowMoreSlab, @NonNull ConstraintLayout sectionAccountKnowMore, @NonNull ConstraintLayout scsProfile, @NonNull LinearLayout llReferenceEarnBanner, @NonNull MaterialTextView tvRefer, @NonNull LinearLayout llSupport, @NonNull LinearLayout llTermsConditions, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llAboutUs, @NonNull MaterialTextView tvLogout, @NonNull LinearLayout llSettings, @NonNull LinearLayout llWishlist, @NonNull LinearLayout llAddresses, @NonNull LinearLayout llCredit, @NonNull LinearLayout llPayments, @NonNull LinearLayout llBusinessDetails, @NonNull MaterialTextView llAccount, @NonNull LinearLayout llLanguage, @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShareApp, @NonNull LinearLayout llAddUser, @NonNull MaterialTextView tvLanguage, @NonNull MaterialTextView tvBusinessName, @NonNull LinearLayout llLoginPrompt, @NonNull MaterialTextView tvKnowMore, @NonNull MaterialTextView sectionVerificationTitle, @NonNull ConstraintLayout clVerification) {
    // Only assignments happen here, with no lookup or null check, so the NonNull annotations rest
    // on whoever calls it.
    this.rootView = rootView;
    this.llPayLater = llPayLater;
    this.sectionAccountManageTeam = sectionAccountManageTeam;
    this.llRequests = llRequests;
    this.llEInvoice = llEInvoice;
    this.llMyOrders = llMyOrders;
    this.llProfile = llProfile;
    this.llPromoCode = llPromoCode;
    this.sectionAccountPromoCode = sectionAccountPromoCode;
    this.promoConnector = promoConnector;
    this.clManageTeam = clManageTeam;
    this.llKnowMoreSlab = llKnowMoreSlab;
    this.sectionAccountKnowMore = sectionAccountKnowMore;
    this.scsProfile = scsProfile;
    this.llReferenceEarnBanner = llReferenceEarnBanner;
    this.tvRefer = tvRefer;
    this.llSupport = llSupport;
    this.llTermsConditions = llTermsConditions;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llAboutUs = llAboutUs;
    this.tvLogout = tvLogout;
    this.llSettings = llSettings;
    this.llWishlist = llWishlist;
    this.llAddresses = llAddresses;
    this.llCredit = llCredit;
    this.llPayments = llPayments;
    this.llBusinessDetails = llBusinessDetails;
    this.llAccount = llAccount;
    this.llLanguage = llLanguage;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
    this.llAddUser = llAddUser;
    this.tvLanguage = tvLanguage;
    this.tvBusinessName = tvBusinessName;
    this.llLoginPrompt = llLoginPrompt;
    this.tvKnowMore = tvKnowMore;
    this.sectionVerificationTitle = sectionVerificationTitle;
    this.clVerification = clVerification;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root rather than any child, so adding it to a parent brings all 37 children
    // along.
    return rootView;
  }

  /**
   * rootView must be a LinearLayout that contains views under all 37 ids.
   */
  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. The failure path reads it after a break, and since a break
    // happens at once on a miss, it holds the first id that was not found.
    int id;
    // Every lookup below breaks out of this labeled block on null. Falling out of it skips the
    // return and lands on the exception.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: with both
      // llPayLater and tvLogout absent, only llPayLater is named.
      id = R.id.llPayLater;
      LinearLayout llPayLater = ViewBindings.findChildViewById(rootView, id);
      if (llPayLater == null) {
        break missingId;
      }

      id = R.id.sectionAccountManageTeam;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. A view of another class under the id throws ClassCastException here instead of
      // reaching the null check.
      ConstraintLayout sectionAccountManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccountManageTeam == null) {
        break missingId;
      }

      id = R.id.llRequests;
      LinearLayout llRequests = ViewBindings.findChildViewById(rootView, id);
      if (llRequests == null) {
        break missingId;
      }

      id = R.id.llEInvoice;
      LinearLayout llEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llEInvoice == null) {
        break missingId;
      }

      id = R.id.llMyOrders;
      LinearLayout llMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrders == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.sectionAccountPromoCode;
      ConstraintLayout sectionAccountPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccountPromoCode == null) {
        break missingId;
      }

      id = R.id.promoConnector;
      View promoConnector = ViewBindings.findChildViewById(rootView, id);
      if (promoConnector == null) {
        break missingId;
      }

      id = R.id.clManageTeam;
      ConstraintLayout clManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (clManageTeam == null) {
        break missingId;
      }

      id = R.id.llKnowMoreSlab;
      LinearLayout llKnowMoreSlab = ViewBindings.findChildViewById(rootView, id);
      if (llKnowMoreSlab == null) {
        break missingId;
      }

      id = R.id.sectionAccountKnowMore;
      ConstraintLayout sectionAccountKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccountKnowMore == null) {
        break missingId;
      }

      id = R.id.scsProfile;
      ConstraintLayout scsProfile = ViewBindings.findChildViewById(rootView, id);
      if (scsProfile == null) {
        break missingId;
      }

      id = R.id.llReferenceEarnBanner;
      LinearLayout llReferenceEarnBanner = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceEarnBanner == null) {
        break missingId;
      }

      id = R.id.tvRefer;
      MaterialTextView tvRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.llTermsConditions;
      LinearLayout llTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but this one fails, the 19 views already found are
      // dropped and no binding is built, so nothing is ever half-filled.
      id = R.id.tvLogout;
      MaterialTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llWishlist;
      LinearLayout llWishlist = ViewBindings.findChildViewById(rootView, id);
      if (llWishlist == null) {
        break missingId;
      }

      id = R.id.llAddresses;
      LinearLayout llAddresses = ViewBindings.findChildViewById(rootView, id);
      if (llAddresses == null) {
        break missingId;
      }

      id = R.id.llCredit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.llPayments;
      LinearLayout llPayments = ViewBindings.findChildViewById(rootView, id);
      if (llPayments == null) {
        break missingId;
      }

      id = R.id.llBusinessDetails;
      LinearLayout llBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDetails == null) {
        break missingId;
      }

      id = R.id.llAccount;
      MaterialTextView llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llAddUser;
      LinearLayout llAddUser = ViewBindings.findChildViewById(rootView, id);
      if (llAddUser == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      MaterialTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      MaterialTextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.llLoginPrompt;
      LinearLayout llLoginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrompt == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      MaterialTextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.sectionVerificationTitle;
      MaterialTextView sectionVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionVerificationTitle == null) {
        break missingId;
      }

      id = R.id.clVerification;
      // The last of the 37 lookups; reaching the return below means every field of the new binding
      // is non-null.
      ConstraintLayout clVerification = ViewBindings.findChildViewById(rootView, id);
      if (clVerification == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here even though every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new HomeContentBinding((LinearLayout) rootView, llPayLater, sectionAccountManageTeam, llRequests, llEInvoice, llMyOrders, llProfile, llPromoCode, sectionAccountPromoCode, promoConnector, clManageTeam, llKnowMoreSlab, sectionAccountKnowMore, scsProfile, llReferenceEarnBanner, tvRefer, llSupport, llTermsConditions, llPrivacyPolicy, llAboutUs, tvLogout, llSettings, llWishlist, llAddresses, llCredit, llPayments, llBusinessDetails, llAccount, llLanguage, llRateUs, llShareApp, llAddUser, tvLanguage, tvBusinessName, llLoginPrompt, tvKnowMore, sectionVerificationTitle, clVerification);
    }
    // getResourceName expands the int into the resource's full name, in the form package:id/entry.
    // For example, a missing tvLogout gives a message ending in id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a layout
    // without one of these ids stops bind before any binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 27 child views of a drawer menu layout whose root is a
 * ConstraintLayout: a seller section header and item list, an expandable submenu and many menu
 * rows. Only bind is provided, so the view tree is inflated elsewhere and passed in. bind looks
 * each ID up in a fixed order and either returns one binding holding every view or throws on the
 * first ID it cannot find. All fields are final and set once in the constructor, so a binding
 * keeps pointing at the views it was built from even if the tree later changes.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class DashboardDrawerMenuBinding implements ViewBinding {
  /**
   * Same object that bind received, kept as a ConstraintLayout after the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sellerSectionHeader;

  /**
   * Typed as LinearLayout, while every other child field here is a ConstraintLayout, so code that
   * treats all drawer rows alike must handle this one separately.
   */
  @NonNull
  public final LinearLayout sellerSectionItems;

  @NonNull
  public final ConstraintLayout expandedSubmenu;

  @NonNull
  public final ConstraintLayout ownerOnlyMenu;

  @NonNull
  public final ConstraintLayout signOutMenu;

  @NonNull
  public final ConstraintLayout changeLanguageMenu;

  @NonNull
  public final ConstraintLayout aboutUsMenu;

  @NonNull
  public final ConstraintLayout termsOfUseMenu;

  @NonNull
  public final ConstraintLayout faqMenu;

  @NonNull
  public final ConstraintLayout profileHeader;

  @NonNull
  public final ConstraintLayout profileMenu;

  @NonNull
  public final ConstraintLayout ordersMenu;

  @NonNull
  public final ConstraintLayout purchaseOrdersMenu;

  @NonNull
  public final ConstraintLayout catalogMenu;

  @NonNull
  public final ConstraintLayout settingsMenu;

  @NonNull
  public final ConstraintLayout inventoryPreferenceMenu;

  @NonNull
  public final ConstraintLayout returnPolicyMenu;

  @NonNull
  public final ConstraintLayout gstPreferenceMenu;

  @NonNull
  public final ConstraintLayout sellerCampaignMenu;

  @NonNull
  public final ConstraintLayout sellerOnboardingMenu;

  @NonNull
  public final ConstraintLayout termLoansMenu;

  @NonNull
  public final ConstraintLayout quickLinkMenu;

  @NonNull
  public final ConstraintLayout featureMenu;

  @NonNull
  public final ConstraintLayout inventoryDashboardMenu;

  @NonNull
  public final ConstraintLayout slabDiscountMenu;

  @NonNull
  public final ConstraintLayout serviceInvoiceMenu;

  @NonNull
  public final ConstraintLayout settlementMenu;

  /**
   * Takes the root followed by the 27 child views, in the same order bind finds them. It does no
   * lookup or null check of its own, so callers that skip bind must supply matching non-null views
   * themselves.
   */
  public DashboardDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sellerSectionHeader, @NonNull LinearLayout sellerSectionItems,
      @NonNull ConstraintLayout expandedSubmenu, @NonNull ConstraintLayout ownerOnlyMenu,
      @NonNull ConstraintLayout signOutMenu, @NonNull ConstraintLayout changeLanguageMenu,
      @NonNull ConstraintLayout aboutUsMenu, @NonNull ConstraintLayout termsOfUseMenu,
      @NonNull ConstraintLayout faqMenu, @NonNull ConstraintLayout profileHeader,
      @NonNull ConstraintLayout profileMenu, @NonNull ConstraintLayout ordersMenu,
      @NonNull ConstraintLayout purchaseOrdersMenu, @NonNull ConstraintLayout catalogMenu,
      @NonNull ConstraintLayout settingsMenu, @NonNull ConstraintLayout inventoryPreferenceMenu,
      @NonNull ConstraintLayout returnPolicyMenu, @NonNull ConstraintLayout gstPreferenceMenu,
      @NonNull ConstraintLayout sellerCampaignMenu, @NonNull ConstraintLayout sellerOnboardingMenu,
      @NonNull ConstraintLayout termLoansMenu, @NonNull ConstraintLayout quickLinkMenu,
      @NonNull ConstraintLayout featureMenu, @NonNull ConstraintLayout inventoryDashboardMenu,
      @NonNull ConstraintLayout slabDiscountMenu, @NonNull ConstraintLayout serviceInvoiceMenu,
      @NonNull ConstraintLayout settlementMenu) {
    this.rootView = rootView;
    this.sellerSectionHeader = sellerSectionHeader;
    this.sellerSectionItems = sellerSectionItems;
    this.expandedSubmenu = expandedSubmenu;
    this.ownerOnlyMenu = ownerOnlyMenu;
    this.signOutMenu = signOutMenu;
    this.changeLanguageMenu = changeLanguageMenu;
    this.aboutUsMenu = aboutUsMenu;
    this.termsOfUseMenu = termsOfUseMenu;
    this.faqMenu = faqMenu;
    this.profileHeader = profileHeader;
    this.profileMenu = profileMenu;
    this.ordersMenu = ordersMenu;
    this.purchaseOrdersMenu = purchaseOrdersMenu;
    this.catalogMenu = catalogMenu;
    this.settingsMenu = settingsMenu;
    this.inventoryPreferenceMenu = inventoryPreferenceMenu;
    this.returnPolicyMenu = returnPolicyMenu;
    this.gstPreferenceMenu = gstPreferenceMenu;
    this.sellerCampaignMenu = sellerCampaignMenu;
    this.sellerOnboardingMenu = sellerOnboardingMenu;
    this.termLoansMenu = termLoansMenu;
    this.quickLinkMenu = quickLinkMenu;
    this.featureMenu = featureMenu;
    this.inventoryDashboardMenu = inventoryDashboardMenu;
    this.slabDiscountMenu = slabDiscountMenu;
    this.serviceInvoiceMenu = serviceInvoiceMenu;
    this.settlementMenu = settlementMenu;
  }

  /**
   * Returns the root field, so generic ViewBinding code can reach the drawer without knowing the
   * concrete class.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Sets id before each lookup. When a lookup returns null, the labelled block is left with id
   * still naming the view that was not found, and the code after the block turns it into the error
   * message.
   */
  @NonNull
  public static DashboardDrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path leaves this block through the return statement, so control reaches the
    // code after it only through a break.
    missingId: {
      id = R.id.sellerSectionHeader;
      // findChildViewById searches below rootView, and because its return type is generic the view
      // is cast to ConstraintLayout at this assignment. A view of another type with this ID throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout sellerSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellerSectionHeader == null) {
        break missingId;
      }

      id = R.id.sellerSectionItems;
      LinearLayout sellerSectionItems = ViewBindings.findChildViewById(rootView, id);
      if (sellerSectionItems == null) {
        break missingId;
      }

      id = R.id.expandedSubmenu;
      ConstraintLayout expandedSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedSubmenu == null) {
        break missingId;
      }

      // If the layout reused an ID, the search returns the first match in child order, so the
      // field points at that one view only.
      id = R.id.ownerOnlyMenu;
      ConstraintLayout ownerOnlyMenu = ViewBindings.findChildViewById(rootView, id);
      if (ownerOnlyMenu == null) {
        break missingId;
      }

      id = R.id.signOutMenu;
      ConstraintLayout signOutMenu = ViewBindings.findChildViewById(rootView, id);
      if (signOutMenu == null) {
        break missingId;
      }

      id = R.id.changeLanguageMenu;
      ConstraintLayout changeLanguageMenu = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageMenu == null) {
        break missingId;
      }

      id = R.id.aboutUsMenu;
      ConstraintLayout aboutUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsMenu == null) {
        break missingId;
      }

      id = R.id.termsOfUseMenu;
      ConstraintLayout termsOfUseMenu = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseMenu == null) {
        break missingId;
      }

      id = R.id.faqMenu;
      ConstraintLayout faqMenu = ViewBindings.findChildViewById(rootView, id);
      if (faqMenu == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      ConstraintLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      // Example: with profileMenu absent, the ten lookups before it succeed and id is left as
      // R.id.profileMenu. The break skips the return, and the exception message ends in
      // id/profileMenu. Views after it in this sequence are never looked up, so a second missing
      // view would not be reported.
      id = R.id.profileMenu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.ordersMenu;
      ConstraintLayout ordersMenu = ViewBindings.findChildViewById(rootView, id);
      if (ordersMenu == null) {
        break missingId;
      }

      id = R.id.purchaseOrdersMenu;
      ConstraintLayout purchaseOrdersMenu = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrdersMenu == null) {
        break missingId;
      }

      id = R.id.catalogMenu;
      ConstraintLayout catalogMenu = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenu == null) {
        break missingId;
      }

      id = R.id.settingsMenu;
      ConstraintLayout settingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = R.id.inventoryPreferenceMenu;
      ConstraintLayout inventoryPreferenceMenu = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPreferenceMenu == null) {
        break missingId;
      }

      id = R.id.returnPolicyMenu;
      ConstraintLayout returnPolicyMenu = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicyMenu == null) {
        break missingId;
      }

      id = R.id.gstPreferenceMenu;
      ConstraintLayout gstPreferenceMenu = ViewBindings.findChildViewById(rootView, id);
      if (gstPreferenceMenu == null) {
        break missingId;
      }

      id = R.id.sellerCampaignMenu;
      ConstraintLayout sellerCampaignMenu = ViewBindings.findChildViewById(rootView, id);
      if (sellerCampaignMenu == null) {
        break missingId;
      }

      id = R.id.sellerOnboardingMenu;
      ConstraintLayout sellerOnboardingMenu = ViewBindings.findChildViewById(rootView, id);
      if (sellerOnboardingMenu == null) {
        break missingId;
      }

      id = R.id.termLoansMenu;
      ConstraintLayout termLoansMenu = ViewBindings.findChildViewById(rootView, id);
      if (termLoansMenu == null) {
        break missingId;
      }

      id = R.id.quickLinkMenu;
      ConstraintLayout quickLinkMenu = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkMenu == null) {
        break missingId;
      }

      id = R.id.featureMenu;
      ConstraintLayout featureMenu = ViewBindings.findChildViewById(rootView, id);
      if (featureMenu == null) {
        break missingId;
      }

      id = R.id.inventoryDashboardMenu;
      ConstraintLayout inventoryDashboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (inventoryDashboardMenu == null) {
        break missingId;
      }

      id = R.id.slabDiscountMenu;
      ConstraintLayout slabDiscountMenu = ViewBindings.findChildViewById(rootView, id);
      if (slabDiscountMenu == null) {
        break missingId;
      }

      id = R.id.serviceInvoiceMenu;
      ConstraintLayout serviceInvoiceMenu = ViewBindings.findChildViewById(rootView, id);
      if (serviceInvoiceMenu == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 27 child views were found, so the constructor
      // receives no null.
      id = R.id.settlementMenu;
      ConstraintLayout settlementMenu = ViewBindings.findChildViewById(rootView, id);
      if (settlementMenu == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never checked by ID. A root that is not a
      // ConstraintLayout throws ClassCastException here, after every child lookup has already
      // passed.
      return new DashboardDrawerMenuBinding((ConstraintLayout) rootView, sellerSectionHeader,
          sellerSectionItems, expandedSubmenu, ownerOnlyMenu, signOutMenu, changeLanguageMenu,
          aboutUsMenu, termsOfUseMenu, faqMenu, profileHeader, profileMenu, ordersMenu,
          purchaseOrdersMenu, catalogMenu, settingsMenu, inventoryPreferenceMenu, returnPolicyMenu,
          gstPreferenceMenu, sellerCampaignMenu, sellerOnboardingMenu, termLoansMenu,
          quickLinkMenu, featureMenu, inventoryDashboardMenu, slabDiscountMenu, serviceInvoiceMenu,
          settlementMenu);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see a NullPointerException whose message carries the resource name.
    // No binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

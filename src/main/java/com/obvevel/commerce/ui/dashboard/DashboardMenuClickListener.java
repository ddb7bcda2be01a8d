/*
 * Routes each click on a dashboard drawer item to a screen, a dialog or a permission message, or
 * sets the order view model's save flag for any listener type other than 0. For type 0, a click
 * first collapses the drawer's seller items, expanded submenu and owner-only entry, and closes the
 * drawer unless the seller section header was tapped. The clicked view is then tested against the
 * drawer items in a fixed order: sign-out and language change come first, then an onboarding gate,
 * then the remaining items. Items limited to owners check the DESIGNATION preference, which
 * DashboardObserver stores, and show a no-permission snackbar for anyone else. A view that matches
 * no item shows a "feature yet to come" toast.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ActivityDashboardBinding;
import com.obvevel.commerce.databinding.DashboardDrawerMenuBinding;
import com.obvevel.commerce.ui.bottomsheet.ChangeLanguageFragment;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.ui.returnpolicy.ReturnPolicyActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.termsandconditions.TermsActivity;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import ch.qos.logback.core.net.ssl.f;

/**
 * Click listener for the dashboard: menu type 0 handles the drawer menu items,
 * any other type enables saving on the order view model.
 */
public final class DashboardMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick; it is fixed at construction, so each listener instance
     * handles only one kind of click.
     */
    public final int menuType;
    /**
     * Activity whose binding, drawer, view models and navigation helpers each branch uses; every
     * screen below starts from this context.
     */
    public final DashboardActivity dashboard;

    public DashboardMenuClickListener(DashboardActivity dashboard, int menuType) {
        this.menuType = menuType;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 ends in a return on every path, so control never falls into the default branch.
        switch (menuType) {
            case 0: {
                ActivityDashboardBinding binding = this.dashboard.binding;
                DashboardDrawerMenuBinding drawerMenu = binding.drawerMenu;
                // The seller section header expands or collapses its items inside the drawer, so
                // the drawer stays open for it; every other view closes it.
                if (!f.g(view, drawerMenu.sellerSectionHeader)) {
                    DrawerLayout drawerLayout = this.dashboard.drawerLayout;
                    drawerLayout.closeDrawers();
                }
                // Read before the next line forces the items to GONE, so the header branch can
                // toggle from the earlier state: VISIBLE (0) before the click becomes GONE (8),
                // and GONE becomes VISIBLE.
                int sellerItemsVisibility = drawerMenu.sellerSectionItems.getVisibility();
                // 8 is View.GONE. Collapsing here means that a click on any other item leaves the
                // seller items and the submenu closed the next time the drawer opens.
                drawerMenu.sellerSectionItems.setVisibility(8);
                drawerMenu.expandedSubmenu.setVisibility(8);
                // Hidden on every click; only the seller section header branch shows it again, and
                // only when its conditions hold.
                ViewUtils2.hide(drawerMenu.ownerOnlyMenu);
                ActivityDashboardBinding signOutBinding = this.dashboard.binding;
                if (f.g(view, signOutBinding.drawerMenu.signOutMenu)) {
                    // Only asks for confirmation; the sign-out itself is left to
                    // DashboardActivity.SignOutCallback, and nothing in this listener clears user
                    // state.
                    DialogUtils.INSTANCE.showGenericDialog(this.dashboard, R.drawable.ic_warning, null, this.dashboard.getString(R.string.signout_confirmation_message), null, 0, this.dashboard.getString(R.string.sign_out_yes), this.dashboard.getString(R.string.sign_out_no), true, new DashboardActivity.SignOutCallback(this.dashboard), null, null, false, false, false);
                    return;
                }
                ActivityDashboardBinding languageBinding = this.dashboard.binding;
                if (f.g(view, languageBinding.drawerMenu.changeLanguageMenu)) {
                    // The tag names the bottom sheet in the activity's fragment manager.
                    new ChangeLanguageFragment().show(this.dashboard.getSupportFragmentManager(), "ChangeLanguageFragment");
                    return;
                }
                ActivityDashboardBinding aboutUsCheckBinding = this.dashboard.binding;
                // These nested checks apply the onboarding gate only when the view is not about
                // us, not terms of use and not FAQ, so those three pages stay reachable before
                // registration.
                if (!f.g(view, aboutUsCheckBinding.drawerMenu.aboutUsMenu)) {
                    ActivityDashboardBinding termsCheckBinding = this.dashboard.binding;
                    if (!f.g(view, termsCheckBinding.drawerMenu.termsOfUseMenu)) {
                        ActivityDashboardBinding faqCheckBinding = this.dashboard.binding;
                        if (!f.g(view, faqCheckBinding.drawerMenu.faqMenu)) {
                            // Any status other than REGISTERED or SELLER starts the onboarding
                            // landing screen, and the click is not handled further.
                            String status = Pref.INSTANCE.getOnboardingStatus();
                            // Users who are not yet registered sellers are sent back to onboarding
                            if (!f.g(status, "REGISTERED") && !f.g(status, "SELLER")) {
                                this.dashboard.startActivity(new Intent(this.dashboard, OnBoardingLandingActivity.class));
                                // Finishing the dashboard means Back from onboarding does not
                                // return to it.
                                this.dashboard.finish();
                                return;
                            }
                        }
                    }
                }
                // The profile header and the profile menu item both lead to the same profile tab.
                if (f.g(view, drawerMenu.profileHeader) || f.g(view, drawerMenu.profileMenu)) {
                    this.dashboard.openProfileTab();
                    return;
                } else if (f.g(view, drawerMenu.ordersMenu)) {
                    CommerceUtils.INSTANCE.navigateTo(this.dashboard, OrdersActivity.class);
                    // "hamburger menu" is the source label passed to the my-orders tracking.
                    this.dashboard.trackMyOrdersView("hamburger menu");
                    return;
                } else if (f.g(view, drawerMenu.purchaseOrdersMenu)) {
                    // A purchase order screen needs an order: the buyer's purchase orders are listed on
                    // the orders screen's purchases page, where each opens.
                    this.dashboard.startActivity(new Intent(this.dashboard, OrdersActivity.class).putExtra("fromSeeAllOrders", true));
                    return;
                } else if (f.g(view, drawerMenu.catalogMenu)) {
                    CommerceUtils.INSTANCE.navigateTo(this.dashboard, CatalogLandingActivity.class);
                    return;
                } else if (f.g(view, drawerMenu.sellerSectionHeader)) {
                    // Only sellers can expand the items; for anyone else they stay GONE from the
                    // earlier step.
                    Pref pref = Pref.INSTANCE;
                    if (pref.isSeller()) {
                        drawerMenu.sellerSectionItems.setVisibility(sellerItemsVisibility != 0 ? 0 : 8);
                    }
                    String onboardingStatus = pref.getOnboardingStatus();
                    // The owner-only entry is shown only when the status is REGISTERED or SELLER,
                    // FeatureToggles.f_3 is set and the user is a seller. Otherwise it stays
                    // hidden from the earlier step. Both paths return, so a header click never
                    // reaches the later checks.
                    if ((f.g(onboardingStatus, "REGISTERED") || f.g(onboardingStatus, "SELLER"))
                            && ch.qos.logback.core.joran.conditional.FeatureToggles.f_3 && pref.isSeller()) {
                        drawerMenu.ownerOnlyMenu.setVisibility(0);
                        return;
                    }
                    return;
                } else if (f.g(view, drawerMenu.ownerOnlyMenu)) {
                    // Compared with "Owner" ignoring case, so "owner" and "OWNER" also pass. When
                    // DESIGNATION is missing the default "" is used, which never matches, so the
                    // user gets the snackbar.
                    if (kotlin.text.StringsKt.equals("Owner", Pref.INSTANCE.getString("DESIGNATION", ""), true)) {
                        this.dashboard.openOwnerFeature();
                        return;
                    } else {
                        // -1 is Snackbar.LENGTH_SHORT. The snackbar is anchored to the tapped item
                        // and carries the same no-permission text as the other owner-only items.
                        BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilder2.buildSnackbar(drawerMenu.ownerOnlyMenu, this.dashboard.getString(R.string.secondary_user_no_permission), -1, null, true, null, 40);
                        if (snackbar != null) {
                            snackbar.show();
                        }
                        return;
                    }
                } else if (f.g(view, drawerMenu.settingsMenu)) {
                    // Same owner check as the owner-only entry; settings opens without a GOTO
                    // extra, unlike the inventory and GST preference items.
                    if (kotlin.text.StringsKt.equals("Owner", Pref.INSTANCE.getString("DESIGNATION", ""), true)) {
                        CommerceUtils.INSTANCE.navigateTo(this.dashboard, SettingsActivity.class);
                        return;
                    } else {
                        BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilder2.buildSnackbar(drawerMenu.settingsMenu, this.dashboard.getString(R.string.secondary_user_no_permission), -1, null, true, null, 40);
                        if (snackbar != null) {
                            snackbar.show();
                        }
                        return;
                    }
                } else if (f.g(view, drawerMenu.inventoryPreferenceMenu)) {
                    if (kotlin.text.StringsKt.equals("Owner", Pref.INSTANCE.getString("DESIGNATION", ""), true)) {
                        Intent intent = new Intent(this.dashboard, SettingsActivity.class);
                        // GOTO_INVENTORY_PREF under the GOTO key is the only thing that separates
                        // this item from the plain settings item, since both start
                        // SettingsActivity.
                        intent.putExtra("GOTO", "GOTO_INVENTORY_PREF");
                        this.dashboard.startActivity(intent);
                        return;
                    } else {
                        BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilder2.buildSnackbar(drawerMenu.inventoryPreferenceMenu, this.dashboard.getString(R.string.secondary_user_no_permission), -1, null, true, null, 40);
                        if (snackbar != null) {
                            snackbar.show();
                        }
                        return;
                    }
                } else if (f.g(view, drawerMenu.returnPolicyMenu)) {
                    Intent returnPolicyIntent = new Intent(this.dashboard, ReturnPolicyActivity.class);
                    // Here WebViewParameter carries a full web address, whereas the terms and
                    // about-us items pass a page name under the same key.
                    returnPolicyIntent.putExtra("WebViewParameter", "https://www.marketplace.example/return-shipment-policy");
                    this.dashboard.startActivity(returnPolicyIntent);
                    return;
                } else if (f.g(view, drawerMenu.gstPreferenceMenu)) {
                    if (kotlin.text.StringsKt.equals("Owner", Pref.INSTANCE.getString("DESIGNATION", ""), true)) {
                        Intent gstPreferenceIntent = new Intent(this.dashboard, SettingsActivity.class);
                        // Like the inventory preference item, but with GOTO_GST_PREF, behind the
                        // same owner check.
                        gstPreferenceIntent.putExtra("GOTO", "GOTO_GST_PREF");
                        this.dashboard.startActivity(gstPreferenceIntent);
                        return;
                    } else {
                        BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilder2.buildSnackbar(drawerMenu.gstPreferenceMenu, this.dashboard.getString(R.string.secondary_user_no_permission), -1, null, true, null, 40);
                        if (snackbar != null) {
                            snackbar.show();
                        }
                        return;
                    }
                }
                // Reached only when no item in the chain above matched. Terms of use, FAQ and
                // about us also got here without the onboarding gate.
                ActivityDashboardBinding termsBinding = this.dashboard.binding;
                if (f.g(view, termsBinding.drawerMenu.termsOfUseMenu)) {
                    // The analytics event is sent before navigation, so the tap is recorded even
                    // if the terms screen fails to open.
                    AnalyticsEvent analytics = new AnalyticsEvent("Homepage", "termsofuse_menu_icon", null, "icon_click", "termsofuse_menu_icon", null, null, false, null, 996);
                    AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(analytics);
                    Intent termsIntent = new Intent(this.dashboard, TermsActivity.class);
                    termsIntent.putExtra("WebViewParameter", "terms-of-services");
                    this.dashboard.startActivity(termsIntent);
                    return;
                } else if (f.g(view, drawerMenu.sellerCampaignMenu)) {
                    this.dashboard.startActivity(new Intent(this.dashboard, SellerCampaignActivity.class));
                    return;
                } else if (f.g(view, drawerMenu.sellerOnboardingMenu)) {
                    OrgCustomer customer = this.dashboard.getOrgCustomer();
                    Intent sellerOnboardingIntent = new Intent(this.dashboard, SellerOnboardingActivity.class);
                    // The customer is added only when the dashboard already holds one; otherwise
                    // the onboarding screen starts without the "org_customer" extra.
                    if (customer != null) {
                        sellerOnboardingIntent.putExtra("org_customer", customer);
                    }
                    this.dashboard.startActivity(sellerOnboardingIntent);
                    return;
                } else if (f.g(view, drawerMenu.faqMenu)) {
                    Intent faqIntent = new Intent(this.dashboard, FaqActivity.class);
                    // Both FAQ extras are set to null explicitly, so no category or order id is
                    // passed.
                    faqIntent.putExtra("FAQ_CATEGORY", (String) null);
                    faqIntent.putExtra("FAQ_ORDER_ID", (String) null);
                    this.dashboard.startActivity(faqIntent);
                    return;
                }
                ActivityDashboardBinding aboutUsBinding = this.dashboard.binding;
                if (f.g(view, aboutUsBinding.drawerMenu.aboutUsMenu)) {
                    Intent aboutUsIntent = new Intent(this.dashboard, TermsActivity.class);
                    aboutUsIntent.putExtra("WebViewParameter", "about-us");
                    this.dashboard.startActivity(aboutUsIntent);
                    return;
                }
                ActivityDashboardBinding termLoansBinding = this.dashboard.binding;
                if (f.g(view, termLoansBinding.drawerMenu.termLoansMenu)) {
                    DashboardActivity dashboardActivity = this.dashboard;
                    // The web page opens with "BILL" as the second argument to openWebPage.
                    dashboardActivity.openWebPage("https://bnpl.marketplace.example/registration/register/?campaign=app_termloans", "BILL");
                    return;
                } else if (f.g(view, drawerMenu.quickLinkMenu)) {
                    this.dashboard.openQuickLink();
                    return;
                } else if (f.g(view, drawerMenu.featureMenu)) {
                    // openFeature is called with true from the drawer.
                    this.dashboard.openFeature(true);
                    return;
                } else if (f.g(view, drawerMenu.inventoryDashboardMenu)) {
                    this.dashboard.startActivity(new Intent(this.dashboard, InventoryDashboardActivity.class));
                    return;
                } else if (f.g(view, drawerMenu.slabDiscountMenu)) {
                    this.dashboard.startActivity(new Intent(this.dashboard, SellerSlabBasedActivity.class));
                    return;
                } else if (f.g(view, drawerMenu.serviceInvoiceMenu)) {
                    this.dashboard.startActivity(new Intent(this.dashboard, ServiceInvoiceActivity.class));
                    return;
                } else if (f.g(view, drawerMenu.settlementMenu)) {
                    this.dashboard.startActivity(new Intent(this.dashboard, SellerSettlementActivity.class));
                    return;
                } else {
                    // Fallback for any view in the drawer that matched no item above.
                    String string = this.dashboard.getString(R.string.feature_yet_to_come);
                    Looper.getMainLooper();
                    // 0 is Toast.LENGTH_SHORT; the toast uses the application context rather than
                    // the dashboard.
                    Toast.makeText(SolvApplication.appContext, string, 0).show();
                    return;
                }
            }
            default: {
                // Any menuType other than 0 lands here, whatever view was clicked. Each click sets
                // saveEnabled to true again, which does not depend on its current value.
                OrderViewModel2 orderViewModel = this.dashboard.orderViewModel;
                orderViewModel.saveEnabled.setValue(Boolean.TRUE);
                return;
            }
        }
    }
}

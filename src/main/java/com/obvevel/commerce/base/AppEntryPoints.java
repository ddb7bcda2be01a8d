/*
 * Gathers the interfaces in its implements clause on one abstract class, so a single component
 * object answers to all of them. The abstract inject methods, one per activity type plus several
 * that take no argument, are left for a concrete subclass to implement. The overriding methods
 * below do nothing but pass each interface's differently named entry point to the matching
 * abstract method, and fragmentComponentBuilder() passes through to the abstract
 * activitySubcomponentBuilder(). Control therefore runs from an activity's injector call, through
 * one forwarder, into the subclass's injection code. No fields are declared, so the class keeps no
 * state of its own.
 */
package com.obvevel.commerce.base;

import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity;
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.WidgetLevelAllProductListActivity;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity;
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.commerce.ui.order.IMEIActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.ui.smeprofile.DeleteActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.commerce.ui.web.GenericWebActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What Hilt's runtime and the activities' injection listeners see of the activity component:
 * ActivityComponentManager builds it, each activity's listener casts it to that activity's
 * injector, DefaultViewModelFactories asks it for the view model factory, and
 * FragmentComponentManager asks it for the fragment component builder. The injectors whose method
 * is named differently from the component's inject method are forwarded here; activities with
 * nothing to inject get an empty method.
 */
public abstract class AppEntryPoints implements dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListEntryPoint,
    com.obvevel.commerce.ui.campaign.seller.SellerCampaignComponent,
    com.obvevel.commerce.ui.cart.CartActivityInjector,
    com.obvevel.commerce.ui.catalog.AddProductActivityInjector,
    com.obvevel.commerce.ui.catalog.AddProductStateListener,
    com.obvevel.commerce.ui.catalog.CatalogEditVariantInjector,
    com.obvevel.commerce.ui.catalog.CatalogLandingInjector,
    com.obvevel.commerce.ui.catalog.PreviewActivityInjector,
    com.obvevel.commerce.ui.catalog.SelectCategoryHandler,
    com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityInjector,
    com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantInjector,
    com.obvevel.commerce.ui.catalogRevamped.unit.ActivityInjector,
    com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivityInjector,
    com.obvevel.commerce.ui.dashboard.CategoryLevelActivityCallback,
    com.obvevel.commerce.ui.dashboard.ComponentInjector,
    com.obvevel.commerce.ui.dashboard.DashboardCallback,
    com.obvevel.commerce.ui.dashboard.ProductListCallback,
    com.obvevel.commerce.ui.dashboard.dynamiccampaign.ActivityInjector,
    com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategoryInjector,
    com.obvevel.commerce.ui.help.faq.FaqActivityInjector,
    com.obvevel.commerce.ui.ims.DashboardCallback,
    com.obvevel.commerce.ui.newPANCardCamera.ActivityComponent,
    com.obvevel.commerce.ui.onboarding.NewOnboardingActivityInjector,
    com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivityInjector,
    com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingInjector,
    com.obvevel.commerce.ui.onboarding.seller.RecordScreenInjector,
    com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingInjector,
    com.obvevel.commerce.ui.order.HelpActivityInjector,
    com.obvevel.commerce.ui.order.IMEIActivityInjector,
    com.obvevel.commerce.ui.order.OlmGraphActivityInjector,
    com.obvevel.commerce.ui.order.OrderPurchaseSearchInjector,
    com.obvevel.commerce.ui.order.OrdersActivityInjector,
    com.obvevel.commerce.ui.paylater.PayLaterActivateInjector,
    com.obvevel.commerce.ui.paylater.PayLaterInjector,
    com.obvevel.commerce.ui.payment.PaymentActivityInjector,
    com.obvevel.commerce.ui.payment.payu.PayUInjector,
    com.obvevel.commerce.ui.plp.NewProductListingInjector,
    com.obvevel.commerce.ui.productdetail.ProductDetailReadyCallback,
    com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivityInjector,
    com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsInjector,
    com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceInjector,
    com.obvevel.commerce.ui.sellerSettlements.SellerSettlementInjector,
    com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabActivityInjector,
    com.obvevel.commerce.ui.sets.AddSetActivityInjector,
    com.obvevel.commerce.ui.sets.SizeChartActivityInjector,
    com.obvevel.commerce.ui.sets.setVariants.AddSetVariantInjector,
    com.obvevel.commerce.ui.settings.SettingsActivityInjector,
    com.obvevel.commerce.ui.sme.profile.SmeProfileEntryPoint,
    com.obvevel.commerce.ui.smeprofile.AccountDeletionInProgressInjector,
    com.obvevel.commerce.ui.smeprofile.DeleteActivityInjector,
    com.obvevel.commerce.ui.smeprofile.ProfileActivityInjector,
    com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsInjector,
    com.obvevel.commerce.ui.smeprofile.ProfileReviewInjector,
    com.obvevel.commerce.ui.splash.SplashInjector,
    com.obvevel.commerce.ui.survey.SurveyInjector,
    com.obvevel.commerce.ui.web.SecureWebActivityComponent,
    com.obvevel.commerce.ui.web.WebActivityComponent {

  // Abstract, like every inject method here, so a subclass supplies the body;
  // onReady(ProductDetailActivity) below calls it, so renaming it means changing that forwarder
  // too.
  public abstract void injectProductDetailActivity(ProductDetailActivity activity);

  // No forwarder in this class calls it, so any caller depends on this exact name.
  public abstract void injectOlmGraphActivity(OlmGraphActivity activity);

  // Called by the inject(ProfileReviewActivity) overload below.
  public abstract void injectProfileReviewActivity(ProfileReviewActivity activity);

  // Not called by any forwarder here; callers use this name directly.
  public abstract void injectGenericWebActivity(GenericWebActivity activity);

  public abstract void injectCatalogEditVariantActivity(CatalogEditVariantActivity activity);

  // Not reached through any forwarder in this class.
  public abstract void injectCatalogLandingActivity(CatalogLandingActivity activity);

  // Called by bindCategoryLevelActivity below, whose name differs but whose body only injects.
  public abstract void injectCategoryLevelActivity(CategoryLevelActivity activity);

  // Called by onActivityAttached below.
  public abstract void injectInventoryDashboardActivity(InventoryDashboardActivity activity);

  // Called by onDashboardEvent below; despite that method's event-like name, it does nothing but
  // call this.
  public abstract void injectDashboardActivity(DashboardActivity activity);

  // Called by inject(AddProductActivityRevamped); kept apart from injectAddProductActivity, which
  // takes the other activity type.
  public abstract void injectAddProductActivityRevamped(AddProductActivityRevamped activity);

  // No forwarder here calls it, unlike the revamped variant above.
  public abstract void injectAddProductActivity(AddProductActivity activity);

  public abstract void injectCartActivity(CartActivity activity);

  // Called by inject(PayUBizPaymentActivity), not by inject(PaymentActivity), which has its own
  // target.
  public abstract void injectPayUBizPaymentActivity(PayUBizPaymentActivity activity);

  // Called by inject(AddSetVariantActivityRevamped); AddSetVariantActivity has a separate overload
  // and target.
  public abstract void injectAddSetVariantActivityRevamped(AddSetVariantActivityRevamped activity);

  public abstract void injectOrdersActivity(OrdersActivity activity);

  public abstract void injectAddSetActivity(AddSetActivity activity);

  // Called by inject(BuyerCampaignActivity) below.
  public abstract void injectBuyerCampaignActivity(BuyerCampaignActivity activity);

  public abstract void injectPreviewActivity(PreviewActivity activity);

  public abstract void injectProfileActivity(ProfileActivity activity);

  // Called by attachActivity below, the only forwarder for SmeProfileActivity.
  public abstract void injectSmeProfileActivity(SmeProfileActivity activity);

  public abstract void injectIMEIActivity(IMEIActivity activity);

  // Takes no activity, so an implementation has no instance to inject into; being abstract, it
  // still needs a body in any concrete subclass.
  public abstract void injectGSTPreferenceActivity();

  // Another argument-free method; nothing in this class calls it.
  public abstract void injectAddressHomeActivity();

  public abstract void injectManageAddressActivity();

  public abstract void injectOnboardingStartedActivity();

  // Called by inject(SettingsActivity).
  public abstract void injectSettingsActivity(SettingsActivity activity);

  public abstract void injectSellerOrderBucketsActivity(SellerOrderBucketsActivity activity);

  // Called by injectActivity(SellerSlabBasedActivity), one of five injectActivity overloads below.
  public abstract void injectSellerSlabBasedActivity(SellerSlabBasedActivity activity);

  public abstract void injectFaqActivity(FaqActivity activity);

  public abstract void injectHelpActivity(HelpActivity activity);

  // Argument-free, like the others without a parameter; no forwarder here reaches it.
  public abstract void injectAddAddressActivityRevamped();

  public abstract void injectFrequentlyUsedActivity();

  public abstract void injectDeleteActivity(DeleteActivity activity);

  public abstract void injectNewProductListingActivity(NewProductListingActivity activity);

  public abstract void injectHomeExpandableListActivity();

  // Called by injectActivity(DynamicCampaignListingActivity).
  public abstract void injectDynamicCampaignListingActivity(DynamicCampaignListingActivity activity);

  public abstract void injectAddSetActivityRevamped(AddSetActivityRevamped activity);

  public abstract void injectNewOnboardingActivity(NewOnboardingActivity activity);

  public abstract void injectOnBoardingLandingActivity(OnBoardingLandingActivity activity);

  // Called by injectActivity(BuyerOnboardingActivity), whereas SellerOnboardingActivity's method
  // below has no forwarder here.
  public abstract void injectBuyerOnboardingActivity(BuyerOnboardingActivity activity);

  // No forwarder in this class calls it.
  public abstract void injectSellerOnboardingActivity(SellerOnboardingActivity activity);

  public abstract void injectServiceInvoiceActivity(ServiceInvoiceActivity activity);

  public abstract void injectVideoHelpActivity();

  // Called by inject(AddSetVariantActivity), which is a different overload from the revamped one.
  public abstract void injectAddSetVariantActivity(AddSetVariantActivity activity);

  public abstract void injectFavouriteCategorySelectionActivity(FavouriteCategorySelectionActivity activity);

  // Called by injectSplashScreen below.
  public abstract void injectSplashScreenActivity(SplashScreenActivity activity);

  // Argument-free; not to be confused with the empty injectSellerCampaignActivity override near
  // the end.
  public abstract void injectSellerCampaignDetailsActivity();

  public abstract void injectSecureWebActivity(SecureWebActivity activity);

  public abstract void injectOnboardingActivity();

  public abstract void injectHelpMainActivity();

  // Called by injectActivity(BestOfferCampaignListActivity).
  public abstract void injectBestOfferCampaignListActivity(BestOfferCampaignListActivity activity);

  public abstract void injectPurchaseOrderActivity(PurchaseOrderActivity activity);

  public abstract void injectPaymentActivity(PaymentActivity activity);

  // Called by onReady(SelectCategoryActivity).
  public abstract void injectSelectCategoryActivity(SelectCategoryActivity activity);

  // Called by onProductListChanged below.
  public abstract void injectWidgetLevelAllProductListActivity(WidgetLevelAllProductListActivity activity);

  public abstract void injectSellerSettlementActivity(SellerSettlementActivity activity);

  // Called by inject(PayLaterActivateActivity); the method name drops the word Activity from the
  // type.
  public abstract void injectPayLaterActivate(PayLaterActivateActivity activity);

  // Called by inject(PayLaterActivity); the name says Status while the parameter is
  // PayLaterActivity, so trace it by type rather than by name.
  public abstract void injectPayLaterStatus(PayLaterActivity activity);

  // Abstract source of the fragment component builder; fragmentComponentBuilder() below is its
  // only caller in this class, and the subclass decides what it returns.
  public abstract FragmentComponentBuilder activitySubcomponentBuilder();

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return activitySubcomponentBuilder();
  }

  @Override
  public void attachActivity(SmeProfileActivity activity) {
    injectSmeProfileActivity(activity);
  }

  @Override
  public void bindCategoryLevelActivity(CategoryLevelActivity activity) {
    injectCategoryLevelActivity(activity);
  }

  @Override
  public void inject(AddProductActivityRevamped activity) {
    injectAddProductActivityRevamped(activity);
  }

  @Override
  public void inject(AddSetActivityRevamped activity) {
    injectAddSetActivityRevamped(activity);
  }

  @Override
  public void inject(AddSetVariantActivity activity) {
    // Goes to injectAddSetVariantActivity, never to the revamped method, even though both types
    // share the inject name.
    injectAddSetVariantActivity(activity);
  }

  @Override
  public void inject(AddSetVariantActivityRevamped activity) {
    injectAddSetVariantActivityRevamped(activity);
  }

  @Override
  public void inject(BuyerCampaignActivity activity) {
    injectBuyerCampaignActivity(activity);
  }

  @Override
  public void inject(DeleteActivity activity) {
    injectDeleteActivity(activity);
  }

  @Override
  public void inject(FaqActivity activity) {
    injectFaqActivity(activity);
  }

  @Override
  public void inject(FavouriteCategorySelectionActivity activity) {
    injectFavouriteCategorySelectionActivity(activity);
  }

  @Override
  public void inject(NewOnboardingActivity activity) {
    injectNewOnboardingActivity(activity);
  }

  @Override
  public void inject(NewProductListingActivity activity) {
    injectNewProductListingActivity(activity);
  }

  @Override
  public void inject(OnBoardingLandingActivity activity) {
    injectOnBoardingLandingActivity(activity);
  }

  @Override
  public void inject(PayLaterActivateActivity activity) {
    injectPayLaterActivate(activity);
  }

  @Override
  public void inject(PayLaterActivity activity) {
    injectPayLaterStatus(activity);
  }

  @Override
  public void inject(PayUBizPaymentActivity activity) {
    injectPayUBizPaymentActivity(activity);
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(ProfileReviewActivity activity) {
    injectProfileReviewActivity(activity);
  }

  @Override
  public void inject(PurchaseOrderActivity activity) {
    injectPurchaseOrderActivity(activity);
  }

  @Override
  public void inject(SellerOrderBucketsActivity activity) {
    injectSellerOrderBucketsActivity(activity);
  }

  @Override
  public void inject(ServiceInvoiceActivity activity) {
    injectServiceInvoiceActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void injectActivity(BestOfferCampaignListActivity activity) {
    injectBestOfferCampaignListActivity(activity);
  }

  @Override
  public void injectActivity(BuyerOnboardingActivity activity) {
    injectBuyerOnboardingActivity(activity);
  }

  @Override
  public void injectActivity(DynamicCampaignListingActivity activity) {
    injectDynamicCampaignListingActivity(activity);
  }

  @Override
  public void injectActivity(SellerSettlementActivity activity) {
    injectSellerSettlementActivity(activity);
  }

  @Override
  public void injectActivity(SellerSlabBasedActivity activity) {
    injectSellerSlabBasedActivity(activity);
  }

  @Override
  public void injectSplashScreen(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @Override
  public void onActivityAttached(InventoryDashboardActivity activity) {
    injectInventoryDashboardActivity(activity);
  }

  @Override
  public void onDashboardEvent(DashboardActivity activity) {
    injectDashboardActivity(activity);
  }

  @Override
  public void onProductListChanged(WidgetLevelAllProductListActivity activity) {
    injectWidgetLevelAllProductListActivity(activity);
  }

  @Override
  public void onReady(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  @Override
  public void onReady(SelectCategoryActivity activity) {
    injectSelectCategoryActivity(activity);
  }

  @Override
  public void inject() {
  }

  @Override
  public void injectRecordScreenActivity() {
  }

  @Override
  public void injectSellerCampaignActivity() {
  }

  @Override
  public void injectSizeChartActivity() {
  }

  @Override
  public void onStateChanged() {
  }
}

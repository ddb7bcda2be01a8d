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

  public abstract void injectProductDetailActivity(ProductDetailActivity arg0);

  public abstract void injectOlmGraphActivity(OlmGraphActivity arg0);

  public abstract void injectProfileReviewActivity(ProfileReviewActivity arg0);

  public abstract void injectGenericWebActivity(GenericWebActivity arg0);

  public abstract void injectCatalogEditVariantActivity(CatalogEditVariantActivity arg0);

  public abstract void injectCatalogLandingActivity(CatalogLandingActivity arg0);

  public abstract void injectCategoryLevelActivity(CategoryLevelActivity arg0);

  public abstract void injectInventoryDashboardActivity(InventoryDashboardActivity arg0);

  public abstract void injectDashboardActivity(DashboardActivity arg0);

  public abstract void injectAddProductActivityRevamped(AddProductActivityRevamped arg0);

  public abstract void injectAddProductActivity(AddProductActivity arg0);

  public abstract void injectCartActivity(CartActivity arg0);

  public abstract void injectPayUBizPaymentActivity(PayUBizPaymentActivity arg0);

  public abstract void injectAddSetVariantActivityRevamped(AddSetVariantActivityRevamped arg0);

  public abstract void injectOrdersActivity(OrdersActivity arg0);

  public abstract void injectAddSetActivity(AddSetActivity arg0);

  public abstract void injectBuyerCampaignActivity(BuyerCampaignActivity arg0);

  public abstract void injectPreviewActivity(PreviewActivity arg0);

  public abstract void injectProfileActivity(ProfileActivity arg0);

  public abstract void injectSmeProfileActivity(SmeProfileActivity arg0);

  public abstract void injectIMEIActivity(IMEIActivity arg0);

  public abstract void injectGSTPreferenceActivity();

  public abstract void injectAddressHomeActivity();

  public abstract void injectManageAddressActivity();

  public abstract void injectOnboardingStartedActivity();

  public abstract void injectSettingsActivity(SettingsActivity arg0);

  public abstract void injectSellerOrderBucketsActivity(SellerOrderBucketsActivity arg0);

  public abstract void injectSellerSlabBasedActivity(SellerSlabBasedActivity arg0);

  public abstract void injectFaqActivity(FaqActivity arg0);

  public abstract void injectHelpActivity(HelpActivity arg0);

  public abstract void injectAddAddressActivityRevamped();

  public abstract void injectFrequentlyUsedActivity();

  public abstract void injectDeleteActivity(DeleteActivity arg0);

  public abstract void injectNewProductListingActivity(NewProductListingActivity arg0);

  public abstract void injectHomeExpandableListActivity();

  public abstract void injectDynamicCampaignListingActivity(DynamicCampaignListingActivity arg0);

  public abstract void injectAddSetActivityRevamped(AddSetActivityRevamped arg0);

  public abstract void injectNewOnboardingActivity(NewOnboardingActivity arg0);

  public abstract void injectOnBoardingLandingActivity(OnBoardingLandingActivity arg0);

  public abstract void injectBuyerOnboardingActivity(BuyerOnboardingActivity arg0);

  public abstract void injectSellerOnboardingActivity(SellerOnboardingActivity arg0);

  public abstract void injectServiceInvoiceActivity(ServiceInvoiceActivity arg0);

  public abstract void injectVideoHelpActivity();

  public abstract void injectAddSetVariantActivity(AddSetVariantActivity arg0);

  public abstract void injectFavouriteCategorySelectionActivity(FavouriteCategorySelectionActivity arg0);

  public abstract void injectSplashScreenActivity(SplashScreenActivity arg0);

  public abstract void injectSellerCampaignDetailsActivity();

  public abstract void injectSecureWebActivity(SecureWebActivity arg0);

  public abstract void injectOnboardingActivity();

  public abstract void injectHelpMainActivity();

  public abstract void injectBestOfferCampaignListActivity(BestOfferCampaignListActivity arg0);

  public abstract void injectPurchaseOrderActivity(PurchaseOrderActivity arg0);

  public abstract void injectPaymentActivity(PaymentActivity arg0);

  public abstract void injectSelectCategoryActivity(SelectCategoryActivity arg0);

  public abstract void injectWidgetLevelAllProductListActivity(WidgetLevelAllProductListActivity arg0);

  public abstract void injectSellerSettlementActivity(SellerSettlementActivity arg0);

  public abstract void injectPayLaterActivate(PayLaterActivateActivity arg0);

  public abstract void injectPayLaterStatus(PayLaterActivity arg0);

  public abstract FragmentComponentBuilder activitySubcomponentBuilder();

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return activitySubcomponentBuilder();
  }

  @Override
  public void attachActivity(SmeProfileActivity arg0) {
    injectSmeProfileActivity(arg0);
  }

  @Override
  public void bindCategoryLevelActivity(CategoryLevelActivity arg0) {
    injectCategoryLevelActivity(arg0);
  }

  @Override
  public void inject(AddProductActivityRevamped arg0) {
    injectAddProductActivityRevamped(arg0);
  }

  @Override
  public void inject(AddSetActivityRevamped arg0) {
    injectAddSetActivityRevamped(arg0);
  }

  @Override
  public void inject(AddSetVariantActivity arg0) {
    injectAddSetVariantActivity(arg0);
  }

  @Override
  public void inject(AddSetVariantActivityRevamped arg0) {
    injectAddSetVariantActivityRevamped(arg0);
  }

  @Override
  public void inject(BuyerCampaignActivity arg0) {
    injectBuyerCampaignActivity(arg0);
  }

  @Override
  public void inject(DeleteActivity arg0) {
    injectDeleteActivity(arg0);
  }

  @Override
  public void inject(FaqActivity arg0) {
    injectFaqActivity(arg0);
  }

  @Override
  public void inject(FavouriteCategorySelectionActivity arg0) {
    injectFavouriteCategorySelectionActivity(arg0);
  }

  @Override
  public void inject(NewOnboardingActivity arg0) {
    injectNewOnboardingActivity(arg0);
  }

  @Override
  public void inject(NewProductListingActivity arg0) {
    injectNewProductListingActivity(arg0);
  }

  @Override
  public void inject(OnBoardingLandingActivity arg0) {
    injectOnBoardingLandingActivity(arg0);
  }

  @Override
  public void inject(PayLaterActivateActivity arg0) {
    injectPayLaterActivate(arg0);
  }

  @Override
  public void inject(PayLaterActivity arg0) {
    injectPayLaterStatus(arg0);
  }

  @Override
  public void inject(PayUBizPaymentActivity arg0) {
    injectPayUBizPaymentActivity(arg0);
  }

  @Override
  public void inject(PaymentActivity arg0) {
    injectPaymentActivity(arg0);
  }

  @Override
  public void inject(ProfileActivity arg0) {
    injectProfileActivity(arg0);
  }

  @Override
  public void inject(ProfileReviewActivity arg0) {
    injectProfileReviewActivity(arg0);
  }

  @Override
  public void inject(PurchaseOrderActivity arg0) {
    injectPurchaseOrderActivity(arg0);
  }

  @Override
  public void inject(SellerOrderBucketsActivity arg0) {
    injectSellerOrderBucketsActivity(arg0);
  }

  @Override
  public void inject(ServiceInvoiceActivity arg0) {
    injectServiceInvoiceActivity(arg0);
  }

  @Override
  public void inject(SettingsActivity arg0) {
    injectSettingsActivity(arg0);
  }

  @Override
  public void injectActivity(BestOfferCampaignListActivity arg0) {
    injectBestOfferCampaignListActivity(arg0);
  }

  @Override
  public void injectActivity(BuyerOnboardingActivity arg0) {
    injectBuyerOnboardingActivity(arg0);
  }

  @Override
  public void injectActivity(DynamicCampaignListingActivity arg0) {
    injectDynamicCampaignListingActivity(arg0);
  }

  @Override
  public void injectActivity(SellerSettlementActivity arg0) {
    injectSellerSettlementActivity(arg0);
  }

  @Override
  public void injectActivity(SellerSlabBasedActivity arg0) {
    injectSellerSlabBasedActivity(arg0);
  }

  @Override
  public void injectSplashScreen(SplashScreenActivity arg0) {
    injectSplashScreenActivity(arg0);
  }

  @Override
  public void onActivityAttached(InventoryDashboardActivity arg0) {
    injectInventoryDashboardActivity(arg0);
  }

  @Override
  public void onDashboardEvent(DashboardActivity arg0) {
    injectDashboardActivity(arg0);
  }

  @Override
  public void onProductListChanged(WidgetLevelAllProductListActivity arg0) {
    injectWidgetLevelAllProductListActivity(arg0);
  }

  @Override
  public void onReady(ProductDetailActivity arg0) {
    injectProductDetailActivity(arg0);
  }

  @Override
  public void onReady(SelectCategoryActivity arg0) {
    injectSelectCategoryActivity(arg0);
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

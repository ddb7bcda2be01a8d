/*
 * Builds the view models and repositories for the app's activities, keeping one Provider field for
 * each view-model type. The constructor stores the singleton and retained parents and then fills
 * all 46 provider fields in initialize(). Each field is paired with an index from 0 to 45, and
 * SwitchingProvider.get() turns that index into a newly constructed object. The inject methods
 * pull from those providers and write the results into activity fields, while the static getters
 * build each repository around the API service read from the singleton parent. The component also
 * supplies the Hilt view-model factory and the builder for the activity-level component.
 */
package com.obvevel.commerce.base;

import com.obvevel.commerce.repository.CommerceRepository;
import com.obvevel.commerce.repository.CommonRepository;
import com.obvevel.commerce.repository.media.MediaRepository;
import com.obvevel.commerce.ui.address.repo.AddAddressRepository;
import com.obvevel.commerce.ui.address.viewmodel.AddAddressViewModel;
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity;
import com.obvevel.commerce.ui.bestoffer.repository.BestOfferRepository;
import com.obvevel.commerce.ui.bestoffer.viewmodel.BestOfferViewModel;
import com.obvevel.commerce.ui.campaign.seller.repository.RemoteAdvancedFilterRepository;
import com.obvevel.commerce.ui.campaign.seller.repository.SellerCampaignsRepository;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel;
import com.obvevel.commerce.ui.cart.repository.MultiCartRepository;
import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity;
import com.obvevel.commerce.ui.catalog.repository.AddProductRepository;
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository;
import com.obvevel.commerce.ui.catalog.repository.CatalogLandingRepository;
import com.obvevel.commerce.ui.catalog.repository.CloneRepository;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;
import com.obvevel.commerce.ui.catalog.viewmodel.SelectCategoryViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel;
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity;
import com.obvevel.commerce.ui.compaign.buyer.repo.BuyerCampaignRepository;
import com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel;
import com.obvevel.commerce.ui.cropping.CropViewModel;
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.WidgetLevelAllProductListActivity;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity;
import com.obvevel.commerce.ui.dashboard.repo.DashboardRepository;
import com.obvevel.commerce.ui.dashboard.repo.HomeRepository;
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel;
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel;
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity;
import com.obvevel.commerce.ui.filter.repo.FilterDataRepository;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.help.faq.HelpRepository;
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel;
import com.obvevel.commerce.ui.help.faq.viewmodels.HelpViewModel;
import com.obvevel.commerce.ui.imagepreview.viewmodel.ImagePreviewViewModel;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.repositories.DefaultSortRepository;
import com.obvevel.commerce.ui.ims.repositories.ImsInventoryRepository;
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel;
import com.obvevel.commerce.ui.newPANCardCamera.repo.NewPanCardUploadRepository;
import com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.OnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.buyer.RevampedOnboardingRepository;
import com.obvevel.commerce.ui.onboarding.repository.NewOnboardingRepository;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.commerce.ui.order.IMEIActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.repo.OrderRepository;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.commerce.ui.paylater.repo.OtpTransactionRepository;
import com.obvevel.commerce.ui.paylater.repo.PayLaterRepository;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.commerce.ui.payment.repository.PaymentRepository;
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.ui.plp.viewmodel.ProductCategoryViewModel;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository;
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderRepository;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel;
import com.obvevel.commerce.ui.referrals.repo.ReferralRepository;
import com.obvevel.commerce.ui.search.repo.SearchRepository;
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel;
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceRepository;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceViewModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.repository.SellerBucketsRepository;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;
import com.obvevel.commerce.ui.sellerSettlements.repository.SellerSettlementRepository;
import com.obvevel.commerce.ui.sellerSettlements.viewModal.SellerSettlementViewModel;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.repository.SellerSlabsRepository;
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.repo.SetRepository;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.SettingsRepository;
import com.obvevel.commerce.ui.settings.SettingsViewModel;
import com.obvevel.commerce.ui.settings.preference.repository.GSTPreferenceRepository;
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.ui.sme.profile.repo.SmeProfileRepository;
import com.obvevel.commerce.ui.smeprofile.DeleteActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository;
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.commerce.ui.splash.repo.SplashRepository;
import com.obvevel.commerce.ui.splash.viewmodel.SplashViewModel;
import com.obvevel.commerce.ui.web.FileChooserState;
import com.obvevel.commerce.ui.web.GenericWebActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Extends AppEntryPoints, so every inject method, the factory method and the builder method here
 * override declarations made there. Apart from its two parent references and the self reference,
 * the only state is the provider fields assigned in the constructor.
 */
public final class ActivityRetainedComponentImpl extends AppEntryPoints {
  /**
   * Source of provideApiServiceProvider, provideCoroutineDispatchersProvider,
   * provideOnboardingDependencyProvider and application. The repository getters, the
   * SwitchingProvider cases and getHiltInternalFactoryFactory all read these.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Kept only to be passed on. getHiltInternalFactoryFactory and activitySubcomponentBuilder both
   * forward it to the objects they create, and nothing else here reads it.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Assigned by the field initializer, which Java runs before the constructor body, so it already
   * equals this when initialize() runs. activitySubcomponentBuilder is where it gets passed on.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  /**
   * The provider fields are listed in the same order as their indexes in initialize(), from 0 for
   * this field to 45 for gSTPreferenceViewModelProvider. Moving a declaration does not change
   * which object a field yields. Changing the number on its initialize() line does.
   */
  public Provider<BestOfferViewModel> bestOfferViewModelProvider;

  public Provider<HomeViewModel> homeViewModelProvider;

  public Provider<MultiCartViewModel> multiCartViewModelProvider;

  public Provider<PaymentViewModel> paymentViewModelProvider;

  public Provider<CatalogueViewModel> catalogueViewModelProvider;

  public Provider<ProductDetailViewModel> productDetailViewModelProvider;

  public Provider<DashboardViewModel> dashboardViewModelProvider;

  public Provider<CatalogLandingViewModel> catalogLandingViewModelProvider;

  public Provider<SelectCategoryViewModel> selectCategoryViewModelProvider;

  public Provider<SetRevampViewModel> setRevampViewModelProvider;

  public Provider<CatalogueRevampViewModel> catalogueRevampViewModelProvider;

  public Provider<BuyerCampaignViewModel> buyerCampaignViewModelProvider;

  public Provider<ProductCategoryViewModel> productCategoryViewModelProvider;

  public Provider<SmeProfileViewModel> smeProfileViewModelProvider;

  public Provider<OrderViewModel2> orderViewModel2Provider;

  public Provider<BuyerOnboardingViewModel> buyerOnboardingViewModelProvider;

  public Provider<SharedFilterViewModel> sharedFilterViewModelProvider;

  public Provider<FAQViewModel> fAQViewModelProvider;

  public Provider<ImsViewModel> imsViewModelProvider;

  public Provider<NewOnboardingViewModel> newOnboardingViewModelProvider;

  public Provider<SellerOnboardingViewModel> sellerOnboardingViewModelProvider;

  public Provider<CropViewModel> cropViewModelProvider;

  public Provider<HelpViewModel> helpViewModelProvider;

  public Provider<OrderViewModel> orderViewModelProvider;

  public Provider<PayLaterViewModel> payLaterViewModelProvider;

  public Provider<PurchaseOrderViewModel> purchaseOrderViewModelProvider;

  public Provider<SellerBucketsViewModel> sellerBucketsViewModelProvider;

  public Provider<ServiceInvoiceViewModel> serviceInvoiceViewModelProvider;

  public Provider<SellerSlabViewModel> sellerSlabViewModelProvider;

  public Provider<SetViewModel> setViewModelProvider;

  public Provider<SettingsViewModel> settingsViewModelProvider;

  /**
   * A second SmeProfileViewModel type, from the sme.profile.viewmodel package, built at index 31.
   * smeProfileViewModelProvider above holds the smeprofile-package type at index 13. Of the inject
   * methods shown, only injectSmeProfileActivity reads this field.
   */
  public Provider<com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel> smeProfileViewModelProvider2;

  public Provider<OnboardingViewModel> onboardingViewModelProvider;

  public Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Filled from index 34, whose case constructs FileChooserState with no arguments.
   * injectSecureWebActivity is the only inject method that reads this field.
   */
  public Provider<FileChooserState> fileChooserStateProvider;

  public Provider<AdvancedFiltersViewModel> advancedFiltersViewModelProvider;

  public Provider<SellerCampaignsViewModel> sellerCampaignsViewModelProvider;

  /**
   * PayLaterViewModel from the payment.viewmodel package, built at index 37. It is a different
   * class from payLaterViewModelProvider, which holds the paylater.viewmodel type at index 24.
   */
  public Provider<com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel> payLaterViewModelProvider2;

  public Provider<PayLaterRepaymentViewModel> payLaterRepaymentViewModelProvider;

  public Provider<ProductSearchViewModel> productSearchViewModelProvider;

  public Provider<ImagePreviewViewModel> imagePreviewViewModelProvider;

  public Provider<NewPanCardUploadViewModel> newPanCardUploadViewModelProvider;

  public Provider<AddAddressViewModel> addAddressViewModelProvider;

  public Provider<SearchViewModel> searchViewModelProvider;

  public Provider<SellerSettlementViewModel> sellerSettlementViewModelProvider;

  public Provider<GSTPreferenceViewModel> gSTPreferenceViewModelProvider;

  /**
   * Both parents are stored before initialize() runs because every line of initialize() passes
   * singletonCImpl. If initialize() ran first, each of those calls would receive null, since an
   * unassigned final field reads as null inside a method call.
   */
  public ActivityRetainedComponentImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    initialize();
  }

  /**
   * Each static getter constructs a new repository on every call, around the API service read from
   * component.singletonCImpl at that moment. So two view models never share a repository object
   * obtained from these getters. A null component throws NullPointerException when its
   * singletonCImpl is read.
   */
  public static AddAddressRepository getAddressRepository(ActivityRetainedComponentImpl component) {
    return new AddAddressRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static AddProductRepository getAddProductRepository(ActivityRetainedComponentImpl component) {
    return new AddProductRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static CatalogCategoryRepository getCatalogCategoryRepository(ActivityRetainedComponentImpl component) {
    return new CatalogCategoryRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static CloneRepository getCloneRepository(ActivityRetainedComponentImpl component) {
    return new CloneRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static CommerceRepository getCommerceRepository(ActivityRetainedComponentImpl component) {
    return new CommerceRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static CommonRepository getCommonRepository(ActivityRetainedComponentImpl component) {
    return new CommonRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static MediaRepository getMediaRepository(ActivityRetainedComponentImpl component) {
    return new MediaRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static OrderRepository getOrderRepository(ActivityRetainedComponentImpl component) {
    return new OrderRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static ProductDetailRepository getProductDetailRepository(ActivityRetainedComponentImpl component) {
    return new ProductDetailRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  /**
   * The only getter that reads two singleton providers. Java evaluates arguments left to right, so
   * the API service is read before the onboarding dependency.
   */
  public static RevampedOnboardingRepository getRevampedOnboardingRepository(ActivityRetainedComponentImpl component) {
    return new RevampedOnboardingRepository(component.singletonCImpl.provideApiServiceProvider.get(), component.singletonCImpl.provideOnboardingDependencyProvider.get());
  }

  public static SMEProfileRepository getSMEProfileRepository(ActivityRetainedComponentImpl component) {
    return new SMEProfileRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static SearchRepository getSearchRepository(ActivityRetainedComponentImpl component) {
    return new SearchRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  public static SetRepository getSetRepository(ActivityRetainedComponentImpl component) {
    return new SetRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  /**
   * Builds the same SharedFilterViewModel as SwitchingProvider case 16, around a new
   * FilterDataRepository. It goes straight through singletonCImpl rather than through
   * sharedFilterViewModelProvider, and it yields a new object on every call.
   */
  public SharedFilterViewModel getFilterViewModel() {
    return new SharedFilterViewModel(new FilterDataRepository(singletonCImpl.provideApiServiceProvider.get()));
  }

  /**
   * Called only from the constructor, after both parent fields are set. Every line passes
   * singletonCImpl, this and a fixed index, and the indexes run 0 to 45 in field-declaration
   * order.
   */
  private void initialize() {
    // each provider is created for the binding index that SwitchingProvider.get() handles
    this.bestOfferViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 0);
    // The index is the only thing tying a field to its type, and get() casts without a run-time
    // check. For example, giving this field 3 would make it hand out a PaymentViewModel, and the
    // HomeViewModel assignment in injectDynamicCampaignListingActivity would then throw
    // ClassCastException.
    this.homeViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 1);
    this.multiCartViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 2);
    this.paymentViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 3);
    this.catalogueViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 4);
    this.productDetailViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 5);
    this.dashboardViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 6);
    this.catalogLandingViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 7);
    this.selectCategoryViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 8);
    this.setRevampViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 9);
    this.catalogueRevampViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 10);
    this.buyerCampaignViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 11);
    this.productCategoryViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 12);
    this.smeProfileViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 13);
    this.orderViewModel2Provider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 14);
    this.buyerOnboardingViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 15);
    this.sharedFilterViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 16);
    this.fAQViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 17);
    this.imsViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 18);
    this.newOnboardingViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 19);
    this.sellerOnboardingViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 20);
    this.cropViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 21);
    this.helpViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 22);
    this.orderViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 23);
    this.payLaterViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 24);
    this.purchaseOrderViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 25);
    this.sellerBucketsViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 26);
    this.serviceInvoiceViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 27);
    this.sellerSlabViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 28);
    this.setViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 29);
    this.settingsViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 30);
    this.smeProfileViewModelProvider2 = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 31);
    this.onboardingViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 32);
    this.splashViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 33);
    this.fileChooserStateProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 34);
    this.advancedFiltersViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 35);
    this.sellerCampaignsViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 36);
    this.payLaterViewModelProvider2 = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 37);
    this.payLaterRepaymentViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 38);
    this.productSearchViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 39);
    this.imagePreviewViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 40);
    this.newPanCardUploadViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 41);
    this.addAddressViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 42);
    this.searchViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 43);
    this.sellerSettlementViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 44);
    this.gSTPreferenceViewModelProvider = androidx.appcompat.graphics.drawable.a.f(singletonCImpl, this, 45);
  }

  @Override
  public void injectProductDetailActivity(ProductDetailActivity activity) {
    // Each inject method asks its providers in the order written. If one provider's construction
    // throws, the rest of that method does not run and later activity fields stay unset.
    activity.viewModel = productDetailViewModelProvider.get();
  }

  @Override
  public void injectOlmGraphActivity(OlmGraphActivity activity) {
    orderViewModel2Provider.get();
  }

  @Override
  public void injectProfileReviewActivity(ProfileReviewActivity activity) {
    // Two providers feed this activity, in this order: OrderViewModel2 from index 14, then the
    // smeprofile-package SmeProfileViewModel from index 13.
    activity.orderViewModel = orderViewModel2Provider.get();
    activity.profileViewModel = smeProfileViewModelProvider.get();
  }

  @Override
  public void injectGenericWebActivity(GenericWebActivity activity) {
    // Takes the paylater.viewmodel PayLaterViewModel from index 24, the same provider that
    // PayLaterActivateActivity and PayLaterActivity read. It does not use the payment-package type
    // at index 37.
    activity.viewModel = payLaterViewModelProvider.get();
  }

  @Override
  public void injectCatalogEditVariantActivity(CatalogEditVariantActivity activity) {
    activity.productDetailViewModel = productDetailViewModelProvider.get();
    // Receives a DashboardViewModel, the same type DashboardActivity gets.
    activity.dashboardViewModel = dashboardViewModelProvider.get();
  }

  @Override
  public void injectCatalogLandingActivity(CatalogLandingActivity activity) {
    activity.catalogViewModel = catalogLandingViewModelProvider.get();
  }

  @Override
  public void injectCategoryLevelActivity(CategoryLevelActivity activity) {
    // categoryViewModel receives the DashboardViewModel from index 6, and levelViewModel receives
    // the HomeViewModel from index 1. The field names do not follow the type names, so match by
    // type when changing either side.
    activity.categoryViewModel = dashboardViewModelProvider.get();
    activity.levelViewModel = homeViewModelProvider.get();
    productCategoryViewModelProvider.get();
  }

  @Override
  public void injectInventoryDashboardActivity(InventoryDashboardActivity activity) {
    activity.viewModel = imsViewModelProvider.get();
  }

  @Override
  public void injectDashboardActivity(DashboardActivity activity) {
    // Draws from indexes 6, 13, 14 and 15, in that order. Case 6 alone builds seven repositories,
    // so one DashboardViewModel costs seven API-service reads plus one onboarding-dependency read
    // and one dispatcher read.
    activity.dashboardViewModel = dashboardViewModelProvider.get();
    activity.smeProfileViewModel = smeProfileViewModelProvider.get();
    activity.orderViewModel = orderViewModel2Provider.get();
    activity.buyerOnboardingViewModel = buyerOnboardingViewModelProvider.get();
  }

  @Override
  public void injectAddProductActivityRevamped(AddProductActivityRevamped activity) {
    // The revamped add-product screen uses CatalogueRevampViewModel at index 10.
    // AddProductActivity and PreviewActivity use CatalogueViewModel at index 4. Cases 4 and 10
    // pass the same four repository getters in the same order.
    activity.viewModel = catalogueRevampViewModelProvider.get();
  }

  @Override
  public void injectAddProductActivity(AddProductActivity activity) {
    activity.viewModel = catalogueViewModelProvider.get();
  }

  @Override
  public void injectCartActivity(CartActivity activity) {
    // PaymentViewModel at index 3 is also read by PayUBizPaymentActivity, PaymentActivity and
    // PurchaseOrderActivity. MultiCartViewModel at index 2 is read only here.
    activity.cartModel = multiCartViewModelProvider.get();
    activity.paymentViewModel = paymentViewModelProvider.get();
  }

  @Override
  public void injectPayUBizPaymentActivity(PayUBizPaymentActivity activity) {
    activity.viewModel = paymentViewModelProvider.get();
  }

  @Override
  public void injectAddSetVariantActivityRevamped(AddSetVariantActivityRevamped activity) {
    // This screen and AddSetActivityRevamped both read SetRevampViewModel at index 9.
    // AddSetActivity and AddSetVariantActivity both read SetViewModel at index 29, and cases 9 and
    // 29 take the same three repositories.
    activity.viewModel = setRevampViewModelProvider.get();
  }

  @Override
  public void injectOrdersActivity(OrdersActivity activity) {
    activity.viewModel = orderViewModel2Provider.get();
  }

  @Override
  public void injectAddSetActivity(AddSetActivity activity) {
    activity.viewModel = setViewModelProvider.get();
  }

  @Override
  public void injectBuyerCampaignActivity(BuyerCampaignActivity activity) {
    activity.viewModel = buyerCampaignViewModelProvider.get();
  }

  @Override
  public void injectPreviewActivity(PreviewActivity activity) {
    activity.viewModel = catalogueViewModelProvider.get();
  }

  @Override
  public void injectProfileActivity(ProfileActivity activity) {
    activity.viewModel = smeProfileViewModelProvider.get();
    // onboardingState holds the OnboardingViewModel from index 32, which is built around a single
    // CatalogCategoryRepository.
    activity.onboardingState = onboardingViewModelProvider.get();
  }

  @Override
  public void injectSmeProfileActivity(SmeProfileActivity activity) {
    // viewModel takes the sme.profile-package SmeProfileViewModel from
    // smeProfileViewModelProvider2. sharedFilterViewModel comes from the index 16 provider.
    activity.viewModel = smeProfileViewModelProvider2.get();
    activity.sharedFilterViewModel = sharedFilterViewModelProvider.get();
    getFilterViewModel();
  }

  @Override
  public void injectIMEIActivity(IMEIActivity activity) {
    // Receives OrderViewModel from index 23, which case 23 builds with no arguments.
    // OrdersActivity, ProfileReviewActivity and DashboardActivity instead receive OrderViewModel2
    // from index 14.
    activity.viewModel = orderViewModelProvider.get();
  }

  @Override
  public void injectGSTPreferenceActivity() {
  }

  @Override
  public void injectAddressHomeActivity() {
  }

  @Override
  public void injectManageAddressActivity() {
  }

  @Override
  public void injectOnboardingStartedActivity() {
  }

  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    // settingsNavigator holds the SettingsViewModel from index 30, built around a new
    // SettingsRepository.
    activity.settingsNavigator = settingsViewModelProvider.get();
  }

  @Override
  public void injectSellerOrderBucketsActivity(SellerOrderBucketsActivity activity) {
    activity.viewModel = sellerBucketsViewModelProvider.get();
  }

  @Override
  public void injectSellerSlabBasedActivity(SellerSlabBasedActivity activity) {
    activity.viewModel = sellerSlabViewModelProvider.get();
  }

  @Override
  public void injectFaqActivity(FaqActivity activity) {
    // FAQViewModel at index 17 and HelpViewModel at index 22 are built the same way, each around
    // its own new HelpRepository.
    activity.viewModel = fAQViewModelProvider.get();
  }

  @Override
  public void injectHelpActivity(HelpActivity activity) {
    helpViewModelProvider.get();
  }

  @Override
  public void injectAddAddressActivityRevamped() {
  }

  @Override
  public void injectFrequentlyUsedActivity() {
  }

  @Override
  public void injectDeleteActivity(DeleteActivity activity) {
    smeProfileViewModelProvider.get();
  }

  @Override
  public void injectNewProductListingActivity(NewProductListingActivity activity) {
    // ProductCategoryViewModel at index 12 needs only a CatalogCategoryRepository.
    // CategoryLevelActivity reads the same provider as well.
    activity.viewModel = productCategoryViewModelProvider.get();
  }

  @Override
  public void injectHomeExpandableListActivity() {
  }

  @Override
  public void injectDynamicCampaignListingActivity(DynamicCampaignListingActivity activity) {
    // BestOfferViewModel from index 0 goes into viewModel, and HomeViewModel from index 1 into
    // homeViewModel. BestOfferCampaignListActivity takes the same pair but stores the
    // HomeViewModel in a field named dashboardViewModel.
    activity.viewModel = bestOfferViewModelProvider.get();
    activity.homeViewModel = homeViewModelProvider.get();
  }

  @Override
  public void injectAddSetActivityRevamped(AddSetActivityRevamped activity) {
    activity.viewModel = setRevampViewModelProvider.get();
  }

  @Override
  public void injectNewOnboardingActivity(NewOnboardingActivity activity) {
    // NewOnboardingViewModel at index 19 is built from a NewOnboardingRepository made inline and a
    // CatalogCategoryRepository from its getter.
    activity.onboardingViewModel = newOnboardingViewModelProvider.get();
  }

  @Override
  public void injectOnBoardingLandingActivity(OnBoardingLandingActivity activity) {
    newOnboardingViewModelProvider.get();
  }

  @Override
  public void injectBuyerOnboardingActivity(BuyerOnboardingActivity activity) {
    // Index 15 also fills DashboardActivity's buyerOnboardingViewModel field.
    activity.viewModel = buyerOnboardingViewModelProvider.get();
  }

  @Override
  public void injectSellerOnboardingActivity(SellerOnboardingActivity activity) {
    // SellerOnboardingViewModel at index 20 needs the revamped onboarding, commerce and SME
    // profile repositories. Through getRevampedOnboardingRepository it reads the onboarding
    // dependency as well as the API service.
    activity.viewModel = sellerOnboardingViewModelProvider.get();
    // The field named cropHolder receives the CropViewModel, which get() builds with no
    // dependencies.
    activity.cropHolder = cropViewModelProvider.get();
  }

  @Override
  public void injectServiceInvoiceActivity(ServiceInvoiceActivity activity) {
    // Index 27 wraps a new ServiceInvoiceRepository around the API service.
    activity.serviceInvoiceViewModel = serviceInvoiceViewModelProvider.get();
  }

  @Override
  public void injectVideoHelpActivity() {
  }

  @Override
  public void injectAddSetVariantActivity(AddSetVariantActivity activity) {
    activity.viewModel = setViewModelProvider.get();
  }

  @Override
  public void injectFavouriteCategorySelectionActivity(FavouriteCategorySelectionActivity activity) {
    // Reuses HomeViewModel from index 1, the provider also read by the campaign listing and widget
    // product list screens.
    activity.viewModel = homeViewModelProvider.get();
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity activity) {
    // SplashViewModel at index 33 is built around a new SplashRepository.
    activity.viewModel = splashViewModelProvider.get();
  }

  @Override
  public void injectSellerCampaignDetailsActivity() {
  }

  @Override
  public void injectSecureWebActivity(SecureWebActivity activity) {
    // The activity keeps its FileChooserState in chooserState. get() builds it with no arguments.
    activity.chooserState = fileChooserStateProvider.get();
  }

  @Override
  public void injectOnboardingActivity() {
  }

  @Override
  public void injectHelpMainActivity() {
  }

  @Override
  public void injectBestOfferCampaignListActivity(BestOfferCampaignListActivity activity) {
    activity.viewModel = bestOfferViewModelProvider.get();
    // The field is named dashboardViewModel but receives the HomeViewModel from index 1, not the
    // DashboardViewModel from index 6.
    activity.dashboardViewModel = homeViewModelProvider.get();
  }

  @Override
  public void injectPurchaseOrderActivity(PurchaseOrderActivity activity) {
    // paymentViewModel is filled before viewModel. PurchaseOrderViewModel at index 25 builds four
    // repositories, so this method alone needs at least four API-service reads, plus those made by
    // index 3.
    activity.paymentViewModel = paymentViewModelProvider.get();
    activity.viewModel = purchaseOrderViewModelProvider.get();
  }

  @Override
  public void injectPaymentActivity(PaymentActivity activity) {
    activity.viewModel = paymentViewModelProvider.get();
  }

  @Override
  public void injectSelectCategoryActivity(SelectCategoryActivity activity) {
    // Index 8 supplies a SelectCategoryViewModel over one CatalogCategoryRepository.
    activity.viewModel = selectCategoryViewModelProvider.get();
  }

  @Override
  public void injectWidgetLevelAllProductListActivity(WidgetLevelAllProductListActivity activity) {
    // Three providers feed this screen, in order: HomeViewModel at index 1, SharedFilterViewModel
    // at index 16 and BuyerCampaignViewModel at index 11. The last of these builds six
    // repositories on its own.
    activity.homeViewModel = homeViewModelProvider.get();
    activity.viewModel = sharedFilterViewModelProvider.get();
    activity.campaignViewModel = buyerCampaignViewModelProvider.get();
  }

  @Override
  public void injectSellerSettlementActivity(SellerSettlementActivity activity) {
    activity.viewModel = sellerSlabViewModelProvider.get();
  }

  @Override
  public void injectPayLaterActivate(PayLaterActivateActivity activity) {
    // Both PayLater screens read index 24, the same provider as GenericWebActivity.
    activity.viewModel = payLaterViewModelProvider.get();
  }

  @Override
  public void injectPayLaterStatus(PayLaterActivity activity) {
    activity.viewModel = payLaterViewModelProvider.get();
  }

  /**
   * Builds a new factory set-up on every call from the application held by the singleton parent,
   * an empty key set and a new ViewModelCBuilder. None of the provider fields above pass through
   * it.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Collections.emptySet() returns an immutable set, so no view-model key names are passed, and
    // adding to this set would throw UnsupportedOperationException.
    Set<String> viewModelKeys = Collections.emptySet();
    // A new builder is made per call and linked to both the singleton and the retained parent, not
    // to this component.
    ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    // The application is read from singletonCImpl, so the singleton parent must already hold it
    // when this method runs.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonCImpl.application, viewModelKeys, viewModelCBuilder);
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder activitySubcomponentBuilder() {
    // Returns a new builder on each call, passing the singleton parent, the retained parent and
    // this component, in that order.
    return new ActivitySubcomponentBuilder(singletonCImpl, activityRetainedCImpl, activityRetainedComponentImpl);
  }

  /**
   * A generic Provider whose id alone decides what get() builds. It keeps no cache, so every get()
   * call runs its case again and returns a newly constructed object.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Read directly only for provideCoroutineDispatchersProvider, in cases 2 and 6. Every other
     * case reaches the singleton parent through activityRetainedComponentImpl.singletonCImpl.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The handled range is 0 to 45. The field is final and set in the constructor, so a provider's
     * result type is fixed when it is created.
     */
    public final int id;

    public SwitchingProvider(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.id = id;
    }

    /**
     * The cast to T is erased at run time, so an id that does not match T is not caught in get().
     * The mismatch surfaces as ClassCastException where the caller assigns the result. For
     * example, a Provider<PaymentViewModel> built with id 1 would return a HomeViewModel and fail
     * in injectPaymentActivity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds its whole dependency tree inline, using the static getters or new, with
      // one provideApiServiceProvider.get() read per repository. Case 5, for instance, makes six
      // getter calls and so six API-service reads.
      switch (id) {
        case 0: // com.obvevel.commerce.ui.bestoffer.viewmodel.BestOfferViewModel 
        return (T) new BestOfferViewModel(new BestOfferRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 1: // com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel 
        // Two API-service reads: one for the HomeRepository made inline and one inside
        // getCatalogCategoryRepository.
        return (T) new HomeViewModel(new HomeRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 2: // com.obvevel.commerce.ui.cart.model.MultiCartViewModel 
        // Arguments are evaluated left to right, so the coroutine dispatchers are read before the
        // multi-cart, purchase-order and SME profile repositories are built.
        return (T) new MultiCartViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), new MultiCartRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), new PurchaseOrderRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl));

        case 3: // com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel 
        return (T) new PaymentViewModel(new PaymentRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl));

        case 4: // com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel 
        return (T) new CatalogueViewModel(ActivityRetainedComponentImpl.getAddProductRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSetRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getMediaRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl));

        case 5: // com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel 
        return (T) new ProductDetailViewModel(ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getAddProductRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getAddressRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl));

        case 6: // com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel 
        // The longest argument list in the switch: the dispatchers plus seven repositories. One
        // call makes seven API-service reads, and getRevampedOnboardingRepository adds one
        // onboarding-dependency read.
        return (T) new DashboardViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), new ReferralRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), new DashboardRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getCommerceRepository(activityRetainedComponentImpl), new HomeRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getAddressRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getRevampedOnboardingRepository(activityRetainedComponentImpl));

        case 7: { // com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel 
          // The locals fix the build order. The landing, add-product and product-detail
          // repositories are made first, before the category and clone repositories built inside
          // the constructor call.
          CatalogLandingRepository catalogLandingRepository = new CatalogLandingRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get());
          AddProductRepository addProductRepository = ActivityRetainedComponentImpl.getAddProductRepository(activityRetainedComponentImpl);
          ProductDetailRepository productDetailRepository = ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl);
          activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get();
          return (T) new CatalogLandingViewModel(catalogLandingRepository, addProductRepository, productDetailRepository, ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCloneRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));
        }

        case 8: // com.obvevel.commerce.ui.catalog.viewmodel.SelectCategoryViewModel 
        return (T) new SelectCategoryViewModel(ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 9: // com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel 
        return (T) new SetRevampViewModel(ActivityRetainedComponentImpl.getSetRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl));

        case 10: // com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel 
        return (T) new CatalogueRevampViewModel(ActivityRetainedComponentImpl.getAddProductRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSetRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getMediaRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl));

        case 11: // com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel 
        // Six repositories, one API-service read each. BuyerCampaignActivity and
        // WidgetLevelAllProductListActivity both take this view model.
        return (T) new BuyerCampaignViewModel(ActivityRetainedComponentImpl.getAddressRepository(activityRetainedComponentImpl), new BuyerCampaignRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl));

        case 12: // com.obvevel.commerce.ui.plp.viewmodel.ProductCategoryViewModel 
        return (T) new ProductCategoryViewModel(ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 13: // com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel 
        return (T) new SmeProfileViewModel(ActivityRetainedComponentImpl.getMediaRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl));

        case 14: // com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2 
        return (T) new OrderViewModel2(ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl));

        case 15: // com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel 
        // Shares the revamped onboarding and commerce repository types with case 20, but each call
        // builds its own instances through the getters.
        return (T) new BuyerOnboardingViewModel(ActivityRetainedComponentImpl.getRevampedOnboardingRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommerceRepository(activityRetainedComponentImpl));

        case 16: // com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel 
        return (T) new SharedFilterViewModel(new FilterDataRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 17: // com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel 
        return (T) new FAQViewModel(new HelpRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 18: // com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel 
        // DefaultSortRepository is the only repository in this switch constructed with no
        // arguments. It reads nothing from the singleton parent.
        return (T) new ImsViewModel(new ImsInventoryRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), new DefaultSortRepository());

        case 19: // com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel 
        return (T) new NewOnboardingViewModel(new NewOnboardingRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 20: // com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel 
        return (T) new SellerOnboardingViewModel(ActivityRetainedComponentImpl.getRevampedOnboardingRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommerceRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl));

        case 21: // com.obvevel.commerce.ui.cropping.CropViewModel 
        // Cases 21, 23, 34 and 40 need nothing from either parent, and each constructs its object
        // with no arguments.
        return (T) new CropViewModel();

        case 22: // com.obvevel.commerce.ui.help.faq.viewmodels.HelpViewModel 
        return (T) new HelpViewModel(new HelpRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 23: // com.obvevel.commerce.ui.order.viewmodel.OrderViewModel 
        return (T) new OrderViewModel();

        case 24: // com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel 
        return (T) new PayLaterViewModel(new PayLaterRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 25: // com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel 
        // Builds the sme.profile SmeProfileRepository inline rather than through
        // getSMEProfileRepository, because that getter returns the different smeprofile-package
        // class. The API service is read four times in this case.
        return (T) new PurchaseOrderViewModel(new PurchaseOrderRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), new SmeProfileRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl), new PayLaterRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 26: // com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel 
        return (T) new SellerBucketsViewModel(new SellerBucketsRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 27: // com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceViewModel 
        return (T) new ServiceInvoiceViewModel(new ServiceInvoiceRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 28: // com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel 
        return (T) new SellerSlabViewModel(new SellerSlabsRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 29: // com.obvevel.commerce.ui.sets.viewmodel.SetViewModel 
        return (T) new SetViewModel(ActivityRetainedComponentImpl.getSetRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl));

        case 30: // com.obvevel.commerce.ui.settings.SettingsViewModel 
        return (T) new SettingsViewModel(new SettingsRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 31: // com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel 
        // Pairs the sme.profile repository with a ProductDetailRepository. Case 13 builds the
        // smeprofile-package view model from media, SME profile and order repositories instead.
        return (T) new com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel(new SmeProfileRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl));

        case 32: // com.obvevel.commerce.ui.onboarding.OnboardingViewModel 
        return (T) new OnboardingViewModel(ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 33: // com.obvevel.commerce.ui.splash.viewmodel.SplashViewModel 
        return (T) new SplashViewModel(new SplashRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 34: // com.obvevel.commerce.ui.web.FileChooserState 
        return (T) new FileChooserState();

        case 35: // com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel 
        // A new FeatureToggles, constructed with no arguments, is created for every
        // AdvancedFiltersViewModel, alongside a RemoteAdvancedFilterRepository.
        return (T) new AdvancedFiltersViewModel(new ch.qos.logback.core.joran.conditional.FeatureToggles(), new RemoteAdvancedFilterRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 36: // com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel 
        return (T) new SellerCampaignsViewModel(new SellerCampaignsRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 37: // com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel 
        // Uses the payment-package PayLaterRepository, written fully qualified because the
        // imported PayLaterRepository is the paylater-package class used in cases 24 and 25.
        return (T) new com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel(new com.obvevel.commerce.ui.payment.repository.PayLaterRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 38: // com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel 
        return (T) new PayLaterRepaymentViewModel(new OtpTransactionRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 39: // com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel 
        // Seven getter calls, so seven API-service reads, made in the order the constructor lists
        // its parameters.
        return (T) new ProductSearchViewModel(ActivityRetainedComponentImpl.getSearchRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getOrderRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getSMEProfileRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getAddressRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getProductDetailRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCommonRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 40: // com.obvevel.commerce.ui.imagepreview.viewmodel.ImagePreviewViewModel 
        return (T) new ImagePreviewViewModel();

        case 41: // com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel 
        return (T) new NewPanCardUploadViewModel(new NewPanCardUploadRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 42: // com.obvevel.commerce.ui.address.viewmodel.AddAddressViewModel 
        return (T) new AddAddressViewModel(ActivityRetainedComponentImpl.getAddressRepository(activityRetainedComponentImpl));

        case 43: // com.obvevel.commerce.ui.search.viewmodel.SearchViewModel 
        // Takes the same search and category repository types as case 39, but only those two.
        return (T) new SearchViewModel(ActivityRetainedComponentImpl.getSearchRepository(activityRetainedComponentImpl), ActivityRetainedComponentImpl.getCatalogCategoryRepository(activityRetainedComponentImpl));

        case 44: // com.obvevel.commerce.ui.sellerSettlements.viewModal.SellerSettlementViewModel 
        return (T) new SellerSettlementViewModel(new SellerSettlementRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        case 45: // com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel 
        return (T) new GSTPreferenceViewModel(new GSTPreferenceRepository(activityRetainedComponentImpl.singletonCImpl.provideApiServiceProvider.get()));

        // Any id outside 0 to 45, such as 46, reaches this branch and fails with an AssertionError
        // carrying that id, since there is no object to return.
        default: throw new AssertionError(id);
      }
    }
  }
}

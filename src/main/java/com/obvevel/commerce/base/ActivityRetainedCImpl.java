/*
 * Holds the per-activity view model providers that fragment components read, and builds the
 * activity components. The constructor takes the singleton component and prepares only the
 * lifecycle. activityComponentBuilder returns an ActivityCBuilder whose build() creates an
 * ActivityRetainedComponentImpl and at once calls joinActivityComponent, which copies that
 * component's providers into the fields here. The view model fields therefore stay null until the
 * first build(), and after that they hold the providers of the activity component built most
 * recently. Repositories and ParticularDynamicFilterViewModel are not kept here: the provide
 * methods create them anew from the singleton's API service.
 */
package com.obvevel.commerce.base;

import android.app.Activity;

import com.obvevel.commerce.ui.address.viewmodel.AddAddressViewModel;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel;
import com.obvevel.commerce.ui.cart.model.MultiCartViewModel;
import com.obvevel.commerce.ui.catalog.repository.CloneRepository;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;
import com.obvevel.commerce.ui.catalog.viewmodel.SelectCategoryViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel;
import com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel;
import com.obvevel.commerce.ui.cropping.CropViewModel;
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel;
import com.obvevel.commerce.ui.dashboard.viewmodels.HomeViewModel;
import com.obvevel.commerce.ui.filter.repo.FilterDataRepository;
import com.obvevel.commerce.ui.filter.viewmodel.ParticularDynamicFilterViewModel;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel;
import com.obvevel.commerce.ui.help.faq.viewmodels.HelpViewModel;
import com.obvevel.commerce.ui.imagepreview.viewmodel.ImagePreviewViewModel;
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel;
import com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel;
import com.obvevel.commerce.ui.onboarding.OnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingViewModel;
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterRepaymentViewModel;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel;
import com.obvevel.commerce.ui.payment.viewmodel.PaymentViewModel;
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel;
import com.obvevel.commerce.ui.search.repo.SearchRepository;
import com.obvevel.commerce.ui.search.viewmodel.ProductSearchViewModel;
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;
import com.obvevel.commerce.ui.sellerSettlements.viewModal.SellerSettlementViewModel;
import com.obvevel.commerce.ui.sellerSlabDiscount.viewModal.SellerSlabViewModel;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.ui.settings.SettingsViewModel;
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel;
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The activity-retained component: one per activity, kept across configuration changes. It hands
 * the fragment components their view models. Each view model here is also bound in the activity
 * component (ActivityRetainedComponentImpl), under another name; the fields below are pointed at
 * those same providers when the activity component is built, so an activity and its fragments
 * share one instance of each view model.
 */
public final class ActivityRetainedCImpl extends RetainedComponentImpl {
  /**
   * The app-wide component. Every repository created here gets its API service from this
   * component's provideApiServiceProvider, and each ActivityCBuilder receives this component as
   * well.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * This component under its own type, passed to each ActivityCBuilder so that the activity
   * component it builds is tied back to this one.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * The same object, typed as RetainedComponentImpl, the class this one extends.
   */
  public final RetainedComponentImpl retainedComponentImpl = this;

  /**
   * A raw Provider, so getActivityRetainedLifecycle has to cast what get() returns.
   */
  @SuppressWarnings("rawtypes")
  public Provider lifecycleProvider;

  /**
   * Null until joinActivityComponent runs. The field's declared type, not its name, tells which
   * view model it yields. For example, catalogLandingViewModelProvider holds
   * SelectCategoryViewModel, and dashboardViewModelProvider holds HomeViewModel.
   */
  public Provider<AddAddressViewModel> addressViewModelProvider;

  public Provider<AdvancedFiltersViewModel> advanceFilterViewModelProvider;

  public Provider<BuyerCampaignViewModel> buyerCampaignViewModelProvider;

  public Provider<BuyerOnboardingViewModel> buyerOnboardingViewModelProvider;

  public Provider<MultiCartViewModel> cartModelProvider;

  public Provider<SelectCategoryViewModel> catalogLandingViewModelProvider;

  public Provider<CatalogLandingViewModel> catalogProductViewModelProvider;

  public Provider<CatalogueViewModel> catalogViewModelProvider;

  public Provider<CropViewModel> croppingViewModelProvider;

  public Provider<DashboardViewModel> dashboardHomeViewModelProvider;

  public Provider<HomeViewModel> dashboardViewModelProvider;

  public Provider<HelpViewModel> faqDetailViewModelProvider;

  public Provider<FAQViewModel> faqViewModelProvider;

  public Provider<SharedFilterViewModel> filterViewModelProvider;

  public Provider<ImagePreviewViewModel> imageViewModelProvider;

  public Provider<ImsViewModel> imsViewModelProvider;

  public Provider<SellerBucketsViewModel> olmBucketsViewModelProvider;

  public Provider<OnboardingViewModel> onboardingCategoryViewModelProvider;

  public Provider<NewOnboardingViewModel> onboardingViewModelProvider;

  public Provider<OrderViewModel> orderDetailViewModelProvider;

  public Provider<OrderViewModel2> orderViewModelProvider;

  public Provider<NewPanCardUploadViewModel> panCardCameraViewModelProvider;

  public Provider<PayLaterRepaymentViewModel> payLaterDetailViewModelProvider;

  public Provider<PayLaterViewModel> payLaterViewModelProvider;

  /**
   * Written with its full name because the PayLaterViewModel of the payment package is a different
   * type from the paylater one in payLaterViewModelProvider.
   */
  public Provider<com.obvevel.commerce.ui.payment.viewmodel.PayLaterViewModel> paymentDetailViewModelProvider;

  public Provider<PaymentViewModel> paymentViewModelProvider;

  public Provider<GSTPreferenceViewModel> preferenceViewModelProvider;

  public Provider<ProductDetailViewModel> productDetailViewModelProvider;

  public Provider<PurchaseOrderViewModel> purchaseOrderViewModelProvider;

  public Provider<SearchViewModel> searchListViewModelProvider;

  public Provider<ProductSearchViewModel> searchViewModelProvider;

  public Provider<SellerCampaignsViewModel> sellerCampaignListViewModelProvider;

  public Provider<SellerOnboardingViewModel> sellerOnboardingViewModelProvider;

  public Provider<SetRevampViewModel> setViewModelProvider;

  public Provider<SetViewModel> setsViewModelProvider;

  public Provider<SettingsViewModel> settingsViewModelProvider;

  public Provider<SellerSettlementViewModel> settlementViewModelProvider;

  public Provider<SellerSlabViewModel> slabDiscountViewModelProvider;

  /**
   * Also written with its full name: this is the sme.profile SmeProfileViewModel, a different type
   * from the smeprofile one in smeProfileViewModelProvider.
   */
  public Provider<com.obvevel.commerce.ui.sme.profile.viewmodel.SmeProfileViewModel> smeProfileDetailViewModelProvider;

  public Provider<SmeProfileViewModel> smeProfileViewModelProvider;

  public Provider<CatalogueRevampViewModel> unitViewModelProvider;

  /**
   * Leaves every view model provider unset; only the lifecycle is prepared here, and the rest
   * waits for the first ActivityCBuilder.build().
   */
  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    initialize();
  }

  private void initialize() {
    // DoubleCheck keeps the first object created, so repeated getActivityRetainedLifecycle calls
    // return one lifecycle for the life of this component.
    this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
  }

  /**
   * Points each view model provider at the one the activity component holds for the same type.
   * Called for every activity component built from this one, so after a configuration change the
   * fragments follow the new activity.
   */
  public void joinActivityComponent(ActivityRetainedComponentImpl activityCImpl) {
    // Each assignment replaces the provider of the previous activity component outright. Nothing
    // is merged, so the component joined last serves every later read.
    this.addressViewModelProvider = activityCImpl.addAddressViewModelProvider;
    this.advanceFilterViewModelProvider = activityCImpl.advancedFiltersViewModelProvider;
    this.buyerCampaignViewModelProvider = activityCImpl.buyerCampaignViewModelProvider;
    this.buyerOnboardingViewModelProvider = activityCImpl.buyerOnboardingViewModelProvider;
    this.cartModelProvider = activityCImpl.multiCartViewModelProvider;
    // Names differ between the two components. This field takes selectCategoryViewModelProvider,
    // and the next line feeds catalogLandingViewModelProvider into
    // catalogProductViewModelProvider, so match providers by type when adding a view model.
    this.catalogLandingViewModelProvider = activityCImpl.selectCategoryViewModelProvider;
    this.catalogProductViewModelProvider = activityCImpl.catalogLandingViewModelProvider;
    this.catalogViewModelProvider = activityCImpl.catalogueViewModelProvider;
    this.croppingViewModelProvider = activityCImpl.cropViewModelProvider;
    // dashboardHomeViewModelProvider takes the DashboardViewModel provider and
    // dashboardViewModelProvider takes the HomeViewModel one, the reverse of what their names
    // suggest.
    this.dashboardHomeViewModelProvider = activityCImpl.dashboardViewModelProvider;
    this.dashboardViewModelProvider = activityCImpl.homeViewModelProvider;
    this.faqDetailViewModelProvider = activityCImpl.helpViewModelProvider;
    this.faqViewModelProvider = activityCImpl.fAQViewModelProvider;
    this.filterViewModelProvider = activityCImpl.sharedFilterViewModelProvider;
    this.imageViewModelProvider = activityCImpl.imagePreviewViewModelProvider;
    this.imsViewModelProvider = activityCImpl.imsViewModelProvider;
    this.olmBucketsViewModelProvider = activityCImpl.sellerBucketsViewModelProvider;
    this.onboardingCategoryViewModelProvider = activityCImpl.onboardingViewModelProvider;
    this.onboardingViewModelProvider = activityCImpl.newOnboardingViewModelProvider;
    this.orderDetailViewModelProvider = activityCImpl.orderViewModelProvider;
    this.orderViewModelProvider = activityCImpl.orderViewModel2Provider;
    this.panCardCameraViewModelProvider = activityCImpl.newPanCardUploadViewModelProvider;
    this.payLaterDetailViewModelProvider = activityCImpl.payLaterRepaymentViewModelProvider;
    this.payLaterViewModelProvider = activityCImpl.payLaterViewModelProvider;
    // payLaterViewModelProvider2 is the activity component's provider for the payment-package
    // PayLaterViewModel, which matches this field's type.
    this.paymentDetailViewModelProvider = activityCImpl.payLaterViewModelProvider2;
    this.paymentViewModelProvider = activityCImpl.paymentViewModelProvider;
    this.preferenceViewModelProvider = activityCImpl.gSTPreferenceViewModelProvider;
    this.productDetailViewModelProvider = activityCImpl.productDetailViewModelProvider;
    this.purchaseOrderViewModelProvider = activityCImpl.purchaseOrderViewModelProvider;
    // searchListViewModelProvider takes searchViewModelProvider (SearchViewModel), while
    // searchViewModelProvider on the next line takes productSearchViewModelProvider
    // (ProductSearchViewModel).
    this.searchListViewModelProvider = activityCImpl.searchViewModelProvider;
    this.searchViewModelProvider = activityCImpl.productSearchViewModelProvider;
    this.sellerCampaignListViewModelProvider = activityCImpl.sellerCampaignsViewModelProvider;
    this.sellerOnboardingViewModelProvider = activityCImpl.sellerOnboardingViewModelProvider;
    this.setViewModelProvider = activityCImpl.setRevampViewModelProvider;
    this.setsViewModelProvider = activityCImpl.setViewModelProvider;
    this.settingsViewModelProvider = activityCImpl.settingsViewModelProvider;
    this.settlementViewModelProvider = activityCImpl.sellerSettlementViewModelProvider;
    this.slabDiscountViewModelProvider = activityCImpl.sellerSlabViewModelProvider;
    // The provider whose name ends in 2 serves the sme.profile SmeProfileViewModel, which matches
    // the type of smeProfileDetailViewModelProvider.
    this.smeProfileDetailViewModelProvider = activityCImpl.smeProfileViewModelProvider2;
    this.smeProfileViewModelProvider = activityCImpl.smeProfileViewModelProvider;
    this.unitViewModelProvider = activityCImpl.catalogueRevampViewModelProvider;
  }

  /**
   * Unscoped: every call builds a new view model with its own FilterDataRepository.
   */
  public ParticularDynamicFilterViewModel provideFilterViewModel() {
    // The view model and its repository are both created on each call, and the API service is
    // fetched from the singleton's provider each time, so two calls give two independent view
    // models with separate repositories.
    return new ParticularDynamicFilterViewModel(new FilterDataRepository(singletonCImpl.provideApiServiceProvider.get()));
  }

  /**
   * Static and unscoped: it takes the component as an argument and builds a new SearchRepository
   * on each call around the singleton's API service.
   */
  public static SearchRepository provideSearchRepository(ActivityRetainedCImpl component) {
    return new SearchRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  /**
   * Follows the same pattern: a new CloneRepository on each call, not cached on the component.
   */
  public static CloneRepository provideCatalogGroupRepository(ActivityRetainedCImpl component) {
    return new CloneRepository(component.singletonCImpl.provideApiServiceProvider.get());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Returns a new builder on each call. The builder carries both components so that the activity
    // component it builds is tied to this retained component.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because lifecycleProvider is raw; the object returned is the one that
    // DoubleCheck keeps.
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  /**
   * build() creates the activity component from the two components it was given and joins it to
   * the retained component before returning it.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Returns this so the call can be chained with build().
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      ActivityRetainedComponentImpl activityCImpl = new ActivityRetainedComponentImpl(singletonCImpl, activityRetainedCImpl);
      // The join must come after construction, because joinActivityComponent reads the new
      // component's provider fields. A later build() from any builder of this retained component
      // overwrites what this join set.
      activityRetainedCImpl.joinActivityComponent(activityCImpl);
      return activityCImpl;
    }
  }
}

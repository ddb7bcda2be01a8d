/*
 * Builds view models and hands them to screens by writing them into each fragment's public fields.
 * The constructor stores the two parent components and then calls initialize(), which wraps four
 * SwitchingProvider instances in Dagger's DoubleCheck. Each of these four providers builds its
 * view model on the first get() and returns that same object on every later call. Most injection
 * methods do not use those four; they read providers held on activityRetainedCImpl, and a few call
 * provideFilterViewModel() or createSearchViewModel() instead. getHiltInternalFactoryFactory()
 * supplies the factory that Hilt's default view-model lookup asks for. The no-argument overrides
 * have empty bodies and change nothing.
 */
package com.obvevel.commerce.base;

import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.ui.bottomsheet.ChangeLanguageFragment;
import com.obvevel.commerce.ui.bottomsheet.PanRejectedOnboardingDeclarationBottomSheet;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.AdvancedFilterBottomSheetDialogFragment;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.SellerProductsBottomSheetFragment;
import com.obvevel.commerce.ui.campaign.seller.filteroptionfragments.SingleOptionSelectionFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignDetailsFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerContainerFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.ExpiredCampaignsFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.MyCampaignsFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.UpcomingCampaignsFragment;
import com.obvevel.commerce.ui.cart.fragments.CartPaymentFragment;
import com.obvevel.commerce.ui.cart.fragments.MultiCartFragment;
import com.obvevel.commerce.ui.cart.fragments.PlaceOrderFragment;
import com.obvevel.commerce.ui.cart.fragments.PlaceOrderSuccessFragment;
import com.obvevel.commerce.ui.catalog.fragments.CloneFromMyCatalogFragment;
import com.obvevel.commerce.ui.catalog.fragments.LowStockListFragment;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogueFragment;
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewFragment;
import com.obvevel.commerce.ui.catalog.fragments.QuickEditVariantFragment;
import com.obvevel.commerce.ui.catalog.fragments.SearchOwnCatalogFragment;
import com.obvevel.commerce.ui.catalog.fragments.StatusForListFragment;
import com.obvevel.commerce.ui.catalog.fragments.StatusFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.CatalogImageFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.CategoryRecommendationFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantFragment;
import com.obvevel.commerce.ui.catalog.fragments.commission.CategoryRateFragment;
import com.obvevel.commerce.ui.catalog.fragments.commission.ProductsRateCardFragment;
import com.obvevel.commerce.ui.catalog.fragments.details.InactiveVariantsFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ActiveItemListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.DraftProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ProductListOnStatusBasesFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.ui.catalog.repository.CatalogLandingRepository;
import com.obvevel.commerce.ui.catalog.viewmodel.CloneFromMyCatalogViewModel;
import com.obvevel.commerce.ui.catalog.viewmodel.SearchOwnCatalogViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.AddColorDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ColorRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.CreateSetLandingRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.FootwearSizeRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ImagesRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.PreviewProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.QuantityRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SearchPreviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetAdditionalDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetPreviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SizeRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.AddSetVariantDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.CreateSetVariantLadingRevampedFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantImagesRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantPreviewListingRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;
import com.obvevel.commerce.ui.compaign.buyer.fragments.BuyerCampaignFragment;
import com.obvevel.commerce.ui.cropping.MultiCropFragment;
import com.obvevel.commerce.ui.cropping.MultiImageCaptureFragment;
import com.obvevel.commerce.ui.dashboard.CategoryLevelFragment;
import com.obvevel.commerce.ui.dashboard.fragment.EInvoiceDetailsFragment;
import com.obvevel.commerce.ui.dashboard.fragment.NotificationFragment;
import com.obvevel.commerce.ui.dashboard.fragment.OrderFragment;
import com.obvevel.commerce.ui.dashboard.fragment.ProfileReviewFragment;
import com.obvevel.commerce.ui.dashboard.home.HomeFragment;
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.BrandFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.CategoryFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.MoreFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.MultiSelectFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.RangeFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.SingleSelectFilterFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqAnswerFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqSearchFragment;
import com.obvevel.commerce.ui.help.faq.fragments.HelpCategoriesFragment;
import com.obvevel.commerce.ui.help.faq.fragments.HelpFormFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.CropImageFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventorySortingBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventoryUpdateBottomSheet;
import com.obvevel.commerce.ui.manageteams.AddUserFragment;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.manageteams.repo.ManageTeamRepository;
import com.obvevel.commerce.ui.manageteams.viewmodels.ManageTeamViewModel;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCameraFragment;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCropFragment;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.EditAddressBottomSheetDialog;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.BuyerOnboardingFragment;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingCropFragment;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingVerifyingFragment;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.PanCameraFragment;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.ScanningFragment;
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment;
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment;
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingAddStoreImageFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingPersonalProofFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingVerificationPendingFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerPendingFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerScanningFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerVerifiedFragment;
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment;
import com.obvevel.commerce.ui.order.fragment.AllImagesFragment;
import com.obvevel.commerce.ui.order.fragment.EnterImeiFragment;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.FullTruckLoadFragment;
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment;
import com.obvevel.commerce.ui.order.fragment.InvoiceAcceptedFragment;
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment;
import com.obvevel.commerce.ui.order.fragment.ScanBarcodeFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment;
import com.obvevel.commerce.ui.paylater.fragment.TransactionFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment;
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment;
import com.obvevel.commerce.ui.plp.fragment.NewProductSearchFragment;
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragment;
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment;
import com.obvevel.commerce.ui.plp.fragment.SearchFragment;
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragment;
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew;
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragment;
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome;
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment;
import com.obvevel.commerce.ui.search.fragments.BusinessSearchFragment;
import com.obvevel.commerce.ui.search.fragments.ProductCollectionFragment;
import com.obvevel.commerce.ui.search.repo.SearchRepository;
import com.obvevel.commerce.ui.search.RecentSearchViewModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderFilterFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderSubReasonFilterFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupOrderedDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ReturnProofsFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerBucketTabsFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ToShipJITBucketFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabSearchFragment;
import com.obvevel.commerce.ui.sets.fragment.AddColorDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.ColorFragment;
import com.obvevel.commerce.ui.sets.fragment.CreateSetLandingFragment;
import com.obvevel.commerce.ui.sets.fragment.FootwearSizeFragment;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment;
import com.obvevel.commerce.ui.sets.fragment.PreviewProductDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.QuantityFragment;
import com.obvevel.commerce.ui.sets.fragment.SearchPreviewFragment;
import com.obvevel.commerce.ui.sets.fragment.SetAdditionalDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.SetDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.SetPreviewFragment;
import com.obvevel.commerce.ui.sets.fragment.SetProductDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.SizeFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.AddSetVariantDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTCropFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTScanningFragment;
import com.obvevel.commerce.ui.settings.fragment.InventoryPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.InvoiceSettingsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountReasonFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountTermFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileMyDocumentsFragment;
import com.obvevel.commerce.ui.socheckin.BarCodeSoCheckInFragment;
import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;
import com.obvevel.commerce.ui.survey.repository.SurveyRepository;
import com.obvevel.commerce.ui.survey.viewmodel.SurveyViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Each single-argument override fills one or more fields on the fragment it receives and returns
 * nothing, so the fragment sees its view models only after the call. The argument must not be
 * null: the first field write would throw NullPointerException. A second call on the same fragment
 * overwrites its fields with whatever the providers return at that moment.
 */
public final class ActivityComponentImpl extends BaseFragment {

 /**
  * Root component shared with SwitchingProvider. getHiltInternalFactoryFactory() reads its
  * application field from here, and SwitchingProvider cases 2 and 3 read apiServiceProvider and
  * utilityProvider from it.
  */
 public final SingletonCImpl singletonCImpl;

 /**
  * Owner of nearly every view-model provider these injection methods read. It also passes its own
  * singletonCImpl and retainedComponentImpl to the ViewModelCBuilder, and it is the argument to
  * the static provideCatalogGroupRepository and provideSearchRepository helpers.
  */
 public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Despite its name, this provider yields a CloneFromMyCatalogViewModel (SwitchingProvider id 0).
   * Only the CloneFromMyCatalogFragment injection reads it. Because of the DoubleCheck wrapper,
   * that fragment receives one instance for the life of this component.
   */
  public Provider<CloneFromMyCatalogViewModel> catalogSellerViewModelProvider;

  /**
   * Provider for id 1. It builds a SearchOwnCatalogViewModel at most once, on the first
   * SearchOwnCatalogFragment injection, and keeps it afterwards.
   */
  public Provider<SearchOwnCatalogViewModel> searchOwnCatalogViewModelProvider;

  /**
   * Provider for id 2. Both ManageTeamFragment and AddUserFragment read it. Because DoubleCheck
   * keeps the first instance, the two screens get the same ManageTeamViewModel object while this
   * component lives. That shared object is how state set on one screen can be seen from the other.
   */
  public Provider<ManageTeamViewModel> manageTeamViewModelProvider;

  /**
   * Provider for id 3, read only by onSurveyFragmentReady. It builds one SurveyViewModel, and
   * repeated survey injections reuse that object.
   */
  public Provider<SurveyViewModel> surveyViewModelProvider;

  /**
   * The three components come from the caller and are not checked for null. A null singletonCImpl
   * or activityRetainedCImpl is captured as-is by the SwitchingProviders and fails only when a
   * view model is first requested.
   */
  public ActivityComponentImpl(SingletonCImpl singletonCImpl, RetainedComponentImpl retainedComponentImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    // Has to run after both field assignments above. initialize() passes singletonCImpl and
    // activityRetainedCImpl into every SwitchingProvider, so calling it first would capture nulls.
    // Those nulls would surface as a NullPointerException the first time a fragment asked for one
    // of the four view models.
    initialize();

  }

  /**
   * Each id passed here must match the case in SwitchingProvider.get() that builds the field's
   * declared type. The cast in get() is unchecked, so if ids 0 and 1 were swapped, a mismatch
   * would only show up as a ClassCastException where the fragment field is assigned. Nothing is
   * built yet; all four providers stay lazy until their first get().
   */
  private void initialize() {
    // DoubleCheck.provider memoizes with double-checked locking. The first get() calls the
    // SwitchingProvider once, and every later get() returns that stored object, even across
    // threads. For example, two visits to CloneFromMyCatalogFragment both receive the instance
    // built on the first visit.
    this.catalogSellerViewModelProvider = DoubleCheck.provider(new SwitchingProvider<CloneFromMyCatalogViewModel>(singletonCImpl, activityRetainedCImpl, this, 0));
    this.searchOwnCatalogViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SearchOwnCatalogViewModel>(singletonCImpl, activityRetainedCImpl, this, 1));
    this.manageTeamViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ManageTeamViewModel>(singletonCImpl, activityRetainedCImpl, this, 2));
    // `this` is passed as activityCImpl, and that object's singletonCImpl is the same reference as
    // the first argument. So in SwitchingProvider, activityCImpl.singletonCImpl and singletonCImpl
    // point to one root component.
    this.surveyViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SurveyViewModel>(singletonCImpl, activityRetainedCImpl, this, 3));
  }

  // Targets without injected members.
  @Override
  public final void onCameraClosed() {
  }

  /**
   * Like onCameraClosed above, the no-argument overrides that follow have empty bodies. Calling
   * any of them has no effect on this component or its providers.
   */
  @Override
  public final void onAction() {
  }

  @Override
  public final void onBack() {
  }

  @Override
  public final void onInfoDismissed() {
  }

  @Override
  public final void onActionComplete() {
  }

  @Override
  public final void onRefresh() {
  }

  @Override
  public final void reload() {
  }

  @Override
  public final void onReset() {
  }

  @Override
  public final void onDismiss() {
  }

  @Override
  public final void onComplete() {
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final void onProfileAction() {
  }

  @Override
  public final void onSimpleAction() {
  }

  @Override
  public final void onRetry() {
  }

  @Override
  public final void onFilterApplied() {
  }

  @Override
  public final void onBottomSheetAction() {
  }

  @Override
  public final void onBucketSelected() {
  }

  @Override
  public final void onBucketAction() {
  }

  @Override
  public final void onViewCallback() {
  }



  @Override
  public final void onSetAdditionalDetails(SetAdditionalDetailsRevampFragment setAdditionalDetailsRevampFragment) {
        // The revamped set screens all take their view model from setViewModelProvider. They
        // include set details, product details, color, size, footwear size, images, quantity,
        // preview, search preview, landing and set-variant screens. So each of these screens holds
        // whatever object that provider returns each time.
        setAdditionalDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onSetProductDetails(SetProductDetailsRevampFragment setProductDetailsRevampFragment) {
        // Same provider as onSetAdditionalDetails above. Whether the two screens see one object
        // depends entirely on what setViewModelProvider.get() returns.
        setProductDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void injectGenericOTPFragment(GenericOTPFragment genericOTPFragment) {
        // The field named otpTransactionsViewModel receives payLaterDetailViewModelProvider's
        // value. On the next line, payLaterViewModel receives paymentDetailViewModelProvider's
        // value. CartPaymentFragment and PaymentFragment use the same pairing, so keep it
        // consistent if any of them changes.
        genericOTPFragment.otpTransactionsViewModel = activityRetainedCImpl.payLaterDetailViewModelProvider.get();
        genericOTPFragment.payLaterViewModel = activityRetainedCImpl.paymentDetailViewModelProvider.get();
  }

  @Override
  public final void onPaymentFailure(PaymentFailureFragment paymentFailureFragment) {
        // Shares paymentViewModelProvider with PaymentSucessFragment, PaymentFragment,
        // CartPaymentFragment, PurchaseOrderFragment and CreateOrderFragmentNew.
        paymentFailureFragment.viewModel = activityRetainedCImpl.paymentViewModelProvider.get();
  }

  @Override
  public final void visit(ProductListOnStatusBasesFragment productListOnStatusBasesFragment) {
        // The catalog product-list screens all read catalogProductViewModelProvider. These are
        // status-based, published, draft, approval-pending, inactive-variant and low-stock lists,
        // plus MyCatalogue, MyCatalogLanding and StatusForList.
        productListOnStatusBasesFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void injectSellerSlabDiscountFragment(SellerSlabDiscountFragment sellerSlabDiscountFragment) {
        // The three seller slab screens (discount, search, details) all read
        // slabDiscountViewModelProvider into a field named sellerSlabViewModel.
        sellerSlabDiscountFragment.sellerSlabViewModel = activityRetainedCImpl.slabDiscountViewModelProvider.get();
  }

  @Override
  public final void inject(SetAdditionalDetailsFragment setAdditionalDetailsFragment) {
        // The older set-creation screens in the sets package read setsViewModelProvider, not the
        // setViewModelProvider used by the revamp screens. Moving a screen between the two flows
        // means switching which provider it reads.
        setAdditionalDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void inject(ImagesFragment imagesFragment) {
        imagesFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onMapSelected(MapsBottomsheet mapsBottomsheet) {
        // Shares addressViewModelProvider with AddAddressBottomSheetFragment. The edit and delete
        // address sheets read smeProfileViewModelProvider instead.
        mapsBottomsheet.viewModel = activityRetainedCImpl.addressViewModelProvider.get();
  }

  @Override
  public final void onPreviewProductDetails(PreviewProductDetailsRevampFragment previewProductDetailsRevampFragment) {
        previewProductDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void visit(NewRecentSearchFragment newRecentSearchFragment) {
        // Two sources for one fragment. searchViewModel comes from the retained
        // searchListViewModelProvider, while viewModel is built fresh below.
        newRecentSearchFragment.searchViewModel = activityRetainedCImpl.searchListViewModelProvider.get();
        // createSearchViewModel() builds a new RecentSearchViewModel on every call, with nothing
        // cached. This fragment and SearchResultsFragment therefore never share that object, and
        // re-injecting this fragment replaces its old instance.
        newRecentSearchFragment.viewModel = createSearchViewModel();
  }

  @Override
  public final void onLanguageChanged(ChangeLanguageFragment changeLanguageFragment) {
        // viewModel comes from dashboardHomeViewModelProvider and newOnboardingViewModel from
        // onboardingViewModelProvider. This is the same onboarding provider that the mobile input,
        // OTP input and onboarding landing screens read.
        changeLanguageFragment.viewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
        changeLanguageFragment.newOnboardingViewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void onPaymentSuccess(PaymentSucessFragment paymentSucessFragment) {
        paymentSucessFragment.viewModel = activityRetainedCImpl.paymentViewModelProvider.get();
  }

  @Override
  public final void bindInvoice(GenerateInvoiceFragment generateInvoiceFragment) {
        // Reads two providers. The settings provider is also used by InventoryPreferenceFragment
        // and InvoiceSettingsFragment, and the order provider by most order screens.
        generateInvoiceFragment.invoiceSettingsViewmodel = activityRetainedCImpl.settingsViewModelProvider.get();
        generateInvoiceFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void handleSellerOrderDetail(SellerOrderDetailFragment sellerOrderDetailFragment) {
        // The seller order-bucket screens all read olmBucketsViewModelProvider into a field named
        // sellerBucketsViewModel. They include detail, manifest, pickup, return-proof, filter,
        // global-search, JIT, tab and common bucket screens.
        sellerOrderDetailFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void visit(PublishedProductListFragment publishedProductListFragment) {
        publishedProductListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void injectCropImageFragment(CropImageFragment cropImageFragment) {
        // CropImageFragment and ImagePreviewFragment both read imageViewModelProvider into a field
        // spelled viewmodel in lower case.
        cropImageFragment.viewmodel = activityRetainedCImpl.imageViewModelProvider.get();
  }

  @Override
  public final void handleCompanyDetails(CompanyDetailsFragment companyDetailsFragment) {
        // The profile screens all read smeProfileViewModelProvider. These are company, personal,
        // bank details, documents, delete-account reason, terms and OTP, plus the edit and delete
        // address sheets.
        companyDetailsFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void openAddColorDetails(AddColorDetailsRevampFragment addColorDetailsRevampFragment) {
        addColorDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onPurchaseOrderAttached(PurchaseOrderFragment purchaseOrderFragment) {
        // Purchase order screens get both purchaseOrderViewModelProvider and
        // paymentViewModelProvider. CreateOrderFragmentNew adds three more pay-later related
        // fields.
        purchaseOrderFragment.viewModel = activityRetainedCImpl.purchaseOrderViewModelProvider.get();
        purchaseOrderFragment.paymentViewModel = activityRetainedCImpl.paymentViewModelProvider.get();
  }

  @Override
  public final void handleSellerOrdersBucket(SellerOrdersBucketFragment sellerOrdersBucketFragment) {
        // orderViewModel and sellerBucketsViewModel come from two separate providers. Nothing here
        // links them, so any coordination between them happens inside the fragment.
        sellerOrdersBucketFragment.orderViewModel = activityRetainedCImpl.orderViewModelProvider.get();
        sellerOrdersBucketFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onMoreFilterSelected(MoreFilterFragment moreFilterFragment) {
        // Only appliedFilterViewModel is set here. The sibling filter screens also receive a
        // shareFilterViewModel from provideFilterViewModel().
        moreFilterFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
  }

  @Override
  public final void visit(OnboardingCropFragment onboardingCropFragment) {
        // The buyer onboarding screens all read buyerOnboardingViewModelProvider. These are crop,
        // PAN camera, scanning, verifying, the onboarding screen itself and the PAN-rejected
        // declaration sheet.
        onboardingCropFragment.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void onPlaceOrderReady(PlaceOrderFragment placeOrderFragment) {
        // PlaceOrderFragment, PlaceOrderSuccessFragment and MultiCartFragment read
        // cartModelProvider into viewModel. CartPaymentFragment stores it as multiCartViewModel.
        placeOrderFragment.viewModel = activityRetainedCImpl.cartModelProvider.get();
  }

  @Override
  public final void inject(ProductReviewRevampFragment productReviewRevampFragment) {
        // The revamped unit catalog screens (review, image, details, variant) all read
        // unitViewModelProvider.
        productReviewRevampFragment.viewModel = activityRetainedCImpl.unitViewModelProvider.get();
  }

  @Override
  public final void openColorRevamp(ColorRevampFragment colorRevampFragment) {
        colorRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onManifestBucketSelected(ManifestBucketFragment manifestBucketFragment) {
        manifestBucketFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void injectFragment(SettlementDashboardFragment settlementDashboardFragment) {
        // SettlementDashboardFragment is the only screen here that reads
        // settlementViewModelProvider.
        settlementDashboardFragment.sellerSettlementViewModel = activityRetainedCImpl.settlementViewModelProvider.get();
  }

  @Override
  public final void onManifestCommonSelected(ManifestCommonFragment manifestCommonFragment) {
        manifestCommonFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onCategoryRecommendation(CategoryRecommendationFragment categoryRecommendationFragment) {
        // The only screen here that reads catalogLandingViewModelProvider. The separate
        // catalogViewModelProvider serves ProductVariant, CatalogImage, Status, ProductReview and
        // ProductDetails.
        categoryRecommendationFragment.viewModel = activityRetainedCImpl.catalogLandingViewModelProvider.get();
  }

  @Override
  public final void handleBarCodeCheckIn(BarCodeSoCheckInFragment barCodeSoCheckInFragment) {
        // Sets only homeViewModel, which comes from dashboardViewModelProvider, the same one
        // HomeFragment uses for its homeViewModel field.
        barCodeSoCheckInFragment.homeViewModel = activityRetainedCImpl.dashboardViewModelProvider.get();
  }

  @Override
  public final void onLandingShown(CreateSetLandingFragment createSetLandingFragment) {
        createSetLandingFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onPaymentFragmentReady(CartPaymentFragment cartPaymentFragment) {
        // Four fields from four providers. The pay-later pair follows the same cross naming as
        // GenericOTPFragment: payLaterViewModel is filled from paymentDetailViewModelProvider, and
        // otpTransactionsViewModel from payLaterDetailViewModelProvider.
        cartPaymentFragment.viewModel = activityRetainedCImpl.paymentViewModelProvider.get();
        cartPaymentFragment.multiCartViewModel = activityRetainedCImpl.cartModelProvider.get();
        cartPaymentFragment.payLaterViewModel = activityRetainedCImpl.paymentDetailViewModelProvider.get();
        cartPaymentFragment.otpTransactionsViewModel = activityRetainedCImpl.payLaterDetailViewModelProvider.get();
  }

  @Override
  public final void onSearchPreview(SearchPreviewRevampFragment searchPreviewRevampFragment) {
        searchPreviewRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void visit(NewProductSearchFragment newProductSearchFragment) {
        // The filter screen and the product search screen share filterViewModelProvider. Any
        // applied filters held in that object are seen by both.
        newProductSearchFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        newProductSearchFragment.viewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void injectSellerPendingFragment(SellerPendingFragment sellerPendingFragment) {
        // The seller onboarding screens all read sellerOnboardingViewModelProvider. These are
        // pending, scanning, verified, additional docs and the onboarding screen itself.
        sellerPendingFragment.viewModel = activityRetainedCImpl.sellerOnboardingViewModelProvider.get();
  }

  @Override
  public final void bindCategoryLevelFragment(CategoryLevelFragment categoryLevelFragment) {
        // Four fields from four providers. homeViewModel is filled from dashboardViewModelProvider
        // and dashboardViewModel from dashboardHomeViewModelProvider, so the field names do not
        // match the provider names one to one.
        categoryLevelFragment.homeViewModel = activityRetainedCImpl.dashboardViewModelProvider.get();
        categoryLevelFragment.dashboardViewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
        categoryLevelFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
        categoryLevelFragment.productViewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void handleDeleteTerm(DeleteAccountTermFragment deleteAccountTermFragment) {
        deleteAccountTermFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void visitGSTPreference(GSTPreferenceFragment gSTPreferenceFragment) {
        // The GST screens all read preferenceViewModelProvider. These are preference, scanning,
        // crop and capture.
        gSTPreferenceFragment.viewModel = activityRetainedCImpl.preferenceViewModelProvider.get();
  }

  @Override
  public final void onProductCollectionReady(ProductCollectionFragment productCollectionFragment) {
        productCollectionFragment.viewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void injectSellerScanningFragment(SellerScanningFragment sellerScanningFragment) {
        sellerScanningFragment.viewModel = activityRetainedCImpl.sellerOnboardingViewModelProvider.get();
  }

  @Override
  public final void inject(SearchPreviewFragment searchPreviewFragment) {
        searchPreviewFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void handleManifestOrderDetail(ManifestOrderDetailFragment manifestOrderDetailFragment) {
        manifestOrderDetailFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onOrderPurchaseSearch(OrderPurchaseSearchFragment orderPurchaseSearchFragment) {
        orderPurchaseSearchFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visitCampaignDetails(CampaignDetailsFragment campaignDetailsFragment) {
        // Campaign details receives both the campaign list provider and
        // advanceFilterViewModelProvider. The advanced filter sheet and the single-option
        // selection screen read the latter as well.
        campaignDetailsFragment.viewModel = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
        campaignDetailsFragment.advanceFilterViewModel = activityRetainedCImpl.advanceFilterViewModelProvider.get();
  }

  @Override
  public final void onProductVariant(ProductVariantFragment productVariantFragment) {
        productVariantFragment.viewModel = activityRetainedCImpl.catalogViewModelProvider.get();
  }

  @Override
  public final void injectOnBoardingPersonalProofFragment(OnBoardingPersonalProofFragment onBoardingPersonalProofFragment) {
        onBoardingPersonalProofFragment.viewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void onMultiSelectFilterChanged(MultiSelectFilterFragment multiSelectFilterFragment) {
        multiSelectFilterFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        // Two filter sources: appliedFilterViewModel from the retained provider, and
        // shareFilterViewModel from provideFilterViewModel(). The same pair is set on the brand,
        // single-select, range and category filter screens.
        multiSelectFilterFragment.shareFilterViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void onPreferenceAction(PreferenceFragment preferenceFragment) {
        // viewModel comes from onboardingCategoryViewModelProvider, and viewModelSME from the
        // smeProfileViewModelProvider shared with the profile screens.
        preferenceFragment.viewModel = activityRetainedCImpl.onboardingCategoryViewModelProvider.get();
        preferenceFragment.viewModelSME = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void inject(TransactionFragment transactionFragment) {
        // TransactionFragment reads payLaterViewModelProvider, which CreateOrderFragmentNew also
        // uses for its payLaterViewModel field.
        transactionFragment.viewModel = activityRetainedCImpl.payLaterViewModelProvider.get();
  }

  @Override
  public final void visit(StatusForListFragment statusForListFragment) {
        statusForListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void handlePickupCommon(PickupCommonFragment pickupCommonFragment) {
        pickupCommonFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onSortingSheetReady(ImsInventorySortingBottomSheet imsInventorySortingBottomSheet) {
        // The three inventory sheets (sorting, filter, update) all read imsViewModelProvider.
        imsInventorySortingBottomSheet.viewModel = activityRetainedCImpl.imsViewModelProvider.get();
  }

  @Override
  public final void inject(FaqAnswerFragment faqAnswerFragment) {
        // The FAQ answer, search and home screens read faqViewModelProvider.
        // HelpCategoriesFragment and HelpFormFragment read faqDetailViewModelProvider instead.
        faqAnswerFragment.viewModel = activityRetainedCImpl.faqViewModelProvider.get();
  }

  @Override
  public final void inject(SetPreviewFragment setPreviewFragment) {
        setPreviewFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void bindPurchases(OrderPurchasesFragment orderPurchasesFragment) {
        orderPurchasesFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visit(ActiveItemListFragment activeItemListFragment) {
        // ActiveItemList, InactiveVariants and QuickEditVariant read
        // productDetailViewModelProvider, not the catalog product provider used by the other
        // product lists.
        activeItemListFragment.viewModel = activityRetainedCImpl.productDetailViewModelProvider.get();
  }

  @Override
  public final void onSizeSelected(SizeRevampFragment sizeRevampFragment) {
        sizeRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void visit(ProductsRateCardFragment productsRateCardFragment) {
        // Although this is a commission rate screen, it reads searchViewModelProvider.
        // CategoryRateFragment, in the same package, reads dashboardHomeViewModelProvider.
        productsRateCardFragment.viewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void visit(NewSearchContainerFragment newSearchContainerFragment) {
        newSearchContainerFragment.searchViewModel = activityRetainedCImpl.searchListViewModelProvider.get();
        // searchViewModel and viewModel come from two different providers.
        // searchListViewModelProvider is also used by the recent-search, business search, business
        // category and search screens.
        newSearchContainerFragment.viewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void visit(SearchResultsFragment searchResultsFragment) {
        // viewModel is a freshly built RecentSearchViewModel, not a shared one. homeViewModel
        // comes from the retained dashboard provider.
        searchResultsFragment.viewModel = createSearchViewModel();
        searchResultsFragment.homeViewModel = activityRetainedCImpl.dashboardViewModelProvider.get();
  }

  @Override
  public final void visit(InactiveVariantsFragment inactiveVariantsFragment) {
        inactiveVariantsFragment.viewModel = activityRetainedCImpl.productDetailViewModelProvider.get();
  }

  @Override
  public final void onCategorySelected(BusinessCategoryFragment businessCategoryFragment) {
        businessCategoryFragment.viewModel = activityRetainedCImpl.searchListViewModelProvider.get();
  }

  @Override
  public final void bindMultiImageCapture(MultiImageCaptureFragment multiImageCaptureFragment) {
        // MultiImageCaptureFragment and MultiCropFragment both read croppingViewModelProvider.
        multiImageCaptureFragment.viewModel = activityRetainedCImpl.croppingViewModelProvider.get();
  }

  @Override
  public final void injectOnBoardingAddStoreImageFragment(OnBoardingAddStoreImageFragment onBoardingAddStoreImageFragment) {
        onBoardingAddStoreImageFragment.viewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void onDetailsAction(AddSetVariantDetailsFragment addSetVariantDetailsFragment) {
        addSetVariantDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void visit(SearchFragment searchFragment) {
        searchFragment.viewModel = activityRetainedCImpl.searchListViewModelProvider.get();
  }

  @Override
  public final void onSellerProductsSelected(SellerProductsBottomSheetFragment sellerProductsBottomSheetFragment) {
        // The seller campaign screens all read sellerCampaignListViewModelProvider. These are
        // details, products sheet, expired, my campaigns, upcoming and the view pager container.
        // The list screens store it as viewModelSeller.
        sellerProductsBottomSheetFragment.viewModel = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
  }

  @Override
  public final void injectReturnProofsFragment(ReturnProofsFragment returnProofsFragment) {
        returnProofsFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void inject(QuantityFragment quantityFragment) {
        quantityFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void injectImagePreviewFragment(ImagePreviewFragment imagePreviewFragment) {
        imagePreviewFragment.viewmodel = activityRetainedCImpl.imageViewModelProvider.get();
  }

  @Override
  public final void visit(BuyerOnboardingFragment buyerOnboardingFragment) {
        buyerOnboardingFragment.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void visitSingleOptionSelection(SingleOptionSelectionFragment singleOptionSelectionFragment) {
        singleOptionSelectionFragment.viewModel = activityRetainedCImpl.advanceFilterViewModelProvider.get();
  }

  @Override
  public final void onBrandFilterChanged(BrandFilterFragment brandFilterFragment) {
        brandFilterFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        brandFilterFragment.shareFilterViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void bindFragment(BuyerCampaignFragment buyerCampaignFragment) {
        // Three providers: the buyer campaign view model, the shared dashboard model as
        // homeViewModel, and the shared filter model as appliedFilterViewModel.
        buyerCampaignFragment.viewModel = activityRetainedCImpl.buyerCampaignViewModelProvider.get();
        buyerCampaignFragment.homeViewModel = activityRetainedCImpl.dashboardViewModelProvider.get();
        buyerCampaignFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
  }

  @Override
  public final void openFragment(ManageTeamFragment manageTeamFragment) {
        // Unlike most screens, this reads this component's own memoized provider (id 2).
        // AddUserFragment reads the same one, so both fragments get the same ManageTeamViewModel.
        manageTeamFragment.manageTeamViewModel = manageTeamViewModelProvider.get();
  }

  @Override
  public final void onLandingSelected(CreateSetVariantLandingFragment createSetVariantLandingFragment) {
        createSetVariantLandingFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onCategoriesReady(NewCategoriesFragment newCategoriesFragment) {
        newCategoriesFragment.viewModel = activityRetainedCImpl.searchViewModelProvider.get();
  }

  @Override
  public final void onPlaceOrderSuccessReady(PlaceOrderSuccessFragment placeOrderSuccessFragment) {
        placeOrderSuccessFragment.viewModel = activityRetainedCImpl.cartModelProvider.get();
  }

  @Override
  public final void onDetailsSelected(AddColorDetailsFragment addColorDetailsFragment) {
        addColorDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void visit(MyCatalogLandingFragment myCatalogLandingFragment) {
        myCatalogLandingFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
        myCatalogLandingFragment.profileViewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onFullTruckLoad(FullTruckLoadFragment fullTruckLoadFragment) {
        fullTruckLoadFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visit(LowStockListFragment lowStockListFragment) {
        lowStockListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void inject(FaqSearchFragment faqSearchFragment) {
        faqSearchFragment.viewModel = activityRetainedCImpl.faqViewModelProvider.get();
  }

  @Override
  public final void onImeiEntered(EnterImeiFragment enterImeiFragment) {
        // EnterImeiFragment and ScanBarcodeFragment read orderDetailViewModelProvider. The other
        // order screens read orderViewModelProvider.
        enterImeiFragment.viewModel = activityRetainedCImpl.orderDetailViewModelProvider.get();
  }

  @Override
  public final void handleMyDocuments(ProfileMyDocumentsFragment profileMyDocumentsFragment) {
        profileMyDocumentsFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void applyOrderFilter(OrderFilterFragment orderFilterFragment) {
        orderFilterFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onSortFragmentReady(SortOptionsBottomFragment sortOptionsBottomFragment) {
        // Only the shared filter model from provideFilterViewModel() is set, into a field named
        // sharedViewModel. No applied-filter model is assigned here.
        sortOptionsBottomFragment.sharedViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void visitExpiredCampaigns(ExpiredCampaignsFragment expiredCampaignsFragment) {
        expiredCampaignsFragment.viewModelSeller = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
  }

  @Override
  public final void onEwayBillDetails(EwayBillDetailsFragment ewayBillDetailsFragment) {
        ewayBillDetailsFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visit(PanCameraFragment panCameraFragment) {
        panCameraFragment.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void onSurveyFragmentReady(SurveyFragment surveyFragment) {
        // Reads this component's memoized survey provider. The first call builds a SurveyViewModel
        // with a new SurveyRepository, and later survey screens reuse that object.
        surveyFragment.viewModel = surveyViewModelProvider.get();
  }

  @Override
  public final void visit(MyCatalogueFragment myCatalogueFragment) {
        myCatalogueFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void visit(CloneFromMyCatalogFragment cloneFromMyCatalogFragment) {
        // Reads the memoized id 0 provider. The first call builds a CloneFromMyCatalogViewModel
        // over the repository from provideCatalogGroupRepository, and later clone screens get the
        // same object.
        cloneFromMyCatalogFragment.viewModel = catalogSellerViewModelProvider.get();
  }

  @Override
  public final void bindMultiCrop(MultiCropFragment multiCropFragment) {
        multiCropFragment.viewModel = activityRetainedCImpl.croppingViewModelProvider.get();
  }

  @Override
  public final void onShipmentReturn(ShipmentReturnFragment shipmentReturnFragment) {
        shipmentReturnFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visitGSTScanning(GSTScanningFragment gSTScanningFragment) {
        gSTScanningFragment.viewModel = activityRetainedCImpl.preferenceViewModelProvider.get();
  }

  @Override
  public final void accept(AddUserFragment addUserFragment) {
    // Same memoized provider as openFragment(ManageTeamFragment). Whichever of the two screens is
    // injected first triggers construction of the ManageTeamViewModel.
    addUserFragment.manageTeamViewModel = manageTeamViewModelProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Returns a new factory object on each call, built from the application, an empty set of
    // view-model keys, and a new ViewModelCBuilder over the retained component's root and retained
    // parts. Because the key set is empty, the factory has no keys to match against.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonCImpl.application, Collections.<String>emptySet(), new ViewModelCBuilder(activityRetainedCImpl.singletonCImpl, activityRetainedCImpl.retainedComponentImpl));
  }

  @Override
  public final void inject(NewPanCardScanningFragment newPanCardScanningFragment) {
        // The new PAN card screens (scanning, camera, crop) all read
        // panCardCameraViewModelProvider.
        newPanCardScanningFragment.viewModel = activityRetainedCImpl.panCardCameraViewModelProvider.get();
  }

  @Override
  public final void inject(CatalogImageRevampFragment catalogImageRevampFragment) {
        catalogImageRevampFragment.viewModel = activityRetainedCImpl.unitViewModelProvider.get();
  }

  @Override
  public final void visitInventoryPreference(InventoryPreferenceFragment inventoryPreferenceFragment) {
        inventoryPreferenceFragment.viewModel = activityRetainedCImpl.settingsViewModelProvider.get();
  }

  @Override
  public final void visitGSTCrop(GSTCropFragment gSTCropFragment) {
        gSTCropFragment.viewModel = activityRetainedCImpl.preferenceViewModelProvider.get();
  }

  @Override
  public final void onFootwearSizeChanged(FootwearSizeRevampFragment footwearSizeRevampFragment) {
        footwearSizeRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void openCreateSetLanding(CreateSetLandingRevampFragment createSetLandingRevampFragment) {
        createSetLandingRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void bindShipmentDetails(ShipmentDetailsFragment shipmentDetailsFragment) {
        shipmentDetailsFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visit(QuickEditVariantFragment quickEditVariantFragment) {
        quickEditVariantFragment.viewModel = activityRetainedCImpl.productDetailViewModelProvider.get();
  }

  @Override
  public final void onBusinessSearch(BusinessSearchFragment businessSearchFragment) {
        businessSearchFragment.viewModel = activityRetainedCImpl.searchListViewModelProvider.get();
  }

  @Override
  public final void inject(ProductDetailsRevampFragment productDetailsRevampFragment) {
        productDetailsRevampFragment.viewModel = activityRetainedCImpl.unitViewModelProvider.get();
  }

  @Override
  public final void onSetDetails(SetDetailsRevampFragment setDetailsRevampFragment) {
        setDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void inject(SetProductDetailsFragment setProductDetailsFragment) {
        setProductDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onImagesReady(ImagesRevampFragment imagesRevampFragment) {
        imagesRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onInvoiceDetails(EInvoiceDetailsFragment eInvoiceDetailsFragment) {
        // EInvoiceDetailsFragment, NotificationFragment and CategoryRateFragment set only a
        // viewModel, which comes from dashboardHomeViewModelProvider.
        eInvoiceDetailsFragment.viewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
  }

  @Override
  public final void onCameraFragmentReady(NewPanCardCameraFragment newPanCardCameraFragment) {
        newPanCardCameraFragment.viewModel = activityRetainedCImpl.panCardCameraViewModelProvider.get();
  }

  @Override
  public final void onOrderDetails(OrderDetailsFragment orderDetailsFragment) {
        orderDetailsFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void handleDeleteReason(DeleteAccountReasonFragment deleteAccountReasonFragment) {
        deleteAccountReasonFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onQuantityChanged(QuantityRevampFragment quantityRevampFragment) {
        quantityRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void inject(SizeFragment sizeFragment) {
        sizeFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void injectSellerSlabSearchFragment(SellerSlabSearchFragment sellerSlabSearchFragment) {
        sellerSlabSearchFragment.sellerSlabViewModel = activityRetainedCImpl.slabDiscountViewModelProvider.get();
  }

  @Override
  public final void onCreateOrderAttached(CreateOrderFragmentNew createOrderFragmentNew) {
        // Five fields from five providers. payLaterViewModel comes from payLaterViewModelProvider,
        // payLaterPaymentViewModel from paymentDetailViewModelProvider, and
        // otpTransactionsViewModel from payLaterDetailViewModelProvider.
        createOrderFragmentNew.viewModel = activityRetainedCImpl.purchaseOrderViewModelProvider.get();
        createOrderFragmentNew.paymentViewModel = activityRetainedCImpl.paymentViewModelProvider.get();
        createOrderFragmentNew.payLaterViewModel = activityRetainedCImpl.payLaterViewModelProvider.get();
        createOrderFragmentNew.payLaterPaymentViewModel = activityRetainedCImpl.paymentDetailViewModelProvider.get();
        createOrderFragmentNew.otpTransactionsViewModel = activityRetainedCImpl.payLaterDetailViewModelProvider.get();
  }

  /**
   * Builds a RecentSearchViewModel by hand instead of through a memoized provider, so each call
   * returns a new object with its own new CatalogLandingRepository. For example, injecting
   * NewRecentSearchFragment and then SearchResultsFragment builds two view models and two catalog
   * landing repositories.
   */
  public final RecentSearchViewModel createSearchViewModel() {
    // The API service is read through activityRetainedCImpl.singletonCImpl, not this component's
    // own singletonCImpl field. Whether the two are the same object depends on what the caller
    // passed to the constructor.
    SmeApiService apiService = activityRetainedCImpl.singletonCImpl.apiServiceProvider.get();
    CatalogLandingRepository catalogLandingRepository = new CatalogLandingRepository(apiService);
    // The search repository comes from the static helper on ActivityRetainedCImpl, with the
    // retained component as its argument. Any caching of that repository is up to the helper.
    SearchRepository searchRepository = ActivityRetainedCImpl.provideSearchRepository(activityRetainedCImpl);
    return new RecentSearchViewModel(catalogLandingRepository, searchRepository);
  }

  @Override
  public final void visit(ScanningFragment scanningFragment) {
        scanningFragment.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void visitMyCampaigns(MyCampaignsFragment myCampaignsFragment) {
        myCampaignsFragment.viewModelSeller = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
  }

  @Override
  public final void onBucketChanged(CommonBucketFragment commonBucketFragment) {
        commonBucketFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void visit(InActiveVariantListFragment inActiveVariantListFragment) {
        inActiveVariantListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void handleToShipJITBucket(ToShipJITBucketFragment toShipJITBucketFragment) {
        toShipJITBucketFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void injectMobileInputFragment(MobileInputFragment mobileInputFragment) {
        mobileInputFragment.onboardingViewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void inject(SetDetailsFragment setDetailsFragment) {
        setDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void visitCampaignViewPager(CampaignViewPagerContainerFragment campaignViewPagerContainerFragment) {
        campaignViewPagerContainerFragment.viewModelSeller = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
  }

  @Override
  public final void onPaymentFragment(PaymentFragment paymentFragment) {
        // Same three-field pattern as CartPaymentFragment, minus the multi-cart field.
        // paymentViewModelProvider is the one shared with the payment success and failure screens.
        paymentFragment.viewModel = activityRetainedCImpl.paymentViewModelProvider.get();
        paymentFragment.payLaterViewModel = activityRetainedCImpl.paymentDetailViewModelProvider.get();
        paymentFragment.otpTransactionsViewModel = activityRetainedCImpl.payLaterDetailViewModelProvider.get();
  }

  @Override
  public final void injectSellerVerifiedFragment(SellerVerifiedFragment sellerVerifiedFragment) {
        sellerVerifiedFragment.viewModel = activityRetainedCImpl.sellerOnboardingViewModelProvider.get();
  }

  @Override
  public final void inject(FaqHomeFragment faqHomeFragment) {
        faqHomeFragment.viewModel = activityRetainedCImpl.faqViewModelProvider.get();
  }

  @Override
  public final void visitUpcomingCampaigns(UpcomingCampaignsFragment upcomingCampaignsFragment) {
        upcomingCampaignsFragment.viewModelSeller = activityRetainedCImpl.sellerCampaignListViewModelProvider.get();
  }

  @Override
  public final void onImagesSelected(SetVariantImagesFragment setVariantImagesFragment) {
        setVariantImagesFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void handleOtp(DeleteAccountOtpFragment deleteAccountOtpFragment) {
        deleteAccountOtpFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onAllImagesOpened(AllImagesFragment allImagesFragment) {
        allImagesFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void showInvoice(InvoiceViewFragment invoiceViewFragment) {
        invoiceViewFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void injectSellerSlabDetailsFragment(SellerSlabDetailsFragment sellerSlabDetailsFragment) {
        sellerSlabDetailsFragment.sellerSlabViewModel = activityRetainedCImpl.slabDiscountViewModelProvider.get();
  }

  @Override
  public final void onSetPreview(SetPreviewRevampFragment setPreviewRevampFragment) {
        setPreviewRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void inject(NewPanCardCropFragment newPanCardCropFragment) {
        newPanCardCropFragment.viewModel = activityRetainedCImpl.panCardCameraViewModelProvider.get();
  }

  @Override
  public final void onDeleteAddressRequested(DeleteAddressBottomSheetFragment deleteAddressBottomSheetFragment) {
        deleteAddressBottomSheetFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onEditAddressRequested(EditAddressBottomSheetDialog editAddressBottomSheetDialog) {
        editAddressBottomSheetDialog.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onProfileReview(ProfileReviewFragment profileReviewFragment) {
        // viewModel comes from the order provider and smeProfileViewModel from the profile
        // provider, so this screen reads state from both groups.
        profileReviewFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
        profileReviewFragment.smeProfileViewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void visit(DraftProductListFragment draftProductListFragment) {
        draftProductListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void onPanRejectedDeclared(PanRejectedOnboardingDeclarationBottomSheet panRejectedOnboardingDeclarationBottomSheet) {
        panRejectedOnboardingDeclarationBottomSheet.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void onAddSetVariantDetails(AddSetVariantDetailsRevampFragment addSetVariantDetailsRevampFragment) {
        addSetVariantDetailsRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void inject(ProductVariantRevampFragment productVariantRevampFragment) {
        productVariantRevampFragment.viewModel = activityRetainedCImpl.unitViewModelProvider.get();
  }

  @Override
  public final void onSetVariantImages(SetVariantImagesRevampFragment setVariantImagesRevampFragment) {
        setVariantImagesRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onEvidenceAdded(AddEvidenceFragment addEvidenceFragment) {
        addEvidenceFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void handleBankDetails(BankDetailsFragment bankDetailsFragment) {
        bankDetailsFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void onTabSelected(SellerBucketTabsFragment sellerBucketTabsFragment) {
        // Same pair of providers as handleSellerOrdersBucket: orderViewModel from the order
        // provider and sellerBucketsViewModel from the bucket provider.
        sellerBucketTabsFragment.orderViewModel = activityRetainedCImpl.orderViewModelProvider.get();
        sellerBucketTabsFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void inject(FootwearSizeFragment footwearSizeFragment) {
        footwearSizeFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onCatalogImage(CatalogImageFragment catalogImageFragment) {
        catalogImageFragment.viewModel = activityRetainedCImpl.catalogViewModelProvider.get();
  }

  @Override
  public final void inject(HelpCategoriesFragment helpCategoriesFragment) {
        helpCategoriesFragment.viewModel = activityRetainedCImpl.faqDetailViewModelProvider.get();
  }

  @Override
  public final void visit(StatusFragment statusFragment) {
        statusFragment.viewModel = activityRetainedCImpl.catalogViewModelProvider.get();
  }

  @Override
  public final void onOrderFragmentSelected(OrderFragment orderFragment) {
        orderFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void applyOrderSubReasonFilter(OrderSubReasonFilterFragment orderSubReasonFilterFragment) {
        orderSubReasonFilterFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void handlePersonalDetails(PersonalDetailsFragment personalDetailsFragment) {
        personalDetailsFragment.viewModel = activityRetainedCImpl.smeProfileViewModelProvider.get();
  }

  @Override
  public final void bindSales(OrderSalesFragment orderSalesFragment) {
        orderSalesFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visitInvoiceSettings(InvoiceSettingsFragment invoiceSettingsFragment) {
        invoiceSettingsFragment.viewModel = activityRetainedCImpl.settingsViewModelProvider.get();
  }

  @Override
  public final void inject(HelpFormFragment helpFormFragment) {
        helpFormFragment.viewModel = activityRetainedCImpl.faqDetailViewModelProvider.get();
  }

  @Override
  public final void onSheetReady(ImsFilterBottomSheet imsFilterBottomSheet) {
        imsFilterBottomSheet.viewModel = activityRetainedCImpl.imsViewModelProvider.get();
  }

  @Override
  public final void handlePickupOrderedDetail(PickupOrderedDetailFragment pickupOrderedDetailFragment) {
    pickupOrderedDetailFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onSetVariantPreview(SetVariantPreviewListingRevampFragment setVariantPreviewListingRevampFragment) {
        setVariantPreviewListingRevampFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onSingleSelectFilterChanged(SingleSelectFilterFragment singleSelectFilterFragment) {
        singleSelectFilterFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        singleSelectFilterFragment.shareFilterViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void onAdvancedFilterOpen(AdvancedFilterBottomSheetDialogFragment advancedFilterBottomSheetDialogFragment) {
        advancedFilterBottomSheetDialogFragment.viewModel = activityRetainedCImpl.advanceFilterViewModelProvider.get();
  }

  @Override
  public final void injectOnBoardingVerificationPendingFragment(OnBoardingVerificationPendingFragment onBoardingVerificationPendingFragment) {
    onBoardingVerificationPendingFragment.viewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void inject(PreviewProductDetailsFragment previewProductDetailsFragment) {
        previewProductDetailsFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onSearchAction(GlobalSearchFragment globalSearchFragment) {
        globalSearchFragment.sellerBucketsViewModel = activityRetainedCImpl.olmBucketsViewModelProvider.get();
  }

  @Override
  public final void onProductDetails(ProductDetailsFragment productDetailsFragment) {
        productDetailsFragment.viewModel = activityRetainedCImpl.catalogViewModelProvider.get();
  }

  @Override
  public final void onCreateSetVariantLading(CreateSetVariantLadingRevampedFragment createSetVariantLadingRevampedFragment) {
        createSetVariantLadingRevampedFragment.viewModel = activityRetainedCImpl.setViewModelProvider.get();
  }

  @Override
  public final void onNotificationSelected(NotificationFragment notificationFragment) {
        notificationFragment.viewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
  }

  @Override
  public final void onHomeFragment(HomeFragment homeFragment) {
        // Three fields from three providers. homeViewModel comes from dashboardViewModelProvider,
        // viewModel from orderViewModelProvider, and dashboardViewModel from
        // dashboardHomeViewModelProvider.
        homeFragment.homeViewModel = activityRetainedCImpl.dashboardViewModelProvider.get();
        homeFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
        homeFragment.dashboardViewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
  }

  @Override
  public final void onRangeChanged(RangeFragment rangeFragment) {
        rangeFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        rangeFragment.shareFilterViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void onMultiCartReady(MultiCartFragment multiCartFragment) {
        multiCartFragment.viewModel = activityRetainedCImpl.cartModelProvider.get();
  }

  @Override
  public final void injectSCFCommerceHome(SCFCommerceHome sCFCommerceHome) {
        // SCFCommerceHome reads smeProfileDetailViewModelProvider, a different provider from the
        // smeProfileViewModelProvider used by the profile screens.
        sCFCommerceHome.viewModel = activityRetainedCImpl.smeProfileDetailViewModelProvider.get();
  }

  @Override
  public final void onCategoryChanged(CategoryFragment categoryFragment) {
        categoryFragment.appliedFilterViewModel = activityRetainedCImpl.filterViewModelProvider.get();
        categoryFragment.shareFilterViewModel = activityRetainedCImpl.provideFilterViewModel();
  }

  @Override
  public final void visit(OnboardingVerifyingFragment onboardingVerifyingFragment) {
        onboardingVerifyingFragment.viewModel = activityRetainedCImpl.buyerOnboardingViewModelProvider.get();
  }

  @Override
  public final void visit(SearchOwnCatalogFragment searchOwnCatalogFragment) {
        // Reads the memoized id 1 provider, so repeated visits to this screen share one
        // SearchOwnCatalogViewModel.
        searchOwnCatalogFragment.viewModel = searchOwnCatalogViewModelProvider.get();
  }

  @Override
  public final void onPreviewListingSelected(SetVariantPreviewListingFragment setVariantPreviewListingFragment) {
        setVariantPreviewListingFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void onInvoiceAccepted(InvoiceAcceptedFragment invoiceAcceptedFragment) {
        invoiceAcceptedFragment.viewModel = activityRetainedCImpl.orderViewModelProvider.get();
  }

  @Override
  public final void visit(ApprovalPendingProductListFragment approvalPendingProductListFragment) {
        approvalPendingProductListFragment.viewModel = activityRetainedCImpl.catalogProductViewModelProvider.get();
  }

  @Override
  public final void visit(ProductReviewFragment productReviewFragment) {
        productReviewFragment.viewModel = activityRetainedCImpl.catalogViewModelProvider.get();
  }

  @Override
  public final void onAddAddressRequested(AddAddressBottomSheetFragment addAddressBottomSheetFragment) {
        // This sheet stores the address model in a field named addressViewModel. MapsBottomsheet
        // stores the same provider's value in viewModel.
        addAddressBottomSheetFragment.addressViewModel = activityRetainedCImpl.addressViewModelProvider.get();
  }

  @Override
  public final void visit(CategoryRateFragment categoryRateFragment) {
        categoryRateFragment.viewModel = activityRetainedCImpl.dashboardHomeViewModelProvider.get();
  }

  @Override
  public final void onBarcodeScanned(ScanBarcodeFragment scanBarcodeFragment) {
        scanBarcodeFragment.viewModel = activityRetainedCImpl.orderDetailViewModelProvider.get();
  }

  @Override
  public final void injectSellerOnboardingFragment(SellerOnboardingFragment sellerOnboardingFragment) {
        sellerOnboardingFragment.viewModel = activityRetainedCImpl.sellerOnboardingViewModelProvider.get();
  }

  @Override
  public final void onColorSelected(ColorFragment colorFragment) {
        colorFragment.viewModel = activityRetainedCImpl.setsViewModelProvider.get();
  }

  @Override
  public final void injectOnBoardingLandingFragment(OnBoardingLandingFragment onBoardingLandingFragment) {
        // The onboarding landing, mobile input, OTP input, personal proof, store image and
        // verification pending screens all read onboardingViewModelProvider. The input screens
        // name the field onboardingViewModel.
        onBoardingLandingFragment.viewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void injectOTPInputFragment(OTPInputFragment oTPInputFragment) {
        oTPInputFragment.onboardingViewModel = activityRetainedCImpl.onboardingViewModelProvider.get();
  }

  @Override
  public final void visitGSTCapture(GSTCaptureFragment gSTCaptureFragment) {
        gSTCaptureFragment.viewModel = activityRetainedCImpl.preferenceViewModelProvider.get();
  }

  @Override
  public final void onUpdateSheetReady(ImsInventoryUpdateBottomSheet imsInventoryUpdateBottomSheet) {
    imsInventoryUpdateBottomSheet.viewModel = activityRetainedCImpl.imsViewModelProvider.get();
  }

  @Override
  public final void injectSellerAdditionalDocsFragment(SellerAdditionalDocsFragment sellerAdditionalDocsFragment) {
        sellerAdditionalDocsFragment.viewModel = activityRetainedCImpl.sellerOnboardingViewModelProvider.get();
  }

  /**
   * Turns a single numeric id into one of four view-model constructors, so one class serves every
   * memoized provider in initialize(). It holds no cached value itself. A new object is built on
   * each get(), and caching comes only from the DoubleCheck wrapper around it.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The enclosing component, passed in as `this` from initialize(). Cases 2 and 3 read the API
     * service through it.
     */
    public final ActivityComponentImpl activityCImpl;

    /**
     * Selects the branch in get(). Valid values are 0 to 3, and any other value fails with
     * AssertionError on the first get().
     */
    public final int id;

    public SwitchingProvider(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The cast to T is unchecked. Correctness depends on initialize() pairing each id with the
      // matching type argument. For example, id 2 with SwitchingProvider<ManageTeamViewModel>
      // yields a ManageTeamViewModel, but the same id under another type argument would fail with
      // ClassCastException at the caller's assignment.
      switch (id) {
        case 0: // com.obvevel.commerce.ui.catalog.viewmodel.CloneFromMyCatalogViewModel 
        // Calls provideCatalogGroupRepository on each build. Case 1 does the same, so ids 0 and 1
        // each get whatever object that helper returns per call.
        return (T) new CloneFromMyCatalogViewModel(ActivityRetainedCImpl.provideCatalogGroupRepository(activityRetainedCImpl));

        case 1: // com.obvevel.commerce.ui.catalog.viewmodel.SearchOwnCatalogViewModel 
        return (T) new SearchOwnCatalogViewModel(ActivityRetainedCImpl.provideCatalogGroupRepository(activityRetainedCImpl));

        case 2: // com.obvevel.commerce.ui.manageteams.viewmodels.ManageTeamViewModel 
        // Builds a new ManageTeamRepository over the API service, plus the utility from the root
        // component. Because DoubleCheck wraps this provider, the branch runs at most once per
        // component.
        return (T) new ManageTeamViewModel(new ManageTeamRepository(activityCImpl.singletonCImpl.apiServiceProvider.get()), singletonCImpl.utilityProvider.get());

        case 3: // com.obvevel.commerce.ui.survey.viewmodel.SurveyViewModel 
        // Same construction pattern as case 2, with a new SurveyRepository over the API service
        // and the root component's utility.
        return (T) new SurveyViewModel(new SurveyRepository(activityCImpl.singletonCImpl.apiServiceProvider.get()), singletonCImpl.utilityProvider.get());

        // Reached only if an id outside 0 to 3 was given to the constructor. The error carries the
        // bad id and is thrown from get(), not at construction.
        default: throw new AssertionError(id);
      }
    }
  }
}

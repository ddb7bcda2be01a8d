/*
 * Gathers a long list of the app's callback, listener, visitor, navigator and injector interfaces,
 * plus Hilt's fragment view-model entry point, FragmentComponent and GeneratedComponent, into one
 * abstract type that extends no class and declares no members of its own. Because it is abstract,
 * it need not implement any inherited abstract method. Every concrete subclass must supply all of
 * them, so adding an interface here obliges each such subclass to implement that interface's
 * methods. Two inherited methods with the same name and parameters must agree on return type, or
 * the declaration fails to compile.
 */
package com.obvevel.commerce.base;

import com.obvevel.commerce.ui.bottomsheet.ChangeLanguageListener;
import com.obvevel.commerce.ui.bottomsheet.PanRejectedListener;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.AdvancedFilterOpenListener;
import com.obvevel.commerce.ui.campaign.seller.bottomsheet.SellerProductsListener;
import com.obvevel.commerce.ui.campaign.seller.filteroptionfragments.SingleOptionSelectionVisitor;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignDetailsVisitor;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerVisitor;
import com.obvevel.commerce.ui.campaign.seller.fragments.ExpiredCampaignsVisitor;
import com.obvevel.commerce.ui.campaign.seller.fragments.MyCampaignsVisitor;
import com.obvevel.commerce.ui.campaign.seller.fragments.UpcomingCampaignsVisitor;
import com.obvevel.commerce.ui.cart.fragments.CartPaymentCallback;
import com.obvevel.commerce.ui.cart.fragments.MultiCartCallback;
import com.obvevel.commerce.ui.cart.fragments.PlaceOrderCallback;
import com.obvevel.commerce.ui.cart.fragments.PlaceOrderSuccessCallback;
import com.obvevel.commerce.ui.catalog.fragments.CloneFromMyCatalogVisitor;
import com.obvevel.commerce.ui.catalog.fragments.LowStockListVisitor;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingVisitor;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogueVisitor;
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewVisitor;
import com.obvevel.commerce.ui.catalog.fragments.QuickEditVariantVisitor;
import com.obvevel.commerce.ui.catalog.fragments.SearchOwnCatalogVisitor;
import com.obvevel.commerce.ui.catalog.fragments.StatusForListVisitor;
import com.obvevel.commerce.ui.catalog.fragments.StatusVisitor;
import com.obvevel.commerce.ui.catalog.fragments.add.CatalogImageCallback;
import com.obvevel.commerce.ui.catalog.fragments.add.CategoryRecommendationCallback;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsCallback;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantCallback;
import com.obvevel.commerce.ui.catalog.fragments.commission.CategoryRateVisitor;
import com.obvevel.commerce.ui.catalog.fragments.commission.ProductsRateCardVisitor;
import com.obvevel.commerce.ui.catalog.fragments.details.InactiveVariantsVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ActiveItemListVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.DraftProductVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ProductListStatusVisitor;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductVisitor;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.AddColorDetailsNavigator;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ColorRevampNavigator;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.CreateSetLandingNavigator;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.FootwearSizeCallback;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ImagesRevampCallback;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.PreviewProductDetailsListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.QuantityListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SearchPreviewListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetAdditionalDetailsListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetDetailsListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetPreviewListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetProductDetailsListener;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SizeListener;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.AddSetVariantDetailsCallback;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.CreateSetVariantLadingCallback;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantImagesCallback;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantPreviewCallback;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SimpleCallback;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.RetryCallback;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragmentInjector;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragmentInjector;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragmentInjector;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragmentInjector;
import com.obvevel.commerce.ui.compaign.buyer.fragments.BuyerCampaignCallback;
import com.obvevel.commerce.ui.cropping.MultiCropFragmentCallback;
import com.obvevel.commerce.ui.cropping.MultiImageCaptureCallback;
import com.obvevel.commerce.ui.customcamera.fragment.CameraFragmentCallback;
import com.obvevel.commerce.ui.dashboard.CategoryLevelFragmentCallback;
import com.obvevel.commerce.ui.dashboard.fragment.InvoiceDetailsListener;
import com.obvevel.commerce.ui.dashboard.fragment.NotificationFragmentListener;
import com.obvevel.commerce.ui.dashboard.fragment.OrderFragmentListener;
import com.obvevel.commerce.ui.dashboard.fragment.ProfileReviewCallback;
import com.obvevel.commerce.ui.dashboard.home.HomeFragmentCallback;
import com.obvevel.commerce.ui.filter.ui.fragments.Callback;
import com.obvevel.commerce.ui.filter.ui.fragments.FilterFragmentHost;
import com.obvevel.commerce.ui.filter.ui.subfragment.BrandFilterCallback;
import com.obvevel.commerce.ui.filter.ui.subfragment.CategoryFilterListener;
import com.obvevel.commerce.ui.filter.ui.subfragment.MoreFilterListener;
import com.obvevel.commerce.ui.filter.ui.subfragment.MultiSelectFilterListener;
import com.obvevel.commerce.ui.filter.ui.subfragment.RangeFilterListener;
import com.obvevel.commerce.ui.filter.ui.subfragment.SingleSelectFilterListener;
import com.obvevel.commerce.ui.help.faq.fragments.AnswerFragmentInjector;
import com.obvevel.commerce.ui.help.faq.fragments.HomeFragmentInjector;
import com.obvevel.commerce.ui.help.faq.fragments.SearchFragmentInjector;
import com.obvevel.commerce.ui.help.faq.fragments.HelpCategoriesFragmentInjector;
import com.obvevel.commerce.ui.help.faq.fragments.HelpFormFragmentInjector;
import com.obvevel.commerce.ui.help.faq.fragments.FaqNavigationListener;
import com.obvevel.commerce.ui.imagepreview.fragment.CropImageListener;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragmentListener;
import com.obvevel.commerce.ui.ims.bottomsheet.FilterBottomSheetCallback;
import com.obvevel.commerce.ui.ims.bottomsheet.SortingSheetCallback;
import com.obvevel.commerce.ui.ims.bottomsheet.UpdateSheetCallback;
import com.obvevel.commerce.ui.ims.bottomsheet.ActionCallback;
import com.obvevel.commerce.ui.ims.imsfilterfragment.ImsFilterCallback;
import com.obvevel.commerce.ui.manageteams.AddUserFragmentCallback;
import com.obvevel.commerce.ui.manageteams.ManageTeamNavigator;
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.OnInfoDismissedListener;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.PanCardCameraNavigator;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCropFragmentInjector;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragmentInjector;
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressListener;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressListener;
import com.obvevel.commerce.ui.onboarding.bottomsheets.EditAddressListener;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheetListener;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.BuyerOnboardingVisitor;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingCropVisitor;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingVerifyingVisitor;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.PanCameraVisitor;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.ScanningVisitor;
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragmentCallback;
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingAddStoreImageFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingPersonalProofFragmentInjector;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingVerificationPendingFragmentInjector;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsInjector;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingInjector;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerPendingInjector;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerScanningInjector;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerVerifiedInjector;
import com.obvevel.commerce.ui.order.bottomsheet.OrderBottomSheetListener;
import com.obvevel.commerce.ui.order.fragment.AddEvidenceListener;
import com.obvevel.commerce.ui.order.fragment.AllImagesListener;
import com.obvevel.commerce.ui.order.fragment.EnterImeiListener;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsListener;
import com.obvevel.commerce.ui.order.fragment.ActionCompleteListener;
import com.obvevel.commerce.ui.order.fragment.FullTruckLoadListener;
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceCallback;
import com.obvevel.commerce.ui.order.fragment.InvoiceAcceptedCallback;
import com.obvevel.commerce.ui.order.fragment.InvoiceViewCallback;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsListener;
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchListener;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesCallback;
import com.obvevel.commerce.ui.order.fragment.OrderSalesCallback;
import com.obvevel.commerce.ui.order.fragment.RefreshCallback;
import com.obvevel.commerce.ui.order.fragment.ScanBarcodeCallback;
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsCallback;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnCallback;
import com.obvevel.commerce.ui.paylater.fragment.TransactionFragmentInjector;
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureListener;
import com.obvevel.commerce.ui.payment.fragment.PaymentFragmentListener;
import com.obvevel.commerce.ui.payment.fragment.PaymentSuccessListener;
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesCallback;
import com.obvevel.commerce.ui.plp.fragment.NewProductSearchFragmentVisitor;
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragmentVisitor;
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragmentVisitor;
import com.obvevel.commerce.ui.plp.fragment.SearchFragmentVisitor;
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragmentVisitor;
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentListener;
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragmentListener;
import com.obvevel.commerce.ui.scfcommerce.fragment.HomeListener;
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryCallback;
import com.obvevel.commerce.ui.search.fragments.BusinessSearchCallback;
import com.obvevel.commerce.ui.search.fragments.Reloadable;
import com.obvevel.commerce.ui.search.fragments.ProductCollectionCallback;
import com.obvevel.commerce.ui.search.fragments.SearchResetCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ReturnProofsCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BucketCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestCommonCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerBucketTabsListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderFilterListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BucketActionCallback;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderSubReasonFilterListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ToShipJITBucketListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupOrderedDetailListener;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardInjector;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsInjector;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountInjector;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabSearchInjector;
import com.obvevel.commerce.ui.sets.fragment.AddColorDetailsCallback;
import com.obvevel.commerce.ui.sets.fragment.ColorFragmentCallback;
import com.obvevel.commerce.ui.sets.fragment.CreateSetLandingCallback;
import com.obvevel.commerce.ui.sets.fragment.FootwearSizeFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.PreviewProductDetailsFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.QuantityFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SearchPreviewFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SetAdditionalDetailsFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SetDetailsFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SetPreviewFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SetProductDetailsFragmentInjector;
import com.obvevel.commerce.ui.sets.fragment.SizeFragmentInjector;
import com.obvevel.commerce.ui.sets.setVariants.fragments.AddSetVariantDetailsListener;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingListener;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesListener;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingListener;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ActionListener;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.DismissListener;
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureVisitor;
import com.obvevel.commerce.ui.settings.fragment.GSTCropVisitor;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceVisitor;
import com.obvevel.commerce.ui.settings.fragment.GSTScanningVisitor;
import com.obvevel.commerce.ui.settings.fragment.CompletionCallback;
import com.obvevel.commerce.ui.settings.fragment.InventoryPreferenceVisitor;
import com.obvevel.commerce.ui.settings.fragment.InvoiceSettingsVisitor;
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsListener;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsListener;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileRefreshListener;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpListener;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountReasonListener;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountTermListener;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileActionListener;
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsListener;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileMyDocumentsListener;
import com.obvevel.commerce.ui.socheckin.BarCodeCheckInListener;
import com.obvevel.commerce.ui.survey.fragments.FragmentCallback;
import com.obvevel.commerce.view.selection.SvViewCallback;

/**
 * The settings package's CompletionCallback is written fully qualified although it is also
 * imported; both name the same type. Java rejects listing the same interface twice in one
 * implements clause, so search this list before adding a name. Each simple name here resolves
 * through the imports, so renaming or moving one of those interfaces means changing both the
 * import and this list.
 */
public abstract class BaseFragment implements
    ChangeLanguageListener, PanRejectedListener, AdvancedFilterOpenListener,
    SellerProductsListener,SingleOptionSelectionVisitor, CampaignDetailsVisitor,
    CampaignViewPagerVisitor, ExpiredCampaignsVisitor, MyCampaignsVisitor,
    UpcomingCampaignsVisitor, CartPaymentCallback, MultiCartCallback,
    PlaceOrderCallback, PlaceOrderSuccessCallback, CloneFromMyCatalogVisitor,
    LowStockListVisitor, MyCatalogLandingVisitor, MyCatalogueVisitor, ProductReviewVisitor,
    QuickEditVariantVisitor, SearchOwnCatalogVisitor,StatusForListVisitor,StatusVisitor,
    CatalogImageCallback, CategoryRecommendationCallback, ProductDetailsCallback,
    ProductVariantCallback, CategoryRateVisitor, ProductsRateCardVisitor,
    InactiveVariantsVisitor, ActiveItemListVisitor, ApprovalPendingVisitor,
    DraftProductVisitor, InActiveVariantVisitor, ProductListStatusVisitor,
    PublishedProductVisitor, AddColorDetailsNavigator, ColorRevampNavigator,
    CreateSetLandingNavigator, FootwearSizeCallback, ImagesRevampCallback,
    PreviewProductDetailsListener, QuantityListener, SearchPreviewListener,
    SetAdditionalDetailsListener, SetDetailsListener, SetPreviewListener,
    SetProductDetailsListener, SizeListener, AddSetVariantDetailsCallback,
    CreateSetVariantLadingCallback, SetVariantImagesCallback, SetVariantPreviewCallback,
    SimpleCallback, RetryCallback, CatalogImageRevampFragmentInjector,
    ProductDetailsRevampFragmentInjector, ProductReviewRevampFragmentInjector,
    ProductVariantRevampFragmentInjector, BuyerCampaignCallback, MultiCropFragmentCallback,
    MultiImageCaptureCallback, CameraFragmentCallback, CategoryLevelFragmentCallback,
    InvoiceDetailsListener, NotificationFragmentListener, OrderFragmentListener,
    ProfileReviewCallback, HomeFragmentCallback, Callback, FilterFragmentHost,
    BrandFilterCallback, CategoryFilterListener, MoreFilterListener,
    MultiSelectFilterListener, RangeFilterListener, SingleSelectFilterListener,
    AnswerFragmentInjector, HomeFragmentInjector, SearchFragmentInjector,
    HelpCategoriesFragmentInjector, HelpFormFragmentInjector,
    FaqNavigationListener, CropImageListener, ImagePreviewFragmentListener,
    FilterBottomSheetCallback, SortingSheetCallback, UpdateSheetCallback,
    ActionCallback, ImsFilterCallback,AddUserFragmentCallback, ManageTeamNavigator,
    OnInfoDismissedListener, PanCardCameraNavigator, NewPanCardCropFragmentInjector,
    NewPanCardScanningFragmentInjector, AddAddressListener, DeleteAddressListener,
    EditAddressListener, MapsBottomsheetListener, BuyerOnboardingVisitor,
    OnboardingCropVisitor, OnboardingVerifyingVisitor, PanCameraVisitor,
    ScanningVisitor, PreferenceFragmentCallback, GenericOTPFragmentInjector,
    MobileInputFragmentInjector, OTPInputFragmentInjector, OnBoardingAddStoreImageFragmentInjector,
    OnBoardingLandingFragmentInjector, OnBoardingPersonalProofFragmentInjector,
    OnBoardingVerificationPendingFragmentInjector, SellerAdditionalDocsInjector,
    SellerOnboardingInjector, SellerPendingInjector, SellerScanningInjector,
    SellerVerifiedInjector, OrderBottomSheetListener, AddEvidenceListener,
    AllImagesListener, EnterImeiListener, EwayBillDetailsListener,
    ActionCompleteListener, FullTruckLoadListener, GenerateInvoiceCallback,
    InvoiceAcceptedCallback, InvoiceViewCallback, OrderDetailsListener,
    OrderPurchaseSearchListener, OrderPurchasesCallback, OrderSalesCallback,
    RefreshCallback, ScanBarcodeCallback, ShipmentDetailsCallback, ShipmentReturnCallback,
    TransactionFragmentInjector, PaymentFailureListener, PaymentFragmentListener,
    PaymentSuccessListener, NewCategoriesCallback, NewProductSearchFragmentVisitor,
    NewRecentSearchFragmentVisitor, NewSearchContainerFragmentVisitor,
    SearchFragmentVisitor, SearchResultsFragmentVisitor, CreateOrderFragmentListener,
    PurchaseOrderFragmentListener, HomeListener, BusinessCategoryCallback,
    BusinessSearchCallback, Reloadable, ProductCollectionCallback,
    SearchResetCallback, CommonBucketListener, BucketCallback,
    GlobalSearchListener, ManifestBucketCallback, ManifestCommonCallback,ManifestOrderDetailListener,
    SellerBucketTabsListener, SellerOrderDetailListener, SellerOrdersBucketListener,
    OrderFilterListener, BucketActionCallback, OrderSubReasonFilterListener,
    ToShipJITBucketListener, PickupCommonListener, PickupOrderedDetailListener,
    ReturnProofsCallback, SettlementDashboardInjector, SellerSlabDetailsInjector,
    SellerSlabDiscountInjector, SellerSlabSearchInjector, AddColorDetailsCallback,
    ColorFragmentCallback, CreateSetLandingCallback, FootwearSizeFragmentInjector,
    ImagesFragmentInjector, PreviewProductDetailsFragmentInjector, QuantityFragmentInjector,
    SearchPreviewFragmentInjector, SetAdditionalDetailsFragmentInjector, SetDetailsFragmentInjector,
    SetPreviewFragmentInjector, SetProductDetailsFragmentInjector, SizeFragmentInjector,
    AddSetVariantDetailsListener, CreateSetVariantLandingListener, SetVariantImagesListener,
    SetVariantPreviewListingListener, ActionListener, DismissListener, GSTCaptureVisitor,
    GSTCropVisitor, GSTPreferenceVisitor, GSTScanningVisitor, com.obvevel.commerce.ui.settings.fragment.CompletionCallback,
    InventoryPreferenceVisitor, InvoiceSettingsVisitor, BankDetailsListener,
    CompanyDetailsListener, ProfileRefreshListener, DeleteAccountOtpListener,
    DeleteAccountReasonListener, DeleteAccountTermListener, SmeProfileActionListener,
    PersonalDetailsListener, ProfileMyDocumentsListener, BarCodeCheckInListener,
    FragmentCallback, SvViewCallback,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}

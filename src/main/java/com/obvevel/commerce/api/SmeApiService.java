/*
 * Declares the app's HTTP endpoints as one Retrofit service, covering catalog and product editing,
 * cart and purchase-order changes, seller order buckets and manifests, invoices, payments,
 * onboarding and KYC uploads, settlements, notifications and profile updates. A method that
 * returns Object and takes a trailing Continuation is a suspend call: Retrofit builds the request
 * from its annotations, sends it, and resumes the coroutine with the decoded body or with an
 * exception. A few methods instead return a Call or an RxJava Single, and those send nothing until
 * the caller executes or subscribes. Relative paths resolve against the base URL the Retrofit
 * instance was built with, while @Url methods take the address from the caller. The nested
 * DefaultImpls helpers fill omitted arguments with fresh UUID request ids, literal values or
 * values read from Pref.INSTANCE, then delegate to the matching service method.
 */
package com.obvevel.commerce.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.address.PincodeInfo;
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest;
import com.obvevel.commerce.api.model.bank.BankAccountDetails;
import com.obvevel.commerce.api.model.bestoffer.BestOffer;
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign;
import com.obvevel.commerce.api.model.campaigns.CampaignsTabCount;
import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsData;
import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest;
import com.obvevel.commerce.api.model.campaigns.sellermodels.CampaignAssociated;
import com.obvevel.commerce.api.model.campaigns.sellermodels.SellerVariantResponse;
import com.obvevel.commerce.api.model.catalog.RepeatOrderPayload;
import com.obvevel.commerce.api.model.catalog.ThemeConfig;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree;
import com.obvevel.commerce.api.model.catalog.product.ReviewVariantDataListResponse;
import com.obvevel.commerce.api.model.catalog.product.VariantDataListResponse;
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme;
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.config.LanguageData;
import com.obvevel.commerce.api.model.config.UpdateLangReq;
import com.obvevel.commerce.api.model.dashboard.CommissionStatus;
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData;
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionData;
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest;
import com.obvevel.commerce.api.model.device.DeregisterPNPayload;
import com.obvevel.commerce.api.model.device.DeviceData;
import com.obvevel.commerce.api.model.device.RegisterPNPayload;
import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter;
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel;
import com.obvevel.commerce.api.model.dynamicFilter.SellerStoreRequestBody;
import com.obvevel.commerce.api.model.einvoice.CreateRequest;
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData;
import com.obvevel.commerce.api.model.favouritecategory.MyFavouriteCategory;
import com.obvevel.commerce.api.model.favouritecategory.SaveFavouriteCategory;
import com.obvevel.commerce.api.model.feed.Feed;
import com.obvevel.commerce.api.model.help.FAQModel;
import com.obvevel.commerce.api.model.help.helpconfig.FreshchatData;
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig;
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeDataWrapper;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.api.model.inventory.InventoryListData;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserResponse;
import com.obvevel.commerce.api.model.manageteams.User;
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse;
import com.obvevel.commerce.api.model.newsearch.NewProductSearch;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.notification.NotificationResponse;
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction;
import com.obvevel.commerce.api.model.olm.po.CreatePORequest;
import com.obvevel.commerce.api.model.olm.po.InvoiceNumberValid;
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData;
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody;
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData;
import com.obvevel.commerce.api.model.onboarding.profile.AdditionalKYCDocUploadResponse;
import com.obvevel.commerce.api.model.onboarding.profile.ModelOnBoardingAddress;
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.api.model.onboarding.revamped.OnBoardingStepStatus;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatus;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatusRequestParam;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer;
import com.obvevel.commerce.api.model.onboarding.revamped.PreferenceResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.SellerTnCRequest;
import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse;
import com.obvevel.commerce.api.model.order.AcceptInvoice;
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig;
import com.obvevel.commerce.api.model.order.BulkImageData;
import com.obvevel.commerce.api.model.order.BulkImagesRequest;
import com.obvevel.commerce.api.model.order.CODResponse;
import com.obvevel.commerce.api.model.order.ChangeStateResponse;
import com.obvevel.commerce.api.model.order.DynamicPersonalizedChips;
import com.obvevel.commerce.api.model.order.GenerateInvoiceResponse;
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData;
import com.obvevel.commerce.api.model.order.HelpRequest;
import com.obvevel.commerce.api.model.order.InvoiceAcceptDetails;
import com.obvevel.commerce.api.model.order.IsOptedForNotifResponse;
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.order.OrderReturnRequestData;
import com.obvevel.commerce.api.model.order.PaymentMode;
import com.obvevel.commerce.api.model.order.PaymentModeResponse;
import com.obvevel.commerce.api.model.order.PaymentModes;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.PromoRequest;
import com.obvevel.commerce.api.model.order.PromoRequestMultiCart;
import com.obvevel.commerce.api.model.order.SellerOrderData;
import com.obvevel.commerce.api.model.order.ShipmentlinkResponse;
import com.obvevel.commerce.api.model.order.post.EWayBillDetails;
import com.obvevel.commerce.api.model.order.post.EWayBillResultDetails;
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest;
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitResponseData;
import com.obvevel.commerce.api.model.order.post.HelpIvrRequest;
import com.obvevel.commerce.api.model.order.post.NotifyOutOfStockResponse;
import com.obvevel.commerce.api.model.order.post.OrdersList;
import com.obvevel.commerce.api.model.order.post.OutOfStockNotifyRequest;
import com.obvevel.commerce.api.model.order.post.PostCartCheckout;
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData;
import com.obvevel.commerce.api.model.order.put.PutBulkUpdateAddress;
import com.obvevel.commerce.api.model.paylater.ActivatePayLoad;
import com.obvevel.commerce.api.model.paylater.ActivateResponse;
import com.obvevel.commerce.api.model.paylater.CreditData;
import com.obvevel.commerce.api.model.paylater.dashboard.PayLaterDashBoardData;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTPRequest;
import com.obvevel.commerce.api.model.paylater.rupifi.RupifiData;
import com.obvevel.commerce.api.model.payment.paymentdetails.GenerateHashRequest;
import com.obvevel.commerce.api.model.payment.paymentdetails.GenerateHashResponse;
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse;
import com.obvevel.commerce.api.model.post.BankDetail;
import com.obvevel.commerce.api.model.post.CompanyDetails;
import com.obvevel.commerce.api.model.post.CompanyDetailsToChange;
import com.obvevel.commerce.api.model.post.PersonalDetails;
import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload;
import com.obvevel.commerce.api.model.post.onboarding.PreferencePayload;
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref;
import com.obvevel.commerce.api.model.product.CategorySMESearch;
import com.obvevel.commerce.api.model.product.ChangeStateRequest;
import com.obvevel.commerce.api.model.product.ProductCommissionData;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.api.model.product.ShareProductRequest;
import com.obvevel.commerce.api.model.productdetail.CancelData;
import com.obvevel.commerce.api.model.productdetail.CancelResponse;
import com.obvevel.commerce.api.model.productdetail.RequestDto;
import com.obvevel.commerce.api.model.productdetail.ReturnProduct;
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList;
import com.obvevel.commerce.api.model.productdetail.VariantAttributeList;
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse;
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem;
import com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad;
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State;
import com.obvevel.commerce.api.model.qrcode.QrCodeData;
import com.obvevel.commerce.api.model.recentsearch.DeleteRecentSearchResponse;
import com.obvevel.commerce.api.model.referral.ReferralData;
import com.obvevel.commerce.api.model.referral.ReferralMetadata;
import com.obvevel.commerce.api.model.refreshtoken.payload.RefreshAccessTokenPayload;
import com.obvevel.commerce.api.model.refreshtoken.response.RefreshAccessTokenResponse;
import com.obvevel.commerce.api.model.repeatorder.VariantDetails;
import com.obvevel.commerce.api.model.searchsuggestion.SellerStoreData;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SearchSuggestions;
import com.obvevel.commerce.api.model.sellercityfilter.SellerCityList;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerConsentRequest;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabDiscountCount;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabDiscountSchemeResponse;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabRequest;
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList;
import com.obvevel.commerce.api.model.serviceability.Serviceability;
import com.obvevel.commerce.api.model.settings.inventory.InventoryPreferencePayload;
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData;
import com.obvevel.commerce.api.model.share.ModelShare;
import com.obvevel.commerce.api.model.sme.DeleteAccount;
import com.obvevel.commerce.api.model.sme.SmeSellerData;
import com.obvevel.commerce.api.model.sme.product.SmeProduct;
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.api.model.sme.profile.SmeProfile;
import com.obvevel.commerce.api.model.terms.SmsConsent;
import com.obvevel.commerce.api.model.terms.TncResponse;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFiltersApiData;
import com.obvevel.commerce.ui.cart.model.AdvancePayRequest;
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest;
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest;
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse;
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse;
import com.obvevel.commerce.ui.dashboard.model.AdditionalCommissionConsent;
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData;
import com.obvevel.commerce.ui.dashboard.model.RequestParamNotificationReadCount;
import com.obvevel.commerce.ui.dashboard.model.ResponseUnreadNotificationCount;
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO;
import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.ui.ims.model.WareHouseAddress;
import com.obvevel.commerce.ui.newPANCardCamera.model.PanOcrData;
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateRequestParam;
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateResponse;
import com.obvevel.commerce.ui.newPANCardCamera.model.SubmitPanDetailsResponse;
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig;
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress;
import com.obvevel.commerce.ui.order.data.CleanUpRequest;
import com.obvevel.commerce.ui.order.data.RvpRequestDto;
import com.obvevel.commerce.ui.order.data.ShipmentPickupRequest;
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest;
import com.obvevel.commerce.ui.productdetail.modal.ProductType;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.ArchiveOrder;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BookShipmentRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveDownloadCommonRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateBulkInvoiceRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GenerateManifestRequestData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GlobalSearchRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceResponse;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.DeManifestData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FTLOrderDetailsData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.OrderRouteHistory;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ShipmentDetailsData;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerFilterRequest;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SettlementData;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SettlementListData;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson;
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId;
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData;
import com.obvevel.commerce.ui.survey.models.CustomerSurvey;
import com.obvevel.commerce.ui.survey.models.QuesResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SmeApiService {

    /**
     * Reports a client-side API error to the analytics service for monitoring.
     *
     * @param request The error payload containing error info.
     * @param continuation Coroutine Continuation.
     * @return ApiResponse<String>
     */
    @POST("pauth/analytics/api/v1/errors/capture")
    Object captureApiError(@Body @NotNull ApiErrorRequest request, @NotNull Continuation<? super ApiResponse<String>> continuation);

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped, unlike the relative pauth/... paths elsewhere. A null pageNo or
     * pageSize is left out of the query entirely, while state and sortBy are sent on every call.
     */
    @GET("/pauth/commerce/api/v3/products/variants")
    Object getProductVariants(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") @Nullable Integer pageSize,
            @Query("state") @NotNull String state,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super ApiResponse<VariantDataListResponse>> continuation
    );

    /**
     * Also root-relative because of the leading slash. pageNo and pageSize are primitives, so they
     * are sent on every call, and 0 goes out as a real value. A null searchString is dropped, so
     * the URL then carries only the paging and reviewState keys.
     */
    @GET("/pauth/commerce/api/v3/products/review")
    Object getReviewVariants(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("reviewState") @NotNull String reviewState,
            @Query("searchString") @Nullable String searchString,
            @NotNull Continuation<? super ApiResponse<ReviewVariantDataListResponse>> continuation
    );

    /**
     * Sends the same request as getProductDetail with the two query keys in the opposite order.
     * Retrofit appends queries in declaration order, so only the URL text differs.
     * noStockAttribute is written as the text true or false.
     */
    @GET("pauth/commerce/api/v3/products/review/migrated/product-detail")
    Object getReviewProductDetail(
            @Query("noStockAttribute") boolean noStockAttribute,
            @Query("productId") @NotNull String productId,
            @NotNull Continuation<? super ApiResponse<ProductDetailData>> continuation
    );

    /**
     * The reply is decoded straight into ProductCount rather than the ApiResponse envelope, so
     * callers read its fields directly. As with every suspend call here, a non-2xx status resumes
     * the coroutine with an HttpException instead of a value.
     */
    @GET("pauth/commerce/api/v3/products/count")
    Object getProductCount(
            @NotNull Continuation<? super ProductCount> continuation
    );

    @GET
    Object getHomeData(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<List<HomeData>>> continuation
    );

    /**
     * Retrofit leaves each null query value out of the URL.
     * DefaultImpls.getHomeDataForLocation$default relies on this to drop an unset pincode or city.
     * customerState carries whatever the caller supplies, and the default helper passes the
     * onboarding status there.
     */
    @GET
    Object getHomeDataForLocation(
            @Url @NotNull String url,
            @Query("pincode") @Nullable String pincode,
            @Query("city") @Nullable String city,
            @Query("category") @Nullable String category,
            @Query("solvId") @Nullable String solvId,
            @Query("customerState") @Nullable String customerState,
            @NotNull Continuation<? super ApiResponse<HomeDataWrapper>> continuation
    );

    /**
     * Sends a plain GET to the caller's url and decodes a HomeDataWrapper. getHomeDataPage and
     * getHomeDataWrapper send the identical request, so a change to the wrapper model affects all
     * three methods.
     */
    @GET
    Object getHomeDataWrapperByUrl(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<HomeDataWrapper>> continuation
    );

    /**
     * No query parameters are added here, so any paging or filters must already be encoded in url.
     * The request and the decoded type match getHomeDataWrapperByUrl.
     */
    @GET
    Object getHomeDataPage(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<HomeDataWrapper>> continuation
    );

    /**
     * page is a primitive and is sent on every call, while the six String filters are dropped when
     * null. DefaultImpls.getFeeds$default fills them from Pref with page 1, turning an empty
     * pincode, city or state into null so that key vanishes from the URL.
     */
    @GET
    Object getFeeds(
            @Url @NotNull String url,
            @Query("page") int page,
            @Query("pincode") @Nullable String pincode,
            @Query("city") @Nullable String city,
            @Query("state") @Nullable String state,
            @Query("solvId") @Nullable String solvId,
            @Query("category") @Nullable String category,
            @Query("customerState") @Nullable String customerState,
            @NotNull Continuation<? super ApiResponse<List<Feed>>> continuation
    );

    /**
     * Fetches AppConfig from a caller-built url. By contrast, getAppConfig targets a fixed path
     * and decodes a list of HomeModel, so the two are not interchangeable even though their names
     * match.
     */
    @GET
    Object getAppConfigByUrl(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<AppConfig>> continuation
    );

    /**
     * All five filters are declared non-null and travel as query parameters on the fixed
     * cms-orchestrator path. The decoded list holds HomeModel entries, not the AppConfig type that
     * getAppConfigByUrl returns.
     */
    @GET("pauth/cms-orchestrator/api/v1/getAppConfig")
    Object getAppConfig(
            @Query("categoryId") @NotNull String categoryId,
            @Query("city") @NotNull String city,
            @Query("page") @NotNull String page,
            @Query("userStatus") @NotNull String userStatus,
            @Query("langCode") @NotNull String langCode,
            @NotNull Continuation<? super ApiResponse<List<HomeModel>>> continuation
    );

    /**
     * category and location are both declared non-null on the fixed path. getBestOfferCampaigns
     * covers the caller-URL variant, where location is optional.
     */
    @GET("pauth/cms-orchestrator/api/v1/bestOfferDetails")
    Object getBestOfferDetails(
            @Query("category") @NotNull String category,
            @Query("location") @NotNull String location,
            @NotNull Continuation<? super ApiResponse<List<BestOffer>>> continuation
    );

    /**
     * The url comes from the caller, and a null location is omitted, so the server then sees only
     * category. Results decode as a list of BestOfferCampaign.
     */
    @GET
    Object getBestOfferCampaigns(
            @Url @NotNull String url,
            @Query("category") @NotNull String category,
            @Query("location") @Nullable String location,
            @NotNull Continuation<? super ApiResponse<List<BestOfferCampaign>>> continuation
    );

    /**
     * Returns a Retrofit Call instead of suspending, so the caller chooses execute() to block or
     * enqueue() for a callback. A Call can run once, so repeating it needs clone().
     * getSmeProfileData sends the same GET as a suspend call.
     */
    @GET("pauth/commerce/api/v1/smeprofile")
    @NotNull
    Call<ApiResponse<SmeProfile>> getSmeProfile();

    /**
     * Suspend form of getSmeProfile: same path and same ApiResponse<SmeProfile>, resumed by
     * Retrofit once the body is decoded.
     */
    @GET("pauth/commerce/api/v1/smeprofile")
    Object getSmeProfileData(
            @NotNull Continuation<? super ApiResponse<SmeProfile>> continuation
    );

    /**
     * otherOrgid is URL-encoded into the path, so a slash in it is sent as %2F and does not add a
     * segment. getSmeProfileByOrgId sends the identical request.
     */
    @GET("pauth/commerce/api/v1/smeprofile/{otherOrgid}")
    Object getOtherSmeProfile(
            @Path("otherOrgid") @NotNull String otherOrgid,
            @NotNull Continuation<? super ApiResponse<SmeProfile>> continuation
    );

    /**
     * pageNo, pageSize, showDeleted and sellerId are dropped when null, while state and the
     * primitive isActive are sent on every call. The body decodes into SmeProduct without the
     * ApiResponse envelope. DefaultImpls.getProducts$default supplies the defaults for these
     * arguments through its bit mask.
     */
    @GET("pauth/product-catalog/api/v2/products")
    Object getProducts(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") @Nullable Integer pageSize,
            @Query("showDeleted") @Nullable Boolean showDeleted,
            @Query("sellerId") @Nullable String sellerId,
            @Query("state") @NotNull String state,
            @Query("isActive") boolean isActive,
            @NotNull Continuation<? super SmeProduct> continuation
    );

    /**
     * Reads the same pauth/nodal/api/v3/bank path that addBankAccount posts to, and decodes the
     * same BankAccountDetails type that the POST returns.
     */
    @GET("pauth/nodal/api/v3/bank")
    Object getBankAccount(
            @NotNull Continuation<? super ApiResponse<BankAccountDetails>> continuation
    );

    /**
     * The payload is a flat String-to-String map inside ApiResponse, so it carries no nested
     * category objects.
     */
    @GET("pauth/inventory-orchestrator/api/v1/categories")
    Object getInventoryCategories(
            @NotNull Continuation<? super ApiResponse<HashMap<String, String>>> continuation
    );

    /**
     * sellerId is a required query value. Each map value is a list of strings, unlike the flat map
     * returned by getInventoryCategories.
     */
    @GET("pauth/inventory-orchestrator/api/v1/categories/spill")
    Object getCategoriesSpill(
            @Query("sellerId") @NotNull String sellerId,
            @NotNull Continuation<? super ApiResponse<HashMap<String, List<String>>>> continuation
    );

    @Multipart
    @POST("pauth/media-store/files")
    Object uploadMediaFile(
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super FileUploadResponse> continuation
    );

    /**
     * env is a path segment, so the caller supplies the leading prefix that other paths write out
     * as pauth. Both values are URL-encoded, so a slash in imageKey is sent as %2F and does not
     * split the path.
     */
    @DELETE("{env}/commerce/api/v1/media-store/files/{imageKey}")
    Object deleteMediaFile(
            @Path("env") @NotNull String env,
            @Path("imageKey") @NotNull String imageKey,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("pauth/commerce/api/v3/products")
    Object createProduct(
            @Body @NotNull JsonObject jsonObject,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Uses the same body and header as createProduct but posts to products/draft. The reply is
     * ApiResponse<Object>, so any returned data reaches callers as an untyped value.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("pauth/commerce/api/v3/products/draft")
    Object createDraftProduct(
            @Body @NotNull JsonObject jsonObject,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("pauth/commerce/api/v3/products")
    Object updateProducts(
            @Body @NotNull JsonObject jsonObject,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The body is a Gson JsonArray, so one call can carry several inventory rows. The decoded list
     * of InventoryItem comes back inside ApiResponse.
     */
    @POST("pauth/inventory-orchestrator/api/v1/updateInventory")
    Object updateInventory(
            @Body @NotNull JsonArray jsonArray,
            @NotNull Continuation<? super ApiResponse<List<InventoryItem>>> continuation
    );

    /**
     * POST with no body: orderId and state both travel as query parameters, and the result is an
     * untyped ApiResponse<Object>.
     */
    @POST("pauth/po-service/api/v3/purchase/isFTL?")
    Object checkIsFtl(
            @Query("orderId") @NotNull String orderId,
            @Query("state") @NotNull String state,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Posts the EWayBillDetails model as the JSON body and decodes EWayBillResultDetails. No other
     * method here calls this eway-bill service.
     */
    @POST("pauth/eway-bill/api/v1/ewaybill")
    Object generateEWayBill(
            @Body @NotNull EWayBillDetails ewayBillDetails,
            @NotNull Continuation<? super ApiResponse<EWayBillResultDetails>> continuation
    );


    /**
     * Reads the seller service's getAllDetails endpoint but decodes it with the same SmeProfile
     * class used by getSmeProfile. A field missing from either server reply stays unset in the
     * shared model.
     */
    @GET("pauth/seller/api/v1/profile/getAllDetails")
    Object getSmeProfileDetails(
            @NotNull Continuation<? super ApiResponse<SmeProfile>> continuation
    );

    /**
     * PUT with no body. checkoutId is the only input and is URL-encoded into the path.
     */
    @PUT("pauth/po-service/api/v2/purchase/{checkoutId}/move-to-cart")
    Object moveCheckoutToCart(
            @Path("checkoutId") @NotNull String checkoutId,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Posts a JoinCampaignRequest. The payload is left untyped as ApiResponse<Object>.
     */
    @POST("pauth/campaign-aggregator/api/v1/campaign/join")
    Object joinCampaign(
            @Body @NotNull JoinCampaignRequest joinCampaignRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * One PUT carries both additions and removals in AddProductsRequest. The reply is an
     * ApiResponse<String>.
     */
    @PUT("pauth/campaign-aggregator/api/v1/campaign/add-remove-products")
    Object addRemoveCampaignProducts(
            @Body @NotNull AddProductsRequest addProductsRequest,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * The id is URL-encoded into the path. getProductCategories reads the collection path without
     * an id and decodes the same ProductCategory type.
     */
    @GET("pauth/productcategory/api/v1/category/{id}")
    Object getProductCategory(
            @Path("id") @NotNull String id,
            @NotNull Continuation<? super ApiResponse<ProductCategory>> continuation
    );

    /**
     * Sends the identical request to getProductCategoryList, and both decode a single
     * ProductCategory, not a list.
     */
    @GET("pauth/productcategory/api/v1/category")
    Object getProductCategories(
            @NotNull Continuation<? super ApiResponse<ProductCategory>> continuation
    );

    /**
     * orderType is dropped when null, and the CountRequestData body carries the filters.
     * countOmsOrders takes the same arguments on the oms path.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/count")
    Object countIntracityOrders(
            @Query("orderType") @Nullable String orderType,
            @Body @Nullable CountRequestData count,
            @NotNull Continuation<? super ApiResponse<BucketsCountData>> continuation
    );

    /**
     * The organisation id travels in the x-orgId header, not the query. HTTP header names are
     * case-insensitive, so the x-orgid spelling used elsewhere reaches the server as the same
     * header.
     */
    @GET("pauth/seller-revamp/api/v1/sales/docs/invoice/available")
    Object checkInvoiceAvailable(
            @Header("x-orgId") @NotNull String orgId,
            @NotNull Continuation<? super ApiResponse<AvailableInvoiceResponse>> continuation
    );

    /**
     * deliveryId is a path segment. The result decodes straight into ShipmentlinkResponse without
     * the ApiResponse envelope.
     */
    @GET("pauth/delivery/api/v2/label/{deliveryId}")
    Object getShipmentLabel(
            @Path("deliveryId") @NotNull String deliveryId,
            @NotNull Continuation<? super ShipmentlinkResponse> continuation
    );

    /**
     * deliveryId and invoiceId travel as query parameters alongside the body, and the reply is
     * untyped.
     */
    @PUT("pauth/commerce/api/v1/order/invoice-and-delivery-status?")
    Object updateInvoiceDeliveryStatus(
            @Body @NotNull JSONObject body,
            @Query("deliveryId") @NotNull String deliveryId,
            @Query("invoiceId") @NotNull String invoiceId,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The decoded type is a bare List of PaymentModes with no ApiResponse wrapper.
     * getCheckoutPaymentModes reads a similar list by checkoutId on another path and wraps it in
     * ApiResponse.
     */
    @GET("pauth/payments/api/order/v1/paymentModes?")
    Object getPaymentModes(
            @Query("referenceId") @NotNull String referenceId,
            @NotNull Continuation<? super List<PaymentModes>> continuation
    );
    /**
     * The fixed paymentMode=COD query is written into the path, so every call sets COD and
     * referenceId is appended as a second parameter. No argument can change the mode sent.
     */
    @PUT("pauth/payments/api/v1/updatePaymentMode?paymentMode=COD")
    Object updatePaymentModeCod(@Query("referenceId") @NotNull String referenceId, @NotNull Continuation<? super CODResponse> continuation);

    /**
     * The hash request goes in the body, while referenceId and paymentGateway are query
     * parameters. GenerateHashResponse comes back inside ApiResponse.
     */
    @POST("pauth/payments/api/v2/generate-pg-hash")
    Object generatePgHash(
            @Body @NotNull GenerateHashRequest generateHashRequest,
            @Query("referenceId") @NotNull String referenceId,
            @Query("paymentGateway") @NotNull String paymentGateway,
            @NotNull Continuation<? super ApiResponse<GenerateHashResponse>> continuation
    );

    /**
     * Takes the same referenceId and paymentGateway pair as generatePgHash, sent as a GET with no
     * body.
     */
    @GET("pauth/payments/api/v2/pg-payment-request")
    Object getPgPaymentRequest(
            @Query("referenceId") @NotNull String referenceId,
            @Query("paymentGateway") @NotNull String paymentGateway,
            @NotNull Continuation<? super ApiResponse<RequestForPaymentResponse>> continuation
    );

    /**
     * Takes only referenceId. The verification result arrives inside ApiResponse.
     */
    @GET("pauth/payments/api/v2/verify-payment-status?")
    Object verifyPaymentStatus(
            @Query("referenceId") @NotNull String referenceId,
            @NotNull Continuation<? super ApiResponse<PayUVerifyTransaction>> continuation
    );

    /**
     * PUT on the preference path; createEInvoicePreference posts the same CreateRequest to the
     * same path, so the verb alone selects between the two operations.
     */
    @PUT("pauth/electronic-invoice/api/v1/e-invoice/preference")
    Object updateEInvoicePreference(
            @Body @NotNull CreateRequest createRequest,
            @NotNull Continuation<? super ApiResponse<EInvoiceInfoData>> continuation
    );

    /**
     * Reads back the preference written by updateEInvoicePreference or createEInvoicePreference,
     * decoded into the same EInvoiceInfoData.
     */
    @GET("pauth/electronic-invoice/api/v1/e-invoice/preference")
    Object getEInvoicePreference(
            @NotNull Continuation<? super ApiResponse<EInvoiceInfoData>> continuation
    );

    /**
     * page and pageSize are primitives sent on every call, and the filter travels in the POST body
     * as a SellerFilterRequest.
     */
    @POST("pauth/commerce/api/v1/settlement/fetch?")
    Object fetchSettlements(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @NotNull SellerFilterRequest sellerFilterReq,
            @NotNull Continuation<? super ApiResponse<SettlementListData>> continuation
    );

    /**
     * Takes two header values, request-id and x-orgId, plus the SKU list in the body.
     * ValidateDuplicateSkuId comes back inside ApiResponse.
     */
    @POST("pauth/product-catalog/api/v3/products/validateDuplicateSkuIds")
    Object validateDuplicateSkuIds(
            @Header("request-id") @NotNull String requestId,
            @Header("x-orgId") @NotNull String orgId,
            @Body @NotNull SkuIdListJson skuIdListJson,
            @NotNull Continuation<? super ApiResponse<ValidateDuplicateSkuId>> continuation
    );

    /**
     * All three query values are required. The reply is a PodDownloadLink model inside
     * ApiResponse, not raw document bytes like the ResponseBody download calls further down.
     */
    @GET("pauth/seller-revamp/api/v1/docs/document/order?")
    Object getOrderDocument(
            @Query("documentType") @NotNull String documentType,
            @Query("orderId") @NotNull String orderId,
            @Query("platform") @NotNull String platform,
            @NotNull Continuation<? super ApiResponse<PodDownloadLink>> continuation
    );

    /**
     * All variant status changes go in one VariantStatusUpdateRequest body, and the reply is
     * untyped.
     */
    @PUT("pauth/commerce/api/v3/products/variant/status")
    Object updateVariantStatus(
            @Body @NotNull VariantStatusUpdateRequest variantStatusUpdateRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The suspend result type is Unit, so Retrofit discards the response body and callers learn of
     * failure only through a thrown exception.
     */
    @PUT("pauth/product-catalog/api/v3/products/variant")
    Object updateCatalogVariant(
            @Body @NotNull EditVariantPayload request,
            @NotNull Continuation<? super Unit> continuation
    );

    /**
     * DELETE with no body. A null term is dropped, and request-id plus x-orgId travel as headers.
     */
    @DELETE("pauth/commerce/api/v1/deleteRecentSearch")
    Object deleteRecentSearch(
            @Query("term") @Nullable String term,
            @Query("categoryId") @NotNull String categoryId,
            @Header("request-id") @NotNull String requestId,
            @Header("x-orgId") @NotNull String orgId,
            @NotNull Continuation<? super ApiResponse<DeleteRecentSearchResponse>> continuation
    );

    /**
     * from and size are primitives, so both are sent on every call and 0 is a real value. The
     * request id travels in a header spelled requestId. Names that differ in more than case are
     * different headers, so this is not the request-id header used by deleteRecentSearch.
     */
    @GET("pauth/search-service/api/v1/suggest/category")
    Object suggestCategories(
            @Query("from") int from,
            @Query("size") int size,
            @Query("term") @NotNull String term,
            @Query("categoryId") @NotNull String categoryId,
            @Header("x-orgId") @NotNull String orgId,
            @Header("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<SearchSuggestions>> continuation
    );

    /**
     * shareId travels in a header rather than in the query or path. The reply is an ArrayList of
     * SearchResultData inside ApiResponse.
     */
    @GET("pauth/commerce/api/v1/share")
    Object getSharedSearchResults(
            @Header("shareId") @NotNull String shareId,
            @NotNull Continuation<? super ApiResponse<ArrayList<SearchResultData>>> continuation
    );

    /**
     * The reply decodes as the same InventoryPreferencePayload type the body uses, and
     * getInventoryPreference reads that type back.
     */
    @PUT("pauth/commerce/api/v1/inventory/preference")
    Object updateInventoryPreference(
            @Body @NotNull InventoryPreferencePayload inventoryPreferencePayload,
            @NotNull Continuation<? super ApiResponse<InventoryPreferencePayload>> continuation
    );

    /**
     * GET counterpart of updateInventoryPreference. It takes no parameters and decodes the same
     * InventoryPreferencePayload type.
     */
    @GET("pauth/commerce/api/v1/inventory/preference")
    Object getInventoryPreference(
            @NotNull Continuation<? super ApiResponse<InventoryPreferencePayload>> continuation
    );

    /**
     * The request uses ModelOnBoardingAddress while the reply decodes an OnboardingAddress, so the
     * address sent and the address returned are separate classes.
     */
    @POST("pauth/commerce/api/v1/inventory/addAddress")
    Object addInventoryAddress(
            @Body @NotNull ModelOnBoardingAddress body,
            @NotNull Continuation<? super ApiResponse<OnboardingAddress>> continuation
    );

    /**
     * addressId is URL-encoded into the path, and the reply decodes as an OnboardingAddress.
     */
    @DELETE("pauth/commerce/api/v1/inventory/deleteAddress/{addressId}")
    Object deleteInventoryAddress(
            @Path("addressId") @NotNull String addressId,
            @NotNull Continuation<? super ApiResponse<OnboardingAddress>> continuation
    );

    /**
     * addressId fills the path, the body carries the address and editFlag is sent as a query
     * string. All three are declared non-null.
     */
    @PUT("pauth/commerce/api/v1/inventory/updateAddress/{addressId}")
    Object updateInventoryAddress(
            @Path("addressId") @NotNull String addressId,
            @Body @NotNull ModelOnBoardingAddress body,
            @Query("editFlag") @NotNull String editFlag,
            @NotNull Continuation<? super ApiResponse<OnboardingAddress>> continuation
    );

    /**
     * Both referenceId and requestId are sent as headers. DefaultImpls.getAddressConfig$default
     * supplies a fresh random UUID for requestId.
     */
    @GET("pauth/commerce/api/v1/inventory/getAddressConfig")
    Object getAddressConfig(
            @Header("referenceId") @NotNull String referenceId,
            @Header("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<InventoryAddressConfig>> continuation
    );

    /**
     * Unlike getAddressConfig, referenceId here is a path segment, and the reply is a list of
     * OnboardingAddress.
     */
    @GET("pauth/commerce/api/v1/inventory/reference/{referenceId}")
    Object getInventoryByReference(
            @Path("referenceId") @NotNull String referenceId,
            @NotNull Continuation<? super ApiResponse<List<OnboardingAddress>>> continuation
    );

    /**
     * Sits under the wauth prefix instead of pauth and returns a Call, so it can run synchronously
     * with execute(). The caller supplies the request-id header.
     */
    @POST("wauth/user-onboarding/api/v1/access-token")
    @NotNull
    Call<ApiResponse<RefreshAccessTokenResponse>> refreshAccessToken(
        @Body @NotNull RefreshAccessTokenPayload payload,
        @Header("request-id") @NotNull String requestId
    );

    /**
     * The caller supplies the x-requestId header. DefaultImpls.getLanguages$default fills it with
     * a fresh UUID.
     */
    @GET("pauth/commerce/api/v1/language")
    Object getLanguages(
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<MultiLanguageResponse>> continuation
    );

    /**
     * Takes only the x-requestId header and returns a list of CategoryAdditionalCommissionData
     * inside ApiResponse.
     */
    @GET("pauth/commerce/api/v1/rate-card/additional-commission")
    Object getRateCardAdditionalCommission(
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<ArrayList<CategoryAdditionalCommissionData>>> continuation
    );

    /**
     * sellerId is a query value. The decoded AdditionalCommissionConsent is the same type that
     * submitAdditionalCommissionConsent posts, so a fetched consent can be sent back as a body.
     */
    @GET("pauth/commerce/api/v1/consents/additional-commission")
    Object getAdditionalCommission(
            @Query("sellerId") @NotNull String sellerId,
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<AdditionalCommissionConsent>> continuation
    );

    /**
     * Posts an AdditionalCommissionConsent to the same path that getAdditionalCommission reads.
     * Only the verb differs between the two.
     */
    @POST("pauth/commerce/api/v1/consents/additional-commission")
    Object submitAdditionalCommissionConsent(
            @Body @NotNull AdditionalCommissionConsent request,
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * request-id is sent here as a query parameter, not as a header. The reply decodes into a
     * kotlin Pair of two Strings, the same shape updateDiscountConsent returns.
     */
    @PUT("pauth/seller/api/v1/discount/optout")
    Object optOutDiscount(
            @Query("request-id") @NotNull String requestId,
            @Body @NotNull SellerConsentRequest sellerConsentRequest,
            @NotNull Continuation<? super ApiResponse<Pair<String, String>>> continuation
    );

    /**
     * Same body type, query-borne request-id and Pair reply as optOutDiscount. The path suffix
     * consent instead of optout is the only difference.
     */
    @PUT("pauth/seller/api/v1/discount/consent")
    Object updateDiscountConsent(
            @Query("request-id") @NotNull String requestId,
            @Body @NotNull SellerConsentRequest sellerConsentRequest,
            @NotNull Continuation<? super ApiResponse<Pair<String, String>>> continuation
    );
    
    /**
     * request-id and sellerId are both query parameters, and the result is a
     * SellerSlabDiscountCount.
     */
    @GET("pauth/seller/api/v1/discount/seller/count")
    Object getSellerDiscountCount(
            @Query("request-id") @NotNull String requestId,
            @Query("sellerId") @NotNull String sellerId,
            @NotNull Continuation<? super ApiResponse<SellerSlabDiscountCount>> continuation
    );
    
    /**
     * sellerId sits in the path, while month and schemeId are dropped when null. With both null,
     * request-id is the only query key left.
     */
    @GET("pauth/seller/api/v1/discount/insights/{sellerId}")
    Object getDiscountInsights(
            @Path("sellerId") @NotNull String sellerId,
            @Query("month") @Nullable String month,
            @Query("schemeId") @Nullable String schemeId,
            @Query("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<SellerDiscountInsight>> continuation
    );

    /**
     * pageNo and pageSize are always sent, and the four String filters are dropped when null.
     * Passing only sellerId therefore narrows by seller alone. request-id again travels in the
     * query.
     */
    @GET("pauth/seller/api/v1/discount/seller/schemes")
    Object getSellerDiscountSchemes(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("consent") @Nullable String consent,
            @Query("searchString") @Nullable String searchString,
            @Query("sellerId") @Nullable String sellerId,
            @Query("userSchemeStatus") @Nullable String userSchemeStatus,
            @Query("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<SellerSlabDiscountSchemeResponse>> continuation
    );
    
    /**
     * schemeId fills the path, while customerId and request-id go in the query. The reply is a
     * single SellerDiscount.
     */
    @GET("pauth/seller/api/v1/discount/schemes/{schemeId}")
    Object getDiscountScheme(
            @Path("schemeId") @NotNull String schemeId,
            @Query("customerId") @NotNull String customerId,
            @Query("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<SellerDiscount>> continuation
    );

    /**
     * Unlike the neighbouring discount calls, request-id here is a header.
     * DefaultImpls.createSellerSlabs$default replaces it with a fresh UUID.
     */
    @POST("pauth/commerce/api/v1/discount/seller/slabs")
    Object createSellerSlabs(
            @Header("request-id") @NotNull String requestId,
            @Body @NotNull SellerSlabRequest sellerSlabRequest,
            @NotNull Continuation<? super ApiResponse<SmeSlabList>> continuation
    );


    /**
     * Takes no parameters and returns a SellerCityList inside ApiResponse.
     */
    @GET("pauth/seller-store/api/v1/seller/city-list")
    Object getSellerCityList(
            @NotNull Continuation<? super ApiResponse<SellerCityList>> continuation
    );

    /**
     * categoryId is a path segment, filterByCity and sortBy are non-null query values, and paging
     * comes from the primitives pageNo and pageSize.
     */
    @GET("pauth/seller-store/api/v1/seller/{categoryId}")
    Object getSellerStoresByCategory(
            @Path("categoryId") @NotNull String categoryId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("filterByCity") @NotNull String filterByCity,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super ApiResponse<SellerStoreData>> continuation
    );

    /**
     * The AppliedDynamicFilter body carries the chosen filters. fetchFilterLov sends the same body
     * type to a search-service path and decodes the same FilterModel.
     */
    @POST("pauth/commerce/api/v1/filter/{categoryId}")
    Object getDynamicFilter(
            @Path("categoryId") @NotNull String categoryId,
            @Body @NotNull AppliedDynamicFilter appliedDynamicFilter,
            @NotNull Continuation<? super ApiResponse<FilterModel>> continuation
    );

    /**
     * Posts a PostCartCheckout to the orchestrator and decodes PostMultiCartResponseData, the same
     * type that applyCartPromo and removeCartPromo return.
     */
    @POST("pauth/olm-orchestrator/api/v1/process-orders")
    Object processOrders(
            @Body @NotNull PostCartCheckout postCartCheckout,
            @NotNull Continuation<? super ApiResponse<PostMultiCartResponseData>> continuation
    );

    /**
     * Sends a PromoRequestMultiCart. removeCartPromo posts the same body type to remove-promo, and
     * both decode PostMultiCartResponseData.
     */
    @POST("pauth/olm-orchestrator/api/v1/cart/apply-promo")
    Object applyCartPromo(
            @Body @NotNull PromoRequestMultiCart promoRequest,
            @NotNull Continuation<? super ApiResponse<PostMultiCartResponseData>> continuation
    );

    /**
     * Counterpart of applyCartPromo; only the path suffix differs.
     */
    @POST("pauth/olm-orchestrator/api/v1/cart/remove-promo")
    Object removeCartPromo(
            @Body @NotNull PromoRequestMultiCart promoRequest,
            @NotNull Continuation<? super ApiResponse<PostMultiCartResponseData>> continuation
    );

    /**
     * Returns just the name string for an id that is URL-encoded into the path.
     */
    @GET("pauth/productcategory/api/v1/category/{id}/name")
    Object getCategoryName(
            @Path("id") @NotNull String id,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Root-relative because of the leading slash. The Java parameters deliveryPincode and
     * pickupPincode map to the query keys deliveryPin and pickupPin, so only the annotation
     * strings matter on the wire. buyerAddressId is dropped when null, and the reply is a bare
     * Serviceability.
     */
    @GET("/pauth/delivery/api/v1/scm-logistics/pdp-serviceability")
    Object getPdpServiceability(
            @Query("skuType") @NotNull String skuType,
            @Query("deliveryPin") @NotNull String deliveryPincode,
            @Query("pickupPin") @NotNull String pickupPincode,
            @Query("variantId") @NotNull String variantId,
            @Query("categoryId") @NotNull String categoryId,
            @Query("productId") @NotNull String productId,
            @Query("buyerAddressId") @Nullable String buyerAddressId,
            @NotNull Continuation<? super Serviceability> continuation
    );

    /**
     * Root-relative path on the v2 serviceability endpoint. It takes an orderId with the two pins
     * and decodes the same bare Serviceability as getPdpServiceability.
     */
    @GET("/pauth/delivery/api/v2/scm-logistics/serviceability")
    Object getScmServiceability(
            @Query("orderId") @NotNull String orderId,
            @Query("deliveryPin") @NotNull String deliveryPin,
            @Query("pickupPin") @NotNull String pickupPin,
            @NotNull Continuation<? super Serviceability> continuation
    );
    
    /**
     * Every query value is sent, with from and size as primitives. Results come back as
     * NewProductSearch.
     */
    @GET("pauth/search-service/api/v1/search/collection")
    Object searchCollection(
            @Query("cityPinCode") @NotNull String cityPinCode,
            @Query("collectionName") @NotNull String collectionName,
            @Query("from") int from,
            @Query("size") int size,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super ApiResponse<NewProductSearch>> continuation
    );

    /**
     * Every query argument is nullable and is left out when null, so with all seven null the URL
     * carries no query values.
     */
    @GET("pauth/search-service/api/v1/sme/search?")
    Object searchSme(
            @Query("cityPinCode") @Nullable String cityPinCode,
            @Query("filter") @Nullable String filter,
            @Query("filterType") @Nullable String filterType,
            @Query("term") @Nullable String term,
            @Query("from") @Nullable Integer from,
            @Query("size") @Nullable Integer size,
            @Query("previousKey") @Nullable String previousKey,
            @NotNull Continuation<? super ApiResponse<SmeSellerData>> continuation
    );

    /**
     * Posts the same AppliedDynamicFilter body as getDynamicFilter, but to the v4 search-service
     * path, and decodes the same FilterModel.
     */
    @POST("pauth/search-service/api/v4/filter/fetchLov/{categoryId}")
    Object fetchFilterLov(
            @Path("categoryId") @NotNull String categoryId,
            @Body @NotNull AppliedDynamicFilter appliedDynamicFilter,
            @NotNull Continuation<? super ApiResponse<FilterModel>> continuation
    );

    /**
     * Takes a SellerStoreRequestBody and decodes NewProductSearch, the same result type that
     * searchCollection returns.
     */
    @POST("pauth/search-service/api/v4/filter/apply")
    Object applySellerStoreFilter(
            @Body @NotNull SellerStoreRequestBody sellerStoreRequestBody,
            @NotNull Continuation<? super ApiResponse<NewProductSearch>> continuation
    );

    /**
     * Sends the same GET as getProductCategories and decodes the same type.
     */
    @GET("pauth/productcategory/api/v1/category")
    Object getProductCategoryList(
            @NotNull Continuation<? super ApiResponse<ProductCategory>> continuation
    );

    /**
     * POST with no body. customerId and orderId are each dropped when null, so the request may
     * reach the server with neither.
     */
    @POST("pauth/customer-profile/api/v1/addGstConsent?")
    Object addGstConsent(
            @Query("customerId") @Nullable String customerId,  
            @Query("orderId") @Nullable String orderId,       
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @GET
    Object getHelpConfig(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<HelpConfig>> continuation
    );

    /**
     * customerId is URL-encoded into the path, and the reply is a list of User.
     */
    @GET("pauth/user-onboarding/api/v1/org/{customerId}/users")
    Object getOrgUsers(
            @Path("customerId") @Nullable String customerId,
            @NotNull Continuation<? super ApiResponse<ArrayList<User>>> continuation
    );

    /**
     * The reply decodes straight into HelpResponse with no ApiResponse envelope, as
     * submitHelpRequest does.
     */
    @POST("pauth/customerhelp/helpIvrRequest")
    Object requestHelpIvr(
            @Body @NotNull HelpIvrRequest helpIvrRequest,
            @NotNull Continuation<? super HelpResponse> continuation
    );

    /**
     * Sends the same PUT as generateInvoice but decodes a bare GenerateInvoiceResponse instead of
     * ApiResponse<Object>, so the two methods read one reply through different models.
     */
    @PUT("pauth/seller-revamp/api/v1/intracity/oms/action/generate-invoice")
    Object generateIntracityInvoice(
            @Body @Nullable BulkInvoiceRequest generateBulkInvoiceRequest,
            @NotNull Continuation<? super GenerateInvoiceResponse> continuation
    );

    /**
     * The only input is the request-id header, named requestIdentifier in Java. Results decode as
     * SettlementData.
     */
    @GET("pauth/commerce/api/v1/settlement/earnings?")
    Object getSettlementEarnings(
            @Header("request-id") @NotNull String requestIdentifier,
            @NotNull Continuation<? super ApiResponse<SettlementData>> continuation
    );

    /**
     * platformType is the single required query value. The count arrives as a
     * ResponseUnreadNotificationCount.
     */
    @GET("pauth/feed-notification/api/v2/notification/count")
    Object getUnreadNotificationCount(
            @Query("platformType") @NotNull String platformType,
            @NotNull Continuation<? super ApiResponse<ResponseUnreadNotificationCount>> continuation
    );

    /**
     * addressId travels as a query parameter while the Address model is the body. The reply is
     * untyped.
     */
    @PUT("pauth/commerce/api/v1/address/addressbyid")
    Object updateAddressById(
            @Query("addressId") @NotNull String addressId,
            @Body @NotNull Address address,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * categoryId fills the path and attributeId the query. The reply decodes as a
     * VariantAttributeList.
     */
    @GET("pauth/commerce/api/v1/schema/attribute/{categoryId}")
    Object getSchemaAttribute(
            @Path("categoryId") @NotNull String categoryId,
            @Query("attributeId") @NotNull String attributeId,
            @NotNull Continuation<? super ApiResponse<VariantAttributeList>> continuation
    );

    /**
     * Creates a purchase order from a CreatePORequest and decodes a bare PoData.
     * updatePoDeliveryAddress, on the same service, wraps PoData in ApiResponse instead.
     */
    @POST("pauth/po-service/api/v1/purchase")
    Object createPurchaseOrder(
            @Body @NotNull CreatePORequest poRequest,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * Both ids are URL-encoded path segments. PostVariants carries the variants to add in one
     * request, and a bare PoData comes back.
     */
    @PUT("pauth/po-service/api/v1/purchase/{poID}/addBulkLineItems/{prodId}")
    Object addBulkLineItems(
            @Path("poID") @NotNull String poId,
            @Path("prodId") @NotNull String prodId,
            @Body @NotNull PostVariants postVariants,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * Three path ids address the line item. The UpdateProductLoad body is declared first, but
     * Retrofit maps each argument by its annotation, not by position.
     */
    @PUT("pauth/po-service/api/v1/purchase/{poID}/product/{prodId}/lineItem/{lineItemId}")
    Object updatePoLineItem(
            @Body @NotNull UpdateProductLoad updateProductLoad,
            @Path("poID") @NotNull String poId,
            @Path("prodId") @NotNull String prodId,
            @Path("lineItemId") @NotNull String lineItemId,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * Same three-id path as updatePoLineItem, sent as a DELETE with no body.
     */
    @DELETE("pauth/po-service/api/v1/purchase/{poID}/product/{prodId}/lineItem/{lineItemId}")
    Object deletePoLineItem(
            @Path("poID") @NotNull String poId,
            @Path("prodId") @NotNull String prodId,
            @Path("lineItemId") @NotNull String lineItemId,
            @NotNull Continuation<? super PoData> continuation
    );

    @PUT
    Object updateRequestBody(
            @Url @Nullable String url,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Unlike the neighbouring po-service v1 calls, this one decodes PoData inside ApiResponse.
     */
    @PUT("pauth/po-service/api/v1/purchase/{orderId}/delivery-address")
    Object updatePoDeliveryAddress(
            @Body @NotNull Address deliveryAddress,
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<PoData>> continuation
    );

    /**
     * paymentMode is dropped when null, which leaves only the path id.
     */
    @PUT("pauth/po-service/api/v1/purchase/{poId}/paymentMode?")
    Object updatePoPaymentModeQuery(
            @Path("poId") @NotNull String poId,
            @Query("paymentMode") @Nullable String paymentMode,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * Reuses the CreatePORequest body type from createPurchaseOrder for a reorder keyed by the
     * existing orderId in the path.
     */
    @POST("pauth/po-service/api/v1/purchase/{orderId}/reorder")
    Object reorderPo(
            @Path("orderId") @NotNull String orderId,
            @Body @NotNull CreatePORequest poRequest,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * PUT with no body that returns a count. isSeller is a primitive boolean, so it is sent on
     * every call as true or false.
     */
    @PUT("pauth/po-service/api/v3/purchase/FTLCount?")
    Object getFtlCount(
            @Query("isSeller") boolean isSeller,
            @NotNull Continuation<? super ApiResponse<Integer>> continuation
    );

    /**
     * Sends a PromoRequest body. removePoPromo mirrors this on the remove-promo path, and both
     * decode a bare PoData.
     */
    @POST("pauth/po-service/api/v1/purchase/apply-promo")
    Object applyPoPromo(
            @Body @NotNull PromoRequest promoRequest,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * Counterpart of applyPoPromo, with the same body and reply types.
     */
    @POST("pauth/po-service/api/v1/purchase/remove-promo")
    Object removePoPromo(
            @Body @NotNull PromoRequest promoRequest,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * POST and GET share the defaultPaymentMode path to write and read the setting. Both decode a
     * bare PaymentModeResponse.
     */
    @POST("pauth/po-service/api/v1/purchase/defaultPaymentMode")
    Object updateDefaultPaymentMode(
            @Body @NotNull PaymentMode paymentMode,
            @NotNull Continuation<? super PaymentModeResponse> continuation
    );

    /**
     * Read side of updateDefaultPaymentMode; it takes no parameters.
     */
    @GET("pauth/po-service/api/v1/purchase/defaultPaymentMode")
    Object getDefaultPaymentMode(
            @NotNull Continuation<? super PaymentModeResponse> continuation
    );

    @PUT("pauth/po-service/api/v1/purchase/{Id}/stateChange")
    Object changePoState(
            @Body @NotNull State state,
            @Path("Id") @NotNull String poId,
            @NotNull Continuation<? super PoData> continuation
    );

    /**
     * One PUT updates the delivery address of several purchases. The reply is an ArrayList of
     * PoData.
     */
    @PUT("pauth/po-service/api/v2/purchase/bulk-update/delivery-address")
    Object updateBulkDeliveryAddress(
            @Body @NotNull PutBulkUpdateAddress putBulkUpdateAddress,
            @NotNull Continuation<? super ApiResponse<ArrayList<PoData>>> continuation
    );

    /**
     * productId and sellerId go in the query and the PostVariants body lists the variants, so
     * several variants of one product reach the cart in a single request.
     */
    @POST("pauth/cart-service/api/v1/cart/seller-cart/multi")
    Object addMultiVariantsToCart(
            @Query("productId") @NotNull String productId,
            @Query("sellerId") @NotNull String sellerId,
            @Body @NotNull PostVariants postVariants,
            @NotNull Continuation<? super ApiResponse<SellerOrderData>> continuation
    );

    /**
     * The ModifyLineItemRequestBody carries the change, and the reply is the seller cart as
     * SellerOrderData.
     */
    @PUT("pauth/cart-service/api/v1/cart/seller-cart")
    Object modifySellerCart(
            @Body @NotNull ModifyLineItemRequestBody modifyLineItemRequestBody,
            @NotNull Continuation<? super ApiResponse<SellerOrderData>> continuation
    );

    @HTTP(method = "DELETE", path = "pauth/cart-service/api/v1/cart/seller-cart", hasBody = true)
    Object deleteSellerCartLineItem(
            @Query("lineItemId") @NotNull String lineItemId,
            @Query("productId") @NotNull String productId,
            @Query("purchaseId") @NotNull String purchaseId,
            @Body @NotNull OrdersList ordersList,
            @NotNull Continuation<? super ApiResponse<SellerOrderData>> continuation
    );

    /**
     * Same DELETE-with-body form as deleteSellerCartLineItem, but the path ends in /product and no
     * lineItemId is sent.
     */
    @HTTP(method = "DELETE", path = "pauth/cart-service/api/v1/cart/seller-cart/product", hasBody = true)
    Object deleteCartProduct(
            @Query("purchaseId") @NotNull String purchaseId,
            @Query("productId") @NotNull String productId,
            @Body @NotNull OrdersList ordersList,
            @NotNull Continuation<? super ApiResponse<SellerOrderData>> continuation
    );

    /**
     * isAdvanceApplicable=true is fixed in the path, so every call sends it set to true and takes
     * no arguments.
     */
    @GET("pauth/cart-service/api/v1/cart/seller-cart?isAdvanceApplicable=true")
    Object getSellerCartAdvance(
            @NotNull Continuation<? super ApiResponse<GetMultiCartResponseData>> continuation
    );

    /**
     * checkoutId is required, and promotions come back as an ArrayList of Promotion.
     */
    @GET("pauth/olm-orchestrator/api/v1/cart/promotions")
    Object getCartPromotions(
            @Query("checkoutId") @NotNull String checkoutId,
            @NotNull Continuation<? super ApiResponse<ArrayList<Promotion>>> continuation
    );

    /**
     * Returns the count as a boxed Integer inside ApiResponse.
     */
    @GET("pauth/cart-service/api/v1/cart/count")
    Object getCartCount(
            @NotNull Continuation<? super ApiResponse<Integer>> continuation
    );

    /**
     * Posts a RepeatOrderPayload, and the reply is untyped.
     */
    @POST("pauth/cart-service/api/v1/cart/reorderCart")
    Object reorderCart(
            @Body @NotNull RepeatOrderPayload req,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * PUT with an OutOfStockNotifyRequest body. isOptedForStockNotification reads the opt-in state
     * for one variant.
     */
    @PUT("pauth/oms-serviceability-engine/api/v1/variant/stock-notification")
    Object submitOutOfStockNotify(
            @Body @NotNull OutOfStockNotifyRequest outOfStockNotifyRequest,
            @NotNull Continuation<? super ApiResponse<NotifyOutOfStockResponse>> continuation
    );

    /**
     * variantId is URL-encoded into the path.
     */
    @GET("pauth/oms-serviceability-engine/api/v1/variant/{variantId}/stock-notification/is-opted")
    Object isOptedForStockNotification(
            @Path("variantId") @NotNull String variantId,
            @NotNull Continuation<? super ApiResponse<IsOptedForNotifResponse>> continuation
    );

    /**
     * sellerId is required, and the value comes back as a boxed Integer.
     */
    @GET("pauth/olm-orchestrator/api/v1/mov")
    Object getMinimumOrderValue(
            @Query("sellerId") @NotNull String sellerId,
            @NotNull Continuation<? super ApiResponse<Integer>> continuation
    );

    /**
     * A null campaignId is dropped, which leaves the path with no query.
     */
    @GET("pauth/campaign-aggregator/api/v1/getApplicableFilters")
    Object getApplicableCampaignFilters(
            @Query("campaignId") @Nullable String campaignId,
            @NotNull Continuation<? super ApiResponse<AdvancedFiltersApiData>> continuation
    );

    /**
     * pageNo and pageSize are always sent, while productName and campaignId are dropped when null.
     */
    @GET("pauth/campaign-aggregator/api/v1/product/category/page/variants")
    Object getCampaignVariants(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("productName") @Nullable String productName,
            @Query("campaignId") @Nullable String campaignId,
            @NotNull Continuation<? super ApiResponse<SellerVariantResponse>> continuation
    );

    /**
     * category is a List, so Retrofit repeats the key once per element: a list of ids x and y
     * sends category=x&category=y, and a null list adds nothing. The other nullable filters are
     * also dropped when null.
     */
    @GET("pauth/campaign-aggregator/api/v1/getAssociatedProducts")
    Object getAssociatedProducts(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("term") @Nullable String term,
            @Query("campaignId") @Nullable String campaignId,
            @Query("category") @Nullable List<String> category,
            @Query("sortBy") @Nullable String sortBy,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<CampaignAssociated>> continuation
    );

    /**
     * Posts a BulkImagesRequest and decodes an ArrayList of BulkImageData.
     */
    @POST("pauth/commerce/api/v1/pre-signed-url/oms-bucket/bulk-fetch")
    Object getBulkImages(
            @Body @NotNull BulkImagesRequest bulkImagesRequest,
            @NotNull Continuation<? super ApiResponse<ArrayList<BulkImageData>>> continuation
    );

    /**
     * type=POD is fixed in the path, so every call sends that value and takes no caller input.
     */
    @GET("pauth/commerce/api/v1/pre-signed-url/oms-bucket/fresh-upload?type=POD")
    Object getFreshUploadUrl(
            @NotNull Continuation<? super ApiResponse<BulkImageData>> continuation
    );

    /**
     * A null key is dropped. The reply is a boxed Boolean inside ApiResponse.
     */
    @GET("pauth/file/v2/download/oms-bucket/is-key-present?")
    Object isKeyPresent(
            @Query("key") @Nullable String key,
            @NotNull Continuation<? super ApiResponse<Boolean>> continuation
    );

    /**
     * Takes no parameters, and the commission metadata arrives inside ApiResponse.
     */
    @GET("pauth/commerce/api/v1/getSellerCommissionMetaData")
    Object getSellerCommissionMetadata(
            @NotNull Continuation<? super ApiResponse<SolvCommissionData>> continuation
    );

    /**
     * The path fixes page=1, perPage=100 and sortBy=id, so no caller can change those values.
     * variationThemeId is appended after them.
     */
    @GET("pauth/productcategory/api/v1/attributes?page=1&perPage=100&sortBy=id")
    Object getVariationAttributes(
            @Query("variationThemeId") @NotNull String variationThemeId,
            @NotNull Continuation<? super ApiResponse<ApiContent<VariationContent>>> continuation
    );

    /**
     * Uses the same fixed paging as getVariationAttributes, but filters by setThemeId instead of
     * variationThemeId.
     */
    @GET("pauth/productcategory/api/v1/attributes?page=1&perPage=100&sortBy=id")
    Object getVariationAttributesByTheme(
            @Query("setThemeId") @NotNull String setThemeId,
            @NotNull Continuation<? super ApiResponse<ApiContent<VariationContent>>> continuation
    );

    /**
     * numericId is required in the query, and the reply is a list of ProductType.
     */
    @GET("pauth/commerce/api/v1/products/getProductType")
    Object getProductType(
            @Query("numericId") @NotNull String numericId,
            @NotNull Continuation<? super ApiResponse<List<ProductType>>> continuation
    );

    /**
     * query is a path segment and is URL-encoded, so a space becomes %20 and a slash becomes %2F
     * rather than a new segment. pageSize is always sent.
     */
    @GET("pauth/productcategory/api/v1/category/trees/{query}")
    Object getCategoryTrees(
            @Path("query") @NotNull String query,
            @Query("pageSize") int pageSize,
            @NotNull Continuation<? super ApiResponse<ApiContent<List<CategoryTree>>>> continuation
    );

    /**
     * Reads one tree by id from the tree/ path, while getCategoryTrees searches trees/ with a
     * query. The reply here is a plain list, not wrapped in ApiContent.
     */
    @GET("pauth/productcategory/api/v1/category/tree/{id}")
    Object getCategoryTreeById(
            @Path("id") @NotNull String id,
            @NotNull Continuation<? super ApiResponse<List<CategoryTree>>> continuation
    );


    /**
     * Sends no productType. getVariationThemesForType calls the same path and adds productType as
     * a query.
     */
    @GET("pauth/productcategory/api/v1/variationthemes/category/{categoryId}")
    Object getVariationThemesForCategory(
            @Path("categoryId") @NotNull String categoryId,
            @NotNull Continuation<? super ApiResponse<List<VariationTheme>>> continuation
    );

    /**
     * Same path as getVariationThemesForCategory, with productType added as a query.
     */
    @GET("pauth/productcategory/api/v1/variationthemes/category/{categoryId}")
    Object getVariationThemesForType(
            @Path("categoryId") @NotNull String categoryId,
            @Query("productType") @NotNull String productType,
            @NotNull Continuation<? super ApiResponse<List<VariationTheme>>> continuation
    );

    /**
     * categoryId is dropped when null, while productType and numericId are always sent.
     */
    @GET("pauth/seller/api/v1/schema/getThemeConfig")
    Object getThemeConfig(
            @Query("categoryId") @Nullable String categoryId,
            @Query("productType") @NotNull String productType,
            @Query("numericId") @NotNull String numericId,
            @NotNull Continuation<? super ApiResponse<ThemeConfig>> continuation
    );

    /**
     * Decodes a bare Schema, not wrapped in ApiResponse.
     */
    @GET("pauth/product-catalog/api/v1/schema/{categoryId}")
    Object getProductSchema(
            @Path("categoryId") @NotNull String categoryId,
            @Query("productType") @NotNull String productType,
            @NotNull Continuation<? super Schema> continuation
    );

    /**
     * leafNodeId is dropped when null, which leaves an empty query.
     */
    @GET("pauth/product-catalog/api/v1/brands/approved")
    Object getApprovedBrands(
            @Query("leafNodeId") @Nullable String leafNodeId,
            @NotNull Continuation<? super ApiResponse<List<String>>> continuation
    );

    /**
     * isAPOB is a boxed Boolean that is dropped when null, and sellerId is required.
     * getSellerWarehouses instead sends apobFlag as a String on the seller-revamp path.
     */
    @GET("pauth/inventory-orchestrator/api/v1/getWarehouseBySeller")
    Object getWarehousesBySeller(
            @Query("isAPOB") @Nullable Boolean isAPOB,
            @Query("sellerId") @NotNull String sellerId,
            @NotNull Continuation<? super ApiResponse<List<WareHouseAddress>>> continuation
    );

    /**
     * Most of this POST's inputs sit in the query: paging, pagination, wareHouseId and the
     * optional sortBy, searchString and stockFilter, each optional one dropped when null. The
     * JsonObject body carries whatever extra criteria the caller builds.
     */
    @POST("pauth/inventory-orchestrator/api/v1/getByWareHouseId")
    Object getInventoryByWarehouse(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("pagination") @NotNull String pagination,
            @Query("sortBy") @Nullable String sortBy,
            @Query("wareHouseId") @NotNull String wareHouseId,
            @Query("searchString") @Nullable String searchString,
            @Query("stockFilter") @Nullable String stockFilter,
            @Body @NotNull JsonObject body,
            @NotNull Continuation<? super ApiResponse<InventoryListData>> continuation
    );

    /**
     * Root-relative path. Unlike getProductVariants, the reply is a bare VariantDataListResponse
     * without ApiResponse.
     */
    @GET("/pauth/product-catalog/api/v3/products/variants/inactive")
    Object getInactiveVariants(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") @Nullable Integer pageSize,
            @Query("sellerId") @NotNull String sellerId,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super VariantDataListResponse> continuation
    );

    /**
     * Takes no parameters and returns a list of ColorWithCode.
     */
    @GET("pauth/product-catalog/api/v1/colors/getAllColorWithCode")
    Object getColorsWithCode(
            @NotNull Continuation<? super ApiResponse<List<ColorWithCode>>> continuation
    );

    /**
     * ids is a list, so each id becomes its own ids= parameter, and a null list sends none.
     */
    @GET("pauth/commerce/api/v3/products/variants/details")
    Object getVariantDetails(
            @Query("ids") @Nullable ArrayList<String> ids,
            @NotNull Continuation<? super ApiResponse<VariantDetails>> continuation
    );

    /**
     * Same request as getReviewProductDetail, with productId placed first in the URL.
     */
    @GET("pauth/commerce/api/v3/products/review/migrated/product-detail")
    Object getProductDetail(
            @Query("productId") @NotNull String productId,
            @Query("noStockAttribute") boolean noStockAttribute,
            @NotNull Continuation<? super ApiResponse<ProductDetailData>> continuation
    );

    /**
     * pageNo and pageSize are always sent, and the three text filters are dropped when null.
     */
    @GET("pauth/customerhelp/api/v1/faq")
    Object getFaqs(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("questionText") @Nullable String questionText,
            @Query("referenceCategory") @Nullable String referenceCategory,
            @Query("platform") @Nullable String platform,
            @NotNull Continuation<? super ApiResponse<ArrayList<FAQModel>>> continuation
    );

    /**
     * platform is required, and the categories come back as a Map of String to String.
     */
    @GET("pauth/customerhelp/api/v1/faq/categories")
    Object getFaqCategories(
            @Query("platform") @NotNull String platform,
            @NotNull Continuation<? super ApiResponse<Map<String, String>>> continuation
    );

    /**
     * Takes no parameters and decodes OnBoardingStepStatus.
     */
    @GET("pauth/revamped-onboarding/api/v1/onboardingOrderStatus")
    Object getOnboardingStepStatus(
            @NotNull Continuation<? super ApiResponse<OnBoardingStepStatus>> continuation
    );

    /**
     * PUT with a request-id header and an OnboardingAutoApproveStatusRequestParam body.
     */
    @PUT("pauth/revamped-onboarding/api/v1/submit/onboarding/auto-approve")
    Object submitAutoApprove(
            @Header("request-id") @NotNull String requestId,
            @Body @NotNull OnboardingAutoApproveStatusRequestParam statusReqParam,
            @NotNull Continuation<? super ApiResponse<OnboardingAutoApproveStatus>> continuation
    );

    /**
     * pincode is URL-encoded into the path. lookupPincode sends the identical request.
     */
    @GET("pauth/pincode-service/pincode/{pincode}")
    Object getPincodeInfo(
            @Path("pincode") @NotNull String pincode,
            @NotNull Continuation<? super ApiResponse<PincodeInfo>> continuation
    );

    /**
     * Identical request and reply type to getPincodeInfo.
     */
    @GET("pauth/pincode-service/pincode/{pincode}")
    Object lookupPincode(
            @Path("pincode") @NotNull String pincode,
            @NotNull Continuation<? super ApiResponse<PincodeInfo>> continuation
    );

    /**
     * orgId is a path segment. The reply is OrgCustomer, the same type several onboarding POSTs
     * below return.
     */
    @GET("pauth/revamped-onboarding/api/v1/customer/{orgId}")
    Object getOrgCustomer(
            @Path("orgId") @NotNull String orgId,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * customerId is a required query value. DefaultImpls.getMyDocuments$default takes it from
     * Pref.INSTANCE.getCustomerId().
     */
    @GET("pauth/revamped-onboarding/api/v1/customer/document/mydocs")
    Object getMyDocuments(
            @Query("customerId") @NotNull String customerId,
            @NotNull Continuation<? super ApiResponse<MyDocumentData>> continuation
    );

    /**
     * Takes no parameters and decodes BasicUserInfo.
     */
    @GET("pauth/revamped-onboarding/api/v1/user")
    Object getBasicUserInfo(
            @NotNull Continuation<? super ApiResponse<BasicUserInfo>> continuation
    );

    /**
     * Posts a SellerTnCRequest and decodes OrgCustomer, as submitSellerKyc and submitKycVideo also
     * do.
     */
    @POST("pauth/revamped-onboarding/api/v1/onboard/seller/acceptTnc")
    Object acceptSellerTnc(
            @Body @NotNull SellerTnCRequest sellerTnCRequest,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * Sends a KycDetail body. submitBuyerKyc posts the same type to the buyer path but decodes
     * Customer instead of OrgCustomer.
     */
    @POST("pauth/revamped-onboarding/api/v1/onboard/seller/kyc")
    Object submitSellerKyc(
            @Body @NotNull KycDetail kycDetail,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * The body type is VideoUploadResponse, reused here as the request model.
     */
    @POST("pauth/revamped-onboarding/api/v1/onboard/seller/kyc/video")
    Object submitKycVideo(
            @Body @NotNull VideoUploadResponse videoUploadResponse,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * Sits under the wauth prefix. sendOtp and verifyUserOtp are the pauth counterparts, with
     * different inputs.
     */
    @POST("wauth/user-onboarding/api/v1/otp/send")
    Object sendOtpWauth(
            @Body @NotNull RequestOtpBody requestOtpBody,
            @NotNull Continuation<? super ApiResponse<ReadOTPData>> continuation
    );

    /**
     * wauth verification that takes the same RequestOtpBody type as sendOtpWauth.
     */
    @POST("wauth/user-onboarding/api/v1/otp/verify")
    Object verifyOtpWauth(
            @Body @NotNull RequestOtpBody requestOtpBody,
            @NotNull Continuation<? super ApiResponse<VerifyOTPData>> continuation
    );

    /**
     * GET with mobileNumber in the query and a request-id header. sendOtpWauth instead posts a
     * RequestOtpBody.
     */
    @GET("pauth/user-onboarding/api/v1/send/otp")
    Object sendOtp(
            @Header("request-id") @NotNull String requestId,
            @Query("mobileNumber") @NotNull String mobileNumber,
            @NotNull Continuation<? super ApiResponse<ReadOTPData>> continuation
    );

    /**
     * pauth verification that posts a RequestOtpBody and decodes VerifyOTPData, as verifyOtpWauth
     * does.
     */
    @POST("pauth/user-onboarding/api/v1/verify/otp")
    Object verifyUserOtp(
            @Body @NotNull RequestOtpBody requestOtpBody,
            @NotNull Continuation<? super ApiResponse<VerifyOTPData>> continuation
    );

    /**
     * mobileNumber is a query value and request-id a header. The result comes back as a String.
     */
    @GET("pauth/user-onboarding/api/v1/secondaryUserValidation?")
    Object validateSecondaryUser(
            @Header("request-id") @NotNull String requestId,
            @Query("mobileNumber") @NotNull String mobileNumber,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Sends only the x-orgId and request-id headers, with no body, and decodes DeleteAccount.
     */
    @GET("pauth/user-onboarding/api/v1/order/check")
    Object checkOrderDeletion(
            @Header("x-orgId") @NotNull String orgId,
            @Header("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<DeleteAccount>> continuation
    );

    /**
     * Sends the same two headers as checkOrderDeletion, plus an AccountDeleteDataModel body.
     */
    @POST("pauth/user-onboarding/api/v1/acc/delete")
    Object deleteAccount(
            @Header("x-orgId") @NotNull String orgId,
            @Header("request-id") @NotNull String requestId,
            @Body @NotNull AccountDeleteDataModel accountDeleteDataModel,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * userId is a URL-encoded path segment. addOrgEmployee returns the same SecondaryUserResponse
     * type.
     */
    @DELETE("pauth/user-onboarding/api/v1/org/user/{userId}")
    Object deleteOrgUser(
            @Path("userId") @NotNull String userId,
            @NotNull Continuation<? super ApiResponse<SecondaryUserResponse>> continuation
    );

    /**
     * Posts a SecondaryUserRequest to org/employee.
     */
    @POST("pauth/user-onboarding/api/v1/org/employee")
    Object addOrgEmployee(
            @Body @NotNull SecondaryUserRequest secondaryUserRequest,
            @NotNull Continuation<? super ApiResponse<SecondaryUserResponse>> continuation
    );

    /**
     * pageNo and pageSize are Strings here, so the caller formats them; page two must be passed as
     * the text 2.
     */
    @GET("pauth/feed-notification/api/v1/notification")
    Object getNotifications(
            @Query("pageNo") @NotNull String pageNo,
            @Query("pageSize") @NotNull String pageSize,
            @NotNull Continuation<? super ApiResponse<NotificationResponse>> continuation
    );

    /**
     * The RequestParamNotificationReadCount body is the only input, and the reply is untyped.
     */
    @POST("pauth/feed-notification/api/v1/notification/read")
    Object markNotificationRead(
            @Body @NotNull RequestParamNotificationReadCount requestParamNotificationReadCount,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * GET on the referral path. applyReferral posts to the same path.
     */
    @GET("pauth/solv-referral/api/v1/referral")
    Object getReferralData(
            @NotNull Continuation<? super ApiResponse<ReferralData>> continuation
    );

    /**
     * POST with no body: referralCode goes as a query parameter, and the reply uses the same
     * ReferralData type as getReferralData.
     */
    @POST("pauth/solv-referral/api/v1/referral")
    Object applyReferral(
            @Query("referralCode") @NotNull String referralCode,
            @NotNull Continuation<? super ApiResponse<ReferralData>> continuation
    );

    /**
     * Takes no parameters and decodes ReferralMetadata.
     */
    @GET("pauth/solv-referral/api/v1/referral/metadata")
    Object getReferralMetadata(
            @NotNull Continuation<? super ApiResponse<ReferralMetadata>> continuation
    );

    /**
     * Takes no parameters and decodes PayLaterDashBoardData.
     */
    @GET("pauth/bil/invoiceFinancing/v1/dashboard/details")
    Object getPayLaterDashboard(
            @NotNull Continuation<? super ApiResponse<PayLaterDashBoardData>> continuation
    );

    /**
     * Takes no parameters and decodes CreditData.
     */
    @GET("pauth/bil/invoiceFinancing/v1/setUp/details")
    Object getInvoiceSetupDetails(
            @NotNull Continuation<? super ApiResponse<CreditData>> continuation
    );

    /**
     * Posts an ActivatePayLoad and decodes ActivateResponse.
     */
    @POST("pauth/bil/invoiceFinancing/v1/activate")
    Object activateInvoiceFinancing(
            @Body @NotNull ActivatePayLoad activatePayLoad,
            @NotNull Continuation<? super ApiResponse<ActivateResponse>> continuation
    );

    /**
     * checkoutId fills the path and InitiatePaymentRequest is the body. A header literally named
     * userAgent is also sent, and HTTP treats it as distinct from User-Agent. The reply is an
     * untyped Map of String to Object.
     */
    @POST("pauth/paylater/api/v2/payment/initiate/{checkoutId}")
    Object initiatePayLaterPayment(
            @Path("checkoutId") @NotNull String checkoutId,
            @Body @NotNull InitiatePaymentRequest initiatePaymentRequest,
            @Header("userAgent") @NotNull String userAgent,
            @NotNull Continuation<? super ApiResponse<Map<String, Object>>> continuation
    );

    /**
     * POST with no body. transactionId is URL-encoded into the path, and the status comes back as
     * a String.
     */
    @POST("pauth/paylater/api/v2/payment/status/{transactionId}")
    Object getPayLaterStatus(
            @Path("transactionId") @NotNull String transactionId,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Takes no parameters, and the repayment model arrives inside ApiResponse.
     */
    @GET("pauth/paylater/api/v1/rupifi/repayment")
    Object getRupifiRepayment(
            @NotNull Continuation<? super ApiResponse<RupifiData>> continuation
    );

    /**
     * Sits under wauth. The lower-case x-orgid header reaches the server as the same header as
     * x-orgId, because header names are case-insensitive. The nullable query id is dropped when
     * null.
     */
    @POST("wauth/paylater/api/v1/onboarding/rupifi/initiate")
    Object initiateRupifiOnboarding(
            @Header("x-orgid") @NotNull String orgId,
            @Query("solvId") @Nullable String solvId,
            @Header("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * orderId fills the path. getCreatedOrder sends the same GET and decodes CreateOrder instead
     * of Order.
     */
    @GET("pauth/commerce/api/v1/order/{orderId}")
    Object getOrderById(
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<Order>> continuation
    );

    /**
     * Same request as getOrderById, read through the CreateOrder model.
     */
    @GET("pauth/commerce/api/v1/order/{orderId}")
    Object getCreatedOrder(
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<CreateOrder>> continuation
    );

    /**
     * Takes no parameters and decodes a list of Address.
     */
    @GET("pauth/commerce/api/v1/address/addressbyorgid")
    Object getAddressesByOrg(
            @NotNull Continuation<? super ApiResponse<List<Address>>> continuation
    );

    /**
     * page and pageSize go in the query, while the search criteria travel in the
     * GlobalSearchRequest body.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/search?")
    Object searchOmsOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable GlobalSearchRequest globalSearchRequest,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * oms-path twin of countIntracityOrders, with the same orderType query, CountRequestData body
     * and BucketsCountData reply.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/count")
    Object countOmsOrders(
            @Query("orderType") @Nullable String orderType,
            @Body @Nullable CountRequestData count,
            @NotNull Continuation<? super ApiResponse<BucketsCountData>> continuation
    );

    /**
     * The oms and intracity order lists below share this shape: page and pageSize always sent, a
     * CountRequestData body, and a status query dropped when null. Only the path differs between
     * them.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/deliver?")
    Object getOmsDeliverOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData countRequestData,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * intracity twin of getOmsDeliverOrders.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/deliver?")
    Object deliverIntracityOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData countRequestData,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * orderId fills the path, and the reply decodes as FTLOrderDetailsData.
     */
    @GET("pauth/seller-revamp/api/v1/extract/{orderId}")
    Object getExtractDetails(
            @Path("orderId") @Nullable String orderId,
            @NotNull Continuation<? super ApiResponse<FTLOrderDetailsData>> continuation
    );

    /**
     * Sends a GenerateManifestRequestData body and decodes GenerateManifestData.
     */
    @POST("pauth/seller-revamp/api/v1/oms/manifest/generate")
    Object generateManifest(
            @Body @NotNull GenerateManifestRequestData body,
            @NotNull Continuation<? super ApiResponse<GenerateManifestData>> continuation
    );

    /**
     * GET with orderId as a list, so each id becomes its own orderId= parameter; ids a and b send
     * orderId=a&orderId=b.
     */
    @GET("pauth/seller-revamp/api/v1/oms/manifest/de-manifest")
    Object deManifest(
            @Query("orderId") @Nullable List<String> orderId,
            @NotNull Continuation<? super ApiResponse<DeManifestData>> continuation
    );

    /**
     * checkoutId fills the path and UpdatePaymentRequest the body. The reply is a list of PoData
     * inside ApiResponse.
     */
    @PUT("pauth/po-service/api/v2/purchase/checkout/{checkoutId}/paymentMode")
    Object putPaymentModeAdvance(
            @Path("checkoutId") @NotNull String checkoutId,
            @Body @NotNull UpdatePaymentRequest req,
            @NotNull Continuation<? super ApiResponse<List<PoData>>> continuation
    );

    /**
     * Posts a ReturnProduct to the commerce order path. raiseReturnRequest uses a separate return
     * service with a different body type.
     */
    @POST("pauth/commerce/api/v1/order/request-return")
    Object requestReturn(
            @Body @NotNull ReturnProduct returnProduct,
            @NotNull Continuation<? super ApiResponse<RequestDto>> continuation
    );

    /**
     * Sends an RvpRequestDto body. submitRvpInsufficientAction posts the same type to another
     * path.
     */
    @POST("pauth/oms-return-service/api/v1/raise-return-request")
    Object raiseReturnRequest(
            @Body @NotNull RvpRequestDto rvpRequestDto,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Sends the same RvpRequestDto body type as raiseReturnRequest.
     */
    @POST("pauth/oms-return-service/api/v1/rvp-insufficient-action")
    Object submitRvpInsufficientAction(
            @Body @NotNull RvpRequestDto rvpRequestDto,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Root-relative path on the return service. It sends CancelData and decodes CancelResponse.
     */
    @POST("/pauth/return/api/v1/order-cancel")
    Object cancelOrder(
            @Body @NotNull CancelData cancelData,
            @NotNull Continuation<? super ApiResponse<CancelResponse>> continuation
    );

    /**
     * sellerId and requestId are both query parameters here, not headers.
     */
    @GET("pauth/solv-config/api/v1/advPmtConfig/sellerId")
    Object getAdvancePaymentConfig(
            @Query("sellerId") @NotNull String sellerId,
            @Query("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<AdvancePaymentConfig>> continuation
    );

    @HTTP(method = "DELETE", path = "pauth/file/v2/delete", hasBody = true)
    Object deleteFile(
            @Header("X-REQUEST-ID") @NotNull String requestId,
            @Body @NotNull CleanUpRequest cleanUpRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * POST with no body. orgId is required and restoreId is dropped when null. The GET method that
     * follows reads the same path without restoreId.
     */
    @POST("pauth/customerhelp/freshChat?")
    Object getFreshChatData(
            @Query("orgId") @NotNull String orgId,
            @Query("restoreId") @Nullable String restoreId,
            @NotNull Continuation<? super ApiResponse<FreshchatData>> continuation
    );

    /**
     * GET on the same path as the POST above, sending only orgId.
     */
    @GET("pauth/customerhelp/freshChat?")
    Object getFreshChatDataGet(
            @Query("orgId") @NotNull String orgId,
            @NotNull Continuation<? super ApiResponse<FreshchatData>> continuation
    );

    /**
     * status and requestId are required query values. DefaultImpls.getArchivedOmsOrders$default
     * sends a pageSize of 20 and a fresh UUID as requestId.
     */
    @POST("pauth/seller-revamp/api/v1/order/archive?")
    Object getArchivedOmsOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("status") @NotNull String status,
            @Body @Nullable ArchiveCommonRequest archiveRequestData,
            @Query("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * Like getArchivedOmsOrders, but on the search sub-path and without status or requestId.
     */
    @POST("pauth/seller-revamp/api/v1/order/archive/search?")
    Object searchArchivedOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable ArchiveCommonRequest archiveRequestData,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * This is the same request as getArchivedOrderCount. Both parse into ArchiveOrder, and a
     * null body throws.
     */
    @POST("pauth/seller-revamp/api/v1/order/archive/count")
    Object countArchivedOrders(
            @Body @Nullable ArchiveCommonRequest archiveCommonRequest,
            @NotNull Continuation<? super ApiResponse<ArchiveOrder>> continuation
    );

    /**
     * POST with no body; the orderId path segment is the only input.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/{orderId}")
    Object getOmsOrder(
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<BucketOrderListData>> continuation
    );

    /**
     * invoiceId and productId fill the path, while lineItemId and purchaseId go in the query.
     * SendQuantity is the body, and ChangeStateResponse decodes without ApiResponse.
     */
    @PUT("pauth/invoice-service/api/v1/invoice/{invoiceId}/product/{productId}")
    Object updateInvoiceProduct(
            @Body @NotNull SendQuantity sendQuantity,
            @Path("invoiceId") @NotNull String invoiceId,
            @Path("productId") @NotNull String productId,
            @Query("lineItemId") @NotNull String lineItemId,
            @Query("purchaseId") @NotNull String purchaseId,
            @NotNull Continuation<? super ChangeStateResponse> continuation
    );

    /**
     * Same POST path as acceptInvoiceStateChange, but it sends ChangeStateRequest and decodes
     * ChangeStateResponse.
     */
    @POST("pauth/invoice-service/api/v1/invoice/stateChange")
    Object changeInvoiceState(
            @Body @NotNull ChangeStateRequest changeStateRequest,
            @NotNull Continuation<? super ChangeStateResponse> continuation
    );

    /**
     * Same path as changeInvoiceState, but it sends InvoiceAcceptDetails and decodes
     * AcceptInvoice.
     */
    @POST("pauth/invoice-service/api/v1/invoice/stateChange")
    Object acceptInvoiceStateChange(
            @Body @NotNull InvoiceAcceptDetails invoiceAcceptDetails,
            @NotNull Continuation<? super AcceptInvoice> continuation
    );

    /**
     * invoiceId fills the path and invoiceNumber the query. The reply decodes as
     * InvoiceNumberValid.
     */
    @GET("pauth/invoice-service/api/v1/invoice/{invoiceId}/checkDuplicateInvoiceNumber")
    Object checkDuplicateInvoiceNumber(
            @Path("invoiceId") @NotNull String invoiceId,
            @Query("invoiceNumber") @NotNull String invoiceNumber,
            @NotNull Continuation<? super InvoiceNumberValid> continuation
    );

    /**
     * GET, POST and PUT on scheduleInvoiceNumber all decode InvoicePreferenceData; this is the
     * read.
     */
    @GET("pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber")
    Object getInvoiceNumberSchedule(
            @NotNull Continuation<? super ApiResponse<InvoicePreferenceData>> continuation
    );

    /**
     * Creates the schedule from an InvoiceNumberPref body.
     */
    @POST("pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber")
    Object setInvoiceNumberSchedule(
            @Body @NotNull InvoiceNumberPref data,
            @NotNull Continuation<? super ApiResponse<InvoicePreferenceData>> continuation
    );

    /**
     * Updates the configuration named by invoiceConfigurationId in the path, using the same
     * InvoiceNumberPref body as setInvoiceNumberSchedule.
     */
    @PUT("pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber/{invoiceConfigurationId}")
    Object updateInvoiceConfiguration(
            @Body @NotNull InvoiceNumberPref data,
            @Path("invoiceConfigurationId") @NotNull String invoiceConfigurationId,
            @NotNull Continuation<? super ApiResponse<InvoicePreferenceData>> continuation
    );

    /**
     * Takes no parameters and decodes a list of CourierSpinnerData.
     */
    @GET("pauth/seller-revamp/api/v1/warehouse/thirdPartyVendors")
    Object getThirdPartyVendors(
            @NotNull Continuation<? super ApiResponse<List<CourierSpinnerData>>> continuation
    );

    /**
     * Takes no parameters and decodes SmeInvoicePreferenceData from the seller path.
     */
    @GET("pauth/seller/api/v1/seller")
    Object getSellerInfo(
            @NotNull Continuation<? super ApiResponse<SmeInvoicePreferenceData>> continuation
    );

    /**
     * Shares the profile/update/beta path with several other update methods. Only the body model
     * differs between them, so one server change on this path reaches all of them.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updatePersonalDetails(
            @Body @NotNull PersonalDetails personalDetails,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Identical request to updatePersonalDetails.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updatePersonalDetailsBeta(
            @Body @NotNull PersonalDetails personalDetails,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Sends a BusinessCategoryPayload body. updateBusinessCategory sends the same body type to the
     * same path.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updateBusinessProfile(
            @Body @NotNull BusinessCategoryPayload body,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Sends a PreferencePayload body on the shared profile update path.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updatePreferences(
            @Body @NotNull PreferencePayload body,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Updates the Input Tax Credit preference.
     *
     * <p>This endpoint is a <b>path-param</b> call: the new enabled/disabled state is encoded in
     * the URL rather than the request body, and the call takes no JSON payload.
     *
     * @param status {@code true} to enable Input Tax Credit, {@code false} to disable it.
     * @return ApiResponse containing the updated {@link com.obvevel.commerce.api.model.onboarding.revamped.PreferenceResponse}.
     */
    @POST("pauth/customer-profile/api/v1/profile/input_tax_credit/{status}")
    Object updateInputTaxCredit(
            @Path("status") boolean status,
            @NotNull Continuation<? super ApiResponse<PreferenceResponse>> continuation
    );

    /**
     * The leading slash makes this resolve from the host root, unlike the other profile update
     * calls that share the rest of this path.
     */
    @PUT("/pauth/smeprofile/api/v2/profile/update/beta")
    Object updateCompanyDetails(
            @Body @NotNull CompanyDetails companyDetails,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Sends a CompanyDetailsToChange body on the relative form of the shared profile update path.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updateCompanyDetailsChange(
            @Body @NotNull CompanyDetailsToChange companyDetailsToChange,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Takes no parameters and decodes one Address.
     */
    @GET("pauth/commerce/api/v1/address/default")
    Object getDefaultAddress(
            @NotNull Continuation<? super ApiResponse<Address>> continuation
    );

    /**
     * Returns an RxJava Single, so the POST is sent only when the Single is subscribed, and again
     * on each new subscription.
     */
    @POST("pauth/alert-notification/api/v1/device")
    @NotNull
    Single<Object> registerDevice(
            @Body @NotNull RegisterPNPayload registerPNPayload
    );

    /**
     * Single-returning counterpart of registerDevice that posts a DeregisterPNPayload.
     */
    @POST("pauth/alert-notification/api/v1/device/deactivate")
    @NotNull
    Single<Object> deactivateDevice(
            @Body @NotNull DeregisterPNPayload deregisterPNPayload
    );

    /**
     * reasonType is required, and the reply is a list of CancelReasonData.
     */
    @GET("pauth/seller-revamp/api/v1/cancel/get-cancel-reasons")
    Object getCancelReasons(
            @Query("reasonType") @NotNull String reasonType,
            @NotNull Continuation<? super ApiResponse<List<CancelReasonData>>> continuation
    );

    /**
     * pageNo and pageSize are always sent, and productName is dropped when null.
     */
    @GET("pauth/commerce/api/v1/getCommissionMetaDataForSKU")
    Object getCommissionMetaForSku(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("productName") @Nullable String productName,
            @NotNull Continuation<? super ApiResponse<ProductCommissionData>> continuation
    );

    /**
     * Root-relative path. It posts a ShipmentPickupRequest to the v3 pickup-info endpoint.
     */
    @POST("/pauth/delivery/api/v3/pickup-info")
    Object submitPickupInfo(
            @Body @NotNull ShipmentPickupRequest shipmentPickupRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Decodes HelpResponse directly, as requestHelpIvr does.
     */
    @POST("pauth/customerhelp/helpRequest")
    Object submitHelpRequest(
            @Body @NotNull HelpRequest helpRequest,
            @NotNull Continuation<? super HelpResponse> continuation
    );

    /**
     * Multipart POST: docType and both consent values travel in the URL query, and the file is the
     * only multipart part.
     */
    @Multipart
    @POST("pauth/revamped-onboarding/api/v1/onboard/buyer/kyc/upload")
    Object uploadBuyerKycDocument(
            @Query("docType") @NotNull String docType,
            @Query("consentType") @NotNull String consentType,
            @Query("consentDescription") @NotNull String consentDescription,
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * docType goes in the query and the file is the only part. The reply decodes as PanOcrData.
     */
    @Multipart
    @POST("pauth/revamped-onboarding/api/v1/customer/document/pan/ocr")
    Object uploadPanOcr(
            @Query("docType") @NotNull String docType,
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super ApiResponse<PanOcrData>> continuation
    );

    /**
     * Seven query values describe the document, the file is the only part, and a request-id header
     * is added. consentDescription is URL-encoded into the query, so long text lengthens the URL
     * rather than the body.
     */
    @Multipart
    @POST("pauth/revamped-onboarding/api/v1/customer/document/pan/uploadKyc")
    Object uploadPanKyc(
            @Query("docType") @NotNull String docType,
            @Query("dobOrDoiDate") @NotNull String dobOrDoiDate,
            @Query("docNumber") @NotNull String docNumber,
            @Query("docName") @NotNull String docName,
            @Query("source") @NotNull String source,
            @Query("consentType") @NotNull String consentType,
            @Query("consentDescription") @NotNull String consentDescription,
            @Part @NotNull MultipartBody.Part file,
            @Header("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<SubmitPanDetailsResponse>> continuation
    );

    /**
     * Sends a JSON body plus a request-id header and decodes PanValidateResponse.
     */
    @POST("pauth/revamped-onboarding/api/v1/customer/document/pan/validate")
    Object validatePanDetails(
            @Body @NotNull PanValidateRequestParam panValidateRequestParam,
            @Header("request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<PanValidateResponse>> continuation
    );

    /**
     * file is a list of MultipartBody.Part, and Retrofit adds each element as its own part, so
     * several files go in one request. The query key doc_description uses an underscore, unlike
     * its neighbours.
     */
    @Multipart
    @POST("pauth/revamped-onboarding/api/v1/uploadAdditionalKycDoc")
    Object uploadAdditionalKycDoc(
            @Query("name") @NotNull String name,
            @Query("docNumber") @NotNull String docNumber,
            @Query("doc_description") @NotNull String docDescription,
            @Query("documentType") @NotNull String documentType,
            @Part @NotNull ArrayList<MultipartBody.Part> file,
            @NotNull Continuation<? super ApiResponse<AdditionalKYCDocUploadResponse>> continuation
    );

    /**
     * request-id is a query parameter, and orgId is dropped when null.
     */
    @GET("pauth/seller/api/v1/transaction/qr/fetch")
    Object fetchQrCode(
            @Query("request-id") @NotNull String requestId,
            @Query("orgId") @Nullable String orgId,
            @NotNull Continuation<? super ApiResponse<QrCodeData>> continuation
    );

    /**
     * POST with no body. settlement_id and type go in the query, the x-request-id header carries
     * the id, and the reply is a String rather than file bytes.
     */
    @POST("pauth/commerce/api/v1/settlement/download?")
    Object downloadSettlement(
            @Query("settlement_id") @NotNull String settlementId,
            @Query("type") @NotNull String type,
            @Header("x-request-id") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * docType is URL-encoded into the path.
     */
    @GET("pauth/customer-profile/api/v1/kyc/docType/{docType}")
    Object getKycByDocType(
            @Path("docType") @NotNull String docType,
            @NotNull Continuation<? super ApiResponse<KYCResponse>> continuation
    );

    /**
     * The file part is declared before the docType query, but Retrofit maps each argument by its
     * annotation, so the order does not matter.
     */
    @Multipart
    @POST("pauth/customer-profile/api/v1/kyc/document/gst")
    Object uploadGstKyc(
            @Part @NotNull MultipartBody.Part file,
            @Query("docType") @NotNull String docType,
            @NotNull Continuation<? super ApiResponse<KYCResponse>> continuation
    );

    /**
     * customerId fills the path, and the reply decodes as PreferenceResponse.
     */
    @GET("pauth/customer-profile/api/v1/profile/{customerId}/preferences")
    Object getCustomerPreferences(
            @Path("customerId") @NotNull String customerId,
            @NotNull Continuation<? super ApiResponse<PreferenceResponse>> continuation
    );

    /**
     * The x-orgId header is the only input.
     */
    @GET("pauth/seller-revamp/api/v1/sales/docs/invoice/download-list")
    Object getInvoiceDownloadList(
            @Header("x-orgId") @NotNull String orgIdHeader,
            @NotNull Continuation<? super ApiResponse<ArrayList<RecentDownloadedInvoiceData>>> continuation
    );

    /**
     * fileType, month and year go into the query as strings, and the x-orgId header carries the
     * organisation.
     */
    @GET("pauth/seller-revamp/api/v1/sales/docs/invoice/download-data")
    Object getInvoiceDownloadData(
            @Query("fileType") @NotNull String fileType,
            @Query("month") @NotNull String month,
            @Query("year") @NotNull String year,
            @Header("x-orgId") @NotNull String orgIdEntry,
            @NotNull Continuation<? super ApiResponse<RecentDownloadedInvoiceData>> continuation
    );

    /**
     * campaignType and categoryId are required, and sortBy is dropped when null.
     */
    @GET("pauth/campaign-aggregator/api/v1/getAllCampaignBySeller")
    Object getCampaignsBySeller(
            @Query("campaignType") @NotNull String campaignType,
            @Query("categoryId") @NotNull String categoryId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("sortBy") @Nullable String sortBy,
            @NotNull Continuation<? super ApiResponse<MyCampaignsData>> continuation
    );

    /**
     * categoryId is the single query value.
     */
    @GET("pauth/campaign-aggregator/api/v1/getAllCampaignsCountForSeller")
    Object getCampaignsTabCount(
            @Query("categoryId") @NotNull String categoryId,
            @NotNull Continuation<? super ApiResponse<CampaignsTabCount>> continuation
    );

    /**
     * Sends an FTLOrderSplitRequest body. splitOrder sends the same type to the commerce path.
     */
    @POST("pauth/seller-revamp/api/v1/oms/action/ftl/split-order")
    Object splitFtlOrder(
            @Body @NotNull FTLOrderSplitRequest request,
            @NotNull Continuation<? super ApiResponse<FTLOrderSplitResponseData>> continuation
    );

    @POST("pauth/seller-revamp/api/v1/docs/shipping-label/bulk-download")
    Object downloadShippingLabel(
            @Body @NotNull ArchiveDownloadCommonRequest payload,
            @NotNull Continuation<? super ResponseBody> continuation
    );

    /**
     * oms FTL list with the shared page, body and status shape.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/ftl?")
    Object getOmsFtlOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData countRequestData,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * intracity twin of getOmsFtlOrders.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/ftl?")
    Object getIntracityFtlOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData countRequestData,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * Sends a ManifestOrderRequest body with page and pageSize; there is no status query.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/retail-bulk/manifest?")
    Object getRetailBulkManifest(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable ManifestOrderRequest countRequestData,
            @NotNull Continuation<? super ApiResponse<List<ManifestOrderListData>>> continuation
    );

    /**
     * oms retail-bulk list with the shared shape.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/retail-bulk?")
    Object getRetailBulkOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData countRequestData,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * intracity twin of getRetailBulkOrders.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/retail-bulk?")
    Object getIntracityRetailBulkOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData data,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * pickupId fills the path, and the reply decodes as one PickupOrderListData.
     */
    @GET("pauth/seller-revamp/api/v1/intracity/order/pickup/{pickupId}")
    Object getOutboundPickupDetailsList(
            @Path("pickupId") @NotNull String pickupId,
            @NotNull Continuation<? super ApiResponse<PickupOrderListData>> continuation
    );

    /**
     * Sends a PickupOrderRequest body with page and pageSize and returns a list.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/retail-bulk/pickup?")
    Object getOutboundPickupList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable PickupOrderRequest countRequestData,
            @NotNull Continuation<? super ApiResponse<List<PickupOrderListData>>> continuation
    );

    /**
     * manifestId fills the path.
     */
    @GET("pauth/seller-revamp/api/v1/oms/manifest/{manifestId}")
    Object getManifest(
            @Path("manifestId") @Nullable String manifestId,
            @NotNull Continuation<? super ApiResponse<ManifestOrderListData>> continuation
    );

    /**
     * POST with no body: manifestIds repeat as separate query parameters, one per id, and the
     * fully buffered ResponseBody is returned.
     */
    @POST("pauth/seller-revamp/api/v1/oms/manifest/download/bulk-download")
    Object downloadManifestsBulk(
            @Query("manifestIds") @Nullable List<String> manifestIds,
            @NotNull Continuation<? super ResponseBody> continuation
    );

    /**
     * orderId goes in the path and BookShipmentRequest in the body. The reply is untyped.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/parcel-book-shipment/{orderId}")
    Object bookParcelShipment(
            @Path("orderId") @Nullable String orderId,
            @Body @Nullable BookShipmentRequest bookShipmentRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * orderId goes in the path, and the reply decodes as ShipmentDetailsData.
     */
    @GET("pauth/seller-revamp/api/v1/oms/order/shipment-detail/{orderId}")
    Object getShipmentDetail(
            @Path("orderId") @Nullable String orderId,
            @NotNull Continuation<? super ApiResponse<ShipmentDetailsData>> continuation
    );

    /**
     * oms cancel list. The Java parameter is named pageNumber, but the query key stays page.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/cancel?")
    Object getOmsCancelOrders(
            @Query("page") int pageNumber,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData data,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * intracity twin of getOmsCancelOrders.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/cancel?")
    Object getIntracityCancelOrders(
            @Query("page") int pageNumber,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData data,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * oms return list with the shared shape.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/return?")
    Object getOmsReturnOrders(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData data,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * intracity twin of getOmsReturnOrders.
     */
    @POST("pauth/seller-revamp/api/v1/intracity/order/return?")
    Object getIntracityReturns(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Body @Nullable CountRequestData data,
            @Query("status") @Nullable String status,
            @NotNull Continuation<? super ApiResponse<List<BucketOrderListData>>> continuation
    );

    /**
     * orderId goes in the path, plus a requestId header. getIntracityRouteDetails reads the
     * intracity path.
     */
    @GET("pauth/seller-revamp/api/v1/oms/order/{orderId}/route-details")
    Object getOmsRouteDetails(
            @Path("orderId") @NotNull String orderId,
            @Header("requestId") @NotNull String requestIdHeader,
            @NotNull Continuation<? super ApiResponse<OrderRouteHistory>> continuation
    );

    /**
     * intracity twin of getOmsRouteDetails.
     */
    @GET("pauth/seller-revamp/api/v1/intracity/order/{orderId}/route-details")
    Object getIntracityRouteDetails(
            @Path("orderId") @NotNull String orderId,
            @Header("requestId") @NotNull String requestIdHeader,
            @NotNull Continuation<? super ApiResponse<OrderRouteHistory>> continuation
    );

    /**
     * surveyId is required, and the reply decodes as QuesResponse.
     */
    @GET("pauth/customerhelp/api/v1/customer/survey")
    Object getCustomerSurvey(
            @Query("surveyId") @NotNull String surveyId,
            @NotNull Continuation<? super ApiResponse<QuesResponse>> continuation
    );

    /**
     * Posts a CustomerSurvey and decodes the same type back.
     */
    @POST("pauth/customerhelp/api/v1/customer/survey")
    Object submitCustomerSurvey(
            @Body @NotNull CustomerSurvey customerSurvey,
            @NotNull Continuation<? super ApiResponse<CustomerSurvey>> continuation
    );

    /**
     * Takes no parameters and decodes OrgCustomer.
     */
    @GET("pauth/revamped-onboarding/api/v1/onboard/seller")
    Object getOnboardingSeller(
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * Sends an AdvancePayRequest body with four optional queries, each dropped when null. The
     * primitive isFullPayment is always sent as true or false.
     */
    @POST("pauth/olm-orchestrator/api/v1/make-adv-payment")
    Object makeAdvancePayment(
            @Body @NotNull AdvancePayRequest body,
            @Query("checkoutId") @Nullable String checkoutId,
            @Query("flow") @Nullable String flow,
            @Query("paymentMode") @Nullable String paymentMode,
            @Query("paymentGateway") @Nullable String paymentGateway,
            @Query("isFullPayment") boolean isFullPayment,
            @NotNull Continuation<? super ApiResponse<RequestForPaymentResponse>> continuation
    );

    /**
     * Sends a CancelOrderRequest body, named orderId in Java. The reply is untyped.
     */
    @POST("pauth/seller-revamp/api/v1/cancel")
    Object cancelOmsOrder(
            @Body @Nullable CancelOrderRequest orderId,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The body is typed Object, so any model can be sent. DefaultImpls.submitTac$default sends a
     * new plain Object instead of the caller's value.
     */
    @POST("pauth/terms-condition/api/v1/tac")
    Object submitTac(
            @Body @NotNull Object request,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Same PUT as generateIntracityInvoice, read as ApiResponse<Object>.
     */
    @PUT("pauth/seller-revamp/api/v1/intracity/oms/action/generate-invoice")
    Object generateInvoice(
            @Body @Nullable BulkInvoiceRequest generateBulkInvoiceRequest,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * requestId is a query value, and the GenerateBulkInvoiceRequest body is the input.
     */
    @POST("pauth/seller-revamp/api/v1/oms/order/bulk-acceptance")
    Object bulkAcceptOrders(
            @Body @Nullable GenerateBulkInvoiceRequest body,
            @Query("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Sends two headers named orgId and reqId, unlike the x-orgId and request-id spellings used
     * elsewhere.
     */
    @GET("pauth/invoice-service/api/v1/invoice/notifySOPanReq")
    Object notifySoPanRequest(
            @Header("orgId") @NotNull String orgIdHeader,
            @Header("reqId") @NotNull String reqIdHeader,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The body is typed Object, and the reply decodes as SmsConsent.
     */
    @POST("pauth/terms-condition/api/v1/sms-consent")
    Object submitSmsConsent(
            @Body @NotNull Object body,
            @NotNull Continuation<? super ApiResponse<SmsConsent>> continuation
    );

    /**
     * Sends an x-requestId header. DefaultImpls.saveDeviceDetails$default fills it with a fresh
     * UUID.
     */
    @POST("pauth/commerce/api/v1/device-details/save-device-details")
    Object saveDeviceDetails(
            @Body @NotNull DeviceData body,
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<DeviceData>> continuation
    );

    /**
     * Takes a caller-supplied url plus a required categoryId query.
     */
    @GET
    Object getMyFavouriteCategory(
            @Url @NotNull String url,
            @Query("categoryId") @NotNull String categoryId,
            @NotNull Continuation<? super ApiResponse<MyFavouriteCategory>> continuation
    );

    /**
     * Posts a SaveFavouriteCategory and decodes the same type.
     */
    @POST("pauth/cms-orchestrator/api/v1/saveFavoriteCategory")
    Object saveFavouriteCategory(
            @Body @NotNull SaveFavouriteCategory favouriteCategory,
            @NotNull Continuation<? super ApiResponse<SaveFavouriteCategory>> continuation
    );

    /**
     * imageIds is a single String rather than a list, so Retrofit sends it as one parameter.
     * getImageDimensions calls the same endpoint and decodes ImageDetailsDTO instead of
     * ImageZoomableResponse.
     */
    @GET("pauth/file/v2/getImageDimensions?")
    Object getImageDimensionsForCatalog(
            @Query("imageIds") @NotNull String imageIds,
            @NotNull Continuation<? super ApiResponse<List<ImageZoomableResponse>>> continuation
    );

    /**
     * Same endpoint as getImageDimensionsForCatalog, decoded into a list of ImageDetailsDTO.
     */
    @GET("pauth/file/v2/getImageDimensions")
    Object getImageDimensions(
            @Query("imageIds") @NotNull String imageIds,
            @NotNull Continuation<? super ApiResponse<List<ImageDetailsDTO>>> continuation
    );

    /**
     * Reports an API error using an explicitly supplied Authorization header.
     * POST pauth/analytics/api/v1/errors/capture
     */
    @POST("pauth/analytics/api/v1/errors/capture")
    @NotNull
    Call<ApiResponse<String>> captureApiErrorWithAuth(
        @Header("Authorization") @NotNull String authorization,
        @Body @NotNull ApiErrorRequest request
    );

    /**
     * configType is the single required query value.
     */
    @GET("pauth/seller-revamp/api/v1/oms/order/client/config")
    Object getOmsClientConfig(
            @Query("configType") @NotNull String configType,
            @NotNull Continuation<? super ApiResponse<Configs>> continuation
    );

    /**
     * Root-relative form of the getProducts path. showDeleted is a primitive sent on every call
     * and sortBy is required. The reply decodes as a bare SmeProduct.
     */
    @GET("/pauth/product-catalog/api/v2/products?")
    Object getSellerProducts(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") @Nullable Integer pageSize,
            @Query("sellerId") @NotNull String sellerId,
            @Query("state") @NotNull String state,
            @Query("showDeleted") boolean showDeleted,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super SmeProduct> continuation
    );

    /**
     * orderId goes in the path, and the reply decodes as BucketOrderListData.
     */
    @GET("pauth/seller-revamp/api/v1/order/archive/{orderId}")
    Object getArchivedOrder(
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<BucketOrderListData>> continuation
    );

    /**
     * Root-relative path. DefaultImpls.searchProductVariants$default sets sortBy to
     * updatedDate:DESC.
     */
    @GET("/pauth/commerce/api/v3/products/variant/search")
    Object searchProductVariants(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("productState") @NotNull String productState,
            @Query("searchString") @NotNull String searchString,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super ApiResponse<VariantDataListResponse>> continuation
    );

    /**
     * Sends an FTLOrderSplitRequest body on the commerce path, with the same types as
     * splitFtlOrder.
     */
    @POST("pauth/commerce/api/v1/order/split-order")
    Object splitOrder(
            @Body @NotNull FTLOrderSplitRequest request,
            @NotNull Continuation<? super ApiResponse<FTLOrderSplitResponseData>> continuation
    );

    /**
     * pageNo and sellerId are dropped when null, while pageSize is a primitive that is always
     * sent.
     */
    @GET("pauth/commerce/api/v3/products/search")
    Object searchProducts(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") int pageSize,
            @Query("searchString") @NotNull String searchString,
            @Query("sellerId") @Nullable String sellerId,
            @NotNull Continuation<? super ApiResponse<SmeProduct>> continuation
    );

    /**
     * page and perPage are dropped when null, and CategorySMESearch is the body.
     */
    @POST("pauth/search/search/sme/category")
    Object searchSmeByCategory(
            @Query("page") @Nullable Integer page,
            @Query("perPage") @Nullable Integer perPage,
            @Body @NotNull CategorySMESearch categorySMESearch,
            @NotNull Continuation<? super ApiResponse<SmeSellerData>> continuation
    );

    /**
     * Takes no parameters and decodes BusinessCategory.
     */
    @GET("pauth/business-data/api/v1/business-category")
    Object getBusinessCategories(
            @NotNull Continuation<? super ApiResponse<BusinessCategory>> continuation
    );

    /**
     * Takes the same ArchiveCommonRequest filters as searchArchivedOrders, but without page or
     * pageSize.
     */
    @POST("pauth/seller-revamp/api/v1/order/archive/count")
    Object getArchivedOrderCount(
            @Body @Nullable ArchiveCommonRequest archiveCommonRequest,
            @NotNull Continuation<? super ApiResponse<ArchiveOrder>> continuation
    );

    /**
     * Same request as getOtherSmeProfile.
     */
    @GET("pauth/commerce/api/v1/smeprofile/{otherOrgid}")
    Object getSmeProfileByOrgId(
            @Path("otherOrgid") @NotNull String otherOrgid,
            @NotNull Continuation<? super ApiResponse<SmeProfile>> continuation
    );

    /**
     * orderId goes in the path, plus a requestId header.
     */
    @GET("pauth/oms-return-service/api/v1/request-details/{orderId}")
    Object getReturnRequestDetails(
            @Path("orderId") @NotNull String orderId,
            @Header("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<OrderReturnRequestData>> continuation
    );

    /**
     * orderId goes in the path, and groupType is dropped when null.
     */
    @GET("pauth/solv-promotion/api/v1/solvpromotion/{orderId}")
    Object getOrderPromotions(
            @Path("orderId") @NotNull String orderId,
            @Query("groupType") @Nullable String groupType,
            @NotNull Continuation<? super ApiResponse<ArrayList<Promotion>>> continuation
    );

    /**
     * groupType is required. DefaultImpls.getPromotionGroups$default sends the literal PAYLATER.
     */
    @GET("pauth/solv-promotion/api/v1/solvpromotiongroup")
    Object getPromotionGroups(
            @Query("groupType") @NotNull String groupType,
            @NotNull Continuation<? super ApiResponse<ArrayList<PromotionGroupItem>>> continuation
    );

    /**
     * POST with neither a body nor any parameters.
     */
    @POST("pauth/revamped-onboarding/api/v1/submitOnBoardingDetails")
    Object submitOnboardingDetails(
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * pageNo and pageSize are always sent, and the seven String filters are each dropped when
     * null. A call with every filter null lists orders by paging alone.
     */
    @GET("pauth/commerce/api/v1/order/ordersByFilter")
    Object getOrdersByFilter(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("role") @Nullable String role,
            @Query("sortBy") @Nullable String sortBy,
            @Query("fromDateFilter") @Nullable String fromDateFilter,
            @Query("orderStatus") @Nullable String orderStatus,
            @Query("dateFilterType") @Nullable String dateFilterType,
            @Query("toDateFilter") @Nullable String toDateFilter,
            @Query("searchString") @Nullable String searchString,
            @NotNull Continuation<? super ApiResponse<List<Order>>> continuation
    );

    /**
     * POST counterpart of updateEInvoicePreference, with the same CreateRequest body and
     * EInvoiceInfoData reply.
     */
    @POST("pauth/electronic-invoice/api/v1/e-invoice/preference")
    Object createEInvoicePreference(
            @Body @NotNull CreateRequest createRequest,
            @NotNull Continuation<? super ApiResponse<EInvoiceInfoData>> continuation
    );

    /**
     * GET keyed by a transactionId in the path. It decodes the same OTP model as the authorize
     * call further down.
     */
    @GET("pauth/fi-integration/davinta/otp/resend/{transactionId}")
    Object resendDavintaOtp(
            @Path("transactionId") @NotNull String transactionId,
            @NotNull Continuation<? super ApiResponse<DavintaOTP>> continuation
    );

    /**
     * Sends an ApproveProduct body, and the reply is untyped.
     */
    @POST("pauth/commerce/api/v3/products/approve")
    Object approveProducts(
            @Body @Nullable ApproveProduct approveProduct,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * POST with no body. productId goes in the path, and the reply is a String.
     */
    @POST("pauth/commerce/api/v3/products/clone/{productId}")
    Object cloneProduct(
            @Path("productId") @NotNull String productId,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Sends a DownloadShippingLabelRequest body on the picklist path and returns a fully buffered
     * ResponseBody.
     */
    @POST("pauth/seller-revamp/api/v1/docs/picklist/bulk-download")
    Object downloadPicklistsBulk(
            @Body @NotNull DownloadShippingLabelRequest payload,
            @NotNull Continuation<? super ResponseBody> continuation
    );

    /**
     * Same POST as submitCommissionTnc.
     */
    @POST("pauth/solv-commission/api/v1/solvcommissionTnc")
    Object acceptCommissionTnc(
            @Body @NotNull SolvCommissionTncRequest request,
            @NotNull Continuation<? super ApiResponse<CommissionStatus>> continuation
    );

    /**
     * Same POST as acceptCommissionTnc. getCommissionTncStatus reads the same path by GET.
     */
    @POST("pauth/solv-commission/api/v1/solvcommissionTnc")
    Object submitCommissionTnc(
            @Body @NotNull SolvCommissionTncRequest request,
            @NotNull Continuation<? super ApiResponse<CommissionStatus>> continuation
    );

    /**
     * fromDateFilter is dropped when null.
     */
    @GET("pauth/commerce/api/v1/order/getOrderStatusChip")
    Object getOrderStatusChips(
            @Query("fromDateFilter") @Nullable String fromDateFilter,
            @NotNull Continuation<? super ApiResponse<DynamicPersonalizedChips>> continuation
    );

    /**
     * category and parent are each dropped when null.
     */
    @GET("pauth/oms-return-service/api/v1/fetch-return-reasons")
    Object getReturnReasons(
            @Query("category") @Nullable String category,
            @Query("parent") @Nullable String parent,
            @NotNull Continuation<? super ApiResponse<List<ReturnProductReasonList>>> continuation
    );

    /**
     * GET on the path that the two commission tnc POSTs use.
     */
    @GET("pauth/solv-commission/api/v1/solvcommissionTnc")
    Object getCommissionTncStatus(
            @NotNull Continuation<? super ApiResponse<CommissionStatus>> continuation
    );

    /**
     * Sends a single file part with no query values, and the reply is untyped.
     */
    @Multipart
    @POST("pauth/commerce/api/v1/nodal/cheque")
    Object uploadCheque(
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Same path as searchProducts, with sortBy added and sellerId required.
     */
    @GET("pauth/commerce/api/v3/products/search")
    Object searchSellerProducts(
            @Query("pageNo") @Nullable Integer pageNo,
            @Query("pageSize") @Nullable Integer pageSize,
            @Query("searchString") @NotNull String searchString,
            @Query("sellerId") @NotNull String sellerId,
            @Query("sortBy") @NotNull String sortBy,
            @NotNull Continuation<? super ApiResponse<SmeProduct>> continuation
    );

    /**
     * viewable is a primitive sent as true or false, and smeType and application are required.
     */
    @GET("pauth/revamped-onboarding/api/v1/onboardingDocument/filter")
    Object getOnboardingDocuments(
            @Query("smeType") @NotNull String smeType,
            @Query("viewable") boolean viewable,
            @Query("application") @NotNull String application,
            @NotNull Continuation<? super ApiResponse<List<OnboardingDocument>>> continuation
    );

    /**
     * invoiceId goes in the path and UploadInvoiceRequest in the body. uploadInvoice sends the
     * same body type to a different path, and both decode a bare GenerateInvoiceResponse.
     */
    @PUT("pauth/invoice-service/api/v1/invoice/seller-revamp/generate-invoice/{invoiceId}")
    Object generateSellerInvoice(
            @Path("invoiceId") @NotNull String invoiceId,
            @Body @NotNull UploadInvoiceRequest uploadInvoiceRequest,
            @NotNull Continuation<? super GenerateInvoiceResponse> continuation
    );

    /**
     * apobFlag is a String. DefaultImpls.getSellerWarehouses$default replaces requestId with a
     * fresh UUID.
     */
    @GET("pauth/seller-revamp/api/v1/warehouse/getWarehousesBySellerId")
    Object getSellerWarehouses(
            @Query("apobFlag") @NotNull String apobFlag,
            @Query("requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<List<WareHouseAddress>>> continuation
    );

    /**
     * Takes no parameters and decodes TncResponse.
     */
    @GET("pauth/terms-condition/api/v1/terms")
    Object getTerms(
            @NotNull Continuation<? super ApiResponse<TncResponse>> continuation
    );

    /**
     * Buyer counterpart of submitSellerKyc that decodes Customer.
     */
    @POST("pauth/revamped-onboarding/api/v1/onboard/buyer/kyc")
    Object submitBuyerKyc(
            @Body @NotNull KycDetail kycDetail,
            @NotNull Continuation<? super ApiResponse<Customer>> continuation
    );

    /**
     * The catalog file is the only part. The response is parsed straight into
     * CatalogImageResponse.
     */
    @Multipart
    @POST("pauth/cms-orchestrator/api/v1/catalog-upload")
    Object uploadCatalog(
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super CatalogImageResponse> continuation
    );

    /**
     * Seller-service form of the shipping label download. It takes the same
     * DownloadShippingLabelRequest as downloadPicklistsBulk and returns a fully buffered
     * ResponseBody.
     */
    @POST("pauth/seller/api/v1/bulk-download/shipping-label")
    Object downloadShippingLabelsBulk(
            @Body @NotNull DownloadShippingLabelRequest payload,
            @NotNull Continuation<? super ResponseBody> continuation
    );

    /**
     * POST on the path that getBankAccount reads, with a BankDetail body.
     */
    @POST("pauth/nodal/api/v3/bank")
    Object addBankAccount(
            @Body @NotNull BankDetail bankDetail,
            @NotNull Continuation<? super ApiResponse<BankAccountDetails>> continuation
    );

    /**
     * Sends an x-requestId header. DefaultImpls.updateLanguage$default fills it with a fresh UUID.
     */
    @PUT("pauth/commerce/api/v1/language/update")
    Object updateLanguage(
            @Body @NotNull UpdateLangReq updateLangReq,
            @Header("x-requestId") @NotNull String requestId,
            @NotNull Continuation<? super ApiResponse<LanguageData>> continuation
    );

    /**
     * Sends a docType query and one file part, and decodes OrgCustomer.
     */
    @Multipart
    @POST("pauth/revamped-onboarding/api/v1/onboard/seller/kyc/document")
    Object uploadSellerKycDocument(
            @Query("docType") @NotNull String docType,
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super ApiResponse<OrgCustomer>> continuation
    );

    /**
     * Sends a ShareProductRequest body and decodes ModelShare.
     */
    @POST("pauth/commerce/api/v1/share/shareLink")
    Object createShareLink(
            @Body @NotNull ShareProductRequest shareProductRequest,
            @NotNull Continuation<? super ApiResponse<ModelShare>> continuation
    );

    /**
     * Same request as updateBusinessProfile.
     */
    @PUT("pauth/smeprofile/api/v2/profile/update/beta")
    Object updateBusinessCategory(
            @Body @NotNull BusinessCategoryPayload body,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Same multipart POST as uploadMediaFile.
     */
    @Multipart
    @POST("pauth/media-store/files")
    Object uploadFile(
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super FileUploadResponse> continuation
    );

    /**
     * Sends the same body type as generateSellerInvoice and decodes the same bare
     * GenerateInvoiceResponse, on the generateInvoice path.
     */
    @PUT("pauth/invoice-service/api/v1/invoice/generateInvoice/{invoiceId}")
    Object uploadInvoice(
            @Path("invoiceId") @NotNull String invoiceId,
            @Body @NotNull UploadInvoiceRequest uploadInvoiceRequest,
            @NotNull Continuation<? super GenerateInvoiceResponse> continuation
    );

    /**
     * Same request as getHomeDataWrapperByUrl.
     */
    @GET
    Object getHomeDataWrapper(
            @Url @NotNull String url,
            @NotNull Continuation<? super ApiResponse<HomeDataWrapper>> continuation
    );

    /**
     * Sends a SendOrder body with orderId in the path, and decodes SendOrderResult.
     */
    @PUT("pauth/commerce/api/v1/order/{orderId}/po-and-delivery")
    Object sendPoAndDelivery(
            @Body @NotNull SendOrder sendOrder,
            @Path("orderId") @NotNull String orderId,
            @NotNull Continuation<? super ApiResponse<SendOrderResult>> continuation
    );

    /**
     * addressId fills the path, and the reply decodes as OnboardingAddress.
     */
    @GET("pauth/commerce/api/v1/inventory/getAddressById/{addressId}")
    Object getInventoryAddress(
            @Path("addressId") @NotNull String addressId,
            @NotNull Continuation<? super ApiResponse<OnboardingAddress>> continuation
    );

    /**
     * Takes no parameters and decodes CategoriesData.
     */
    @GET("pauth/solv-commission/api/v1/solvcommissionrange")
    Object getCommissionRange(
            @NotNull Continuation<? super ApiResponse<CategoriesData>> continuation
    );

    /**
     * Posts the OTP request and decodes the same OTP model as the resend call above.
     */
    @POST("pauth/fi-integration/davinta/transaction/authorize")
    Object authorizeDavintaTransaction(
            @Body @NotNull DavintaOTPRequest davintaOTPRequest,
            @NotNull Continuation<? super ApiResponse<DavintaOTP>> continuation
    );

    /**
     * productId goes in the path, plus the noStockAttribute boolean. The reply decodes as
     * ProductDetailsResponse.
     */
    @GET("pauth/campaign-aggregator/api/v1/product/{productId}")
    Object getCampaignProductDetail(
            @Path("productId") @NotNull String productId,
            @Query("noStockAttribute") boolean noStockAttribute,
            @NotNull Continuation<? super ApiResponse<ProductDetailsResponse>> continuation
    );

    /**
     * checkoutId is the query value. The list comes wrapped in ApiResponse, unlike
     * getPaymentModes.
     */
    @GET("pauth/payments/api/order/v1/get-payment-mode")
    Object getCheckoutPaymentModes(
            @Query("checkoutId") @NotNull String checkoutId,
            @NotNull Continuation<? super ApiResponse<List<PaymentModes>>> continuation
    );

    /**
     * Takes no parameters and returns a boxed Integer.
     */
    @GET("pauth/commerce/api/v1/order/return-on-hold/count")
    Object getReturnOnHoldCount(
            @NotNull Continuation<? super ApiResponse<Integer>> continuation
    );

    /**
     * Fills in the default arguments of the service calls above.
     */
    final class DefaultImpls {
        /**
         * Stands in for getAddressConfig when requestId is omitted: referenceId passes through and
         * a new random UUID string takes the place of requestId, so every call carries a distinct
         * id. Neither mask nor marker is read.
         */
        public static Object getAddressConfig$default(SmeApiService service, String referenceId, String requestId,
                Continuation continuation, int mask, Object marker) {
            // UUID.randomUUID() yields a version 4 UUID rendered as a 36-character string in the
            // 8-4-4-4-12 hex group form.
            return service.getAddressConfig(referenceId, UUID.randomUUID().toString(), continuation);
        }

        /**
         * Fills getArchivedOmsOrders: page, status and the body pass through, pageSize is set to
         * 20 and requestId to a fresh UUID. The incoming pageSize, requestId and mask do not reach
         * the call.
         */
        public static Object getArchivedOmsOrders$default(SmeApiService service, int page, int pageSize, String status,
                ArchiveCommonRequest archiveRequestData, String requestId, Continuation continuation, int mask,
                Object marker) {
            // With page 3, the server receives page=3&pageSize=20 whatever pageSize the caller
            // supplied.
            return service.getArchivedOmsOrders(page, 20, status, archiveRequestData, UUID.randomUUID().toString(),
                    continuation);
        }

        /**
         * Builds the location query from state saved in Pref.INSTANCE. Only url and the
         * continuation are taken from the arguments.
         */
        public static Object getHomeDataForLocation$default(SmeApiService service, String url, String pincode,
                String city, String category, String solvId, String customerState, Continuation continuation, int mask,
                Object marker) {
            // Every value is read from Pref.INSTANCE at call time, so the request reflects the
            // location saved most recently.
            Pref pref = Pref.INSTANCE;
            String savedPincode = pref.getPincode();
            // An empty saved pincode becomes null, and Retrofit drops a null query, so the server
            // sees no pincode key rather than pincode= with no value.
            String pincodeParam = savedPincode.length() == 0 ? null : savedPincode;
            // The city is given the same empty-to-null treatment inline in the next statement.
            String savedCity = pref.getCity();
            // The argument order maps the session category to category, the saved id to the id
            // query and the onboarding status to customerState. Only pincode and city are checked
            // for empty text, so the other three are sent as returned.
            return service.getHomeDataForLocation(url, pincodeParam, savedCity.length() == 0 ? null : savedCity,
                    pref.getCategorySelectionForSession(), pref.getSolvId(), pref.getOnboardingStatus(), continuation);
        }

        /**
         * Calls getLanguages with a new random UUID as the x-requestId header.
         */
        public static Object getLanguages$default(SmeApiService service, String requestId, Continuation continuation,
                int mask, Object marker) {
            return service.getLanguages(UUID.randomUUID().toString(), continuation);
        }

        /**
         * Builds the getFeeds call from Pref.INSTANCE with page fixed at 1. Of the filter
         * arguments, only url is used.
         */
        public static Object getFeeds$default(SmeApiService service, String url, int page, String pincode, String city,
                String state, String solvId, String category, String customerState, Continuation continuation, int mask,
                Object marker) {
            // Values are read from Pref.INSTANCE afresh on each call.
            Pref pref = Pref.INSTANCE;
            String savedPincode = pref.getPincode();
            // An empty pincode becomes null, so its key is dropped from the URL.
            String pincodeParam = savedPincode.length() == 0 ? null : savedPincode;
            String savedCity = pref.getCity();
            // The city gets the same empty-to-null check.
            String cityParam = savedCity.length() == 0 ? null : savedCity;
            String savedState = pref.getState();
            // State gets the check inline, and the last three Pref values go through as returned.
            // With a saved pincode and state but an empty city, the URL carries page=1, pincode
            // and state and no city key.
            return service.getFeeds(url, 1, pincodeParam, cityParam, savedState.length() == 0 ? null : savedState,
                    pref.getSolvId(), pref.getCategorySelectionForSession(), pref.getOnboardingStatus(), continuation);
        }

        /**
         * Forwards apobFlag and replaces requestId with a new UUID.
         */
        public static Object getSellerWarehouses$default(SmeApiService service, String apobFlag, String requestId,
                Continuation continuation, int mask, Object marker) {
            return service.getSellerWarehouses(apobFlag, UUID.randomUUID().toString(), continuation);
        }

        /**
         * Forwards the slab request and sends a new UUID as the request-id header.
         */
        public static Object createSellerSlabs$default(SmeApiService service, String requestId,
                SellerSlabRequest request, Continuation continuation, int mask, Object marker) {
            return service.createSellerSlabs(UUID.randomUUID().toString(), request, continuation);
        }

        /**
         * Forwards the device data with a new UUID as the x-requestId header.
         */
        public static Object saveDeviceDetails$default(SmeApiService service, DeviceData data, String requestId,
                Continuation continuation, int mask, Object marker) {
            return service.saveDeviceDetails(data, UUID.randomUUID().toString(), continuation);
        }

        /**
         * Forwards the language update with a new UUID as the x-requestId header.
         */
        public static Object updateLanguage$default(SmeApiService service, UpdateLangReq req, String requestId,
                Continuation continuation, int mask, Object marker) {
            return service.updateLanguage(req, UUID.randomUUID().toString(), continuation);
        }

        /**
         * Sends a new plain Object as the body in place of request.
         */
        public static Object submitTac$default(SmeApiService service, Object request, Continuation continuation,
                int mask, Object marker) {
            return service.submitTac(new Object(), continuation);
        }

        /**
         * Reads the customer id from Pref.INSTANCE at call time and passes it as the customerId
         * query.
         */
        public static Object getMyDocuments$default(SmeApiService service, String customerId, Continuation continuation,
                int mask, Object marker) {
            return service.getMyDocuments(Pref.INSTANCE.getCustomerId(), continuation);
        }

        /**
         * Sends the literal groupType PAYLATER, whatever groupType was passed.
         */
        public static Object getPromotionGroups$default(SmeApiService service, String groupType,
                Continuation continuation, int mask, Object marker) {
            return service.getPromotionGroups("PAYLATER", continuation);
        }

        /**
         * Passes paging, state and search text through and sets sortBy to the literal
         * updatedDate:DESC.
         */
        public static Object searchProductVariants$default(SmeApiService service, int pageNo, int pageSize,
                String productState, String searchString, String sortBy, Continuation continuation, int mask,
                Object marker) {
            return service.searchProductVariants(pageNo, pageSize, productState, searchString, "updatedDate:DESC",
                    continuation);
        }

        /**
         * The only helper here that reads mask: the bit values 1, 2, 4, 8, 0x10 and 0x20 stand for
         * pageNo, pageSize, showDeleted, sellerId, state and isActive, and a set bit replaces that
         * argument with its default.
         */
        public static Object getProducts$default(SmeApiService service, Integer pageNo, Integer pageSize,
                Boolean showDeleted, String sellerId, String state, boolean isActive, Continuation continuation,
                int mask, Object marker) {
            // Boolean.FALSE is the default for showDeleted.
            Boolean notDeleted = Boolean.FALSE;
            // Worked case: mask 0x13 sets bits 1, 2 and 0x10, so pageNo and pageSize become null
            // and are dropped from the URL, state becomes PUBLISHED, and showDeleted, sellerId and
            // isActive pass through. Mask 0 forwards every argument unchanged.
            return service.getProducts((mask & 1) != 0 ? null : pageNo, (mask & 2) != 0 ? null : pageSize,
                    (mask & 4) != 0 ? notDeleted : showDeleted, (mask & 8) != 0 ? null : sellerId,
                    (mask & 0x10) != 0 ? "PUBLISHED" : state, (mask & 0x20) != 0 ? true : isActive, continuation);
        }
    }
}

/*
 * Routes LiveData updates from many screens through one Observer type. Each instance pairs a
 * screen object with an integer kind, and onChanged casts both the target and the value to the
 * types that kind expects before handing them on. Most kinds call a static handler on the screen
 * class, some wrap the value in a handler object and call Resource.handle, and some forward to an
 * observer the screen exposes. Kind and target are fixed at construction, so the pairing chosen by
 * whoever creates the observer decides the route for every later value.
 */
package com.obvevel.commerce.ui.onboarding.fragment;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.BaseActivityBinding;
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment;
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingAddStoreImageFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerScanningFragment;
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment;
import com.obvevel.commerce.ui.order.fragment.FullTruckLoadFragment;
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment;
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragment;
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment;
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragment;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SchemeCountObserver;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.fragment.FootwearSizeFragment;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment;
import com.obvevel.commerce.ui.sets.fragment.SetDetailsFragment;
import com.obvevel.commerce.ui.sets.fragment.SizeFragment;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTScanningFragment;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

// Shared LiveData observer; kind selects which screen handles the observed value.
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the branch in onChanged; values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the kind's branch casts to, otherwise the first update
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing here ties target to kind, so a mismatch only shows up when a value arrives.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Null handling differs per kind: cases 10, 17 and 18 test for null, while cases 11, 12, 21
     * and 27 call handle on the value directly and throw NullPointerException on null. The
     * static-handler cases pass null on to the screen.
     */
    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                PreferenceFragment.onPrefDetailsUpdated((PreferenceFragment) target, (Resource) data);
                return;
            case 1:
                GenericOTPFragment.onOtpVerifyResult((GenericOTPFragment) target, (Resource) data);
                return;
            case 2:
                MobileInputFragment.onRequestOtpResult((MobileInputFragment) target, (Resource) data);
                return;
            case 3:
                OnBoardingAddStoreImageFragment.onAdditionalKycDocsResult((OnBoardingAddStoreImageFragment) target, (Resource) data);
                return;
            case 4:
                OnBoardingLandingFragment.onSubmitDetailsResult((OnBoardingLandingFragment) target, (Resource) data);
                return;
            case 5:
                SellerScanningFragment.onKycConfirmResult((SellerScanningFragment) target, (Resource) data);
                return;
            case 6:
                AddEvidenceFragment.handlePreSignedState((AddEvidenceFragment) target, (Resource) data);
                return;
            case 7:
                FullTruckLoadFragment.onOrderLoaded((FullTruckLoadFragment) target, (Resource) data);
                return;
            case 8:
                InvoiceViewFragment.onOrderDetailsData((InvoiceViewFragment) target, (Resource) data);
                return;
            case 9:
                OrderPurchasesFragment.handleResourceResult((OrderPurchasesFragment) target, (Resource) data);
                return;
            case 10: {
                PayLaterActivity activity = (PayLaterActivity) target;
                Resource response = (Resource) data;
                // A null value is dropped without telling the activity.
                if (response != null) {
                    PayLaterActivity.DashboardResponseHandler handler = new PayLaterActivity.DashboardResponseHandler(activity);
                    response.handle(handler);
                    return;
                }
                return;
            }
            case 11: {
                PaymentActivity activity = (PaymentActivity) target;
                Resource result = (Resource) data;
                PaymentActivity.TaskResultHandler item = new PaymentActivity.TaskResultHandler(activity);
                result.handle(item);
                return;
            }
            case 12: {
                PayUBizPaymentActivity activity = (PayUBizPaymentActivity) target;
                Resource result = (Resource) data;
                PayUBizPaymentActivity.PaymentDetailsCallback item = new PayUBizPaymentActivity.PaymentDetailsCallback(activity);
                result.handle(item);
                return;
            }
            case 13:
                NewCategoriesFragment.onServiceabilityChanged((NewCategoriesFragment) target, (Resource) data);
                return;
            // This kind and kind 20 expect an ApiResponse, so delivering a Resource here throws
            // ClassCastException.
            case 14:
                NewRecentSearchFragment.onRecentSearchResponse((NewRecentSearchFragment) target, (ApiResponse) data);
                return;
            case 15:
                NewSearchContainerFragment.dispatchShareIconVisible((NewSearchContainerFragment) target, (Resource) data);
                return;
            case 16:
                SearchResultsFragment.onMediaStoreChanged((SearchResultsFragment) target, (Resource) data);
                return;
            case 17: {
                PurchaseOrderActivity activity = (PurchaseOrderActivity) target;
                Resource response = (Resource) data;
                if (response != null) {
                    // A non-null response goes to a handler bound to this activity.
                    com.obvevel.commerce.ui.purchaseorder.AddressLimitHandler handler = new com.obvevel.commerce.ui.purchaseorder.AddressLimitHandler(activity);
                    response.handle(handler);
                } else {
                    // A null response is treated as a failure and shown as a generic error
                    // snackbar anchored on the activity's app bar.
                    SnackbarHelper.SnackbarBuilder2 snackbar = SnackbarHelper.builderHolder;
                    com.obvevel.commerce.databinding.ActivityPurchaseOrderBinding baseActivityBinding = activity.binding;
                    BaseTransientBottomBar snackbarView = SnackbarHelper.SnackbarBuilder2.make((baseActivityBinding != null ? baseActivityBinding : null).appBarLayout, activity.getResources().getString(R.string.something_went_wrong), 0, null, true, null, 44);
                    if (snackbarView != null) {
                        snackbarView.show();
                    }
                }
                return;
            }
            case 18: {
                SellerOrderBucketsActivity activity = (SellerOrderBucketsActivity) target;
                Resource response = (Resource) data;
                // The loader is cleared before the null check, so the loading state ends even when
                // the value is null and nothing else happens.
                activity.getViewModel().getLoader().setLoading(false);
                if (response != null) {
                    SellerOrderBucketsActivity.ResponseHandler handler = new SellerOrderBucketsActivity.ResponseHandler(activity);
                    response.handle(handler);
                    return;
                }
                return;
            }
            // Forwards to the fragment's own observer, so beyond the cast this case adds no
            // behaviour; kinds 20 and 25 do the same.
            case 19:
                ((CommonBucketFragment) target).getCreateManifestLiveDataObserver().onChanged((Resource) data);
                return;
            case 20:
                ((SellerOrdersBucketFragment) target).getBucketCountObserver().onChanged((ApiResponse) data);
                return;
            // Builds a fresh SchemeCountObserver for every update rather than reusing one.
            case 21:
                ((Resource) data).handle(new SchemeCountObserver((SellerSlabDiscountFragment) target));
                return;
            case 22: {
                AddSetActivity activity = (AddSetActivity) target;
                Resource skuResult = (Resource) data;
                // A null value throws NullPointerException in themeObserver; there is no null
                // guard here.
                activity.getThemeObserver().onChanged(skuResult);
                return;
            }
            case 23:
                FootwearSizeFragment.onRefreshScreen((FootwearSizeFragment) target, (Resource) data);
                return;
            case 24: {
                ImagesFragment fragment = (ImagesFragment) target;
                Resource task = (Resource) data;
                // The value is cast but not read, so every change, whatever it holds and even
                // null, rebuilds the fragment's views.
                fragment.initViews();
                return;
            }
            case 25:
                ((SetDetailsFragment) target).getDuplicateSkuIdObserver().onChanged((Resource) data);
                return;
            case 26:
                ((SizeFragment) target).refreshScreen((Resource) data);
                return;
            case 27: {
                AddSetVariantActivity activity = (AddSetVariantActivity) target;
                Resource details = (Resource) data;
                AddSetVariantActivity.VariationContentCallback callback = new AddSetVariantActivity.VariationContentCallback(activity);
                details.handle(callback);
                return;
            }
            case 28:
                GSTPreferenceFragment.handleTacCreditStatusUpdate((GSTPreferenceFragment) target, (Resource) data);
                return;
            // Any kind other than 0 to 28 lands here, so a mistyped kind reaches
            // GSTScanningFragment and fails at the cast unless the target happens to be that
            // fragment.
            default:
                GSTScanningFragment.handleUploadResult((GSTScanningFragment) target, (Resource) data);
                return;
        }
    }
}

/*
 * Serves as one Observer class for many screens: the constructor binds a target object to an
 * integer kind. On each change, onChanged switches on kind, casts the target and the emitted value
 * to the types that case expects, and forwards them. Most cases call a static handler on the
 * target's class. Kinds 2, 17 and 20 instead wrap the target in a handler object and pass it to
 * Resource.handle, and kind 24 also resets a loading state first. The creator must pair each kind
 * with a target of the matching class and a LiveData whose value type matches, or the casts throw
 * ClassCastException.
 */
package com.obvevel.commerce.ui.filter.ui.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity.ItemMetadataResponseHandler;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.BuyerOnboardingFragment;
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment;
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingPersonalProofFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment;
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity.VerifyTransactionCallback;
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment;
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.purchaseorder.OrderTaskHandler;
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome;
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment;
import com.obvevel.commerce.ui.search.fragments.BusinessSearchFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.DownloadKeyObserver;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerBucketTabsFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardFragment;

// Shared observer that routes each LiveData change to the handler selected by kind
public final class LiveDataObserver implements Observer {
    /**
     * Fixed at construction. Values 0 to 28 pick explicit cases, and every other value, negatives
     * included, reaches the default settlement branch.
     */
    public final int kind;
    /**
     * Cast anew in every call; its runtime class must match the class the chosen kind casts to, or
     * onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come target first, kind second: new LiveDataObserver(fragment, 0) binds a
     * DynamicFilterFragment to onGlobalFilterResponse.
     */
    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value's cast depends on the case: ApiResponse, Resource, Boolean or Integer. A value
        // of any other type throws ClassCastException before the handler runs.
        switch (this.kind) {
            // Casting null succeeds in Java, so a null emission reaches the static handlers
            // unchanged and each handler decides what null means.
            case 0:
                DynamicFilterFragment.onGlobalFilterResponse((DynamicFilterFragment) this.target, (ApiResponse) obj);
                return;
            case 1:
                FaqHomeFragment.onHelpDataChanged((FaqHomeFragment) this.target, (Resource) obj);
                return;
            case 2: {
                // The target must be an InventoryDashboardActivity; it is captured in the handler
                // below rather than called directly.
                InventoryDashboardActivity activity = (InventoryDashboardActivity) this.target;
                Resource resource = (Resource) obj;
                // handle is called on the value itself, so a null emission throws
                // NullPointerException here, unlike kind 24, which checks first.
                resource.handle(new ItemMetadataResponseHandler(activity));
                return;
            }
            case 3:
                // The Boolean stays boxed, so a null emission is forwarded rather than unboxed.
                ManageTeamFragment.onLoadingChanged((ManageTeamFragment) this.target, (Boolean) obj);
                return;
            case 4:
                NewPanCardScanningFragment.onPanOcrResult((NewPanCardScanningFragment) this.target, (Resource) obj);
                return;
            case 5:
                MapsBottomsheet.onAddressUpdated((MapsBottomsheet) this.target, (Resource) obj);
                return;
            case 6: {
                BuyerOnboardingActivity.onCustomerFetched((BuyerOnboardingActivity) this.target, (Resource) obj);
                return;
            }
            case 7:
                // Unlike most cases, this one casts the value to ApiResponse rather than Resource,
                // so the LiveData feeding kind 7 must emit ApiResponse.
                BuyerOnboardingFragment.invokeDocumentConfigObserver((BuyerOnboardingFragment) this.target, (ApiResponse) obj);
                return;
            case 8:
                PreferenceFragment.onBusinessCategoriesResult((PreferenceFragment) this.target, (Resource) obj);
                return;
            case 9:
                GenericOTPFragment.onResendLoadingChanged((GenericOTPFragment) this.target, (Boolean) obj);
                return;
            case 10:
                OnBoardingPersonalProofFragment.onUploadDocsResult((OnBoardingPersonalProofFragment) this.target, (Resource) obj);
                return;
            case 11:
                SellerAdditionalDocsFragment.observeCustomer((SellerAdditionalDocsFragment) this.target, (ApiResponse) obj);
                return;
            case 12:
                SellerOnboardingFragment.handleDocumentConfig((SellerOnboardingFragment) this.target, (ApiResponse) obj);
                return;
            case 13:
                AddEvidenceFragment.handleDeleteFileState((AddEvidenceFragment) this.target, (Resource) obj);
                return;
            case 14:
                OrderDetailsFragment.onVariantDetailsChanged((OrderDetailsFragment) this.target, (Resource) obj);
                return;
            case 15:
                OrderPurchasesFragment.onPurchasesResponse((OrderPurchasesFragment) this.target, (ApiResponse) obj);
                return;
            case 16:
                ShipmentReturnFragment.onSubmitReturnChanged((ShipmentReturnFragment) this.target, (Resource) obj);
                return;
            case 17: {
                PayUBizPaymentActivity activity = (PayUBizPaymentActivity) this.target;
                Resource resource = (Resource) obj;
                // As with kind 2, a null emission makes this call throw NullPointerException,
                // because nothing checks the value first.
                resource.handle(new VerifyTransactionCallback(activity));
                return;
            }
            case 18:
                NewCategoriesFragment.onSellerDataChanged((NewCategoriesFragment) this.target, (Resource) obj);
                return;
            case 19:
                NewSearchContainerFragment.onCartCountChanged((NewSearchContainerFragment) this.target, (ApiResponse) obj);
                return;
            case 20: {
                PurchaseOrderActivity activity = (PurchaseOrderActivity) this.target;
                Resource resource = (Resource) obj;
                // Wraps the activity in an OrderTaskHandler for the Resource to dispatch to; a
                // null emission throws NullPointerException, just as with kinds 2 and 17.
                resource.handle(new OrderTaskHandler(activity));
                return;
            }
            case 21:
                SCFCommerceHome.onSmeDataChanged((SCFCommerceHome) this.target, (Resource) obj);
                return;
            case 22:
                BusinessCategoryFragment.onCityListUpdated((BusinessCategoryFragment) this.target, (ApiResponse) obj);
                return;
            case 23:
                BusinessSearchFragment.observeSmeData((BusinessSearchFragment) this.target, (Resource) obj);
                return;
            case 24: {
                ServiceInvoiceActivity activity = (ServiceInvoiceActivity) this.target;
                Resource resource = (Resource) obj;
                // Runs before the null check, so every emission, even a null one, clears the
                // invoice screen's loading state.
                activity.getServiceInvoiceViewModel().getLoadingState().setLoading(false);
                // The only case that guards against null. A null emission still ends loading, but
                // no download handler is dispatched.
                if (resource != null) {
                    resource.handle(new DownloadKeyObserver(activity));
                }
                return;
            }
            case 25:
                CommonBucketFragment.onBulkInvoiceResult((CommonBucketFragment) this.target, (Resource) obj);
                return;
            case 26:
                // This case casts the value to Integer and passes it boxed, so a null count
                // reaches the handler as null.
                PickupCommonFragment.onOrderListCountChanged((PickupCommonFragment) this.target, (Integer) obj);
                return;
            case 27:
                SellerBucketTabsFragment.onBucketCountResponse((SellerBucketTabsFragment) this.target, (ApiResponse) obj);
                return;
            case 28:
                FTLCreateInvoiceBottomSheetFragment.onGenerateInvoiceResult((FTLCreateInvoiceBottomSheetFragment) this.target, (Resource) obj);
                return;
            // Catches kind 29 and any other value not listed above, so a mistyped kind lands here
            // and usually fails the SettlementDashboardFragment cast.
            default:
                SettlementDashboardFragment.onTotalAmountChanged((SettlementDashboardFragment) this.target, (Resource) obj);
                return;
        }
    }
}

/*
 * Routes LiveData emissions from many unrelated screens through one Observer class. An integer
 * fixed at construction picks the receiver. Each emission is cast to the value type that screen
 * expects and handed, with the held target, to a static handler on the screen's class. For a few
 * screens it goes instead to an observer or handler the target exposes. The target and the id must
 * agree: a target of another class, or a value of another type, fails with ClassCastException when
 * the first value arrives, not when the observer is built.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.filter.ui.subfragment.CategoryFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.ScanningFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerScanningFragment;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment;
import com.obvevel.commerce.ui.paylater.fragment.TransactionFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment;
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment;
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment;
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.InvoiceListObserver;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerBucketTabsFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDashboardFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabSearchFragment;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.fragment.ColorFragment;

import java.util.List;

public final class FragmentResultObserver implements Observer {
    /**
     * Selects the branch in onChanged. Ids 0 through 28 each have a case, and every other value,
     * negative ones included, falls to the ColorFragment branch.
     */
    public final int classId;
    /**
     * The screen that receives each value. It is held by a final field for the observer's whole
     * life, typed as Object, and downcast separately in each case.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order. For example, new
     * FragmentResultObserver(fragment, 4) delivers each value to
     * ManageTeamFragment.onDeleteUserResult.
     */
    public FragmentResultObserver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A cast lets null through, so a null emission reaches the chosen handler as null, unless
        // the branch itself calls a method on the value.
        switch (this.classId) {
            case 0:
                ProfileReviewFragment.onSmeProfileResult((ProfileReviewFragment) this.target, (Resource) obj);
                return;
            case 1:
                CategoryFragment.handleFilterResponse((CategoryFragment) this.target, (ApiResponse) obj);
                return;
            case 2:
                FaqHomeFragment.onHelpConfigChanged((FaqHomeFragment) this.target, (ApiResponse) obj);
                return;
            case 3:
                InventoryDashboardActivity inventoryDashboardActivity = (InventoryDashboardActivity) this.target;
                Resource resource = (Resource) obj;
                int inventoryFlags = InventoryDashboardActivity.NO_FLAGS;
                // Calls handle directly on the emitted Resource, so this branch needs a non-null
                // value. The handler built here is given the activity so the Resource's outcome is
                // reported back to it.
                resource.handle(new InventoryDashboardActivity.LoadingVisibilityHandler(inventoryDashboardActivity));
                return;
            case 4:
                ManageTeamFragment.onDeleteUserResult((ManageTeamFragment) this.target, (Resource) obj);
                return;
            case 5:
                AddAddressBottomSheetFragment.onContactUpdateResponse((AddAddressBottomSheetFragment) this.target, (Resource) obj);
                return;
            case 6:
                MapsBottomsheet.onAddressFetched((MapsBottomsheet) this.target, (ApiResponse) obj);
                return;
            case 7:
                ScanningFragment.handleKycUpload((ScanningFragment) this.target, (Resource) obj);
                return;
            case 8:
                OTPInputFragment.onMultiLanguageChanged((OTPInputFragment) this.target, (ApiResponse) obj);
                return;
            case 9:
                SellerAdditionalDocsFragment.observeVideoUpload((SellerAdditionalDocsFragment) this.target, (Resource) obj);
                return;
            case 10:
                SellerScanningFragment.onKycUploadResult((SellerScanningFragment) this.target, (Resource) obj);
                return;
            case 11:
                EwayBillDetailsFragment.onUploadResult((EwayBillDetailsFragment) this.target, (ApiResponse) obj);
                return;
            case 12:
                OrderPurchaseSearchFragment.handleVariantDetailsResponse((OrderPurchaseSearchFragment) this.target, (Resource) obj);
                return;
            case 13:
                OrderPurchasesFragment.handlePurchasesResponse((OrderPurchasesFragment) this.target, (ApiResponse) obj);
                return;
            case 14:
                ShipmentReturnFragment.onDeleteStateChanged((ShipmentReturnFragment) this.target, (Resource) obj);
                return;
            case 15:
                // The only branch whose value is a plain List rather than a Resource, ApiResponse
                // or Integer.
                TransactionFragment.onPayLaterChanged((TransactionFragment) this.target, (List) obj);
                return;
            case 16:
                PaymentFragment.handlePayLaterResponse((PaymentFragment) this.target, (ApiResponse) obj);
                return;
            case 17:
                NewCategoriesFragment.onAddToMultiCartResult((NewCategoriesFragment) this.target, (Resource) obj);
                return;
            case 18:
                SetVariantDialogFragment.onSmeSlabListChanged((SetVariantDialogFragment) this.target, (ApiResponse) obj);
                return;
            case 19:
                BusinessCategoryFragment.onCartCountUpdated((BusinessCategoryFragment) this.target, (ApiResponse) obj);
                return;
            case 20:
                ServiceInvoiceActivity serviceInvoiceActivity = (ServiceInvoiceActivity) this.target;
                Resource invoiceListResource = (Resource) obj;
                // Loading is switched off before the null check, so the loading state clears even
                // for a null emission that does nothing else.
                serviceInvoiceActivity.getServiceInvoiceViewModel().getLoadingState().setLoading(false);
                if (invoiceListResource != null) {
                    // A non-null result goes to a new InvoiceListObserver bound to the activity,
                    // created afresh for each emission.
                    invoiceListResource.handle(new InvoiceListObserver(serviceInvoiceActivity));
                    return;
                }
                return;
            case 21:
                EditManifestBottomSheetFragment.onDeManifestResult((EditManifestBottomSheetFragment) this.target, (Resource) obj);
                return;
            // Cases 22 to 24 forward to an observer fetched from the target at emission time, so
            // an observer swapped on the target takes effect on the next value. In this case the
            // value must be an Integer.
            case 22:
                ((ManifestCommonFragment) this.target).getOrderListCountObserver().onChanged((Integer) obj);
                return;
            case 23:
                ((SellerBucketTabsFragment) this.target).getLivWareHouseAddress().onChanged((ApiResponse) obj);
                return;
            case 24:
                ((FTLCreateInvoiceBottomSheetFragment) this.target).getBulkInvoiceObserver().onChanged((Resource) obj);
                return;
            case 25:
                SettlementDashboardFragment.onFileDownloadChanged((SettlementDashboardFragment) this.target, (Resource) obj);
                return;
            case 26:
                SellerSlabDetailsFragment.onOptOutResultChanged((SellerSlabDetailsFragment) this.target, (Resource) obj);
                return;
            case 27:
                SellerSlabSearchFragment.onSchemeTotalCountChanged((SellerSlabSearchFragment) this.target, (Resource) obj);
                return;
            case 28:
                AddSetActivity addSetActivity = (AddSetActivity) this.target;
                Resource variationResource = (Resource) obj;
                AddSetActivity.IntentBuilder intentBuilder = AddSetActivity.INTENT_BUILDER;
                // loadingHandler may be null. In that case the loading flag is left untouched, but
                // the variation observer below still receives the value.
                SvBaseViewModel svBaseViewModel = addSetActivity.getViewModel().loadingHandler;
                if (svBaseViewModel != null) {
                    svBaseViewModel.setLoading(false);
                }
                // Runs after the loading flag is cleared, so when a handler exists the observer
                // already sees loading turned off.
                addSetActivity.getVariationObserver().onChanged(variationResource);
                return;
            default:
                // Catches every id outside 0 to 28, so a mistyped id lands here and fails its cast
                // unless the target is a ColorFragment.
                ColorFragment.refreshScreen((ColorFragment) this.target, (Resource) obj);
                return;
        }
    }
}

/*
 * Routes LiveData changes from many screens through one Observer class: each instance pairs a
 * screen object with an integer kind, and onChanged picks the branch for that kind. Most branches
 * cast the target to one fragment or activity class and pass it, with the cast value, to a handler
 * called through that class's name. A few branches, such as kinds 15, 22 and 27, do the work
 * inline by reading the activity's view model, navigation controller or views. The observer holds
 * no state beyond its two constructor fields, so each instance serves one target and one kind.
 */
package com.obvevel.commerce.ui.filter.ui.fragments

import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.LoadFilter
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.filter.ui.subfragment.MultiSelectFilterFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqAnswerFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment
import com.obvevel.commerce.ui.help.faq.fragments.FaqSearchFragment
import com.obvevel.commerce.ui.help.faq.fragments.HelpCategoriesFragment
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity
import com.obvevel.commerce.ui.manageteams.AddUserFragment
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.seller.UploadKycCoroutine
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment
import com.obvevel.commerce.ui.plp.fragment.NewProductSearchFragment
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragment
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.RecentDownloadsObserver
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketFragment
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.File
import kotlinx.coroutines.launch

/** Shared observer that forwards each change to the handler selected by [kind]. */
class FragmentEventObserver<T : Any?>(private val target: Any, private val kind: Int) : Observer<T> {
    /**
     * Both casts are checked at run time: a target of the wrong class or a value of the wrong type
     * throws ClassCastException, so the kind given to the constructor must match the LiveData
     * being observed. Casts to non-nullable types such as LoadFilter, String or Boolean also throw
     * on a null value, while branches casting to Int? or File? let null through.
     */
    override fun onChanged(any: T?) {
        when (kind) {
            0 -> {
                val fragment = target as DynamicFilterFragment
                DynamicFilterFragment.onLoadStateChanged(fragment, any as LoadFilter)
            }
            1 -> {
                val fragment = target as MultiSelectFilterFragment
                // Generic casts such as ApiResponse<*> or Resource<Any?> check only the class, not
                // the type argument, so the handler receives whatever payload the response holds.
                MultiSelectFilterFragment.onParticularFilterResponse(fragment, any as ApiResponse<*>)
            }
            2 -> {
                val fragment = target as FaqAnswerFragment
                FaqAnswerFragment.onHelpDataChanged(fragment, any as Resource<*>)
            }
            3 -> {
                val fragment = target as FaqHomeFragment
                FaqHomeFragment.onSelectedCategoryChanged(fragment, any as String)
            }
            4 -> {
                val fragment = target as FaqSearchFragment
                FaqSearchFragment.onSearchQueryChanged(fragment, any as String)
            }
            5 -> {
                val fragment = target as HelpCategoriesFragment
                HelpCategoriesFragment.onHelpConfigResponse(fragment, any as ApiResponse<*>)
            }
            6 -> {
                // Rather than calling a screen handler, this branch hands an ItemCountHandler
                // built around the activity to the emitted Resource's own observe method.
                val itemCountHandler = InventoryDashboardActivity.ItemCountHandler(
                    target as InventoryDashboardActivity,
                )
                (any as Resource<Int?>).observe(itemCountHandler)
            }
            7 -> {
                val fragment = target as AddUserFragment
                AddUserFragment.handleAddUserResponse(fragment, any as ApiResponse<*>)
            }
            8 -> {
                val fragment = target as ManageTeamFragment
                ManageTeamFragment.onAddUserResponse(fragment, any as ApiResponse<*>)
            }
            9 -> {
                val fragment = target as AddAddressBottomSheetFragment
                AddAddressBottomSheetFragment.onUpdateAddressResponse(fragment, any as Resource<*>)
            }
            10 -> {
                val activity = target as BuyerOnboardingActivity
                val image = any as File?;
                // Every emission, null included, navigates the activity's controller to
                // navImageCrop.
                activity.navController.navigate(R.id.navImageCrop)
            }
            11 -> {
                val fragment = target as PreferenceFragment
                PreferenceFragment.onProfileDetailsLoaded(fragment, any as Resource<*>)
            }
            12 -> {
                val fragment = target as GenericOTPFragment
                GenericOTPFragment.onLoadingChanged(fragment, any as Boolean)
            }
            13 -> {
                val fragment = target as MobileInputFragment
                // A null Int is passed through to the handler rather than rejected.
                MobileInputFragment.onBottomSheetStateChanged(fragment, any as Int?)
            }
            14 -> {
                val fragment = target as OTPInputFragment
                OTPInputFragment.onOtpVerifyChanged(fragment, any as Resource<Any?>)
            }
            15 -> {
                val activity = target as SellerOnboardingActivity
                val image = any as File?;
                // The upload starts only when the onboarding query is ENTITY_KYC and the file
                // exists on disk; the file is stored on the view model first, and the document
                // type falls back to an empty string when documentData has no value.
                if (image != null) {
                    val viewModel = activity.viewModel
                    if (viewModel.query == "ENTITY_KYC") {
                        if (image.exists()) {
                            viewModel.file = image
                            viewModel.launch {
                                // The UploadKycCoroutine instance is built and then invoked with
                                // () inside the block passed to viewModel.launch.
                                UploadKycCoroutine(
                                    viewModel, viewModel.documentData.value?.type ?: "",
                                    image
                                )()
                            }
                        }
                    }

                }

                // For ENTITY_KYC, navigation depends only on whether the image is null: null
                // returns to onboarding home, while a non-null image opens scanning and tracks the
                // seller_upload_entity_kyc event, whether or not the existence check above started
                // an upload.
                if (activity.viewModel.query == "ENTITY_KYC" && image == null) {
                    activity.navController.navigate(ActionOnlyNavDirections(R.id.actionOnboardingHome))
                }
                if (activity.viewModel.query == "ENTITY_KYC" && image != null) {
                    activity.navController.navigate(ActionOnlyNavDirections(R.id.actionScanning))
                    // doc_name carries the document type, which can be null here because no
                    // fallback is applied.
                    val params = hashMapOf<String, java.io.Serializable?>("doc_name" to activity.viewModel.documentData.value?.type)
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            category = "Onboarding",
                            eventName = "seller_upload_entity_kyc",
                            secureProps = params
                        )
                    )
                }
            }
            16 -> {
                val fragment = target as SellerOnboardingFragment
                SellerOnboardingFragment.onCustomerDetailChanged(fragment, any as ApiResponse<*>)
            }
            17 -> {
                val fragment = target as AddEvidenceFragment
                AddEvidenceFragment.handleInsufficientEvidenceState(
                    fragment,
                    any as Resource<Nothing?>
                )
            }
            18 -> {
                val fragment = target as EwayBillDetailsFragment
                EwayBillDetailsFragment.onPdfLiveDataChanged(fragment, any as Boolean)
            }
            19 -> {
                val fragment = target as GenerateInvoiceFragment
                GenerateInvoiceFragment.handleInvalidResult(
                    fragment,
                    any as Resource<*>
                )
            }
            20 -> {
                val fragment = target as OrderPurchaseSearchFragment
                OrderPurchaseSearchFragment.handleCreatePOResponse(
                    fragment,
                    any as Resource<*>
                )
            }
            21 -> {
                val fragment = target as OrderPurchasesFragment
                OrderPurchasesFragment.onPurchasesResponse(fragment, any as ApiResponse<*>)
            }
            22 -> {
                val activity = target as PayLaterActivateActivity
                val response = any as ApiResponse<*>;
                // A failed response shows a short toast through the application context, with its
                // text taken from the activity's string resources.
                if (!response.isSuccess) {
                    val message = activity.getString(R.string.something_went_wrong)
                    val looper = Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The activity's own views are looked up by id: its Java binding field shares its
                    // name with SvBaseActivity's.
                    val snackbar = SnackbarHelper.SnackbarBuilder2.make(
                        view = activity.findViewById(android.R.id.content),
                        text = activity.getString(R.string.request_send_successfully),
                        duration = BaseTransientBottomBar.LENGTH_SHORT
                    )
                    // The snackbar builder's result is nullable, hence the safe call; on success
                    // the activate button is also hidden and KEY_RUPIFI_REQUEST_SEND is stored as
                    // true in Pref.
                    snackbar?.show()
                    ViewUtils2.hide(activity.findViewById(R.id.activateButton))
                    Pref.putBoolean("KEY_RUPIFI_REQUEST_SEND", true)
                }
            }
            23 -> {
                val fragment = target as NewCategoriesFragment
                NewCategoriesFragment.onProductDetailsChanged(
                    fragment,
                    any as Resource<*>
                )
            }
            24 -> {
                val fragment = target as NewProductSearchFragment
                NewProductSearchFragment.postAddToMultiCartAccept(
                    fragment,
                    any as Resource<*>
                )
            }
            25 -> {
                val fragment = target as SearchResultsFragment
                SearchResultsFragment.onHomeItemChanged(
                    fragment,
                    any as ApiResponse<*>
                )
            }
            26 -> {
                val fragment = target as SetVariantDialogFragment
                SetVariantDialogFragment.onMultiCartChanged(
                    fragment,
                    any as Resource<*>
                )
            }
            27 -> {
                val activity = target as ServiceInvoiceActivity
                // Loading is switched off before the resource is examined, so it is cleared
                // whatever the outcome; a null resource is skipped by the safe call and no
                // RecentDownloadsObserver runs.
                activity.serviceInvoiceViewModel.loadingState.setLoading(false)
                @Suppress("UNCHECKED_CAST")
                (any as Resource<ApiResponse<ArrayList<RecentDownloadedInvoiceData>?>?>?)?.observe(RecentDownloadsObserver(activity))
            }
            28 -> {
                val fragment = target as EditManifestBottomSheetFragment
                // As with kind 13, a null count reaches the handler unchanged.
                EditManifestBottomSheetFragment.onOrderCountChanged(fragment, any as Int?)
            }
            else -> {
                // Kinds 0 to 28 each have their own branch; any other value, negative ones
                // included, lands here and is treated as a ManifestBucketFragment target.
                val fragment = target as ManifestBucketFragment
                ManifestBucketFragment.onBucketCountReceived(
                    fragment,
                    any as ApiResponse<*>
                )
            }
        }
    }
}

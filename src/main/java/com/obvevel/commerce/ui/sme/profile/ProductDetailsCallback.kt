/*
 * Handles a product details response by storing the details on the activity and logging an
 * add-to-cart analytics event, then opening a variant picker for the stored product. Unless f.g
 * holds for its productType and "SET", the picker is a SelectVariantBottomSheet wired to the
 * activity's variant and list callbacks; otherwise it is a SetVariantDialogFragment using the
 * activity's variant selection listener. On both paths, users whose onboarding status matches
 * neither "REGISTERED" nor "SELLER" go to onboarding instead and loading is cleared.
 */
package com.obvevel.commerce.ui.sme.profile

import android.content.Intent
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class ProductDetailsCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<ProductDetailsResponse?>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<ProductDetailsResponse?>) {
        val productDetails = p2.data?.productDetails
        // A null payload leaves any earlier productDetail in place, so the picker below can still
        // open for a product stored by a previous call.
        if (productDetails != null) {
            activity.productDetail = productDetails
            AnalyticsTracker.`trackAddToCart$default`(
                ActivityHolder(activity),
                productDetails,
                activity.selectedHit?.source?.searchResultData
            )
        }

        if (!f.g(activity.productDetail?.productType, "SET")) {
            activity.productDetail?.let {
                val userStatus = Pref.getOnboardingStatus()
                // Users who are neither registered nor sellers are sent to onboarding
                if (!f.g(userStatus, "REGISTERED") && !f.g(userStatus, "SELLER")) {
                    activity.startActivity(Intent(activity, OnBoardingLandingActivity::class.java))
                    // Loading is switched off here because no picker opens on this path; the
                    // pickers below receive the same loading handler.
                    activity.viewModel.loadingHandler.setLoading(false)
                } else {
                    val variantBottomSheet = SelectVariantBottomSheet()
                    // The second argument is passed as null, selections come back through
                    // variantSelectedCallback, and sellerName falls back to an empty string when
                    // unset.
                    variantBottomSheet.setParams(
                        it,
                        null,
                        activity.variantSelectedCallback,
                        activity.emptyListCallback,
                        sellerName = activity.sellerName.orEmpty(),
                        svBaseViewModel = activity.viewModel.loadingHandler
                    )
                    // Both picker paths record the same sheet type, 3, on the activity before the
                    // sheet is shown.
                    activity.openedSheetType = 3
                    variantBottomSheet.show(
                        activity.getSupportFragmentManager(),
                        ""
                    )
                }
            }
        } else {
            activity.productDetail?.let {
                val listener = activity.variantSelectionListener
                val userStatus = Pref.getOnboardingStatus()
                if (!f.g(userStatus, "REGISTERED") && !f.g(userStatus, "SELLER")) {
                    activity.startActivity(Intent(activity, OnBoardingLandingActivity::class.java))
                    activity.viewModel.loadingHandler.setLoading(false)
                } else {
                    val setVariantDialog = SetVariantDialogFragment()
                    setVariantDialog.setParams(
                        it,
                        activity.sellerName.orEmpty(),
                        svBaseViewModel = activity.viewModel.loadingHandler
                    )
                    setVariantDialog.itemClickListener = listener
                    activity.openedSheetType = 3
                    setVariantDialog.show(activity.getSupportFragmentManager(), "")
                }
            }
        }
    }
}

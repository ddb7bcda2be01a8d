/*
 * Turns the share-link response on the product search screen into an app chooser. A failed
 * response, or one with no share link id, shows an error snackbar. Otherwise, an optional image
 * URI is built, a share event is logged, and a chooser sheet is shown whose ProductShareTarget
 * completes the share. Both paths end by setting isSharingMultipleProduct to true.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.net.Uri
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class ShareResponseHandler(
    private val fragment: NewProductSearchFragment
) : Function2<Resource<*>, ApiResponse<ModelShare>, Unit> {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<ModelShare>) {
        // isNullOrEmpty is also true for null data, so the let below only runs with a model that
        // has a non-empty link id.
        if (p2.isSuccess.not() || p2.data?.shareLinkId.isNullOrEmpty()) {
            SnackbarHelper.show(
                view = fragment.binding.rootLayout,
                message = fragment.resources.getString(R.string.something_went_wrong),
                duration = -1,
                isDismissible = true
            )?.show()
            fragment.isSharingMultipleProduct = true
            return
        }
        p2.data?.let { model ->
            val shareUri = AppConfig.sharedInstance?.features?.productShareImage?.let { imageName ->
                val imagesUrl = AppConfig.sharedInstance?.config?.imagesUrl
                    ?: "https://apis.shop.example/wauth/cmedia-store/files/"
                // The image name is appended with no separator, so the base URL, like the
                // fallback, must end with a slash; with no configured image name, shareUri is
                // null.
                Uri.parse("$imagesUrl$imageName")
            }
            val eventParams = CommerceUtils.buildShareEventParamsWithDefaults(
                selectedProducts = model.sharedProductList,
                selectScreen = fragment.moengagePLPPageType
            )
            AnalyticsTracker.trackMapEvent(
                ActivityHolder(fragment.requireActivity()),
                eventParams, "c_share"
            )

            // If the fragment has no activity, no sheet is shown, but the flag below is still set.
            fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                CustomAppChooserBottomSheet().apply {
                    onShareClickListener = (
                        ProductShareTarget(
                            sheet = this, share = model,
                            shareUri = shareUri, fragment = fragment
                        )
                    )
                }.show(fragmentManager, "CustomAppChooserBottomSheet")
            }
        }
        fragment.isSharingMultipleProduct = true
    }
}

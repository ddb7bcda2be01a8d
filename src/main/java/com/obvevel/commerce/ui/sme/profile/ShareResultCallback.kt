/*
 * Handles the response to a product share request. On success with a non-empty shareLinkId, it
 * builds an optional preview image Uri from the configured images base URL and productShareImage,
 * and logs a "c_share" analytics event for the shared products. It then opens
 * CustomAppChooserBottomSheet with a ShareChooserCallback for choosing the app. Any other outcome
 * shows a generic error snackbar, and shareCompleted is set true on every path.
 */
package com.obvevel.commerce.ui.sme.profile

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
import kotlin.jvm.internal.Ref

class ShareResultCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<ModelShare?>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<ModelShare?>) {
        if (p2.isSuccess) {
            val shareLinkId = p2.data?.shareLinkId
            if (!shareLinkId.isNullOrEmpty()) {
                val data = p2.data
                if (data != null) {
                    val featureImage = AppConfig.sharedInstance?.features?.productShareImage

                    // Without a productShareImage feature there is no image and the Uri stays
                    // null; when only the configured base URL is missing, a built-in default base
                    // is used.
                    val image = if (featureImage != null) {
                        val baseUrl = AppConfig.sharedInstance?.config?.imagesUrl
                            ?: "https://api.storefront.example/wauth/cmedia-store/files/"
                        androidx.activity.result.c.e(baseUrl, featureImage)
                    } else {
                        null
                    }

                    val linkUri: Uri? = if (image != null) Uri.parse(image) else null

                    val map = CommerceUtils.buildShareEventParamsWithDefaults(
                        data.sharedProductList,
                        sellerName = activity.sellerName,
                        screenName = "seller product listing",
                        isSellerListing = true,
                        pageSource = activity.pageSource
                    )
                    AnalyticsTracker.logEvent(ActivityHolder(activity), map, "c_share")

                    val host = activity
                    CustomAppChooserBottomSheet().apply {
                        onShareClickListener = ShareChooserCallback(this,
                            data,
                            Ref.ObjectRef<Uri?>().also { it.element = linkUri },
                            host
                        )
                        show(host.getSupportFragmentManager(), "CustomAppChooserBottomSheet")
                    }
                }
                activity.shareCompleted = true
                // Returning keeps the error snackbar below for failures and responses without a
                // link id.
                return
            }
        }
        SnackbarHelper.make(
            activity.binding.root,
            activity.getResources().getString(R.string.something_went_wrong),
            -1,
            isError = true
        )?.show()
        activity.shareCompleted = true
    }
}

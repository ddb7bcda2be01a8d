/*
 * Handles a share-link response for the category listing. On success, it builds an optional share
 * image URI, logs a c_share analytics event for the shared products, and opens a custom app
 * chooser bottom sheet whose listener receives the share model, the image URI holder and the
 * fragment. A failure, or a response without a share link id, shows a short generic error
 * snackbar. Both paths end by setting isSharingMultipleProduct to true.
 */
package com.obvevel.commerce.ui.dashboard

import android.net.Uri
import androidx.activity.result.c
import com.google.android.material.snackbar.Snackbar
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

class ShareResponseHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<ModelShare>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<ModelShare>) {
        // A null data or a null or empty shareLinkId counts as failure even when the request
        // itself succeeded.
        if (response.isSuccess && !response.data?.shareLinkId.isNullOrEmpty()) {
            val modelShare = response.data
            modelShare?.let { ms ->
                // Stays empty when no share image is configured
                val uri = Ref.ObjectRef<Uri>()
                val imageUrl = AppConfig.sharedInstance?.features?.productShareImage
                // The configured images base URL, or a built-in default when it is missing, is
                // passed to c.e along with the share image value.
                val shareImageUrl: String? = imageUrl?.let {
                    c.e(
                        AppConfig.sharedInstance?.config?.imagesUrl
                            ?: "https://apis.shop.example/wauth/cmedia-store/files/", it
                    )
                }
                shareImageUrl?.let {
                    uri.element = Uri.parse(it)
                }

                // The entry point label ties this share event to the category level listing
                // screen.
                val params = CommerceUtils.buildShareEventParamsWithDefaults(
                    ms.sharedProductList,
                    entryPoint = "category level PLP screen"
                )

                AnalyticsTracker.trackMapEvent(
                    ActivityHolder(fragment.requireActivity()),
                    params,
                    "c_share"
                )
                // The Ref holder itself is handed to the listener, not a copied URI value.
                val customAppChooserBottomSheet = CustomAppChooserBottomSheet().apply {
                    onShareClickListener =
                        CategoryLevelShareListener(this, ms, uri, fragment)
                }
                // The sheet is shown only when the fragment still has an activity; otherwise it is
                // built but never displayed.
                fragment.activity?.let { act ->
                    act.supportFragmentManager?.let { manager ->
                        customAppChooserBottomSheet.show(manager, "CustomAppChooserBottomSheet")
                    }
                }
            }
            fragment.isSharingMultipleProduct = true
        } else {
            SnackbarHelper.make(
                fragment.binding.root,
                fragment.resources.getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT,
                isDarkTheme = true
            )?.show()
            fragment.isSharingMultipleProduct = true
        }
    }
}

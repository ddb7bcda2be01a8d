/*
 * Handles the share-link response for the campaign list. When the call succeeds with a non-empty
 * share link id, it builds an optional share image URI from app config, logs a share event and
 * opens an app chooser sheet. Picking an app shares the link into that package and logs a
 * share-completed event. On failure it shows a generic error snackbar, and both paths set the
 * fragment's multiple-product sharing flag to true.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import com.obvevel.ui.components.snackbar.SnackbarHelper

class BuyerCampaignShareHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<ModelShare>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<ModelShare>) {
        if (response.isSuccess && response.data?.shareLinkId?.isNotEmpty() == true) {
            response.data?.let {
                // The configured share image value is appended to the configured images base URL,
                // or to a fixed fallback base when config has none.
                val isShareImagePresent = AppConfig.sharedInstance?.features?.productShareImage
                val imagePath = if (isShareImagePresent != null) {
                    val baseUrl = AppConfig.sharedInstance?.config?.imagesUrl
                        ?: "https://apis.shop.example/wauth/cmedia-store/files/"
                    "$baseUrl$isShareImagePresent"
                } else null
                // Without a configured share image, productImage stays null and the link is shared
                // with no image.
                val productImage: Uri? = imagePath?.let { path -> Uri.parse(path) }

                val params = CommerceUtils.buildShareEventParamsWithDefaults(
                    it.sharedProductList,
                    screen = "buyer campaign PLP screen"
                )

                AnalyticsTracker.trackMapEvent(
                    ActivityHolder(fragment.requireActivity()),
                    params,
                    "c_share"
                )

                // With no activity, no chooser sheet opens, although the share event above has
                // already been logged.
                fragment.activity?.supportFragmentManager?.let { fm ->
                    CustomAppChooserBottomSheet().apply {
                        onShareClickListener = (object : CustomAppChooserBottomSheet.OnShareClickListener {
                            override fun onShare(intent: Intent, selectedPackage: String?, initialPackage: String?) {
                                // The initial package is set first and replaced if an app was
                                // picked; with no picked app, nothing is shared or tracked.
                                intent.setPackage(initialPackage)
                                if (selectedPackage != null) {
                                    intent.setPackage(selectedPackage)
                                    // Here requireActivity belongs to the bottom sheet, not the
                                    // fragment, while the link-creation callback comes from the
                                    // fragment.
                                    DeepLinkHelper.shareProductLink(
                                        requireActivity(),
                                        it.shareLinkId,
                                        productImage,
                                        fragment.dynamicLinkCreationCallback,
                                        intent,
                                        selectedPackage
                                    )

                                    // Adds the chosen package to the same product list and screen
                                    // name used for the opening event.
                                    val trackingParams = CommerceUtils.buildShareEventParamsWithDefaults(
                                        it.sharedProductList,
                                        selectedPackage,
                                        screen = "buyer campaign PLP screen"
                                    )

                                    AnalyticsTracker.trackMapEvent(
                                        ActivityHolder(requireActivity()),
                                        trackingParams,
                                        "c_share_completed"
                                    )
                                }
                            }
                        })
                    }.also { dlg ->
                        dlg.show(fm, "CustomAppChooserBottomSheet")
                    }
                }

            }
            // Set right after the sheet is queued, before the user picks an app.
            fragment.isSharingMultipleProduct = true
        } else {
            SnackbarHelper.make(
                fragment.binding.root,
                fragment.resources.getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT,
                isError = true
            )?.show().also {
                // Placed in also, so the flag is set even when make returns null and no snackbar
                // is shown.
                fragment.isSharingMultipleProduct = true
            }
        }
    }
}

/*
 * Handles the app pick in the share sheet opened from the product search screen. The share intent
 * is pinned to the chosen package. When an app name is given, DeepLinkHelper shares the link
 * through the fragment's dynamicLinkCreationCallback, and a share-completed event is logged with
 * the fragment's page type as the screen.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.content.Intent
import android.net.Uri
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet

internal class ProductShareTarget(
    private val sheet: CustomAppChooserBottomSheet,
    private val share: ModelShare,
    private val shareUri: Uri?,
    private val fragment: NewProductSearchFragment
) : CustomAppChooserBottomSheet.OnShareClickListener {
    override fun onShare(intent: Intent, appName: String?, packageName: String?) {
        intent.setPackage(packageName)
        // With a null appName, no link is shared and no event is logged, although the package has
        // already been set on the intent.
        appName?.let { name ->
            DeepLinkHelper.shareProductLink(
                sheet.requireActivity(), share.shareLinkId, shareUri,
                fragment.dynamicLinkCreationCallback, intent, name
            )
            val shareEventParams = CommerceUtils.buildShareEventParamsWithDefaults(
                selectedProducts = share.sharedProductList, shareVia = name,
                selectScreen = fragment.moengagePLPPageType
            )
            AnalyticsTracker.trackMapEvent(
                ActivityHolder(sheet.requireActivity()),
                shareEventParams, "c_share_completed"
            )
        }
    }
}

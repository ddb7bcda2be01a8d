/*
 * Handles the user's pick of a target app in the share sheet opened from the categories screen.
 * The share intent is first pinned to the chosen package. When an app name is present,
 * DeepLinkHelper receives the intent, the share link id and the optional image URI to share the
 * link, and a share-completed event is then logged.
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

internal class CategoriesShareTarget(
    private val sheet: CustomAppChooserBottomSheet,
    private val share: ModelShare,
    private val shareUri: Uri?,
    private val fragment: NewCategoriesFragment
) : CustomAppChooserBottomSheet.OnShareClickListener {
    /**
     * The screen label is a fixed string here, whereas ProductShareTarget takes it from its
     * fragment.
     */
    override fun onShare(intent: Intent, appName: String?, packageName: String?) {
        intent.setPackage(packageName)
        appName?.let { name ->
            DeepLinkHelper.shareProductLink(
                sheet.requireActivity(), share.shareLinkId, shareUri,
                fragment.dynamicLinkCreationCallback, intent, name
            )
            val eventParams = CommerceUtils.buildShareEventParamsWithDefaults(
                selectedProducts = share.sharedProductList, shareVia = name,
                selectScreen = "categories PLP screen"
            )
            AnalyticsTracker.trackMapEvent(
                ActivityHolder(sheet.requireActivity()),
                eventParams, "c_share_completed"
            )
        }
    }

}

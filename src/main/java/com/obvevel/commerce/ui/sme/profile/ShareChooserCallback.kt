/*
 * Handles the user's pick in the custom share sheet for a product share. It routes the share
 * intent to the chosen package and builds the product share link through DeepLinkHelper. It then
 * logs a share-completed event with the shared products and app name.
 */
package com.obvevel.commerce.ui.sme.profile

import android.content.Intent
import android.net.Uri
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import kotlin.jvm.internal.Ref

class ShareChooserCallback(
    private val sheet: CustomAppChooserBottomSheet,
    private val shareModel: ModelShare,
    private val uriRef: Ref.ObjectRef<Uri?>,
    private val activity: SmeProfileActivity
) : CustomAppChooserBottomSheet.OnShareClickListener {
    override fun onShare(shareIntent: Intent, appName: String?, pkg: String?) {
        // The package is set even when no app name is given, but linking and tracking run only
        // when there is one.
        shareIntent.setPackage(pkg)
        if (appName != null) {
            DeepLinkHelper.shareProductLink(
                sheet.requireActivity(), shareModel.shareLinkId, uriRef.element, activity.shareLinkCallback,
                shareIntent, appName, activity.categoryId
            )
            val dataMap = CommerceUtils.buildShareEventParams(
                shareModel.sharedProductList, appName, activity.pageName,
                "seller product listing", true, activity.categoryId
            )
            AnalyticsTracker.trackMapEvent(ActivityHolder(sheet.requireActivity()), dataMap, "c_share_completed")
        }
    }
}

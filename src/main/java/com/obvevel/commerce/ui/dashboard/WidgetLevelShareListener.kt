/*
 * Handles a pick in the custom app chooser on the home widget product list. It aims the Intent at
 * the chosen package and passes it to DeepLinkHelper with the share link id, the URI held in
 * uriRef and the activity's deepLinkListener. It then logs c_share_completed with parameters built
 * from the shared products.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Intent
import android.net.Uri
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import kotlin.jvm.internal.Ref

class WidgetLevelShareListener(
    val sheet: CustomAppChooserBottomSheet,
    val share: ModelShare,
    val uriRef: Ref.ObjectRef<Uri>,
    val activity: WidgetLevelAllProductListActivity
) : CustomAppChooserBottomSheet.OnShareClickListener {

    override fun onShare(intent: Intent, label: String?, pkgName: String?) {
        // The package is set before the label check, so a pick with no label still changes the
        // intent, although nothing is then shared or tracked.
        intent.setPackage(pkgName)
        if (label != null) {
            DeepLinkHelper.shareProductLink(
                sheet.requireActivity(),
                share.shareLinkId,
                uriRef.element,
                activity.deepLinkListener,
                intent, label
            )
            val eventParamsWithDefaults =
                CommerceUtils.buildShareEventParamsWithDefaults(
                    share.sharedProductList,
                    label, "home widget PLP screen"
                )
            AnalyticsTracker.trackMapEvent(
                ActivityHolder(activity),
                eventParamsWithDefaults,
                "c_share_completed"
            )
        }
    }

}

/*
 * Handles a pick in the custom app chooser on the category level product list. It points the
 * Intent at the chosen app and hands it to DeepLinkHelper with the share link id, the URI held in
 * uriRef and the fragment's link callback. It then logs a c_share_completed event for the shared
 * products.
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

class CategoryLevelShareListener(
    val sheet: CustomAppChooserBottomSheet,
    val share: ModelShare,
    val uriRef: Ref.ObjectRef<Uri>,
    val fragment: CategoryLevelFragment,
) : CustomAppChooserBottomSheet.OnShareClickListener {
    override fun onShare(intent: Intent, label: String?, pkgName: String?) {
        // A null label skips the whole pick: the package is not set, nothing is shared and nothing
        // is tracked.
        if (label != null) {
            intent.setPackage(pkgName)
            DeepLinkHelper.shareProductLink(
                sheet.requireActivity(),
                share.shareLinkId,
                uriRef.element,
                fragment.dynamicLinkCreationCallback,
                intent,
                label
            )
            val eventParamsWithDefaults = CommerceUtils.buildShareEventParamsWithDefaults(
                share.sharedProductList,
                label, "category level PLP screen"
            )
            AnalyticsTracker.trackMapEvent(
                ActivityHolder(sheet.requireActivity()),
                eventParamsWithDefaults,
                "c_share_completed"
            )
        }
    }
}

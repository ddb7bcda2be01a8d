package com.obvevel.commerce.ui.sme.profile

import android.content.Intent
import android.net.Uri
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.view.customintentchooser.CustomAppChooserBottomSheet
import kotlin.jvm.internal.Ref

class ShareLinkChooserCallback(
        private val activity: SmeProfileActivity,
        private val profile: SmeProfile,
        private val uriRef: Ref.ObjectRef<Uri?>
) : CustomAppChooserBottomSheet.OnShareClickListener {
    override fun onShare(shareIntent: Intent, appName: String?, pkg: String?) {
        shareIntent.setPackage(pkg)
        // The sharable_source_app parameter is added only when the chosen app's name is known.
        val deepLink = Uri.Builder().scheme("shopapp").authority("profile").appendQueryParameter("orgId",
                profile.sme?.orgId).appendQueryParameter("analyticsId", Pref.getAccessAnalyticsId()).apply {
            if (appName != null) appendQueryParameter("sharable_source_app", appName)
        }.build()
        DeepLinkHelper.createDynamicLink(activity, deepLink, profile.sme?.companyName, "", uriRef.element,
                activity.shareLinkCallback, shareIntent)
        // The share is tracked even when the app name is null.
        activity.trackShareEvent("c_share_completed_seller", appName)
    }
}

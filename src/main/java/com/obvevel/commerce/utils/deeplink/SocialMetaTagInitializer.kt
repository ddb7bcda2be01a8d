package com.obvevel.commerce.utils.deeplink

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import androidx.camera.camera2.internal.compat.p
import com.google.firebase.dynamiclinks.DynamicLink
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import java.util.Locale

/**
 * This class is used to initialize the SocialMetaTagParameters.Builder
 * It takes in a title, description, and imageUrl
 *
 * Without a description, the localized share subject of the app is used.
 */
class SocialMetaTagInitializer(val title: String?, val description: String?, val imageUrl: Uri?) : (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.SocialMetaTagParameters.Builder) {
        // A null title leaves the builder's title unset; the other fields are still applied.
        title?.let(builder::setTitle)
        val appContext = SolvApplication.appContext
        // Resolve the share subject in the language chosen in the app preferences
        val localizedContext: Context? = if (appContext != null) {
            val locale: Locale = p.h(Pref.getAppLanguage())
            val configuration = Configuration(appContext.resources.configuration)
            configuration.setLocale(locale)
            appContext.createConfigurationContext(configuration)
        } else {
            null
        }
        val resources: Resources? = localizedContext?.resources
        // The localized share subject is set first as a default, or an empty string when no app
        // context exists. A non-null description below overwrites it, so this order must stay.
        builder.setDescription(resources?.getString(R.string.share_product_subject) ?: "")
        description?.let(builder::setDescription)
        imageUrl?.let(builder::setImageUrl)
    }
}

package com.obvevel.commerce.utils.deeplink

import android.content.Intent
import com.google.firebase.dynamiclinks.ShortDynamicLink

/**
 * This class is used to handle the short link creation
 * It takes the listener and the Intent
 *
 * Listener is used to listen the created link
 *
 * Intent is passed back to the listener together with the short link
 */
class ShortLinkCreatedHandler(val listener: DeepLinkHelper.LinkCreationListener, val intent: Intent?) : (ShortDynamicLink) -> Unit {
    override fun invoke(shortLink: ShortDynamicLink) {
        // Only the first component, the short link, is forwarded. The rest of the result is
        // dropped.
        val shortUrl = shortLink.shortLink
        listener.onLinkCreationSuccess(shortUrl,intent)
    }
}

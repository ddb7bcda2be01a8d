/*
 * Receives a dotLottie load result. On success it sets the first entry's bytes on the Lottie view
 * and plays them. On failure it reports the error to App Center Crashes with the asset name.
 */
package com.obvevel.commerce.utils

import com.airbnb.lottie.LottieAnimationView
import com.microsoft.appcenter.crashes.Crashes
import io.dotlottie.loader.models.DotLottie
import java.io.ByteArrayInputStream

class AnimationLoadCallback(
    private val assetName: String,
    private val view: LottieAnimationView,
) : io.dotlottie.loader.models.c {
    override fun a(dotLottie: DotLottie) {
        // With no entries, or null data in the first entry, nothing plays.
        val (_, animationData) = dotLottie.b.entries.firstOrNull() ?: return
        animationData?.let {
            view.setAnimation(ByteArrayInputStream(it), null)
            view.playAnimation()
        }
    }

    override fun onError(e: Throwable) {
        Crashes.trackError(e, hashMapOf("assetName" to assetName), null)
    }
}

/*
 * Submits the preference payload through the repository's updatePrefDetails, then passes the
 * response with the current value of updatePrefLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.onboarding.PreferencePayload

class UpdatePrefDetails(
    private val viewModel: SMEProfileViewModel,
    private val preferencePayload: PreferencePayload
) {
    suspend operator fun invoke() {
        val response = viewModel.smeRepository.updatePrefDetails(preferencePayload)
        // No dispatcher switch happens here, so the repository call runs on the caller's coroutine
        // context.
        h.h(response, viewModel.updatePrefLazy.value)
    }
}

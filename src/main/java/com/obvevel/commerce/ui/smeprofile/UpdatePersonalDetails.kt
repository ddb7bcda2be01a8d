/*
 * Submits personal details through the view model's repository, then passes the response with the
 * current value of personalDetailsLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.PersonalDetails

class UpdatePersonalDetails(
    private val viewModel: SMEProfileViewModel,
    private val personalDetails: PersonalDetails
) {
    suspend operator fun invoke() {
        val response = viewModel.smeRepository.updatePersonalDetails(personalDetails)
        // The LiveData value is read only after the network call returns, so it reflects whatever
        // was set by then.
        h.h(response, viewModel.personalDetailsLazy.value)
    }
}

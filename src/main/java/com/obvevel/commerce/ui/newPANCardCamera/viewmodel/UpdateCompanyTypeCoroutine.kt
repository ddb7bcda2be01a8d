/*
 * Suspends on the repository's updateCompanyName call with the given details, then turns the
 * shared loading state off and passes the response with lazyLiveData's current value to h.h.
 */
package com.obvevel.commerce.ui.newPANCardCamera.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.CompanyDetailsToChange

class UpdateCompanyTypeCoroutine (private val viewModel: NewPanCardUploadViewModel, private val companyDetails: CompanyDetailsToChange) {

    suspend operator fun invoke(){
        val response = viewModel.repository.updateCompanyName(companyDetails)
        viewModel.loadingState.setLoading(false)
        h.h(response, viewModel.lazyLiveData.value)
    }
}

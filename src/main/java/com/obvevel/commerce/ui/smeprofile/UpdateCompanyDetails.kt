/*
 * Submits company details through the view model's repository, then passes the response with the
 * current value of companyDetailsLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.CompanyDetails

class UpdateCompanyDetails(
    private val viewModel: SMEProfileViewModel,
    private val companyDetails: CompanyDetails
) {
    suspend operator fun invoke() {
        val response = viewModel.smeRepository.updateCompanyDetails(companyDetails)
        // If the repository call throws, this line is skipped and the exception reaches whoever
        // called invoke.
        h.h(response, viewModel.companyDetailsLazy.value)
    }
}

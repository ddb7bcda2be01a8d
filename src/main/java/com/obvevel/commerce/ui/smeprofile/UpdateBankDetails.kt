/*
 * Sends a bank detail update through the view model's repository, then passes the response and the
 * current value of updateBankLiveLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.post.BankDetail

class UpdateBankDetails(private val viewModel: SMEProfileViewModel, private val bankDetail: BankDetail) {
    suspend operator fun invoke(){
        val response = viewModel.smeRepository.updateBankDetails(bankDetail)
        h.h(response, viewModel.updateBankLiveLazy.value)

    }
}

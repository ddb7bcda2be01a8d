/*
 * Uploads one video KYC file on the IO dispatcher and posts the result, wrapped in a Resource, to
 * the video upload live data.
 */
package com.obvevel.commerce.ui.onboarding.seller

import com.obvevel.commerce.base.model.Resource

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadVideoKycFileCoroutine(private val viewModel: SellerOnboardingViewModel, private val file: File) {


    suspend operator fun invoke() {
        this.viewModel.videoUploadLiveData.postValue(Resource(withContext(Dispatchers.IO) {
            viewModel.buyerRepository.uploadVideo(file)
        }))
    }
}

/*
 * Uploads a seller entity KYC file under the given identifier and posts the Resource-wrapped
 * result to the view model's customer live data.
 */
package com.obvevel.commerce.ui.onboarding.seller

import com.obvevel.commerce.base.model.Resource

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadKycCoroutine(private val viewModel: SellerOnboardingViewModel,private val idenifier:String,private val file: File)
{
     suspend operator fun invoke(){
        // The repository call runs on the IO dispatcher, and posting waits until it returns.
        this.viewModel.wrappedCustomerLiveData.postValue(Resource(withContext(Dispatchers.IO) {
            viewModel.buyerRepository.uploadSellerEntityKyc(idenifier,file)
        }))

    }
}

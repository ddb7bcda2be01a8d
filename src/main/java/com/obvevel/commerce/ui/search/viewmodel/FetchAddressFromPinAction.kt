/*
 * Fetches the address for one PIN code on the IO dispatcher, then publishes the repository
 * response to pincodeData.
 */
package com.obvevel.commerce.ui.search.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAddressFromPinAction(
    private val viewModel: ProductSearchViewModel,
    private val pinCode: String
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.addressRepository.fetchAddressFromPinCode(pinCode)
        }
        // postValue lets observers receive the result on the main thread.
        viewModel.pincodeData.postValue(response)
    }
}

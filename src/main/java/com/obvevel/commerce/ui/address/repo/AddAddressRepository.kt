/*
 * Wraps address and pincode calls on SmeApiService for callers that work with ApiResponse. Each
 * method passes its arguments straight to one service call and returns that call's ApiResponse
 * unchanged. Any Exception is turned into a failure value through APIResponseHelper.from, so
 * nothing is thrown to the caller.
 */
package com.obvevel.commerce.ui.address.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.onboarding.profile.ModelOnBoardingAddress
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress

class AddAddressRepository(
    val apiService: SmeApiService,
) {
    suspend fun fetchAddress(pinCode: String): ApiResponse<PincodeInfo> =
        try {
            apiService.getPincodeInfo(pinCode)
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }

    suspend fun getAddressById(addressId: String): ApiResponse<OnboardingAddress> =
        try {
            apiService.getInventoryAddress(addressId)
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }

    /**
     * The three arguments reach updateInventoryAddress in this order: addressId, then the new
     * address body, then inventorId. Callers must not swap the two String ids, since the compiler
     * cannot catch that.
     */
    suspend fun updateAddress(
        addressId: String,
        updateAddress: ModelOnBoardingAddress,
        inventorId: String,
    ): ApiResponse<OnboardingAddress> =
        try {
            apiService.updateInventoryAddress(addressId, updateAddress, inventorId)
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }

    /**
     * This has the same signature and result type as fetchAddress, but it asks lookupPincode
     * instead of getPincodeInfo.
     */
    suspend fun fetchAddressFromPinCode(pinCode: String): ApiResponse<PincodeInfo> =
        try {
            apiService.lookupPincode(pinCode)
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }
}

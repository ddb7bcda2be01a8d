/*
 * Runs address store, fetch and update calls on the repository inside viewModelScope coroutines
 * and publishes each result through a LiveData field that the UI observes. An update sends the
 * edit type's title as inventorId, and the edit type also picks which of three update fields
 * receives the result, so an observer must watch the field that matches the type it passed.
 * Storing an address calls the repository's apiService directly and turns any thrown Exception
 * into a response with APIResponseHelper.from before publishing it.
 */
package com.obvevel.commerce.ui.address.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.profile.ModelOnBoardingAddress
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.address.AddressEditType
import com.obvevel.commerce.ui.address.repo.AddAddressRepository
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import kotlinx.coroutines.launch

class AddAddressViewModel(private val addressRepository: AddAddressRepository) : ViewModel() {
    val addressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val storeAddressResultData = MutableLiveData<Resource<ApiResponse<OnboardingAddress>>>()
    val addressDetailData: MutableLiveData<ApiResponse<OnboardingAddress>> =
        MutableLiveData<ApiResponse<OnboardingAddress>>()
    val updateFullResultData: MutableLiveData<Resource<ApiResponse<OnboardingAddress>>> =
        MutableLiveData<Resource<ApiResponse<OnboardingAddress>>>()
    val updatePartialResultData: MutableLiveData<Resource<ApiResponse<OnboardingAddress>>> =
        MutableLiveData<Resource<ApiResponse<OnboardingAddress>>>()

    val updateContactResultData: MutableLiveData<Resource<ApiResponse<OnboardingAddress>>> =
        MutableLiveData<Resource<ApiResponse<OnboardingAddress>>>()

    fun updateAddress(
        addressId: String,
        addressData: ModelOnBoardingAddress,
        addressEditType: AddressEditType
    ) {
        viewModelScope.launch {
            val addressApi =
                addressRepository.updateAddress(
                    addressId = addressId,
                    updateAddress = addressData,
                    inventorId = addressEditType.title
                )
            // FULL_EDIT feeds updateFullResultData, PARTIAL_EDIT feeds updatePartialResultData and
            // ONLY_CONTACT_EDIT feeds updateContactResultData; any other value leaves every field
            // untouched, so that response is dropped.
            when (addressEditType) {
                AddressEditType.FULL_EDIT -> {
                    h.h(addressApi, updateFullResultData)
                }
                AddressEditType.PARTIAL_EDIT -> {
                    h.h(addressApi, updatePartialResultData)
                }
                AddressEditType.ONLY_CONTACT_EDIT -> {
                    h.h(addressApi, updateContactResultData)
                }
                else -> {
                }
            }
        }
    }

    fun getAddressById(addressId: String) {
        viewModelScope.launch {
            // postValue hands the detail to observers on the main thread later; if two calls
            // finish before that happens, observers may only see the second value.
            addressDetailData.postValue(addressRepository.getAddressById(addressId))
        }
    }

    fun storeAddressForInventory(address: ModelOnBoardingAddress) {
        viewModelScope.launch {
            // Catching here keeps a failed add from ending the coroutine with an exception, so
            // success and failure both reach the same publishing call below.
            val response = try {
                addressRepository.apiService.addInventoryAddress(address)
            } catch (throwable: Exception) {
                APIResponseHelper.from(throwable)
            }
            h.h(response, storeAddressResultData)
        }
    }
}

/*
 * Wraps calls to SmeApiService for seller profile, addresses, documents, bank details, cheque
 * upload and account deletion so that each returns an ApiResponse instead of throwing. Each method
 * makes exactly one service call inside a try block, and any Exception is handed to
 * APIResponseHelper.from, which yields the response callers receive. The class keeps no state of
 * its own. The customer id, org id and mobile number are read from Pref at call time, and nothing
 * here enforces an order among the delete-account steps.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.post.CompanyDetails
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload
import com.obvevel.commerce.api.model.post.onboarding.PreferencePayload
import com.obvevel.commerce.api.model.sme.DeleteAccount
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

/**
 * Holds only the injected service, so one instance can be shared across callers; every method is a
 * suspend function and must run inside a coroutine.
 */
class SMEProfileRepository(private val apiService: SmeApiService) {
    suspend fun getSellerMOV(sellerId: String): ApiResponse<Int> = try {
        apiService.getMinimumOrderValue(sellerId)
    } catch (e: Exception) {
        // Any Exception from the service call ends here and becomes an ApiResponse through
        // APIResponseHelper.from; every method below repeats this pattern, so callers branch on
        // the response rather than catching.
        APIResponseHelper.from(e)
    }

    suspend fun fetchMyDocuments(): ApiResponse<MyDocumentData> = try {
        // The customer id comes from Pref when the call is made, not from a parameter, so the
        // documents fetched belong to whichever customer is stored at that moment.
        apiService.getMyDocuments(Pref.getCustomerId())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun fetchProfileDetails(): ApiResponse<SmeProfile> = try {
        apiService.getSmeProfileData()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun fetchSellerRevampDetails(): ApiResponse<SmeProfile> = try {
        apiService.getSmeProfileDetails()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }
    suspend fun fetchAddressList(sellerId: String): ApiResponse<List<OnboardingAddress?>> = try {
        apiService.getInventoryByReference(sellerId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getAddressConfig(pincode: String): ApiResponse<InventoryAddressConfig> = try {
        // A new random UUID string is generated on each call and passed with the pincode, so no
        // two calls send the same value.
        apiService.getAddressConfig(pincode, UUID.randomUUID().toString())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun updateAddress(
        sellerId: String,
        addressModel: Address
    ): ApiResponse<Any> = try {
        apiService.updateAddressById(sellerId, addressModel)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun deleteAddressFromList(
        sellerId: String,
    ): ApiResponse<OnboardingAddress> = try {
        apiService.deleteInventoryAddress(sellerId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * There is no declared return type, so Kotlin infers it from both the try and catch branches;
     * changing the service method's return type silently changes this method's signature too.
     */
    suspend fun updatePersonalDetails(personalDetails: PersonalDetails) =
        try {
            apiService.updatePersonalDetails(personalDetails)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updateCompanyDetails(companyDetails: CompanyDetails) =
        try {
            apiService.updateCompanyDetails(companyDetails)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updatePrefDetails(companyDetails: PreferencePayload) =
        try {
            apiService.updatePreferences(companyDetails)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updateBusinessPreference(businessPayload: BusinessCategoryPayload) =
        try {
            apiService.updateBusinessCategory(businessPayload)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun updateBankDetails(bankDetails: BankDetail) =
        try {
            apiService.addBankAccount(bankDetails)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun getBankDetails() = try {
        apiService.getBankAccount()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * The request parts are built before the try, so only exceptions from the service call itself
     * are turned into an ApiResponse.
     */
    suspend fun uploadCheque(file: File): ApiResponse<Any> {
        val fileName = file.name
        val fileBody = file.asRequestBody("image/png".toMediaType()) // Change type if needed
        // The part is sent under the form field "file" with the file's own name, and its media
        // type is image/png whatever the file holds.
        val multipartBody = MultipartBody.Part.createFormData("file", filename = fileName, fileBody)
        return try {
            apiService.uploadCheque(multipartBody)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun requestOtpDeleteAccount(phone: String) =
        try {
            // A fresh UUID string is passed ahead of the phone number, so each OTP request carries
            // a different value.
            apiService.sendOtp(UUID.randomUUID().toString(), phone)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun verifyOTPDeleteAccount(requestOtpBody: RequestOtpBody) =
        try {
            apiService.verifyUserOtp(requestOtpBody)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun checkDeleteAccountPendingOrder() =
        try {
            // Pref.getOrgId() is read at call time, so this checks whichever org is stored in Pref at
            // that moment.
            apiService.checkOrderDeletion(Pref.getOrgId(), UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun secondaryUserValidationForDeleteAccount() =
        try {
            // The mobile number comes from Pref rather than from a parameter, so the validation
            // checks whichever user is stored at call time.
            apiService.validateSecondaryUser(UUID.randomUUID().toString(), Pref.getMobileNumber())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    suspend fun deleteAccountRequest(accountDeleteDataModel: AccountDeleteDataModel) =
        try {
            // The org id is read from Pref and a fresh UUID is generated per call, then both are
            // sent along with the caller's delete model.
            apiService.deleteAccount(Pref.getOrgId(), UUID.randomUUID().toString(), accountDeleteDataModel)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
}

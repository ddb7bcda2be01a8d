/*
 * Wraps calls on SmeApiService so that each suspend method returns an ApiResponse instead of
 * throwing. The service result is passed back as is, and any Exception raised by the call becomes
 * a response built by APIResponseHelper.from. The class keeps no state beyond the injected
 * service, so its methods can be called in any order.
 */
package com.obvevel.commerce.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabDiscountCount
import com.obvevel.commerce.api.model.sme.profile.Address
import java.util.UUID

class CommerceRepository(
    private val api: SmeApiService,
) {
    /**
     * A new random UUID string is generated on every call and sent as the first argument next to
     * orgId, so repeated calls never reuse that value.
     */
    suspend fun fetchSlabDiscountCount(orgId: String): ApiResponse<SellerSlabDiscountCount> {
        return try {
            api.getSellerDiscountCount(
                UUID.randomUUID().toString(),
                orgId
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAllAddress(): ApiResponse<List<Address>> {
        return try {
            val response = api.getAddressesByOrg()
            response
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getBankDetails(): ApiResponse<BankAccountDetails> {
        return try {
            api.getBankAccount()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

     /**
      * Sends the given BankDetail through addBankAccount and returns the account details the
      * service reports back.
      */
     suspend fun updateBankDetails(
        bankDetails: BankDetail
    ): ApiResponse<BankAccountDetails> {
        return try {
            val response = api.addBankAccount(bankDetails)
            response
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * The body type is Any, so callers get no typed result from this profile update.
     */
    suspend fun updateBusinessCategoryPreference(payload: BusinessCategoryPayload): ApiResponse<Any> {
        return try {
            api.updateBusinessProfile(payload)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

     suspend fun updatePreference(personalDetails: PersonalDetails): ApiResponse<Any> {
        return try {
            api.updatePersonalDetailsBeta(personalDetails)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

}

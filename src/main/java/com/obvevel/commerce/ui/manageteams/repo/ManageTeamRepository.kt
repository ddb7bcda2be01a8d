/*
 * Wraps the add, delete and list team-member calls on the API service so that each returns an
 * ApiResponse. Any Exception the service throws is caught and converted by APIResponseHelper.from,
 * so callers get a value instead of an exception.
 */
package com.obvevel.commerce.ui.manageteams.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest
import com.obvevel.commerce.api.model.manageteams.SecondaryUserResponse
import com.obvevel.commerce.api.model.manageteams.User
import com.obvevel.commerce.appstate.Pref

class ManageTeamRepository(val apiService: SmeApiService) {

    suspend fun addSecondaryUser(request: SecondaryUserRequest): ApiResponse<SecondaryUserResponse> {
        return try {
            apiService.addOrgEmployee(request)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun deleteSecondaryUser(userId: String): ApiResponse<SecondaryUserResponse> {
        return try {
            apiService.deleteOrgUser(userId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAllUsers(): ApiResponse<ArrayList<User>> {
        return try {
            // The organisation id is read from Pref on every call, so the list follows whichever
            // org is stored at that moment.
            apiService.getOrgUsers(Pref.getOrgId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}

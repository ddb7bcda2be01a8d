/*
 * Backs the PAN card screen. Most actions follow one pattern: turn loadingState on, launch a
 * coroutine in viewModelScope, call the matching repository method, turn loading off, then pass
 * the response and its LiveData to h.h. loadingState is lateinit, so it must be assigned before
 * any action except updateCompanyType. The PAN type is judged from the fourth character of a
 * ten-character PAN of five letters, four digits and one letter.
 */
package com.obvevel.commerce.ui.newPANCardCamera.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.CompanyDetailsToChange
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.newPANCardCamera.model.PanOcrData
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateResponse
import com.obvevel.commerce.ui.newPANCardCamera.model.SubmitPanDetailsResponse
import com.obvevel.commerce.ui.newPANCardCamera.repo.NewPanCardUploadRepository
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class NewPanCardUploadViewModel(val repository: NewPanCardUploadRepository) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var loadingState: SvBaseViewModel

    @JvmField var tempFile: File? = null
    @JvmField var panFile: File? = null
    var photoFile: File? = null

    private val ocrDataLiveData = MutableLiveData<Resource<ApiResponse<PanOcrData>>>()
    /**
     * The public names refer to the same instances as the private fields, so observers see
     * whatever is set through the private ones.
     */
    val ocrData: MutableLiveData<Resource<ApiResponse<PanOcrData>>> = ocrDataLiveData

    private val panValidationLiveData = MutableLiveData<Resource<ApiResponse<PanValidateResponse>>>()
    val panValidation: MutableLiveData<Resource<ApiResponse<PanValidateResponse>>> = panValidationLiveData

    private val submitPanLiveData = MutableLiveData<Resource<ApiResponse<SubmitPanDetailsResponse>>>()
    val submitPanDetailsResult: MutableLiveData<Resource<ApiResponse<SubmitPanDetailsResponse>>> = submitPanLiveData

    /**
     * Pattern.matches needs the whole string to match, so lowercase or padded input fails.
     * "ABCPD1234E" is personal because index 3 is 'P', while "AAACB1234F" is not.
     */
    private fun isPersonalPan(panNumber: String) = Pattern.matches("[A-Z]{5}[0-9]{4}[A-Z]{1}", panNumber) && panNumber[3] == 'P'

    val lazyLiveData = lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    /**
     * Reading value here creates the lazy instance at construction, so both properties refer to
     * the same LiveData.
     */
    val sharedLiveData = lazyLiveData.value

    fun fetchPanOcrData(panImageFile: File) {
        // If the file is missing, nothing happens: no loading state is set and ocrData gets no
        // update.
        if (panImageFile.exists()) {
            loadingState.setLoading(true)

            viewModelScope.launch {
                val response = repository.fetchPanOcrData("PAN", panImageFile)
                // Loading is switched off before the result is handed on, on both success and
                // failure.
                loadingState.setLoading(false)
                h.h(response, ocrDataLiveData)
            }
        }
    }

    fun fetchPanValidation(panNumber: String, nameOnPan: String) {
        loadingState.setLoading(true)

        viewModelScope.launch {
            val response = repository.fetchPanValidation(panNumber = panNumber.trim(), nameOnPan = nameOnPan.trim())
            loadingState.setLoading(false)
            h.h(response, panValidationLiveData)
        }
    }

    fun classifyPanType(panNumber: String?): String =
        if (panNumber?.matches("[A-Z]{5}[0-9]{4}[A-Z]{1}".toRegex()) != false) {
            // Example: "ABCFX1234Z" has 'F' at index 3 and gives FIRM. A valid PAN with any letter
            // other than P, C, F or T gives INVALID.
            when (panNumber?.get(3)) {
                'P' -> { //Personal PAN card
                    PanType.PERSONAL.type
                }

                'C' -> { // Company PAN card
                    PanType.COMPANY.type
                }

                'F' -> { // Company Firm PAN card
                    PanType.FIRM.type
                }

                'T' -> {  // Company Trust PAN card
                    PanType.TRUST.type
                }

                else -> PanType.INVALID.type
            }
        } else PanType.INVALID.type


    fun submitPanDetails(
        panNumber: String,
        dob: String,
        name: String,
        panFile: File,
        source: String,
        consentDescription: String
    ) {
        loadingState.setLoading(true)

        viewModelScope.launch {
            val response = repository.submitPanDetails(
                panNumber = panNumber,
                dob = dob,
                name = name,
                panFile = panFile,
                docType = if (isPersonalPan(panNumber)) "PERSONAL_PAN" else "BUSINESS_PAN",
                source = source,
                consentDescription = consentDescription
            )
            loadingState.setLoading(false)
            h.h(response, submitPanLiveData)
        }
    }

    /** Updates the company type read from the PAN; the result goes to sharedLiveData. */
    fun updateCompanyType(companyDetailsToChange: CompanyDetailsToChange) {
        // Unlike the other actions, this does not touch loadingState, so it can run before
        // loadingState is assigned.
        viewModelScope.launch {
            h.h(repository.updateCompanyName(companyDetailsToChange), sharedLiveData)
        }
    }
}

/*
 * Wraps the SmeApiService calls of the PAN card flow: OCR of a card image, validation of a PAN
 * number with a name, KYC submission with the image and a date of birth, and a company-details
 * update. Each method builds its request (multipart file part, trimmed strings, a fresh UUID where
 * the service takes one) and calls the service inside try. An Exception thrown by that call is
 * turned into an ApiResponse by APIResponseHelper.from, so the caller receives a response object
 * instead of the exception.
 */
package com.obvevel.commerce.ui.newPANCardCamera.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.CompanyDetailsToChange
import com.obvevel.commerce.ui.newPANCardCamera.model.PanOcrData
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateRequestParam
import com.obvevel.commerce.ui.newPANCardCamera.model.PanValidateResponse
import com.obvevel.commerce.ui.newPANCardCamera.model.SubmitPanDetailsResponse
import com.obvevel.commerce.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class NewPanCardUploadRepository(val apiService: SmeApiService) {

    suspend fun fetchPanOcrData(panType: String, panImageFile: File): ApiResponse<PanOcrData> {
        val fileType = FileUtils.getMimeType(panImageFile)
        val fileName = panImageFile.name

        // The content type comes from FileUtils.getMimeType, and the part is named "file" and
        // carries the file's own name, as in submitPanDetails.
        val requestBody = panImageFile.asRequestBody(fileType.toMediaType())
        val image = MultipartBody.Part.createFormData("file", fileName, requestBody)

        return try {
            apiService.uploadPanOcr(panType, image)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchPanValidation(panNumber: String, nameOnPan: String): ApiResponse<PanValidateResponse> {
        // Both values are trimmed here even if the caller already did so.
        val panValidateRequestParam = PanValidateRequestParam(panDoi = nameOnPan.trim(), panNumber = panNumber.trim())
        // A new random id is made on each call, so two attempts with the same PAN never share an
        // id.
        val correlationId = UUID.randomUUID().toString()

        return try {
            apiService.validatePanDetails(panValidateRequestParam, correlationId)
        } catch (e: Exception) {
            APIResponseHelper.from((e))
        }
    }

    suspend fun submitPanDetails(
        panNumber: String, dob: String, name: String, panFile: File,
        docType: String, source: String, consentDescription: String
    ): ApiResponse<SubmitPanDetailsResponse> {
        val fileType = FileUtils.getMimeType(panFile)
        val fileName = panFile.name

        val requestBody = panFile.asRequestBody(fileType.toMediaType())
        val image = MultipartBody.Part.createFormData("file", fileName, requestBody)

// parse Profile Date to Global format
        var profileDate = dob.replace("/", "-")

        val currentFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Locale.US keeps the output digits ASCII. Example: "05-03-1990" parses to 5 March 1990
        // and formats as "1990-03-05".
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        return try {
            // An unparsable date makes parse throw ParseException, which the catch below turns
            // into an error response, so nothing is uploaded. SimpleDateFormat is lenient by
            // default, so "31-02-1990" rolls over to "1990-03-03".
            currentFormat.parse(profileDate)?.let {
                profileDate = targetFormat.format(it)
            }

            // The consent type is always "DECLARATION", and each submission gets its own random
            // UUID.
            apiService.uploadPanKyc(
                docType,
                profileDate.trim(),
                panNumber.trim(),
                name.trim(),
                source,
                "DECLARATION",
                consentDescription,
                image,
                UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateCompanyName(companyDetailsToChange: CompanyDetailsToChange): ApiResponse<Any> {
        return try {
            apiService.updateCompanyDetailsChange(companyDetailsToChange)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

}

/*
 * Drives the GST preference screen. Each public action launches a coroutine on the main
 * dispatcher, turns on the shared loader, awaits one repository call and passes the response with
 * its target LiveData to h.h. The KYC and input tax credit actions go through small helper classes
 * that read the repository and LiveData back from this view model. As a result, those members stay
 * public or internal. loader is lateinit, so it must be assigned before any action runs.
 */
package com.obvevel.commerce.ui.settings.preference.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.onboarding.revamped.PreferenceResponse
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.settings.preference.repository.GSTPreferenceRepository
import com.obvevel.commerce.utils.FileUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Coroutines run on the main dispatcher under viewModelJob; onCleared cancels viewModelJob, which stops any
 * pending request.
 */
class GSTPreferenceViewModel(val repository: GSTPreferenceRepository) : BaseViewModel(), CoroutineScope {

    val viewModelJob = Job()

    override val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException inside the
     * launched coroutine.
     */
    lateinit var loader: SvBaseViewModel

    private val preferencesDetailsResult: MutableLiveData<Resource<ApiResponse<PreferenceResponse>>> = MutableLiveData()
    /**
     * This is the same MutableLiveData instance under a second name, not a read-only view, so
     * holders of either name can post to it.
     */
    val preferencesDetails= preferencesDetailsResult

    val kycResult: MutableLiveData<Resource<ApiResponse<KYCResponse>>> = MutableLiveData()
    val kycDetails= kycResult

    val tacCreditResult: MutableLiveData<Resource<ApiResponse<PreferenceResponse>>> = MutableLiveData()
    val tacCredit= tacCreditResult

    private val gstUploadResult: MutableLiveData<Resource<ApiResponse<KYCResponse>>> = MutableLiveData()
    val gstUpload= gstUploadResult

    @JvmField var gstFile: File? = null
    @JvmField var pendingFile: File? = null
    var cachedFile: File? = null

    fun uploadGSTFile(file: File) {
        // A missing file returns before anything is launched, so the loader and gstUpload never
        // change.
        if (!file.exists()) return
        launch {
            // The MIME type must be a valid media type string, because toMediaType parses it
            // strictly.
            val mimeType = FileUtils.getMimeType(file)
            val fileName = file.name
            val mediaType = mimeType.toMediaType()
            // The form field is named "file" and keeps the local file name. The request body reads
            // from the file itself, not from an in-memory copy.
            val gstPart = MultipartBody.Part.createFormData("file", fileName, file.asRequestBody(mediaType))
            // The loader is switched on only after the multipart part is built.
            loader.setLoading(true)
            h.h(repository.uploadGSTFileAsync(gstPart), gstUploadResult)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    fun getKYCDetails(documentType: String) {
        // The helper reads viewModel.loader and kycResult, so those members need to stay visible
        // to it.
        launch { GetKYCDetailsCoroutine(this@GSTPreferenceViewModel, documentType).execute() }
    }

    fun updateInputTacCreditStatus(enabled: Boolean) {
        launch { UpdateTacCreditStatusCoroutine(this@GSTPreferenceViewModel, enabled).execute() }
    }

    fun fetchPreferencesDetails() {
        launch {
            // This follows the same order as the other actions: the loader first, then the awaited
            // request, then h.h with the LiveData.
            loader.setLoading(true)
            h.h(repository.getPreferencesDetailsAsync(), preferencesDetailsResult)

        }
    }


}

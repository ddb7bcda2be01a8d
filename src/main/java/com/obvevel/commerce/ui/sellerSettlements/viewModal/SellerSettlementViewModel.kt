/*
 * Gives the view model its own coroutine scope on the main dispatcher, tied to a Job that is
 * cancelled in onCleared. The fetch methods launch extension coroutines from sibling files, and
 * those write results into the state LiveData fields.
 */
package com.obvevel.commerce.ui.sellerSettlements.viewModal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SettlementData
import com.obvevel.commerce.ui.sellerSettlements.repository.SellerSettlementRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

   class SellerSettlementViewModel(val repository: SellerSettlementRepository) :
    ViewModel(), CoroutineScope {

    var pageNumber: Int = 0
    var settlementId: String? = null
    var fileKey: String? = null

    val job: CompletableJob = Job()
    /**
     * Because the job is part of this context, every launch below becomes its child, and
     * cancelling the job in onCleared stops them all.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    var loading = MutableLiveData<Boolean>()
    var countState = MutableLiveData<Resource<Int>>()
    /**
     * This points at the object countState held at construction, so reassigning the var countState
     * later leaves this reference on the old LiveData.
     */
    val countLiveData: MutableLiveData<Resource<Int>> = countState

    var settlementState = MutableLiveData<Resource<ApiResponse<SettlementData>>>()
    val settlementLiveData: MutableLiveData<Resource<ApiResponse<SettlementData>>> = settlementState

    var fileKeyState = MutableLiveData<Resource<ApiResponse<String>>>()
    val fileKeyLiveData: MutableLiveData<Resource<ApiResponse<String>>> = fileKeyState

    fun fetchSettlementData() {
        launch { settlementDataCoroutine() }
    }

    fun fetchDownloadFileKey(type: String, settlementId: String) {
        // The arguments are positional, so type becomes settlementId and settlementId becomes
        // fileKey inside downloadFileKeyCoroutine.
        launch { downloadFileKeyCoroutine(type, settlementId) }
    }

}

/*
 * Holds the pay later screen's state as LiveData pairs whose public names alias the same backing
 * objects, and starts repository calls in coroutines. dashboardDetails hands off to
 * getDashboardDetails. fetchFiOrderStatus sets loading through loadingState, then passes the
 * repository result with fiOrderStatusSource to h.h.
 */
package com.obvevel.commerce.ui.paylater.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.dashboard.PayLaterDashBoardData
import com.obvevel.commerce.api.model.paylater.dashboard.TransactionDetail
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.paylater.repo.PayLaterRepository
import kotlinx.coroutines.launch

class PayLaterViewModel (val repository: PayLaterRepository) : ResultViewModel() {
    /**
     * This is to observe loading state
     */
    lateinit var loadingState: SvBaseViewModel

    /**
     * dashboardData returns this same instance, so observers of either name see one stream.
     */
    val dashboardDataSource = MutableLiveData<Resource<ApiResponse<PayLaterDashBoardData>>>()
    val dashboardData: MutableLiveData<Resource<ApiResponse<PayLaterDashBoardData>>>
        get() = dashboardDataSource


    var transactionsSource = MutableLiveData<List<TransactionDetail>>()
        private set

    /**
     * Set once from transactionsSource at construction; since both are mutable, reassigning either
     * later leaves them on different objects.
     */
    @JvmField var transactions : MutableLiveData<List<TransactionDetail>> = transactionsSource

    var historyTransactionsSource = MutableLiveData<List<TransactionDetail>>()


    @JvmField var historyTransactions : MutableLiveData<List<TransactionDetail>> = historyTransactionsSource


    /**
     * This is the variable for fi order status
     */
    val fiOrderStatusSource = MutableLiveData<Resource<ApiResponse<String>>>()
    val fiOrderStatus: MutableLiveData<Resource<ApiResponse<String>>>
    get() = fiOrderStatusSource

    /**
     * Check for activation status
     */
    @JvmField val rupifiActivationStatus = MutableLiveData<ApiResponse<String>>()

    fun dashboardDetails() {
        launch { getDashboardDetails(this@PayLaterViewModel) }
    }

    /**
     * loadingState is lateinit, so it must be assigned before this call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    fun fetchFiOrderStatus(orderId: String) {
        loadingState.setLoading(true)
        launch {
            val data = repository.getFiOrderStatus(orderId)
            h.h(data, fiOrderStatusSource)
        }
    }
}

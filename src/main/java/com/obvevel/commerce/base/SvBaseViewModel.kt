/*
 * Provides a shared view-model base: one CartRepository over a process-wide API service, plus
 * LiveData channels for loading, progress, messages, addresses, cart count and fetched results.
 * Each channel is one MutableLiveData held under a protected or public name and a public alias
 * that points at the same instance. Subclasses, screens and this package's extension fetchers
 * therefore all write to and observe the same objects. Requests run in coroutines on either this
 * class's own scope or viewModelScope, call the repository and deliver results with postValue. The
 * many show and set helpers all lead into setLoading, setProgress and postMessage, so changing
 * those three changes every helper.
 */
package com.obvevel.commerce.base

import android.support.v4.media.session.h
import android.view.View
import androidx.camera.camera2.internal.compat.p
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.helper.RetrofitFactory
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.LoadingState
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.dashboard.model.ResponseUnreadNotificationCount
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class SvBaseViewModel : ViewModel(),CoroutineScope {
    /**
     * This is the parent of every coroutine started through this class's own launch. Cancelling it
     * in onCleared stops those coroutines, while work on viewModelScope is cancelled separately by
     * the ViewModel library.
     */
    private val viewModelJob: CompletableJob = Job()
    /**
     * It is public so the top-level extension fetchers in this package can call it. It is built
     * once per view model in init around the shared service.
     */
    val repository : CartRepository

    init {
        // Shared API service, created once under a double-checked lock
        var apiService: SmeApiService? = RetrofitFactory.smeApiService
        // The second read inside synchronized covers a view model that built and stored the
        // service while this one waited for the lock on the SolvApplication class object.
        if (apiService == null) {
            apiService = synchronized(SolvApplication::class.java) {
                RetrofitFactory.smeApiService
                    ?: RetrofitFactory.getRetrofit().create(SmeApiService::class.java).also {
                        RetrofitFactory.smeApiService = it
                    }
            }
        }
        repository = CartRepository(apiService)
    }

    /**
     * The unqualified launch calls in this class and the extension fetchers start on the main
     * thread. Because viewModelJob is a plain Job rather than a SupervisorJob, a failing child
     * cancels it, and with it any later launch on this scope.
     */
    override val coroutineContext: CoroutineContext = viewModelJob + Dispatchers.Main

    /**
     * Pairs like this expose one MutableLiveData under two names. The public alias is the same
     * instance, not a read-only view, so a write through either name reaches the same observers.
     */
    protected val loadingState = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingState

    protected val progressState = MutableLiveData<Boolean>()
    val progress: MutableLiveData<Boolean> = progressState

    protected val errorMessageState = MutableLiveData<Resource<String>>()
    val errorMessage: MutableLiveData<Resource<String>> = errorMessageState

    protected val messageState = MutableLiveData<Resource<String>>()
    val successSnackbarMessageState: MutableLiveData<Resource<String>> = messageState

    protected val loadingDialogState = MutableLiveData<Resource<LoadingState>>()
    val loadingDialog: MutableLiveData<Resource<LoadingState>> = loadingDialogState

    protected val snackbarMessageState = MutableLiveData<Resource<String>>()
    val warningSnackbarMessageState: MutableLiveData<Resource<String>> = snackbarMessageState

    /**
     * This is a plain list, not LiveData, so changing it notifies no observer.
     */
    var addressList: ArrayList<Address> = ArrayList()
    protected val addressListState = MutableLiveData<Resource<ArrayList<Address>>>()
    val addresses: MutableLiveData<Resource<ArrayList<Address>>> = addressListState

    /**
     * These are var. The selectedAddress and addressResult aliases copy the reference once at
     * construction, so assigning a new instance to either var later leaves its alias on the old
     * one.
     */
    var selectedAddressState: MutableLiveData<Address> = MutableLiveData()
    var addressResultState: MutableLiveData<Resource<Address>> = MutableLiveData()

    var selectedAddress: MutableLiveData<Address> = selectedAddressState
    var addressResult: MutableLiveData<Resource<Address>> = addressResultState

    var setsList:ArrayList<ColorWithCode> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    protected val cartCountState = MutableLiveData<ApiResponse<Int>>()
    val cartCount: MutableLiveData<ApiResponse<Int>> = cartCountState

    fun updateCartBadge(tvCartBadge: View?) {
        // A null view skips both the badge and the cart-count request.
        if (tvCartBadge == null) return

        val status = Pref.getOnboardingStatus()
        // Only when f.g holds for the stored onboarding status against "REGISTERED" or "SELLER" is
        // the badge shown and the count fetched on this class's own scope. Otherwise the view is
        // set GONE and no request is made.
        if (f.g(status, "REGISTERED") ||
            f.g(status, "SELLER")) {

            tvCartBadge.visibility = View.VISIBLE
            launch {
                val result = repository.getCartCount()
                cartCountState.postValue(result)
            }
        } else {
            tvCartBadge.visibility = View.GONE
        }
    }

    protected val smeSlabState = MutableLiveData<ApiResponse<SmeSlabList>>()
    val smeSlabList: MutableLiveData<ApiResponse<SmeSlabList>> = smeSlabState

    fun fetchSmeSlabList(productIds: ArrayList<String>) {
        // This uses viewModelScope rather than viewModelJob, so the cancel in onCleared does not
        // reach it; the library cancels it when the view model is cleared.
        viewModelScope.launch {
            val result = repository.getSmeSlabList(productIds)
            smeSlabState.postValue(result)
        }
    }

    /**
     * It is public rather than protected, like unreadCountState and setsState, because top-level
     * extension functions such as getMultiCartAsync post to it and cannot reach protected members.
     */
    val multiCartState = MutableLiveData<Resource<ApiResponse<GetMultiCartResponseData>>>()
    val multiCart : MutableLiveData<Resource<ApiResponse<GetMultiCartResponseData>>> = multiCartState

    protected val myDocumentsState = MutableLiveData<Resource<ApiResponse<MyDocumentData>>>()
    val myDocuments: MutableLiveData<Resource<ApiResponse<MyDocumentData>>> = myDocumentsState

    val unreadCountState = MutableLiveData<Resource<ApiResponse<ResponseUnreadNotificationCount>>>()
    val unreadCount: MutableLiveData<Resource<ApiResponse<ResponseUnreadNotificationCount>>> = unreadCountState

    protected val actionState = MutableLiveData<Resource<ApiResponse<Any>>>()
    val action: MutableLiveData<Resource<ApiResponse<Any>>> = actionState

    protected val actionResultState = MutableLiveData<Resource<CartActionResult>>()
    val actionResult: MutableLiveData<Resource<CartActionResult>> = actionResultState

    val setsState = MutableLiveData<Resource<ApiResponse<List<ColorWithCode>?>>>()
    val sets: MutableLiveData<Resource<ApiResponse<List<ColorWithCode>?>>> = setsState


    fun notifyPanBlockerOrder(mode: VariantMode) {
        // This runs on the caller's thread before the IO launch, so the dialog state is posted
        // before the request starts.
        setLoading(true)
        // The body runs on the IO dispatcher, which is why its results go out with postValue
        // rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.notifyBuddyAppForPanBlockerFor2LacsAboveOrder()
            setLoading(false)
            // This when is used as an expression with no else, so each VariantMode value needs its
            // own branch here. For example, MULTICART wraps the same response as
            // CartActionResult.MulticartResult.
            val wrapped = when (mode) {
                VariantMode.SET_VARIANT     -> CartActionResult.SetVariantResult(response)
                VariantMode.SELECT_VARIANT  -> CartActionResult.SelectVariantResult(response)
                VariantMode.MULTICART       -> CartActionResult.MulticartResult(response)
            }
            actionResultState.postValue(Resource(wrapped))
        }
    }


    fun fetchMyDocuments() {
        // The launch runs on viewModelScope's main dispatcher. Loading is hidden once the response
        // returns and before h.h receives it.
        setLoading(true)
        viewModelScope.launch {
            val response = repository.fetchMyDocuments()
            setLoading(false)
            h.h(response, myDocumentsState)
        }

    }


    fun selectAddress(address: Address) {
        // The address goes to both channels: the bare value for selectedAddress observers and the
        // address wrapped in a Resource for addressResult.
        selectedAddressState.postValue(address)
        addressResultState.postValue(Resource(address))
    }

    /**
     * Every string and string-resource message helper in this class ends here. So showMessage,
     * showError and setError all post to errorMessageState, which the errorMessage alias exposes.
     */
    fun postMessage(message: String) {
        errorMessageState.postValue(Resource(message))
    }

    fun setError(message: String) = postMessage(message)

    fun setErrorMessage(message: String) = postMessage(message)

    /**
     * These names only forward to setLoading or setProgress, so loading behaviour is changed in
     * setLoading, not in the helpers.
     */
    fun showLoading(show: Boolean) = setLoading(show)

    // The catalog screens drive the shared indicator and messages under these names.
    fun showLoader(show: Boolean) = setLoading(show)

    fun setVisible(show: Boolean) = setLoading(show)

    fun showProgress(show: Boolean) = setProgress(show)

    fun setValue(loading: Boolean) = setLoading(loading)

    // Unlike setLoading, these two keep the flag as set: posted after setLoading's own post, it
    // replaces the false that setLoading(true) posts, so isLoading = true reads true once it arrives.
    var value: Boolean?
        get() = loadingState.value
        @JvmName("putValue") set(loading) { setLoading(loading == true); loadingState.postValue(loading) }

    /**
     * The getter reads false both when the flag is false and before anything has been posted,
     * since null == true is false. It also trails a postValue until the main thread delivers it.
     */
    var isLoading: Boolean
        get() = loadingState.value == true
        @JvmName("putLoading") set(loading) { setLoading(loading); loadingState.postValue(loading) }

    fun showMessage(message: String) = postMessage(message)

    fun showMessage(@StringRes msg: Int) = postLocalizedMessage(msg)

    fun showMessageRes(@StringRes msg: Int) = postLocalizedMessage(msg)

    fun showError(message: String) = postMessage(message)

    fun showError(@StringRes msg: Int) = postLocalizedMessage(msg)

    fun showErrorRes(@StringRes msg: Int) = postLocalizedMessage(msg)

    fun showErrorMessage(@StringRes msg: Int) = postLocalizedMessage(msg)

    /**
     * This is a separate flag: nothing in setLoading or postMessage writes it, and only
     * setErrorState posts to it.
     */
    val errorState = MutableLiveData<Boolean>()

    fun setErrorState(error: Boolean) = errorState.postValue(error)

    /**
     * It always posts a new LoadingState carrying R.string.please_wait to loadingDialog, whether
     * showing or hiding. Showing also posts false to progress and to loading, so loading never
     * turns true here. For example, setLoading(true) posts progress=false, then loading=false,
     * then a dialog state with loading=true.
     */
    open fun setLoading(loading: Boolean) {
        if (loading) {
            setProgress(false)
            clearLoadingFlag()
        }
        // From here to the end of the method, the name refers to this local LoadingState and not
        // to the LiveData field of the same name.
        val loadingState = LoadingState()
        loadingState.loading = loading
        loadingState.message = R.string.please_wait
        loadingDialogState.postValue(Resource(loadingState))
    }

    fun clearLoadingFlag() {
        this.loadingState.postValue(false)
    }

    fun setProgress(show: Boolean) {
        progressState.postValue(show)
    }

    /**
     * msg is a string resource id, resolved in Pref.getPreferredLanguage() rather than the device
     * locale.
     */
    fun postLocalizedMessage(msg: Int) {
        // The locale comes from passing the preferred language to p.h. The copied Configuration
        // keeps the app's other settings, and createConfigurationContext returns a separate
        // context, so the app's own configuration is left unchanged.
        val context = SolvApplication.appContext?.let { context ->
            val locale = p.h(Pref.getPreferredLanguage())
            val config = android.content.res.Configuration(context.resources.configuration).apply {
                setLocale(locale)
            }
            context.createConfigurationContext(config)
        }

        // When SolvApplication.appContext is null the context is null, orEmpty yields an empty
        // string, and that empty message is still posted.
        val message = context?.resources?.getString(msg).orEmpty()
        postMessage(message)
    }

}

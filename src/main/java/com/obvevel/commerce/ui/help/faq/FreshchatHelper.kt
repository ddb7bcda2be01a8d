package com.obvevel.commerce.ui.help.faq

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.helpconfig.FreshchatData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel
import timber.log.Timber

/**
 * Singleton, so only the most recently bound view model receives restore ids; a new bind replaces
 * the earlier one.
 */
object FreshchatHelper {
    private var currentViewModel: FAQViewModel? = null

    // Logs the org id and restore id of a successful Freshchat response.
    val logFreshchatResponse: (Resource<ApiResponse<FreshchatData>>, ApiResponse<FreshchatData>) -> Unit =
        { _, response ->
            if (response.isSuccess && response.data != null) {
                Timber.d(
                    "Freshchat Response: Org Id: %s Restore Id: %s",
                    response.data?.orgId, response.data?.restoreId
                )
            }
        }

    // Opens the conversations with the restore id of a successful response, else without one.
    private val openConversationsForResponse: (Resource<ApiResponse<FreshchatData>>, ApiResponse<FreshchatData>) -> Unit =
        { _, response ->
            if (response.isSuccess && response.data != null) {
                // A successful response with data resumes the earlier conversation through its
                // restore id.
                openConversations(response.data?.restoreId)
            } else {
                // Failed responses still open conversations, with no restore id, so a new one is
                // generated.
                openConversations(null)
            }
        }

    private val stateObserver = Observer<Resource<ApiResponse<FreshchatData>>> { resource ->
        if (resource is Resource.Success) {
            resource.data?.let { response ->
                logFreshchatResponse(resource, response)
            }
        }
    }
    /**
     * Only Success resources with non-null data open conversations; other states are ignored.
     */
    private val eventObserver = Observer<Resource<ApiResponse<FreshchatData>>> { resource ->
        if (resource is Resource.Success) {
            resource.data?.let { response ->
                openConversationsForResponse(resource, response)
            }
        }
    }
    /**
     * Handles the SDK broadcast sent when it creates a restore id, and sends that id with the org
     * id to the view model for storing.
     */
    private val restoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val restoreId = Freshchat.getInstance(context).user.restoreId
            currentViewModel?.postRestoreId(Pref.getOrgId(), restoreId)
        }
    }
    val unreadCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("Unread message count changed. Updating...")
            fetchUnreadCount { }
        }
    }

    private fun openConversations(restoreId: String?) {
        val context = SolvApplication.instance.applicationContext
        // Identifies the user by org id before showing the screen, so conversations are tied to
        // that org.
        Freshchat.getInstance(context).identifyUser(Pref.getOrgId(), restoreId)
        Freshchat.showConversations(context)
    }

    fun bindViewModel(viewModel: FAQViewModel) {
        viewModel.freshchatResultLive.observeForever(eventObserver)
        viewModel.freshchatDataResultLive.observeForever(stateObserver)
        val context = SolvApplication.instance.applicationContext
        val user = Freshchat.getInstance(context)?.user
        user?.apply {
            setFirstName(Pref.getUsername())
            setLastName("")
            setEmail(Pref.getVerifiedEmail())
            // The country code goes as its own argument, separate from the stored mobile number.
            setPhone("+91", Pref.getMobileNumber())
        }
        if (user != null) {
            Freshchat.getInstance(context).setUser(user)
        }
        // Asks for the saved restore id; the result reaches the observers registered above.
        viewModel.getRestoreId(Pref.getOrgId())
        currentViewModel = viewModel
        // Registered after currentViewModel is set, so a restore id created from here on reaches
        // this view model.
        val filter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        LocalBroadcastManager.getInstance(SolvApplication.instance.applicationContext)
            .registerReceiver(restoreIdReceiver, filter)
    }

    fun fetchUnreadCount(callback: (Int) -> Unit) {
        val context = SolvApplication.instance.applicationContext
        Freshchat.getInstance(context).getUnreadCountAsync { _, unreadCount ->
            callback(unreadCount)
        }
    }
}

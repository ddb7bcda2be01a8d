// Stand-in for the MoEngage SDK class com.moengage.inbox.core.MoEInboxHelper (not served): hands the
// fetch to the module's own FetchMessagesTask. A click has no MoEngage server to be reported to.
package com.moengage.inbox.core

import android.content.Context
import com.moengage.core.internal.executor.TaskManager
import com.moengage.inbox.core.internal.FetchMessagesTask
import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.inbox.core.model.InboxMessage

class MoEInboxHelper private constructor() {

    fun fetchAllMessagesAsync(context: Context, listener: OnMessagesAvailableListener) {
        TaskManager.getInstance().execute(FetchMessagesTask(context.applicationContext, "", listener))
    }

    fun trackMessageClicked(context: Context, inboxMessage: InboxMessage) {
    }

    companion object {
        private val instance = MoEInboxHelper()

        @JvmStatic
        fun getInstance(): MoEInboxHelper = instance
    }
}

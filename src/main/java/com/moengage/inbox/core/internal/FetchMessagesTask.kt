/*
 * Background SDK task that loads inbox messages from the repository, either all of them or only
 * those with a given tag, and hands them to the listener on the main thread. The result is marked
 * successful only after the listener callback has been posted. Any exception is logged, and the
 * task returns the result without setting it to success.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inbox.core.listener.OnMessagesAvailableListener

internal class FetchMessagesTask(
    context: Context, private val msgTag: String,
    private val listener: OnMessagesAvailableListener
) : SDKTask(context) {
    private val tag = "InboxCore_1.0.00_FetchMessagesTask"

    override val taskTag: String
        get() = "INBOX_FETCH_MESSAGES"

    override fun execute(): TaskResult {
        try {
            Logger.v("$tag execute() : Executing")

            // An empty msgTag selects all messages. Any other value filters by that tag.
            val messages = if (MoEUtils.isEmptyString(msgTag)) {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchAllMessages()
            } else {
                Injection.getRepository(context, SdkConfig.getConfig()).fetchMessagesByTag(msgTag)
            }

            // Because the callback is posted to the main looper, the listener runs on the UI
            // thread, possibly after execute() has already returned.
            Handler(Looper.getMainLooper()).post {
                listener.onMessagesAvailable(messages)
            }

            taskResult.setIsSuccess(true)
            Logger.v("$tag execute() : Completed")
        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }

        return taskResult
    }

    override fun isSynchronous(): Boolean {
        return false
    }
}

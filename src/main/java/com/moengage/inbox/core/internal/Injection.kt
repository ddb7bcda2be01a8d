/*
 * Builds an inbox repository over the core SDK's storage for a context and config, and reads the
 * stored messages through it, either all of them or those with a given tag.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.inbox.core.model.InboxMessage

internal object Injection {

    /**
     * A new repository is made on each call; nothing is cached here.
     */
    fun getRepository(context: Context, sdkConfig: SdkConfig): InboxRepository =
        InboxRepository(StorageProvider.getRepository(context, sdkConfig))
}

/**
 * Reads the inbox messages that the push module stored.
 */
internal class InboxRepository(private val storage: StorageProvider.CoreRepository) {

    fun fetchAllMessages(): List<InboxMessage> = storage.inboxMessages

    /**
     * The tag must match exactly, case included; an unknown tag gives an empty list.
     */
    fun fetchMessagesByTag(msgTag: String): List<InboxMessage> =
        storage.inboxMessages.filter { it.tag == msgTag }
}

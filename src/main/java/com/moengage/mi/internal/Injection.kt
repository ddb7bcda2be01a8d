/*
 * Keeps one lazily created MiPushRepository, built on the first request with the given context and
 * the SdkConfig current at that time.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig

internal object Injection {

    @Volatile
    private var repository: MiPushRepository? = null

    private val lock = Any()

    fun getRepository(context: Context): MiPushRepository {

        // The volatile field lets later callers skip the lock. The second null check inside the
        // lock stops two racing threads from each creating a repository.
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    repository = MiPushRepository(context, SdkConfig.getConfig())
                }
            }
        }

        return repository!!
    }
}

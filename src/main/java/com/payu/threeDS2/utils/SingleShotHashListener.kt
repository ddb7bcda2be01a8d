package com.payu.threeDS2.utils

import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener
import kotlin.jvm.internal.Ref

/**
 * Wraps [delegate]: the generated hash is forwarded only while [done] is not
 * set, and [notified] is set on every call.
 */
internal class SingleShotHashListener(
    @JvmField val done: Ref.BooleanRef,
    @JvmField val delegate: HashGeneratedListener,
    @JvmField val notified: Ref.BooleanRef
) : HashGeneratedListener {

    override fun onHashGenerated(hashGenerated: HashMap<String, String>) {
        // Once done is set, later hashes are dropped, but notified still flips so the caller can
        // tell a hash arrived.
        if (!done.element) delegate.onHashGenerated(hashGenerated)
        notified.element = true
    }
}

package com.obvevel.commerce.base.model

/**
 * Handles a resource's value when it is a successful response; failures are left to the
 * observer's other paths.
 */
abstract class ResourceHandler<T> : (Resource<T>, T) -> Unit {

    internal var content: T? = null

    abstract fun handleSuccess(resp: T)

    override fun invoke(resource: Resource<T>, resp: T) {
        if (isSuccessful(resp)) handleSuccess(resp)
    }

    fun onSuccess(block: T.(T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val value = content as T
        if (isSuccessful(value)) value.block(value)
    }

    fun onFailure(block: T.(T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val value = content as T
        if (!isSuccessful(value)) value.block(value)
    }
}

internal fun <T> scopeOf(value: T): ResourceHandler<T> = object : ResourceHandler<T>() {
    override fun handleSuccess(resp: T) {}
}.also { it.content = value }

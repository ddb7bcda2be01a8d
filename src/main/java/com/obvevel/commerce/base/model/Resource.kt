package com.obvevel.commerce.base.model

import com.obvevel.commerce.api.model.ApiResponse

/**
 * A value handed from a view model to its observers once. LiveData hands the last value again to
 * every new observer; the handled flag keeps handle, consume, ifNotHandled and
 * getContentIfNotHandled from acting on it twice. [data] reads the value without handling it.
 */
open class Resource<out T> @JvmOverloads constructor(
    val data: T?,
    val userMessage: String? = null
) {
    var hasBeenHandled = false
        private set

    /** The value the first time it is asked for, null after that. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return data
    }

    fun handle(block: (Resource<T>, T) -> Unit) {
        getContentIfNotHandled()?.let { block(this, it) }
    }

    /**
     * The one-value form; inside the block, onSuccess and onFailure run on the value when it is
     * (or is not) a successful response.
     */
    @JvmName("handleValue")
    fun handle(block: ResourceHandler<@UnsafeVariance T>.(T) -> Unit) {
        getContentIfNotHandled()?.let { block(scopeOf<@UnsafeVariance T>(it), it) }
    }

    fun consume(block: (Resource<T>, T) -> Unit) = handle(block)

    fun consume(block: (T) -> Unit) {
        getContentIfNotHandled()?.let { block(it) }
    }

    fun ifNotHandled(block: (Resource<T>, T) -> Unit) = handle(block)

    fun call(block: (Resource<T>, T) -> Unit) = handle(block)

    fun onResult(block: (Resource<T>, T) -> Unit) = handle(block)

    fun handleResponse(block: (Resource<T>, T) -> Unit) = handle(block)

    /** The form for a Resource<*>: the handler names the type it expects of the value. */
    @Suppress("UNCHECKED_CAST")
    fun <R> observe(block: (Resource<*>, R) -> Unit) {
        getContentIfNotHandled()?.let { block(this, it as R) }
    }

    class Success<out T>(data: T) : Resource<T>(data)

    class Error<out T> @JvmOverloads constructor(data: T? = null, userMessage: String? = null) :
        Resource<T>(data, userMessage)

    class Loading<out T> @JvmOverloads constructor(data: T? = null) : Resource<T>(data)
}

/** True for a successful ApiResponse, and for any other value that is there. */
internal fun isSuccessful(content: Any?): Boolean =
    if (content is ApiResponse<*>) content.isSuccess else content != null

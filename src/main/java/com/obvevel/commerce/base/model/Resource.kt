package com.obvevel.commerce.base.model

/**
 * A value handed from a view model to its observers once. LiveData hands the last value again to
 * every new observer; the handled flag keeps handle, consume, ifNotHandled and
 * getContentIfNotHandled from acting on it twice. [data] reads the value without handling it.
 * A null value is never handed to a handler.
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

    /**
     * Hands the resource and its value to the handler once. Screens name the handler success or
     * onSuccess.
     */
    @JvmOverloads
    fun handle(
        success: ((Resource<T>, T & Any) -> Unit)? = null,
        onSuccess: ((Resource<T>, T & Any) -> Unit)? = null
    ) {
        getContentIfNotHandled()?.let { value ->
            success?.invoke(this, value)
            onSuccess?.invoke(this, value)
        }
    }

    /** The one-value form of [handle]. */
    @JvmName("handleValue")
    fun handle(block: (T & Any) -> Unit) {
        getContentIfNotHandled()?.let { block(it) }
    }

    // The other names that screens give handle.

    fun consume(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    @JvmName("consumeValue")
    fun consume(block: (T & Any) -> Unit) = handle(block)

    fun ifNotHandled(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun handleResult(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun handleResults(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun handleResponse(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun handler(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun handleResource(block: (T & Any) -> Unit) = handle(block)

    fun ifSuccess(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun observe(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun onResult(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun process(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun doFold(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun doByStatus(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    fun onSuccess(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    @JvmName("onSuccessValue")
    fun onSuccess(block: (T & Any) -> Unit) = handle(block)

    fun onResponse(block: (Resource<T>, T & Any) -> Unit) = handle(block)

    class Success<out T>(data: T) : Resource<T>(data)

    class Error<out T> @JvmOverloads constructor(data: T? = null, userMessage: String? = null) :
        Resource<T>(data, userMessage)

    class Loading<out T> @JvmOverloads constructor(data: T? = null) : Resource<T>(data)
}

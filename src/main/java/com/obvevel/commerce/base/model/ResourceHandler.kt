package com.obvevel.commerce.base.model

import com.obvevel.commerce.api.model.ApiResponse

/**
 * Handles a resource's value when it is a successful response; failures are left to the
 * observer's other paths.
 */
abstract class ResourceHandler<T> : (Resource<T>, T) -> Unit {

    abstract fun handleSuccess(resp: T)

    override fun invoke(resource: Resource<T>, resp: T) {
        if ((resp as? ApiResponse<*>)?.isSuccess != false) handleSuccess(resp)
    }
}

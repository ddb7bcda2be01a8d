package com.obvevel.commerce.base.model

import com.obvevel.commerce.api.model.ApiResponse

// The screens name the one-time Resource after what it carries.
typealias Event<T> = Resource<T>

typealias MessageEvent<T> = Resource<T>

typealias ApiEvent<T> = Resource<ApiResponse<T>>

/*
 * Pairs the outcome of a registration change with the kind of change it was.
 */
package com.moengage.integrationverifier.internal.model

import com.moengage.core.internal.rest.ApiResult

internal class NetworkResult(val apiResult: ApiResult, val requestType: RequestType)

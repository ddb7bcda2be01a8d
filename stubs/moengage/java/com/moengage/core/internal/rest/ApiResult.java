// Stand-in for the MoEngage SDK enum com.moengage.core.internal.rest.ApiResult (not served).
package com.moengage.core.internal.rest;

public enum ApiResult {
    SUCCESS, FAILURE, IO_EXCEPTION, SOMETHING_WENT_WRONG
}

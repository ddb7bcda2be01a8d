/*
 * On success it stores the string form of the response data as the activity's server id; on
 * failure nothing changes.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse

class StringDataHandler  (
    private val activity: ProductDetailActivity,
)  : Function2<Any?, Any?, Unit> {

    override operator fun invoke(resource: Any?, result: Any?) {
        val response = result as ApiResponse<*>
        if (response.isSuccess) {
            val data = response.data
            // Null data becomes the string "null" through toString.
            activity.serverId=data.toString()
        }
    }
}

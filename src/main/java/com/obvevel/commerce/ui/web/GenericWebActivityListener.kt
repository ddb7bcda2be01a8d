/*
 * Ends GenericWebActivity with RESULT_OK for every response. The outcome is returned as a "state"
 * extra.
 */
package com.obvevel.commerce.ui.web

import android.app.Activity
import android.content.Intent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

internal class GenericWebActivityListener(private val activity: GenericWebActivity) : Function2<Resource<Any>, ApiResponse<Any>, Unit> {

    override fun invoke(resource: Resource<Any>, response: ApiResponse<Any>) {
        val returnIntent = Intent()
        // On success, "state" holds the response data string, and it is omitted when that data is
        // null. On failure, "state" is "failed".
        if(response.isSuccess) {
            (response.data as String?)?.let {
                returnIntent.putExtra("state", it)
            }
        } else {
            returnIntent.putExtra("state", "failed")
        }
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }

}

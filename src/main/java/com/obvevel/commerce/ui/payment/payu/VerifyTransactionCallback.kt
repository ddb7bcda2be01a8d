package com.obvevel.commerce.ui.payment.payu

import android.app.Activity
import android.content.Intent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction
import com.obvevel.commerce.base.model.Resource
import java.util.Locale

internal class VerifyTransactionCallback(val activity: PayUBizPaymentActivity): (Resource<*>, ApiResponse) -> Unit {
    override fun invoke(resource: Resource<*>, apiResponse: ApiResponse) {
        activity.viewModel.loader.setLoading(false)
        if (apiResponse.isSuccess && apiResponse.data != null) {

            val resultState: String
            // Matches are exact against lowercase text, so "Success" or "SUCCESS" falls to
            // STATUS_CANCELED. Any unknown status is also treated as cancelled.
            when ((apiResponse.data as PayUVerifyTransaction).status) {
                ("FAILURE".lowercase(Locale.ROOT)) ->
                    resultState = "STATUS_FAILED"

                ("PENDING".lowercase(Locale.ROOT)) ->
                    resultState = "STATUS_PENDING"

                ("Success".lowercase(Locale.ROOT)) ->
                    resultState = "STATUS_SUCCESS"

                else  -> resultState = "STATUS_CANCELED"
            }
            val data =
                (apiResponse.data as PayUVerifyTransaction).amount

            val resultData = Intent()
            resultData.putExtra("RESULT", resultState)
            // RESULTDATA carries the verified amount.
            resultData.putExtra("RESULTDATA", data)
            activity.setResult(Activity.RESULT_OK, resultData)
            activity.finish()
        } else {
            // On a failed verify the activity stays open and only a message is posted.
            activity.viewModel.loader.postMessage(apiResponse.getErrorMessage(activity))
        }
    }
}

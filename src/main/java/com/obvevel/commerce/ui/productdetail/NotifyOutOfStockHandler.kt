/*
 * Handles the reply to a back-in-stock notification request. A successful reply makes the notify
 * button a disabled grey button with the back-in-stock text and reveals the success view. An
 * unsuccessful reply hides that view.
 */
package com.obvevel.commerce.ui.productdetail

import android.view.View
import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.post.NotifyOutOfStockResponse

class NotifyOutOfStockHandler  (
    private val activity: ProductDetailActivity,
)  : Function2<Any?, Any?, Unit> {
    override operator fun invoke(resource: Any?, result: Any?) {
        val response = result as ApiResponse<*>
        // A null response body changes nothing on screen.
        val isNotifyStock = response.data as NotifyOutOfStockResponse?
        if (isNotifyStock!=null){
            if(isNotifyStock.success){
                activity.binding!!.includeCardBottomStockActions.notifyButton.text = activity.getString(R.string.notify_back_in_stock)
                activity.binding!!.includeCardBottomStockActions.notifyButton.isEnabled = false
                activity.binding!!.includeCardBottomStockActions.notifyButton.backgroundTintList = ContextCompat.getColorStateList(activity.binding!!.includeCardBottomStockActions.notifyButton.context, R.color.grey)
                // The !! assertion throws if the binding or its success view is null at this
                // point.
                activity.binding?.success?.contentView!!.visibility = View.VISIBLE

            }else{
                activity.binding?.success?.contentView!!.visibility = View.GONE

            }
        }
    }
}

/*
 * Sets the notify button from whether the user has already opted in to stock notifications. Opted
 * users see a disabled grey button with the back-in-stock text, and others see an enabled orange
 * button with the notify-when-available text. Unlike the request handler, it changes only the
 * button.
 */
package com.obvevel.commerce.ui.productdetail

import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.IsOptedForNotifResponse

class NotifyStockStateHandler (private val activity: ProductDetailActivity):  Function2<Any?, Any?, Unit> {
    override operator fun invoke(resource: Any?, result: Any?) {
        val response = result as ApiResponse<*>
        // A null body leaves the button in whatever state it already had.
        val isEnabled = response.data as IsOptedForNotifResponse?
        if (isEnabled!=null){
            if(isEnabled.opted){
                activity.binding!!.includeCardBottomStockActions.notifyButton.text = activity.getString(R.string.notify_back_in_stock)
                activity.binding!!.includeCardBottomStockActions.notifyButton.isEnabled = false
                activity.binding!!.includeCardBottomStockActions.notifyButton.backgroundTintList = ContextCompat.getColorStateList(activity.binding!!.includeCardBottomStockActions.notifyButton.context, R.color.grey)

            }else{
                activity.binding!!.includeCardBottomStockActions.notifyButton.text = activity.getString(R.string.notify_when_available)
                activity.binding!!.includeCardBottomStockActions.notifyButton.isEnabled = true
                activity.binding!!.includeCardBottomStockActions.notifyButton.backgroundTintList = ContextCompat.getColorStateList(activity.binding!!.includeCardBottomStockActions.notifyButton.context, R.color.orange)

            }
        }
    }
}

/*
 * Handles the duplicate SKU check made before publishing a product. If duplicates are reported,
 * loading stops and any error message is shown as a short toast. If none are reported, it asks the
 * view model to update the status of an ApproveProduct holding only this productId, and it logs a
 * publish_from_pdp event.
 */
package com.obvevel.commerce.ui.productdetail

import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

class PublishApprovalHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        // response.data has no static type here, so it is written to JSON and read back to map its
        // fields onto ValidateDuplicateSkuId.
        val data = Gson().toJson(response.data)
        val validatedData: ValidateDuplicateSkuId = Gson().fromJson(data, ValidateDuplicateSkuId::class.java)

        // Any non-zero count is treated as having duplicates.
        if (validatedData.duplicateSkuCount != 0) {
            activity.viewModel.loadingState.setLoading(false)
            val errorMessage: String? = validatedData.errorMessage
            // A duplicate result with no error message stops loading silently.
            if (errorMessage != null) {
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            val approveProduct = ApproveProduct()

            approveProduct.ids.add(activity.productId)
            val viewModel = activity.viewModel
            // Loading is turned on before the status update and stays on until a later callback
            // sets it back to false.
            viewModel.loadingState.setLoading(true)
            viewModel.updateProductStatus(approveProduct)
            val properties = activity.productData?.getAnalyticsProperties()

            val eventName = AnalyticsEvent(
                category = "catalog",
                eventName = "publish_from_pdp",
                action = "Button Click",
                path = activity.analyticsSource,
                secureProps = properties

            )
            AnalyticsTracker2.trackAnalyticsEvent(eventName)
        }
    }
}

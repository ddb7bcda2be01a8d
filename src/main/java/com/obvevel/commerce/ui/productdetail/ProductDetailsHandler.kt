/*
 * Receives the product detail response and picks one of two paths based on the category. Other
 * categories bind the review state at once. The two listed categories store the details in the
 * view model and derive a label from the most specific non-blank classification field. They then
 * launch a schema lookup with that label and the product type, and observe the schema result with
 * the activity's cart handler.
 */
package com.obvevel.commerce.ui.productdetail

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.ui.productdetail.viewmodel.SchemaByCategoryIdCoroutine
import com.obvevel.commerce.utils.OrderUtils
import kotlinx.coroutines.launch

class ProductDetailsHandler(
    private val activity: ProductDetailActivity,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(resource: Any?, result: Any?) {
        val response = result as ApiResponse<*>
        val data: ProductDetailsResponse? = response.data as ProductDetailsResponse?
        if (data != null) {
            val details: ProductDetailData? = data.productDetails
            if (details != null){
                // These two categories load the category schema before the details are bound
                if(!f.g(details.category, "af07e2a8-f218-4697-bb0c-9f240c5bc1d3") &&
                    !f.g(details.category, "16abecae-91a8-4096-821f-e77d3703a020")){
                    activity.bindReviewState(details)
                } else {
                    activity.viewModel.productDetail = details;
                    // The fallback order is subType, type, subCategory, then category, and each
                    // step applies only while s is still blank. For example, a blank subType and
                    // type with subCategory "Shoes" gives "Shoes".
                    val apob: String? = activity.viewModel.productDetail?.run {
                        var s: String? = subType

                        if (OrderUtils.isBlankOrNull(s) && OrderUtils.isNotBlank(type)) s = type
                        if (OrderUtils.isBlankOrNull(s) && OrderUtils.isNotBlank(subCategory)) s = subCategory
                        if (OrderUtils.isBlankOrNull(s) && OrderUtils.isNotBlank(category)) s = category
                        s
                    }

                    // A missing product type defaults to "UNIT", and a null label is passed as an
                    // empty string.
                    val pType: String = details.productType ?: "UNIT"
                    activity.viewModel.launch { SchemaByCategoryIdCoroutine(activity.viewModel, apob ?: "", pType).run() }
                    activity.viewModel.schemaResult.observe(activity, activity.cartHandler)
                }
            }
        }
    }
}

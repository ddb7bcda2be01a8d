/*
 * Fills the recommendations section once the recommended products arrive. For a non-empty list it
 * shows the header, edit button and product list, and drops the current product. It then attaches
 * a new ProductDetailAdapter and logs recommendation_viewed for the current product. Null data or
 * an empty list leaves the section as it was.
 */
package com.obvevel.commerce.ui.productdetail

import android.view.View
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.productdetail.adapter.ProductDetailAdapter

class RecommendationsLoadedHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        val data = response.data as SmeProduct?
        data?.let {
            with(activity) {
                // The emptiness check runs before the removal, so a list holding only the current
                // product still shows the section, now with an empty adapter.
                if (it.list.isNotEmpty()) {
                    binding.includeRecommendations.txtHeader.visibility = View.VISIBLE
                    binding.includeRecommendations.btnEdit.visibility = View.VISIBLE
                    binding.includeRecommendations.llHeaderRecommendations.visibility = View.VISIBLE
                    binding.includeRecommendations.rvProducts.visibility = View.VISIBLE

                    // Remove current product from list
                    for (product in it.list) {
                        if (f.g(product.id, this.productId)) {
                            it.list.remove(product)
                            break
                        }
                    }
                    productAdapter = ProductDetailAdapter(it.list).apply {
                        binding.includeRecommendations.rvProducts.adapter = this
                        productData?.let { product ->
                            trackProductView("recommendation_viewed", product, attributesList, null)
                        }
                    }
                    // A new RecommendedProductListener is set on each fresh adapter, since the
                    // adapter is rebuilt on every load.
                    productAdapter?.listener = RecommendedProductListener(activity)
                }
            }
        }
    }
}

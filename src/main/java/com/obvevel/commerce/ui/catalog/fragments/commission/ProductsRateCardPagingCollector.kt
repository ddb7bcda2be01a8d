/*
 * Receives each PagingData the fragment's pager emits, submits it to the fragment's adapter and
 * then turns off the pull-to-refresh spinner.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission

import androidx.paging.PagingData

import com.obvevel.commerce.api.model.product.ProductCommission

import kotlinx.coroutines.flow.FlowCollector

class ProductsRateCardPagingCollector(
  private val fragment: ProductsRateCardFragment
) : FlowCollector<PagingData<ProductCommission>> {

  override suspend fun emit(pagingData: PagingData<ProductCommission>) {
    fragment.productCommissionAdapter.submitData(pagingData)
    fragment.binding.refreshLayout.isRefreshing = false
  }
}

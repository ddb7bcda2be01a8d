/*
 * Supplies a stock update's id, converted to text, as a reusable selector function.
 */
package com.obvevel.commerce.utils.analytics

import com.obvevel.commerce.ui.ims.model.StockUpdate

object ImsFirstFieldSelector : (StockUpdate) -> String {
    override fun invoke(stockUpdate: StockUpdate): String {
        return stockUpdate.id.toString()
    }
}

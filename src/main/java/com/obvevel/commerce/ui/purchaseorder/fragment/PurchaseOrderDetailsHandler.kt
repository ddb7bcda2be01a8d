/*
 * Turns one order lookup response into fragment state, header text and the drawn PO. Every value
 * is written onto the fragment before loadResponseData runs last. The product list adapter is set
 * up on the first successful response only.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter

/**
 * Handles the purchase order loaded for PurchaseOrderFragment: works out whether this org is the
 * buyer and whether it owns the PO, fills the header, party cards and delivery address, and then
 * draws the PO through loadResponseData.
 */
class PurchaseOrderDetailsHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        val order = response.data as Order?
        val poData = order?.poData
        // Stops before touching the fragment, so a failed or empty response leaves the earlier
        // buyer, owner and address values as they were. The message is posted only while the
        // fragment has a context.
        if (!response.isSuccess || poData == null) {
            fragment.context?.let {
                fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(it))
            }
            return
        }
        val orgId = Pref.getOrgId()
        // Plain equality with the stored org id: an org equal to buyerId but not to owner gives
        // buyer = true and owner = false.
        fragment.buyer = orgId == poData.buyerId
        fragment.owner = orgId == poData.owner
        fragment.poDataOwner = poData.owner
        fragment.type = poData.type
        // The seller details company name wins; poData.sellerName is used only when sellerDetails
        // or its companyName is null.
        fragment.sellerName = order.sellerDetails?.companyName ?: poData.sellerName
        fragment.buyerExpectedDate = poData.estimatedDispatchDate
        val binding = fragment.binding
        binding.purchaseOrderId.text = fragment.getString(R.string.po_id, poData.orderId)
        binding.sellerDetails.textSellerName.text = order.sellerDetails?.companyName.orEmpty()
        binding.buyerDetails.textSellerName.text = order.buyerDetails?.companyName.orEmpty()
        val deliveryAddress = order.deliveryDetails?.deliveryAddress
        fragment.deliveryPin = deliveryAddress?.pin
        // Only a buyer adopts the order's delivery address as the selected one, and only when the
        // address is present. deliveryPin is set for both buyer and seller and may be null.
        if (fragment.buyer && deliveryAddress != null) {
            fragment.address = deliveryAddress
            fragment.viewModel.loadingHandler.selectAddress(deliveryAddress)
        }
        // Guarded so the adapter and layout manager are created once; later responses go straight
        // to loadResponseData.
        if (fragment.createOrderListAdapter == null) {
            val adapter = PurchaseOrderAdapter(fragment.items, false, PurchaseOrderFragment.NAME)
            fragment.createOrderListAdapter = adapter
            binding.productItems.layoutManager = LinearLayoutManager(fragment.requireContext())
            binding.productItems.adapter = adapter
            fragment.itemChangedData()
        }
        fragment.loadResponseData(poData)
    }
}

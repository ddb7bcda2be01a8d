/*
 * Applies a fetched Order to CreateOrderFragmentNew. On success with non-null poData, it rebuilds
 * the fragment's cartListItem through a Gson round trip, writes the seller name and GSTIN text
 * into the binding, passes poData to loadResponseData and setPoData, and reveals the content
 * layout. It then picks the delivery address in priority order: the order's own deliveryDetails
 * first, then an address the fragment already holds, then a default fetched by the view model. Any
 * other response posts the response's error message instead, including a successful one with no
 * data or no poData.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.view.View
import com.google.gson.GsonBuilder
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.cart.CartListItem
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource
import timber.log.Timber

internal class OrderDetailsHandler(val fragment: CreateOrderFragmentNew) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        // All three conditions must hold, so a success whose data or poData is null goes to the
        // error branch. The repeated casts assume data is an Order, and any other type throws
        // ClassCastException.
        if (response!!.isSuccess && response.data != null && (response.data as Order).poData != null) {
            // The PO data is turned into a cart item by serialising it to JSON and reading it back
            val poJson =
                try {
                    // If serialising throws, poJson falls back to an empty JSON object, so the
                    // parse below still runs instead of the whole step failing.
                    GsonBuilder()
                        .create()
                        .toJson((response.data as Order).poData)
                } catch (e: Exception) {
                    "{}"
                }
            // cartListItem is assigned before loadResponseData and setPoData run below. A parse
            // failure is logged and leaves it null.
            fragment.cartListItem =
                try {
                    GsonBuilder()
                        .create()
                        .fromJson(poJson, CartListItem::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            (response.data as Order).sellerDetails?.companyName?.let { companyName ->
                fragment.sellerName = companyName
                // The header seller name and the seller card's company name get the same value.
                // This block runs only when both sellerDetails and companyName are non-null;
                // otherwise the earlier text stays.
                fragment.binding.tvSellerName.text = companyName
                fragment.binding.layoutSeller.tvCompanyName.text = companyName
            }

            (response.data as Order).sellerDetails?.gstNo?.let { gstNo ->
                fragment.binding.layoutGst.tvGstin.text =
                    fragment.getString(
                        R.string.gstin_colon,
                        gstNo,
                    )
            }
            // poData goes first to loadResponseData and then to setPoData, and the content layout
            // is made visible only after both calls return.
            fragment.loadResponseData((response.data as Order).poData)
            fragment.setPoData((response.data as Order).poData)
            fragment.binding.layoutContent.visibility = View.VISIBLE

            // When the order carries delivery details, a new Address replaces whatever the
            // fragment held, and it starts with isSelected set to false.
            if ((response.data as Order).deliveryDetails != null) {
                fragment.address = Address()
                fragment.address?.isSelected = false
                // Each field is copied as text, and a missing deliveryAddress or a null field
                // turns into an empty string through orEmpty. For example, a null landmark gives
                // landmark an empty value rather than null.
                fragment.address?.addressLine1 =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.addressLine1?.toString().orEmpty(),
                    )
                fragment.address?.addressLine2 =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.addressLine2?.toString().orEmpty(),
                    )
                fragment.address?.addressType =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.addressType?.toString().orEmpty(),
                    )
                fragment.address?.adrDefaultStatus =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.adrDefaultStatus?.toString().orEmpty(),
                    )
                fragment.address?.city =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.city?.toString().orEmpty(),
                    )
                fragment.address?.contactName =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.contactName?.toString().orEmpty(),
                    )
                fragment.address?.contactNumber =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.contactNumber?.toString().orEmpty(),
                    )
                // id also goes through toString like the other fields, so it arrives as text
                // whatever its source type.
                fragment.address?.id =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.id?.toString().orEmpty(),
                    )
                fragment.address?.landmark =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.landmark?.toString().orEmpty(),
                    )
                fragment.address?.nickName =
                    java.lang.String.valueOf(
                        (response.data as Order).deliveryDetails?.deliveryAddress?.nickName?.toString().orEmpty(),
                    )
                fragment.address?.pin =
                    java.lang.String.valueOf(
                        (
                            response.data as Order
                        ).deliveryDetails?.deliveryAddress?.pin?.toString().orEmpty(),
                    )
                fragment.address?.source =
                    java.lang.String.valueOf(
                        (response.data as Order).deliveryDetails?.deliveryAddress?.source?.toString().orEmpty(),
                    )
                fragment.address?.state =
                    java.lang.String.valueOf(
                        (response.data as Order).deliveryDetails?.deliveryAddress?.state?.toString().orEmpty(),
                    )
                // The address just built is selected through the loading handler, and `!!` holds
                // because fragment.address was assigned above.
                fragment.viewModel.loadingHandler.selectAddress(fragment.address!!)
            } else {
                // Without delivery details, an address already on the fragment is reused. Only
                // when none exists is the default address requested from the view model.
                if (fragment.address != null) {
                    fragment.viewModel.loadingHandler.selectAddress(fragment.address!!)
                } else {
                    fragment.viewModel.getDefaultAddress()
                }
            }
        } else {
            // This branch is reached both on failure and on a success that lacks data or poData.
            // requireContext throws if the fragment is not attached.
            fragment.viewModel.loadingHandler.postMessage(
                response.getErrorMessage(
                    fragment.requireContext(),
                ),
            )
        }
    }
}

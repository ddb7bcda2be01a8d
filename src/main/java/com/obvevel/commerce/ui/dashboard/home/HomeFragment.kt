package com.obvevel.commerce.ui.dashboard.home

import android.content.Intent
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper

/**
 * Invoked as a two-argument callback; only the second argument is read, and it must be an
 * ApiResponse<PoData?> or the unchecked cast throws ClassCastException.
 */
class ReorderProceedHandler(val fragment: HomeFragment) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {

        val result: ApiResponse<PoData?> = p2 as ApiResponse<PoData?>

        // Products are reordered only on success with a non-null body; anything else ends in the
        // error branch below.
        if (result.isSuccess && result.data != null) {

            val poData = result.data as PoData

            poData?.let {

                it.products?.let { map ->

                    map.forEach {

                        // Sends one "reorder_proceed_button" event per product entry. A null or
                        // empty products map sends no events but still opens the cart.
                        val product = it.value
                        val list = fragment.getReorderVariantList(product)
                        val params: HashMap<String, Any?> = HashMap()

                        params["prod_name"] = product.itemName
                        params["product_id"] = product.productId
                        // The "category" key is left out entirely rather than sent as null.
                        product.categoryId?.let {
                            params["category"] = it
                        }
                        params["selected_variants"] = list
                        params["po_id"] = poData.id
                        params["order_id"] = poData.orderId

                        AnalyticsTracker2.getInstance().trackAnalyticsEvent(
                            AnalyticsEvent(
                                "Search",
                                "reorder_proceed_button",
                                params,
                                "Reorder Buy Proceed",
                                product.itemName,
                                null,
                                fragment.path
                            )
                        )
                    }
                }
                // Set before createIntent receives this PoData, so the cart screen sees the
                // home-page checkout flag.
                it.isCheckOutFromHomePage = true

                // If the fragment has no activity, nothing is started.
                fragment.activity?.startActivity(
                    fragment.context?.let { context ->
                        CartActivity.createIntent(
                            context, it, Pref.getSessionPin(), fragment.reorderAddress
                        )
                    })
            }

        } else {

            // The error is posted only while the fragment still has a context; once detached it is
            // dropped.
            fragment.context?.let {
                fragment.viewModel.errorLiveData.postValue(result.getErrorMessage(it))
            }

        }
    }
}

/**
 * Only the second argument is read; its payload is ignored, and only isSuccess decides the
 * outcome.
 */
class CartResultHandler(val fragment: HomeFragment):(Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {

        val result: ApiResponse<Any?> = p2 as ApiResponse<Any?>

        // The badge is hidden whether the request succeeded or failed.
        ViewUtils2.hide(fragment.binding.cartBadge.root)
        if (result.isSuccess) {

            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            val activity = fragment.requireActivity()

            //Analytics call
            AnalyticsTracker2.getInstance().trackAnalyticsEvent(
                AnalyticsEvent(
                    "Homepage",
                    "cart_icon",
                    null,
                    "icon_click",
                    "cart_icon",
                )
            )

            val intent = Intent(activity, CartActivity::class.java)
            activity.startActivity(intent)
        } else {
            SnackbarHelper.build(
                fragment.binding.root,
                fragment.resources.getString(R.string.something_went_wrong),
                isError = true
            )?.show()
        }
    }
}

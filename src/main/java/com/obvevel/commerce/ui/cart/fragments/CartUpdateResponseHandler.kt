/*
 * Handles a cart update result. It stops loading and, while the fragment is attached, shows a
 * retry snackbar on failure. In both cases it reloads the cart data one second later.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.os.Handler
import android.os.Looper
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class CartUpdateResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        fragment.viewModel.uiState.setLoading(false)
        // With no activity, neither the snackbar nor the delayed reload happens.
        fragment.activity?.let {
            if (!response.isSuccess) {
                SnackbarHelper.createSnackbar(
                    fragment.binding.rootLayout,
                    response.getErrorMessage(it),
                    actionText = it.getString(R.string.try_again),
                    listener = MultiCartSnackbarListener(fragment)
                )?.show()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { fragment.viewModel.loadCartData() }, 1000
            )
        }
    }

}

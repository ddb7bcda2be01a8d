/*
 * Builds the product list opened from a shared link. A successful, non-empty response sets the
 * action bar title from the item count and shows the items in a ProductListCardAdapter placed
 * after the header adapter. It also updates the empty screen and the title-only flag and logs a
 * "p_share_link_open" event with a map the fragment builds from the items. A successful but empty
 * or null list shows an error toast with the expired-link message and returns to the dashboard. A
 * failed call shows a short error snackbar.
 */
package com.obvevel.commerce.ui.plp.fragment

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.c
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.ui.plp.adapter.ProductListCardAdapter
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class SharedListResponseHandler(
    private val fragment: NewProductSearchFragment,
) : (Any, Any) -> Unit {

    override fun invoke(getProductListResponseLiveData: Any, it: Any) {
        // The cast is unchecked for the element type, so a wrongly typed list fails only later,
        // when its items are read.
        val searchProductList = it as ApiResponse<ArrayList<SearchResultData>>
        if (searchProductList.isSuccess) {
            if (!searchProductList.data.isNullOrEmpty()) {
                searchProductList.data?.let { searchResultDatas ->
                    fragment.plpFragmentListener?.updateActionBarTitleForSharedList(searchResultDatas.size)
                    fragment.sharedProductsAdapter =
                        ProductListCardAdapter(
                            searchResultDatas,
                            fragment,
                        )
                    // Because the header adapter comes first, its rows appear before the product
                    // cards in the recycler view.
                    fragment.concatAdapter = ConcatAdapter(
                        fragment.headerAdapter,
                        fragment.sharedProductsAdapter
                    )
                    fragment.binding.recyclerView.adapter = fragment.concatAdapter
                    // The item count is passed on, so the fragment decides the empty state from
                    // it; here it is always at least one.
                    fragment.showEmptyScreen(searchResultDatas.size)
                    fragment.showOnlyTitle = true
                    // The analytics map comes from the fragment and holds whatever it extracts
                    // from the shared items.
                    val map = fragment.getSecureProbForProductShare(searchResultDatas)
                    val activity = fragment.requireActivity()
                    AnalyticsTracker.trackMapEvent(ActivityHolder(activity), map, "p_share_link_open")
                }
            } else {
                val msg = fragment.getString(R.string.dynamic_link_expired_message)
                val activity: Activity = fragment.requireActivity()
                Looper.getMainLooper()
                // custom error toast built from the error layout
                val view: View = activity.layoutInflater.inflate(
                    R.layout.layout_toast_error,
                    activity.findViewById<ViewGroup>(R.id.toastRoot)
                )
                view.findViewById<AppCompatTextView>(R.id.errorText).text = msg
                val context: Context = SolvApplication.appContext
                c.g(Toast(context), 0, view)
                // The dashboard navigation runs right after the toast is shown, so the user leaves
                // the shared list screen.
                fragment.plpFragmentListener?.navigateToDashboard()
            }
        } else {
            SnackbarHelper.build(
                view = fragment.binding.coordinatorLayout,
                message = fragment.resources.getString(R.string.something_went_wrong),
                snackLength = Snackbar.LENGTH_SHORT,
                isError = true
            )?.show()
        }
    }
}

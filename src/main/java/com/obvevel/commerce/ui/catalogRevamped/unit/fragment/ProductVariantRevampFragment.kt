package com.obvevel.commerce.ui.catalogRevamped.unit.fragment

import android.os.Looper
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId

class ProductVariantRevampFragment {


    class GridScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val childCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // Nested scrolling is turned off at the list's end and back on at its top; otherwise it stays as it is
            val shouldAllowNestedScrolling = when {
                // End test example: with 6 children from position 14 of 20 items, 6 + 14 >= 20, so
                // nested scrolling turns off.
                dy > 0 && childCount + firstVisibleItemPosition >= totalItemCount -> false
                dy < 0 && firstVisibleItemPosition == 0 -> true
                else -> recyclerView.isNestedScrollingEnabled
            }

            recyclerView.isNestedScrollingEnabled = shouldAllowNestedScrolling
        }
    }

    /**
     * Zero duplicates moves on to the next step. Otherwise loading stops and any error message is
     * toasted. The adapter's SKU IDs are then replaced by the trimmed duplicate IDs and the whole
     * list is redrawn. Unsuccessful responses are ignored.
     */
    class VariantResponseHandler(val fragment: ProductVariantRevampFragment) : (Resource<ApiResponse<ValidateDuplicateSkuId>>,
        ApiResponse<ValidateDuplicateSkuId>) -> Unit {
        override fun invoke(
            a1: Resource<ApiResponse<ValidateDuplicateSkuId>>,
            response: ApiResponse<ValidateDuplicateSkuId>
        ) {
            if (response.isSuccess) {
                val jsonData = Gson().toJson(response.data)
                val jsonObject = Gson().fromJson(jsonData, ValidateDuplicateSkuId::class.java)
                if(jsonObject.getDuplicateSkuCount() == 0) {
                    fragment.proceedToNextStep()
                } else {
                    fragment.viewModel.loadingHelper.setLoading(false)
                    jsonObject.errorMessage?.let {
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                    }
                    jsonObject.getDuplicateSkuIds()?.let { duplicates ->
                        fragment.skuVariantAdapter.skuIds.clear()
                        fragment.skuVariantAdapter.skuIds.addAll(duplicates.map { it.trim() })
                        fragment.skuVariantAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }
}

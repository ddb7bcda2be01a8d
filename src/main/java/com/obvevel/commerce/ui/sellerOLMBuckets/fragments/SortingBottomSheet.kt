/*
 * Shows a bottom sheet of sort options for one bucket, backed by SellerBucketsViewModel. setData
 * must be called before the sheet is shown, because it supplies the bucket name, the view model
 * and the two callbacks that the view setup and click listeners read. Picking a row writes the
 * date field and direction straight into the view model. Apply then runs onSubmitClick, while
 * Reset restores the defaults before running onResetClick, and both buttons dismiss the sheet.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ImsInventorySortingBottomSheetBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.BucketListAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.SortingModel
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SortingBottomSheet : Hilt_SortingBottomSheet() {
    private var _binding: ImsInventorySortingBottomSheetBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws.
     */
    private val binding: ImsInventorySortingBottomSheetBinding get() = _binding!!
    private var bucketName: String? = null
    lateinit var sellerBucketsViewModel: SellerBucketsViewModel
    lateinit var onSubmitClick: () -> Unit
    lateinit var onResetClick: () -> Unit

    private fun initListeners() {
        binding.applyButton.setOnClickListener {
            onSubmitClick.invoke()
            dismiss()
        }
        binding.resetText.setOnClickListener {
            // Defaults restored by Reset: sort by "Order Date", ascending.
            sellerBucketsViewModel.dateFilterType = "Order Date"
            sellerBucketsViewModel.isAscending = true
            onResetClick.invoke()
            dismiss()
        }
    }

    private fun initViews() {
        // Without a bucket name there is no list, so the RecyclerView gets a null adapter and the
        // sheet shows no options.
        val sortingList = bucketName?.let {
            sellerBucketsViewModel.getBucketsForStatus(it)
        }

        if (sortingList != null) {
            showPreviousSelectedData(sortingList)
        }

        val adapter = sortingList?.let {
            BucketListAdapter(
                it,
                { selectedItem, _, isStateUp ->
                    sellerBucketsViewModel.dateFilterType = selectedItem
                    sellerBucketsViewModel.isAscending = isStateUp
                }
            )
        }
        binding.sortingList.adapter = adapter
        binding.sortingList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Marks the row whose title equals the stored filter type and restores its direction, so
     * reopening the sheet shows the last choice. Other rows are left unchanged.
     */
    private fun showPreviousSelectedData(list: List<SortingModel>) {
        list.forEach {
            if (sellerBucketsViewModel.dateFilterType == it.title) {
                it.isSelected = true
                it.isStateUp = sellerBucketsViewModel.isAscending
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ImsInventorySortingBottomSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    fun setData(
        bucketName: String, sellerBucketsViewModel: SellerBucketsViewModel,
        onSubmitClick: () -> Unit, onResetClick: () -> Unit
    ) {
        this.bucketName = bucketName
        this.sellerBucketsViewModel = sellerBucketsViewModel
        this.onSubmitClick = onSubmitClick
        this.onResetClick = onResetClick
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}

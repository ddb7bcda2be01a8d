/*
 * Shows a product's active variants as a checkable list and lets the user deactivate the checked
 * ones. When the view is created it reads the product id, wires listeners and three observers, and
 * asks the view model for product details. The details fill the adapter with active variants only.
 * Checking rows enables the button; pressing it opens a confirm dialog, then sends one status
 * update marking each checked variant inactive. A successful update reloads the details, so
 * deactivated variants drop out of the list.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.AttributeWrapper
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentActiveItemListBinding
import com.obvevel.commerce.ui.catalog.adapters.VariantInactivateAdapter
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActiveItemListFragment() : Hilt_ActiveItemListFragment() {

    override val pageName: String = "ActiveItemListFragment"

    companion object {
        private val NAME = InActiveVariantListFragment::class.java.name
        private val TAG = "InActiveVariantListFragment"
    }

    private var _binding: FragmentActiveItemListBinding? = null
    var productId: String? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding: FragmentActiveItemListBinding get() = _binding!!
    private val activeItemListAdapter = VariantInactivateAdapter()
    /**
     * Must be assigned before onViewCreated, since initPostActivityCreated reads it at once.
     */
    lateinit var viewModel: ProductDetailViewModel

    init {
        svTask.screenName = NAME
    }

    /**
     * Stops at the first checked row and updates the button as a side effect: it is disabled when
     * nothing is checked. Both checkbox changes and the button click go through here.
     */
    private fun checkIfItemsSelected():Boolean {

        var flag = false
        for (item in activeItemListAdapter.items) {
            if (item.isChecked) {
                flag = true
                break
            }
        }
        binding.customButton.setDisabled(!flag)
        return flag
    }

    /**
     * Wraps only variants whose isActive is true. For example, three variants with one inactive
     * give two rows. If variants is null the adapter keeps its old items, but list is empty, so
     * the empty text is shown instead.
     */
    fun handleGetProduct(data: ProductDetailData) {

        ViewUtils.hide(binding.progressBar)
        // Starts disabled because the adapter is about to get fresh wrappers, which replaces any
        // earlier selection.
        binding.customButton.setDisabled(true)
        binding.group.visibility = View.VISIBLE
        val list = ArrayList<AttributeWrapper>()
        data.variants?.let {
            for ((_, value) in it) {
                if (value.isActive) {
                    val attrWrapper = AttributeWrapper()
                    attrWrapper.attribute = value
                    list.add(attrWrapper)
                }
            }
            activeItemListAdapter.items = list
            activeItemListAdapter.notifyDataSetChanged()
        }
        if (list.isNotEmpty()) {
            binding.group.visibility = View.VISIBLE
            ViewUtils.hide(binding.emptyText)
        } else {
            ViewUtils.hide(binding.group)
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Observers are kept as fields so each registration in initPostActivityCreated uses one fixed
     * instance.
     */
    private val productDetailObserver = Observer<Resource<ApiResponse<ProductDetailsResponse>>> { onProductDetailChanged(it) }
    private val onClickListener = View.OnClickListener { onButtonClick(it) }
    private val onItemChangeObserver = Observer<Resource<Boolean>> { onItemChanged(it) }
    private val updateVariantObserver = Observer<Resource<ApiResponse<Any>>> { onVariantUpdated(it) }

    /**
     * Checked rows whose attribute or id is null are skipped. So two checked rows, one of them
     * without an id, produce a one-entry request, and the dialog counts one product. Nothing is
     * sent unless the positive button is pressed.
     */
    private fun handleInActivateClick() {

        val list = arrayListOf<VariantStatus>()
        val idList = arrayListOf<String>()

        for (item in activeItemListAdapter.items) {
            if (item.isChecked) {
                item.attribute?.let {
                    it.id?.let { id ->
                        val varStatus = VariantStatus()
                        varStatus.status = false
                        varStatus.variantId = id
                        list.add(varStatus)
                        idList.add(id)
                    }
                }
            }
        }
        val updateStatus = VariantStatusUpdateRequest()
        updateStatus.variantStatusList = list
        val map = HashMap<String, List<String>>()
        // This id list goes only to the analytics event, not to the request.
        map["variant_ids"] = idList
        DialogUtils.showGenericDialog(
            requireActivity(),
            title = context?.resources?.getQuantityString(R.plurals.are_you_sure_want_to_inactivate_n_products, list.size, list.size),
            label = 0,
            positiveBtnTxt = getString(R.string.deactivate),
            negativeBtnTxt = getString(R.string.cancel),
            callbacks = object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {
                    AnalyticsTracker.trackAnalyticsEvent(AnalyticsEvent("catalog", "deactivate_all_variants", map, "Button Click", path = path))
                    viewModel.updateVariantStatus(updateStatus)
                }

                override fun onNegativeClick() {
                }

                override fun onCloseClick() {
                }
            }
        )
    }

    private fun onButtonClick(v: View?) {
        // actionButton is labelled Cancel in initPostActivityCreated and just navigates back.
        if (v == binding.actionButton) {
            activity?.onBackPressed()
        } else if (v == binding.customButton) {
            // Re-checks the selection at click time, so an empty selection shows a toast instead
            // of the dialog.
            if (checkIfItemsSelected())
               handleInActivateClick()
            else {
               val message = getString(R.string.no_variants_selected)
               Looper.getMainLooper()
               Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onProductDetailChanged(resource: Resource<ApiResponse<ProductDetailsResponse>>) {
        // Loading is cleared for every result, failures included. Only a success with non-null
        // productDetails rebuilds the list.
        viewModel.loadingState.setLoading(false)
        resource.handle(onSuccess = { _, data ->
            data.data?.productDetails?.let {
                handleGetProduct(it)
            }
        })
    }

    /**
     * The payload is ignored; any checkbox event just recomputes the button state from the
     * adapter.
     */
    private fun onItemChanged(resource: Resource<Boolean>?){
        checkIfItemsSelected()
    }

    private fun onVariantUpdated(resource: Resource<ApiResponse<Any>>?){
        // A null resource is treated as a server error.
        if (resource == null) {
            viewModel.loadingState.showErrorMessage(R.string.server_error)
            return
        }
        resource.handle(
            onSuccess = { _, data ->
                if(data.isSuccess){
                    showSuccess(R.string.product_update_success)
                    productId?.let{
                        viewModel.loadProductDetail(it,false)
                    }
                }
                else
                {
                    viewModel.loadingState.showErrorMessage(R.string.server_error)
                }
            }
        )
    }


    /**
     * loadingState is set first because onProductDetailChanged and onVariantUpdated call into it.
     * The observers use the view lifecycle owner, so they stop with the view and are registered
     * again for each new view.
     */
    fun initPostActivityCreated() {

        viewModel.loadingState = svBaseViewModel
        binding.actionButton.setOnClickListener(onClickListener)
        binding.customButton.setOnClickListener(onClickListener)
        binding.actionButton.setText(R.string.cancel)
        binding.recyclerList.adapter = activeItemListAdapter
        activeItemListAdapter.checkedEventLive.observe(this.viewLifecycleOwner, onItemChangeObserver)
        viewModel.variantStatusResult.observe(this.viewLifecycleOwner, updateVariantObserver)
        viewModel.productDetailResult.observe(this.viewLifecycleOwner, productDetailObserver)
        binding.header.actionbarTitle.text = getString(R.string.deactivate)
        binding.header.imgArrow.setOnClickListener{ handleBackClick(it) }
        // With no productId, no request is made and the progress bar stays hidden.
        productId?.let{
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadProductDetail(it, false)
        }
    }

    private fun handleBackClick(v:View?){
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id comes from the "PRODUCT_ID" argument and is read again each time the view is
        // created.
        productId = arguments?.getString("PRODUCT_ID")
        _binding = FragmentActiveItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding.recyclerList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because the view and its lifecycle owner exist only from this point on.
        initPostActivityCreated()
    }
}

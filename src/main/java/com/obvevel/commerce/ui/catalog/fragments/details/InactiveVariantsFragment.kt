/*
 * Lists a product's variants that are neither active nor on hold, and lets the user publish one or
 * open it for editing. The product id is read from the arguments in onCreateView. onViewCreated
 * then registers two observers on the shared view model and requests the product detail. That
 * result is filtered into an AttributesAdapter, whose row callbacks come back through
 * InactiveDetailsListener. Publishing sends a status update, and a successful reply triggers a
 * fresh detail load, so the list is rebuilt from the server's state. onResume also reloads the
 * detail, so coming back from the edit screen refreshes the list.
 */
package com.obvevel.commerce.ui.catalog.fragments.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentInactiveVariantsBinding
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity
import com.obvevel.commerce.ui.catalog.adapters.AttributesAdapter
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InactiveVariantsFragment : Hilt_InactiveVariantsFragment(), InactiveDetailsListener {

    @Inject
    lateinit var viewModel: ProductDetailViewModel

    override val pageName: String = "Inactive Variants"

    var productId: String? = null
    /**
     * Hides the shared progress for every emission, and only forwards a response that carries
     * productDetails.
     */
    private val productDetailObserver =
        Observer<Resource<ApiResponse<ProductDetailsResponse>>> { resource ->
            viewModel.loadingState.showProgress(false)
            resource.handle { _, response ->
                response.data?.productDetails?.let { data ->
                    handleGetProduct(data)
                }
            }
        }

    /**
     * Example: variants A (active), B (on hold) and C (neither) leave one row, C. If the variants
     * map is null, only the progress bar is hidden and the list views keep their previous state.
     */
    internal fun handleGetProduct(data: ProductDetailData) {
        ViewUtils.hide(binding.progressBar)
        // Only variants that are neither active nor on hold are listed here
        val variants = data.variants?.values?.filter { !it.isActive && !it.isOnHold }
        val map = ArrayList<AttributesList>()
        variants?.let {
            map.addAll(variants)
            // An empty filtered list shows the no-items text instead of an empty RecyclerView.
            if (map.isEmpty()) {
                binding.textNoItems.visibility = View.VISIBLE
                ViewUtils.hide(binding.recyclerViewInactiveVariants)
                return@let
            }
            ViewUtils.hide(binding.textNoItems)
            binding.recyclerViewInactiveVariants.visibility = View.VISIBLE
            // A new adapter is built on every load, so each refresh replaces the whole list.
            binding.recyclerViewInactiveVariants.adapter = AttributesAdapter(map, this)
        }
    }

    private var _binding: FragmentInactiveVariantsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; observers use viewLifecycleOwner so they
     * stop receiving before _binding is cleared.
     */
    private val binding get() = _binding!!
    private var updateVariantObserver: Observer<Resource<ApiResponse<Any>>> =
        Observer { response ->
            viewModel.loadingState.showProgress(false)
            // A null emission is treated as a server error rather than passed to handle.
            if (response == null) {
                viewModel.loadingState.showError(R.string.server_error)
                return@Observer
            }
            response.handle { _, result ->
                if (result.status == "Success") {
                    SnackbarHelper.make(
                        binding.recyclerViewInactiveVariants,
                        getString(
                            R.string.request_for_qc_inactive_message
                        ),
                        Snackbar.LENGTH_LONG
                    )?.show()
                    // Reloads the product so the list is rebuilt from the updated detail returned
                    // by the server.
                    productId?.let {
                        viewModel.loadProductDetail(
                            it,
                            true
                        )
                    }
                } else {
                    viewModel.loadingState.showError(R.string.server_error)
                }
            }
        }


    private fun initViewModel() {
        // Must be set before observing, because both observers call showProgress on this loading
        // state.
        viewModel.loadingState = svBaseViewModel
        viewModel.productDetailResult.observe(viewLifecycleOwner, productDetailObserver)
        viewModel.variantStatusResult.observe(viewLifecycleOwner, updateVariantObserver)
        // Without a product id, no request is made and the progress bar stays hidden.
        productId?.let {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadProductDetail(it, true)
        }
    }

    private fun initViews() {
        binding.actionBar.actionbarTitle.text = getString(R.string.inactive)
        binding.actionBar.imgArrow.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read here, before any load, because initViewModel and onResume both depend on it.
        productId = arguments?.getString(PRODUCT_ID)
        _binding = FragmentInactiveVariantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sends a one-entry request that sets the given variant's status to true; the result arrives
     * in updateVariantObserver.
     */
    override fun onPublishClicked(variantId: String) {
        val variantStatuses = mutableListOf<VariantStatus>()
        variantStatuses.add(
            VariantStatus().apply {
                status = true
                this.variantId = variantId
            }
        )
        viewModel.updateVariantStatus(VariantStatusUpdateRequest().apply {
            variantStatusList = variantStatuses
        })
    }

    override fun onQuickEditClicked(variantId: String) {
        startActivity(
            productId?.let {
                Intent(requireActivity(), CatalogEditVariantActivity::class.java).apply {
                    // The product and variant ids are passed under these extra keys to
                    // CatalogEditVariantActivity.
                    putExtra("KEY_PRODUCT_ID", it)
                    putExtra("VARIANT_ID", variantId)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated as well, so a first display can request the detail twice.
        productId?.let { viewModel.loadProductDetail(it, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        initViewModel()
    }

    companion object {

        /**
         * Argument key holding the product id, read in onCreateView.
         */
        private const val PRODUCT_ID = "PRODUCT_ID"
    }
}

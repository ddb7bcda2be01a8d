/*
 * Shows a read-only review page for one catalog variant and, on submit, asks the view model to
 * check the pending SKU ids for duplicates. Once the view exists, initPostActivityCreated fills an
 * image pager, two adapters bound to the view model's selected items, and a details list built
 * from the view model's schema lists plus the variant's color schemas. The submit click registers
 * duplicateSkuIdObserver on setsLive before calling checkDuplicateSkuId, then hides the button and
 * shows progress. The observer brings the button back only when the response is not a success. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProductPreviewFragmentBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.adapters.AvailableTypesAdapter
import com.obvevel.commerce.ui.catalog.adapters.ProductDetailAdapter
import com.obvevel.commerce.ui.catalog.adapters.VariantsChartAdapter
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import ch.qos.logback.core.net.ssl.f
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Holds the variant under review in a public var. viewModel is lateinit and is not assigned in
 * this class, so it must be set before onViewCreated runs or the first access throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ProductReviewFragment(var variant: CatalogState) :Hilt_ProductReviewFragment() {

    /**
     * The framework re-creates the review pages through this constructor after a rotation or a
     * process restore. A page made this way reviews an empty variant.
     */
    constructor() : this(CatalogState())

    override val pageName = TAG
    /**
     * Runs at construction, before any view exists, so svTask already carries NAME when the submit
     * handler logs it.
     */
    init {
        svTask.screenName = NAME
    }

    private var _binding: ProductPreviewFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, including from observers
     * that fire after the view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Reacts to every toastMessageLive emission and ignores the message itself; only
     * viewModel.isSaving decides whether submit is shown.
     */
    private val screenRefreshObserver = Observer<String?> { message : String? ->
        if(viewModel.isSaving)
            binding.submit.visibility = View.GONE
        else
            binding.submit.visibility = View.VISIBLE
    }

    lateinit var viewModel:CatalogueViewModel

    /**
     * Appends items with a non-blank value string to displayList, skipping any item for which f.g
     * returns true against one of the four listed keys. The same list grows across calls, so the
     * call order in initPostActivityCreated is the display order.
     */
    private fun addItemsToDisplayList(items : ArrayList<Schema>, displayList:ArrayList<Schema>){
        for (item in items){
            if(f.g(item.key,"name"))
                continue
            if(f.g(item.key,"description"))
                continue
            if(f.g(item.key,"productDimensionUOM"))
                continue
            if(f.g(item.key,"lengthUOM"))
                continue
            if(OrderUtils.isNotBlank(item.valueString))
                displayList.add(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductPreviewFragmentBinding.inflate(inflater,container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; any binding access after this
        // throws.
        _binding = null
    }

    /**
     * Collects non-blank file keys from the variant's images and puts the primary image first. For
     * example, images [a, "", b] with primary p give [p, a, b]. A primary that also appears among
     * the images is listed twice.
     */
    private fun getImageList(): ArrayList<String> {
        val imageList = ArrayList<String>()
        for (file in variant.state.images) {
            if (OrderUtils.isNotBlank(file.filekey))
                imageList.add(file.filekey)
        }
        imageList.add(0,getPrimaryImage())
        return imageList
    }

    /**
     * Falls back to the view model's catalog primary image when the variant's own is blank; the
     * fallback is returned without a blank check.
     */
    private fun getPrimaryImage(): String {
        if (OrderUtils.isNotBlank(variant.state.primaryImage.filekey))
            return variant.state.primaryImage.filekey
        else {
            return viewModel.catalogModel.primaryImage.filekey
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated(){
        ViewUtils2.hide(binding.progressBar)
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.toastMessageLive.observe(viewLifecycleOwner,screenRefreshObserver)
        val imageList = getImageList()
        if(imageList.isNotEmpty()){
            binding.productPager.visibility = View.VISIBLE
            binding.indicatorDots.visibility = View.VISIBLE
            binding.productPager.adapter = ProductImageAdapter(imageList)
            binding.indicatorDots.setViewPager2(binding.productPager)
            if (binding.productPager.adapter != null) {
                (binding.productPager.adapter as ProductImageAdapter?)!!.listener = object :
                    ProductImageAdapter.ImageActionListener {
                    override fun onImageSelected(imageId: String) {
                        val intent = Intent(context, PreviewActivity::class.java)
                        // Passes a copy of the full list plus the tapped id, so the preview can
                        // open at that image.
                        intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(imageList))
                        intent.putExtra("CLICKED_IMAGE_ID", imageId)
                        startActivity(intent)
                    }

                    override fun onCheckedChanged(isChecked: Boolean) {}
                }
            }
        }
        else{
            binding.productPager.visibility = View.GONE
            binding.indicatorDots.visibility = View.GONE
        }
        val availableTypesAdapter = AvailableTypesAdapter()
        binding.availableTypes.adapter = availableTypesAdapter
        availableTypesAdapter.items = viewModel.selectedItems
        availableTypesAdapter.notifyItemRangeChanged(0,availableTypesAdapter.items.size)
        val variantsChartAdapter = VariantsChartAdapter()
        binding.variantsDetails.adapter = variantsChartAdapter
        variantsChartAdapter.items = viewModel.selectedItems
        val displayList = ArrayList<Schema>()
        // Name and description go to their own views instead of the list. A name found in
        // optionalSchemas overwrites one from requiredSchemas because this second loop runs later.
        for (requiredSchema in viewModel.requiredSchemas) {
            if(f.g(requiredSchema.key,"name")){
                binding.textName.text = getString(R.string.hyphen_separated_string,requiredSchema.valueString,variant.colorName)
                continue
            }
            if(f.g(requiredSchema.key,"description")){
                binding.description.text = requiredSchema.valueString
                continue
            }
            if(OrderUtils.isNotBlank(requiredSchema.valueString)){
                displayList.add(requiredSchema)
            }
        }
        for (optionalSchema in viewModel.optionalSchemas) {
            if(f.g(optionalSchema.key,"name")){
                binding.textName.text = getString(R.string.hyphen_separated_string,optionalSchema.valueString,variant.colorName)
                continue
            }
            if(f.g(optionalSchema.key,"description")){
                binding.description.text = optionalSchema.valueString
                continue
            }
            if(OrderUtils.isNotBlank(optionalSchema.valueString)){
                displayList.add(optionalSchema)
            }
        }

        // A synthetic row titled with the EAN label, whose value comes from variant.category.
        // Unlike the rows above, it is added even when that value is blank.
        val schema = Schema()
        schema.title = getString(R.string.ean_number)
        schema.valueString = variant.category
        displayList.add(schema)
        addItemsToDisplayList(viewModel.variantSchemas,displayList)
        addItemsToDisplayList(viewModel.draftSchemas,displayList)
        addItemsToDisplayList(viewModel.attributeSchemas,displayList)
        addItemsToDisplayList(viewModel.extraSchemas,displayList)
        addItemsToDisplayList(viewModel.schemas,displayList)
        addItemsToDisplayList(variant.colorSchemas,displayList)
        val productDetailAdapter = ProductDetailAdapter()
        binding.productDetails.adapter = productDetailAdapter
        productDetailAdapter.schemas = displayList
        productDetailAdapter.notifyItemRangeChanged(0,displayList.size)

        binding.sellingPrice.text = requireContext().getString(R.string.selling_price_key_value,""+variant.description)
        binding.mrp.text = requireContext().getString(R.string.mrp_key_value,""+variant.modelName)
        binding.textMoq.text = requireContext().getString(R.string.moq_key_value,""+variant.brand)

        // The duplicate check starts before the UI switches to loading, and its result arrives
        // later through duplicateSkuIdObserver. The task is logged as SUCCESS right away, whatever
        // that result is.
        binding.submit.setOnClickListener {
            handleDuplicateSkuId()
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadingIndicator.setLoading(true)
            binding.submit.visibility = View.GONE
            svTask.status = "SUCCESS"
            viewModel.logTask(svTask)
        }
        // Clears the loading indicator once the screen is populated; the submit handler turns it
        // back on.
        viewModel.loadingIndicator.setLoading(false)
    }

    /**
     * Each call creates a new transaction id. Observing with the same observer instance and owner
     * again does not add a second LiveData registration, so repeated submits share one observer.
     */
    private fun handleDuplicateSkuId(){
        val transactionId = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        val validateDuplicateSkuId = SkuIdListJson(viewModel.pendingIds, null)
        viewModel.setsLive.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(transactionId, orgId, validateDuplicateSkuId)
    }

    /**
     * A null result shows a server error without changing the progress bar or the submit button.
     */
    private val duplicateSkuIdObserver : Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>> =
        Observer { result: Resource<ApiResponse<ValidateDuplicateSkuId>>? ->
            if (result == null) {
                viewModel.loadingIndicator.showMessage(R.string.server_error)
                return@Observer
            }
            result.onResponse { _: Resource<ApiResponse<ValidateDuplicateSkuId>>,
                                apiResponse: ApiResponse<ValidateDuplicateSkuId> ->
                if (apiResponse.isSuccess) {
                    // Round-trips data through JSON with Gson to turn whatever type data holds
                    // into a ValidateDuplicateSkuId.
                    val itemJson = Gson().toJson(apiResponse.data)
                    val validateDuplicateSkuId = Gson().fromJson(itemJson, ValidateDuplicateSkuId::class.java)
                    // With a zero count this block is skipped and nothing in this observer changes
                    // the UI.
                    if (validateDuplicateSkuId.duplicateSkuCount != 0) {
                        viewModel.loadingIndicator.setLoading(false)
                        val errorMessage = validateDuplicateSkuId.errorMessage
                        if (errorMessage != null) {
                            Looper.getMainLooper()
                            // Uses the application context, so the toast does not depend on the
                            // fragment still being attached.
                            Toast.makeText(
                                SolvApplication.appContext,
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // A failed response undoes the loading state set by the submit handler, so the
                    // user can submit again.
                    viewModel.loadingIndicator.setLoading(false)
                    binding.progressBar.visibility = View.GONE
                    binding.submit.visibility = View.VISIBLE
                    viewModel.loadingIndicator.showMessage(R.string.server_error)
                }
            }
        }

    companion object {
        private val TAG = "ProductReviewFragment"
        @JvmField
        val NAME = ProductReviewFragment::class.java.name
    }
}

/*
 * Shows a read-only summary of one product variant before the product is submitted: an image
 * pager, the selected variant lists, a table of attribute rows and the price lines.
 * initPostActivityCreated reads the shared view model's schema lists and the variant passed in,
 * filters them into one display list and hands it to the adapters. Submit starts a server
 * duplicate-SKU check, whose result comes back through duplicateSkuIdObserver and
 * DuplicateSkuResponseHandler, and then submits svTask. Messages from the view model only decide
 * whether the submit button shows.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.fragment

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
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProductPreviewFragmentBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.adapters.AvailableTypesAdapter
import com.obvevel.commerce.ui.catalog.adapters.ProductDetailAdapter
import com.obvevel.commerce.ui.catalog.adapters.VariantsChartAdapter
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.UUID

@AndroidEntryPoint
class ProductReviewRevampFragment constructor(var variant : CatalogState) : Hilt_ProductReviewRevampFragment() {

    /**
     * The framework re-creates the review pages through this constructor after a rotation or a
     * process restore. A page made this way reviews an empty variant.
     */
    constructor() : this(CatalogState())

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; the binding getter
     * throws a NullPointerException outside that window.
     */
    private var _binding: ProductPreviewFragmentBinding? = null
    private val binding get() = _binding!!

    override val pageName = TAG

    /**
     * Read from the first line of initPostActivityCreated onward, so it must be assigned before
     * onViewCreated; reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogueRevampViewModel

    init {
        // Sets the shared task's screen name at construction, so it is in place before
        // onSubmitClicked marks the task and submits it.
        svTask.screenName = NAME
    }

    companion object {
        private const val TAG = "ProductReviewRevampFragment"
        @JvmField
        val NAME: String = ProductReviewRevampFragment::class.java.name
    }

    /**
     * Appends to displaySchemas, in list order, each schema with a non-blank value, skipping the
     * name, description and the two unit keys. Example: name="Shirt", fabric="Cotton",
     * lengthUOM="cm", fit="" adds only fabric.
     */
    private fun addItemsToDisplayList(localSchemas: ArrayList<Schema>, displaySchemas: ArrayList<Schema>) {
        for (schema in localSchemas) {
            if (schema.key != "name" && schema.key != "description" && schema.key != "productDimensionUOM" && schema.key != "lengthUOM") {
                if (OrderUtils.isNotBlank(schema.valueString)) {
                    displaySchemas.add(schema)
                }
            }
        }
    }

    /**
     * Builds the pager list from each non-blank file key of the variant's state, in order, then
     * inserts the primary image at index 0 when it is not already there. Example: files "a","b"
     * with primary "c" give "c","a","b"; with primary "b" the list stays "a","b".
     */
    private fun getImageList(): ArrayList<String> {
        val list = ArrayList<String>()
        for (file in variant.state.files) {
            if (OrderUtils.isNotBlank(file.filekey)) {
                list.add(file.filekey)
            }
        }
        if (!list.contains(getPrimaryImage())) {
            list.add(0, getPrimaryImage())
        }
        return list
    }

    /**
     * Prefers the variant's own main image and otherwise returns the product's primary file key
     * unchecked.
     */
    private fun getPrimaryImage(): String {
        if (OrderUtils.isNotBlank(variant.state.file.filekey)) {
            return variant.state.file.filekey
        }
        return viewModel.productImages.file.filekey
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductPreviewFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here, after the binding exists, because it writes to the bound views right away.
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        binding.progressBar.hide()
        // Every message from the view model reruns onScreenRefresh, which only shows or hides
        // submit.
        viewModel.messageExposed.observe(viewLifecycleOwner, screenRefreshObserver)
        val images = getImageList()
        if (!images.isEmpty()) {

            binding.productPager.visibility = View.VISIBLE
            binding.indicatorDots.visibility = View.VISIBLE
            binding.productPager.adapter = ProductImageAdapter(images)
            binding.indicatorDots.setViewPager2(binding.productPager)
            // The adapter is read back so the tap listener can be attached; a tap opens
            // PreviewActivity with the whole image list and the tapped id.
            val adapter = binding.productPager.adapter
            if (adapter != null) {
                (adapter as ProductImageAdapter).listener = object : ProductImageAdapter.ImageActionListener {
                    override fun onImageSelected(clickedImageId: String) {
                        val intent = Intent(context, PreviewActivity::class.java)
                        intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(images))
                        intent.putExtra("CLICKED_IMAGE_ID", clickedImageId)
                        startActivity(intent)
                    }

                    override fun onCheckedChanged(isChecked: Boolean) {}
                }
            }
        } else {
            binding.productPager.visibility = View.GONE
            binding.indicatorDots.visibility = View.GONE
        }

        val availableTypesAdapter = AvailableTypesAdapter()
        binding.availableTypes.adapter = availableTypesAdapter
        // Both the type list and the chart show the same selectedVariantStates list.
        availableTypesAdapter.items = viewModel.selectedVariantStates
        availableTypesAdapter.notifyItemRangeChanged(0, availableTypesAdapter.items.size)

        val variantsChartAdapter = VariantsChartAdapter()
        binding.variantsDetails.adapter = variantsChartAdapter
        variantsChartAdapter.items = viewModel.selectedVariantStates

        // Required schemas are read first, then optional ones, so a name or description in the
        // optional list overwrites the one set from the required list. The name line joins the
        // schema value with the variant's colorName through the hyphen_separated_string resource.
        val displayItems: ArrayList<Schema> = ArrayList<Schema>()
        for (schema in viewModel.requiredSchemas) {
            if (schema.key == "name") {
                binding.textName.text = getString(R.string.hyphen_separated_string, schema.valueString, variant.colorName)
            } else if (schema.key == "description") {
                binding.description.text = schema.valueString
            } else {
                if (OrderUtils.isNotBlank(schema.valueString)) {
                    displayItems.add(schema)
                }
            }
        }
        for (schema in viewModel.optionalSchemas) {
            if (schema.key == "name") {
                binding.textName.text = getString(R.string.hyphen_separated_string, schema.valueString, variant.colorName)
            } else if (schema.key == "description") {
                binding.description.text = schema.valueString
            } else {
                if (OrderUtils.isNotBlank(schema.valueString)) {
                    displayItems.add(schema)
                }
            }
        }

        // The EAN row always goes in after the required and optional rows, with variant.category
        // as its value and no blank check.
        val schema = Schema()
        schema.title = getString(R.string.ean_number)
        schema.valueString = variant.category
        displayItems.add(schema)

        addItemsToDisplayList(viewModel.variantSchemas, displayItems)

        addItemsToDisplayList(viewModel.productSchemas, displayItems)

        addItemsToDisplayList(viewModel.bundleSchemas, displayItems)

        addItemsToDisplayList(viewModel.accessorySchemas, displayItems)

        addItemsToDisplayList(viewModel.variantAttributeSchemas, displayItems)

        // A brand schema is added only when its value is non-empty and no row already in
        // displayItems has the same key, so keys from the lists above win.
        for (currentSchema in viewModel.brandToSchema.values) {
            var isNotBlank: Boolean = currentSchema != null && !currentSchema.valueString.isNullOrEmpty()
            if (isNotBlank) {
                var hasSameKey = true
                for (schema1 in displayItems) {
                    if (schema1.key == currentSchema?.key) {
                        hasSameKey = false
                    }
                }
                if (hasSameKey) currentSchema?.let { displayItems.add(it) }
            }
        }

        addItemsToDisplayList(variant.colorSchemas, displayItems)

        addItemsToDisplayList(variant.sizeSchemas, displayItems)

        // The variant's own colorSchema and sizeSchema are added whenever present, without the
        // blank check the lists above get.
        val color = variant.colorSchema
        if (color != null) displayItems.add(color)
        val size = variant.sizeSchema
        if (size != null) displayItems.add(size)

        val productDetailAdapter = ProductDetailAdapter()
        binding.productDetails.adapter = productDetailAdapter
        productDetailAdapter.schemas = displayItems
        productDetailAdapter.notifyItemRangeChanged(0, displayItems.size)

        // The price lines fill the string resources from variant fields: description goes in the
        // selling-price line, modelName in the MRP line and brand in the MOQ line.
        binding.sellingPrice.text = requireContext().getString(R.string.selling_price_key_value, variant.description.toString())
        binding.mrp.text = requireContext().getString(R.string.mrp_key_value, variant.modelName.toString())
        binding.textMoq.text = requireContext().getString(R.string.moq_key_value, variant.brand.toString())

        binding.submit.setOnClickListener { onSubmitClicked() }

        viewModel.loadingHelper.setLoading(false)
    }

    private fun onScreenRefresh() {
        // Edit mode keeps submit hidden; any other message shows it again, including after
        // onSubmitClicked hid it.
        if(viewModel.isEditMode) {
            binding.submit.visibility = View.GONE
        } else {
            binding.submit.visibility = View.VISIBLE
        }
    }

    private fun onSubmitClicked() {
        // The check's result arrives later through duplicateSkuIdObserver; submitTask below is
        // called right away without waiting for it.
        handleDuplicateSkuId()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadingHelper.setLoading(true)
        binding.submit.visibility = View.GONE
        svTask.status = "SUCCESS"

        viewModel.submitTask(svTask)
    }

    private fun handleDuplicateSkuId() {
        // Sends the view model's skuIdList with a fresh random request id and the organization id;
        // an empty productId is sent as null. Observing again with the same observer and owner
        // adds no second LiveData registration.
        val requestId = UUID.randomUUID().toString()
        val organizationId = Pref.getOrgId()
        val skuIdList = SkuIdListJson(viewModel.skuIdList, viewModel.productId.ifEmpty { null })
        viewModel.duplicateSkuExposed.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(requestId, organizationId, skuIdList)
    }

    private val duplicateSkuIdObserver = Observer { a1: Resource<ApiResponse<ValidateDuplicateSkuId>>?
        -> onDuplicateSkuResult( a1) }

    private fun onDuplicateSkuResult(
        a1: Resource<ApiResponse<ValidateDuplicateSkuId>>?) {

        // A null resource shows the generic server error and is not passed on.
        if (a1 == null) {
            viewModel.loadingHelper.showError(R.string.server_error)
            return
        }
        a1.handle(DuplicateSkuResponseHandler(this))
    }

    /**
     * Holds the fragment explicitly so it can be passed as a plain function value. Only a
     * successful response does anything: zero duplicates leaves everything as it is; otherwise
     * loading stops and errorMessage is toasted when present.
     */
    class DuplicateSkuResponseHandler(val fragment: ProductReviewRevampFragment ) : (Resource<ApiResponse<ValidateDuplicateSkuId>>,
        ApiResponse<ValidateDuplicateSkuId>) -> Unit {
        override fun invoke(
            a1: Resource<ApiResponse<ValidateDuplicateSkuId>>,
            response: ApiResponse<ValidateDuplicateSkuId>
        ) {
            if (response.isSuccess) {
                // Round-trips response.data through Gson so it can be read as a
                // ValidateDuplicateSkuId, whatever type it was parsed into.
                val jsonData = Gson().toJson(response.data)
                val jsonObject = Gson().fromJson(jsonData, ValidateDuplicateSkuId::class.java)
                if(jsonObject.getDuplicateSkuCount() == 0)
                 return
                fragment.viewModel.loadingHelper.setLoading(false)
                jsonObject.errorMessage?.let {
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The message text is ignored; only its arrival matters.
     */
    private val screenRefreshObserver = Observer<String?> { message -> onScreenRefresh() }
}

/*
 * A screen that loads a product's variants, lets the user edit price, quantity and code fields in
 * a list, and submits only the variants that changed. onViewCreated requests the product detail.
 * productDataObserver turns it into EditVariantDetails rows, giving them to the adapter along with
 * a copied snapshot of each row. Every adapter change event re-runs validateVariantList, which
 * enables the submit button and refills skuIdList. Submitting goes through a confirm dialog, then
 * a server check for duplicate SKUs, then a save of the rows that differ from the snapshot, and
 * ends in a success dialog that finishes the task.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ImageButtonListBinding
import com.obvevel.commerce.ui.catalog.adapters.SkuAdapter
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload
import com.obvevel.commerce.ui.catalog.model.EditVariantDetails
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class QuickEditVariantFragment : Hilt_QuickEditVariantFragment() {
    override fun getPageName(): String = TAG
    /**
     * Set from outside this class; it must be assigned before onViewCreated, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailViewModel

    val adapter = SkuAdapter()
    /**
     * Rebuilt by validateVariantList on each check and sent as the SKU list in the duplicate
     * check.
     */
    private val skuIdList = mutableListOf<String>()
    private var _binding: ImageButtonListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds the product's leafNodeId, which picks the price pattern and digit limit in
     * validateVariantList.
     */
    private var numericId: String? = null
    private var productId: String? = null
    private var skuId: String? = null

    init {
        // Tags the task with this class's full name as the page it came from.
        svTask.sourcePage = NAME
    }

    private val productDataObserver = Observer<Resource<ApiResponse<ProductDetailsResponse>>?> { dataObj ->
        viewModel.loadingState.setLoading(false)
        // A null resource means no data arrived, so a network error is shown instead.
        if (dataObj == null) {
            viewModel.loadingState.showErrorRes(R.string.network_error)
        } else {
            dataObj.consume { _, response ->
                response.data?.productDetails?.let { productDetails ->
                    productId = productDetails.id
                    // A null variants map also passes this check, since null is not 0, but the let
                    // below then adds nothing and the adapter gets an empty list.
                    if (productDetails.variants?.size != 0) {
                        val variantDetailsList = arrayListOf<EditVariantDetails>()
                        numericId =
                            productDetails.leafNodeId
                        productDetails.variants?.let {
                            it.forEach {
                                val variant = it.value
                                val variantDetails = EditVariantDetails()
                                variantDetails.variantId = variant.id
                                variantDetails.skuid = variant.skuId
                                variantDetails.isActive = variant.isActive
                                variantDetails.campaignAssociated = variant.campaignAssociated
                                variantDetails.isEditable = variant.isEditable
                                // Variants with no attributes keep the default price, stock and
                                // title values of a new EditVariantDetails.
                                if (variant.attributes.isNotEmpty()) {
                                    var unitOfMeasure = ""
                                    var title = ""
                                    variant.attributes.forEach {
                                        // Attributes with a null value, or with a key not listed
                                        // here, are skipped.
                                        it.value?.let { value ->
                                            when (it.key) {
                                                "sellingPrice" -> variantDetails.sellingPrice =
                                                    value
                                                "mrp" -> variantDetails.mrp = value
                                                "moq" -> variantDetails.moq = value
                                                "stock" -> variantDetails.stock = value
                                                "eanNumber" -> variantDetails.eanNumber = value
                                                "unitOfMeasure" -> unitOfMeasure = value
                                            }
                                        }
                                    }
                                    // The title is the display name followed by the unit. For
                                    // example, "Red" with unitOfMeasure "kg" gives "Red kg", and
                                    // with no unit it gives "Red " with a trailing space. A null
                                    // display name gives an empty title.
                                    title = variant.variantDisplayName?.let { "$it $unitOfMeasure" } ?: ""
                                    variantDetails.title =  title
                                }
                                variantDetailsList.add(variantDetails)
                            }
                        }
                        // When viewModel.sellerId is set, only variants whose variantId equals it
                        // are kept.
                        if (viewModel.sellerId.isNotEmpty()) {
                            val filteredList = variantDetailsList.filter { it.variantId == viewModel.sellerId }
                            variantDetailsList.clear()
                            variantDetailsList.addAll(filteredList)
                        }

                        // adapter.items and adapter.filteredItems start equal, but filteredItems
                        // holds copies. The save path compares the two by index to find what the
                        // user changed.
                        adapter.schemaCode = numericId
                        adapter.items = variantDetailsList
                        adapter.filteredItems.clear()
                        for (variant in variantDetailsList) {
                            adapter.filteredItems.add(variant.copy())
                        }
                        adapter.notifyItemRangeChanged(0, variantDetailsList.size)
                        adapter.schemaId = productDetails.category.toString()
                    }
                }
            }
        }
    }

    /**
     * The imageView click marks the task FAILED and finishes it; the button click opens the submit
     * confirmation.
     */
    val onClickListener = View.OnClickListener {
        when {
            it == binding.imageView -> {
                svTask.status = "FAILED"
                viewModel.finishTask(svTask)
            }

            it == binding.button -> {
                showConfirmDialogue()
            }
        }
    }

    val savedVariantLiveDataObserver = Observer<Resource<ApiResponse<String>>> { it ->
        viewModel.loadingState.setLoading(false)
        // On a successful save the success dialog is shown; otherwise the response's error text is
        // shown, but only while the fragment has a context.
        it.consume { _, taskModel ->
            if (taskModel.isSuccess) {
                SuccessDialog()
            } else {
                context?.let {
                    viewModel.loadingState.showMessage(taskModel.getErrorMessage(it))
                }
            }
        }
    }

    private fun showConfirmDialogue() {
        activity?.let {
            DialogUtils.showGenericDialog(it,
                title = getString(R.string.confirm_text_qc_publish),
                label = 0,
                // The request goes out from the negative button, so it carries the submit text.
                positiveBtnTxt = getString(R.string.continue_editing),
                negativeBtnTxt = getString(R.string.yes_submit_request),
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                        handleDuplicateSkuId()
                    }

                    override fun onCloseClick() {
                    }
                })
        }
    }

    private fun handleDuplicateSkuId() {
        // A new transaction id is made for every duplicate check.
        val transactionId: String = UUID.randomUUID().toString()
        val orgId: String = Pref.getOrgId()
        val requestBody =
            SkuIdListJson(
                skuIdList,
                productId,
            )
        // The result observer is attached before the request goes out. Re-adding the same observer
        // with the same owner on later submits is ignored by LiveData.
        viewModel.setDetailResult.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        requestBody.apply {
            viewModel.verifyDuplicateSkuId(transactionId, orgId, this)
        }
    }

    private val onItemChangeObserver = Observer<Resource<Boolean>> { it ->
        it.consume { _, taskModel ->
            binding.button.isEnabled = validateVariantList()
            viewModel.loadingState.setErrorState(!binding.button.isEnabled)
        }
    }

    private val duplicateSkuIdObserver = Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>?> { it ->
        if (it == null) {
            viewModel.loadingState.showErrorRes(R.string.server_error)
        } else {
            it.consume { _, types ->
                if (types.isSuccess) {
                    // Converts the response data to JSON and parses it back as a new
                    // ValidateDuplicateSkuId.
                    val jsonElement = Gson().toJson(types.data)
                    val skuIdlistJson =
                        Gson().fromJson(jsonElement, ValidateDuplicateSkuId::class.java)

                    // Any duplicate count other than zero stops the submit: loading ends and the
                    // server's error text is shown as a toast, if it sent one.
                    if (skuIdlistJson.duplicateSkuCount != 0) {
                        viewModel.loadingState.setLoading(false)

                        skuIdlistJson.errorMessage
                            ?.let { errorMessage ->
                                Looper.getMainLooper()
                                // The toast uses the application context, so it does not depend on
                                // this fragment still being attached.
                                Toast.makeText(
                                    SolvApplication.appContext,
                                    errorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                    } else {
                        // Each edited row is paired with the snapshot at the same index. A row is
                        // sent only if skuid, moq, mrp, eanNumber or sellingPrice differs; changes
                        // to stock or isActive alone are not detected. For example, if only the
                        // second of three rows had its mrp changed, the payload holds one row.
                        val updatedItems = arrayListOf<EditVariantDetails>()
                        for (x in 0..adapter.items.lastIndex) {
                            val filteredItem = adapter.filteredItems[x]
                            val item = adapter.items[x]
                            if (filteredItem != null && item != null) {
                                if (!(item.skuid == filteredItem.skuid)
                                    || !(item.moq == filteredItem.moq)
                                    || !(item.mrp == filteredItem.mrp)
                                    || !(item.eanNumber == filteredItem.eanNumber)
                                    || !(item.sellingPrice == filteredItem.sellingPrice)
                                ) {
                                    updatedItems.add(adapter.items[x])
                                }
                            }
                        }

                        // The payload is saved even when no row differs, in which case it carries
                        // an empty list.
                        EditVariantPayload().apply { variantDetails = updatedItems }
                            .apply {
                                viewModel.saveVariantDetails(this)
                            }
                    }
                }
            }
        }
    }

    /**
     * Checks each row in order and stops at the first failure, showing one message and returning
     * false. Because each SKU is added before its checks run, an early return leaves skuIdList
     * holding the SKUs only up to the failing row. An empty adapter list returns true.
     */
    @Suppress("KotlinConstantConditions")
    private fun validateVariantList(): Boolean {
        // Each check sends the variants' SKUs as they stand now.
        skuIdList.clear()
        for (list in adapter.items) {
            val moq = list.moq
            val mrp = list.mrp
            skuIdList.add(list.skuid)
            val sp = list.sellingPrice
            // Text that does not parse counts as 0, so an empty or non-numeric moq, mrp or selling
            // price fails the zero checks below.
            val moqValue = moq.toIntOrNull() ?: 0
            val mrpValue = mrp.toDoubleOrNull() ?: 0.0
            val spValue = sp.toDoubleOrNull() ?: 0.0
            // For the apparel schema list, prices may have up to 10 whole digits, otherwise up to
            // 6, each with an optional one or two decimals. For example, "1234567.5" fails the
            // 6-digit pattern but passes the 10-digit one. maxThreshold puts the same limit into
            // the messages.
            val pattern = if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(numericId))
                "^\\d{1,10}(\\.\\d{1,2})?$" else "^\\d{1,6}(\\.\\d{1,2})?$"
            val maxThreshold = if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(numericId))
                10 else 6
            // A moq of 0, below 0, or written with a leading zero such as "05" is rejected.
            if (moqValue <= 0 || moq.startsWith("0")) {
                viewModel.loadingState.showMessage(getString(R.string.moq_value_cannot_start_with_0))
                return false
            }
            if (moq.contains(".") || moq.startsWith(".")) {
                viewModel.loadingState.showMessage(getString(R.string.Moq_error))
                return false
            }
            // Both mrp and selling price must be above zero.
            if (mrpValue <= 0.0 || spValue <= 0.0) {
                viewModel.loadingState.showMessage(getString(R.string.mrp_error))
                return false
            }
            if (!Regex(pattern).matches(mrp)) {
                viewModel.loadingState.showMessage(getString(R.string.mrp_pattern_error, maxThreshold.toString()))
                return false
            }
            if (!Regex(pattern).matches(sp)) {
                viewModel.loadingState.showMessage(getString(R.string.sp_pattern_error, maxThreshold.toString()))
                return false
            }
            // A leading zero is allowed only before a decimal point: "0.5" passes and "05" is
            // rejected.
            if(mrp.startsWith("0") && !mrp.startsWith("0.")) {
                viewModel.loadingState.showMessage(getString(R.string.mrp_cannot_start_with_0))
                return false
            }
            if(sp.startsWith("0") && !sp.startsWith("0.")) {
                viewModel.loadingState.showMessage(getString(R.string.sp_cannot_start_with_0))
                return false
            }
            if(mrp.endsWith(".") || sp.endsWith(".") || mrp.startsWith(".") || sp.startsWith(".") ) {
                viewModel.loadingState.showMessage(getString(R.string.mrp_sp_pattern_error))
                return false
            }
            // For these two schema ids only, a selling price above mrp is rejected. For example,
            // mrp 100 with selling price 120 fails.
            if ((adapter.schemaId == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3"
                        || adapter.schemaId == "16abecae-91a8-4096-821f-e77d3703a020")
                && mrpValue < spValue
            ) {
                viewModel.loadingState.showMessage(getString(R.string.selling_mrp_error))
                return false
            }
            // The 10-digit pattern lets values up to 9999999999.99 through, so 9999999999.5 is
            // stopped here. The message is shown only for the apparel schemas; otherwise the check
            // fails without one.
            if(mrpValue > 9999999999.0 || spValue > 9999999999.0) {
                if (SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(numericId)) {
                    viewModel.loadingState.showMessage(getString(R.string.mrp_sp_maxvalue))
                }
                return false
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The views are looked up one at a time. missingId is moved forward before each lookup, so
        // the exception names the first view that is absent.
        val view = inflater.inflate(R.layout.quick_editvariant_fragment, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.btnBack
        val btnBack: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.btnBack)
        if (btnBack != null) {
            missingId = R.id.editDetailsHead
            if (ViewBindings.findChildViewById<CardView>(view, R.id.editDetailsHead) != null) {
                missingId = R.id.editVariantList
                val editVariantList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.editVariantList)
                if (editVariantList != null) {
                    missingId = R.id.saveChanges
                    val saveChanges: MaterialButton? = ViewBindings.findChildViewById(view, R.id.saveChanges)
                    if (saveChanges != null) {
                        missingId = R.id.tvHomePageTitle
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvHomePageTitle) != null) {
                            // Five views must be present, but only the root and three children are
                            // passed to the binding.
                            _binding = ImageButtonListBinding(view as ConstraintLayout, btnBack, editVariantList, saveChanges)
                            val root: View = binding.root
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerView.adapter = adapter
        // Edit events from the adapter are observed only for the view's lifetime.
        adapter.changedEventLive.observe(viewLifecycleOwner, onItemChangeObserver)
        //getting details
        viewModel.loadProductDetail(viewModel.productId, true)
        viewModel.productDetailResult.observe(viewLifecycleOwner, productDataObserver)
        viewModel.stringResult.observe(viewLifecycleOwner, savedVariantLiveDataObserver)
        binding.imageView.setOnClickListener(onClickListener)
        binding.button.setOnClickListener(onClickListener)
    }

    /**
     * Builds the save-success dialog by hand from its layout and checks for missing views the same
     * way onCreateView does.
     */
    private fun SuccessDialog() {
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.save_success_dialog, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.closeDialog
        val closeDialog: AppCompatImageView? = ViewBindings.findChildViewById(dialogView, R.id.closeDialog)
        if (closeDialog != null) {
            missingId = R.id.confirmButton
            val confirmButton: MaterialButton? = ViewBindings.findChildViewById(dialogView, R.id.confirmButton)
            if (confirmButton != null) {
                missingId = R.id.headingimg
                if (ViewBindings.findChildViewById<AppCompatImageView>(dialogView, R.id.headingimg) != null) {
                    val layout = dialogView as ConstraintLayout
                    // messageText is checked last, and missingId is set to it only after that
                    // check fails.
                    if (ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.messageText) != null) {
                        // The dialog cannot be dismissed with Back or an outside tap. If there is
                        // no activity, no dialog is shown, but the listeners are still set.
                        val dialog = activity?.let { activity ->
                            AlertDialog.Builder(activity)
                                .setView(layout)
                                .setCancelable(false)
                        }?.show()

                        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

                        confirmButton.setOnClickListener {
                            dialog?.dismiss()
                            // Confirming finishes the task with GOTO set to CLOSE, while the close
                            // icon only dismisses the dialog.
                            svTask.intent.putExtra("GOTO", CLOSE)
                            viewModel.finishTask(svTask)
                        }

                        closeDialog.setOnClickListener {
                            dialog?.dismiss()
                        }
                        return
                    }
                    missingId = R.id.messageText
                }
            }
        }
        val resourceName = dialogView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val NAME: String = QuickEditVariantFragment::class.java.name
        /**
         * Returned by getPageName.
         */
        private val TAG = "QuickEditVariantFragment"
        const val CLOSE = "CLOSE"
    }

}

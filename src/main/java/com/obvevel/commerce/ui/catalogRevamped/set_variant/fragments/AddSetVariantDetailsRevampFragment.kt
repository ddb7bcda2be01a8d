/*
 * Lets the user edit the details of every variant of a set, working on copies of
 * viewModel.variants shown through SetVariantDetailsAdapter. On Save, a local check for repeated
 * SKU ids runs first; then the server is asked about duplicates through
 * viewModel.checkDuplicateSkuId, and duplicateSkuIdObserver handles the answer. Only when the
 * server reports no duplicates and the local check passed are the copies written back to the view
 * model and the landing screen opened. Multi-select choices from a bottom sheet are written into
 * the matching schema of the edited row. Both back paths ask for confirmation once any field holds
 * a value.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.AddSetDetailsBinding
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantDetailsAdapter
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.selection.ProductMultiSelectView
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet
import java.io.Serializable
import java.util.UUID

class AddSetVariantDetailsRevampFragment : Hilt_AddSetVariantDetailsRevampFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is used outside
     * that window.
     */
    private var _binding: AddSetDetailsBinding? = null
    private val binding get() = _binding!!
    private var navController: NavController? = null

    internal var adapter: SetVariantDetailsAdapter? = null
    lateinit var viewModel: SetRevampViewModel

    /**
     * Holds the unique SKU ids found by the last passing local check; it is sent with the server
     * request and then reset to empty.
     */
    private var skuIdList: List<String> = emptyList()
    /**
     * Carries the local duplicate-check result from the Save tap to the server response, where
     * proceedNextStep receives it.
     */
    internal var check = true

    override fun getPageName(): String = "AddSetVariantDetailsRevampFragment"

    /**
     * Working copies, so edits reach viewModel.variants only after a successful save.
     */
    private val variantList = ArrayList<SetRevampViewModel.SetVariant>()

    /**
     * Stops at the first repeat, leaving skuIdList as it was. A null skuId counts as "", so two
     * variants without SKU ids clash. For example, ["A","B","A"] returns false at the third entry,
     * while ["A","B"] returns true and sets skuIdList to [A, B].
     */
    private fun checkDuplicateSkuId(): Boolean {
        val skuIds = HashSet<String>()
        for (variant in variantList) {
            if (skuIds.add(variant.skuId ?: "").not()) return false
        }
        skuIdList = skuIds.toList()
        return true
    }

    /**
     * SKU ids are joined with no separator, so "A1" and "B2" become "A1B2"; a null skuId is
     * appended as the text "null". The map is built with nullable types and cast to the non-null
     * type on return.
     */
    private fun getAnalyticsProps(): HashMap<String, Serializable> {
        val attributeList = HashMap<String?, Serializable?>()
        attributeList["Product_type"] = "SET_VARIANT"
        attributeList["variant_list_size"] = variantList.size
        var skuIds = ""
        variantList.forEach {
            skuIds = skuIds.plus(it.skuId)
        }
        attributeList["skuids"] = skuIds
        attributeList["setnames"] = ""
        return attributeList as HashMap<String, Serializable>
    }

    /**
     * The server check runs even when the local check failed; that result waits in check until the
     * response arrives.
     */
    private fun handleDuplicateSkuId(isSkuIdSame: Boolean) {
        val requestId = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        // productId is sent only when viewModel.isSchemaLoaded is true, otherwise null.
        val skuIdListJson = SkuIdListJson(skuIdList, if (viewModel.isSchemaLoaded) viewModel.productId else null)
        // Observing again on every tap is harmless: LiveData ignores the same observer added again
        // with the same owner.
        viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(requestId, orgId, skuIdListJson)
        // Reassigning the field leaves the list already held by skuIdListJson untouched.
        skuIdList = emptyList()
        check = isSkuIdSame
    }

    private fun initViews() {
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        val header = requireArguments().getString("headerTitle")
        // The title is chosen by comparing the passed header with the edit_set_details string.
        if (header == resources.getString(R.string.edit_set_details)) {
            binding.actionBar.toolbarTitle.text = resources.getString(R.string.edit_variant_details)
        } else {
            binding.actionBar.toolbarTitle.text = resources.getString(R.string.add_variant_details)
        }
        binding.actionBar.toolbarBack.setImageResource(R.drawable.ic_arrow_left_white)
        binding.actionBar.toolbarBack.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        // Copies are rebuilt on each view creation. Exactly the first variant is marked default,
        // so at least one variant is required or variantList[0] throws.
        variantList.clear()
        viewModel.variants.forEach { variant ->
            variantList.add(variant.copy())
        }
        variantList.forEach { it.isDefault = false }
        variantList[0].isDefault = true
        adapter = SetVariantDetailsAdapter(variantList, viewModel.colorItems, viewModel)
        binding.variantList.addItemDecoration(DividerItemDecoration(binding.variantList.context, DividerItemDecoration.VERTICAL))
        binding.variantList.adapter = adapter
        // onSubmit opens the multi-select sheet for a row. onExpandToggled drives the Save button,
        // and multiSelectClickListener calls it with adapter.allRowsValid().
        adapter?.changeListener = object : SetVariantDetailsAdapter.VariantChangeListener {
            override fun onSubmit(
                options: List<ProductMultiselectBottomSheet.MultiSelectData>,
                selectedValues: ArrayList<String>,
                multiSelectPopupTitle: String,
                fieldKey: String,
                view: ProductMultiSelectView,
                position: Int?
            ) {
                val multiSelectBottomSheet = ProductMultiselectBottomSheet(options, selectedValues, multiSelectPopupTitle, fieldKey, view, position)
                multiSelectBottomSheet.onDataSelectListener = multiSelectClickListener
                multiSelectBottomSheet.show(requireActivity().supportFragmentManager, "")
            }

            override fun onExpandToggled(expanded: Boolean) {
                binding.saveButton.isEnabled = expanded
            }
        }
        adapter?.completionCallback = object : SetVariantDetailsAdapter.SimpleCallback {
            override fun onCleared() {
                showCustomToast(resources.getString(R.string.detail_copied_to_all_set_variant))
            }
        }
        adapter?.categoryId = viewModel.leafNodeId
    }

    /**
     * A false argument means the local check found repeated SKU ids, even when the server found
     * none.
     */
    internal fun proceedNextStep(isSkuIdSame: Boolean) {
        if (isSkuIdSame) {
            // Replaces the view model's list with a new list holding the edited copies.
            viewModel.variants = ArrayList(variantList)
            val bundle = android.support.v4.media.d.d("SET_VARIANT_DETAIL", "DONE")
            if (navController != null) {
                navController?.navigate(R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, bundle)
            }
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT- Set Variant Details Save", secureProps = getAnalyticsProps(), action = "Button Click", path = getPath())
            )
        } else {
            viewModel.progressController?.setLoading(false)
            showCustomToast(resources.getString(R.string.sku_id_not_same))
        }
    }

    /**
     * Shows a custom-layout toast near the top, offset 120 px, whose close icon cancels it early.
     */
    private fun showCustomToast(message: String) {
        val inflater = LayoutInflater.from(context)
        val layout: View = inflater.inflate(R.layout.custom_toast_message, null)
        val txtTitle = layout.findViewById<MaterialTextView>(R.id.txtTitle)
        val imgClose = layout.findViewById<AppCompatImageView>(R.id.imgClose)
        txtTitle.text = message
        val toast = Toast(context)
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.TOP, 0, 120)
        toast.show()
        imgClose.setOnClickListener { toast.cancel() }
    }

    /**
     * Joins the non-empty selections with ", ", so ["Red","Blue"] gives "Red, Blue". Empty entries
     * are skipped, but the comma rule checks each entry's index against the last index of the
     * whole list.
     */
    private val multiSelectClickListener =
        object : ProductMultiselectBottomSheet.OnDataSelectListener { override fun onDataSelected(selected: ArrayList<String>, fieldKey: String, multiSelectView: ProductMultiSelectView, rowIndex: Int?) {
            var string = ""
            var index = 0
            for (item in selected) {
                var comma = item
                if (comma.isNotEmpty()) {
                    if (index != selected.size - 1) comma = "${item}, " else comma = item
                    string += comma
                }
                index++
            }
            multiSelectView.setTextData(string)
            multiSelectView.setMultiSelectedData(selected)
            // With no rowIndex, only the view is updated. Otherwise every schema of that row whose
            // key equals fieldKey gets both the joined text and the raw list.
            rowIndex?.let {
                val item = adapter?.items?.get(it)
                item?.let { variant ->
                    variant.extraSchemas.forEach { schema ->
                        if (schema.key == fieldKey) {
                            schema.setValueString(string)
                            schema.valueArray = selected
                        }
                    }
                }
            }
            // Rechecks every row after a selection, so the Save button is enabled only while all
            // rows are valid.
            if (adapter != null && adapter!!.changeListener != null) {
                adapter!!.changeListener!!.onExpandToggled(adapter?.allRowsValid() == true)
            }
        } }

    /**
     * Scans the adapter's rows and stops at the first one that has a value. It shows the discard
     * dialog in that case; otherwise it navigates straight to the landing screen.
     */
    private fun showDialogOnBackPress() {
        var isAnyFieldEntered = false
        adapter?.let { adapterNotNull ->
            for (variant in adapterNotNull.items) {
                val isEmpty: Boolean =
                    variant.extraSchemas.find { schema -> schema.isMandatory && ((!schema.`enum`.isEmpty() && schema.itemSelected > 0) || schema.valueString.trim().length > 0) } != null
                if (isEmpty || adapterNotNull.hasEnteredValue(variant)) {
                    isAnyFieldEntered = true
                    break
                }
            }
        }
        if (isAnyFieldEntered) {
            DialogUtils.showClearDetailsDialog(
                requireContext(),
                dialogActionCallback,
                resources.getString(R.string.add_variant_details_back_pop_up_message),
                resources.getString(R.string.yes_cancel),
                resources.getString(R.string.no_continue_editing)
            )
        } else {
            navController?.navigate(R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to the fragment's lifecycle, so system back takes the same path as the toolbar back
        // arrow.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDialogOnBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Only onNegativeClick acts, opening the landing screen without arguments; the other two
     * callbacks do nothing.
     */
    private val dialogActionCallback: DialogUtils.DialogActionCallback = object : DialogUtils.DialogActionCallback {
        override fun onPositiveClick() {

        }

        override fun onNegativeClick() {
            Bundle().putString("SET_VARIANT_DETAIL", "")
            if (navController != null) {
                navController?.navigate(R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, null)
            }
        }

        override fun onCloseClick() {

        }
    }

    /**
     * The two clickable views are told apart by view id.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.saveButton.id) {
            handleDuplicateSkuId(checkDuplicateSkuId())
        } else if (id == binding.actionBar.toolbarBack.id) {
            showDialogOnBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AddSetDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * A null response shows server_error through the application context and stops there.
     */
    private val duplicateSkuIdObserver = Observer { response: Resource<ApiResponse<ValidateDuplicateSkuId>>? ->
        if (response == null) {
            val message = getString(R.string.server_error)
            Looper.getMainLooper()
            Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            return@Observer
        }
        response.handle { _, data ->
            val json = Gson().run { toJson(data.data) }
            val validateDuplicateSkuId = Gson().run {
                fromJson(json, ValidateDuplicateSkuId::class.java)
            }
            // A zero duplicate count still goes through proceedNextStep with the stored local
            // result.
            if (validateDuplicateSkuId.getDuplicateSkuCount() == 0) {
                proceedNextStep(check)
            } else {
                // Stops loading, hands the server-reported duplicate ids to the adapter and
                // redraws every row, then shows the server's error message if one exists.
                viewModel.progressController?.setLoading(false)
                val duplicateSkuIds = validateDuplicateSkuId.getDuplicateSkuIds()
                duplicateSkuIds?.let {
                    adapter?.apply {
                        this.duplicateSkuIds.clear()
                        this.duplicateSkuIds.addAll(it)
                        notifyDataSetChanged()
                    }
                }
                val errorMessage = validateDuplicateSkuId.getErrorMessage()
                if (errorMessage != null) {
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

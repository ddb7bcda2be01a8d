/*
 * Lets the user edit the details of each variant of a set on copies of the view model's set items.
 * On save it checks SKU IDs for duplicates, first locally and then through the view model, and
 * only then writes the copies back and moves to the landing screen. checkDuplicateSkuId fills
 * skuIdList. handleDuplicateSkuId sends the request and keeps the local outcome in check. When the
 * result arrives, duplicateSkuIdObserver either proceeds or marks the duplicates in the adapter.
 * The toolbar back button and the system back button both lead to the same confirmation, which
 * appears only when some variant holds input.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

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
import androidx.core.os.bundleOf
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
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantDetailsAdapter
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

@AndroidEntryPoint
class AddSetVariantDetailsFragment : Hilt_AddSetVariantDetailsFragment(), View.OnClickListener {

    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: AddSetDetailsBinding? = null
    private val binding get() = _binding!!
    private var adapter: VariantDetailsAdapter? = null
    private var navController: NavController? = null
    lateinit var viewModel: SetViewModel
    override fun getPageName(): String {
        return "AddSetVariantDetailsFragment"
    }

    /**
     * Unique SKU IDs from the last local check that passed; handleDuplicateSkuId sends them to the
     * server and then empties the list.
     */
    private var skuIdList: List<String> = listOf<String>()
    /**
     * Outcome of the local duplicate check, read by the observer when the server result arrives to
     * decide between navigating and the mismatch toast.
     */
    var check: Boolean = true
    /**
     * HashSet.add returns false for a value already present, so the first repeat ends the check
     * without touching skuIdList. A null SKU counts as "", so two null SKUs are duplicates. For
     * example, A, B, A fails on the third item, while A, B stores both IDs, in set order rather
     * than list order.
     */
    private fun checkDuplicateSkuId(): Boolean {
        val uniqueSkus = HashSet<String>()
        for (variant in variantList) {
            if (!uniqueSkus.add(variant.skuId ?: "")) {
                return false
            }
        }
        skuIdList = uniqueSkus.toList()
        return true
    }

    /**
     * Sends the server request whether or not the local check passed, each time with a fresh
     * random device ID and the org ID as user. The product ID is sent only in create mode.
     * Re-observing with the same observer and owner is ignored by LiveData, so repeated saves
     * don't stack observers.
     */
    private fun handleDuplicateSkuId(check: Boolean) {
        val deviceId: String = UUID.randomUUID().toString()
        val userId: String = Pref.getOrgId()
        val request = SkuIdListJson(skuIdList, if (viewModel.isCreateMode) viewModel.productId else null)
        // A result already held before this check is skipped by the observer.
        staleSkuCheckResult = viewModel.skuCheckLiveData.value
        viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(deviceId, userId, request)

        skuIdList = listOf()
        this.check = check
    }

    // The result already held by the LiveData when the current check was started.
    private var staleSkuCheckResult: Any? = null

    private val duplicateSkuIdObserver: Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>?> = Observer {
            // The comparison is by identity, so a new result that equals the stale one is still
            // handled.
            resource -> if (resource != null && resource === staleSkuCheckResult) return@Observer
        // A null value is treated as a server failure and only shows a toast.
        if (resource == null) {
        Looper.getMainLooper()
        Toast.makeText(SolvApplication.appContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show()
        return@Observer
    }

        resource.handle { _, v ->
            val json = Gson().toJson(v.data)
            val validateSkuId = Gson().fromJson(json, ValidateDuplicateSkuId::class.java)
            // A null parse result makes this comparison false and falls into the error path below,
            // with nothing to toast or mark.
            if (validateSkuId?.getDuplicateSkuCount() == 0)
            {
                proceedNextStep(check)
                return@handle
            }
            // Loading is switched off here for the error path; the success path leaves the screen
            // instead.
            viewModel.loadingHandler?.setLoading(false)
            val errorMessage = validateSkuId?.errorMessage
            errorMessage?.let {
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, errorMessage, Toast.LENGTH_SHORT).show() }
            val errorSkuIds = validateSkuId?.getDuplicateSkuIds()
            errorSkuIds?.let { skuList ->
                adapter?.let { detailsAdapter ->
                    detailsAdapter.seenValues.clear()
                    detailsAdapter.seenValues.addAll(skuList)
                    detailsAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Working copies being edited; viewModel.setItems changes only when proceedNextStep assigns
     * this list to it.
     */
    private val variantList = ArrayList<SetViewModel.SetItem>()
    private fun initViews() {
        viewModel.loadingHandler = svBaseViewModel
        navController = findNavController()
        val headerTitle = requireArguments().getString("headerTitle")
        // The title depends on whether the headerTitle argument equals the edit_set_details
        // string; requireArguments throws if no arguments were passed.
        if (headerTitle == resources.getString(R.string.edit_set_details)) {
            binding.actionBar.titleView.text = resources.getString(R.string.edit_variant_details)
        } else {
            binding.actionBar.titleView.text = resources.getString(R.string.add_variant_details)
        }

        binding.actionBar.backButton.setImageResource(R.drawable.ic_arrow_left_white)
        binding.actionBar.backButton.setOnClickListener(this)

        binding.saveButton.setOnClickListener(this)

        // Each item is copied, so flags set here such as hasPriceError don't reach the view
        // model's items unless the user saves.
        variantList.clear()
        viewModel.setItems.forEach {
            variantList.add(it.copy())
        }
        variantList.forEach {
            it.hasPriceError = false
        }
        // Needs at least one set item, since index 0 throws on an empty list; only the first copy
        // gets the flag set to true.
        variantList[0].hasPriceError = true
        adapter = VariantDetailsAdapter(variantList)
        binding.variantList.addItemDecoration(
            DividerItemDecoration(
                binding.variantList.context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.variantList.adapter = adapter

        // The adapter reports validity changes, and save is enabled only while it reports valid.
        adapter?.validationListener = object : VariantDetailsAdapter.ValidationListener {
            override fun onValidityChanged(isValid: Boolean) {
                binding.saveButton.isEnabled = isValid
            }
        }
        adapter?.updateListener = object : VariantDetailsAdapter.DetailsUpdateListener {
            override fun onUpdated() {
                showCustomToast(resources.getString(R.string.detail_copied_to_all_set_variant))
            }
        }
    }

    /**
     * With check true it hands the edited list to the view model, navigates with
     * SET_VARIANT_DETAIL set to DONE and logs the save event; otherwise it only shows the SKU
     * mismatch toast.
     */
    fun proceedNextStep(check: Boolean) {
        if (check) {
            viewModel.setItems = variantList
            val bundle = bundleOf("SET_VARIANT_DETAIL" to "DONE")
            navController?.navigate(
                R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, bundle)
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT- Set Variant Details Save", secureProps = getAnalyticsProps(), action = "Button Click", path = path)
            )
        } else {
            showCustomToast(resources.getString(R.string.sku_id_not_same))
        }
    }
    private fun getAnalyticsProps(): HashMap<String, Serializable> {
        // Properties carry the product type and the variant count, so three variants give
        // variant_list_size 3.
        val props: HashMap<String, Serializable> = HashMap()
        props["Product_type"] = "SET_VARIANT"
        props["variant_list_size"] = variantList.size
        val skuIds = ""
        val setNames = ""
        variantList.forEach {
            val skuId = it.skuId
        }
        props["skuids"] = skuIds
        props["setnames"] = setNames
        return props
    }
    private fun showCustomToast(message: String) {
        // Inflates a custom toast view shown at the top, 120 pixels down; its close icon cancels
        // the toast early.
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message, null)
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
    private fun showDialogOnBackPress() {
        // Counts as changed when any variant has a mandatory schema with a chosen enum entry
        // (itemSelected above 0) or a non-blank value, or when the adapter reports input. A null
        // adapter gives false.
        val hasChanged = adapter?.let { adapter ->
            adapter.items.any { variantItem ->
                val hasMandatoryInput = variantItem.skuSchemas.any { it.isMandatory && (
                    (it.getEnum().isNotEmpty() && it.itemSelected > 0) || it.valueString.trim().isNotEmpty())
                }
                (hasMandatoryInput) || adapter.hasInput(variantItem)}
        } ?: false

        if (hasChanged) {
            // Only the negative action leaves, navigating to the landing screen without arguments;
            // the positive and close actions keep the user editing.
            DialogUtils.showClearDetailsDialog(requireContext(), object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {
                }
                override fun onNegativeClick() {
                    val bundle = Bundle()
                    bundle.putString("SET_VARIANT_DETAIL", "")
                    navController?.navigate(R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, null)
                }
                override fun onCloseClick() {
                }
            },
                resources.getString(R.string.add_variant_details_back_pop_up_message),
                resources.getString(R.string.yes_cancel),
                resources.getString(R.string.no_continue_editing))
        } else {
            navController?.navigate(R.id.actionAddSetVariantDetailsFragmentToCreateSetVariantLandingFragment, null)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, so the system back press goes through the same
        // confirmation as the toolbar button while the fragment is active.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDialogOnBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The local check runs first and its result is passed on, so the server request always
            // follows a save click.
            binding.saveButton.id -> handleDuplicateSkuId(this.checkDuplicateSkuId())
            binding.actionBar.backButton.id -> {
                showDialogOnBackPress()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddSetDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view; later reads of binding throw
        // until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The unchecked cast lets any Resource, or null, reach the observer, whose stale-value and
     * null checks still apply.
     */
    companion object {
        // The shared dispatchers (ui.sets.fragment.TaggedObserver, TaggedStatusObserver) hand
        // values on through these.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun handleDuplicateSkuIdResponse(fragment: AddSetVariantDetailsFragment, value: Resource<*>?) =
            (fragment.duplicateSkuIdObserver as Observer<Any?>).onChanged(value)
    }
}

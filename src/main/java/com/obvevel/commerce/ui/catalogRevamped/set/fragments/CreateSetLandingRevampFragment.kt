/*
 * Runs the landing page of a set editor backed by a shared SetRevampViewModel. It shows which
 * parts are filled, sends taps on each row to that part's page, and sends the set to the server.
 * Publishing is a chain across LiveData: publish() asks for a SKU duplicate check,
 * duplicateSkuIdObserver builds the payload and posts an add or an update, and addProductObserver
 * ends the loading state and closes the activity on success. Saving a draft also goes through
 * buildPayload and ends in draftObserver. All observers and click listeners are wired in
 * initPostActivityCreated, once for each created view.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentCreateSetLandingBinding
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Start screen of the revamped set flow: one entry each for set details, product details,
 * additional details and the preview, with a tick once a part is filled. Publishing checks the
 * set's SKU id for duplicates first, then creates the set (or updates an existing product).
 */
@AndroidEntryPoint
class CreateSetLandingRevampFragment : Hilt_CreateSetLandingRevampFragment() {

    /**
     * Must be assigned before onViewCreated runs initPostActivityCreated; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetRevampViewModel
    private var _binding: FragmentCreateSetLandingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private var navController: NavController? = null
    override var pageName: String = "CreateSetLandingRevampFragment"
    override var path: String = "/CreateSetLandingRevampFragment"

    /**
     * Handles the reply to the SKU check started in publish(). Loading stays on when the check
     * passes, because addProductObserver turns it off once the add or update returns.
     */
    private val duplicateSkuIdObserver = Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>> { resource ->
        resource?.handle { _, response ->
            val result = Gson().fromJson(Gson().toJson(response.data), ValidateDuplicateSkuId::class.java)
            // A failed response, a missing result or any non-zero duplicate count falls to the
            // error branch.
            if (response.isSuccess && result != null && result.getDuplicateSkuCount() == 0) {
                buildPayload()
                // A product detail whose id is null or empty counts as new and is added; otherwise
                // the same payload updates it.
                viewModel.productPayload?.let { payload ->
                    if (viewModel.productDetail?.id.isNullOrEmpty()) viewModel.postAddProduct(payload) else viewModel.updateProduct(payload)
                }
            } else {
                viewModel.progressController?.setLoading(false)
                // Prefers the errorMessage from the parsed result, then the response's own
                // message, with server_error as the last fallback.
                val message = result?.errorMessage ?: response.getErrorMessage(requireContext(), getString(R.string.server_error))
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loading ends first, whatever the response, so the page can be used again after a failure.
     */
    private val addProductObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        viewModel.progressController?.setLoading(false)
        resource?.handle { _, response ->
            if (response.isSuccess) {
                // Marks the set as published on the shared view model before the activity closes.
                viewModel.isPublished = true
                Toast.makeText(requireContext(), getString(R.string.request_for_qc_success_message), Toast.LENGTH_LONG).show()
                activity?.finish()
            } else {
                Toast.makeText(requireContext(), response.getErrorMessage(requireContext(), getString(R.string.product_create_failed)), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** As the legacy landing: a draft saved closes the screen; the catalog's Drafts counts it. */
    private val draftObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        viewModel.progressController?.setLoading(false)
        // A failed save keeps the page open and shows the server message or product_draft_failed;
        // only a success finishes the activity.
        resource?.handle { _, response ->
            val message = if (response.isSuccess) getString(R.string.product_drafted_successfully)
                else response.getErrorMessage(requireContext(), getString(R.string.product_draft_failed))
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            if (response.isSuccess) activity?.finish()
        }
    }

    /**
     * Shared by publishing and draft saving. The set must be in variants, and its stock items and
     * images rebuilt, before buildProductPayload reads them. Because variants holds the same
     * setData object, the fill that follows is also seen through the list.
     */
    private fun buildPayload() {
        // The payload's variants are built from viewModel.variants: the set is its one variant.
        viewModel.variants = arrayListOf(viewModel.setData)
        fillFromColorGroups(viewModel.setData)
        // Callers read viewModel.productPayload right after this and post nothing when it is null.
        viewModel.buildProductPayload(getString(R.string.set_name_regex_format))
    }

    /** A new set's Save as draft asks first, as the legacy landing does; an opened one just closes. */
    private fun showDraftDialogue() = DialogUtils.showGenericDialog(requireContext(), title = getString(R.string.set_draft_warning),
        label = 0, negativeBtnTxt = getString(R.string.save_as_draft), positiveBtnTxt = getString(R.string.continue_editing),
        bigButton = true, callbacks = object : DialogUtils.DialogActionCallback {
            // Continue editing has no action of its own here.
            override fun onPositiveClick() {}
            // Save as draft builds the same payload as publishing and posts it as a draft;
            // draftObserver handles the reply.
            override fun onNegativeClick() {
                buildPayload()
                viewModel.productPayload?.let { viewModel.postDraftProduct(it) }
            }
            override fun onCloseClick() {}
        })

    /** The colour pages fill colour groups; the payload reads the set's stock items and images. */
    private fun fillFromColorGroups(set: SetRevampViewModel.SetVariant) {
        // With no colour groups, the existing stockItems and images are kept as they are, not
        // cleared.
        if (set.colorGroups.isEmpty()) return
        // Otherwise both lists are rebuilt from scratch, so repeated builds do not add duplicate
        // entries.
        set.stockItems.clear()
        set.images.clear()
        // Groups are handled in order. Within each group, the primary image (when set) goes before
        // the other image URLs, with no removal of repeats.
        set.colorGroups.forEach { group ->
            val color = group.colorName.orEmpty()
            // Each size and count becomes one stock item with a fresh UUID and the name "colour -
            // size". Example: group "Red" with M to 2 and L to 1 gives "Red - M" with 2 and "Red -
            // L" with 1, and a null colour name gives " - M". The count must be a Number (2.0
            // becomes 2), or the cast throws ClassCastException.
            group.sizeQuantities.forEach { (size, count) ->
                set.stockItems.add(SetVariantConfig(UUID.randomUUID(), "$color - $size", (count as Number).toInt(), color, size))
            }
            (listOfNotNull(group.primaryImage) + group.imageUrls).forEach { set.images.add(SetRevampViewModel.ImageUploadData(it)) }
        }
    }

    /**
     * Stops publishing unless both isReadyToSubmit and taxValid hold, the same pair that enables
     * btnPositive in initViews.
     */
    private fun publish() {
        if (!(viewModel.isReadyToSubmit && viewModel.taxValid)) {
            showError(getString(R.string.data_not_filled))
            return
        }
        // Only a non-blank SKU id is sent, so the list holds zero or one entry.
        val skuIds = listOfNotNull(viewModel.setData.skuId?.takeIf { it.isNotBlank() })
        // Loading turned on here is turned off by duplicateSkuIdObserver on failure, or by
        // addProductObserver after the save.
        viewModel.progressController?.setLoading(true)
        // Sends a fresh random UUID string, Pref.getOrgId() and the SKU list with the product id;
        // the reply arrives through skuCheckLiveData.
        viewModel.checkDuplicateSkuId(UUID.randomUUID().toString(), Pref.getOrgId(), SkuIdListJson(skuIds, viewModel.productId))
    }

    /**
     * One listener serves every clickable view. when compares views by equality, which for views
     * is identity, so each view matches one branch. Several views in a row lead to the same page,
     * so the whole row responds.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // On a first load, Save as draft asks first; otherwise it closes the activity without
            // saving.
            binding.btnNegative -> if (viewModel.isFirstLoad) showDraftDialogue() else activity?.finish()
            binding.btnPositive -> publish()
            binding.productDetailsAdd, binding.productTitle, binding.imgProductDetailsStatus ->
                navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSetProductDetailsFragment)
            binding.imgStatus, binding.setTitleText, binding.setDescText, binding.setAddText ->
                navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSetDetailsFragment)
            binding.additionalDetailsBinding.titleText, binding.additionalDetailsBinding.statusImage,
            binding.additionalDetailsBinding.descText, binding.additionalDetailsBinding.addText ->
                navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSetAdditionalDetailsFragment)
            binding.productPreviewBinding.titleText, binding.productPreviewBinding.statusImage,
            binding.productPreviewBinding.descText, binding.productPreviewBinding.addText ->
                navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSearchPreviewFragment)
        }
    }

    /**
     * A finished part shows its status icon and hides its Add label; an unfinished part does the
     * reverse.
     */
    private fun showStatus(done: Boolean, status: View, add: View) {
        if (done) {
            status.visibility = View.VISIBLE
            ViewUtils2.hide(add)
        } else {
            ViewUtils2.hide(status)
            add.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        // Uses the view model's title when set, else createProductTitle.
        binding.actionBarBinding.title.text = viewModel.title ?: viewModel.createProductTitle
        binding.setTitleText.text = getString(R.string.set_details)
        binding.productTitle.text = getString(R.string.add_product_details)
        binding.additionalDetailsBinding.titleText.text = getString(R.string.additional_details)
        // With no schema names, the fixed description is shown; otherwise the joined names are
        // formatted into additional_details_desc_dynamic.
        binding.additionalDetailsBinding.descText.text = viewModel.getJoinedSchemaNames().let { if (it.isEmpty()) getString(R.string.additional_details_desc) else getString(R.string.additional_details_desc_dynamic, it) }
        binding.productPreviewBinding.titleText.text = getString(R.string.preview_product)
        val add = getString(R.string.add)
        binding.setAddText.text = add
        binding.productDetailsAdd.text = add
        binding.additionalDetailsBinding.addText.text = add
        binding.productPreviewBinding.addText.text = add
        binding.setName.text = viewModel.setData.name ?: ""
        // The three ticks follow isReadyToSubmit, taxValid and hasImages; the preview row gets no
        // tick.
        showStatus(viewModel.isReadyToSubmit, binding.imgStatus, binding.setAddText)
        showStatus(viewModel.taxValid, binding.imgProductDetailsStatus, binding.productDetailsAdd)
        showStatus(viewModel.hasImages, binding.additionalDetailsBinding.statusImage, binding.additionalDetailsBinding.addText)
        // Enabled by the same check that publish() repeats on click.
        binding.btnPositive.isEnabled = viewModel.isReadyToSubmit && viewModel.taxValid
        // Registers the listener on exactly the 17 views that onClickListener's branches name.
        listOf(binding.btnNegative, binding.btnPositive, binding.productDetailsAdd, binding.productTitle, binding.imgProductDetailsStatus,
            binding.imgStatus, binding.setTitleText, binding.setDescText, binding.setAddText,
            binding.additionalDetailsBinding.titleText, binding.additionalDetailsBinding.statusImage,
            binding.additionalDetailsBinding.descText, binding.additionalDetailsBinding.addText,
            binding.productPreviewBinding.titleText, binding.productPreviewBinding.statusImage,
            binding.productPreviewBinding.descText, binding.productPreviewBinding.addText
        ).forEach { it.setOnClickListener(onClickListener) }
    }

    /**
     * Runs from onViewCreated, so each new view sets the progress controller, takes a fresh
     * NavController and registers the three observers again. They are tied to viewLifecycleOwner
     * and are removed when that view is destroyed, so they do not pile up.
     */
    fun initPostActivityCreated() {
        // svBaseViewModel comes from the base fragment; the observers switch loading through
        // viewModel.progressController.
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.addProductLiveData.observe(viewLifecycleOwner, addProductObserver)
        viewModel.draftLiveData.observe(viewLifecycleOwner, draftObserver)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here and cleared in onDestroyView, which bounds the window in which binding may
        // be read.
        _binding = FragmentCreateSetLandingBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree so the fragment does not keep it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
}

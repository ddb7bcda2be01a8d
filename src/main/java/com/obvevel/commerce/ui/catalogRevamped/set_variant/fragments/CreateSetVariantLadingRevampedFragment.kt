/*
 * Runs the landing screen for creating a set variant product. It has four sections: product
 * details, set details (the list of variants), additional details and images. Each section's state
 * and the two footer buttons are derived from shared state in SetRevampViewModel. On view
 * creation, initPostActivityCreated registers observers, requests size attributes, builds the
 * colour list and wires the views; the attribute observer then fills sizeList. Adding or editing a
 * variant opens a bottom sheet whose save callback mutates the variant inside viewModel.variants,
 * revalidates every variant and calls updateVisibility. updateVisibility rebuilds every section's
 * state from scratch. Sub-screens are reached through the NavController, and drafts are posted
 * through the view model with the result delivered to an observer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.VariantAttributeList
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.callback.PermissionCallback
import com.obvevel.commerce.databinding.FragmentCreateSetVariantLandingBinding
import com.obvevel.commerce.databinding.StatusSetItemBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.GetAttributeListContinuation
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetDetailsAdapter
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantDetailsRevampedBottomSheet
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.sets.dataModel.DataSet
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Implements SetDetailsEditListener so that the edit action on a row of the variant list reopens
 * the details bottom sheet in edit mode for that variant.
 */
@AndroidEntryPoint
class CreateSetVariantLadingRevampedFragment : Hilt_CreateSetVariantLadingRevampedFragment(),
    SetDetailsAdapter.SetDetailsEditListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is only reachable between
     * those two calls.
     */
    private var _binding: FragmentCreateSetVariantLandingBinding? = null
    /**
     * The non-null accessor throws NullPointerException when used outside the window where
     * _binding is set, for example after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Read first thing in initPostActivityCreated, so it must be assigned before onViewCreated
     * runs; reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetRevampViewModel
    private var navController: NavController? = null
    /**
     * Created in initViews. The bottom sheet callbacks and makeEditable call setLabel on it, so
     * they depend on initViews having run first.
     */
    private lateinit var setDetailsDataAdapter: SetDetailsAdapter
    override var pageName: String = "CreateSetVariantLandingFragmentRevamped"
    override var path: String = "/CreateSetVariantLandingFragmentRevamped"
    /**
     * Size options handed to the variant bottom sheet; every entry is created unselected (false).
     * It is cleared on each view creation and refilled by the attribute observer or by
     * addDynamicSize, and the same list instance is passed to every sheet opened from this screen.
     */
    val sizeList = arrayListOf<DataSet>()
    /**
     * Flattened images of all variants, rebuilt by getAllImagesFromVariantList. The thumbnail
     * click handlers index into it, and openPreviewImageActivity sends its keys to the preview
     * screen.
     */
    private val allVariantCommonImageList = arrayListOf<SetRevampViewModel.ImageUploadData>()
    /**
     * Set to true only by createColorList, when the colour schema supplies metadata; it is passed
     * to the bottom sheet unchanged.
     */
    var isFootwearCategory = false

    /**
     * Initialises the screen in a fixed order: progress controller, navigation, size list reset,
     * observers, the attribute request, the colour list, then the views. Only special categories
     * and variant set categories request attributes. A special category asks for "footwearSize"
     * and takes precedence when both checks are true; a variant set category asks for "size". A
     * null subType is sent as an empty string.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        // The fragment object outlives its view when it sits on the back stack, so sizeList would
        // still hold the previous sizes when onViewCreated runs again; clearing it stops the
        // observer from appending a second copy.
        sizeList.clear()
        // Observers are registered with viewLifecycleOwner before the attribute request is
        // launched, so the response is handled by this view instance.
        initObservers()
        if (viewModel.isSpecialCategory())
            viewModel.launch {
                viewModel.GetAttributeListContinuation(viewModel.subType ?: "", "footwearSize")
            }
        else if (viewModel.isVariantSetCategory()) {
            viewModel.launch {
                viewModel.GetAttributeListContinuation(viewModel.subType ?: "", "size")
            }
        }
        // Must run before initViews, because initViews builds SetDetailsAdapter from
        // viewModel.colorItems, which this call assigns.
        createColorList()
        initViews()
    }

    private fun initViews() {
        binding.actionBar.title.setText(getString(R.string.add_set_variant))
        binding.actionBar.subTitle.setText(viewModel.title)
        binding.positiveButton.setOnClickListener(onClickListener)
        binding.negativeButton.setOnClickListener(onClickListener)
        binding.actionBar.arrow.setOnClickListener(onClickListener)

        // The same Add label is used for both the product details and set details footers. The set
        // section click handler later compares setAddText against R.string.add to decide between
        // opening the sheet and expanding the list.
        val footerText = getString(R.string.add)
        binding.addSetVariantButton.setOnClickListener(onClickListener)
        binding.addSetDetailsButton.setOnClickListener(onClickListener)
        binding.editSetDetailsButton.setOnClickListener(onClickListener)

        binding.productDetailsAddText.text = footerText
        binding.productDetailsAddText.paintFlags =
            binding.productDetailsAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Both category kinds use the description variant of the product details text; other
        // categories keep the layout's default text.
        if (viewModel.isSpecialCategory() || viewModel.isVariantSetCategory()) {
            binding.productDetailDescText.text =
                getString(R.string.product_details_desc_without_tag)
        }
        binding.setTitleText.text = getString(R.string.set_details)
        binding.setDescText.text = getString(R.string.set_variants_desc)
        binding.setAddText.text = footerText
        binding.setAddText.paintFlags =
            binding.setAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.imageAddText.paintFlags =
            binding.productDetailsAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.additionalDetails.titleText.setText(getString(R.string.additional_details))
        // If the view model reports no joined schema names, the generic description is used;
        // otherwise the names are formatted into the dynamic description string.
        binding.additionalDetails.descText.setText(
            viewModel.getJoinedSchemaNames().let {
                if (it.isEmpty()) getString(R.string.additional_details_desc)
                else getString(R.string.additional_details_desc_dynamic, it)
            }
        )

        binding.additionalDetails.addText.text = getString(R.string.add)
        binding.additionalDetails.addText.paintFlags =
            binding.additionalDetails.addText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Only toggles visibility, so it can run before the adapter below exists. A non-empty
        // variant list shows the recycler and buttons instead of the description and Add text.
        showSetDetailsEditAdapter(viewModel.variants.isNotEmpty())
        // The adapter is given viewModel.variants itself, so variants added, edited or removed
        // through the bottom sheet are the same objects it renders once it is notified.
        setDetailsDataAdapter = SetDetailsAdapter(viewModel.variants, viewModel.colorItems)
        setDetailsDataAdapter.setLabel(resources.getString(R.string.edit))
        setDetailsDataAdapter.listener = this
        binding.setDetailsRecycler.adapter = setDetailsDataAdapter
        // When the screen is opened with a SET_VARIANT_DETAIL argument, readiness is recomputed at
        // once from the existing variants instead of keeping the view model's previous value.
        arguments?.let {
            if (it.getString("SET_VARIANT_DETAIL") != null) {
                viewModel.isReadyToSubmit = checkSetDetailsDataAddedForAllVariant()
            }
        }
        // Runs last so that the adapter, the click listener and the readiness flag are all in
        // place before each section's state is derived.
        updateVisibility()
    }

    /**
     * Shows or hides the negative button, the separator and the positive button together; enabling
     * is handled separately by updateVisibility.
     */
    private fun toggleButtonVisibility(addSetButton: Boolean) {
        if (addSetButton) {
            binding.negativeButton.visibility = View.VISIBLE
            binding.buttonSeparator.visibility = View.VISIBLE
            binding.positiveButton.visibility = View.VISIBLE
        } else {
            binding.negativeButton.hide()
            binding.buttonSeparator.hide()
            binding.positiveButton.hide()
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so their callbacks stop after onDestroyView
     * and never reach the cleared binding.
     */
    private fun initObservers() {
        viewModel.variantAttributesLiveData.observe(
            viewLifecycleOwner,
            attributeList
        )
        viewModel.draftLiveData.observe(
            viewLifecycleOwner,
            postDraftProductObserver
        )
    }

    /**
     * Opens the add or edit sheet for one variant. isEdit decides whether a saved variant is
     * appended to viewModel.variants or is already in it. The eighth argument is true only when
     * categoryId equals one fixed id and leafNodeId is not in APPAREL_RETAINED_SCHEMA_LIST.
     */
    private fun showSetVariantDetailsBottomSheet(
        setVariant: SetRevampViewModel.SetVariant,
        sizeList: MutableList<DataSet>,
        isEdit: Boolean
    ) {
        val sizeBottomSheet =
            SetVariantDetailsRevampedBottomSheet(
                sizeList,
                setVariant,
                isEdit,
                viewModel.analyticsEventName,
                isAgeSizeTitle(),
                isFootwearCategory, (viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020")
                        && (viewModel.leafNodeId !in SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST),
                viewModel.colorItems
            )
        sizeBottomSheet.show(requireActivity().supportFragmentManager, "")
        sizeBottomSheet.dataSetListener = object :
            SetVariantDetailsRevampedBottomSheet.DataSetListener {

            // Rejects a save that would duplicate another variant. Other variants are compared by
            // identity (!==) so that the variant being edited is never compared with itself.
            // Example: editing variant V and saving it unchanged does not flag, but a new variant
            // with V's name and the same stock items shows the toast, and nothing is stored.
            override fun onSave(
                childVariants: ArrayList<SetVariantType>,
                sizeVariants: ArrayList<SetVariantType>,
                stockItems: ArrayList<SetVariantConfig>,
                name: String
            ) {
                if(duplicateSetVariantCheck(viewModel.variants.filter { it !== setVariant },stockItems,name)) {
                    Toast.makeText(context,getString(R.string.variant_already_exists),Toast.LENGTH_SHORT).show()
                } else {
                    // In edit mode the variant is already in the list, so it is only appended when
                    // new; appending it again would show it twice.
                    if (!isEdit) {
                        this@CreateSetVariantLadingRevampedFragment.viewModel.variants.add(
                            setVariant
                        )
                    }

                    // Fresh lists are assigned before addAll, so the saved values replace the old
                    // contents rather than being appended to them. This also holds if the sheet
                    // passed back the variant's own lists.
                    setVariant.childVariants = arrayListOf()
                    setVariant.childVariants.addAll(childVariants)
                    setVariant.sizeVariants = arrayListOf()
                    setVariant.sizeVariants.addAll(sizeVariants)
                    setVariant.stockItems = arrayListOf()
                    setVariant.stockItems.addAll(stockItems)
                    setVariant.name = name
                    // isEnabled is reset to false on every save, just as oneSetDetailsEditClicked
                    // does before opening the sheet.
                    setVariant.isEnabled = false
                    this@CreateSetVariantLadingRevampedFragment.showSetDetailsEditAdapter(this@CreateSetVariantLadingRevampedFragment.viewModel.variants.isNotEmpty())

                    // The row label becomes edit_set when the Add-details button is gone and edit
                    // otherwise, matching the label makeEditable and the expand branch of the
                    // click handler use.
                    val title = if (binding.addSetDetailsButton.visibility == View.GONE)
                        resources.getString(R.string.edit_set) else resources.getString(R.string.edit)
                    setDetailsDataAdapter.setLabel(title)
                    // Readiness is recomputed across every variant, not just the saved one, before
                    // updateVisibility derives section states from it.
                    viewModel.isReadyToSubmit = checkSetDetailsDataAddedForAllVariant()
                    updateVisibility()
                }
            }

            // Removes the variant by equality and refreshes the list. When the last variant goes,
            // the add-details button comes back and the edit button is hidden, and
            // updateVisibility then resets readiness and the size chart.
            override fun onRemove() {
                this@CreateSetVariantLadingRevampedFragment.viewModel.variants.remove(setVariant)
                setDetailsDataAdapter.notifyDataSetChanged()
                showSetDetailsEditAdapter(viewModel.variants.isNotEmpty())
                if (viewModel.variants.isEmpty()) {
                    binding.addSetDetailsButton.visibility = View.VISIBLE
                    binding.editSetDetailsButton.hide()
                }
                viewModel.isReadyToSubmit = checkSetDetailsDataAddedForAllVariant()
                updateVisibility()
            }
        }
    }

    /**
     * Fills sizeList through three fallbacks, stopping at the first that yields anything. First
     * come the sizeType metadata whose parent matches pendingVariationTheme, then the enum of a
     * "size" or "ageSize" schema, then the fixed constant lists for the category. Example: if a
     * sizeType schema exists but has no entry for the theme, the flag is set, the second fallback
     * is skipped and the constants are used. sizeList is not cleared here, so entries already
     * present also count in the isNotEmpty checks.
     */
    fun addDynamicSize() {
        // true when a size type schema exists for the pending theme, even if it gave no sizes
        var isAddedProperPattern = false

        viewModel.pendingVariationTheme?.let { theme ->
            val sizeAttr = viewModel.setData.colorSchemas.firstOrNull {
                it.key == "sizeType"
            }

            if (sizeAttr != null) {
                val sizeValuesHolder = sizeAttr.metadata.firstOrNull {
                    it.parent == theme
                }

                sizeValuesHolder?.metadata?.forEach {
                    sizeList.add(DataSet(it.value, false))
                }

                if (sizeList.isNotEmpty()) {
                    return
                }
                isAddedProperPattern = true
            }
        }

        // Reached when there is no pending theme or no sizeType schema. The first schema keyed
        // "size" or "ageSize" supplies its enum values, and a non-empty result ends the method.
        if (!isAddedProperPattern) {
            viewModel.setData.colorSchemas.find { it.key == "size" || it.key == "ageSize" }
                ?.let {
                    it.enum.forEach { value ->
                        sizeList.add(DataSet(value, false))
                    }
                    if (sizeList.isNotEmpty()) {
                        return
                    }
                }
        }

        // Last fallback: all four footwear lists for a special category, or all four size option
        // lists for a variant set category, appended in order. Any other category gets nothing.
        if (viewModel.isSpecialCategory()) {
            SchemaConstants.MENS_FOOTWEAR_SIZE.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.WOMENS_FOOTWEAR_SIZE.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.BOYS_FOOTWEAR_SIZE.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.GIRLS_FOOTWEAR_SIZE.forEach { sizeList.add(DataSet(it, false)) }
        } else if (viewModel.isVariantSetCategory()) {
            SchemaConstants.SIZE_OPTION_1.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.SIZE_OPTION_2.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.SIZE_OPTION_3.forEach { sizeList.add(DataSet(it, false)) }
            SchemaConstants.SIZE_OPTION_4.forEach { sizeList.add(DataSet(it, false)) }
        }
    }

    /**
     * One listener serves every clickable view, and the when matches the clicked view by equality
     * against binding fields. A view not listed here does nothing, and views whose listener was
     * set to null by the disable methods never reach it.
     */
    private val onClickListener = View.OnClickListener {

        when (it) {

            // The back arrow finishes the activity straight away, without the draft prompt that
            // the negative button can show.
            binding.actionBar.arrow -> activity?.finish()

            // On first load the negative button offers to save a draft; otherwise it simply
            // finishes the activity.
            binding.negativeButton -> {
                if (viewModel.isFirstLoad)
                    showDraftDialogue()
                else
                    activity?.finish()
            }

            // The positive button is enabled only when updateVisibility finds tax valid, every
            // variant ready and every variant with images; it navigates to the preview listing.
            binding.positiveButton -> {
                navController?.navigate(
                    R.id.actionCreateSetVariantLandingFragmentToSetVariantPreviewListingFragment,
                    null
                )
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT - Preview Listing", action = "Button Click", path = path)
                )
            }

            binding.productDetailsAddText,
            binding.productTitleText,
            binding.productDetailsStatusImage -> {
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT - Product details Add", action = "Button Click", path = path)
                )
                navController?.navigate(
                    R.id.actionCreateSetVariantLandingFragmentToSetVariantProductDetailsFragment,
                    null
                )
            }

            // Any part of the set row lands here. While setAddText reads Add, a fresh variant from
            // setData.newVariant() opens in the sheet. Otherwise the label is Edit (set by
            // makeEditable) or empty, and the click expands the variant list with the edit_set
            // label and the edit button. The text is then cleared, so later clicks keep taking
            // this branch.
            binding.setTitleText,
            binding.statusImage,
            binding.setDescText,
            binding.setAddText -> {
                if (binding.setAddText.text == resources.getString(R.string.add)) {
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT - Set Details Add", action = "Button Click", path = path)
                    )
                    showSetVariantDetailsBottomSheet(
                        viewModel.setData.newVariant(),
                        sizeList,
                        false
                    )

                } else {
                    binding.setDetailsButtonLayout.visibility = View.VISIBLE
                    binding.statusImage.hide()
                    val title = resources.getString(R.string.edit_set)
                    setDetailsDataAdapter.setLabel(title)
                    binding.addSetDetailsButton.hide()
                    binding.editSetDetailsButton.visibility = View.VISIBLE
                    binding.setAddText.text = ""
                }
            }

            binding.additionalDetails.titleText,
            binding.additionalDetails.statusImage,
            binding.additionalDetails.descText,
            binding.additionalDetails.addText -> {
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT - Additional Details Add", action = "Button Click", path = path)
                )
                // Edit mode is inferred from the footer label, which makeEditable(view) sets to
                // Edit and makeAddable(view) sets to Add, and is passed to the destination as
                // "isEdit".
                val isEdit =
                    binding.additionalDetails.addText.text == getString(R.string.edit)
                val args = bundleOf("isEdit" to isEdit)
                navController?.navigate(
                    R.id.actionCreateSetVariantLandingFragmentToSetVariantAdditionalDetailsFragment,
                    args
                )
            }

            // Taps on the image section first request permissions; navigation happens in
            // onAddImagePressed, which the permission callback calls once permissions are granted.
            binding.imageTitleText,
            binding.verifyStatusImage,
            binding.imageDetailDescText,
            binding.imageAddText -> {
                checkForPermissions()
            }

            binding.addSetVariantButton -> {
                showSetVariantDetailsBottomSheet(
                    viewModel.setData.newVariant(),
                    sizeList,
                    false
                )
            }

            // Both the add and edit buttons open the same destination and differ only in the
            // headerTitle argument, which is taken from the button's own text.
            binding.addSetDetailsButton -> {
                val text = binding.addSetDetailsButton.text
                val args = bundleOf("headerTitle" to text)
                navController?.navigate(
                    R.id.actionCreateSetVariantLandingFragmentToAddSetVariantDetailsFragment,
                    args
                )
            }

            binding.editSetDetailsButton -> {
                val text = binding.editSetDetailsButton.text
                val args = bundleOf("headerTitle" to text)
                navController?.navigate(
                    R.id.actionCreateSetVariantLandingFragmentToAddSetVariantDetailsFragment,
                    args
                )
            }

            // Thumbnail holders read allVariantCommonImageList, which makeImageEditable rebuilds
            // before setImagesData attaches these listeners. An image with a null key does nothing
            // on tap.
            binding.firstImageHolder -> {
                allVariantCommonImageList[0].imageKey?.let { imageKey ->
                    openPreviewImageActivity(
                        imageKey,
                        0
                    )
                }
            }

            binding.secondImageHolder -> {
                allVariantCommonImageList[1].imageKey?.let { imageKey ->
                    openPreviewImageActivity(
                        imageKey,
                        1
                    )
                }
            }

            // The third holder and its "+N" label open the preview at the first image of the list,
            // at position 0.
            binding.thirdImageHolder,
            binding.uploadImageText -> {
                allVariantCommonImageList[0].imageKey?.let { imageKey ->
                    openPreviewImageActivity(
                        imageKey,
                        0
                    )
                }
            }
        }
    }

    /**
     * Navigates to the images screen only when at least one variant exists; isEdit comes from
     * whether the footer currently reads Edit. With no variants a toast is shown instead.
     */
    private fun onAddImagePressed() {
        if (viewModel.variants.isNotEmpty()) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT - Image Add", action = "Button Click", path = path)
            )
            val isEdit =
                (binding.imageAddText.text == getString(R.string.edit))
            val args = bundleOf(
                "isEdit" to isEdit,
            )
            navController?.navigate(
                R.id.actionCreateSetVariantLandingFragmentToSetVariantImagesFragment,
                args
            )
        } else {
            Looper.getMainLooper()
            Toast.makeText(SolvApplication.appContext, "Please add Variant first", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Receives the outcome of checkForPermissions. A grant continues to onAddImagePressed, and a
     * denial may offer a route to system settings.
     */
    private val myPermissionResultListener = object : PermissionCallback {

        override fun onPermissionDenied(activity: Activity, privateVisiblePermission: String) {
            activity.findViewById<View>(android.R.id.content)?.let {
                // The snackbar appears only while the fragment is attached and the system would
                // not show a rationale. For a denied permission that usually means it will not be
                // asked again, so the user is pointed to settings instead.
                if (isAdded && !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        privateVisiblePermission
                    )
                ) {
                    val snackBar = SnackbarHelper.make(
                        it,
                        activity.getString(R.string.cameera_permission_needed),
                        0,
                        getString(R.string.open),
                        true,
                        object : SnackBarListener {
                            override fun onDismiss() {}
                            override fun onAction() {
                                // Opens this app's details page in system settings, built from the
                                // activity's package name, in a new and cleared task.
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + activity.packageName)
                                )
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity.startActivity(intent)
                            }
                        }
                    )
                    snackBar?.show()
                }
            }
        }

        override fun onPermissionGranted() {
            onAddImagePressed()
        }
    }

    /**
     * Unlike the inline click events, this event carries the view model's analytics map as
     * secureProps.
     */
    private fun trackEvent(eventType: String) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = viewModel.analyticsEventName, eventName = eventType, secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path)
        )
    }

    /**
     * Called by SetDetailsAdapter for a row's edit action; the same variant object is passed to
     * the sheet, so saving mutates it in place.
     */
    override fun oneSetDetailsEditClicked(setVariant: SetRevampViewModel.SetVariant) {
        setVariant.isEnabled = false
        showSetVariantDetailsBottomSheet(setVariant, sizeList, true)
    }

    /**
     * Starts from whether any variants exist, so an empty list yields false, then ANDs in each
     * variant's result. A variant with extraSchemas is validated against those, otherwise against
     * its colorSchemas, and in both cases also against areFixedFieldsValid. Example: two variants,
     * the first valid and the second with mrp null, give false. The infix and is not
     * short-circuiting, so every variant is still checked.
     */
    private fun checkSetDetailsDataAddedForAllVariant(): Boolean {
        var sizeForVariant = viewModel.variants.isNotEmpty()
        viewModel.variants.forEach {
            sizeForVariant = sizeForVariant and if (it.extraSchemas.isEmpty()) {
                ProductFormBuilder.validateSchemas(it.colorSchemas, viewModel.isSchemaLoaded) && ProductFormBuilder.validateDimensionPairs(it.colorSchemas)
                        && areFixedFieldsValid(it)
            } else {
                ProductFormBuilder.validateSchemas(it.extraSchemas, viewModel.isSchemaLoaded) && ProductFormBuilder.validateDimensionPairs(it.extraSchemas)
                        && areFixedFieldsValid(it)
            }
        }
        return sizeForVariant
    }

    /**
     * Validates price, quantity and identifier fields, with one rule set for leaf nodes outside
     * APPAREL_RETAINED_SCHEMA_LIST and another for those inside it. Each rule returns false at the
     * first failure, and reaching the end returns true.
     */
    private fun areFixedFieldsValid(variant: SetRevampViewModel.SetVariant): Boolean {
        return if (viewModel.leafNodeId !in SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST) {
            // Marks a selling price or MRP whose string form is empty, "0" or "0.0". It is only
            // consulted in the price comparison below.
            val isVoid = variant.sellingPrice.toString().equals("", ignoreCase = true) ||
                    variant.sellingPrice.toString() == "0" ||
                    variant.sellingPrice.toString() == "0.0" ||
                    variant.mrp.toString().equals("", ignoreCase = true) ||
                    variant.mrp.toString() == "0" ||
                    variant.mrp.toString() == "0.0"

            val moqStock = variant.moq

            // A missing or zero minimum order quantity fails before any schema check.
            if (moqStock == null ||
                moqStock == 0 ||
                variant.moq.toString().isEmpty()
            ) return false

            // Schema-driven checks look up the field's schema by key and fall back to an empty
            // Schema() when the key is absent.
            if (!ProductFormBuilder.validateInput(variant.moq.toString(), variant.schemaByKey["moq"] ?: Schema())) return false

            else if (!variant.eanNumber.isNullOrEmpty() && variant.eanNumber!!.length !in 13..16) return false

            else if (!ProductFormBuilder.validateInput(variant.skuId, variant.schemaByKey["skuId"] ?: Schema())) {
                return false
            }

            else if (variant.sellingPrice == null ||
                variant.sellingPrice == 0.0 ||
                variant.sellingPrice.toString().isEmpty()
            ) return false

            else if (!ProductFormBuilder.validateInput(variant.sellingPrice.toString(), variant.schemaByKey["sellingPrice"] ?: Schema())
            ) return false

            else if (variant.mrp == null ||
                variant.mrp == 0.0 ||
                variant.mrp.toString().isEmpty()
            ) {
                return false
            } else if (variant.sellingPrice.toString().toDouble() > variant.mrp.toString().toDouble() && !isVoid) return false

            else if (!ProductFormBuilder.validateInput(variant.mrp.toString(), variant.schemaByKey["mrp"] ?: Schema())) return false

            else true
        } else {

            // Retained leaf nodes skip schema validation of moq, selling price and MRP. Example:
            // sellingPrice 500.0 with mrp 400.0 fails, and an EAN longer than 13 characters fails,
            // while a shorter or absent one passes.
            if (variant.moq == null || variant.moq == 0 || variant.moq.toString().isEmpty()) return false
            else if (!ProductFormBuilder.validateInput(variant.skuId, variant.schemaByKey["skuId"] ?: Schema())) return false

            else if (variant.sellingPrice == null || variant.sellingPrice == 0.0 || variant.sellingPrice.toString().isEmpty()) return false

            else if (variant.mrp == null || variant.mrp == 0.0 || variant.mrp.toString().isEmpty()) return false

            else if (variant.sellingPrice.toString().toDouble() > variant.mrp.toString().toDouble()) return false
            else if (!variant.eanNumber.isNullOrEmpty() && variant.eanNumber!!.length > 13) {
                return false
            }
            else true
        }
    }

    /**
     * Clears and refills the shared field with every variant's images in variant order and returns
     * that same list, so the click handlers see the latest contents.
     */
    private fun getAllImagesFromVariantList(): ArrayList<SetRevampViewModel.ImageUploadData> {
        allVariantCommonImageList.clear()
        viewModel.variants.forEach {
            allVariantCommonImageList.addAll(it.images)
        }
        return allVariantCommonImageList
    }

    /**
     * True for an empty variant list, since none finds no variant without images; updateVisibility
     * combines it with a check that is false when empty.
     */
    private fun checkIfAllImagesAlreadyAdded(): Boolean {
        return viewModel.variants.none {
            it.images.isEmpty()
        }
    }

    /**
     * False for an empty variant list; true as soon as one variant has at least one image.
     */
    private fun checkIfAnyImagesAlreadyAdded(): Boolean {
        return viewModel.variants.any {
            it.images.isNotEmpty()
        }
    }

    /**
     * The preview receives every non-null image key from the flattened list, the clicked key and
     * its position.
     */
    private fun openPreviewImageActivity(imageKey: String, position: Int) {
        val intent = Intent(
            requireActivity(),
            PreviewActivity::class.java
        )

        val imageKeyList = arrayListOf<String>()
        allVariantCommonImageList.forEach {
            it.imageKey?.let {
                imageKeyList.add(it)
            }
        }
        intent.putStringArrayListExtra("IMAGE_IDS", imageKeyList)
        intent.putExtra("CLICKED_IMAGE_ID", imageKey)
        intent.putExtra("fromSetVariant", true)
        intent.putExtra("CLICKED_IMAGE_POS", position)
        startActivity(intent)
    }

    /**
     * True when any colour schema key equals "ageSize", ignoring case; passed to the sheet as a
     * flag.
     */
    private fun isAgeSizeTitle(): Boolean {
        return viewModel.setData.colorSchemas.any {
            it.key.equals("ageSize", ignoreCase = true)
        }
    }

    /**
     * For categories other than the two fixed ids, a successful response appends its fixedEnum
     * values to sizeList. For the two fixed ids, addDynamicSize builds sizes from the schemas
     * whether the response succeeded or failed. A failure for any other category adds nothing.
     */
    private val attributeList = Observer<Resource<ApiResponse<VariantAttributeList>>> { resource ->
        resource.handle { _, response ->
            if (response.isSuccess) {
                if (viewModel.categoryId != "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" &&
                    viewModel.categoryId != "16abecae-91a8-4096-821f-e77d3703a020"
                ) {
                    response.data?.fixedEnum?.forEach { sizeList.add(DataSet(it, false)) }
                } else {
                    addDynamicSize()
                }
            } else if (viewModel.categoryId == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3" ||
                viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020"
            ) {
                addDynamicSize()
            }
        }
    }

    /**
     * Stops the loading state before handling the result. On success it tracks the draft event and
     * shows the success dialog; on failure it posts the response's error message, with the
     * draft-failed string as fallback. Nothing happens if the fragment is no longer attached to an
     * activity.
     */
    private val postDraftProductObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        viewModel.progressController?.setLoading(false)
        resource.handle { _, response ->
            activity?.let { activity ->
                if (response.isSuccess) {
                    trackEvent("SET_VARIANT-product_draft")
                    showPublishSuccessDialogue(getString(R.string.product_drafted_successfully))
                } else {
                    viewModel.progressController?.postMessage(
                        response.getErrorMessage(
                            activity,
                            getString(R.string.product_draft_failed)
                        )
                    )
                }
            }
        }
    }

    /**
     * The positive action (add another product) and the close action finish this activity; the
     * negative action (go home) starts the dashboard in a new, cleared task and then finishes.
     */
    fun showPublishSuccessDialogue(message: String) {
        activity?.let { activity ->
            DialogUtils.showGenericDialog(
                context = activity,
                iconRes = R.drawable.ic_roundtick,
                title = message,
                label = 0,
                negativeBtnTxt = getString(R.string.go_to_home),
                positiveBtnTxt = getString(R.string.add_another_product),
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        activity.finish()
                    }

                    override fun onNegativeClick() {
                        val intent = Intent(activity, DashboardActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        activity.finish()
                    }

                    override fun onCloseClick() {
                        activity.finish()
                    }
                }
            )
        }
    }

    /**
     * Continue editing and close do nothing here. Save as draft builds the payload using the set
     * name regex string and posts it only when buildProductPayload leaves a non-null
     * productPayload.
     */
    private fun showDraftDialogue() {
        activity?.let { activity ->
            DialogUtils.showGenericDialog(
                context = activity,
                title = getString(R.string.set_draft_warning),
                label = 0,
                negativeBtnTxt = getString(R.string.save_as_draft),
                positiveBtnTxt = getString(R.string.continue_editing),
                callbacks = object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {

                    }

                    override fun onNegativeClick() {
                        viewModel.buildProductPayload(
                            resources.getString(R.string.set_name_regex_format)
                        )
                        viewModel.productPayload?.let { request ->
                            AnalyticsTracker2.trackAnalyticsEvent(
                                AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT-product_draft", secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path)
                            )

                            viewModel.postDraftProduct(request)
                        }
                    }

                    override fun onCloseClick() {

                    }
                }
            )
        }
    }

    /**
     * Inflates into the container and returns the binding's rootLayout as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateSetVariantLandingBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    /**
     * The binding is dropped once the view is destroyed, so the binding accessor must not be used
     * until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Initialisation runs here because findNavController and viewLifecycleOwner both need the
     * created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * When the colour schema has non-empty metadata, each entry becomes a ColorItem of title, code
     * and 0 and isFootwearCategory is set; otherwise COLOR_LIST_REVAMPED is used. The flag is
     * never set back to false here.
     */
    private fun createColorList() {
        val color = viewModel.setData.colorSchemas.firstOrNull {
            it.key == "color"
        }?.metadata?.takeIf { it.isNotEmpty() }?.let {
            isFootwearCategory = true
            ArrayList(it.map { metadata ->
                ColorVariantAdapter.ColorItem(
                    metadata.title,
                    metadata.code,
                    0
                )
            })
        } ?: SchemaConstants.COLOR_LIST_REVAMPED
        viewModel.colorItems = color
    }

    /**
     * Switches the set section between the variant list with its buttons and the empty description
     * with its Add text.
     */
    private fun showSetDetailsEditAdapter(isEnabled: Boolean) {
        if (isEnabled) {
            binding.setDetailsRecycler.visibility = View.VISIBLE
            binding.setDetailsButtonLayout.visibility = View.VISIBLE
            binding.setDescText.hide()
            binding.setAddText.hide()
        } else {
            binding.setDetailsRecycler.hide()
            binding.setDetailsButtonLayout.hide()
            binding.setDescText.visibility = View.VISIBLE
            binding.setAddText.visibility = View.VISIBLE
        }
    }

    /**
     * Example: with 5 images, the first two load and the third slot reads "+3". The else branch
     * reads indices 0 and 1, and makeImageEditable only calls this with a non-empty list.
     */
    private fun setImagesData(allImageUploadData: ArrayList<SetRevampViewModel.ImageUploadData>) {
        when (allImageUploadData.size) {
            1 -> {
                ImageLoaderUtils.loadImageWithCallback(
                    binding.firstImage,
                    allImageUploadData[0].imageKey
                )
                // INVISIBLE rather than hidden keeps the unused slots' space, so the first
                // thumbnail stays where it is.
                binding.secondImageHolder.visibility = View.INVISIBLE
                binding.thirdImageHolder.visibility = View.INVISIBLE
            }

            2 -> {
                ImageLoaderUtils.loadImageWithCallback(
                    binding.firstImage,
                    allImageUploadData[0].imageKey
                )
                ImageLoaderUtils.loadImageWithCallback(
                    binding.secondImage,
                    allImageUploadData[1].imageKey
                )
                binding.thirdImageHolder.visibility = View.INVISIBLE
            }

            else -> {
                ImageLoaderUtils.loadImageWithCallback(
                    binding.firstImage,
                    allImageUploadData[0].imageKey
                )
                ImageLoaderUtils.loadImageWithCallback(
                    binding.secondImage,
                    allImageUploadData[1].imageKey
                )
                binding.uploadImageText.text = "+${allImageUploadData.size - 2}"
            }
        }
        // Listeners are attached here, after the list that the click handlers index into has been
        // rebuilt.
        binding.firstImageHolder.setOnClickListener(onClickListener)
        binding.secondImageHolder.setOnClickListener(onClickListener)
        binding.thirdImageHolder.setOnClickListener(onClickListener)
        binding.uploadImageText.setOnClickListener(onClickListener)
    }

    /**
     * disable imageLayout
     * */
    private fun disableImageLayout() {
        // Greys out the image section and detaches its click listeners, so taps do nothing until
        // makeImageAddable or makeImageEditable attaches them again.
        binding.allImagesHolder.hide()
        binding.imageDetailDescText.visibility = View.VISIBLE
        binding.verifyStatusImage.hide()
        binding.imageTitleText.setTextColor(
            ContextCompat.getColor(
                binding.imageTitleText.context,
                R.color.grey140
            )
        )
        binding.imageDetailDescText.setTextColor(
            ContextCompat.getColor(
                binding.imageDetailDescText.context,
                R.color.grey140
            )
        )
        binding.imageAddText.setTextColor(ContextCompat.getColor(binding.imageAddText.context, R.color.blue40))
        binding.statusImage.hide()
        binding.imageAddText.text = getString(R.string.add)
        binding.imageTitleText.setOnClickListener(null)
        binding.verifyStatusImage.setOnClickListener(null)
        binding.imageDetailDescText.setOnClickListener(null)
        binding.imageAddText.setOnClickListener(null)
    }

    /**
     * Restores the active colours and the Add label and reattaches the click listeners, with no
     * thumbnails shown.
     */
    private fun makeImageAddable() {
        binding.imageTitleText.setTextColor(
            ContextCompat.getColor(
                binding.imageTitleText.context,
                R.color.grey80
            )
        )
        binding.imageDetailDescText.setTextColor(
            ContextCompat.getColor(
                binding.imageDetailDescText.context,
                R.color.grey120
            )
        )
        binding.imageAddText.setTextColor(ContextCompat.getColor(binding.imageAddText.context, R.color.blue100))

        binding.verifyStatusImage.hide()
        binding.imageAddText.text = getString(R.string.add)
        binding.imageTitleText.setOnClickListener(onClickListener)
        binding.verifyStatusImage.setOnClickListener(onClickListener)
        binding.imageDetailDescText.setOnClickListener(onClickListener)
        binding.imageAddText.setOnClickListener(onClickListener)
    }

    /**
     * Rebuilds the image list from the variants. With no images it shows the Add state; otherwise
     * it shows thumbnails and the Edit label. hideStatus hides the verify icon, and
     * updateVisibility passes false only when every variant has images. Listeners are reattached
     * in both cases.
     */
    private fun makeImageEditable(hideStatus: Boolean) {
        val allImageUploadData = getAllImagesFromVariantList()
        if (allImageUploadData.isEmpty()) {
            binding.allImagesHolder.hide()
            binding.imageDetailDescText.visibility = View.VISIBLE
            binding.verifyStatusImage.hide()
            binding.imageAddText.text = getString(R.string.add)
            binding.imageAddText.setTextColor(
                ContextCompat.getColor(binding.imageAddText.context, R.color.blue100))
        } else {
            binding.imageDetailDescText.hide()
            if (!hideStatus) {
                binding.verifyStatusImage.visibility = View.VISIBLE
            } else {
                binding.verifyStatusImage.hide()
            }
            binding.imageAddText.text = getString(R.string.edit)
            binding.imageAddText.setTextColor(ContextCompat.getColor(binding.imageAddText.context, R.color.orange100))
            binding.allImagesHolder.visibility = View.VISIBLE
            setImagesData(allImageUploadData)
        }
        binding.imageTitleText.setTextColor(
            ContextCompat.getColor(
                binding.imageTitleText.context,
                R.color.grey80
            )
        )
        binding.imageDetailDescText.setTextColor(
            ContextCompat.getColor(
                binding.imageDetailDescText.context,
                R.color.grey120
            )
        )
        binding.imageTitleText.setOnClickListener(onClickListener)
        binding.verifyStatusImage.setOnClickListener(onClickListener)
        binding.imageDetailDescText.setOnClickListener(onClickListener)
        binding.imageAddText.setOnClickListener(onClickListener)
    }

    /**
     * Chooses the permission set by OS level: camera alone on Android 14 or later, camera plus
     * media images on 13, and camera plus legacy storage below that. Nothing is requested unless
     * the host activity is an SvBaseActivity.
     */
    private fun checkForPermissions() {
        (activity as? SvBaseActivity)?.requestPermissions(
            (if (CommerceUtils.isAndroid14OrLater()) {
                arrayListOf(Manifest.permission.CAMERA)
            } else if (CommerceUtils.isAndroid13()) {
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }), myPermissionResultListener)
    }

    /**
     * disable set details layout
     * */
    private fun disableLayout(binding: FragmentCreateSetVariantLandingBinding) {
        // Uses the binding parameter, which shadows the field, and detaches the set row's
        // listeners so it cannot be tapped.
        binding.setTitleText.setTextColor(
            ContextCompat.getColor(
                binding.setTitleText.context,
                R.color.grey140
            )
        )
        binding.setDescText.setTextColor(
            ContextCompat.getColor(
                binding.setDescText.context,
                R.color.grey140
            )
        )
        binding.setAddText.setTextColor(
            ContextCompat.getColor(
                binding.setAddText.context,
                R.color.blue40
            )
        )
        binding.statusImage.hide()
        binding.setAddText.text = getString(R.string.add)
        binding.setTitleText.setOnClickListener(null)
        binding.statusImage.setOnClickListener(null)
        binding.setDescText.setOnClickListener(null)
        binding.setAddText.setOnClickListener(null)
    }

    /**
     * disable layout
     * */
    private fun disableLayout(view: View) {
        // Binds the included status row so the same disable styling applies to any section built
        // from that layout.
        val binding = StatusSetItemBinding.bind(view)
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.titleText.context,
                R.color.grey140
            )
        )
        binding.descText.setTextColor(
            ContextCompat.getColor(
                binding.descText.context,
                R.color.grey140
            )
        )
        binding.addText.setTextColor(
            ContextCompat.getColor(
                binding.addText.context,
                R.color.blue40
            )
        )
        binding.statusImage.hide()
        binding.addText.text=getString(R.string.add)
        binding.titleText.setOnClickListener(null)
        binding.statusImage.setOnClickListener(null)
        binding.descText.setOnClickListener(null)
        binding.addText.setOnClickListener(null)
    }

    /**
     * Resets product details to the Add state with listeners attached; this section is never fully
     * disabled.
     */
    private fun makeProductDetailsAddable() {
        binding.productDetailsAddText.setTextColor(
            ContextCompat.getColor(
                binding.productDetailsAddText.context,
                R.color.blue100
            )
        )
        binding.productDetailsStatusImage.hide()
        binding.productDetailsAddText.text=getString(R.string.add)
        binding.productDetailsAddText.setOnClickListener(onClickListener)
        binding.productTitleText.setOnClickListener(onClickListener)
        binding.productDetailsStatusImage.setOnClickListener(onClickListener)
    }

    /**
     * Shows the Edit label only while at least one variant of the loaded product is marked
     * editable. If productDetail or its variants are null, the label's visibility is left as it
     * was.
     */
    private fun makeProductDetailsEditable() {
        binding.productDetailsAddText.setTextColor(
            ContextCompat.getColor(
                binding.productDetailsAddText.context,
                R.color.orange100
            )
        )
        binding.productDetailsStatusImage.visibility = View.VISIBLE
        binding.productDetailsAddText.text = getString(R.string.edit)
        viewModel.productDetail?.variants?.values?.let { variants ->
            val atLeastOneDraft = variants.any { variant ->
                variant.isEditable == true
            }
            if (atLeastOneDraft) {
                binding.productDetailsAddText.visibility = View.VISIBLE
                binding.productDetailsAddText.isClickable = true
            } else {
                binding.productDetailsAddText.visibility = View.INVISIBLE
                binding.productDetailsAddText.isClickable = false
            }
        }
        binding.productDetailsAddText.setOnClickListener(onClickListener)
        binding.productTitleText.setOnClickListener(onClickListener)
        binding.productDetailsStatusImage.setOnClickListener(onClickListener)
    }

    /**
     * makeEditable set details layout
     * */
    private fun makeEditable(binding: FragmentCreateSetVariantLandingBinding) {
        // Leaves setAddText's listener as makeAddable set it. updateVisibility only calls this
        // after makeAddable(binding), because both require taxValid. Clearing the adapter label
        // and hiding the button layout collapses the list's edit controls.
        binding.setTitleText.setTextColor(
            ContextCompat.getColor(
                binding.setTitleText.context,
                R.color.grey80
            )
        )
        binding.setDescText.setTextColor(
            ContextCompat.getColor(
                binding.setDescText.context,
                R.color.grey120
            )
        )
        binding.setAddText.setTextColor(
            ContextCompat.getColor(
                binding.setAddText.context,
                R.color.orange100
            )
        )
        binding.setAddText.visibility = View.VISIBLE
        binding.setAddText.text = resources.getString(R.string.edit)
        binding.statusImage.visibility = View.VISIBLE
        setDetailsDataAdapter.setLabel("")
        binding.setDetailsButtonLayout.hide()
        binding.setTitleText.setOnClickListener(onClickListener)
        binding.statusImage.setOnClickListener(onClickListener)
        binding.setDescText.setOnClickListener(onClickListener)
    }

    /**
     * makeEditable layout
     * changes colour and icon of status image of editable state
     * */
    private fun makeEditable(view: View) {
        // Switches an included status row to the edit state with the success icon; the Edit label
        // it sets is what the additional details click handler reads as isEdit.
        val binding = StatusSetItemBinding.bind(view)
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.titleText.context,
                R.color.grey80
            )
        )
        binding.descText.setTextColor(
            ContextCompat.getColor(
                binding.descText.context,
                R.color.grey120
            )
        )
        binding.addText.setTextColor(
            ContextCompat.getColor(
                binding.addText.context,
                R.color.orange100
            )
        )
        binding.statusImage.visibility = View.VISIBLE
        binding.addText.text=getString(R.string.edit)
        binding.statusImage.setImageResource(R.drawable.ic_success_circle)
        binding.addText.setOnClickListener(onClickListener)
        binding.titleText.setOnClickListener(onClickListener)
        binding.statusImage.setOnClickListener(onClickListener)
        binding.descText.setOnClickListener(onClickListener)
    }

    /**
     * set details Addable
     * */
    private fun makeAddable(binding: FragmentCreateSetVariantLandingBinding) {
        // Puts the set row in the Add state, so the click handler's Add comparison opens the sheet
        // for a new variant.
        binding.setTitleText.setTextColor(
            ContextCompat.getColor(
                binding.setTitleText.context,
                R.color.grey80
            )
        )
        binding.setDescText.setTextColor(
            ContextCompat.getColor(
                binding.setDescText.context,
                R.color.grey120
            )
        )
        binding.setAddText.setTextColor(
            ContextCompat.getColor(
                binding.setAddText.context,
                R.color.blue100
            )
        )
        binding.statusImage.hide()
        binding.setAddText.text = getString(R.string.add)
        binding.setTitleText.setOnClickListener(onClickListener)
        binding.statusImage.setOnClickListener(onClickListener)
        binding.setDescText.setOnClickListener(onClickListener)
        binding.setAddText.setOnClickListener(onClickListener)
    }

    /**
     * set Addable
     * */
    private fun makeAddable(view: View) {
        // Puts an included status row in the Add state with listeners attached; its Add label
        // makes the additional details screen open with isEdit false.
        val binding = StatusSetItemBinding.bind(view)
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.titleText.context,
                R.color.grey80
            )
        )
        binding.descText.setTextColor(
            ContextCompat.getColor(
                binding.descText.context,
                R.color.grey120
            )
        )
        binding.addText.setTextColor(
            ContextCompat.getColor(
                binding.addText.context,
                R.color.blue100
            )
        )
        binding.statusImage.hide()
        binding.addText.text=getString(R.string.add)
        binding.titleText.setOnClickListener(onClickListener)
        binding.statusImage.setOnClickListener(onClickListener)
        binding.descText.setOnClickListener(onClickListener)
        binding.addText.setOnClickListener(onClickListener)
    }

    /** Updates every section; the submit button is enabled only when product details, set details and images are complete */
    private fun updateVisibility() {
        // Each section is first reset to its disabled or Add state and then upgraded by the checks
        // that follow, so no state from an earlier call carries over. The order of these calls
        // matters, because later calls overwrite earlier ones.
        binding.apply {

            // Without variants nothing can be submitted, and the size chart is dropped as well.
            if (viewModel.variants.isEmpty()) {
                viewModel.isReadyToSubmit = false
                viewModel.sizeChart = null
            }

            // Readiness is only recomputed once the schemas have loaded; before that the previous
            // value stands, except for the reset above.
            if (viewModel.variants.isNotEmpty() && viewModel.isSchemaLoaded) {
                viewModel.isReadyToSubmit = checkSetDetailsDataAddedForAllVariant()
            }

            // Requires every variant to be valid and to have at least one image, so an empty
            // variant list is never treated as published.
            viewModel.isPublished =
                checkSetDetailsDataAddedForAllVariant() && checkIfAllImagesAlreadyAdded()

            // On first load the negative button starts disabled; the tax-valid and has-images
            // branches below re-enable it.
            if (viewModel.isFirstLoad) {
                negativeButton.isEnabled = false
            }

            makeProductDetailsAddable()

            /**
             * first layout disabled until tax is valid
             */
            disableLayout(binding)

            /**
             * disabled layout for image
             * */
            disableImageLayout()

            /**
             * disabled layout for additional
             * */
            disableLayout(additionalDetails.root)

            /**
             * enabled the first layout in case of tax valid
             * */
            if (viewModel.taxValid) {
                makeProductDetailsEditable()
                makeAddable(binding)
                toggleButtonVisibility(true)
                negativeButton.isEnabled = true
            }

            /**
             * tax valid and set details filled: set details editable,
             * additional details and images addable or editable
             */
            if (viewModel.taxValid && viewModel.isReadyToSubmit) {
                makeEditable(binding)
                if (viewModel.hasImages) {
                    makeEditable(additionalDetails.root)
                } else {
                    makeAddable(additionalDetails.root)
                }

                if (viewModel.isPublished) {
                    makeImageEditable(false)
                } else if (checkIfAnyImagesAlreadyAdded()) {
                    makeImageEditable(true)
                } else {
                    makeImageAddable()
                }
            }

            // Runs even when tax is invalid or the set is not ready, so existing images always
            // stay editable, with the status icon hidden.
            if (checkIfAnyImagesAlreadyAdded() && !viewModel.isPublished) {
                makeImageEditable(true)
            }

            if (viewModel.hasImages) {
                makeEditable(additionalDetails.root)
                toggleButtonVisibility(true)
                negativeButton.isEnabled = true
            }

            // All three must hold: tax valid, every variant ready and every variant with images.
            positiveButton.isEnabled =
                viewModel.taxValid && viewModel.isReadyToSubmit && viewModel.isPublished

            // Scans attributeSchemas until four recognised keys have been counted, filling the
            // name, code and gender texts; return@loop leaves the whole run block. flag records
            // whether a gender schema was seen.
            var index = 0
            var flag = false
            run loop@{
                viewModel.attributeSchemas.forEach {
                    if (index >= 4)
                        return@loop

                    when {
                        // A taxPercentage schema counts toward the four matched keys.
                        it.key == "taxPercentage" -> {
                            index++
                            val taxPercent = CommerceUtils.parseDoubleOrNull(it.valueString)
                            taxPercent?.toDouble()
                        }

                        it.key == "name" -> {
                            productNameText.text = it.valueString
                            index++
                        }

                        it.key == "productCode" -> {
                            productCodeText.text = it.valueString
                            index++
                        }

                        it.key == "gender" -> {
                            productGenderText.text = it.valueString
                            index++
                            flag = true
                        }
                    }
                }
            }

            // Example: 5 required schemas and 10 attribute schemas show "12" available fields.
            val addFields =
                viewModel.requiredSchemas.size + viewModel.attributeSchemas.size
            additionalFieldsText.text = getString(
                R.string.n_fields_available, addFields - 3
            )

            viewModel.setData.apply {

                sellingPrice?.toDouble()

                mrp?.toDouble()

                moq?.toInt()
            }

            // A non-empty colorGroups list replaces the set description with the one-set-available
            // text.
            viewModel.setData.colorGroups.let {
                if (it.isNotEmpty()) {
                    setDescText.text = getString(R.string._1_set_available)
                }
            }

            // The filled product summary appears only when the required values in both schema
            // lists are valid and tax is valid; otherwise the description text is shown instead.
            if ((ProductFormBuilder.areRequiredValuesValid(viewModel.attributeSchemas) &&
                        ProductFormBuilder.areRequiredValuesValid(viewModel.requiredSchemas) &&
                        viewModel.taxValid)
            ) {
                productDetailDescText.hide()
                productDetailsGroup.visibility = View.VISIBLE
            } else {
                productDetailDescText.visibility = View.VISIBLE
                productDetailsGroup.hide()
            }

            // Gender is shown only when a gender schema was found in the scan above and tax is
            // valid.
            if (flag && viewModel.taxValid) {
                productGenderLabel.visibility = View.VISIBLE
                productGenderText.visibility = View.VISIBLE
            } else {
                productGenderLabel.hide()
                productGenderText.hide()
            }
        }
    }
    companion object {

        /**
         * A variant counts as a duplicate when another variant has exactly the same name and the
         * same multiset of stock item name and count pairs. Example: [A x2, B x1] matches [B x1, A
         * x2] because both sort to the same strings. The name comparison is case-sensitive, and
         * variants with a null name never match.
         */
        private fun duplicateSetVariantCheck(
            variants: List<SetRevampViewModel.SetVariant>,
            stockItems: List<SetVariantConfig>,
            name: String,
        ): Boolean {
            val filteredVariants = variants.filter { it.name?.equals(name) == true }
            return if (filteredVariants.isNotEmpty()) {
                val list = getConfigListStringRepresentation(stockItems)

                for(variant in filteredVariants) {
                    if(list == getConfigListStringRepresentation(variant.stockItems))
                        return true
                }

                false
            } else
                false

        }

        /**
         * Formats each config as "name - count" and sorts the list, so two lists compare equal
         * regardless of their original order.
         */
        private fun getConfigListStringRepresentation(list: List<SetVariantConfig>) : List<String> {
            return list.map { "${it.name} - ${it.count}" }.sorted()
        }
    }
}

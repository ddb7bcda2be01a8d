/*
 * Drives the landing screen for building set variants, where the seller moves through product
 * details, set items, images and additional details in order. Each section unlocks from flags held
 * in SetViewModel, and updateVisibility recomputes them and then redraws every section. It first
 * resets every section to a disabled state and then re-enables them stage by stage, so it must run
 * after any change to setItems or those flags. Set items are created and edited in
 * SetVariantDetailsBottomSheet and land in viewModel.setItems, which SetDetailsAdapter lists. Size
 * options and the save-as-draft result arrive through two LiveData observers bound to the view
 * lifecycle. onViewCreated starts everything through initPostActivityCreated, which wires
 * navigation and observers, builds the views and adapter, and only then requests size attributes.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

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
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.VariantAttributeList
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.callback.PermissionCallback
import com.obvevel.commerce.databinding.FragmentCreateSetVariantLandingBinding
import com.obvevel.commerce.databinding.StatusSetItemBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.dataModel.DataSet
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.ui.sets.setVariants.adapter.SetDetailsAdapter
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.ui.sets.viewmodel.attributeListByCategoryId
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel.ImageUploadData
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel.SetItem
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment that also receives edit taps from SetDetailsAdapter rows through
 * oneSetDetailsEditClicked, so every set item edit funnels into showSetVariantDetailsBottomSheet
 * with isEdit true.
 */
@AndroidEntryPoint
class CreateSetVariantLandingFragment : Hilt_CreateSetVariantLandingFragment(),
    SetDetailsAdapter.SetDetailsEditListener {
    /**
     * Read at once by initPostActivityCreated and by nearly every helper below, so it has to be
     * assigned before onViewCreated runs or the lateinit access throws.
     */
    lateinit var viewModel: SetViewModel
    /**
     * Assigned only in initViews, but makeEditable and the set-details click branch call
     * setLabelText on it, so updateVisibility must not run before initViews has created it.
     */
    private lateinit var setDetailsDataAdapter: SetDetailsAdapter
    override var pageName: String = "CreateSetVariantLandingFragment"
    override var path: String = "/CreateSetVariantLandingFragment"
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below uses !!, so
     * touching binding outside that window throws.
     */
    private var _binding: FragmentCreateSetVariantLandingBinding? = null
    private var navController: NavController? = null
    /**
     * Filled by the attributeList observer and passed into every SetVariantDetailsBottomSheet as
     * its size choices; it stays empty until a response arrives, and also for categories that
     * trigger no attribute request.
     */
    private val sizeList = ArrayList<DataSet>()
    /**
     * Flattened images of all set items, rebuilt by getAllImagesFromVariantList; the image-holder
     * clicks and openPreviewImageActivity index into it, so they see whatever the last rebuild
     * produced.
     */
    val allVariantCommonImageList = arrayListOf<ImageUploadData>()

    private val binding get() = _binding!!

    /**
     * One listener serves every clickable view and dispatches by view identity, taking the first
     * matching branch. Whether a section reacts at all depends on the make* and disable* helpers,
     * which attach or detach this listener on each updateVisibility pass.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        with(binding) {
            when {
                // The back arrow finishes the host activity straight away, without the draft
                // prompt the negative button offers.
                it == actionBar.arrow -> {
                    activity?.finish()
                }
                it == negativeButton -> {
                    // Only a new set offers to be saved as a draft; an existing set just closes.
                    if (viewModel.isNewSet) {
                        showDraftDialogue()
                    } else {
                        activity?.finish()
                    }
                }
                it == positiveButton -> {
                    // Navigation is issued before the analytics event, so the event is logged even
                    // if navController is null and nothing happens.
                    navController?.navigate(R.id.actionCreateSetVariantLandingFragmentToSetVariantPreviewListingFragment)
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT - Preview Listing", action = "Button Click", path = path),
                    )
                }
                it == productDetailsAddText || it == productTitleText || it == productDetailsStatusImage -> {
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT - Product details Add", action = "Button Click", path = path),
                    )
                    navController?.navigate(R.id.actionCreateSetVariantLandingFragmentToSetVariantProductDetailsFragment)
                }
                it == setTitleText || it == statusImage || it == setDescText || it == setAddText -> {
                    // The label text works as the state flag here. makeAddable and disableLayout
                    // set it to the "add" string, while makeEditable sets "edit" and the else
                    // branch clears it, so only the add state opens a fresh bottom sheet.
                    if (setAddText.text == resources.getString(R.string.add)) {
                        AnalyticsTracker2.trackAnalyticsEvent(
                            AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT - Set Details Add", action = "Button Click", path = path),
                        )
                        // The object returned by draft.copy() becomes the new SetItem, and
                        // onDataSetSaved later appends that same object to setItems.
                        showSetVariantDetailsBottomSheet(
                            viewModel.draft.copy(),
                            sizeList,
                            false,
                        )
                    } else {
                        // Switches the section into per-item editing: the button row appears, rows
                        // get the edit_set label, and the add button gives way to the edit button.
                        setDetailsButtonLayout.visibility = View.VISIBLE
                        hide(statusImage)
                        setDetailsDataAdapter.setLabelText(resources.getString(R.string.edit_set))
                        hide(addSetDetailsButton)
                        editSetDetailsButton.visibility = View.VISIBLE
                        // Clearing the text means it no longer equals the "add" string, so later
                        // taps keep landing in this branch until a make* helper resets the label.
                        setAddText.text = ""
                    }
                }
                it == additionalDetails.titleText || it == additionalDetails.statusImage ||
                    it == additionalDetails.descText || it == additionalDetails.addText -> {
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT - Additional Details Add", action = "Button Click", path = path),
                    )
                    // "Edit" on this label is written only by makeEditable(View), which runs when
                    // viewModel.allMandatoryFilled is true, so the next screen opens in edit mode
                    // exactly then.
                    val isEdit = additionalDetails.addText.text == getString(R.string.edit)
                    val bundle = Bundle()
                    bundle.putBoolean("isEdit", isEdit)
                    navController?.navigate(
                        R.id.actionCreateSetVariantLandingFragmentToSetVariantAdditionalDetailsFragment,
                        bundle,
                    )
                }
                // Image entry first goes through the runtime permission request; onAddImagePressed
                // runs only from the granted callback.
                it == imageTitleText || it == verifyStatusImage || it == imageDetailDescText || it == imageAddText -> {
                    checkForPermissions()
                }
                it == addSetVariantButton -> {
                    // Same path as adding from the set-details label: a new item copied from the
                    // draft, not in edit mode.
                    showSetVariantDetailsBottomSheet(
                        viewModel.draft.copy(),
                        sizeList,
                        false,
                    )
                }
                // The add and edit buttons lead to the same destination and differ only in the
                // header title, which is taken from the button's current text.
                it == addSetDetailsButton -> {
                    val bundle =
                        bundleOf(
                            "headerTitle" to addSetDetailsButton.text,
                        )
                    navController?.navigate(
                        R.id.actionCreateSetVariantLandingFragmentToAddSetVariantDetailsFragment,
                        bundle,
                    )
                }
                it == editSetDetailsButton -> {
                    val bundle =
                        bundleOf(
                            "headerTitle" to editSetDetailsButton.text,
                        )
                    navController?.navigate(
                        R.id.actionCreateSetVariantLandingFragmentToAddSetVariantDetailsFragment,
                        bundle,
                    )
                }
                // Indexes the list built by the last makeImageEditable call; this holder is wired
                // only once that list is non-empty.
                it == firstImageHolder -> {
                    allVariantCommonImageList[0].imageKey?.let {
                        openPreviewImageActivity(it, 0)
                    }
                }
                it == secondImageHolder -> {
                    // setImagesData makes this holder INVISIBLE when there is just one image, and
                    // with two or more images index 1 exists.
                    allVariantCommonImageList[1].imageKey?.let {
                        openPreviewImageActivity(it, 1)
                    }
                }
                it == thirdImageHolder || it == uploadImageText -> {
                    allVariantCommonImageList[0].imageKey?.let {
                        openPreviewImageActivity(it, 0)
                    }
                }
            }
        }
    }

    /**
     * On success the size options come from the response's fixedEnum. On failure they fall back to
     * built-in lists chosen by the same category checks that decided whether to request them.
     * The list is cleared first, so a result delivered again after the view is recreated does not
     * add the sizes twice.
     */
    private val attributeList: Observer<Resource<ApiResponse<VariantAttributeList>>> =
        Observer { stringResource ->
            stringResource.handle { _, response ->
                sizeList.clear()
                // On success, sizes come only from fixedEnum, so a null payload or a null
                // fixedEnum leaves the list empty.
                if (response.isSuccess) {
                    response.data?.fixedEnum?.let { it ->
                        for (item in it) {
                            sizeList.add(DataSet(item, 2))
                        }
                    }
                } else {
                    // The fallback for footwear joins four built-in lists in order: men's,
                    // women's, boys' and girls'. Entries repeated across those lists are kept
                    // twice.
                    if (viewModel.isFootwearCategory()) {
                        for (name in SchemaConstants.MENS_FOOTWEAR_SIZE) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.WOMENS_FOOTWEAR_SIZE) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.BOYS_FOOTWEAR_SIZE) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.GIRLS_FOOTWEAR_SIZE) {
                            sizeList.add(DataSet(name, 2))
                        }
                    } else if (viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {
                        for (name in SchemaConstants.SIZE_OPTION_1) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.SIZE_OPTION_2) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.SIZE_OPTION_3) {
                            sizeList.add(DataSet(name, 2))
                        }
                        for (name in SchemaConstants.SIZE_OPTION_4) {
                            sizeList.add(DataSet(name, 2))
                        }
                    }
                }
            }
        }

    /**
     * Receives the outcome of the request started in checkForPermissions; a grant continues
     * straight into the image flow.
     */
    private val myPermissionResultListener =
        object : PermissionCallback {
            override fun onPermissionGranted() {
                onAddImagePressed()
            }

            override fun onPermissionDenied(
                activity: Activity,
                permission: String,
            ) {
                // The denial can come back after the fragment has detached, so the snackbar is
                // offered only while it is still added.
                if (isAdded) {
                    val rootView: View? = activity.findViewById(android.R.id.content)

                    // Check if the permission is permanently denied
                    if (rootView != null &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    ) {
                        // The long snackbar carries an "open" action, and its listener is the only
                        // route to the app's settings page.
                        val snackbar =
                            SnackbarHelper.makeSnackbar(
                                rootView,
                                activity.getString(R.string.cameera_permission_needed),
                                Snackbar.LENGTH_LONG,
                                getString(R.string.open),
                                true,
                                object : SnackBarListener {
                                    override fun onDismiss() {
                                    }

                                    // Settings opens from the snackbar's action; dismissing
                                    // does nothing.
                                    override fun onAction() {
                                        // Open this app's system settings page
                                        activity.let { safeActivity ->
                                            val intent =
                                                Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:com.obvevel.commerce"),
                                                )
                                            // NEW_TASK together with CLEAR_TASK starts the
                                            // settings page as the root of its own task instead of
                                            // stacking it on this one.
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            safeActivity.startActivity(intent)
                                        }
                                    }
                                },
                            )
                        // makeSnackbar's result is treated as nullable, so a null return shows
                        // nothing.
                        snackbar?.show()
                    }
                }
            }
        }

    /**
     * The permission set depends on the OS level. Android 14 or later asks for CAMERA only,
     * Android 13 adds READ_MEDIA_IMAGES, and older versions add both external-storage permissions.
     * If the host activity is not an SvBaseActivity, nothing is requested and the image section
     * does not respond.
     */
    private fun checkForPermissions() {
        (activity as? SvBaseActivity)?.requestPermissions(
            arrayListOf<String>().apply {
                addAll(if (CommerceUtils.isAndroid14OrLater()) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    if (CommerceUtils.isAndroid13()) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
                })
            },
            myPermissionResultListener,
        )
    }

    /**
     * Handles the result of postDraftProduct, which is started from the save-as-draft dialog.
     * Loading is switched off before the result is inspected, so the spinner clears on both
     * outcomes; if the activity is gone, nothing is shown.
     */
    internal val postDraftProductObserver: Observer<Resource<ApiResponse<Any>>> =
        Observer { stringResource ->
            viewModel.loadingHandler?.setLoading(false)
            stringResource.handle { _, response ->
                activity?.let {
                    // A successful draft is tracked and then offers home or dashboard through
                    // showPublishSuccessDialogue, while a failure posts the server's message, or
                    // product_draft_failed when none can be extracted.
                    if (response.isSuccess) {
                        trackEvent("SET_VARIANT-product_draft")
                        showPublishSuccessDialogue(getString(R.string.product_drafted_successfully))
                    } else {
                        viewModel.loadingHandler?.postMessage(
                            response.getErrorMessage(
                                it,
                                getString(R.string.product_draft_failed),
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Recomputes the validity flags and then redraws every section. Everything is first reset to
     * disabled, and then unlocked in stages: a valid tax lets product details be edited and set
     * details be added, a valid tax with a valid price unlocks set editing, additional details and
     * images, and allMandatoryFilled makes additional details editable by itself. Later calls
     * override earlier ones, so reordering them changes what the user sees.
     */
    private fun updateVisibility() {
        // With no set items left, price validity and the size chart are reset, which locks
        // everything that needs a valid price.
        if (viewModel.setItems.isEmpty()) {
            viewModel.isPriceValid = false
            viewModel.sizeChart = null
        }
        // Price validity is recomputed from the items only in create mode; otherwise it keeps its
        // earlier value, for example the true set in initViews when a SET_VARIANT_DETAIL argument
        // is present.
        if (viewModel.setItems.isNotEmpty() && viewModel.isCreateMode) {
            viewModel.isPriceValid = checkSetDetailsDataAddedForAllVariant()
        }
        // Both checks return true for an empty setItems, so isSaved is true with no items. With
        // two items where only one has images, checkIfAllImagesAlreadyAdded returns false and
        // isSaved is false.
        viewModel.isSaved = checkSetDetailsDataAddedForAllVariant() && checkIfAllImagesAlreadyAdded()
        if (viewModel.isNewSet) {
            // A new set starts with the negative button disabled, and it is enabled again below
            // once tax is valid or all mandatory fields are filled.
            binding.negativeButton.isEnabled = false
        }

        // Reset pass: product details go back to the add state, and set details, images and
        // additional details lose their listeners before the stages below reattach them.
        makeProductDetailsAddable()
        disableLayout(binding)
        disableImageLayout()

        disableLayout(
            binding.additionalDetails.root,
        )

        if (viewModel.isTaxValid) {
            makeProductDetailsEditable()
            makeAddable(binding)
            toggleButtonVisibility(true)
            binding.negativeButton.isEnabled = true
        }
        if (viewModel.isTaxValid && viewModel.isPriceValid) {
            makeEditable(binding)
            if (viewModel.allMandatoryFilled) {
                makeEditable(
                    binding.additionalDetails.root,
                )
            } else {
                makeAddable(binding.additionalDetails.root)
            }

            // Image state: when everything is saved, the section shows edit with the verify icon;
            // with only some images it shows edit without the icon; with none it shows add.
            if (viewModel.isSaved) {
                makeImageEditable(false)
            } else if (checkIfAnyImagesAlreadyAdded()) {
                makeImageEditable(true)
            } else {
                makeImageAddable()
            }
        }
        // Runs outside the tax and price gate, so if any item already has images, the image
        // section stays editable even while tax or price is invalid.
        if (checkIfAnyImagesAlreadyAdded() && !viewModel.isSaved) {
            makeImageEditable(true)
        }

        // allMandatoryFilled on its own makes additional details editable and shows the action
        // buttons, whatever the tax and price flags say.
        if (viewModel.allMandatoryFilled) {
            makeEditable(
                binding.additionalDetails.root,
            )

            toggleButtonVisibility(true)
            binding.negativeButton.isEnabled = true
        }
        // Preview needs valid tax, valid price and every item complete with images; for example, a
        // valid tax and price with one item missing images leaves it disabled.
        binding.positiveButton.isEnabled = viewModel.isTaxValid && viewModel.isPriceValid && viewModel.isSaved
        // show some product fields
        var remainingItems = 4
        var isGenderAvailable = false
        for (item in viewModel.productSchemas) {
            if (remainingItems < 1) break
            if (item.key == "taxPercentage") {
                remainingItems--
                CommerceUtils.parsePercent(item.valueString)?.toDouble()
            } else if (item.key == "name") {
                binding.productNameText.text = item.valueString
                remainingItems--
            } else if (item.key == "productCode") {
                binding.productCodeText.text = item.valueString
                remainingItems--
            } else if (item.key == "gender") {
                binding.productGenderText.text = item.valueString
                remainingItems--
                isGenderAvailable = true
            }
        }
        // Both schema lists are counted in full, and three is subtracted for display; for example,
        // 6 main and 9 product schemas show 12.
        val allMandatorySchemas = viewModel.mainSchemas.size + viewModel.productSchemas.size
        binding.additionalFieldsText.text =
            getString(R.string.n_fields_available, allMandatorySchemas - 3)
        viewModel.draft.sellingPrice?.toDouble()
        viewModel.draft.mrp?.toDouble()
        viewModel.draft.moq?.toInt()
        // Any colour on the draft switches the set-details description to the "one set available"
        // text.
        if (viewModel.draft.colors.isNotEmpty()) {
            binding.setDescText.text =
                getString(R.string._1_set_available)
        }
        // The summary group with name, code and gender appears only when
        // SchemaFormHelper.hasNoFilledMandatoryValue returns true for both schema lists and tax is
        // valid; otherwise the plain description shows.
        if (SchemaFormHelper.hasNoFilledMandatoryValue(viewModel.productSchemas) &&
            SchemaFormHelper.hasNoFilledMandatoryValue(
                viewModel.mainSchemas,
            )
            && viewModel.isTaxValid
        ) {
            hide(binding.productDetailDescText)
            binding.productDetailsGroup.visibility = View.VISIBLE
        } else {
            binding.productDetailDescText.visibility = View.VISIBLE
            hide(binding.productDetailsGroup)
        }
        // The gender row needs a gender key found in the loop above as well as a valid tax.
        if (isGenderAvailable && viewModel.isTaxValid) {
            binding.productGenderLabel.visibility = View.VISIBLE
            binding.productGenderText.visibility = View.VISIBLE
        } else {
            hide(binding.productGenderLabel)
            hide(binding.productGenderText)
        }

        // Runs last, so for an existing set it overrides any earlier enabling: the draft button
        // and its separator are always hidden.
        if (!viewModel.isNewSet) {
            binding.negativeButton.isEnabled = false
            hide(binding.negativeButton)
            hide(binding.buttonSeparator)
        }
    }

    /**
     * Returns true when another set item already has a matching name and an identical variant
     * configuration. A name matches when the existing name contains newSetName, so "Set AB" is a
     * candidate for "Set A". Candidates then match only if their "name - count" lists are equal in
     * the same order. Items with a null name are skipped, and an empty items list gives false.
     */
    private fun duplicateSetVariantCheck(
        items: List<SetItem>,
        newVariantConfigList: List<SetVariantConfig>,
        newSetName: String,
    ): Boolean {
        val itemWithSameName = mutableListOf<SetItem>()
        items.forEach {
            if (it.setName?.contains(newSetName) == true) {
                itemWithSameName.add(it)
            }
        }
        val stringRepresentationNewConfig =
            getConfigListStringRepresentation(newVariantConfigList)
        if (itemWithSameName.isNotEmpty()) {
            val duplicates = itemWithSameName.filter {
                val stringRepresentationExistingConfig = getConfigListStringRepresentation(it.setVariants)
                stringRepresentationNewConfig == stringRepresentationExistingConfig
            }
            return duplicates.isNotEmpty()
        } else {
            return false
        }
    }

    /**
     * Turns each configuration into a "name - count" string; for example, Red with count 2 becomes
     * "Red - 2". List equality on the result is therefore sensitive to order and to repeated
     * entries.
     */
    private fun getConfigListStringRepresentation(list: List<SetVariantConfig>): List<String> {
        val stringRepresentationExistingConfig = mutableListOf<String>()
        list.forEach {
            stringRepresentationExistingConfig.add(it.name + " - " + it.count)
        }
        return stringRepresentationExistingConfig.toList()
    }

    /**
     * Swaps between the item list with its buttons and the placeholder description with its add
     * label; callers pass whether setItems is non-empty.
     */
    private fun showSetDetailsEditAdapter(show: Boolean) {
        if (show) {
            binding.setDetailsRecycler.visibility = View.VISIBLE
            binding.setDetailsButtonLayout.visibility = View.VISIBLE
            hide(binding.setDescText)
            hide(binding.setAddText)
        } else {
            hide(binding.setDetailsRecycler)
            hide(binding.setDetailsButtonLayout)
            binding.setDescText.visibility = View.VISIBLE
            binding.setAddText.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the bottom sheet for a new item (isEdit false, an item copied from the draft) or an
     * existing one (isEdit true). The listener decides what happens to setItem when the sheet is
     * saved or dismissed.
     */
    private fun showSetVariantDetailsBottomSheet(
        setItem: SetItem,
        sizes: List<DataSet>,
        isEdit: Boolean,
    ) {
        val setVariantDetailsBottomSheet =
            SetVariantDetailsBottomSheet(
                sizes,
                setItem,
                isEdit,
                viewModel.submitAction,
            )
        setVariantDetailsBottomSheet.show(
            requireActivity().supportFragmentManager,
            "",
        )
        setVariantDetailsBottomSheet.dataSetListener = object :
                SetVariantDetailsBottomSheet.DataSetListener {
                override fun onDataSetSaved(
                    colorProducts: ArrayList<SetVariantType>,
                    sizeProducts: ArrayList<SetVariantType>,
                    setVariants: ArrayList<SetVariantConfig>,
                    setName: String,
                ) {
                    // The item being edited is excluded by identity, so saving an edit that keeps
                    // its own name and configuration does not count as a duplicate.
                    if (duplicateSetVariantCheck(viewModel.setItems.filter { it !== setItem }, setVariants, setName)) {
                        Toast.makeText(
                            context,
                            getString(R.string.variant_already_exists),
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        // A new item joins setItems only on a successful save, while an edited
                        // item is already in the list and is changed in place.
                        if (!isEdit) {
                            viewModel.setItems.add(setItem)
                        }
                        // Each list is replaced by a fresh ArrayList filled from the sheet's
                        // lists, so setItem does not hold the sheet's list instances.
                        setItem.colorProducts = arrayListOf()
                        setItem.colorProducts.addAll(colorProducts)
                        setItem.sizeProducts = arrayListOf()
                        setItem.sizeProducts.addAll(sizeProducts)
                        setItem.setVariants = arrayListOf()
                        setItem.setVariants.addAll(setVariants)
                        setItem.setName = setName
                        setItem.isEnabled = false
                        showSetDetailsEditAdapter(viewModel.setItems.isNotEmpty())
                        // The row label depends on which header button is showing: edit_set when
                        // addSetDetailsButton is GONE, otherwise the plain edit text.
                        val text =
                            if (binding.addSetDetailsButton.visibility == View.GONE) {
                                resources.getString(
                                    R.string.edit_set,
                                )
                            } else {
                                resources.getString(
                                    R.string.edit,
                                )
                            }
                        setDetailsDataAdapter.setLabelText(text)
                        // Set before updateVisibility, which in create mode recomputes the same
                        // value from setItems anyway.
                        viewModel.isPriceValid = checkSetDetailsDataAddedForAllVariant()
                        updateVisibility()
                    }
                }

                override fun onDataSetDismissed() {
                    // Removes the item passed in, whether it was new or being edited; for a new
                    // item that was never added, remove finds nothing and the list is unchanged.
                    viewModel.setItems.remove(setItem)
                    setDetailsDataAdapter.notifyDataSetChanged()
                    showSetDetailsEditAdapter(viewModel.setItems.isNotEmpty())
                    // With the last item gone, the header returns to the add button, which hides
                    // the edit button.
                    if (viewModel.setItems.isEmpty()) {
                        binding.addSetDetailsButton.visibility = View.VISIBLE
                        hide(binding.editSetDetailsButton)
                    }
                    viewModel.isPriceValid = checkSetDetailsDataAddedForAllVariant()
                    updateVisibility()
                }
            }
    }

    /**
     * Shows or hides the negative button, the separator and the preview button together.
     */
    private fun toggleButtonVisibility(show: Boolean) {
        if (show) {
            binding.negativeButton.visibility = View.VISIBLE
            binding.buttonSeparator.visibility = View.VISIBLE
            binding.positiveButton.visibility = View.VISIBLE
        } else {
            hide(binding.negativeButton)
            hide(binding.buttonSeparator)
            hide(binding.positiveButton)
        }
    }

    /**
     * True as soon as one item has at least one image; false for an empty setItems.
     */
    private fun checkIfAnyImagesAlreadyAdded(): Boolean {
        viewModel.setItems.forEach {
            if (it.images.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * False as soon as one item has no images; true for an empty setItems.
     */
    private fun checkIfAllImagesAlreadyAdded(): Boolean {
        viewModel.setItems.forEach {
            if (it.images.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * An item counts as complete only with a non-empty skuId and non-null sellingPrice, mrp and
     * moq; for example, skuId "" fails. An empty setItems returns true.
     */
    private fun checkSetDetailsDataAddedForAllVariant(): Boolean {
        viewModel.setItems.forEach {
            if (it.skuId.isNullOrEmpty() ||
                it.sellingPrice == null || it.mrp == null ||
                it.moq == null
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Clears and refills the shared field and returns that same instance, so any caller holding
     * the result sees later rebuilds.
     */
    private fun getAllImagesFromVariantList(): ArrayList<ImageUploadData> {
        allVariantCommonImageList.clear()
        viewModel.setItems.forEach {
            allVariantCommonImageList.addAll(it.images)
        }
        return allVariantCommonImageList
    }

    /**
     * Disabled state for set details: the status icon is hidden, the label goes back to the "add"
     * string tested by the click listener, and all four views lose their click listener.
     */
    private fun disableLayout(layout: FragmentCreateSetVariantLandingBinding) {
        with(layout) {
            android.support.v4.media.a.i(setTitleText, R.color.grey140)
            android.support.v4.media.a.i(setDescText, R.color.grey140)
            android.support.v4.media.a.i(setAddText, R.color.blue40)
            hide(statusImage)
            setAddText.text = getString(R.string.add)
            setTitleText.setOnClickListener(null)
            statusImage.setOnClickListener(null)
            setDescText.setOnClickListener(null)
            setAddText.setOnClickListener(null)
        }
    }

    /**
     * Same reset for the included status row, bound through StatusSetItemBinding; here it is
     * applied to the additional-details block.
     */
    private fun disableLayout(view: View) {
        with(StatusSetItemBinding.bind(view)) {
            android.support.v4.media.a.i(titleText, R.color.grey140)
            android.support.v4.media.a.i(descText, R.color.grey140)
            android.support.v4.media.a.i(addText, R.color.blue40)
            hide(statusImage)
            addText.text = getString(R.string.add)
            titleText.setOnClickListener(null)
            statusImage.setOnClickListener(null)
            descText.setOnClickListener(null)
            addText.setOnClickListener(null)
        }
    }

    /**
     * Disabled state for images: thumbnails are hidden, the description shows, text is greyed and
     * the four image views lose their listener.
     */
    private fun disableImageLayout() {
        with(binding) {
            hide(allImagesHolder)
            imageDetailDescText.visibility = View.VISIBLE
            hide(verifyStatusImage)
            imageTitleText.setTextColor(
                ContextCompat.getColor(
                    binding.imageTitleText.context,
                    R.color.grey140,
                ),
            )
            imageDetailDescText.setTextColor(
                ContextCompat.getColor(
                    binding.imageDetailDescText.context,
                    R.color.grey140,
                ),
            )
            android.support.v4.media.a.i(imageAddText, R.color.blue40)
            hide(statusImage)
            imageAddText.text = getString(R.string.add)
            imageTitleText.setOnClickListener(null)
            verifyStatusImage.setOnClickListener(null)
            imageDetailDescText.setOnClickListener(null)
            imageAddText.setOnClickListener(null)
        }
    }

    /**
     * Add state for set details: the status icon is hidden, the label reads "add", and all four
     * views get the shared listener, so a tap opens a new bottom sheet.
     */
    private fun makeAddable(layout: FragmentCreateSetVariantLandingBinding) {
        with(layout) {
            android.support.v4.media.a.i(setTitleText, R.color.grey80)
            android.support.v4.media.a.i(setDescText, R.color.grey120)
            android.support.v4.media.a.i(setAddText, R.color.blue100)
            hide(statusImage)
            setAddText.text = getString(R.string.add)
            setTitleText.setOnClickListener(onClickListener)
            statusImage.setOnClickListener(onClickListener)
            setDescText.setOnClickListener(onClickListener)
            setAddText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Add state for an included status row: the label reads "add" and the title, icon, description
     * and label all route to the shared listener.
     */
    private fun makeAddable(view: View) {
        with(StatusSetItemBinding.bind(view)) {
            android.support.v4.media.a.i(titleText, R.color.grey80)
            android.support.v4.media.a.i(descText, R.color.grey120)
            android.support.v4.media.a.i(addText, R.color.blue100)
            hide(statusImage)
            addText.text = getString(R.string.add)
            titleText.setOnClickListener(onClickListener)
            statusImage.setOnClickListener(onClickListener)
            descText.setOnClickListener(onClickListener)
            addText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Add state for images: the verify icon is hidden, the label reads "add", and taps go through
     * the permission check.
     */
    private fun makeImageAddable() {
        with(binding) {
            imageTitleText.setTextColor(
                ContextCompat.getColor(
                    binding.imageTitleText.context,
                    R.color.grey80,
                ),
            )
            imageDetailDescText.setTextColor(
                ContextCompat.getColor(
                    binding.imageDetailDescText.context,
                    R.color.grey120,
                ),
            )
            android.support.v4.media.a.i(imageAddText, R.color.blue100)
            hide(verifyStatusImage)
            imageAddText.text = getString(R.string.add)
            imageTitleText.setOnClickListener(onClickListener)
            verifyStatusImage.setOnClickListener(onClickListener)
            imageDetailDescText.setOnClickListener(onClickListener)
            imageAddText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Always applied first in updateVisibility, so product details are addable at least;
     * makeProductDetailsEditable overrides it when tax is valid.
     */
    private fun makeProductDetailsAddable() {
        with(binding) {
            android.support.v4.media.a.i(productDetailsAddText, R.color.blue100)
            hide(productDetailsStatusImage)
            productDetailsAddText.text = getString(R.string.add)
            productDetailsAddText.setOnClickListener(onClickListener)
            productTitleText.setOnClickListener(onClickListener)
            productDetailsStatusImage.setOnClickListener(onClickListener)
        }
    }
    /**
     * Edit state for product details, with the status icon shown. If any variant of the loaded
     * product has isEditable false, the edit label is made INVISIBLE, which keeps its space in the
     * layout; the title and status icon keep their listeners.
     */
    private fun makeProductDetailsEditable() {
        with(binding) {
            android.support.v4.media.a.i(productDetailsAddText, R.color.orange100)
            productDetailsStatusImage.visibility = View.VISIBLE
            productDetailsAddText.text = getString(R.string.edit)
            if (viewModel.productDetail?.variants?.values?.any { it.isEditable == false } == true) {
                productDetailsAddText.visibility = View.INVISIBLE
                productDetailsAddText.isClickable
            }
            productDetailsAddText.setOnClickListener(onClickListener)
            productTitleText.setOnClickListener(onClickListener)
            productDetailsStatusImage.setOnClickListener(onClickListener)
        }
    }

    /**
     * Rebuilds the flattened image list and draws from it. An empty list falls back to the add
     * state; otherwise the thumbnails show, the label reads "edit", and isEditMode false adds the
     * verify icon.
     */
    private fun makeImageEditable(isEditMode: Boolean) {
        val allImages = getAllImagesFromVariantList()
        with(binding) {
            if (allImages.isEmpty()) {
                hide(allImagesHolder)
                imageDetailDescText.visibility = View.VISIBLE
                hide(verifyStatusImage)
                imageAddText.text = getString(R.string.add)
                android.support.v4.media.a.i(imageAddText, R.color.blue100)
            } else {
                hide(imageDetailDescText)
                if (!isEditMode) {
                    verifyStatusImage.visibility = View.VISIBLE
                } else {
                    hide(verifyStatusImage)
                }
                imageAddText.text = getString(R.string.edit)
                android.support.v4.media.a.i(imageAddText, R.color.orange100)
                allImagesHolder.visibility = View.VISIBLE
                setImagesData(allImages)
            }
            imageTitleText.setTextColor(
                ContextCompat.getColor(
                    binding.imageTitleText.context,
                    R.color.grey80,
                ),
            )
            imageDetailDescText.setTextColor(
                ContextCompat.getColor(
                    binding.imageDetailDescText.context,
                    R.color.grey120,
                ),
            )
            imageTitleText.setOnClickListener(onClickListener)
            verifyStatusImage.setOnClickListener(onClickListener)
            imageDetailDescText.setOnClickListener(onClickListener)
            imageAddText.setOnClickListener(onClickListener)
        }
    }
    /**
     * Edit state for set details: the status icon shows, rows lose their label, and the per-item
     * button row is hidden. setAddText is given no listener of its own here, so whatever listener
     * it already has is kept.
     */
    private fun makeEditable(layout: FragmentCreateSetVariantLandingBinding) {
        with(layout) {
            android.support.v4.media.a.i(setTitleText, R.color.grey80)
            android.support.v4.media.a.i(setDescText, R.color.grey120)
            android.support.v4.media.a.i(setAddText, R.color.orange100)
            setAddText.visibility = View.VISIBLE
            setAddText.text = resources.getString(R.string.edit)
            statusImage.visibility = View.VISIBLE
            setDetailsDataAdapter.setLabelText("")
            hide(setDetailsButtonLayout)
            setTitleText.setOnClickListener(onClickListener)
            statusImage.setOnClickListener(onClickListener)
            setDescText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Edit state for an included status row, with the success icon; its "edit" label is what the
     * additional-details click branch reads as isEdit.
     */
    private fun makeEditable(view: View) {
        with(StatusSetItemBinding.bind(view)) {
            android.support.v4.media.a.i(titleText, R.color.grey80)
            android.support.v4.media.a.i(descText, R.color.grey120)
            android.support.v4.media.a.i(addText, R.color.orange100)
            statusImage.visibility = View.VISIBLE
            addText.text = getString(R.string.edit)
            statusImage.setImageResource(R.drawable.ic_success_circle)
            addText.setOnClickListener(onClickListener)
            titleText.setOnClickListener(onClickListener)
            statusImage.setOnClickListener(onClickListener)
            descText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Order matters here: the loading handler and navController must exist before any click, the
     * observers must be registered before the size request so its result is received, and
     * initViews creates the adapter before it calls updateVisibility.
     */
    fun initPostActivityCreated() {
        viewModel.loadingHandler = svBaseViewModel
        navController = findNavController()
        initObservers()
        initViews()
        // Sizes are requested only for footwear, as footwearSize, or for the one listed category,
        // as size; a null subType is sent as an empty string. Other categories make no request and
        // keep an empty sizeList.
        if (viewModel.isFootwearCategory()) {
            viewModel.launch { attributeListByCategoryId(viewModel, viewModel.subType ?: "", "footwearSize") }
        } else if (viewModel.categoryId == "16abecae-91a8-4096-821f-e77d3703a020") {
            viewModel.launch { attributeListByCategoryId(viewModel, viewModel.subType ?: "", "size") }
        }
    }
    /**
     * Sets static labels and underlines, wires the header buttons, and attaches the adapter over
     * viewModel.setItems. It then calls updateVisibility, which relies on the adapter assigned
     * here.
     */
    private fun initViews() {
        with(binding) {
            actionBar.title.text = getString(R.string.add_set_variant)
            actionBar.subTitle.text = viewModel.sizeGroup
            positiveButton.setOnClickListener(onClickListener)
            negativeButton.setOnClickListener(onClickListener)
            actionBar.arrow.setOnClickListener(onClickListener)
            addSetVariantButton.setOnClickListener(onClickListener)
            addSetDetailsButton.setOnClickListener(onClickListener)
            editSetDetailsButton.setOnClickListener(onClickListener)
            productDetailsAddText.text = getString(R.string.add)
            productDetailsAddText.paintFlags =
                productDetailsAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setTitleText.text = getString(R.string.set_details)
            setDescText.text = getString(R.string.set_variants_desc)
            setAddText.text = getString(R.string.add)
            setAddText.paintFlags = setAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            imageAddText.paintFlags =
                productDetailsAddText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            additionalDetails.titleText.text = getString(R.string.additional_details)
            additionalDetails.descText.text = getString(R.string.additional_details_desc)
            additionalDetails.addText.text = getString(R.string.add)
            additionalDetails.addText.paintFlags =
                additionalDetails.addText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            showSetDetailsEditAdapter(viewModel.setItems.isNotEmpty())
            setDetailsDataAdapter =
                SetDetailsAdapter(viewModel.setItems)
            setDetailsDataAdapter.setLabelText(resources.getString(R.string.edit))
            setDetailsDataAdapter.listener = this@CreateSetVariantLandingFragment
            setDetailsRecycler.adapter = setDetailsDataAdapter
            // The mere presence of a SET_VARIANT_DETAIL argument marks the price as valid; its
            // value is not read.
            val fromSavedSetVariants =
                arguments?.getString(
                    "SET_VARIANT_DETAIL",
                )
            fromSavedSetVariants?.let {
                viewModel.isPriceValid = true
            }
        }
        updateVisibility()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again on each onViewCreated, in step with the binding's lifetime.
     */
    private fun initObservers() {
        viewModel.variantAttributesLiveData.observe(viewLifecycleOwner, attributeList)
        viewModel.draftResultLiveData.observe(viewLifecycleOwner, postDraftProductObserver)
    }

    /**
     * The image screen opens only when at least one set item exists; isEdit comes from the label
     * that makeImageEditable sets. With no items, a toast is shown using the application context.
     */
    private fun onAddImagePressed() {
        if (viewModel.setItems.isNotEmpty()) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT - Image Add", action = "Button Click", path = path),
            )
            val isEdit = binding.imageAddText.text == getString(R.string.edit)
            val bundle = Bundle()
            bundle.putBoolean("isEdit", isEdit)
            navController?.navigate(
                R.id.actionCreateSetVariantLandingFragmentToSetVariantImagesFragment,
                bundle,
            )
        } else {
            Looper.getMainLooper()
            val context = SolvApplication.appContext
            Toast
                .makeText(
                    context,
                    "Please add Variant first",
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    /**
     * Collects every non-null image key from allVariantCommonImageList for PreviewActivity, along
     * with the tapped key, its position and a fromSetVariant marker.
     */
    private fun openPreviewImageActivity(
        clickedId: String,
        position: Int,
    ) {
        val intent = Intent(requireActivity(), PreviewActivity::class.java)
        val imageIds = arrayListOf<String>()
        for (item in allVariantCommonImageList) {
            item.imageKey?.let { imageIds.add(it) }
        }
        intent.putStringArrayListExtra("IMAGE_IDS", imageIds)
        intent.putExtra("CLICKED_IMAGE_ID", clickedId)
        intent.putExtra("fromSetVariant", true)
        intent.putExtra("CLICKED_IMAGE_POS", position)
        startActivity(intent)
    }

    /**
     * Shows at most two thumbnails. For three or more images the remainder appears as a count, so
     * 5 images show "+3". makeImageEditable calls this only with a non-empty list, so the else
     * branch always has two images to load.
     */
    private fun setImagesData(imageList: ArrayList<ImageUploadData>) {
        with(binding) {
            when (imageList.size) {
                1 -> {
                    ImageLoaderUtils.loadImageWithCallback(
                        firstImage,
                        imageList[0].imageKey,
                    )
                    secondImageHolder.visibility = View.INVISIBLE
                    thirdImageHolder.visibility = View.INVISIBLE
                }
                2 -> {
                    ImageLoaderUtils.loadImageWithCallback(
                        firstImage,
                        imageList[0].imageKey,
                    )
                    ImageLoaderUtils.loadImageWithCallback(
                        secondImage,
                        imageList[1].imageKey,
                    )
                    thirdImageHolder.visibility = View.INVISIBLE
                }
                else -> {
                    ImageLoaderUtils.loadImageWithCallback(
                        firstImage,
                        imageList[0].imageKey,
                    )
                    ImageLoaderUtils.loadImageWithCallback(
                        secondImage,
                        imageList[1].imageKey,
                    )
                    uploadImageText.text = "+" + (imageList.size - 2)
                }
            }
            firstImageHolder.setOnClickListener(onClickListener)
            secondImageHolder.setOnClickListener(onClickListener)
            thirdImageHolder.setOnClickListener(onClickListener)
            uploadImageText.setOnClickListener(onClickListener)
        }
    }

    /**
     * Offers to save an unfinished new set as a draft. Saving as draft builds the payload from the
     * set-name pattern resource and posts it only if a payload was produced; the outcome comes
     * back through postDraftProductObserver. Continue editing and close run no code of their own.
     */
    private fun showDraftDialogue() {
        activity?.let {
            val message = getString(R.string.set_draft_warning)
            val negativeButtonText = getString(R.string.save_as_draft)
            val positiveButtonText = getString(R.string.continue_editing)
            val dialogActionCallback =
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                        viewModel.buildPayload(
                            resources.getString(R.string.set_name_regex_format),
                        )
                        viewModel.payload?.let {
                            AnalyticsTracker2.trackAnalyticsEvent(
                                AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT-product_draft", secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path),
                            )
                            viewModel.postDraftProduct(it)
                        }
                    }

                    override fun onCloseClick() {
                    }
                }

            DialogUtils.showGenericDialog(
                context = it,
                title = message,
                label = 0,
                negativeBtnTxt = negativeButtonText,
                positiveBtnTxt = positiveButtonText,
                callbacks = dialogActionCallback,
                hideCloseIcon = true,
            )
        }
    }

    /**
     * Creates the binding used by every helper; the view returned is rootLayout from that binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCreateSetVariantLandingBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    /**
     * Drops the binding so the destroyed view is not held, after which any binding access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs the full setup each time a view is created, including registering the observers again
     * and possibly requesting sizes again.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * Called by the adapter for a row tap; the existing item is edited in place, with isEdit true,
     * so a save does not append it again.
     */
    override fun oneSetDetailsEditClicked(setItem: SetItem) {
        setItem.isEnabled = false
        showSetVariantDetailsBottomSheet(setItem, sizeList, true)
    }

    /**
     * Like the inline events, but also attaches the view model's secureProps analytics map.
     */
    private fun trackEvent(name: String) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = viewModel.submitAction, eventName = name, secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path),
        )
    }

    /**
     * Shown after a successful draft. onPositiveClick and onCloseClick finish the activity, while
     * onNegativeClick opens DashboardActivity as a fresh task and then finishes this one.
     */
    private fun showPublishSuccessDialogue(message: String) {
        activity?.let {
            val positiveButtonText = getString(R.string.go_to_home)
            val negativeButtonText = getString(R.string.add_another_product)
            val dialogActionCallback =
                object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {
                        it.finish()
                    }

                    override fun onNegativeClick() {
                        val intent = Intent(it, DashboardActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        it.startActivity(intent)
                        it.finish()
                    }

                    override fun onCloseClick() {
                        it.finish()
                    }
                }

            DialogUtils.showGenericDialog(
                context = it,
                iconRes = R.drawable.ic_roundtick,
                title = message,
                label = 0,
                negativeBtnTxt = positiveButtonText,
                positiveBtnTxt = negativeButtonText,
                callbacks = dialogActionCallback,
                hideCloseIcon = true,
            )
        }
    }

    /**
     * Routes the click straight to onClickListener, so the same identity-based dispatch applies,
     * and a view not matched by any branch is ignored.
     */
    companion object {
        /** The shared click listener (ui.sets.fragment.FragmentClickListener) hands clicks on here. */
        @JvmStatic
        fun handleClick(fragment: CreateSetVariantLandingFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}

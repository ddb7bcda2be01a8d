/*
 * Builds a product-variant form from the schemas held by CatalogueViewModel and turns the chosen
 * values into a list of SKU rows. initView creates one input view per schema key and records it in
 * viewMap. Submit reads every view in viewMap, crosses the selected values into CatalogState
 * combinations and carries data over from matching existing items. It then shows the rows in
 * CatalogSkuAdapter, where validateSkuIdContinue controls the Continue button. Continue checks SKU
 * ids locally, then remotely through checkDuplicateSkuId, and proceedToNextStep completes the
 * step. Edit Variants returns to the form and merges the adapter rows back into viewModel.items.
 */
package com.obvevel.commerce.ui.catalog.fragments.add

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.ArraySet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.camera2.internal.compat.p
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentProductVariantBinding
import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter
import com.obvevel.commerce.ui.catalog.fragments.AddColorBottomSheet
import com.obvevel.commerce.ui.catalog.fragments.AddToyMaterialBottomSheet
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.ChipInputView
import com.obvevel.commerce.view.ColorHolderView
import com.obvevel.commerce.view.FootwearSizeView
import com.obvevel.commerce.view.MyChipView
import com.obvevel.commerce.view.MyEditText
import com.obvevel.commerce.view.SizeOptionsView
import com.obvevel.commerce.view.listener.ViewActionListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class ProductVariantFragment : Hilt_ProductVariantFragment() {

    companion object {
        @JvmField
        val NAME: String = ProductVariantFragment::class.java.name
        private const val TAG = "ProductVariantFragment"
    }

    init {
        // Runs during construction, before any lifecycle callback, so the task object from the
        // base class already carries this screen name when the fragment is attached.
        svTask.screenName = NAME
    }

    override val pageName: String = "ProductVariantFragment"

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentProductVariantBinding? = null
    /**
     * Throws if read while _binding is null. Delayed work, such as the scroll in moveItemToCenter,
     * therefore reads _binding directly instead of this property.
     */
    private val binding get() = _binding!!

    /**
     * The chip widgets are remembered so that the add-new bottom-sheet callbacks can append a chip
     * to the widget on screen. Each stays null until addColorWidget or addToyMaterialWidget
     * assigns it, and each callback skips the chip step through the safe call.
     */
    private var hfColorWidget: MyChipView? = null
    private var hfMaterialTypeWidget: MyChipView? = null
    private var hfToyNoOfPic: MyChipView? = null
    private var hfToySizeWidget: MyChipView? = null
    private var hfTyerSizeWidget: MyChipView? = null

    /**
     * Rewritten by checkIfDuplicateSKUID with the trimmed, distinct, non-blank SKU titles. This
     * list is what the Continue path sends for the remote duplicate check.
     */
    var skuIdList: List<String> = emptyList()
    val skuVariantAdapter: CatalogSkuAdapter = CatalogSkuAdapter()
    /**
     * Maps a schema key to its selected values for one submit. It is cleared at the start of
     * handleSubmitClick, and each entry becomes one axis in getVariantCombinations.
     */
    val variantValues: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Maps a schema key to the input view built for it. Validation, the colour check and submit
     * all walk these values, and a rebuild replaces entries key by key.
     */
    val viewMap: HashMap<String, View> = HashMap()

    /**
     * No assignment appears here, so the field must be set before onViewCreated calls
     * initPostActivityCreated; reading a lateinit field before assignment throws.
     */
    lateinit var viewModel: CatalogueViewModel

    /**
     * Receives row events from the SKU adapter. Each event scrolls the touched row toward the
     * middle, re-runs validation so Continue reflects the new state, and marks the view model
     * busy.
     */
    private val onItemChangeListener = object : CatalogSkuAdapter.ItemEventListener {
        override fun onItemChanged(position: Int, catalogState: CatalogState) {
            moveItemToCenter(position)
            // The changed row is removed from the adapter's own list, so it drops out of both the
            // list on screen and the set that Continue validates.
            skuVariantAdapter.items.remove(catalogState)
            skuVariantAdapter.notifyDataSetChanged()
            validateSkuIdContinue()
            viewModel.busyState.value = true
        }

        override fun onItemEdited(position: Int) {
            moveItemToCenter(position)
            validateSkuIdContinue()
            viewModel.busyState.value = true
        }

        override fun onItemSelectionCleared(position: Int) {
            moveItemToCenter(position)
            validateSkuIdContinue()
            viewModel.busyState.value = true
        }
    }

    /**
     * Opens the add-colour sheet. If the fragment is not attached to an activity, the click is
     * ignored.
     */
    val onAddNewColorClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addColorBottomSheet = AddColorBottomSheet()
        addColorBottomSheet.setParams(onGetColorListener)
        addColorBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Handles a new colour from the sheet. It adds the colour as a chip and appends it to the
     * metadata values of the first content entry keyed color or footwearColor, so a rebuilt widget
     * still offers it. It then re-evaluates whether Submit is enabled.
     */
    private val onGetColorListener = object : AddColorBottomSheet.ColorSelectedListener {
        override fun onColorSelected(colorName: String) {
            hfColorWidget?.addChip(colorName)
            val contents = viewModel.variationContents?.content?.firstOrNull {
                it.key.equals("color") || it.key.equals("footwearColor")
            }?.metadata
            if (contents != null) {
                contents.values = contents.values.plus(colorName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * Opens the toy sheet in COLORS mode, and the chosen value is routed to onGetToysColorsAdded.
     */
    private val onAddToyColorsClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addToyMaterialBottomSheet =
            AddToyMaterialBottomSheet(AddToyMaterialBottomSheet.ToyAttributeType.COLORS)
        addToyMaterialBottomSheet.setParams(onGetToysColorsAdded)
        addToyMaterialBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Toy colours go into hfColorWidget, the same field that the plain colour widget uses, because
     * addToyMaterialWidget assigns that field for the toysColor key. The value is also appended to
     * the toysColor metadata.
     */
    private val onGetToysColorsAdded = object : AddToyMaterialBottomSheet.ToyMaterialAddListener {
        override fun onMaterialAdded(materialName: String) {
            hfColorWidget?.addChip(materialName)
            val metadata = viewModel.variationContents?.content?.firstOrNull {
                it.key == "toysColor"
            }?.metadata
            if (metadata != null) {
                metadata.values = metadata.values.plus(materialName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * Opens the toy sheet in MATERIAL_TYPE mode, and the result goes to onGetMaterialAdded.
     */
    private val onAddNewMaterialClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addToyMaterialBottomSheet =
            AddToyMaterialBottomSheet(AddToyMaterialBottomSheet.ToyAttributeType.MATERIAL_TYPE)
        addToyMaterialBottomSheet.setParams(onGetMaterialAdded)
        addToyMaterialBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Adds the new material as a chip, appends it to the materialType metadata values, and then
     * rechecks Submit.
     */
    private val onGetMaterialAdded = object : AddToyMaterialBottomSheet.ToyMaterialAddListener {
        override fun onMaterialAdded(materialName: String) {
            hfMaterialTypeWidget?.addChip(materialName)
            val metadata = viewModel.variationContents?.content?.firstOrNull {
                it.key == "materialType"
            }?.metadata
            if (metadata != null) {
                metadata.values = metadata.values.plus(materialName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * Opens the toy sheet in TYRE_SIZE mode, and the result goes to onGetTyerSizeAdded.
     */
    private val onAddNewTyreClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addToyMaterialBottomSheet =
            AddToyMaterialBottomSheet(AddToyMaterialBottomSheet.ToyAttributeType.TYRE_SIZE)
        addToyMaterialBottomSheet.setParams(onGetTyerSizeAdded)
        addToyMaterialBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Adds the tyre size as a chip and records it under the cycleTyreSize content metadata. If
     * that content entry is absent, only the chip is added.
     */
    private val onGetTyerSizeAdded = object : AddToyMaterialBottomSheet.ToyMaterialAddListener {
        override fun onMaterialAdded(materialName: String) {
            hfTyerSizeWidget?.addChip(materialName)
            val metadata = viewModel.variationContents?.content?.firstOrNull {
                it.key == "cycleTyreSize"
            }?.metadata
            if (metadata != null) {
                metadata.values = metadata.values.plus(materialName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * Opens the toy sheet in TOY_SIZE mode, and the result goes to onGetToySizeAdded.
     */
    private val onAddNewToySizeClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addToyMaterialBottomSheet =
            AddToyMaterialBottomSheet(AddToyMaterialBottomSheet.ToyAttributeType.TOY_SIZE)
        addToyMaterialBottomSheet.setParams(onGetToySizeAdded)
        addToyMaterialBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Adds the toy size as a chip and appends it to the toysSize metadata so that it survives a
     * rebuild of the form.
     */
    private val onGetToySizeAdded = object : AddToyMaterialBottomSheet.ToyMaterialAddListener {
        override fun onMaterialAdded(materialName: String) {
            hfToySizeWidget?.addChip(materialName)
            val metadata = viewModel.variationContents?.content?.firstOrNull {
                it.key == "toysSize"
            }?.metadata
            if (metadata != null) {
                metadata.values = metadata.values.plus(materialName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * Opens the toy sheet in TOY_NO_OF_PIC mode, and the result goes to onGetToyNoOfPic.
     */
    private val onAddToyNoOfPicClickListener = View.OnClickListener {
        val context: FragmentActivity = activity ?: return@OnClickListener
        val addToyMaterialBottomSheet =
            AddToyMaterialBottomSheet(AddToyMaterialBottomSheet.ToyAttributeType.TOY_NO_OF_PIC)
        addToyMaterialBottomSheet.setParams(onGetToyNoOfPic)
        addToyMaterialBottomSheet.show(context.supportFragmentManager, "")
    }

    /**
     * Adds the piece count as a chip and appends it to the toysNumberOfPcs metadata values.
     */
    private val onGetToyNoOfPic = object : AddToyMaterialBottomSheet.ToyMaterialAddListener {
        override fun onMaterialAdded(materialName: String) {
            hfToyNoOfPic?.addChip(materialName)
            val metadata = viewModel.variationContents?.content?.firstOrNull {
                it.key == "toysNumberOfPcs"
            }?.metadata
            if (metadata != null) {
                metadata.values = metadata.values.plus(materialName)
            }
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }
    }

    /**
     * One listener serves three buttons and tells them apart by identity against the binding
     * views. Submit, Continue and Edit Variants each branch differently.
     */
    val onClickListener = View.OnClickListener { view ->
        if (view == binding.submit) {
            // Submit is refused while any ColorHolderView reports a colour that is not valid. Only
            // after that check passes does handleSubmitClick build the variant rows.
            if (checkIfColorItemEmpty()) {
                val message = getString(R.string.empty_colour_not_allowed)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            } else {
                handleSubmitClick()
            }
        } else if (view == binding.skuView.btnContinue) {
            // The local duplicate check runs first and also refreshes skuIdList. The remote check
            // is called only when the titles typed locally are already distinct.
            if (checkIfDuplicateSKUID()) {
                val message = getString(R.string.duplicate_skuids_not_allowed)
                Looper.getMainLooper()
                Toast.makeText(
                    SolvApplication.appContext, message,
                    Toast.LENGTH_SHORT
                ).show()
            } else
                handleDuplicateSkuId(skuIdList)
        } else if (view == binding.skuView.btnEditVariants) {
            // Edit Variants swaps the SKU list back to the selector form. The adapter rows are
            // then written into viewModel.items so that the form reflects the latest edits.
            binding.groupVariantSelector.visibility = View.VISIBLE
            binding.skuView.root.visibility = View.GONE

            populateLatestUpdatesBack()
        }
    }

    /**
     * Handles the remote duplicate-SKU result. A null resource shows a server error. A response
     * that is not a success falls through with no action here.
     */
    private val duplicateSkuIdObserver =
        Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>> {
            if (it == null) {
                viewModel.loadingIndicator.showError(R.string.server_error)
                return@Observer
            }

            it.onResponse { _, response ->
                if (response.isSuccess) {
                    // The payload is serialised with Gson and read back as ValidateDuplicateSkuId,
                    // which converts whatever type response.data holds into the typed model.
                    val result = Gson().toJson(response.data)
                    val validateDuplicateSkuId = Gson().fromJson<ValidateDuplicateSkuId>(
                        result,
                        ValidateDuplicateSkuId::class.java
                    )
                    // A missing count is treated the same as a positive one. A count of 0
                    // proceeds, while a count of 2 or null keeps the user on the SKU list.
                    if (validateDuplicateSkuId.duplicateSkuCount == null || validateDuplicateSkuId.duplicateSkuCount != 0) {
                        viewModel.loadingIndicator.showLoading(false)
                        val errMessage = validateDuplicateSkuId.errorMessage
                        if (errMessage != null) {
                            Looper.getMainLooper()
                            Toast.makeText(
                                SolvApplication.appContext,
                                errMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // The reported duplicate ids are trimmed and replace the adapter's
                        // usedSkuIds, so the rows can mark exactly the ids the server flagged.
                        validateDuplicateSkuId.duplicateSkuIds?.let { skuIds ->
                            skuVariantAdapter.usedSkuIds.clear()
                            skuVariantAdapter.usedSkuIds.addAll(skuIds.map { it.trim() })
                            skuVariantAdapter.notifyDataSetChanged()
                        }
                    } else {
                        proceedToNextStep()
                    }
                }
            }
        }

    /**
     * Runs on every toastMessageLive change, but only while the fragment is added. The form is
     * rebuilt when the schemas are invalid, the SKU titles repeat, or the rows fail validation.
     */
    private val screenRefreshObserver = Observer<String?> {
        if (isAdded) {
            preFillDataIfEdit()
            // The OR stops at the first true term, so the duplicate check, which rewrites
            // skuIdList, runs only when the schemas are valid.
            if (!viewModel.hasValidSchemas() || checkIfDuplicateSKUID() || !validateSkuIdContinue()) {
                initView()
            }
        }
    }

    /**
     * Passed to every input view. A selection re-evaluates Submit, and a deselection changes
     * nothing here.
     */
    private var dataModifiedListener: ViewActionListener = object : ViewActionListener {
        override fun onViewSelected(view: View) {
            binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
        }

        override fun onViewDeselected(view: View) {
        }
    }

    /**
     * Builds the colour section: a label titled from the matching schema, a chip view over the
     * colour content metadata, and an add-colour chip button. Without matching content, only the
     * label and the button are added, and hfColorWidget keeps its earlier value.
     */
    private fun addColorWidget(colorAttr: String) {
        var labelTextView = ViewUtils2.createLabelView(requireActivity()) as TextView

        labelTextView.text = viewModel.schemas.firstOrNull { it.key.equals(colorAttr) }?.title
        binding.llContentHolder.addView(labelTextView)

        val contents = viewModel.variationContents?.content?.firstOrNull {
            it.key.equals("color") || it.key.equals("footwearColor")
        }

        contents?.let {
            val colorHolder = MyChipView(requireActivity(), null)
            hfColorWidget = colorHolder

            colorHolder.setDataModifiedListener(dataModifiedListener)
            colorHolder.setLabel("")
            colorHolder.setIsColored(true)
            val allValues = ArrayList<String>()
            allValues.addAll(it.metadata.values)
            allValues.addAll(viewModel.customValues)
            colorHolder.setChips(it.metadata.values)
            // The chips are pre-checked with every color and footwearColor value found on the
            // existing items. Values that belong to disabled items are also passed as
            // non-editable.
            colorHolder.setCheckedList(extractSingleColor().toList())
            colorHolder.setNonEditableCheckedList(extractSingleNonEditableColor().toList())

            viewMap[colorAttr] = colorHolder
            binding.llContentHolder.addView(colorHolder)
        }

        // The add-colour button is inflated without being attached and then added with explicit
        // wrap-content layout params and side margins.
        val layoutInflater2: LayoutInflater = LayoutInflater.from(context)
        val btn = layoutInflater2.inflate(
            R.layout.single_chip_layout,
            binding.llContentHolder, false
        ) as Chip
        btn.text = getText(R.string.add_new_color)
        btn.setOnClickListener(onAddNewColorClickListener)

        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(
            p.a(
                SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 25.0f
            ).toInt(),
            0,
            p.a(
                SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10.0f
            ).toInt(),
            0
        )
        binding.llContentHolder.addView(btn, layoutParam)
        binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
    }

    /**
     * Builds one toy-attribute section for the given key: a titled label, a chip view over that
     * key's content metadata, and an underlined "add" text. The when branch decides which hf field
     * receives the chip view, so the matching sheet callback can add chips to it later.
     */
    private fun addToyMaterialWidget(materialAttr: String) {
        var labelTextView = ViewUtils2.createLabelView(requireActivity()) as TextView

        val schemaMaterial = viewModel.schemas.firstOrNull { it.key.equals(materialAttr) }
        labelTextView.text = schemaMaterial?.title
        binding.llContentHolder.addView(labelTextView)

        val contents = viewModel.variationContents?.content?.firstOrNull {
            it.key.equals(materialAttr)
        }

        contents?.let {
            val chipView = MyChipView(requireActivity(), null)
            chipView.setDataModifiedListener(dataModifiedListener)
            chipView.setLabel("")
            chipView.setIsColored(true)
            val allValues = ArrayList<String>()
            allValues.addAll(it.metadata.values)
            allValues.addAll(viewModel.customValues)
            chipView.setChips(it.metadata.values)

            // Only these five keys assign an hf field and pre-check values. For any other key, the
            // chip view is still shown and stored in viewMap.
            when (materialAttr) {
                "materialType" -> {
                    hfMaterialTypeWidget = chipView
                    chipView.setCheckedList(extractToyAttribute("materialType").toList())
                    chipView.setNonEditableCheckedList(extractNonEditableToyAttribute("materialType").toList())
                }

                "toysSize" -> {
                    hfToySizeWidget = chipView
                    chipView.setCheckedList(extractToyAttribute("toysSize").toList())
                    chipView.setNonEditableCheckedList(extractNonEditableToyAttribute("toysSize").toList())
                }

                "cycleTyreSize" -> {
                    hfTyerSizeWidget = chipView
                    chipView.setCheckedList(extractToyAttribute("cycleTyreSize").toList())
                    chipView.setNonEditableCheckedList(extractNonEditableToyAttribute("cycleTyreSize").toList())
                }

                "toysColor" -> {
                    hfColorWidget = chipView
                    chipView.setCheckedList(extractToyAttribute("toysColor").toList())
                    chipView.setNonEditableCheckedList(extractNonEditableToyAttribute("toysColor").toList())

                }

                "toysNumberOfPcs" -> {
                    hfToyNoOfPic = chipView
                    chipView.setCheckedList(extractToyAttribute("toysNumberOfPcs").toList())
                    chipView.setNonEditableCheckedList(extractNonEditableToyAttribute("toysNumberOfPcs").toList())
                }
            }

            viewMap[materialAttr] = chipView
            binding.llContentHolder.addView(chipView)
        }

        val addMaterialType = LayoutInflater.from(context)
            .inflate(
                R.layout.add_product_single_text_layout,
                binding.llContentHolder, false
            ) as MaterialTextView

        // Chooses the label for the add text. Keys outside the five toy attributes get null, which
        // leaves the text view with no text and no click listener.
        val addMaterialId = when (materialAttr) {
            "materialType" -> R.string.add_material
            "toysSize" -> R.string.add_toy_size
            "cycleTyreSize" -> R.string.add_more_size
            "toysColor" -> R.string.add_color
            "toysNumberOfPcs" -> R.string.add_toy_no_of_pic
            else -> null
        }

        addMaterialId?.let {
            val content = SpannableString(resources.getString(it))
            // The underline span covers the whole string, from 0 to its length, so the text reads
            // as a link.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            addMaterialType.text = content

            // The else branch here is reached for toysNumberOfPcs, because addMaterialId is
            // non-null only for the five listed keys.
            val onClickListener = when (materialAttr) {
                "materialType" -> onAddNewMaterialClickListener
                "toysSize" -> onAddNewToySizeClickListener
                "cycleTyreSize" -> onAddNewTyreClickListener
                "toysColor" -> onAddToyColorsClickListener
                else -> onAddToyNoOfPicClickListener
            }

            addMaterialType.setOnClickListener(onClickListener)
        }

        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(
            p.a(
                SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 25.0f
            ).toInt(),
            0,
            p.a(
                SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10.0f
            ).toInt(),
            0
        )
        binding.llContentHolder.addView(addMaterialType, layoutParam)
        binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
    }

    /**
     * Returns true when two non-blank titles are equal after trimming. For example, titles "A1", "
     * A1 ", "" and "B2" give the distinct set {A1, B2} against a count of 3, so the result is
     * true. Blank titles are ignored. As a side effect, skuIdList becomes the distinct set.
     */
    private fun checkIfDuplicateSKUID(): Boolean {
        val uniqueSkuIds = ArraySet<String>()
        var nonEmptySkuCount = 0

        skuVariantAdapter.items.forEach { item ->
            item.title?.takeIf { it.trim().isNotEmpty() }?.let { skuId ->
                uniqueSkuIds.add(skuId.trim())
                nonEmptySkuCount++
            }
        }
        skuIdList = uniqueSkuIds.toList()
        return uniqueSkuIds.size != nonEmptySkuCount
    }

    /**
     * True if any ColorHolderView in viewMap reports that not all of its colours are valid. With
     * no such view, the result is false.
     */
    private fun checkIfColorItemEmpty(): Boolean =
        viewMap.values.filterIsInstance<ColorHolderView>().any { !it.allColorsValid() }

    /**
     * Copies the row data from one state into another. selectedKeys is taken from
     * viewModel.skuIdSet, not from the source. The attributes map is assigned by reference, so
     * both states share one map afterwards.
     */
    private fun copyVariantDetails(from: CatalogState, to: CatalogState) {
        to.title = from.title
        to.colorName = from.colorName
        to.brand = from.brand
        to.modelName = from.modelName
        to.category = from.category
        to.featuredImageKey = from.featuredImageKey
        to.description = from.description
        to.attributes = from.attributes
        to.selectedKeys.clear()
        to.selectedKeys.addAll(viewModel.skuIdSet)

        to.schemasByKey.clear()
        to.schemasByKey.putAll(from.schemasByKey)

        // The size and colour schemas are not replaced. Only their values are written into schemas
        // the target already has, so a target without them gains nothing.
        from.sizeSchema?.valueString?.let { to.sizeSchema?.valueString = it }

        from.colorSchema?.let {
            to.colorSchema?.valueString = it.valueString
            to.colorSchema?.itemSelected = it.itemSelected
        }

        to.colorSchemas.clear()
        // Each attribute schema is deep-copied, so later edits on one state do not reach the
        // other.
        from.colorSchemas.forEach {
            to.colorSchemas.add(it.deepCopy())
        }
    }

    /**
     * Collects the distinct values that existing items hold under the given attribute key. Items
     * without the key are skipped.
     */
    private fun extractAttributeValues(tag: String) =
        viewModel.items.mapNotNull { it.attributes[tag] }.toHashSet()

    /**
     * Pairs each item's primaryColor with its color, and skips items that lack either one.
     * Repeated primary colours keep the last pair, so Red→Maroon followed by Red→Crimson yields
     * Red→Crimson.
     */
    private fun extractColors() = viewModel.items.mapNotNull { catalogueModel ->
        catalogueModel.attributes["primaryColor"]?.let { primaryColor ->
            catalogueModel.attributes["color"]?.let { secondaryColor ->
                primaryColor to secondaryColor
            }
        }
    }.toMap(hashMapOf())

    /**
     * Groups footwear sizes by size type. Items with (UK, 7), (UK, 8) and (US, 9) give {UK: {7,
     * 8}, US: {9}}, and items missing either attribute are left out.
     */
    private fun extractFootwearSizes() = viewModel.items.mapNotNull { catalogItem ->
        catalogItem.attributes["footwearSizeType"]?.let { attrType ->
            catalogItem.attributes["footwearSize"]?.let { attrSize ->
                attrType to attrSize
            }
        }
    }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second }.toHashSet() }.toMap(
        hashMapOf()
    )

    /**
     * Considers only items whose isEnabled is exactly false. A null flag counts as editable, so
     * values from such items are excluded.
     */
    private fun extractNonEditableAttributeValues(tag: String) =
        viewModel.items.mapNotNull { if (it.isEnabled == false) it.attributes[tag] else null }.toHashSet()

    /**
     * Lists the primary colours of disabled items, which the colour holder shows as non-editable.
     */
    private fun extractNonEditableColor() = viewModel.items.mapNotNull {
        if (it.isEnabled == false) it.attributes["primaryColor"] else null
    } as ArrayList<String>

    /**
     * Lists the size values of disabled items as a List, which may repeat the same size across
     * items.
     */
    private fun extractNonEditableSize() =
        viewModel.items.mapNotNull { if (it.isEnabled == false) it.attributes["size"] else null }

    /**
     * Returns the values of disabled items for one of the five toy keys. Any other key yields an
     * empty set.
     */
    private fun extractNonEditableToyAttribute(tag: String): HashSet<String> {
        val set = HashSet<String>()
        when (tag) {
            "materialType", "toysSize", "cycleTyreSize", "toysColor", "toysNumberOfPcs" -> {
                viewModel.items.forEach { catalogModel ->
                    if (catalogModel.isEnabled == false) {
                        catalogModel.attributes[tag]?.let { set.add(it) }
                    }
                }
            }

            else -> {}
        }
        return set
    }

    /**
     * Takes the union of every color and footwearColor attribute across all items. This is used to
     * pre-check the colour chips.
     */
    private fun extractSingleColor(): HashSet<String> {
        val set = HashSet<String>()
        viewModel.items.forEach {
            it.attributes["color"]?.let { color ->
                set.add(color)
            }
        }

        viewModel.items.forEach {
            it.attributes["footwearColor"]?.let { color ->
                set.add(color)
            }
        }
        return set
    }

    /**
     * The same union as extractSingleColor, limited to items whose isEnabled is false.
     */
    private fun extractSingleNonEditableColor(): HashSet<String> {
        val set = HashSet<String>()
        viewModel.items.forEach {
            if (it.isEnabled == false) it.attributes["color"]?.let { color ->
                set.add(color)
            }
        }

        viewModel.items.forEach {
            if (it.isEnabled == false) it.attributes["footwearColor"]?.let { color ->
                set.add(color)
            }
        }
        return set
    }

    /**
     * Groups apparel sizes by sizeType into distinct size sets. This is the counterpart of
     * extractFootwearSizes for the size and sizeType attributes.
     */
    private fun extractSizes() = viewModel.items.mapNotNull { catalogItem ->
        catalogItem.attributes["sizeType"]?.let { attrType ->
            catalogItem.attributes["size"]?.let { attrSize ->
                attrType to attrSize
            }
        }
    }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second }.toHashSet() }.toMap(
        hashMapOf()
    )

    /**
     * Collects every existing value for one of the five toy keys, whether or not the item is
     * enabled. Any other key yields an empty set.
     */
    private fun extractToyAttribute(tag: String): HashSet<String> {
        val set = HashSet<String>()
        when (tag) {
            "materialType", "toysSize", "cycleTyreSize", "toysColor", "toysNumberOfPcs" -> {
                viewModel.items.forEach { catalogModel ->
                    catalogModel.attributes[tag]?.let { set.add(it) }
                }
            }

            else -> {}
        }
        return set
    }

    /**
     * Extends a list of partial variants by one attribute axis, as a cartesian product. Empty
     * values return the input list itself, not a copy. Empty input seeds one state per value.
     * Otherwise each item is paired with each value, so [Red, Blue] × [S, M] gives "Red, S", "Red,
     * M", "Blue, S" and "Blue, M".
     */
    private fun getVariantCombinations(
        stateItems: ArrayList<CatalogState>,
        key: String,
        values: ArrayList<String>
    ): ArrayList<CatalogState> {
        val resultItems = ArrayList<CatalogState>()

        if (values.isEmpty()) return stateItems
        else if (stateItems.isEmpty()) {
            for (value in values) {
                val catalogModel = CatalogState()
                catalogModel.colorName = value
                catalogModel.selectedKeys.addAll(viewModel.skuIdSet)
                catalogModel.attributes[key] = value

                catalogModel.schemasByKey.clear()
                // The seed states take viewModel.schemaByKey entries directly. The colour and size
                // seeds in handleSubmitClick deep-copy theirs.
                catalogModel.schemasByKey.putAll(viewModel.schemaByKey)

                resultItems.add(catalogModel)
            }
            return resultItems
        } else {
            for (item in stateItems) {
                for (value in values) {
                    val catalogModel = CatalogState()
                    catalogModel.colorName = item.colorName + ", " + value
                    // The previous item's attributes are copied first, so the new axis value is
                    // added on top of them rather than replacing them.
                    catalogModel.attributes.putAll(item.attributes)
                    catalogModel.selectedKeys.addAll(viewModel.skuIdSet)
                    catalogModel.attributes[key] = value

                    catalogModel.schemasByKey.clear()
                    catalogModel.schemasByKey.putAll(viewModel.schemaByKey)

                    resultItems.add(catalogModel)
                }
            }
            return resultItems
        }
    }

    private fun handleDuplicateSkuId(skuIdList: List<String>) {
        // Each check sends a fresh random transaction id together with the stored organisation id.
        val txnId = UUID.randomUUID().toString()
        val orgId = Pref.getOrgId()
        val skuIdListJson = SkuIdListJson(skuIdList, null)
        // LiveData ignores a repeat registration of the same observer with the same owner, so
        // tapping Continue again keeps a single observer.
        viewModel.setsLive.observe(viewLifecycleOwner, duplicateSkuIdObserver)
        viewModel.checkDuplicateSkuId(txnId, orgId, skuIdListJson)
        // The ids being checked are kept on the view model as pending after the request is issued.
        viewModel.pendingIds = skuIdList
    }

    /**
     * Turns the form selections into SKU rows and switches to the SKU list. The first missing
     * input shows a toast and returns before the screen changes. Colour views and footwear colour
     * feed the toys list, size views feed the apparels list, and every other view adds an axis to
     * variantValues.
     */
    private fun handleSubmitClick() {
        variantValues.clear()
        var stateItems = ArrayList<CatalogState>()
        val toys = ArrayList<CatalogState>()
        val apparels = ArrayList<CatalogState>()

        viewMap.forEach {
            if (it.value is MyChipView) {
                val values = (it.value as MyChipView).getSelectedValues()
                if (values.isEmpty()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_enter_all_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Footwear colours join the colour axis as seed states instead of going through
                // variantValues, so they cross with the sizes below.
                if (it.key == "footwearColor") {
                    values.forEach { value ->
                        val mapItem = CatalogState()
                        mapItem.colorName = value
                        mapItem.attributes["footwearColor"] = value
                        toys.add(mapItem)
                    }
                } else {
                    // Every other chip view becomes its own axis, keyed by its schema key.
                    variantValues[it.key] = values as ArrayList<String>
                }
            }

            if (it.value is MyEditText) {
                val value = (it.value as MyEditText).text
                if (OrderUtils.isBlankOrNull(value)) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_enter_all_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    variantValues[it.key] = arrayListOf(value)
                }
            }

            if (it.value is ChipInputView) {
                val values = (it.value as ChipInputView).selectedValues
                if (values.isEmpty()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_enter_all_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    variantValues[it.key] = values as ArrayList<String>
                }
            }

            if (it.value is ColorHolderView) {
                val value = (it.value as ColorHolderView).selectedColorValueList
                if (value.isEmpty()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_select_color),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // Each selected colour pair becomes a seed state carrying primaryColor and
                    // color, and it is named by its secondary colour.
                    value.forEach { item ->
                        val cat = CatalogState()
                        cat.colorName = item.secondaryColor
                        cat.attributes["primaryColor"] = item.primaryColor
                        cat.attributes["color"] = item.secondaryColor
                        toys.add(cat)
                    }
                }
            }

            if (it.value is SizeOptionsView) {
                val sizeOptions = (it.value as SizeOptionsView)

                // Size input is rejected in two ways: when nothing is selected, and when
                // hasValidSelection reports true, which shows the only-one-size message. Otherwise
                // each selected size becomes an apparel seed with sizeType and size.
                if (!sizeOptions.hasAnySelection()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_select_size_otion),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (sizeOptions.hasValidSelection()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.you_can_select_only_ony_size),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    val value = sizeOptions.selectedSizeList
                    if (value.isEmpty()) {
                        Looper.getMainLooper()
                        Toast.makeText(
                            SolvApplication.appContext,
                            R.string.please_select_size_otion,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        value.forEach { item ->
                            val cat = CatalogState()
                            cat.colorName = item.value
                            cat.attributes["sizeType"] = item.name
                            cat.attributes["size"] = item.value
                            apparels.add(cat)
                        }
                    }
                }
            }

            // Same rules as SizeOptionsView, but the seeds carry footwearSizeType and
            // footwearSize.
            if (it.value is FootwearSizeView) {
                val sizeOptions = (it.value as FootwearSizeView)

                if (!sizeOptions.hasAnySelection()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.please_select_size_otion),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (sizeOptions.hasValidSelection()) {
                    Looper.getMainLooper()
                    Toast.makeText(
                        SolvApplication.appContext,
                        getString(R.string.you_can_select_only_ony_size),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    val value = sizeOptions.selectedSizeList
                    if (value.isEmpty()) {
                        Looper.getMainLooper()
                        Toast.makeText(
                            SolvApplication.appContext,
                            R.string.please_select_size_otion,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        value.forEach { item ->
                            val cat = CatalogState()
                            cat.colorName = item.value
                            cat.attributes["footwearSizeType"] = item.name
                            cat.attributes["footwearSize"] = item.value
                            apparels.add(cat)
                        }
                    }
                }
            }
        }

        // Variants from colour-type views (toys) and size-type views (apparels) are crossed.
        // Example: 2 colours × 3 sizes gives 6 items named like "Red, M"; sizes with no colour
        // give one item each, as do colours with no size. With neither this yields nothing, and
        // the combinations start fresh from variantValues.
        toys.ifEmpty { listOf(CatalogState()) }.forEach { toy ->
            (if (apparels.isEmpty() && toys.isNotEmpty()) listOf(CatalogState()) else apparels).forEach { apparel ->
                val catalogItem = CatalogState()
                // Toy attributes go in first and apparel attributes second, so on a shared key the
                // apparel value wins.
                catalogItem.attributes.putAll(toy.attributes)
                catalogItem.attributes.putAll(apparel.attributes)
                catalogItem.selectedKeys.clear()
                catalogItem.selectedKeys.addAll(viewModel.skuIdSet)
                // Blank parts are dropped before joining, so a colour with no size gets "Red"
                // rather than "Red, ".
                catalogItem.colorName = listOf(toy.colorName, apparel.colorName).filter { it.isNotEmpty() }.joinToString(", ")
                catalogItem.schemasByKey.clear()
                // Each row receives its own deep copy of every schema, so values typed into one
                // row's fields do not show up in another row.
                viewModel.schemaByKey.forEach { schema ->
                    catalogItem.schemasByKey[schema.key] = schema.value.deepCopy()
                }
                stateItems.add(catalogItem)
            }
        }

        // Each entry multiplies the rows by its values. The order follows HashMap iteration, not
        // schema order, and that order decides how the names are joined.
        variantValues.forEach { entry ->
            stateItems = getVariantCombinations(stateItems, entry.key, entry.value)
        }

        // Every row gets its own copy of the unit-of-measure schema as colorSchema and of the
        // product-weight schema as sizeSchema. The enum list is re-wrapped in a new ArrayList when
        // non-empty, so rows do not share it.
        stateItems.forEach { cat ->
            viewModel.unitOfMeasureSchema?.let { schema ->
                val schemaCopy = schema.deepCopy()
                cat.colorSchema = schemaCopy
                schemaCopy?.enum?.let { enums ->
                    if (enums.isNotEmpty()) {
                        cat.colorSchema?.enum = ArrayList(enums)
                    }
                }
            }
            viewModel.productWeightSchema?.let { schema -> cat.sizeSchema = schema.deepCopy() }
        }

        ViewUtils2.hide(binding.groupVariantSelector)
        binding.skuView.root.visibility = View.VISIBLE

        // Carries existing data onto the new rows. An old item matches a new row only when every
        // key in skuIdSet is present on both and equal. For example, with {color, size}, old {Red,
        // M} matches the row "Red, M". A missing key ends the count early. With an empty skuIdSet,
        // 0 equals 0, so the first new row matches each old item.
        viewModel.items.forEach { old ->
            for (new in stateItems) {
                var matchCount = 0
                for (key in viewModel.skuIdSet) {
                    if (!new.attributes.containsKey(key) || !old.attributes.containsKey(key)) break

                    val newValue = new.attributes[key]
                    val oldValue = old.attributes[key]
                    if (newValue != null && oldValue != null && newValue == oldValue) matchCount += 1
                }

                if (matchCount == viewModel.skuIdSet.size) {
                    new.uuid = old.uuid
                    new.colorCode = old.colorCode
                    new.title = old.title
                    new.colorName = old.colorName
                    new.brand = old.brand
                    new.modelName = old.modelName
                    new.featuredImageKey = old.featuredImageKey
                    new.category = old.category
                    new.description = old.description
                    new.isSelected = old.isSelected
                    new.isEnabled = old.isEnabled
                    new.reviewErrors = old.reviewErrors
                    // Old attribute values are written last, so they override the new ones on
                    // shared keys.
                    for (attr in old.attributes) {
                        new.attributes[attr.key] = attr.value
                    }
                    old.sizeSchema?.valueString?.let { new.sizeSchema?.valueString = it }
                    old.colorSchema?.valueString?.let { new.colorSchema?.valueString = it }
                    new.colorSchemas.clear()
                    old.colorSchemas.forEach {
                        new.colorSchemas.add(it.deepCopy())
                    }
                    new.state = old.state
                    // Only the first matching new row inherits from each old item.
                    break
                }
            }
        }

        // Adds any attribute schema missing from a row's colorSchemas, compared by key and
        // deep-copied. Inherited schemas are therefore kept and not duplicated.
        stateItems.forEach { item ->
            viewModel.attributeSchemas.forEach { schema ->
                if (item.colorSchemas.map { it.key }.contains(schema.key).not()) {
                    item.colorSchemas.add(schema.deepCopy())
                }
            }
        }

        hideKeyBoard()
        skuVariantAdapter.listener = onItemChangeListener
        // The adapter's item list is replaced by the new rows, and the listener is set first so
        // that edits on the new rows are reported.
        skuVariantAdapter.items = stateItems
        skuVariantAdapter.notifyItemRangeChanged(0, stateItems.size)
        binding.skuView.rvSkuVariants.adapter = skuVariantAdapter
        binding.skuView.rvSkuVariants.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding.skuView.rvSkuVariants.isFocusable = true
        binding.skuView.rvSkuVariants.isFocusableInTouchMode = true
        // Touching the list asks for focus from touch so that editable rows can take input. The
        // listener returns performClick's result as its consumed flag.
        binding.skuView.rvSkuVariants.setOnTouchListener { v, _ ->
            v.requestFocusFromTouch()
            v.performClick()
        }

        // Sets Continue to match the new rows, so it starts disabled when any row is incomplete.
        validateSkuIdContinue()
    }

    /**
     * Rebuilds the form from viewModel.schemas. The layout is cleared first, then each key gets a
     * label and a view chosen by key, or by whether the schema has an enum, and each view is
     * registered in viewMap.
     */
    private fun initView() {
        binding.llContentHolder.removeAllViews()
        val schemasList = viewModel.schemas
        // A schema list holding only color gets the colour section alone. In longer lists the
        // color key is skipped, so this is the only place where it is built.
        if (schemasList.size == 1 && schemasList[0].key.equals("color")) {
            addColorWidget("color")
            return
        }
        for (i in schemasList.indices) {
            when {
                schemasList[i].key.equals("color") -> {
                    continue
                }

                // sizeType is skipped because size views carry the size type themselves and write
                // it as an attribute of each size seed.
                schemasList[i].key.equals("sizeType") -> {
                    continue
                }

                listOf(
                    "materialType",
                    "cycleTyreSize",
                    "toysColor",
                    "toysNumberOfPcs",
                    "toysSize"
                ).contains(schemasList[i].key) -> {
                    addToyMaterialWidget(schemasList[i].key)
                    continue
                }

                schemasList[i].key.equals("primaryColor") -> {
                    val colorHolder = ColorHolderView(requireActivity())
                    colorHolder.setDataModifiedListener(dataModifiedListener)
                    // Colours are populated only when the schema's enum is non-empty. Existing
                    // primary/secondary pairs and disabled primary colours pre-fill the holder.
                    if (schemasList[i].enum.isNotEmpty())
                        colorHolder.populateColors(
                            schemasList[i].enum,
                            extractColors().toList(),
                            extractNonEditableColor()
                        )
                    colorHolder.setLabel(schemasList[i].title)
                    binding.llContentHolder.addView(colorHolder)
                    viewMap[schemasList[i].key] = colorHolder
                    continue
                }

                schemasList[i].key.equals("footwearColor") -> {
                    addColorWidget("footwearColor")
                    continue
                }

                else -> {}
            }
            val labelTextView = ViewUtils2.createLabelView(requireActivity()) as TextView
            labelTextView.text = schemasList[i].title
            binding.llContentHolder.addView(labelTextView)


            when {
                // Footwear sizes open with the existing sizes grouped by type.
                schemasList[i].key.equals("footwearSize") -> {
                    val sizeOptionsView = FootwearSizeView(requireActivity(), extractFootwearSizes())

                    sizeOptionsView.setDataModifiedListener(dataModifiedListener)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt(),
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt()
                    )
                    binding.llContentHolder.addView(sizeOptionsView)
                    viewMap[schemasList[i].key] = sizeOptionsView
                }

                // Apparel sizes are pre-filled with existing sizes by type, and disabled sizes are
                // passed as non-editable.
                schemasList[i].key.equals("size") -> {
                    val sizeOptionsView =
                        SizeOptionsView(requireActivity(), extractSizes(), ArrayList(extractNonEditableSize()))

                    sizeOptionsView.setDataModifiedListener(dataModifiedListener)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt(),
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt()
                    )
                    binding.llContentHolder.addView(sizeOptionsView)
                    viewMap[schemasList[i].key] = sizeOptionsView
                }

                // A schema without an enum gets free chip input, pre-filled with existing values.
                // Values from disabled items are marked non-editable.
                schemasList[i].enum.isEmpty() -> {
                    val chipInputView = ChipInputView(requireActivity())
                    chipInputView.setDataModifiedListener(dataModifiedListener)
                    chipInputView.setLabel("")
                    chipInputView.setSchema(schemasList[i])
                    chipInputView.replaceChips(extractAttributeValues(schemasList[i].key).toList())
                    chipInputView.setNonEditableCheckedList(extractNonEditableAttributeValues(schemasList[i].key).toList())

                    viewMap[schemasList[i].key] = chipInputView
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt(),
                        0,
                        p.a(
                            SolvApplication, TypedValue.COMPLEX_UNIT_DIP, 10F
                        ).toInt()
                    )
                    binding.llContentHolder.addView(chipInputView, layoutParams)
                }

                else -> {
                    // A schema with an enum gets selectable chips over that enum. Existing values
                    // are checked, and values from disabled items are locked.
                    val chipView = MyChipView(requireActivity(), null)
                    chipView.setDataModifiedListener(dataModifiedListener)
                    chipView.setLabel("")
                    chipView.setIsColored(true)
                    chipView.setChips(schemasList[i].enum)
                    chipView.setCheckedList(extractAttributeValues(schemasList[i].key).toList())
                    chipView.setNonEditableCheckedList(extractNonEditableAttributeValues(schemasList[i].key).toList())
                    viewMap[schemasList[i].key] = chipView
                    binding.llContentHolder.addView(chipView)
                }
            }
        }
        // Sets Submit for the rebuilt form; it stays disabled until every view has a selection.
        binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()
    }

    /**
     * Applies the same checks as handleSubmitClick, without messages, and decides whether Submit
     * is enabled. An empty viewMap counts as no data, and a single empty view returns false.
     */
    private fun isUIDataPresent(): Boolean {
        if (viewMap.isEmpty()) return false
        viewMap.values.forEach { view ->
            if (view is MyChipView) {
                val values = view.getSelectedValues()
                if (values.isEmpty()) {
                    return false
                }
            }

            if (view is MyEditText) {
                val value = view.text
                if (OrderUtils.isBlankOrNull(value)) {
                    return false
                }
            }

            if (view is ChipInputView) {
                val values = view.selectedValues
                if (values.isEmpty()) {
                    return false
                }
            }

            if (view is ColorHolderView) {
                val colorValues = view.selectedColorValueList
                if (colorValues.isEmpty()) {
                    return false
                }
            }

            if (view is SizeOptionsView) {
                if (!view.hasAnySelection()) {
                    // As in submit, hasValidSelection reporting true makes the size input count as
                    // not ready.
                    return false
                } else if (view.hasValidSelection()) {
                    return false
                } else {
                    val value = view.selectedSizeList
                    if (value.isEmpty()) {
                        return false
                    }
                }
            }

            if (view is FootwearSizeView) {
                if (!view.hasAnySelection()) {
                    return false
                } else if (view.hasValidSelection()) {
                    return false
                } else {
                    val value = view.selectedSizeList
                    if (value.isEmpty()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Scrolls one row past the touched row, in the direction away from the centre of the visible
     * range. For example, with rows 2–8 visible the midpoint is 5: position 7 scrolls to 8 and
     * position 3 scrolls to 2. The scroll waits 200 ms and reads _binding, so it does nothing once
     * the view is destroyed.
     */
    private fun moveItemToCenter(position: Int) {
        val layoutManager = binding.skuView.rvSkuVariants.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = (lastVisibleItemPosition + firstVisibleItemPosition) / 2

            if (position > itemCount) {
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding?.skuView?.rvSkuVariants?.scrollToPosition(position + 1)
                }, 200)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding?.skuView?.rvSkuVariants?.scrollToPosition(position - 1)
                }, 200)
            }
        }
    }

    /**
     * Writes the adapter's rows back into viewModel.items before the form is shown again. Existing
     * items take the details of the row with the same colorCode, and rows whose uuid is not yet
     * present are appended.
     */
    private fun populateLatestUpdatesBack() {
        if (viewModel.items.size == 0) {
            skuVariantAdapter.items.forEach { model ->
                val catalogModel = CatalogState()
                copyVariantDetails(model, catalogModel)
                viewModel.items.add(catalogModel)
            }

            // This replaces the list that was just filled, so viewModel.items and the adapter
            // share one list afterwards.
            viewModel.items = skuVariantAdapter.items
        } else {
            viewModel.items.forEach { catalogModel ->
                skuVariantAdapter.items.forEach { item ->
                    if (catalogModel.colorCode == item.colorCode) {
                        copyVariantDetails(item, catalogModel)
                    }
                }
            }

            skuVariantAdapter.items.forEach { item ->
                if (null == viewModel.items.firstOrNull { it.uuid == item.uuid }) {
                    viewModel.items.add(item)
                }
            }
        }
    }

    /**
     * On a new product with valid schemas, while the SKU list has never been shown, only the
     * Submit button is revealed. In other cases Submit is recomputed, the form is shown unless the
     * edit button is visible, and the rows are revalidated.
     */
    private fun preFillDataIfEdit() {
        val productDetailData = viewModel.productDetail
        if (productDetailData == null && viewModel.hasValidSchemas()) {
            if (binding.skuView.btnEditVariants.visibility != View.VISIBLE) {
                binding.submit.visibility = View.VISIBLE
                return
            }

        }
        binding.submit.isEnabled = viewModel.hasValidSchemas() && isUIDataPresent()

        if (binding.skuView.btnEditVariants.visibility != View.VISIBLE) {
            binding.groupVariantSelector.visibility = View.VISIBLE
            ViewUtils2.hide(binding.skuView.root)
        }

        validateSkuIdContinue()
    }

    /**
     * Completes the step only when every row validates. It then copies the rows into
     * selectedItems, shares the list with items, logs the variant count and calls completeStep.
     * busyState is cleared whether or not the step completes.
     */
    fun proceedToNextStep() {
        if (validateSkuIdContinue()) {
            svTask.status = "SUCCESS"
            viewModel.selectedItems.clear()
            viewModel.catalogModels.clear()
            viewModel.selectedItems.addAll(skuVariantAdapter.items)
            viewModel.items = skuVariantAdapter.items

            val map = HashMap<String, Any>()
            map["variants_count"] = viewModel.selectedItems.size
            map.put("Product_type", "UNIT")
            AnalyticsTracker2.logEvent(
                AnalyticsEvent(
                    viewModel.actionType,
                    "product_variants_filled", map, "Button Click", path = path,
                )
            )

            viewModel.completeStep(svTask)
        }
        viewModel.busyState.value = false
    }

    /**
     * Checks each row in order and disables Continue at the first failure. The row fields are
     * checked as SKU (title), moq (brand), mrp (modelName), EAN (category) and selling price
     * (description). A schema missing from schemasByKey falls back to a default Schema. With no
     * rows, Continue is enabled.
     */
    private fun validateSkuIdContinue(): Boolean {
        skuVariantAdapter.items.forEach { item ->
            val sku = item.title
            val skuSchema = item.schemasByKey["skuId"] ?: Schema()
            if (!SchemaFormHelper.isValueValid(sku, skuSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val moq = item.brand
            val moqSchema = item.schemasByKey["moq"] ?: Schema()
            if (!SchemaFormHelper.isValueValid(moq, moqSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val mrp = item.modelName
            val mrpSchema = item.schemasByKey["mrp"] ?: Schema()
            if (!SchemaFormHelper.isValueValid(mrp, mrpSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val gtin = item.category
            val gtinSchema = item.schemasByKey["eanNumber"] ?: Schema()
            if (!SchemaFormHelper.isValueValid(gtin, gtinSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val sellingPrice = item.description
            val sellingPriceSchema = item.schemasByKey["sellingPrice"] ?: Schema()
            if (!SchemaFormHelper.isValueValid(sellingPrice, sellingPriceSchema)) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            // The selling price and mrp must be positive numbers, so "0" or "-5" disables Continue
            // while "12.5" passes.
            if (OrderUtils.isBlankOrNull(item.description) || item.description!!.toDouble() <= 0) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            if (OrderUtils.isBlankOrNull(item.modelName) || item.modelName!!.toDouble() <= 0) {
                binding.skuView.btnContinue.isEnabled = false
                return false
            }

            val colorSchema = item.colorSchema
            if (colorSchema != null) {
                // The colour schema fails only when both its text is blank and no item is
                // selected, so either one alone is enough.
                if (OrderUtils.isBlankOrNull(colorSchema.valueString) && colorSchema.itemSelected <= 0) {
                    binding.skuView.btnContinue.isEnabled = false
                    return false
                }
            }

            val sizeSchema = item.sizeSchema
            if (sizeSchema != null) {
                if (OrderUtils.isBlankOrNull(sizeSchema.valueString)) {
                    binding.skuView.btnContinue.isEnabled = false
                    return false
                }

                // A size value must be present and must also satisfy its own schema.
                if (!SchemaFormHelper.isValueValid(sizeSchema.valueString, sizeSchema)) {
                    binding.skuView.btnContinue.isEnabled = false
                    return false
                }
            }

            //To check mandatory attribute schemas

            item.colorSchemas.forEach { currentSchema ->
                if (currentSchema.isMandatory) {
                    val value = currentSchema.valueString
                    if (OrderUtils.isBlankOrNull(value)) {
                        binding.skuView.btnContinue.isEnabled = false
                        return false
                    }

                    if (!SchemaFormHelper.isValueValid(value, currentSchema)) {
                        binding.skuView.btnContinue.isEnabled = false
                        return false
                    }
                }
            }
        }

        // Reached only when every row passes every check.
        binding.skuView.btnContinue.isEnabled = true
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductVariantBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after super.onDestroyView so that no view hierarchy is held once
        // the view is gone. Any later read of binding throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden each time the screen resumes, including on return from a bottom
        // sheet.
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because the observers need viewLifecycleOwner, which exists only once
        // the view is created.
        initPostActivityCreated()
    }

    /**
     * Observes toastMessageLive for the view's lifetime. With no schemas, only a message is shown
     * and no button listeners are bound, so the buttons do nothing. Otherwise the form is built,
     * and the three buttons share onClickListener.
     */
    fun initPostActivityCreated() {
        viewModel.toastMessageLive.observe(viewLifecycleOwner, screenRefreshObserver)
        if (viewModel.schemas.isEmpty()) {
            viewModel.loadingIndicator.showMessage(getString(R.string.variant_properties_empty))
        } else {
            initView()
            binding.submit.setOnClickListener(onClickListener)
            binding.skuView.btnEditVariants.setOnClickListener(onClickListener)
            binding.skuView.btnContinue.setOnClickListener(onClickListener)
        }
    }
}

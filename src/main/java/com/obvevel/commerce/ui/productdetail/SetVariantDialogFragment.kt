/*
 * A bottom-sheet dialog lets the user choose how many sets of a product variant to buy. It shows
 * the set's items, the unit price, stock, totals and seller slab-discount progress, then hands the
 * chosen quantity to a listener. Callers configure it through setParams before it is shown;
 * onViewCreated builds the sheet, and initPostActivityCreated reads those fields, starts
 * view-model fetches and wires the controls. Every quantity change, whether from the steppers, the
 * text field or a preselected value, goes through updateValues, which recomputes totals, decides
 * whether Proceed is enabled and then calls callSlabView. Companion functions let outside
 * dispatchers feed values and clicks into the same private observers and click listener.
 */
package com.obvevel.commerce.ui.productdetail

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.productdetail.detailNew.Item
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailAnalyticsData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.VariantMode
import com.obvevel.commerce.base.getDynamicColorList
import com.obvevel.commerce.base.getMultiCartAsync
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CouponAppliedToastBinding
import com.obvevel.commerce.databinding.FragmentSetVariantsBinding
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.NewPanCardUploadInfoBottomSheet
import com.obvevel.commerce.ui.productdetail.adapter.SetVariantAdapter
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.loadImageWithCallback
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.trackProductEvent
import kotlinx.coroutines.launch

/**
 * Per-dialog purchase state lives in mutable fields. quantity is the current number of sets, and
 * updateValues rewrites totalSetAmount, originalPrice, noOfSets and noOfCounts, which the slab
 * lookup and analytics then read.
 */
class SetVariantDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Flattened items of every set of every variant, built by getVariantItems and handed to
     * SetVariantAdapter.
     */
    private var variantItemsItem: ArrayList<Item> = ArrayList()

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * throws outside that window, so updateValues and the click listener must run only while the
     * view exists.
     */
    private var _binding: FragmentSetVariantsBinding? = null
    /**
     * This dialog calls it only from the minimum-order-value banner's add-to-cart button, and
     * always with a null slab item.
     */
    var addToCartClickListener: VariantSelectionListener? = null
    /**
     * Variant id reported by Proceed, back and add-to-cart. It is assigned while looping over the
     * variants map, so with several variants it holds the last one iterated.
     */
    var variantId: String? = null
    private var sellerName: String = ""
    /**
     * Values above 1 become the starting quantity; otherwise the minimum order quantity is used.
     */
    private var orderQuantity = 1
    /**
     * A positive value replaces the starting quantity after the rest of setup; the default -1, or
     * any value of 0 or less, leaves it alone.
     */
    private var preselectedQty: Int = -1
    /**
     * Receives the selection from Proceed, with the slab that the combined cart total falls in
     * (null if none).
     */
    var itemClickListener: VariantSelectionListener?=null
    var productDetailData: ProductDetailData?=null
    /**
     * Price of one set, parsed from the offer or selling price text; stays 0.0 when that text is
     * empty.
     */
    private var totalAmount: Double = 0.0
    /**
     * Current number of sets, kept in step with the quantity field by the click handlers and the
     * text watcher.
     */
    private var quantity: Int = 1
    /**
     * Product original price multiplied by the set count. It gates the buy-now document check and
     * is passed as mrp to the PAN sheet.
     */
    private var originalPrice: Double = 0.0
    /**
     * Minimum order quantity. The minus button never takes quantity below it, and Proceed stays
     * disabled while sets are below it.
     */
    private var moqValue: Int = 1
    /**
     * Set count and item count from the last updateValues that got past the stock check; reported
     * in the proceed analytics event.
     */
    private var noOfSets: Int = 0
    private var noOfCounts: Int = 0
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Total quantity across a variant's set items, from getSetTotalQuantity, shown next to the set
     * count.
     */
    private var totalItems = 0
    private var totalSetAmount = 0.0
    /**
     * Minimum order value. While it is positive and above the current total, a banner shows the
     * shortfall and Proceed is disabled.
     */
    private var movValue: Double = 0.0
    /**
     * Seller's amount already in the cart. It is added to totalSetAmount for slab lookups, so the
     * tier reflects the cart plus this selection.
     */
    var cartValueOfSeller: Double = 0.0
    private var btnProceedLabel: String? = null
    /**
     * When true the sheet is read-only: the steppers become invisible, and the editable field and
     * Proceed give way to a plain quantity label.
     */
    private var viewFlag: Boolean = false
    /**
     * Custom content placed inside snackBar for the slab congratulation message.
     */
    private var customViewBinding: CouponAppliedToastBinding? = null

    private var snackBar: Snackbar? = null
    /**
     * Index of the slab last announced, or -1 for none. A toast appears only when the containing
     * slab index differs from it.
     */
    private var alreadyOptedPosition = -1
    /**
     * This seller's slabs, replaced on each successful slab response. The list is empty until
     * then, which keeps callSlabView from doing anything.
     */
    private var smeSlabList = ArrayList<SmeSlabItem>()
    /**
     * Called from close and back with a one-item list carrying the current quantity and variant
     * id.
     */
    private var onVariantQtyPreSelect: ((List<CartItem>?) -> Unit)? = null
    /**
     * Switches Proceed to the buy-now path. It also skips the cart fetch and gates the page-view
     * event and the immediate slab refresh.
     */
    private var isFromBuyNow: Boolean = false
    var svBaseViewModel: SvBaseViewModel? = null
    var selectingSetVariantsAdapter: SetVariantAdapter? = null
    private var productDetailAnalyticsData:ProductDetailAnalyticsData?=null


    /**
     * Non-null view of _binding; throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Builds a Material bottom-sheet dialog using the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)

    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the dialog fragment attaches the returned root itself.
        val rootView = inflater.inflate(R.layout.fragment_set_variants, container, false)
        _binding = FragmentSetVariantsBinding.bind(rootView)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including those triggered by Proceed, close, the banner
        // button and the PAN path.
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        // Expand the sheet fully and pad it above the keyboard
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the container the Material BottomSheetDialog puts the content
            // in.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // skipCollapsed makes hiding go straight from expanded without stopping at the peek
            // height.
            bottomSheetDialog.behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Turning off decor fitting lets the window draw behind the system bars. The sheet
            // therefore pads itself by the IME inset: an 800 px keyboard gives 800 px of bottom
            // padding, and 0 once it closes. The insets are returned unconsumed so children still
            // see them.
            bottomSheetDialog.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { _, insets ->
                    bottomSheet.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                    insets
                }
            }
            // With dragging off, the sheet closes only through its buttons or the dialog's own
            // dismissal.
            behavior.isDraggable = false
        }

        // Content for the snackbar message, inflated against the sheet root so its layout params
        // resolve.
        customViewBinding = CouponAppliedToastBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.root as ViewGroup
        )

        // One snackbar per view, reused by showCustomToast. Its own text is empty because the
        // custom view supplies the content.
        snackBar = Snackbar.make(binding.root.rootView, "", Snackbar.LENGTH_SHORT)


        // The custom view is added into the snackbar layout, and the default background is cleared
        // so only that view shows.
        val snackbarLayout = snackBar?.view as Snackbar.SnackbarLayout
        snackbarLayout.addView(customViewBinding?.root)
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)

        // Must run after the snackbar exists, because updateValues reaches callSlabView and may
        // show it.
        initPostActivityCreated()
    }

    /**
     * Everything that reads product data is skipped when productDetailData is null. Click
     * listeners, the preselected quantity, the text watcher and the page-view event are set up
     * regardless.
     */
    fun initPostActivityCreated() {
        setupObserver()

        val binding = binding

        productDetailData?.let { productDetailData ->

            svBaseViewModel?.smeSlabList?.observe(
                viewLifecycleOwner,
                smeSlabListDataObserver
            )

            svBaseViewModel?.multiCart?.observe(viewLifecycleOwner, getMultiCartAsyncObserver)
            svBaseViewModel?.actionResult?.observe(viewLifecycleOwner) { }
            // This dialog requests the slab list only when the SCF program save flag is off.
            if (!CommerceUtils.isScfProgramSaveEnabled()) {
                productDetailData.sellerId?.let { sellerId ->
                    svBaseViewModel?.fetchSmeSlabList(arrayListOf(sellerId))
                }
            }
            // In the buy-now flow no cart fetch starts here, so cartValueOfSeller keeps whatever
            // it already holds.
            if (!isFromBuyNow) {
                svBaseViewModel?.let { viewModel ->
                    viewModel.getMultiCartAsync()
                }
            }

            btnProceedLabel?.let {
                binding.buttonProceed.text = it
            }

            binding.textSetName.text = productDetailData.setName
            binding.textProductName.text = CommerceUtils.formatProductName(productDetailData.name)
            binding.textBrand.text = productDetailData.brand

            binding.viewSeller.visibility = View.VISIBLE
            // The seller row is made visible first, then hidden again when no seller name was
            // given.
            if(sellerName.isEmpty())
                binding.viewSeller.hide()
            binding.textSellerName.text = sellerName
            // getVariantItems also writes the colour onto items in place.
            variantItemsItem = getVariantItems()

            svBaseViewModel?.let {
                it.setLoading(true)
                it.getDynamicColorList()
                it.setLoading(false)
            }

            // The adapter receives the flat item list, the unit of measure and the view model's
            // setsList; updateValues later sets its quantityMultiplier.
            selectingSetVariantsAdapter = SetVariantAdapter(
                variantItemsItem,
                productDetailData.uom,
                svBaseViewModel?.setsList

            )

            binding.rcySetList.adapter = selectingSetVariantsAdapter

            // Campaign products show offerPrice per set, others sellingPrice, which is the same
            // rule used for totalAmount below.
            if (productDetailData.campaignAssociated)
                binding.setCost.textPricePerSet.text = this.getString(
                    R.string.price_with_rupee_and_unit_of_measure,
                    productDetailData.offerPrice,  this.getString(R.string.set)
                )
            else
                binding.setCost.textPricePerSet.text = this.getString(
                    R.string.price_with_rupee_and_unit_of_measure,
                    productDetailData.sellingPrice,  this.getString(R.string.set)
                )

            // Each variant overwrites variantId, the image, moqValue and totalItems, so with
            // several variants the last in map order wins. With none, these keep their defaults
            // (moqValue 1, totalItems 0).
            for ((_, value) in productDetailData.variants.orEmpty()) {
                variantId = value.id
                val url =
                    value.primaryImage?.takeIf { it.isNotEmpty() } ?: value.images?.firstOrNull()
                loadImageWithCallback(binding.imageProduct, url)

                moqValue = productDetailData.getMOQ(value)

                value.setItems?.let {
                    totalItems = productDetailData.getSetTotalQuantity(it)
                }
            }

            if (productDetailData.campaignAssociated) {
                if (productDetailData.offerPrice.isNotEmpty())
                    // Example: "Rs. 250" becomes "250", then 250.0. An empty price leaves
                    // totalAmount at 0.0, which later keeps Proceed disabled.
                    totalAmount = productDetailData.offerPrice.replace("Rs.", "").trim().toDouble()
            } else {
                val sellingPrice = productDetailData.sellingPrice
                if (!sellingPrice.isNullOrEmpty())
                    totalAmount = sellingPrice.replace("Rs.", "").trim().toDouble()
            }


            // Example: orderQuantity 4 with MOQ 2 gives 4; orderQuantity 1 with MOQ 3 gives 3.
            quantity = if (orderQuantity > 1) {
                orderQuantity
            } else {
                moqValue
            }

            updateValues(quantity)

            // This write happens before the text watcher is attached, so it does not run
            // updateValues a second time.
            binding.setCost.editQuantity.text = Editable.Factory.getInstance().newEditable(quantity.toString())

            // Read-only mode replaces the stepper controls with a static quantity label.
            if (viewFlag) {
                binding.setCost.imageMinus.visibility = View.INVISIBLE
                binding.setCost.imagePlus.visibility = View.INVISIBLE

                binding.setCost.editQuantity.hide()
                binding.buttonProceed.hide()
                binding.setCost.textQuantity.visibility = View.VISIBLE
                binding.setCost.textQuantity.text = quantity.toString()
            }
        }

        // All controls share one listener, which dispatches on view identity.
        binding.closeButton.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
        binding.buttonProceed.setOnClickListener(clickListener)
        binding.setCost.imageMinus.setOnClickListener(clickListener)
        binding.setCost.imagePlus.setOnClickListener(clickListener)
        binding.movMessageHolder.buttonAddToCart.setOnClickListener(clickListener)

        // The preselected value ignores MOQ. For example, preselectedQty 1 with MOQ 3 sets
        // quantity 1, and updateValues then leaves Proceed disabled.
        if (preselectedQty > 0) {
            quantity = preselectedQty
            updateValues(preselectedQty)
            binding.setCost.editQuantity.text =
                Editable.Factory.getInstance().newEditable(preselectedQty.toString())
        }

        // Fires for typing and for every programmatic text set made by the click handlers, so
        // those paths run updateValues twice. Empty text or "0" disables Proceed and minus without
        // changing quantity.
        binding.setCost.editQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty() && editable.toString() != "0") {
                    quantity = editable.toString().toInt()
                    updateValues(quantity)
                } else {
                    binding.buttonProceed.isEnabled = false
                    disableImageMinus()
                }
            }
        })

        // Sent only in the buy-now flow; see the guard inside.
        trackSummarySetVariantPageViewEvent()
    }

    /**
     * Observed with the fragment as owner, so these stay active across view recreation until the
     * fragment itself is destroyed.
     */
    private fun setupObserver() {
        svBaseViewModel?.myDocuments?.observe(
            this,
            myDocumentsObserver
        )
        svBaseViewModel?.sets?.observe(this, dynamicColorListObserver)
    }

    /**
     * Null analytics fields that go through toString are sent as the text "null"; for example, a
     * missing countImages becomes "null".
     */
    private fun trackSummarySetVariantPageViewEvent() {
        if (isFromBuyNow && isAdded && activity != null) {
            val productDetailData = productDetailData
            val productDetailAnalyticsData = productDetailAnalyticsData

            val activityHolder = ActivityHolder(requireActivity())
            trackProductEvent(
                eventName = "P_order_summary_page",
                activityHolder = activityHolder,
                categoryName = productDetailAnalyticsData?.categoryName,
                categoryId = productDetailAnalyticsData?.categoryId,
                subCategoryName = productDetailAnalyticsData?.subCategoryName,
                subCategoryId = productDetailAnalyticsData?.subCategoryId,
                currentCity = productDetailAnalyticsData?.currentCity,
                currentPincode = productDetailAnalyticsData?.currentPinCode,
                countImages = productDetailAnalyticsData?.countImages.toString(),
                imageVisibleStatus = productDetailAnalyticsData?.imageVisibleStatus,
                productName = productDetailAnalyticsData?.productName,
                sku = productDetailAnalyticsData?.skuID,
                variantGiven = productDetailAnalyticsData?.variantGiven,
                variantAvailable = productDetailAnalyticsData?.variantAvailable.toString(),
                brandName = productDetailAnalyticsData?.brandName,
                sellerNameToUse = productDetailAnalyticsData?.sellerNameToUse,
                sellerId = productDetailAnalyticsData?.sellerId,
                mrpValue = productDetailAnalyticsData?.mrp,
                sellingPrice = productDetailAnalyticsData?.sellingPrice.toString(),
                sellingPriceLessGst = productDetailAnalyticsData?.sellingPriceLessGst,
                gstAmount = productDetailAnalyticsData?.gstAmt.toString(),
                moq = productDetailAnalyticsData?.moq,
                color_size_inch = productDetailAnalyticsData?.color.toString(),
                packagingType = productDetailAnalyticsData?.packagingType.toString(),
                packagingWeight = productDetailAnalyticsData?.packagingWeight.toString(),
                productDescriptionGiven = productDetailAnalyticsData?.productDescriptionGiven,
                oosStatus = productDetailAnalyticsData?.oosStatus,
                product_type = productDetailData?.productType,
                hsn = productDetailData?.hsn,
                product_id = productDetailAnalyticsData?.productId,
                product_code = productDetailAnalyticsData?.productCode,
                type = productDetailAnalyticsData?.type,
                sub_type = productDetailAnalyticsData?.subType
            )
        }
    }

    /**
     * Shared response when minus would drop below the minimum: disables minus and shows a toast
     * naming the MOQ, using the application context.
     */
    private fun onMoqValueSelected() {
        disableImageMinus()
        val msg = getString(R.string.quantityError, moqValue.toString())
        Looper.getMainLooper() // Get a reference to the main looper
        Toast.makeText(SolvApplication.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Recomputes everything for a set count in this order: stock limits, totals and labels, the
     * MOV banner, the adapter, the minus state, the final Proceed state, and then slabs.
     */
    private fun updateValues(sets: Int) {

        // With several variants only the last one's stock is kept. Null or empty stock gives 0,
        // which skips all stock handling below.
        var stockAvailable = 0

        productDetailData?.variants?.forEach {
            val stock = it.value.getStock()
            stockAvailable = if (!stock.isNullOrEmpty()) stock.toInt() else 0
        }

        if (stockAvailable > 0) {

            binding.txtInStock.visibility = View.VISIBLE
            binding.txtInStock.text = binding.txtInStock.context.getString(R.string.stock_label, stockAvailable.toString())

            // Example with stock 5: sets 5 disables plus and hides the warning. Sets 6 shows the
            // warning, disables Proceed and plus, and returns before totals, which keep their last
            // values. Sets 4 re-enables plus.
            if (stockAvailable == sets) {
                binding.setCost.imagePlus.isEnabled = false
                binding.txtInStockWarningMessage.hide()

            } else if (stockAvailable < sets) {
                binding.txtInStockWarningMessage.text = binding.txtInStockWarningMessage.context.getString(R.string.units_available_for_purchase, stockAvailable.toString())
                binding.txtInStockWarningMessage.visibility = View.VISIBLE
                binding.buttonProceed.isEnabled = false
                binding.setCost.imagePlus.isEnabled = false
                return
            } else {
                binding.setCost.imagePlus.isEnabled = true
                binding.txtInStockWarningMessage.hide()
            }
        }

        // Example: totalAmount 250.0 and 3 sets give 750.0. originalPrice is scaled by the same
        // set count.
        totalSetAmount = (totalAmount * sets)
        productDetailData?.let {
            originalPrice = it.originalPrice * sets
        }

        binding.txtTotal.text = getString(
            R.string.total_cost,
            totalSetAmount
        )
        noOfSets = sets
        noOfCounts = totalItems
        binding.txtTotalDesc.text = getString(
            R.string.sets_items_count,
            sets, totalItems
        )

        // The first matching case wins: a zero total shows no-variant text, an MOV shortfall shows
        // the banner, and otherwise the banner is hidden.
        when {
            totalSetAmount <= 0.0 -> {
                binding.buttonProceed.isEnabled = false
                binding.txtTotalDesc.text =  getString(R.string.no_variant_selected)
            }

            // Example: movValue 1000.0 and a total of 750.0 put 250.0 into the message. A movValue
            // of 0 never shows the banner.
            movValue > 0 && movValue > (totalAmount * sets) -> {
                val amountNeedToUnlock = movValue - totalSetAmount
                val message = getString(
                    R.string.buy_now_mov_message,
                    amountNeedToUnlock
                )

                // Define the regex pattern to match Indian Rupees amounts
                val amountPattern = "\u20B9[0-9.]+".toRegex()
                val matches = amountPattern.findAll(message)

                for (match in matches) {
                    val boldText = SpannableStringBuilder(message)
                    // range.last is inclusive, so 1 is added for the exclusive span end; a match
                    // at 10..14 spans 10 to 15.
                    val startIndex = match.range.first
                    val endIndex = match.range.last + 1
                    boldText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.movMessageHolder.textMovMessage.text = boldText

                }

                binding.movMessageHolder.root.visibility = View.VISIBLE

                binding.buttonProceed.isEnabled = false
            }

            else -> {
                binding.movMessageHolder.root.hide()
                binding.buttonProceed.isEnabled = true
            }
        }

        // Passes the set count to the adapter and redraws every row.
        selectingSetVariantsAdapter?.run {
            quantityMultiplier  = sets
            notifyDataSetChanged()
        }

        // Example with MOQ 2: 2 sets disables minus, 3 sets enables it.
        if (sets <= moqValue) {
            disableImageMinus()
        } else {
            enableImageMinus()
        }

        // Final word on Proceed, overriding the branch settings above. Example: MOQ 2, 3 sets, MOV
        // 500.0 and a total of 750.0 give true; a total of 400.0 gives false.
        binding.buttonProceed.isEnabled = moqValue <= sets && movValue <= totalSetAmount && totalSetAmount > 0.0 && sets > 0
        // The slab refresh depends on the Proceed state just computed.
        callSlabView()
    }

    /**
     * Pairs with disableImageMinus; the two differ only in the enabled flag and the colour
     * resource they pass on.
     */
    private fun enableImageMinus() {
        binding.setCost.imageMinus.isEnabled = true
        androidx.appcompat.app.a.f(binding.setCost.imageMinus, R.color.blue20)
    }

    private fun disableImageMinus() {
        binding.setCost.imageMinus.isEnabled = false
        androidx.appcompat.app.a.f(binding.setCost.imageMinus, R.color.tint_color)
    }

    /**
     * Flattens all set items into one list. A set keyed "color" copies its value onto each of its
     * items, so a "Red" set of 3 adds 3 items coloured "Red". Returns an empty list without
     * product data.
     */
    private fun getVariantItems(): ArrayList<Item> {

        val items = ArrayList<Item>()
        productDetailData?.variants?.values?.forEach { variant ->
            if (variant.setItems != null) {
                for (set in variant.setItems) {
                    for (item in set.items) {
                        if (set.key == "color") {
                            item.color = set.value
                        }
                    }
                    items.addAll(set.items)
                }
            }
        }
        return items
    }

    /**
     * Opens the PAN sheet with the current price figures, then dismisses this dialog, which also
     * runs onDismissCallback.
     */
    private fun showUploadPanBottomSheet(kycStatus:String?){
        val bottomSheet = NewPanCardUploadInfoBottomSheet()
        bottomSheet.setParam(
            panStatus = kycStatus,
            isFromBuyNow = isFromBuyNow,
            isBuyNow = false,
            sellerName = productDetailAnalyticsData?.sellerNameToUse,
            categoryName = productDetailAnalyticsData?.categoryName,
            subCategoryName = productDetailAnalyticsData?.subCategoryName,
            mrp = originalPrice,
            productName = productDetailAnalyticsData?.productName,
            subcategoryId = productDetailAnalyticsData?.subCategoryId,
            categoryId = productDetailAnalyticsData?.categoryId,
            sellingPrice = totalAmount
        )
        bottomSheet.show(parentFragmentManager,"")
        dismiss()
    }

    /**
     * Dismisses first, then resolves the slab from cart plus this selection. Nothing is reported
     * when variantId is null.
     */
    private fun proceedWithBuyNow(){
        dismiss()
        val slab = CommerceUtils.findSlabIndexContaining(totalSetAmount + cartValueOfSeller, smeSlabList)
        val item = slab?.let {
            smeSlabList[it]
        }

        val list = ArrayList<SelectedVariants>()
        variantId?.let { id ->
            list.add(SelectedVariants(quantity, id))
            itemClickListener?.onVariantsSelected(list, item)
        }
    }

    /**
     * Example: null, empty or "INVALID" notifies the view model and opens the PAN sheet; "PENDING"
     * opens the sheet only; any other status proceeds.
     */
    private fun handlePanVerification(kycStatus:String?){
        when {
            kycStatus.isNullOrEmpty() || kycStatus == "INVALID" -> {
                svBaseViewModel?.notifyPanBlockerOrder(VariantMode.SET_VARIANT)
                showUploadPanBottomSheet(kycStatus)
            }
            kycStatus == "PENDING" -> showUploadPanBottomSheet(kycStatus)
            else -> proceedWithBuyNow()
        }
    }

    /**
     * GST counts as valid when it is non-empty and neither "INVALID" nor "PENDING". Example: GST
     * null with KYC "VERIFIED" proceeds through the PAN check; GST "ACTIVE" proceeds directly.
     */
    fun handleDocsAPIResponse(kycStatus: String?, gstStatus: String?) {

        val isGstValid = !gstStatus.isNullOrEmpty() && gstStatus != "INVALID" && gstStatus != "PENDING"

        if (isGstValid) {
            proceedWithBuyNow()
        } else {
            handlePanVerification(kycStatus)
        }
    }


    /**
     * Fills the title and body, then shows the snackbar above bottomHolder only if it is not
     * already showing. The close button dismisses it.
     */
    private fun showCustomToast(slabItem: SmeSlabItem) {
        customViewBinding?.titleText?.let { textView ->
            textView.text = customViewBinding?.root?.context?.let { context ->
                CommerceUtils.getSlabCongratulationsText(context, slabItem)
            }
        }

        customViewBinding?.contentText?.text =
            getString(R.string.will_reflect_on_cart_and_checkout)

        if (snackBar?.isShown == false) {
            snackBar?.anchorView = binding.bottomHolder
            snackBar?.show()
        }

        customViewBinding?.closeButton?.setOnClickListener {
            snackBar?.dismiss()
        }
    }

    /**
     * Takes the index of the slab containing the total, the index of the next slab to reach
     * (either may be null), and the combined total.
     */
    private fun updatedSlabViewUI(highSlabPer: Int?, nextSlabPer: Int?, totalAmtInCart: Double) {
        highSlabPer?.let {
            // With a zero set price but a cart value, the slab is recorded silently, so a tier
            // reached by the existing cart alone gets no congratulation.
            if ((totalAmount == 0.0) && (cartValueOfSeller > 0.0)) {
                alreadyOptedPosition = it
            } else if (alreadyOptedPosition != it) {
                alreadyOptedPosition = it
                showCustomToast(smeSlabList[it])
            }
        } ?: run {
            alreadyOptedPosition = -1
        }

        nextSlabPer?.let {
            binding.textSellerSlabMessage.visibility = View.VISIBLE
            // Example: next slab min 5000.0 and a total of 3200.0 give 1800.0 still to shop.
            val amt = (smeSlabList[it].min ?: 0.0) - totalAmtInCart
            // PERCENTAGE slabs show the formatted value with "%"; any other type uses the price
            // format.
            val discountValues = if (smeSlabList[it].discountType == "PERCENTAGE") {
                "${CommerceUtils.formatDiscount(smeSlabList[it].discountValue ?: 0.0, binding.textSellerSlabMessage.context)}%"
            } else {
                this.getString(R.string.price_with_string_value,
                    CommerceUtils.formatDiscount((smeSlabList[it].discountValue ?: 0.0), binding.textSellerSlabMessage.context)
                )
            }
            val text = binding.textSellerSlabMessage.rootView.context.getString(
                R.string.shop_for_more_to_get,
                CommerceUtils.formatDiscount(amt, binding.textSellerSlabMessage.context), discountValues
            )
            binding.textSellerSlabMessage.text = text

        } ?: run {
            binding.textSellerSlabMessage.hide()
        }
    }

    /**
     * Runs only when Proceed is enabled and slabs are loaded, so an invalid quantity leaves the
     * previous slab message on screen.
     */
    fun callSlabView() {
        if (binding.buttonProceed.isEnabled && smeSlabList.size > 0) {
            val totalAmtInCart = totalSetAmount + cartValueOfSeller
            updatedSlabViewUI(
                CommerceUtils.findSlabIndexContaining(totalAmtInCart, smeSlabList),
                CommerceUtils.findSlabStartIndex(totalAmtInCart, smeSlabList),
                totalAmtInCart
            )
        }
    }

    /**
     * Builds a proceed event, preferring analytics fields and falling back to product data or
     * session values.
     */
    private fun trackProceedClickEvent(eventName: String, selectedVariantList: ArrayList<SelectedVariants> ) {
        if (isAdded && activity != null) {

            val productDetailData = productDetailData
            val productDetailAnalyticData = productDetailAnalyticsData

            // The campaign price comes from the first variant's campaign offer, with "Rs."
            // stripped before parsing.
            val campaignPrice = if (productDetailData?.campaignAssociated == true) {
                CommerceUtils.parseNumber(
                    productDetailData.variants?.values?.firstOrNull()?.campaignOffer?.offerPrice
                        ?.replace("Rs.", "")?.trim()
                )
            } else {
                null
            }

            // Splits the effective price into the amount without GST and the GST amount
            val priceLessGst = if (campaignPrice != null) {
                // Tax and cess default to 0.0 here when product data is missing.
                CommerceUtils.calculatePriceLessGst(
                    productDetailData?.taxPercentage ?: 0.0,
                    productDetailData?.CESSPercentage ?: 0.0,
                    campaignPrice.toDouble()
                )
            } else {
                productDetailData?.variants?.values?.firstOrNull()?.getSellingPrice()?.let { variantSellingPrice ->
                    CommerceUtils.calculatePriceLessGst(
                        productDetailData.taxPercentage,
                        productDetailData.CESSPercentage,
                        variantSellingPrice.toDouble()
                    )
                }
            }

            val variantsAddedCount = productDetailAnalyticData?.noOfVariantsAddedToCart

            val activityHolder = ActivityHolder(requireActivity())

            val categoryName = productDetailAnalyticData?.categoryName
                ?: CommerceUtils.categoryIdToName(productDetailData?.category)

            // Unlike categoryName, an empty categoryId also falls back: "" or null gives the
            // product category.
            val categoryId = (productDetailAnalyticData?.categoryId ?: "").ifEmpty { productDetailData?.category }
            val subCategoryName = (productDetailAnalyticData?.subCategoryName ?: "").ifEmpty { productDetailData?.subCategoryName }
            val subCategoryId = productDetailAnalyticData?.subCategoryId ?: productDetailData?.subCategory
            val cityName = productDetailAnalyticData?.currentCity ?: Pref.getSessionCity()
            val pinCode = productDetailAnalyticData?.currentPinCode ?: Pref.getSessionPin()
            val imageCount = productDetailAnalyticData?.countImages?.toString()
                ?: "${productDetailData?.images?.size ?: 0}"
            val imageVisibleStatus = productDetailAnalyticData?.imageVisibleStatus ?: when {
                (productDetailData?.images?.size ?: 0) >= 1 -> "YES"
                else -> "NO"
            }
            val productName = productDetailAnalyticData?.productName ?: productDetailData?.name
            val sku =  productDetailAnalyticData?.skuID
            val variantGiven = productDetailAnalyticData?.variantGiven
            val variantAvailable = productDetailAnalyticData?.variantAvailable?.toString()
                ?: "${productDetailData?.variants?.size ?: 0}"

            val brandName = productDetailAnalyticData?.brandName ?: productDetailData?.brand
            val sellerNameToUse = productDetailAnalyticData?.sellerNameToUse ?: sellerName
            val sellerId = productDetailAnalyticData?.sellerId ?: productDetailData?.sellerId
            val mrpValue = productDetailAnalyticData?.mrp ?: productDetailData?.mrp
            // Falls back from the analytics price to the first variant's selling price, then to
            // the offer price.
            val sellingPrice = productDetailAnalyticData?.sellingPrice ?: productDetailData?.variants?.values?.firstOrNull()?.getSellingPrice() ?: productDetailData?.offerPrice
            // When priceLessGst is null this becomes the text "null", and the same applies to
            // gstAmount below.
            val sellingPriceLessGst = productDetailAnalyticData?.sellingPriceLessGst ?: priceLessGst?.first.toString()
            val gstAmount = (productDetailAnalyticData?.gstAmt ?: priceLessGst?.second).toString()
            val moq = productDetailAnalyticData?.moq

            val color_size_inch = productDetailAnalyticData?.color
            val packagingType = productDetailAnalyticData?.packagingType ?: productDetailData?.packagingType
            val packagingWeight = productDetailAnalyticData?.packagingWeight ?: productDetailData?.packagingWeight
            val productDescGiven = productDetailAnalyticData?.productDescriptionGiven ?: (if(productDetailData?.description.isNullOrEmpty()) "NO" else "YES")
            val oosStatus = productDetailAnalyticData?.oosStatus ?: "NO"
            val productCode =  productDetailAnalyticData?.productCode
            val id = productDetailAnalyticData?.productId
            val type = productDetailAnalyticData?.type
            val subType = productDetailAnalyticData?.subType

            // selected_sku_id turns ["v1","v2"] into "[v1, v2]" and then "v1, v2"; an empty list
            // gives "".
            trackProductEvent(
                eventName = eventName,
                activityHolder = activityHolder,
                categoryName = categoryName,
                categoryId =  categoryId,
                subCategoryName =  subCategoryName,
                subCategoryId = subCategoryId,
                currentCity = cityName,
                currentPincode = pinCode,
                countImages = imageCount,
                imageVisibleStatus = imageVisibleStatus,
                productName =  productName,
                sku =  sku,
                variantGiven =  variantGiven,
                variantAvailable =  variantAvailable,
                brandName =  brandName,
                sellerNameToUse = sellerNameToUse,
                sellerId =  sellerId,
                mrpValue =  mrpValue,
                sellingPrice =  sellingPrice.toString(),
                sellingPriceLessGst =  sellingPriceLessGst,
                gstAmount = gstAmount,
                moq =  moq,
                color_size_inch =  color_size_inch,
                packagingType =  packagingType,
                packagingWeight =  packagingWeight,
                productDescriptionGiven =  productDescGiven,
                oosStatus =  oosStatus,
                set_quanity = noOfSets.toString(),
                total_qty = noOfCounts.toString(),
                totalDealValue = totalSetAmount.toString(),
                product_type = productDetailData?.productType,
                amount = originalPrice.toString(),
                hsn = productDetailData?.hsn,
                variantsAddedCount = variantsAddedCount,
                selected_sku_id = selectedVariantList.map { it.variantId }.toString().replace("[", "").replace("]", ""),
                product_id = id,
                product_code = productCode,
                type = type,
                sub_type = subType
            )
        }
    }

    /**
     * Each observer hands its resource to a handler object built with this fragment; only this one
     * tolerates a null resource.
     */
    private val dynamicColorListObserver =
        Observer<Resource<ApiResponse<List<ColorWithCode>?>>> { resource ->
            resource?.handle(SetListUpdater(this))
        }

    private val myDocumentsObserver =
        Observer<Resource<ApiResponse<MyDocumentData>>> { resource ->
            resource.handle(DocumentsResponseHandler(this))
        }

    private val getMultiCartAsyncObserver =
        Observer<Resource<ApiResponse<GetMultiCartResponseData>>> { resource ->
            resource.handle(SellerCartTotalUpdater(this))
        }

    /**
     * A successful response takes this seller's slabs, or an empty list if the seller is absent. A
     * failed response keeps the previous list.
     */
    private val smeSlabListDataObserver =
        Observer<ApiResponse<SmeSlabList>> { response ->
            if (response.isSuccess) {
                smeSlabList = response.data?.sellerIdAndSlabsMap?.get(productDetailData?.sellerId)
                    ?: ArrayList()
                if (isFromBuyNow) {
                    callSlabView()
                }
            }
        }

    /**
     * Dispatches on view identity; views not listed do nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        val binding = binding

        when (view) {
            // Reports the current quantity to onVariantQtyPreSelect, then dismisses, which also
            // runs onDismissCallback.
            binding.closeButton, binding.imgBack -> {
                val list = ArrayList<CartItem>()
                variantId?.let { id ->
                    val cartItem = CartItem()
                    cartItem.selected = true
                    cartItem.quantity = quantity
                    cartItem.variantId = id
                    list.add(cartItem)
                    onVariantQtyPreSelect?.invoke(list)
                }
                dismiss()
            }

            // Example with MOQ 3: quantity 5 drops to 4; quantity 3 shows the MOQ toast; quantity
            // 1 always shows it.
            binding.setCost.imageMinus -> {
                if (quantity > 1) {
                    if (moqValue >= quantity) {
                        onMoqValueSelected()
                    } else {
                        quantity--
                        updateValues(quantity)
                        binding.setCost.editQuantity.text = Editable.Factory.getInstance().newEditable(quantity.toString())
                    }
                } else {
                    onMoqValueSelected()
                }
            }

            binding.setCost.imagePlus -> {
                // Increments first, then recomputes. There is no cap here; updateValues disables
                // plus once stock is reached.
                updateValues(++quantity)
                binding.setCost.editQuantity.text = Editable.Factory.getInstance().newEditable(quantity.toString())
            }

            binding.buttonProceed -> {
                val list = ArrayList<SelectedVariants>()
                // Buy-now orders whose originalPrice reaches 200000.0 first request documents
                // instead of dismissing. The analytics event below still fires, with an empty
                // list.
                if (isFromBuyNow && originalPrice >= 200000.0) {
                    svBaseViewModel?.fetchMyDocuments()
                } else {
                    dismiss()
                    val item = CommerceUtils.findSlabIndexContaining(totalSetAmount + cartValueOfSeller, smeSlabList)
                        ?.let { smeSlabList[it] }
                    variantId?.let { id ->
                        list.add(SelectedVariants(quantity, id))
                        itemClickListener?.onVariantsSelected(list, item)
                        // Recorded before trackProceedClickEvent runs, so the event reports this
                        // count.
                        productDetailAnalyticsData?.noOfVariantsAddedToCart = list.size
                    }
                }
                // Event name depends on the flow.
                trackProceedClickEvent(if (isFromBuyNow) "C_set_order_summary_proceed" else "c_add_to_cart", list)
            }

            // Skips the MOV check and passes a null slab to addToCartClickListener.
            binding.movMessageHolder.buttonAddToCart -> {
                dismiss()
                val list = ArrayList<SelectedVariants>()
                variantId?.let { id ->
                    list.add(SelectedVariants(quantity, id))
                    addToCartClickListener?.onVariantsSelected(list, null)
                }
            }

        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface VariantSelectionListener {
        fun onVariantsSelected(selectedItems: ArrayList<SelectedVariants>, smeSlabItem: SmeSlabItem?)
    }

    /**
     * Must be called before the view is created, because initPostActivityCreated reads these
     * fields. With a null svBaseViewModel, no fetches or observers are set up.
     */
    fun setParams(
        productDetailData: ProductDetailData? = null,
        sellerName: String = "",
        orderQuantity: Int = 1,
        viewFlag: Boolean = false,
        btnProceedLabel: String? = null,
        onDismissCallback: (() -> Unit)? = null,
        movValue: Double = 0.0,
        preselectedQty: Int = -1,
        onVariantQtyPreSelect: ((List<CartItem>?) -> Unit)? = null,
        isFromBuyNow: Boolean = false,
        svBaseViewModel: SvBaseViewModel? = null,
        productDetailAnalyticsData: ProductDetailAnalyticsData? = null
    ) {
        this.productDetailData = productDetailData
        this.sellerName = sellerName
        this.orderQuantity = orderQuantity
        this.viewFlag = viewFlag
        this.btnProceedLabel = btnProceedLabel
        this.onDismissCallback = onDismissCallback
        this.movValue = movValue
        this.preselectedQty = preselectedQty
        this.onVariantQtyPreSelect = onVariantQtyPreSelect
        this.svBaseViewModel = svBaseViewModel
        this.isFromBuyNow = isFromBuyNow
        this.productDetailAnalyticsData = productDetailAnalyticsData
    }

    /**
     * Static entry points that forward externally dispatched values and clicks into this
     * fragment's private observers and listener.
     */
    companion object {
        /** ObserverDispatcher case 22: the set variants (colours). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onVariantsChanged(fragment: SetVariantDialogFragment, value: Resource<*>) {
            (fragment.dynamicColorListObserver as Observer<Any?>).onChanged(value)
        }

        /** The shared FragmentEventObserver hands the cart here. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onMultiCartChanged(fragment: SetVariantDialogFragment, resource: Resource<*>) =
            fragment.getMultiCartAsyncObserver.onChanged(resource as Resource<ApiResponse<GetMultiCartResponseData>>)

        /* The shared dispatchers (IndexedChangeObserver, FragmentResultObserver, ViewClickRouter,
           FilterClickDispatcher, ObserverAdapter) hand their values and clicks here. */

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onMyDocumentsChanged(fragment: SetVariantDialogFragment, resource: Resource<*>) =
            fragment.myDocumentsObserver.onChanged(resource as Resource<ApiResponse<MyDocumentData>>)

        /**
         * Generic casts are unchecked at runtime because of erasure, so a wrong payload type fails
         * only where its data is read.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSmeSlabListChanged(fragment: SetVariantDialogFragment, response: ApiResponse<*>) =
            fragment.smeSlabListDataObserver.onChanged(response as ApiResponse<SmeSlabList>)

        @JvmStatic
        fun onSnackBarDismissClicked(fragment: SetVariantDialogFragment, view: View) {
            // The clicked view is ignored; this only hides the snackbar.
            fragment.snackBar?.dismiss()
        }

        /**
         * Views other than the dialog's own controls are ignored by clickListener.
         */
        @JvmStatic
        fun onControlClick(fragment: SetVariantDialogFragment, view: View) = fragment.clickListener.onClick(view)

        /**
         * Applies the callback to the value and returns its result.
         */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}

/*
 * Shows a bottom sheet where the user picks variants and quantities of one product, keeps a
 * running total, and returns the chosen cart items through callbacks stored by setParams.
 * setParams must run before the view is created, because onViewCreated reads those fields when it
 * registers view-model observers, builds CartItem rows (UNIT rows in VariantQuantityAdapter,
 * SET_VARIANT rows in NewSetVariantConfigAdapter) and requests seller slab and multi-cart data.
 * Every adapter change runs updateUI, which recomputes totals, applies the minimum-order-value and
 * MOQ/stock rules to the submit button, and then calls slabCheck for slab hints and a snackbar. On
 * submit the sheet either calls onVariantSelect with the matching slab, or, for large buy-now
 * orders, first fetches documents and routes the PAN status through handleDocsAPIResponse.
 */
package com.obvevel.commerce.ui.cart.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.productdetail.SelectingVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailAnalyticsData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.VariantMode
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.OrderDetailBinding
import com.obvevel.commerce.databinding.SheetTitleBinding
import com.obvevel.commerce.databinding.AddToCartBinding
import com.obvevel.commerce.databinding.CouponAppliedToastBinding
import com.obvevel.commerce.ui.cart.adapter.NewSetVariantConfigAdapter
import com.obvevel.commerce.ui.cart.adapter.VariantQuantityAdapter
import com.obvevel.commerce.ui.cart.model.CartItem
import com.obvevel.commerce.ui.cart.model.ProductOption
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.NewPanCardUploadInfoBottomSheet
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.R
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import java.util.regex.Pattern
import com.obvevel.commerce.base.getMultiCartAsync
import com.obvevel.commerce.utils.analytics.trackProductEvent

/**
 * All inputs arrive through setParams into plain fields rather than fragment arguments, so they
 * exist only on the instance that setParams was called on.
 */
class SelectVariantBottomSheet : BottomSheetDialogFragment() {

    /**
     * Call this before the sheet is shown, because initViews reads product, movValue, isFromBuyNow
     * and the callbacks when the view is created. A movValue of 0 hides the minimum-order message.
     * A null svBaseViewModel skips the slab, cart and document requests and their observers.
     */
    fun setParams(
        product: ProductDetailData,
        preselectedList: ArrayList<CartItem>?,
        onVariantSelect: ((List<CartItem>, ProductDetailData, SmeSlabItem?) -> Unit),
        onVariantPreSelect: ((List<CartItem>) -> Unit)?,
        sellerName: String = "",
        buttonLabel: String? = null,
        preselectedVariantList: ArrayList<SelectingVariants>? = null,
        onDismissCallback: (() -> Unit)? = null,
        movValue: Double = 0.0,
        isFromBuyNow: Boolean = false,
        onAddToCart: ((List<CartItem>, ProductDetailData) -> Unit)? = null,
        svBaseViewModel: SvBaseViewModel? = null,
        productDetailAnalyticsData: ProductDetailAnalyticsData? = null
    ) {
        this.product = product
        this.preselectedList = preselectedList
        this.onVariantSelect = onVariantSelect
        this.onVariantPreSelect = onVariantPreSelect
        this.sellerName = sellerName
        this.buttonLabel = buttonLabel
        this.preselectedVariantList = preselectedVariantList
        this.onDismissCallback = onDismissCallback
        this.movValue = movValue
        this.isFromBuyNow = isFromBuyNow
        this.onAddToCart = onAddToCart
        this.svBaseViewModel = svBaseViewModel
        this.productDetailAnalyticsData = productDetailAnalyticsData
    }

    /**
     * When this is null, no rows are built, both adapters stay empty and the submit button keeps
     * its initial state.
     */
    var product: ProductDetailData? = null
    /**
     * The shown code only reads this value. It adds it to totalAmount so that slab lookups use the
     * seller's cart value plus this sheet's selection.
     */
    var cartValueOfSeller = 0.0
    private var preselectedList: ArrayList<CartItem>? = null
    private var preselectedVariantList: ArrayList<SelectingVariants>? = null
    private var onVariantSelect: ((List<CartItem>, ProductDetailData, SmeSlabItem?) -> Unit)? = null
    private var onVariantPreSelect: ((List<CartItem>) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onAddToCart: ((List<CartItem>, ProductDetailData) -> Unit)? = null
    private var buttonLabel: String? = null
    private var sellerName: String = ""
    /**
     * Sum of maxQuantity * price over the selected rows that updateUI counts. It is reset to 0 at
     * the start of every updateUI pass.
     */
    private var totalAmount = 0.00
    /**
     * Sum of product.originalPrice * maxQuantity. In buy-now mode onClick compares it with 200,000
     * to decide whether documents must be fetched first.
     */
    private var originalPrice = 0.00
    private var movValue: Double = 0.00
    private var isFromBuyNow = false
    /**
     * Accumulates maxQuantity * discount, and getAdapterData stores the variant MRP in the
     * discount field, so this total is MRP-based.
     */
    private var totalMRP = 0.00
    /**
     * This field and pcCountToTrack are updated only when the total is above zero, so after the
     * user clears every row they still hold the last non-empty selection's counts.
     */
    private var variantsCountToTrack = 0
    private var customViewBinding: CouponAppliedToastBinding? = null
    private var snackBar: Snackbar? = null
    private var pcCountToTrack = 0
    private var svBaseViewModel: SvBaseViewModel? = null
    /**
     * Stays empty until smeSlabListDataObserver receives a successful response for this product's
     * seller.
     */
    private var smeSlabList: ArrayList<SmeSlabItem> = ArrayList()
    /**
     * Index of the slab last recorded or announced, or -1 when none applies. It stops the
     * congratulation snackbar from repeating while the total stays inside the same slab.
     */
    private var alreadyOptedPosition = -1
    private var productDetailAnalyticsData: ProductDetailAnalyticsData? = null

    val path = "/SelectVariantBottomSheet"
    /**
     * Passed to both adapters as their change callback. The isAdded check skips work once the
     * fragment is detached. Example: a selected row with price 50, maxQuantity 10 and stock 100
     * adds 500 to totalAmount. With maxQuantity 120 and stock 100 the row is skipped. With stock 0
     * it is counted.
     */
    private val updateUI: () -> Unit = {
        if (isAdded) {
            totalAmount = 0.00
            originalPrice = 0.00
            totalMRP = 0.00
            val product = product
            var productCount = 0
            var pcCount = 0
            // Any productType other than SET_VARIANT reads the quantity adapter here.
            val list = if (product?.productType == "SET_VARIANT")
                selectSetVariantAdapter.orderItems else selectQtyAdapter.orderItems
            list.forEach { item ->
                if (item.selected) {
                    // Quantities above a known stock are left out of the totals
                    if (item.maxQuantity > item.stock && item.stock != 0) return@forEach
                    // productCount counts the selected variants (rows), while pcCount sums their
                    // quantities. Both feed the plural "variants, pieces" summary.
                    productCount++
                    pcCount += item.maxQuantity
                    totalAmount += (item.maxQuantity * item.price)
                    product?.let {
                        originalPrice += (it.originalPrice * item.maxQuantity)
                    }
                    totalMRP += (item.maxQuantity * item.discount)
                }
            }
            hide(binding.txtSellerSlabMessage)
            binding.txtTotal.text = getString(R.string.total_cost, totalAmount)
            // Nothing counted, so the button is disabled and the counts used for tracking are left
            // unchanged.
            if (totalAmount <= 0.0) {
                binding.btnSubmit.isEnabled = false
                binding.txtTotalDesc.text = getString(R.string.no_variant_selected)
            } else {
                pcCountToTrack = pcCount
                variantsCountToTrack = productCount
                binding.txtTotalDesc.text =
                    resources.getQuantityString(R.plurals.variants_pc_count, productCount, productCount, pcCount)
                // A movValue of zero or less means there is no minimum. Example: with movValue
                // 1000 and a total of 700, the else branch shows a message built from the
                // remaining 300 and disables submit. If the total reaches the minimum, submit is
                // enabled only when checkMoq finds no violation.
                if (movValue <= 0.0 || movValue <= totalAmount) {
                    hide(binding.movMessageHolder.root)
                    binding.btnSubmit.isEnabled = true
                    // Here only UNIT reads the quantity adapter and every other type reads the
                    // set-variant adapter, whereas the totals loop above picks the adapter by
                    // SET_VARIANT.
                    if (product?.productType == "UNIT") {
                        binding.btnSubmit.isEnabled = !checkMoq(selectQtyAdapter.orderItems)
                    } else {
                        binding.btnSubmit.isEnabled = !checkMoq(selectSetVariantAdapter.orderItems)
                    }
                } else {
                    val remaining = movValue - totalAmount
                    val fullText = getString(
                        R.string.buy_now_mov_message,
                        remaining
                    )
                    // Matches a rupee sign followed by digits and dots, so the amount inside the
                    // formatted message can be styled.
                    val pattern = Pattern.compile("₹[\\d.]+")
                    val matcher = pattern.matcher(fullText)
                    // Each match builds a fresh SpannableStringBuilder from the full text, bolds
                    // that match's range and assigns the result to the message view.
                    while (matcher.find()) {
                        val spannableString = SpannableStringBuilder(fullText)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.movMessageHolder.txtMovMessage.text = spannableString
                    }
                    binding.movMessageHolder.root.visibility = View.VISIBLE
                    binding.btnSubmit.isEnabled = false
                }
            }
            // Runs after the submit button's enabled state is set, because updatedSlabViewUI reads
            // btnSubmit.isEnabled to decide whether to show the snackbar.
            slabCheck()
        }
    }
    /**
     * The adapters are created together with the fragment and hold updateUI. updateUI reads the
     * adapter fields only when it is invoked, so declaring it first is fine.
     */
    private var selectQtyAdapter = VariantQuantityAdapter(updateUI)
    private var selectSetVariantAdapter = NewSetVariantConfigAdapter(updateUI)

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Builds the dialog with the theme returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    private var _binding: OrderDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are bound by hand. Each required lookup throws a NullPointerException that names
        // the missing resource ID.
        val view = inflater.inflate(R.layout.fragment_select_variant_bottom_sheet, container, false)
        fun missingView(root: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
        val bottomHolder = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottomHolder)
            ?: throw missingView(view, R.id.bottomHolder)
        val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
            ?: throw missingView(view, R.id.btnSubmit)
        // The result is not kept. The call only checks that the guideline exists in the layout.
        // The scrollLayout and txtSoldByLabel lookups below do the same.
        ViewBindings.findChildViewById<Guideline>(view, R.id.glVariantSheet)
            ?: throw missingView(view, R.id.glVariantSheet)
        val imgProduct = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgProduct)
            ?: throw missingView(view, R.id.imgProduct)
        val movMessageHolderView = ViewBindings.findChildViewById<View>(view, R.id.movMessageHolder)
            ?: throw missingView(view, R.id.movMessageHolder)
        // movMessageHolder is an included layout, so its own binding class is bound to the found
        // view.
        val movMessageHolder = AddToCartBinding.bind(movMessageHolderView)
        val rvSetVariantList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSetVariantList)
            ?: throw missingView(view, R.id.rvSetVariantList)
        val rvVariantList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvVariantList)
            ?: throw missingView(view, R.id.rvVariantList)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.scrollLayout)
            ?: throw missingView(view, R.id.scrollLayout)
        val titleLayoutView = ViewBindings.findChildViewById<View>(view, R.id.titleLayout)
            ?: throw missingView(view, R.id.titleLayout)
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(titleLayoutView, R.id.closeButton)
            ?: throw missingView(titleLayoutView, R.id.closeButton)
        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(titleLayoutView, R.id.imgBack)
            ?: throw missingView(titleLayoutView, R.id.imgBack)
        val texTitle = ViewBindings.findChildViewById<MaterialTextView>(titleLayoutView, R.id.texTitle)
            ?: throw missingView(titleLayoutView, R.id.texTitle)
        // The title binding is assembled from children found inside the included title layout
        // rather than from the sheet root.
        val titleLayout = SheetTitleBinding(titleLayoutView as ConstraintLayout, closeButton, imgBack, texTitle)
        val txtBrand = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtBrand)
            ?: throw missingView(view, R.id.txtBrand)
        val txtProductName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtProductName)
            ?: throw missingView(view, R.id.txtProductName)
        val txtSellerSlabMessage = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSellerSlabMessage)
            ?: throw missingView(view, R.id.txtSellerSlabMessage)
        val txtSoldBy = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSoldBy)
            ?: throw missingView(view, R.id.txtSoldBy)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSoldByLabel)
            ?: throw missingView(view, R.id.txtSoldByLabel)
        val txtTotal = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTotal)
            ?: throw missingView(view, R.id.txtTotal)
        val txtTotalDesc = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTotalDesc)
            ?: throw missingView(view, R.id.txtTotalDesc)
        // The root view is cast to RelativeLayout, so the layout's root must be of that type.
        _binding = OrderDetailBinding(
            view as RelativeLayout, bottomHolder, btnSubmit, imgProduct, movMessageHolder,
            rvSetVariantList, rvVariantList, titleLayout, txtBrand, txtProductName,
            txtSellerSlabMessage, txtSoldBy, txtTotal, txtTotalDesc
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls in onClick, proceedWithBuyNow and
        // showUploadPanBottomSheet.
        onDismissCallback?.invoke()
    }

    /**
     * Builds one UNIT row from a variant. The price is the campaign offer price when
     * campaignAssociated is true, otherwise the selling price, and 0.0 when missing. quantity and
     * maxQuantity both start at the MOQ (1 when missing). quantity then acts as the lower bound in
     * checkMoq, and maxQuantity is the chosen amount.
     */
    private fun getAdapterData(
        v: AttributesList,
        ofMeasureAttributeValue: String? = null,
    ): CartItem {
        val item = CartItem()
        item.productId = v.id
        if (v.campaignAssociated){
            item.price = v.campaignOffer?.offerPrice?.toDouble() ?: 0.0
        }else{
            item.price = v.getSellingPrice()?.toDouble() ?: 0.0
        }
        item.discount = v.getMrp()?.toDouble() ?: 0.0
        item.quantity = v.getMoq()?.toInt() ?: 1
        item.maxQuantity = v.getMoq()?.toInt() ?: 1
        // imageUrl receives the result of getUnitOfMeasure, given the only_pc string and the
        // product's unitOfMeasure value. When it is non-null it is used as the unit in the
        // description and category labels.
        item.imageUrl = v.getUnitOfMeasure(requireContext().getString(R.string.only_pc), ofMeasureAttributeValue)
        item.title = v.variantDisplayName ?: ""
        if (item.imageUrl != null) {
            if (v.campaignAssociated){
                val price = v.campaignOffer?.offerPrice?.toDouble() ?: 0.0
                item.description = getString(
                    R.string.decimal_price_per_unit,
                    price,
                    item.imageUrl
                )
            }else{
                item.description = getString(
                    R.string.decimal_price_per_unit,
                    v.getSellingPrice(),
                    item.imageUrl
                )
            }
            item.category = getString(R.string.moq_label_value_per_unit, "" + item.quantity, item.imageUrl)
        } else {
            if (v.campaignAssociated){
                item.description = getString(
                    R.string.rupee_double,v.campaignOffer?.offerPrice?.toDouble() ?: 0.0
                )
            }else{
                item.description = getString(
                    R.string.rupee_double,v.getSellingPrice()
                )
            }
            item.category = getString(R.string.moq_label_value, item.quantity)
        }
        // A preselected item with the same productId overrides the chosen quantity and marks the
        // row as selected.
        preselectedList?.let {
            it.find { item ->
                item.productId == v.id
            }
                ?.let { cartItem ->
                    // If a matching item is found, update its fields
                    item.maxQuantity = cartItem.maxQuantity
                    item.selected = true
                }
        }
        // A null or empty stock becomes 0. A non-numeric stock string makes toInt throw a
        // NumberFormatException.
        item.stock = if (!v.getStock().isNullOrEmpty()) v.getStock()?.toInt() ?: 0 else 0
        return item
    }

    /**
     * Only active variants become rows. The unitOfMeasure attribute is looked up once and shared
     * by all rows.
     */
    private fun getDataList(): ArrayList<CartItem> {
        val list = arrayListOf<CartItem>()
        product?.variants?.let {
            val ofMeasureAttributeValue = product
                ?.attributes
                ?.firstOrNull { it.key == "unitOfMeasure" }
                ?.value
            // Destructuring (_, v) iterates the variants map, so the row order follows the map's
            // iteration order.
            list.addAll(it.filter { (_, v) ->
                v.isActive
            }.map { (_, v) ->
                getAdapterData(v, ofMeasureAttributeValue)
            })
        }
        return list
    }

    /**
     * Builds SET_VARIANT rows. Price, description and preselection follow getAdapterData, but a
     * missing MOQ defaults to 0 instead of 1, and each row also gets option lines and a set-size
     * title taken from setItems.
     */
    private fun getSetVariantDataList(): ArrayList<CartItem> {
        val list = arrayListOf<CartItem>()
        product?.variants?.let {
            val variants = it.filter { active -> active.value.isActive }
            val ofMeasureAttributeValue = product?.attributes?.find { attribute -> attribute.key == "unitOfMeasure" }?.value
            val productVariants = ArrayList<AttributesList>()
            productVariants.addAll(variants.values)

            productVariants.forEach { attributesList ->
                val item = CartItem()
                // A missing MOQ gives 0 here, so checkMoq cannot flag the row as below its
                // minimum.
                item.quantity = attributesList.getMoq()?.toInt() ?: 0
                item.maxQuantity = attributesList.getMoq()?.toInt() ?: 0
                item.productId = attributesList.id
                item.discount = (attributesList.getMrp()?.toDouble() ?: 0.0)

                item.imageUrl = attributesList.getUnitOfMeasure(requireContext().getString(R.string.only_pc), ofMeasureAttributeValue)
                if (attributesList.campaignAssociated){
                    item.price = attributesList.campaignOffer?.offerPrice?.toDouble() ?: 0.0
                }else{
                    item.price = attributesList.getSellingPrice()?.toDouble() ?: 0.0
                }

                if (item.imageUrl != null) {
                    if (attributesList.campaignAssociated){
                        val price = attributesList.campaignOffer?.offerPrice?.toDouble() ?: 0.0
                        item.description = getString(
                            R.string.decimal_price_per_unit,
                            price,
                            item.imageUrl
                        )
                    }else{
                        item.description = getString(
                            R.string.decimal_price_per_unit,
                            attributesList.getSellingPrice(),
                            item.imageUrl
                        )
                    }
                    item.category = getString(R.string.moq_label_value_per_unit, "" + item.quantity, item.imageUrl)
                } else {
                    if (attributesList.campaignAssociated){
                        item.description = getString(
                            R.string.rupee_double,attributesList.campaignOffer?.offerPrice?.toDouble() ?: 0.0
                        )
                    }else{
                        item.description = getString(
                            R.string.rupee_double,attributesList.getSellingPrice()
                        )
                    }
                    item.category = getString(R.string.moq_label_value, item.quantity)
                }

                preselectedList?.let {
                    it.firstOrNull { item -> item.productId == attributesList.id }?.let { cartItem ->
                        // If a matching item is found, update its fields
                        item.maxQuantity = cartItem.maxQuantity
                        item.selected = true
                    }
                }
                item.stock = if (!attributesList.getStock().isNullOrEmpty()) attributesList.getStock()?.toInt() ?: 0 else 0
                // Collects the total number of pieces across all set configurations of this
                // variant for the title.
                var setVariantConfigurationQtySum = 0

                attributesList.setItems?.forEach { setConfigurations->
                    val color = if (setConfigurations.translatedValue.isNullOrEmpty()) setConfigurations.value else setConfigurations.translatedValue

                    setConfigurations.items.forEach { variantOptions->
                        val option = ProductOption()
                        val qty  = (variantOptions.quantity)
                        setVariantConfigurationQtySum += qty
                        val value = if (variantOptions.translatedValue.isNullOrEmpty()) variantOptions.value else variantOptions.translatedValue
                        // Example: colour Red with size M at quantity 2 gives "Red / M Qty: 2".
                        option.value = "$color / $value Qty: ${variantOptions.quantity}"
                        item.options.add(option)
                    }
                }
                // Example: configurations holding 2, 3 and 5 pieces give a set_of title with 10.
                item.title =  resources.getString(R.string.set_of, setVariantConfigurationQtySum)
                list.add(item)
            }
        }
        return list
    }

    /**
     * Any product type other than UNIT or SET_VARIANT yields an empty list. In buy-now mode with
     * more than one preselected row, every row is deselected and reset to its MOQ. Example: two
     * preselected rows end with none selected, while a single preselected row stays selected.
     */
    private fun handleDataList(productType: String?): ArrayList<CartItem> {

        val list = if (productType == "UNIT")
            getDataList() else if (productType == "SET_VARIANT")
            getSetVariantDataList() else arrayListOf()
        val selectedCount = list.count {
            it.selected
        }
        if (isFromBuyNow && selectedCount > 1) {
            list.forEach {
                it.selected = false
                it.maxQuantity = it.quantity
            }
        }
        return list
    }

    /**
     * setPreSelectedList runs before handleDataList because the row builders read preselectedList
     * to mark selections.
     */
    private fun initViews() {
        // Only an exact 0 hides the message here. updateUI decides its visibility on later
        // changes.
        if (movValue == 0.0) {
            hide(binding.movMessageHolder.root)
        }
        binding.titleLayout.texTitle.text = getString(R.string.select_variants_only)
        binding.movMessageHolder.btnAddToCart.setOnClickListener(onClickListener)
        binding.titleLayout.imgBack.setOnClickListener(onClickListener)
        binding.titleLayout.closeButton.setOnClickListener(onClickListener)
        binding.btnSubmit.setOnClickListener(onClickListener)

        binding.txtSoldBy.text = sellerName
        binding.txtBrand.text = product?.brand
        binding.txtProductName.text = product?.name
        binding.txtTotal.text = getString(R.string.total_cost, totalAmount)
        binding.txtTotalDesc.text = getString(R.string.no_variant_selected)
        showProductImage()
        product?.let {
            if (it.productType == "UNIT") {
                binding.rvVariantList.adapter = selectQtyAdapter
                val ofMeasureAttributeValue = product
                    ?.attributes
                    ?.find { attribute -> attribute.key == "unitOfMeasure" }
                    ?.value
                setPreSelectedList(ofMeasureAttributeValue)
                val dataList = handleDataList(it.productType)
                // The rows are replaced in full and redrawn. selectable mirrors isFromBuyNow and
                // is passed to the adapter.
                selectQtyAdapter.orderItems.clear()
                selectQtyAdapter.orderItems.addAll(dataList)
                selectQtyAdapter.selectable = isFromBuyNow
                selectQtyAdapter.notifyDataSetChanged()
            } else if (it.productType == "SET_VARIANT") {
                // Only the set-variant list is made visible here. The unit list's visibility is
                // left as the layout defines it.
                binding.rvSetVariantList.visibility = View.VISIBLE
                binding.rvSetVariantList.adapter = selectSetVariantAdapter
                // No unit value is passed here, so preselected rows for set variants are built
                // without it.
                setPreSelectedList()
                val dataList = handleDataList(it.productType)
                selectSetVariantAdapter.orderItems.clear()
                selectSetVariantAdapter.orderItems.addAll(dataList)
                selectSetVariantAdapter.selectable = isFromBuyNow
                selectSetVariantAdapter.notifyDataSetChanged()
            }
        }
        buttonLabel?.let {
            binding.btnSubmit.text = it
        }

        // The slab and cart observers use the fragment as lifecycle owner, while actionResult is
        // observed on the view lifecycle with an empty body.
        svBaseViewModel?.smeSlabList?.observe(this, smeSlabListDataObserver)
        svBaseViewModel?.multiCart?.observe(this, getMultiCartAsyncObserver)
        svBaseViewModel?.actionResult?.observe(viewLifecycleOwner) { }

        // The slab fetch is skipped for the leasing stakeholder type, which leaves smeSlabList
        // empty for slab lookups.
        if (!CommerceUtils.isLeasingStackHolderType()) {
            product?.sellerId?.let { sellerId ->
                val sellerIds = arrayListOf<String>().apply {
                    add(sellerId)
                }
                svBaseViewModel?.fetchSmeSlabList(sellerIds)
            }
        }
        // The multi-cart request is made only outside buy-now mode.
        if (!isFromBuyNow) {
            // fetch multi cart list
            svBaseViewModel?.getMultiCartAsync()
        }
    }

    /**
     * Returns true if any selected row is below its MOQ or above its stock. Example: with MOQ 5
     * and stock 20, 3 and 25 both violate, while 10 passes. Unlike updateUI, stock 0 is not exempt
     * here, so a selected row with stock 0 and any positive quantity counts as a violation.
     */
    private fun checkMoq(dataList: List<CartItem>): Boolean {
        var hasMoqViolation = false
        for (item in dataList) {
            if (item.selected) {
                val maxQuantity = item.maxQuantity
                val minQuantity = item.quantity
                val stockQuantity = item.stock
                if (maxQuantity < minQuantity || maxQuantity > stockQuantity) {
                    hasMoqViolation = true
                    break
                }
            }
        }

        return hasMoqViolation
    }


    /**
     * Continues a buy-now submit once the PAN checks allow it. The selection is re-read from the
     * adapter and the slab is looked up by sheet total plus seller cart value before the sheet is
     * dismissed.
     */
    private fun proceedWithBuyNow() {
        val dataList = if (product?.productType == "SET_VARIANT")
            selectSetVariantAdapter.orderItems else selectQtyAdapter.orderItems
        val list = ArrayList(dataList.filter {
            it.selected
        })
        captureEvent(list)
        product?.let {
            val foundIndex = CommerceUtils.findSlabIndexContaining(totalAmount + cartValueOfSeller,smeSlabList)
            onVariantSelect?.invoke(
                list, it, if(foundIndex != null) smeSlabList[foundIndex] else null
            )
        }
        dismiss()

    }

    /**
     * Reports the selection with the totals from the last updateUI pass. num_variants is the
     * product's full variant count, and num_of_variants_added_to_cart counts only the selected
     * rows.
     */
    private fun captureEvent(list: ArrayList<CartItem>) {
        val eventProperties = hashMapOf<String, Any?>().apply {
            put("prod_name", product?.name)
            put("num_variants", product?.variants?.size)
            put("num_of_variants_added_to_cart", list.size)
            put("qty_added", list.sumOf {
                it.maxQuantity
            })
            put("Total MRP", totalMRP )
            put("Total Selling Price", totalAmount)
            put("category_id", product?.category)
            put("sub_category_id", product?.subCategory)
            put("type_id", product?.type)
            put("sub_type_id", product?.subType)
            put("seller_id", product?.sellerId)
        }
        AnalyticsTracker2.trackEvent(
            AnalyticsEvent(
                "Cart",
                "Add to Cart Button Click",
                eventProperties,
                "Button Click",
                path = path
            )
        )
    }

    /**
     * Both lookups use the same combined value. Example: a seller cart of 800 plus a sheet total
     * of 300 is checked as 1100.
     */
    fun slabCheck(){
        val foundStartIndex = CommerceUtils.findSlabStartIndex(totalAmount + cartValueOfSeller,smeSlabList)
        val foundIndex = CommerceUtils.findSlabIndexContaining(totalAmount + cartValueOfSeller,smeSlabList)
        updatedSlabViewUI(foundIndex,foundStartIndex,totalAmount + cartValueOfSeller)
    }

    /**
     * The totalAmount parameter shadows the field, so the field is read with the this@ qualifier.
     * With a zero sheet total and a non-empty seller cart, the current slab is only recorded.
     * Otherwise the snackbar appears only when submit is enabled and the slab differs from the one
     * already announced. Leaving every slab resets the index to -1, so re-entering a slab
     * announces it again.
     */
    private fun updatedSlabViewUI(foundIndex : Int?, foundStartIndex: Int?,totalAmount: Double){
        if(foundIndex != null){
            if ((this@SelectVariantBottomSheet).totalAmount == 0.0 && cartValueOfSeller > 0){
                alreadyOptedPosition = foundIndex
            }else{
                if (binding.btnSubmit.isEnabled && alreadyOptedPosition != foundIndex){
                    alreadyOptedPosition = foundIndex
                    showCustomToast(smeSlabList[foundIndex])
                }
            }
        }else{
            alreadyOptedPosition = -1
        }
        foundStartIndex?.let{
            binding.txtSellerSlabMessage.apply {
                // Example: a slab minimum of 2000 with a combined value of 1500 shows a message
                // for 500 more. A PERCENTAGE discount is shown with a percent sign, and any other
                // type uses the price string.
                val slabDifference = (smeSlabList[it].min ?: 0.0)  - (totalAmount)
                if(slabDifference > 0.0){
                    visibility = View.VISIBLE
                    text = rootView.context.getString(
                        R.string.shop_for_more_to_get, CommerceUtils.formatDiscount(slabDifference,context),
                        if (smeSlabList[it].discountType == "PERCENTAGE")"${CommerceUtils.formatDiscount(smeSlabList[it].discountValue?: 0.0,context)}%" else getString(R.string.price_with_string_value, CommerceUtils.formatDiscount(smeSlabList[it].discountValue?: 0.0,context))
                    )
                }else{
                   hide(this)
                }
            }
        } ?: run {
            hide(binding.txtSellerSlabMessage)
        }
    }

    /**
     * One listener serves close, back, submit and the add-to-cart button. onClick tells them apart
     * by view identity.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {

        onClick(it)

    }

    /**
     * The selected rows are collected before dispatch, so every button sees the same list.
     */
    private fun onClick(view: View) {
        val dataList = if (product?.productType == "SET_VARIANT")
            selectSetVariantAdapter.orderItems else selectQtyAdapter.orderItems
        val list = ArrayList(dataList.filter {
            it.selected
        })

        // Close and back both report the current selection through onVariantPreSelect before
        // dismissing.
        if (view == binding.titleLayout.closeButton) {
            onVariantPreSelect?.invoke(list)
            dismiss()
        } else if (view == binding.titleLayout.imgBack) {
            onVariantPreSelect?.invoke(list)
            dismiss()
        } else if (view == binding.btnSubmit) {
            // In buy-now mode with an original-price total of 200,000 or more, the sheet stays
            // open and requests documents. The result reaches myDocumentsObserver.
            if (isFromBuyNow && originalPrice >= 200_000.0) {
                svBaseViewModel?.fetchMyDocuments()
            } else {

                captureEvent(list)
               product?.let {
                   val foundIndex = CommerceUtils.findSlabIndexContaining(totalAmount + cartValueOfSeller,smeSlabList)
                   // Set before the callback and before trackProceedClickEvent, which reads this
                   // count.
                   productDetailAnalyticsData?.noOfVariantsAddedToCart = list.size
                   onVariantSelect?.invoke(
                       list, it, if(foundIndex != null) smeSlabList[foundIndex] else null
                   )
               }
                dismiss()

            }
            // Runs for both submit branches after they complete.
            trackProceedClickEvent(if (isFromBuyNow) "C_select_variant_proceed" else "c_add_to_cart", list)
        } else if (view == binding.movMessageHolder.btnAddToCart) {
            product?.let {
                onAddToCart?.invoke(list, it)
            }
            dismiss()
        }
    }

    /**
     * When preselectedVariantList has entries, preselectedList is rebuilt from it and replaces
     * whatever setParams passed. Otherwise the setParams list is kept. Each entry's quantity_value
     * becomes the chosen quantity.
     */
    private fun setPreSelectedList(ofMeasureAttributeValue: String? = null) {
        if (preselectedVariantList.isNullOrEmpty()) return
        preselectedList = ArrayList()
        preselectedVariantList?.forEach {
            it.attributesList?.let { item ->
                val preselectItem = getAdapterData(item, ofMeasureAttributeValue)
                preselectItem.maxQuantity = it.quantity_value
                preselectItem.selected = true
                preselectedList?.add(preselectItem)
            }
        }
    }

    /**
     * Passes each document result to DocumentStatusHandler together with this fragment.
     */
    private val myDocumentsObserver = Observer<Resource<ApiResponse<MyDocumentData>>> {
        it.handle(DocumentStatusHandler(this))
    }

  /**
   * A failed response leaves the current slabs in place. A response without this seller yields an
   * empty list. Only buy-now mode re-evaluates slabs right away; otherwise the new slabs take
   * effect on the next updateUI pass.
   */
  private val  smeSlabListDataObserver = Observer<ApiResponse<SmeSlabList>> {
        if (it.isSuccess) {
            smeSlabList = it.data?.sellerIdAndSlabsMap?.get(product?.sellerId) ?: ArrayList()
            if(isFromBuyNow){
                slabCheck()
            }
        }
    }

    /**
     * Passes each cart result to SellerCartTotalHandler together with this fragment.
     */
    private val getMultiCartAsyncObserver = Observer<Resource<ApiResponse<GetMultiCartResponseData>>> {
        it.handle(SellerCartTotalHandler(this))
    }

    /**
     * Called before initViews in onViewCreated, so the document observer is registered before any
     * submit can request documents.
     */
    private fun setupObserver() {
        svBaseViewModel?.myDocuments?.observe(this,myDocumentsObserver)
    }

    /**
     * A missing, INVALID or PENDING PAN status goes to handlePanVerification. Any other status
     * proceeds with the buy-now flow.
     */
    fun handleDocsAPIResponse(msg: String?, panStatus: String?) {
        if (panStatus.isNullOrEmpty() || panStatus == "INVALID" || panStatus == "PENDING") {
            handlePanVerification(msg)
        } else {
            proceedWithBuyNow()
        }
    }

    /**
     * A missing or INVALID message notifies the view model and shows the upload sheet. PENDING
     * only shows the sheet. Any other message proceeds, for example a PENDING status paired with a
     * different message.
     */
    private fun handlePanVerification(msg: String?) {
        if (msg.isNullOrEmpty() || msg == "INVALID") {
            svBaseViewModel?.notifyPanBlockerOrder(VariantMode.SELECT_VARIANT)
            showUploadPanBottomSheet(msg)
        } else if (msg == "PENDING") {
            showUploadPanBottomSheet(msg)
        } else {
            proceedWithBuyNow()
        }
    }

    /**
     * The upload sheet is shown on the parent fragment manager before this sheet dismisses itself.
     * It receives the original-price and selling totals.
     */
    private fun showUploadPanBottomSheet(msg: String?) {
        val sheet = NewPanCardUploadInfoBottomSheet()
        sheet.setParam(
            msg,
            isFromBuyNow,
            false,
            sellerName = productDetailAnalyticsData?.sellerNameToUse,
            productName = productDetailAnalyticsData?.productName,
            categoryName = productDetailAnalyticsData?.categoryName,
            subCategoryName = productDetailAnalyticsData?.subCategoryName,
            mrp = originalPrice,
            sellingPrice = totalAmount,
            categoryId = productDetailAnalyticsData?.categoryId,
            subcategoryId = productDetailAnalyticsData?.subCategoryId
        )
        sheet.show(parentFragmentManager, "")
        dismiss()
    }

    /**
     * When the dialog is shown, the sheet opens fully expanded and skips the collapsed state. The
     * window is drawn edge to edge, and bottom padding follows the keyboard height through
     * applyBottomSheetInsets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetDialog.behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                // Keep the sheet above the keyboard
                ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { view, insets ->
                    applyBottomSheetInsets(bottomSheet, view, insets)
                }
            }
        }
        customViewBinding = CouponAppliedToastBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.rootLayout
        )
        // The snackbar's own text is empty. Its layout gets the custom coupon view on a
        // transparent background, and showCustomToast fills in that view.
        snackBar = Snackbar.make(binding.titleLayout.root.rootView, "", Snackbar.LENGTH_SHORT)

        (snackBar?.view as Snackbar.SnackbarLayout).apply {
            addView(customViewBinding?.root)
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Observers are set up before initViews triggers any requests, and the page view is
        // tracked last.
        setupObserver()
        initViews()
        trackPageViewEvent()
    }

    /**
     * The texts are refreshed on every call, but the snackbar is shown only if it is not already
     * visible. It is anchored above bottomHolder so it does not cover the submit button.
     */
    private fun showCustomToast(item: SmeSlabItem) {
        customViewBinding?.titleText?.text = customViewBinding?.root?.context?.let { context ->
            CommerceUtils.getSlabCongratulationsText(
                context = context,
                slabData = item
            )
        }
        customViewBinding?.contentText?.text = getString(R.string.will_reflect_on_cart_and_checkout)
        if (snackBar?.isShown == false) {
            snackBar?.setAnchorView(binding.bottomHolder)
            snackBar?.show()  // Show the snackbar with the custom view
        }

        customViewBinding?.closeButton?.setOnClickListener {
            snackBar?.dismiss()
        }
    }


    // show product image in sheet itself
    private fun showProductImage() {
        // SET_VARIANT products hide the image. Every other type loads the primary image.
        val product = product
        if (product?.productType == "SET_VARIANT") {
            hide(binding.imgProduct)
        } else {
            binding.imgProduct.visibility = View.VISIBLE
            ImageLoaderUtils.loadImageWithCallback(binding.imgProduct, product?.primaryImage)
        }
    }

    /**
     * Sends the proceed event. Each field prefers productDetailAnalyticsData and falls back to
     * product values. The price for GST is the first variant's campaign offer with "Rs." stripped
     * when the product is campaign-linked, otherwise that variant's selling price. Without either
     * price, the GST fields fall back to null-derived strings.
     */
    private fun trackProceedClickEvent(
        name: String,
        list: List<CartItem>
    ) {
        if (!isAdded || activity == null) return

        val product = product

        val price = if (
            product != null &&
            product.campaignAssociated
        ) {
            // The first variant is the first in the map's iteration order.
            val firstCampaignOfferPrice = product.variants?.values?.firstOrNull()?.campaignOffer?.offerPrice?.replace("Rs.","")?.trim()

            CommerceUtils.parseDoubleOrNull(firstCampaignOfferPrice)
        } else {
            null
        }

        val gstAmounts =
            if (price != null) {
                CommerceUtils.computeGstAmounts(
                    taxPercentage = product?.taxPercentage ?: 0.0,
                    cessPercentage = product?.CESSPercentage ?: 0.0,
                    sellingPrice = price.toDouble()
                )
            } else {
                val sellingPrice = product?.variants?.values?.firstOrNull()?.getSellingPrice()

                if (sellingPrice != null) {
                    CommerceUtils.computeGstAmounts(
                        taxPercentage = product?.taxPercentage ?: 0.0,
                        cessPercentage = product?.CESSPercentage ?: 0.0,
                        sellingPrice = sellingPrice.toDouble()
                    )
                } else {
                    null
                }
            }

        // selected_sku_id joins the selected product IDs without brackets. Example: the IDs a and
        // b give "a, b".
        trackProductEvent(
            eventName = name,
            activityHolder = ActivityHolder(requireActivity()),
            categoryName = productDetailAnalyticsData?.categoryName ?: CommerceUtils.categoryIdToName(product?.category),
            categoryId = productDetailAnalyticsData?.categoryId ?: product?.category,
            subCategoryName = productDetailAnalyticsData?.subCategoryName ?: product?.subCategoryName,
            subCategoryId = productDetailAnalyticsData?.subCategoryId ?: product?.subCategory,
            currentCity = productDetailAnalyticsData?.currentCity ?: Pref.getSessionCity(),
            currentPincode = productDetailAnalyticsData?.currentPinCode ?: Pref.getSessionPin(),
            countImages = (productDetailAnalyticsData?.countImages ?: product?.images?.size).toString(),
            imageVisibleStatus = productDetailAnalyticsData?.imageVisibleStatus ?: if ((product?.images?.size ?: 0) >= 1) "YES" else "NO",
            productName = productDetailAnalyticsData?.productName ?: product?.name,
            sku = productDetailAnalyticsData?.skuID,
            variantGiven = productDetailAnalyticsData?.variantGiven,
            variantAvailable = (productDetailAnalyticsData?.variantAvailable ?: product?.variants?.size ?: 0).toString(),
            brandName = productDetailAnalyticsData?.brandName ?: product?.brand,
            sellerNameToUse = productDetailAnalyticsData?.sellerNameToUse ?: sellerName,
            sellerId = productDetailAnalyticsData?.sellerId ?: product?.sellerId,
            mrpValue = productDetailAnalyticsData?.mrp ?: product?.mrp,
            sellingPrice = (productDetailAnalyticsData?.sellingPrice
                ?: (product?.variants?.values?.firstOrNull()?.getSellingPrice() ?: product?.offerPrice ?: "")).toString(),
            sellingPriceLessGst = productDetailAnalyticsData?.sellingPriceLessGst ?: gstAmounts?.first.toString(),
            gstAmount = (productDetailAnalyticsData?.gstAmt ?: gstAmounts?.second).toString(),
            moq = productDetailAnalyticsData?.moq,
            color_size_inch = productDetailAnalyticsData?.color,
            packagingType = productDetailAnalyticsData?.packagingType ?: product?.packagingType,
            packagingWeight = productDetailAnalyticsData?.packagingWeight ?: product?.packagingWeight,
            productDescriptionGiven = productDetailAnalyticsData?.productDescriptionGiven ?: (if (product?.description.isNullOrEmpty()) "NO" else "YES"),
            oosStatus = productDetailAnalyticsData?.oosStatus ?: "NO",
            set_quanity = pcCountToTrack.toString(),
            totalDealValue = totalAmount.toString(),
            product_type = product?.productType,
            total_qty = variantsCountToTrack.toString(),
            amount = originalPrice.toString(),
            hsn = product?.hsn,
            variantsAddedCount = productDetailAnalyticsData?.noOfVariantsAddedToCart,
            selected_sku_id = list.map {
                it.productId
            }.toString().replace("[", "").replace("]", ""),
            product_id = productDetailAnalyticsData?.productId,
            product_code = productDetailAnalyticsData?.productCode,
            type = productDetailAnalyticsData?.type,
            sub_type = productDetailAnalyticsData?.subType
        )
    }

    /**
     * Logs only in buy-now mode and reads only productDetailAnalyticsData, apart from the product
     * type and HSN.
     */
    private fun trackPageViewEvent() {
        if (!isFromBuyNow || !isAdded || activity == null) return

        trackProductEvent(
            eventName = "P_set_variant_page",
            activityHolder = ActivityHolder(requireActivity()),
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
            product_type = product?.productType,
            hsn = product?.hsn,
            product_id = productDetailAnalyticsData?.productId,
            product_code = productDetailAnalyticsData?.productCode,
            type = productDetailAnalyticsData?.type,
            sub_type = productDetailAnalyticsData?.subType
        )
    }


    companion object {
        @JvmStatic
        fun applyBottomSheetInsets(bottomSheet: FrameLayout, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            bottomSheet.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            return insets
        }

        /**
         * Maps rows to SelectedVariants using maxQuantity as the quantity. Rows with a null
         * productId are skipped, so the result can be shorter than the input. Example: three rows,
         * one without an ID, give two entries.
         */
        fun toSelectedVariants(dataList: List<CartItem>): ArrayList<SelectedVariants> {
            val selectedVariantsList = ArrayList<SelectedVariants>()
            dataList.forEach {
                selectedVariantsList.add(
                    SelectedVariants(
                        quantity = it.maxQuantity,
                        variantId = it.productId ?: return@forEach
                    )
                )
            }
            return selectedVariantsList
        }
    }

}

/*
 * Binds paged product records into grid cards for a seller profile, using a card style read once
 * from app configuration. Pricing, stock, margin and offer details are filled in only when the
 * stored onboarding status is REGISTERED or SELLER; other users see only the image, brand and
 * name. PagingDataAdapter diffs items by id for identity and by equality for contents,
 * onCreateViewHolder inflates the card binding, and onBindViewHolder fills the card and wires its
 * click callbacks. Selection toggles are written onto the product object itself and reported
 * through onItemUpdated with the holder's current position.
 */
package com.obvevel.commerce.ui.sme.profile.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.NewProductItemGridBinding
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.view.SolvProductCardGridView
import java.util.HashMap

class ProductGridAdapter(
    private val profileId: String,
    private val onEmptyStateChanged: (Boolean) -> Unit,
    @JvmField val clickListener: ProductClickListener,
    @JvmField val onItemUpdated: (Int, ProductDetailData?) -> Unit
) : PagingDataAdapter<ProductDetailData, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Gson type token that lets the saved preference string be parsed as a HashMap with untyped
     * keys and values.
     */
    val collectionType = object : TypeToken<HashMap<*, *>?>() {}.type
    /**
     * Read once at construction, so every card and click callback from this adapter uses the same
     * style even if the configuration later changes.
     */
    private var productCardType: String=AppConfig.getProductCardType()
    private var addedProductList = HashMap<Any?, Any?>()
    /**
     * The default is an empty string, which the init block treats as nothing saved and skips
     * parsing.
     */
    var addedList = Pref.getString("ADD_PRODUCT", "")
    @JvmField var selectedIndex = 0

    init {
        if (addedList.isNotEmpty()) {
            val gson = Gson()
            // Gson throws on malformed JSON here, which would fail construction of the adapter.
            addedProductList = gson.fromJson(addedList, collectionType)
        }
    }

    /**
     * Card taps are delivered to addItemClick and add-to-cart taps to productViewClick, each with
     * the holder's position at tap time, the adapter's card type and the bound product.
     */
    interface ProductClickListener {
        fun addItemClick(
            position: Int,
            productCardType: String,
            product: ProductDetailData
        )

        fun productViewClick(
            position: Int,
            productCardType: String,
            product: ProductDetailData
        )

    }
    fun getProductAt(position: Int): ProductDetailData? {
        // The range check returns null instead of letting getItem fail on a bad index; a position
        // that is still a placeholder also yields null.
        return if (position in 0 until itemCount) getItem(position) else null
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        val productViewHolder = holder as ProductViewHolder
        // This runs on every bind, so the callback receives the same value repeatedly and has to
        // tolerate that.
        onEmptyStateChanged(itemCount == 0)
        // A null item, such as a placeholder, skips all of the binding below.
        val product = getItem(position)
        product?.let {
            val grid = productViewHolder.binding.grid

            // Initial setup
            grid.setCheckBoxVisible(false)
            // Lays out the card for the configured style before the individual fields are set.
            grid.bindCardData(productCardType, false)

            // Set set name and colors if applicable
            if (product.productType == "SET" || product.productType == "SET_VARIANT") {
                // When the display name is null, neither the set name nor the colour list is
                // changed.
                product.getDefaultVariantDisplayName()?.let {
                    if (it.isNotEmpty()) {
                        grid.setSetName(it)
                    } else {
                        grid.setSetNameVisible(false)
                    }
                    // Colours come from the entry under the map's first key; first() requires the
                    // variants map to be non-empty.
                    product.variants?.let { variants ->
                        val attributesList = variants[variants.keys.first()]
                        val colorList = attributesList?.getSetColorList()
                        if (!colorList.isNullOrEmpty()) {
                            grid.setColors(colorList, productCardType, null)
                        }
                        else
                            grid.setColorListVisible(false)

                    }

                }
            } else {
                grid.setSetNameVisible(false)
                grid.setColorListVisible(false)
            }

            grid.setBrandName(product.brand)
            grid.setProductName(product.name)

            // Only these two statuses unlock pricing, stock, margin and offer details.
            val onboardingStatus = Pref.getOnboardingStatus()
            if (onboardingStatus == "REGISTERED" ||
                onboardingStatus == "SELLER"
            )
            {
                grid.applyCardVisibility(true,productCardType)

                // The seller line set here is hidden again by setSellerVisible(false) further
                // down, whatever the status.
                grid.setSoldBy(profileId, productCardType)

                // This attribute feeds getUnitOfMeasure; when it is absent, the only_pc string is
                // passed instead.
                val unitOfMeasure =
                    product.attributes.firstOrNull { it.key == "unitOfMeasure" }?.value

                // Handle margin
                var marginValue = 0
                product.margin?.let {
                    // Negative margins clamp to 0, so -5 is shown as 0 and 12 is shown as 12.
                    marginValue = it.toInt().takeIf { it >= 0 } ?: 0
                }
                grid.setMargin(marginValue.toString())

                product.defaultOrFirstVariant?.let { variant ->
                    val sellingPrice = variant.getSellingPrice() ?: 0.0
                    val mrp = variant.getMrp() ?: 0.0
                    // A missing MOQ defaults to 1.
                    val moq = variant.getMoq()?.toInt() ?: 1

                    val uom = variant.getUnitOfMeasure(
                        unitOfMeasure
                            ?: productViewHolder.itemView.context.getString(R.string.only_pc)
                    )

                    // An empty stock string passes null instead of being parsed.
                    grid.setStockProgress(
                        variant.getStock()?.takeIf { it.isNotEmpty() }?.toInt()
                    )
                    grid.setMoq(moq.toString(), uom)
                    grid.setOutOfStockState(!product.isProductStockAvailable())

                    // The offer badge and tag are set only for products that have stock.
                    if (product.isProductStockAvailable()) {
                        if (product.campaignAssociated) {
                            grid.setOfferValue(variant.campaignOffer?.endEpoch)
                        } else {
                            grid.setBadgeVisible(false)
                        }

                        grid.setTagText(variant.campaignOffer?.offerTag)
                    }

                    // The price text starts from Double.toString, so 250.0 becomes "250.0" before
                    // trimming; the per-unit format is used whenever a unit is present.
                    grid.setSellingPrice(
                        if (!uom.isNullOrEmpty()) {
                            productViewHolder.itemView.context.getString(
                                R.string.selling_price_per_unit,
                                CommerceUtils.trimTrailingZeros(sellingPrice.toString()),
                                uom
                            )
                        } else {
                            productViewHolder.itemView.context.getString(
                                R.string.price_with_rupee_symbol,
                                CommerceUtils.trimTrailingZeros(sellingPrice.toString())
                            )
                        }
                    )

                    grid.loadProductImage(variant.primaryImage, productCardType)
                    // For campaign products the struck-through price is the MRP when the offer
                    // applies to MRP, and the selling price otherwise; for example, MRP 500 with
                    // selling 400 and offerOn MRP strikes 500.
                    if (product.campaignAssociated) {
                        val offerValue =
                            if (variant.campaignOffer?.offerOn == "MRP") mrp else sellingPrice
                        grid.setMrpPrice(
                            productViewHolder.formatPrice(
                                CommerceUtils.trimTrailingZeros(offerValue.toString())
                            )
                        )
                    } else {
                        // Without a campaign, a selling price above MRP hides the MRP; for
                        // example, selling 120 with MRP 100 hides it, while selling 100 with MRP
                        // 100 still shows 100 struck through.
                        if (sellingPrice > mrp)
                            grid.setMrpVisible(false)
                        else
                            grid.setMrpPrice(
                                productViewHolder.formatPrice(
                                    CommerceUtils.trimTrailingZeros(mrp.toString())
                                )

                            )
                    }
                }
            } else {
                // Hides the price area and seller, so only the image is loaded for the variant.
                grid.applyCardVisibility(false,productCardType)
                grid.setSellerVisible(false)

                product.defaultOrFirstVariant?.let { variant ->
                    grid.loadProductImage(variant.primaryImage, productCardType)
                }
            }

            // Setup selection handling
            grid.setCheckBoxListenerEnabled(false)
            // The listener is off while the saved check state is restored, so binding does not
            // fire onSelectionChanged and call onItemUpdated.
            grid.setChecked(product.isSelectedForShare)
            grid.setCheckBoxListenerEnabled(true)
            grid.setCheckBoxVisible(false)
            grid.setAddToCartVisible(true)
            grid.setSellerVisible(false)

            // Positions are read when a click happens rather than at bind time, so they follow
            // moves; bindingAdapterPosition is NO_POSITION (-1) if the item has been removed.
            grid.setOnGridCardClickListener(object : SolvProductCardGridView.OnGridCardClickListener {
                override fun onAddToCartClicked() {
                    clickListener.productViewClick(productViewHolder.bindingAdapterPosition, productCardType, product)
                }

                override fun onSelectionChanged(isChecked: Boolean) {
                    // Changes the paged item in place, so the stored selection survives rebinding
                    // of this same object.
                    product.isSelectedForShare = isChecked
                    onItemUpdated(productViewHolder.bindingAdapterPosition, product)
                }

                override fun onCardClicked() {
                    clickListener.addItemClick(productViewHolder.bindingAdapterPosition, productCardType,product)
                }
            })

            val deselectedGrid = productViewHolder.binding.grid

            // Because this runs after the earlier setAddToCartVisible(true), the card ends up with
            // add-to-cart hidden.
            deselectedGrid.setAddToCartVisible(false)
        }
    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

            val grid =
                NewProductItemGridBinding.inflate(LayoutInflater.from(parent.context), parent)
            return ProductViewHolder(grid)

    }


    inner class ProductViewHolder(val binding: NewProductItemGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Wraps the price in the price_with_symbol format and applies a strike-through, for
             * use as the crossed-out price.
             */
            fun formatPrice(price: String): SpannableString {
                return CommerceUtils.strikeThrough(
                    itemView.context.getString(R.string.price_with_symbol, price)
                )
            }
    }



    companion object {
        /**
         * Items are the same product when their ids match; equality decides whether a rebind is
         * needed.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProductDetailData>() {
            override fun areItemsTheSame(
                oldItem: ProductDetailData,
                newItem: ProductDetailData
            ) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ProductDetailData,
                newItem: ProductDetailData
            ) =
                newItem == oldItem
        }
    }
}

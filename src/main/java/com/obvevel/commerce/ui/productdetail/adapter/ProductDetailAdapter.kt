/*
 * Renders up to seven product cards, each showing a name, brand, image, price, MOQ and MRP, and
 * reports card and add-button taps to a listener. onBindViewHolder picks one variant per product,
 * reads its price attributes into local values, and sets visibility from the onboarding status,
 * the enabled flag and the stock flag. The card's click handler gets these values through
 * VariantClickListener, while the add button calls onAddClick directly. `context` is set in
 * onCreateViewHolder and read during binding, so a holder must be created before it is bound.
 */
package com.obvevel.commerce.ui.productdetail.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.RecommendedViewBinding
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.hide
import kotlin.jvm.internal.Ref

class ProductDetailAdapter(
    val products: ArrayList<ProductDetailData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional receiver for both callbacks; while it is null, taps do nothing.
     */
    var listener : ProductDetailListener? = null
    /**
     * Assigned on each onCreateViewHolder call and used to resolve the price and MOQ format
     * strings in onBindViewHolder.
     */
    lateinit var context: Context

    interface ProductDetailListener {
        fun onVariantClick(
            index: Int,
            product: ProductDetailData,
            mrp: String,
            moq: String,
            sellingPrice: String,
            variant: AttributesList?
        )

        fun onAddClick(
            position: Int,
            product: ProductDetailData,
            variant: AttributesList?
        )
    }
    
    class ProductDetailViewHolder(view: CardView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecommendedViewBinding = RecommendedViewBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.recommended_view, parent, false)
        )
        context = parent.context
        return ProductDetailViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is rebuilt from the item view on every bind instead of being kept on the
        // holder.
        val binding = RecommendedViewBinding.bind(holder.itemView)
        var attributes : AttributesList? = null
        val _position = position
        val product = products[_position]

        // Holders are recycled, so these text fields are cleared first; any field not filled below
        // stays empty instead of showing the previous product's text.
        binding.productName.text = product.name
        binding.productType.text = ""
        binding.productPrice.text = ""
        binding.productMoq.text = ""
        binding.mrpValue.text = ""
        binding.variantTypes.text = ""

        // check if set has values then show the vaules
        val setName = product.setName
        // The set label, colour list and image switch are only touched when setName is non-null;
        // otherwise those views keep whatever state they already had.
        if (setName != null) {
            if (setName.isNotEmpty()) {
                binding.setName.text = setName
                binding.setName.visibility = View.VISIBLE
            } else {
                hide(binding.setName)
            }

            product.variants?.let { variants ->
                val firstVariant = variants.keys.firstOrNull()?.let { variants[it] }
                val colors = firstVariant?.getSetColorList()

                if (!colors.isNullOrEmpty()) {
                    binding.colorsList.visibility = View.VISIBLE
                    binding.colorsList.setColors(
                        colors,
                        null
                    )
                    hide(binding.productImage)
                    binding.setProductImage.visibility = View.VISIBLE
                } else {
                    hide(binding.colorsList)
                    binding.productImage.visibility = View.VISIBLE
                    hide(binding.setProductImage)
                }
            }
        }

        // Only the first "brand" attribute is used; with none, the type line stays empty.
        for (att in product.attributes) {
            if (att.key == "brand") {
                binding.productType.text = att.value
                break
            }
        }


        // The product's primary image wins, then its first gallery image; the result is loaded
        // into both image views.
        val url =
            product.primaryImage ?: product.images?.firstOrNull()

        url?.let {
            ImageLoaderUtils.loadImageWithCallback(binding.productImage, it)
            ImageLoaderUtils.loadImageWithCallback(binding.setProductImage, it)
        }

        // These defaults reach the listeners unchanged when there are no variants or the chosen
        // variant has no attributes: MRP 0.0, selling price 0.0 and MOQ "1".
        var mrp = 0.0
        var sellingPrice = 0.0
        var moq = "1"
        var showPrice = true

        if (product.variants != null && product.variants.isNotEmpty()) {
            // prefer the enabled default variant, else fall back to an enabled one
            var firstVariant = product.variants.values.first()

            // Example: with A disabled, B enabled and C default and enabled, the pick moves from A
            // to B and then to C, where the loop stops. If no variant is enabled, the last one
            // visited is kept.
            for ((_, value) in product.variants) {
                if (value.isDefault && value.isEnabled()) {
                    firstVariant = value
                    break
                } else if (firstVariant.isEnabled() == false) {
                    firstVariant = value
                }
            }

            attributes = firstVariant
            // these are the attributes of the variant
            val _itemName = firstVariant.id
            val _itemImage = firstVariant.primaryImage

            var priceType: String? = null


            // The variant's own image is used only when the product gave no image URL at all.
            if (url == null && !_itemImage.isBlank()) {
                ImageLoaderUtils.loadImageWithCallback(
                    binding.productImage,
                    _itemImage
                )
                ImageLoaderUtils.loadImageWithCallback(
                    binding.setProductImage,
                    _itemImage
                )
            }

            // Price, MOQ, MRP and visibility text are only set when the variant has attributes;
            // otherwise the fields stay empty as cleared above.
            if (firstVariant.attributes.isNotEmpty()) {
                firstVariant.attributes.forEach { attributes ->
                    attributes.value?.let {
                        // Prices lose any "Rs." and surrounding spaces before parsing, for example
                        // "Rs. 499" gives 499.0. Text that is still not a number throws
                        // NumberFormatException.
                        when (attributes.key) {
                            "sellingPrice" -> {
                                sellingPrice =
                                    it
                                        .replace("Rs.", "")
                                        .trim()
                                        .toDouble()

                            }

                            "moq" -> moq = it
                            "mrp" -> mrp =
                                it
                                    .replace("Rs.", "")
                                    .trim()
                                    .toDouble()

                            "unitOfMeasure" -> priceType = it
                        }
                    }

                }

                binding.variantTypes.text = firstVariant.variantDisplayName

                // A unitOfMeasure attribute switches to the format strings that include the unit;
                // without one, the plain rupee and bracketed MOQ formats are used.
                if (priceType != null) {
                    binding.productPrice.text =
                        context.resources.getString(R.string.double_price_with_rupee_and_unit_of_measure, sellingPrice, priceType)

                    binding.productMoq.text = context.resources.getString(R.string.moq_key_pair, moq, priceType)
                } else {
                    binding.productPrice.text = context.resources.getString(R.string.rupee_double, sellingPrice)
                    binding.productMoq.text = context.resources.getString(R.string.moq_key_value_in_brace, moq)
                }

                // The MRP is shown through Double.toString, so 599 shows as "599.0".
                binding.mrpValue.text = context.resources.getString(R.string.price_key_value, mrp.toString())

                // Strike-through is added to the existing paint flags.
                binding.mrpValue.paintFlags = binding.mrpValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Example: an MRP of 599 against a selling price of 499 keeps the MRP row, while
                // 499 against 499, or an MRP of 0.0, hides it.
                if (mrp == 0.0 || sellingPrice >= mrp) {
                    hide(binding.mrpGroup)
                }

                binding.addButton.text = holder.itemView.context.getString(R.string.add)

                // This runs after the MRP check, so for these statuses mrpGroup is visible only
                // when the MRP is above the selling price.
                when (Pref.getOnboardingStatus()) {
                    "REGISTERED", "SELLER" -> {
                        binding.productPrice.visibility = View.VISIBLE
                        if (mrp == 0.0 || sellingPrice >= mrp) hide(binding.mrpGroup) else binding.mrpGroup.visibility = View.VISIBLE
                    }
                    else -> {
                        // Any other onboarding status hides the price, the MRP and the add button.
                        hide(binding.productPrice)
                        hide(binding.mrpGroup)
                        hide(binding.addButton)
                    }
                }
                showPrice = true
            }
        }

        // For an enabled product the add button is made visible only for REGISTERED or SELLER; for
        // any other status its visibility is left as set above, and a disabled product always
        // hides it.
        if (product.isEnabled()) {
            val onboardingStatus = Pref.getOnboardingStatus()
            if ((onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER") && showPrice) {
                binding.addButton.visibility = View.VISIBLE
            }
        } else {
            hide(binding.addButton)
        }

        // The values computed in this bind are wrapped in Ref holders and given to the click
        // handler, so a card tap reports the price, MOQ and variant shown at bind time.
        holder.itemView.setOnClickListener(
            VariantClickListener(
            this,
            _position,
            Ref.DoubleRef().apply { element = mrp },
            Ref.ObjectRef<String>().apply { element = moq },
            Ref.DoubleRef().apply { element = sellingPrice },
            Ref.ObjectRef<AttributesList?>().apply { element = attributes }
        ))
        // The add button reports the same variant picked above, which is null when the product has
        // no variants.
        binding.addButton.setOnClickListener {
            listener?.onAddClick(
                _position,
                product,
                attributes,
            )
        }

        // This runs last, so an out-of-stock product hides the add button even where the steps
        // above showed it, while isInvisible keeps its space in the layout.
        if (!product.isProductStockAvailable()) {
            binding.outOfStockImageLabel.visibility = View.VISIBLE
            binding.outOfStockMessage.visibility = View.VISIBLE
            binding.addButton.isInvisible = true
        } else {
            hide(binding.outOfStockImageLabel)
            hide(binding.outOfStockMessage)
        }
    }

    /**
     * The list is capped at seven cards: ten products give 7 and three products give 3.
     */
    override fun getItemCount(): Int {
        return when {
            products.size >= 7 -> 7
            else -> products.size
        }
    }

}

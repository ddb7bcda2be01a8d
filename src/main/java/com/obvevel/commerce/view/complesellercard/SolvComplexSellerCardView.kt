/*
 * Inflates the seller card layout into this LinearLayout, finds its four required child views and
 * wraps them in a ShapeImageRecyclerBinding, so construction fails at once if the layout lacks any
 * of them. After that, the public setters write the shop logo, seller name, summary line and
 * product adapter into those children through the non-null binding accessor. None of the setters
 * depends on another, so they can be called in any order.
 */
package com.obvevel.commerce.view.complesellercard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ShapeImageRecyclerBinding
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.view.SolvRecyclerView

/**
 * This class is used to display a seller card with its products . This is a custom view
 * created using ViewBinding.
 *
 * The view contains a ShapeableImageView for displaying the shop logo,
 * a SolvRecyclerView for displaying the products of the shop,
 * a MaterialTextView for displaying the shop name and a MaterialTextView
 * for displaying the shop description.
 */

class SolvComplexSellerCardView(
    context: Context,
    attrs: AttributeSet?,
) :
    LinearLayout(context, attrs) {
    /**
     * Assigned only in init. When init returns normally, it holds the binding for all four child
     * views.
     */
    @JvmField
    var _binding: ShapeImageRecyclerBinding? = null

    /**
     * Unwraps _binding and throws a NullPointerException if it has been set to null.
     */
    private val binding: ShapeImageRecyclerBinding
        get() = _binding!!

    init {
        // Inflated with attachToRoot false and then added with addView, so the layout root becomes
        // the single child of this LinearLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_new_complex_seller_card, this, false).also { addView(it) }
        // Id of the first required child view that could not be found
        var missingId = R.id.imgShopLogo
        // Each successful lookup moves missingId on to the next id before searching for it. If the
        // logo and recycler are found but txtDescription is not, missingId stays txtDescription
        // and the exception names that view.
        val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imgShopLogo)
        if (image != null) {
            missingId = R.id.rcvProducts
            val recyclerView = ViewBindings.findChildViewById<SolvRecyclerView>(view, R.id.rcvProducts)
            if (recyclerView != null) {
                missingId = R.id.txtDescription
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDescription)
                if (title != null) {
                    missingId = R.id.txtSellerName
                    val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSellerName)
                    if (subtitle != null) {
                        // The cast needs the layout root to be a ConstraintLayout. Any other root
                        // type throws ClassCastException here.
                        _binding = ShapeImageRecyclerBinding(view as ConstraintLayout, image, recyclerView, title, subtitle)
                    }
                }
            }
        }
        // This can only be null when one of the four lookups returned null.
        if (_binding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun loadShopLogo(
        logoUrl: String?,
        shopName: String,
    ) {
        // A null URL is passed to the loader as an empty string. The shop name is passed along as
        // well.
        ImageLoaderUtils.loadShapedImage(binding.image, logoUrl ?: "", shopName)
    }

    fun setSummary(
        productCount: Int,
        orderCount: Int,
        summary: String,
    ): Unit =
        binding.title.let {
            // Parts are added in a fixed order: orders, then products, then summary. Counts of
            // zero or below and an empty summary are left out. With orderCount 3, productCount 0
            // and summary "Fresh bakes", the text becomes the 3-orders plural, then " • ", then
            // "Fresh bakes". If all three are omitted, the text is set to an empty string.
            val strings: ArrayList<String> = ArrayList()
            if (orderCount > 0) {
                strings.add(resources.getQuantityString(R.plurals.orders_fulfilled, orderCount, orderCount))
            }
            if (productCount > 0) {
                strings.add(resources.getQuantityString(R.plurals.product, productCount, productCount))
            }

            if (summary.isNotEmpty()) {
                strings.add(summary)
            }

            // StringIdentityMapper casts each element back to String while joining.
            it.text = strings.joinToString(separator = " • ", transform = StringIdentityMapper)
        }

    fun setProductsAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerView.setAdapter(adapter)
    }

    fun setSellerName(name: String) {
        binding.subtitle.text = name
    }
}

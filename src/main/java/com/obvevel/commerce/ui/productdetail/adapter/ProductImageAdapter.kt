/*
 * Shows one image per URL in a list and forwards two events to an optional listener. A tap on an
 * image reports its URL. The loader's completion callback reports a boolean through
 * onCheckedChanged.
 */
package com.obvevel.commerce.ui.productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ProductImageViewBinding
import com.obvevel.commerce.utils.ImageLoaderUtils

class ProductImageAdapter(
    val items : List<String>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener : ImageActionListener? = null

    interface ImageActionListener {
        fun onImageSelected(imageUrl: String)
        fun onCheckedChanged(checked: Boolean)
    }

    class ProductImageViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ProductImageViewBinding = ProductImageViewBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.product_image_view, parent, false)
        )
        return ProductImageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = ProductImageViewBinding.bind(holder.itemView)
        val imageUrl = items[position]
        // A fresh default RequestOptions is built for every bind and passed to the loader.
        val requestOptions = RequestOptions()

        // The URL is captured at bind time, so a tap reports the image this holder was last bound
        // to.
        binding.image.setOnClickListener {
            listener?.onImageSelected(imageUrl)
        }

        // The loader's completion flag is passed through unchanged as onCheckedChanged.
        ImageLoaderUtils.loadImageWithCallback(binding.image,
            imageUrl,
            requestOptions = requestOptions,
            onImageLoadComplete = { checked: Boolean ->
                listener?.onCheckedChanged(checked)
            })
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

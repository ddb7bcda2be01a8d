/*
 * Lists crop items as thumbnails, showing the cropped image once an item is cropped and the
 * original before. ListAdapter diffs new lists with DiffCallback, so rows keep their identity by
 * originalUri. Changing selectedPosition does not itself rebind rows.
 */
package com.obvevel.commerce.ui.imagepreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvevel.commerce.databinding.ImagePreviewHolderBinding
import com.obvevel.commerce.ui.imagepreview.model.ImagePreviewCropItem

/**
 * The thumbnails of the preview screen. The row at selectedPosition shows its border; a tap
 * reports the row, the cross reports it for deletion.
 */
class ImagePreviewAdapter(
    private val onItemClick: (ImagePreviewCropItem, Int) -> Unit,
    private val onDeleteClick: (ImagePreviewCropItem) -> Unit
) : ListAdapter<ImagePreviewCropItem, ImagePreviewAdapter.PreviewViewHolder>(DiffCallback) {

    /**
     * Index of the bordered row; it starts at 0, and an index outside the list borders no row.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder =
        PreviewViewHolder(ImagePreviewHolderBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // into replaces any earlier load on a recycled view, so a reused holder shows this item's
        // image.
        Glide.with(binding.thumbnailPreview.context)
            .load(if (item.isCropped) item.croppedUri else item.originalUri)
            .into(binding.thumbnailPreview)
        binding.viewBorder.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        // Read at tap time, so the index follows later inserts and removals; it is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        binding.rootLayout.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
        binding.crossIcon.setOnClickListener { onDeleteClick(item) }
    }

    class PreviewViewHolder(val binding: ImagePreviewHolderBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    private object DiffCallback : DiffUtil.ItemCallback<ImagePreviewCropItem>() {
        /**
         * Rows match by originalUri, so an item whose isCropped turns true stays the same row and
         * is only rebound, now with croppedUri.
         */
        override fun areItemsTheSame(oldItem: ImagePreviewCropItem, newItem: ImagePreviewCropItem) =
            oldItem.originalUri == newItem.originalUri

        override fun areContentsTheSame(oldItem: ImagePreviewCropItem, newItem: ImagePreviewCropItem) =
            oldItem == newItem
    }
}

package com.obvevel.commerce.ui.bottomsheet

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

/**
 * Puts the loaded image into the chip as its icon.
 */
class ChipIconTarget(private val chip: Chip) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        chip.chipIcon = resource
    }

    /**
     * On clear, the chip shows the placeholder in place of its icon.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        chip.chipIcon = placeholder
    }
}

/*
 * Wraps a ConstraintLayout root as the RecyclerView holder for ImagePreviewAdapter rows, keeping
 * no state of its own.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

    public ImagePreviewViewHolder(ConstraintLayout constraintLayout) {
        super(constraintLayout);
    }
}

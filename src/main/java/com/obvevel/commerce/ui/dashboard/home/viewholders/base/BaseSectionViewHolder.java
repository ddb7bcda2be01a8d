/*
 * Common RecyclerView holder parent for home sections, with a DEFAULT_VIEW_TYPE constant of 0 and
 * no further behaviour.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSectionViewHolder extends RecyclerView.ViewHolder {

    public BaseSectionViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    public static final int DEFAULT_VIEW_TYPE = 0;
}

/*
 * Bare RecyclerView holder parent that only hands the item view to RecyclerView.ViewHolder.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}

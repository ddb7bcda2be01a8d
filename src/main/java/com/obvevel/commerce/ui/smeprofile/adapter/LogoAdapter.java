/*
 * Shows a RecyclerView row of logo images, one per Logo in the list passed to the constructor.
 * onCreateViewHolder inflates factory_item_view and keeps only its card root as the holder's item
 * view. onBindViewHolder binds FactoryCardBinding to that view again and loads the logo's file key
 * into the image view through ImageLoaderUtils.
 */
package com.obvevel.commerce.ui.smeprofile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sme.profile.Logo;
import com.obvevel.commerce.databinding.FactoryCardBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference; getItemCount reads its size on each call.
     */
    @NotNull
    public final List<Logo> logos;

    public LogoAdapter(@NotNull List<Logo> logos) {
        this.logos = logos;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The binding is rebuilt from itemView on every bind instead of being stored, which is why
        // LogoViewHolder has no fields.
        FactoryCardBinding binding = FactoryCardBinding.bind(holder.itemView);
        Logo listItem = logos.get(position);
        String fileKey = listItem.getFilekey();
        ImageLoaderUtils.loadImageWithCallback(binding.imgFactory,fileKey, 0, null,null,28);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.factory_item_view;
        View itemView = inflater.inflate(layoutId, parent, false);
        CardView cardRoot = FactoryCardBinding.bind(itemView).cardRoot;
        return new LogoViewHolder(cardRoot);
    }

    @Override
    public int getItemCount() {
        return logos.size();
    }

    public static final class LogoViewHolder extends RecyclerView.ViewHolder {

        public LogoViewHolder(@NotNull CardView cardRoot) {
            super(cardRoot);
        }
    }
}

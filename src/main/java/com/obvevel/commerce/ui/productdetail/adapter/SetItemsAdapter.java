/*
 * Shows each SetItemsItem of a product set as a card with an optional color swatch, a comma-joined
 * list of value and quantity pairs, and a row of images. setItems drives the positions and the
 * count, and colorOptions supplies the color code for an item whose key is color-related.
 * onCreateViewHolder only inflates the card. onBindViewHolder rebuilds every part of it and clears
 * the image container first, so a recycled card never keeps another item's images. The action
 * button inside the shared set view is hidden on every bind.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.Item;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.PdpSetItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.DisplayImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SetItemsAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList<SetItemsItem> setItems;
    @NotNull
    public final ArrayList<ColorWithCode> colorOptions;


    public SetItemsAdapter(@NotNull  ArrayList<SetItemsItem> setItems, @NotNull ArrayList<ColorWithCode> colorOptions) {
        this.setItems = setItems;
        this.colorOptions = colorOptions;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        SetItemsAdapter.SetItemViewHolder viewHolder = (SetItemsAdapter.SetItemViewHolder)holder;
        final SetItemsItem myItem  =this.setItems.get(position);
         PdpSetItemBinding binding = PdpSetItemBinding.bind(viewHolder.itemView);
         // The trailing spacer is hidden only on the last card. Every other position sets it
         // visible again, which recycling needs because a holder that was last can later be bound
         // to a middle position.
         if(viewHolder.getAbsoluteAdapterPosition()==this.getItemCount()-1){
            ViewUtils2.hide(binding.space);
        } else
            binding.space.setVisibility(View.VISIBLE);
        // The swatch is shown only when f.g accepts the key with "color" or "footwearColor"; any
        // other key hides it.
        if (ch.qos.logback.core.net.ssl.f.g(myItem.getKey(), "color")||ch.qos.logback.core.net.ssl.f.g(myItem.getKey(), "footwearColor")) {
            binding.includePdpSetView.colorView.setVisibility(View.VISIBLE);
            String colorKey = myItem.getValue();
            if (!this.colorOptions.isEmpty()) {
                // First color option matching the item's color
                ColorWithCode match = null;
                Iterator<ColorWithCode> iterator = this.colorOptions.iterator();

                while (iterator.hasNext()) {
                    ColorWithCode option = iterator.next();
                    if (ch.qos.logback.core.net.ssl.f.g(option.getColor(), colorKey)) {
                        match = option;
                        break;
                    }
                }
                // The code falls back to null when the list is empty, when no option matches, or
                // when the matching option has no code. In every case setColor still receives the
                // item's value as its first argument.
                String colorCode = match!=null?match.getCode():null;
                if (colorCode!=null) {
                    binding.includePdpSetView.colorView.setColor(colorKey, colorCode);
                } else
                    binding.includePdpSetView.colorView.setColor(colorKey, null);
            } else
                binding.includePdpSetView.colorView.setColor(colorKey, null);
        } else
            ViewUtils2.hide(binding.includePdpSetView.colorView);
        // Builds text such as "S-2, M-3" from items with values S and M and quantities 2 and 3.
        // The first item starts the string, and each later item is appended after a comma. An
        // empty items list leaves the text empty.
        String myItemString="";
         for(Item item  :myItem.getItems()){
             if(OrderUtils.INSTANCE.isBlankOrNull(myItemString)){
                 myItemString = item.getValue()+"-"+item.getQuantity();
             } else
                 myItemString = myItemString+", "+item.getValue()+"-"+item.getQuantity();
        }
        binding.includePdpSetView.sizesText.setText(myItemString);
        // Cleared before adding, so a recycled card shows only this item's images.
        binding.includePdpSetView.imagesContainer.removeAllViews();
        // The primary image is always added first and marked as not featured. Any extra images
        // follow in list order, and a null images list adds none.
        DisplayImageView primaryImage = new DisplayImageView(viewHolder.itemView.getContext());
        primaryImage.setFeaturedImage(false);
        primaryImage.setImageFileKey(myItem.getPrimaryImage());
        binding.includePdpSetView.imagesContainer.addView(primaryImage);
        List<String> images = myItem.getImages();
         if(images!=null){
             for(String item : images){
                 DisplayImageView imageDisplayView=new DisplayImageView(viewHolder.itemView.getContext());
                 imageDisplayView.setImageFileKey(item);
                 binding.includePdpSetView.imagesContainer.addView(imageDisplayView);
             }
         }
        ViewUtils2.hide(binding.includePdpSetView.actionButton);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.pdp_set_item_layout, parent, false);
        PdpSetItemBinding binding = PdpSetItemBinding.bind(itemView);
        return new SetItemsAdapter.SetItemViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        return this.setItems.size();
    }

    /**
     * Plain wrapper around the card root; onBindViewHolder does all the binding.
     */
    public final class SetItemViewHolder extends RecyclerView.ViewHolder {
        public SetItemViewHolder(@NotNull View itemView) {
            super(itemView);
        }

    }
}

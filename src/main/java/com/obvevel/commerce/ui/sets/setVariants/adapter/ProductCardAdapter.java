package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Shows each set item as a grid card. Brand and product name come from the shared details map, so
 * every card shows the same ones. Prices, image, colors and MOQ come from each item.
 */
public final class ProductCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<SetViewModel.SetItem> products;
    @NotNull
    public final HashMap<String, String> details;
    @NotNull
    public final OnProductClickListener listener;
    @NotNull
    public String cardType;

    public interface OnProductClickListener {
        void onPositionClick(int i);
    }

    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final NewProductItemGridBinding binding;

        public ProductCardViewHolder(@NotNull View view) {
            super(view);
            this.binding = NewProductItemGridBinding.bind(view);
        }
    }

    public ProductCardAdapter(@NotNull List<SetViewModel.SetItem> list, @NotNull HashMap<String, String> hashMap, @NotNull OnProductClickListener onProductClickListener) {
        this.products = list;
        this.details = hashMap;
        this.listener = onProductClickListener;
        // The card type is read once here, so a later config change does not reach an existing
        // adapter.
        this.cardType = AppConfig.Companion.getProductCardType();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) viewHolder;
        SetViewModel.SetItem setItem = this.products.get(i);
        SolvProductCardGridView grid = productCardViewHolder.binding.grid;
        grid.applyCardType(this.cardType, false);
        // The shown name is the group extracted with set_name_regex_format. A null setName is
        // first turned into the text "null".
        grid.setSetName(CommerceUtils.instance.extractRegexGroup(productCardViewHolder.binding.getRoot().getContext().getResources().getString(R.string.set_name_regex_format), String.valueOf(setItem.setName)));
        String str3 = this.details.get("brand");
        grid.setBrandName(str3 == null ? "" : str3);
        String str5 = this.details.get("name");
        grid.setProductName(str5 != null ? str5 : "");
        // Only the first image is shown. An empty image list passes null to the loader.
        if (!setItem.images.isEmpty()) {
            grid.loadProductImage(setItem.images.get(0).imageKey, this.cardType);
        } else {
            grid.loadProductImage(null, this.cardType);
        }
        grid.setStockVisibility(false);
        productCardViewHolder.binding.grid.setAddToCartVisible(false);
        // Color names keep colorProducts order, and duplicates are kept. With no colors, the color
        // list is hidden.
        if (!setItem.colorProducts.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterable<SetVariantType> colorProducts = setItem.colorProducts;
            ArrayList<Boolean> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorProducts, 10));
            for (SetVariantType setVariantType : colorProducts) {
                arrayList2.add(Boolean.valueOf(arrayList.add(setVariantType.name)));
            }
            grid.setColors(arrayList, this.cardType, null);
        } else {
            grid.setColorListVisible(false);
        }
        // A missing selling price or MRP counts as 0.0.
        Double sellingPrice = setItem.sellingPrice;
        double d2 = 0.0d;
        double d;
        if (sellingPrice != null) {
            d = sellingPrice;
        } else {
            d = 0.0d;
        }
        Double mrp = setItem.mrp;
        if (mrp != null) {
            d2 = mrp;
        }
        Schema schema = null;
        for (Schema candidate : setItem.attributeSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(candidate.getKey(), "unitOfMeasure")) {
                schema = candidate;
                break;
            }
        }
        String str2;
        // The unit is the unitOfMeasure schema's value when one is present and non-null. Otherwise
        // it is the "set" string resource.
        if (schema == null || (str2 = schema.getValueString()) == null) {
            str2 = grid.getRootView().getContext().getResources().getString(R.string.set);
        }
        CommerceUtils commerceUtils = CommerceUtils.instance;
        // String.valueOf(250.0) gives "250.0" before trimming.
        String str = commerceUtils.trimTrailingZeros(String.valueOf(d));
        // An empty unit switches to the plain rupee price, with no per-unit suffix.
        grid.setSellingPrice(str2.length() != 0
                ? productCardViewHolder.itemView.getContext().getString(R.string.selling_price_per_unit, str, str2)
                : productCardViewHolder.itemView.getContext().getString(R.string.price_with_rupee_symbol, str));
        // The MRP is hidden only when the selling price exceeds it. Equal prices still show a
        // struck-through MRP. A missing MRP with a positive selling price hides it.
        if (d > d2) {
            grid.setMrpVisible(false);
        } else {
            String mrpText = commerceUtils.trimTrailingZeros(String.valueOf(d2));
            grid.setMrpPrice(commerceUtils.strikeThrough(productCardViewHolder.itemView.getContext().getString(R.string.price_with_symbol, mrpText)));
        }
        grid.setMoq(String.valueOf(setItem.moq), str2);
        grid.setOnGridCardClickListener(new ProductCardClickListener(this, productCardViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NewProductItemGridBinding inflate = NewProductItemGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ProductCardViewHolder(inflate.getRoot());
    }
}

/*
 * Binds paged catalog products into cards that show an image, names, a variant count, prices, moq,
 * and either set colours or packaging info. The paging adapter uses the shared diff callback,
 * which matches items by passing their ids to f.g and compares contents by passing the whole
 * items. Each view holder gets a click listener on its duplicate button when it is created.
 * Binding follows one of three paths by product type: SET_VARIANT takes its image from the first
 * variant, SET shows a per-set price and the colours of its set items, and every other type shows
 * packaging info.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.ItemCatalogProductBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CatalogProductAdapter extends PagingDataAdapter<ProductDetailData, CatalogProductAdapter.CatalogProductViewHolder> {


    /**
     * Static, so all instances share one callback. Identity uses only getId while the content
     * check passes whole items, which lets DiffUtil tell a changed row from a new one.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<ProductDetailData> itemDiffCallback = new DiffUtil.ItemCallback<ProductDetailData>() {
        @Override
        public boolean areItemsTheSame(ProductDetailData oldItem, ProductDetailData newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ProductDetailData oldItem, ProductDetailData newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }
    };

    @NotNull
    public final kotlin.jvm.functions.Function1<ProductDetailData, kotlin.Unit> onItemClick;

    public final class CatalogProductViewHolder extends RecyclerView.ViewHolder {
        public CatalogProductViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public CatalogProductAdapter(@NotNull kotlin.jvm.functions.Function1<? super ProductDetailData, kotlin.Unit> onItemClick) {
        super(itemDiffCallback);
        // A function declared to accept any supertype of ProductDetailData can be called with
        // ProductDetailData, so the narrowing cast matches how the field is used.
        this.onItemClick = (kotlin.jvm.functions.Function1<ProductDetailData, kotlin.Unit>) onItemClick;
    }

    @Override
    public CatalogProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_catalog_product, parent, false);
        ItemCatalogProductBinding binding = ItemCatalogProductBinding.bind(itemView);
        CatalogProductViewHolder catalogProductViewHolder = new CatalogProductViewHolder(binding.getRoot());

        // The listener is built from this adapter, the holder and 12 when the holder is created,
        // so it is attached once per holder and not on every bind.
        binding.duplicateButton.setOnClickListener(new com.payu.ui.model.adapters.d(this, catalogProductViewHolder, 12));

        return catalogProductViewHolder;
    }

    /**
     * Null items are paging placeholders and leave the card untouched. Views are looked up again
     * through bind on every call because the holder keeps no binding.
     */
    @Override
    public void onBindViewHolder(CatalogProductViewHolder holder, int position) {
        ProductDetailData item = getItem(position);
        if (item != null) {
            ItemCatalogProductBinding binding = ItemCatalogProductBinding.bind(holder.itemView);

            // SET_VARIANT cards take their image from the first entry of the variants map, not
            // from the item itself. With a null or empty map no image load starts.
            if (ch.qos.logback.core.net.ssl.f.g(item.getProductType(), "SET_VARIANT")) {
                Map<String, AttributesList> variants = item.getVariants();
                if (!(variants == null || variants.isEmpty())) {
                    // Which variant comes first depends on the map's own iteration order.
                    AttributesList variant = kotlin.collections.CollectionsKt.first(variants.values());
                    String image = variant.getPrimaryImage();
                    List<String> imageGallery = variant.getImages();

                    // An empty primary image falls back to the first gallery image, and if both
                    // are empty nothing is loaded. For example, primary "" with images [a, b]
                    // loads a.
                    if (image.length() > 0) {
                        ImageLoaderUtils.loadImageWithCallback(
                                binding.imageProduct,
                                image,
                                0,
                                null,
                                null,
                                28);
                    } else if (!imageGallery.isEmpty()) {
                        String firstImage = kotlin.collections.CollectionsKt.first(imageGallery);

                        ImageLoaderUtils.loadImageWithCallback(
                                binding.imageProduct,
                                firstImage,
                                0,
                                null,
                                null,
                                28);
                    }
                }
            } else {
                ImageLoaderUtils.loadImageWithCallback(
                        binding.imageProduct,
                        item.getPrimaryImage(),
                        0,
                        null,
                        null,
                        28);
            }

            binding.productFullNameText.setText(item.getName());

            Map<String, AttributesList> variants = item.getVariants();
            if (variants != null) {
                // The label counts the other variants, so 3 variants format it with 2. A null map
                // leaves variantsText's visibility unchanged here; the branches further down set
                // it again.
                int size = variants.size();
                if (size > 1) {
                    binding.variantsText.setVisibility(View.VISIBLE);
                    binding.variantsText.setText(
                            binding.variantsText.getContext().getString(
                                    R.string.formatted_variants,
                                    size - 1
                            ));
                } else {
                    ViewUtils2.hide(binding.variantsText);
                }
            }

            binding.productShortNameText.setText(item.getBrand());

            // Everything below needs a variant. Without one, prices, moq, colours and packaging
            // are not updated on this bind.
            AttributesList variant = item.getDefaultOrFirstVariant();
            if (variant != null) {
                String productType = item.getProductType();
                // Both names are built for every product type, but only SET rows use them.
                String setDisplayName = binding.getRoot().getContext().getString(R.string.set_title_formatted, item.getSetName());
                String cardFullProductName = androidx.activity.result.c.e(setDisplayName, item.getName());

                String category = item.getCategory();
                if (category == null) category = "";

                Double mrpValue = variant.getMrp();
                // A missing mrp or selling price is shown as 0.
                if (mrpValue == null) mrpValue = Double.valueOf(0);

                Double sellingValue = variant.getSellingPrice();
                if (sellingValue == null) sellingValue = Double.valueOf(0);

                // The cast drops the fraction, so 149.99 is shown as 149.
                int intSellingValue = (int) sellingValue.doubleValue();
                String sellingPriceText = holder.itemView.getContext().getString(R.string.price_key_value, String.valueOf(intSellingValue));

                // set selling price
                binding.sellingPriceText.setText(sellingPriceText);

                // set mrp normally and style
                binding.mrpText.setText(binding.mrpText.getContext()
                        .getString(R.string.mrp_value_formatted, String.valueOf((int) mrpValue.doubleValue())));
                // The final mrp text is this string parsed as HTML, so markup in the
                // mrp_value_formatted resource takes effect.
                String mrpString = binding.mrpText.getContext()
                        .getString(R.string.mrp_value_formatted, String.valueOf((int) mrpValue.doubleValue()));
                binding.mrpText.setText(HtmlCompat.fromHtml(mrpString, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // set moq
                binding.moqText.setText(
                        binding.moqText.getContext()
                                .getString(R.string.moq_display, String.valueOf(variant.getMoq()))
                );


                // SET rows hide the variant count even when the map has several entries, and they
                // show one colour per set item in place of packaging info.
                if (ch.qos.logback.core.net.ssl.f.g(productType, "SET")) {
                    ViewUtils2.hide(binding.variantsText);

                    // set full product name
                    binding.productFullNameText.setText(cardFullProductName != null ? HtmlCompat.fromHtml(cardFullProductName, HtmlCompat.FROM_HTML_MODE_LEGACY) : null);

                    // hide quantity packaging info
                    ViewUtils2.hide(binding.quantityText);

                    // selling price: set suffix
                    binding.sellingPriceText.setText(sellingPriceText + binding.sellingPriceText.getContext().getString(R.string.price_per_set));

                    List<SetItemsItem> set = variant.getSetItems();
                    if (set != null) {
                        List<String> colorCodes = new ArrayList<>();
                        // Each set item adds its value as a colour code, in list order.
                        for (SetItemsItem setItem : set) {
                            colorCodes.add(setItem.getValue());
                        }
                        binding.viewColorsList.setVisibility(View.VISIBLE);
                        binding.viewColorsList.setColors(new ArrayList<>(colorCodes), null);
                    } else {
                        ViewUtils2.hide(binding.viewColorsList);
                    }
                } else {
                    // Non-SET rows show variantsText here only when there is more than one variant.
                    if (variants != null && variants.size() > 1) {
                        binding.variantsText.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils2.hide(binding.variantsText);
                    }
                    
                    ViewUtils2.hide(binding.viewColorsList);

                    // set packaging info
                    String packagingInfo = variant.getPackagingInfo(category);
                    // The quantity text is always visible for non-SET rows, and a null packaging
                    // result shows the na string. Category is passed as "" rather than null.
                    binding.quantityText.setVisibility(View.VISIBLE);
                    binding.quantityText.setText(packagingInfo != null ? packagingInfo : binding.quantityText.getContext().getString(R.string.na));
                }
            }
        }
    }
}

package com.obvevel.commerce.ui.productdetail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.Item;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.ProductSkuItemBinding;
import com.obvevel.commerce.databinding.SellerVariantListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Lists a product's variants. All rows share one view type, chosen by viewType: "SET_VARIANT"
 * gives set rows and anything else gives seller rows.
 */
public final class VariantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AttributesList> attributes;
    public final String defaultUnit;
    public final Function1<AttributesList, Unit> onItemClick;
    public final String viewType;

    public VariantListAdapter(List<AttributesList> attributes, Function1<? super AttributesList, Unit> onItemClick, String viewType, String defaultUnit) {
        this.attributes = attributes;
        this.onItemClick = (Function1<AttributesList, Unit>) onItemClick;
        this.viewType = viewType;
        this.defaultUnit = defaultUnit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows whose holder is not type 1 are bound as seller variants. A holder of an unexpected
        // class is left unbound.
        AttributesList attributesList = this.attributes.get(position);
        int itemViewType = holder.getItemViewType();
        String str = "";
        if (itemViewType != 1) {
            SellerVariantViewHolder sellerVariantViewHolder = null;
            if (holder instanceof SellerVariantViewHolder) {
                sellerVariantViewHolder = (SellerVariantViewHolder) holder;
            }
            if (sellerVariantViewHolder != null) {
                SellerVariantListBinding variantBinding = SellerVariantListBinding.bind(sellerVariantViewHolder.itemView);
                List<AttributeX> attributes = attributesList.getAttributes();
                variantBinding.txtVariantSkuId.setText(variantBinding.rootLayout.getContext().getString(R.string.sku_id_formatted, attributesList.getSkuId()));
                // The txtPublished label shows only for an inactive variant; a recycled row hides
                // it again.
                if (!attributesList.isActive()) {
                    variantBinding.txtPublished.setVisibility(View.VISIBLE);
                } else {
                    variantBinding.txtPublished.setVisibility(View.GONE);
                }
                // With no attributes, the price, MOQ, MRP and unit texts are left empty.
                // Only the SKU id and the published label are set.
                variantBinding.txtPriceValue.setText("");
                variantBinding.txtMoqValue.setText("");
                variantBinding.txtMrpValue.setText("");
                variantBinding.txtProductUnits.setText("");
                if (!attributes.isEmpty()) {
                    // Every attribute is checked against all three keys. If a key repeats, the
                    // last one wins.
                    for (AttributeX attributeX : attributes) {
                        if (ch.qos.logback.core.net.ssl.f.g(attributeX.getKey(), "sellingPrice")) {
                            variantBinding.txtPriceValue.setText(variantBinding.rootLayout.getContext().getString(R.string.price_with_rupee_symbol, attributeX.getValue()));
                        }
                        if (ch.qos.logback.core.net.ssl.f.g(attributeX.getKey(), "moq")) {
                            variantBinding.txtMoqValue.setText(attributeX.getValue());
                        }
                        if (ch.qos.logback.core.net.ssl.f.g(attributeX.getKey(), "mrp")) {
                            variantBinding.txtMrpValue.setText(variantBinding.rootLayout.getContext().getString(R.string.price_with_rupee_symbol, attributeX.getValue()));
                        }
                    }
                    TextView textView = variantBinding.txtProductUnits;
                    String variantDisplayName = attributesList.getVariantDisplayName();
                    textView.setText(variantDisplayName != null ? androidx.activity.result.c.e(variantDisplayName, "") : null);
                    return;
                }
                return;
            }
            return;
        }
        SetVariantViewHolder setVariantViewHolder = holder instanceof SetVariantViewHolder ? (SetVariantViewHolder) holder : null;
        if (setVariantViewHolder != null) {
            ProductSkuItemBinding bind = ProductSkuItemBinding.bind(setVariantViewHolder.itemView);
            Object obj;
            Iterator<AttributeX> it = attributesList.getAttributes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) obj).getKey(), "sellingPrice")) {
                    break;
                }
            }
            AttributeX attributeX2 = (AttributeX) obj;
            String value;
            // A missing sellingPrice, or a null value for it, leaves the price as the empty string
            // "" rather than null.
            if (attributeX2 != null && (value = attributeX2.getValue()) != null) {
                str = value;
            }
            TextView textView2 = bind.pricePerSet;
            Iterator<AttributeX> it2 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) obj).getKey(), "unitOfMeasure")) {
                    break;
                }
            }
            AttributeX attributeX3 = (AttributeX) obj;
            String value2 = attributeX3 != null ? attributeX3.getValue() : null;
            // The unit falls back to defaultUnit. If both are null, the price text is set to null.
            if (value2 == null) {
                value2 = this.defaultUnit;
            }
            SpannableString spannableString = null;
            if (value2 != null) {
                Context context = bind.rootView.getContext();
                spannableString = SpannableString.valueOf(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.price_set_with_uom, str, value2));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black, context.getTheme()));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.chip_text_gray_color, context.getTheme()));
                // The price part is black, the unit part gray.
                spannableString.setSpan(foregroundColorSpan, 0, str.length() + 1, 33);
                spannableString.setSpan(foregroundColorSpan2, str.length() + 1, spannableString.length(), 33);
            }
            textView2.setText(spannableString);
            Object obj2;
            Iterator<AttributeX> it3 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it3.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) obj2).getKey(), "mrp")) {
                    break;
                }
            }
            AttributeX attributeX4 = (AttributeX) obj2;
            Double d = null;
            String value3 = attributeX4 != null ? attributeX4.getValue() : null;
            // A non-numeric mrp value makes parseDouble throw a NumberFormatException.
            if (value3 != null) {
                d = Double.valueOf(Double.parseDouble(value3));
            }
            bind.mrp.setText(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.mrp_with_rupees_symbol, d));
            TextView textView3 = bind.minOrder;
            Resources resources = setVariantViewHolder.itemView.getContext().getResources();
            Object obj3;
            Iterator<AttributeX> it4 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it4.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it4.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) obj3).getKey(), "moq")) {
                    break;
                }
            }
            AttributeX attributeX5 = (AttributeX) obj3;
            textView3.setText(resources.getString(R.string.min_order, attributeX5 != null ? attributeX5.getValue() : null));
            ArrayList arrayList = new ArrayList();
            List<SetItemsItem> setItems = attributesList.getSetItems();
            int i;
            // Each item adds one line of the form "set / item - qty pcs", and i totals the
            // quantities. For example, set "S" with "Red" 3 and "Blue" 2 gives two lines and a
            // total of 5.
            if (setItems != null) {
                i = 0;
                for (SetItemsItem setItemsItem : setItems) {
                    for (Item item : setItemsItem.getItems()) {
                        arrayList.add(setItemsItem.getValue() + " / " + item.getValue() + " - " + item.getQuantity() + " pcs");
                        i += item.getQuantity();
                    }
                }
            } else {
                i = 0;
            }
            StringBuilder sb = new StringBuilder();
            int i3 = 0;
            // Lines are joined with newlines and nothing follows the last one. The index check
            // throws if the counter wraps past Integer.MAX_VALUE.
            for (Object obj4 : arrayList) {
                int i2 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                sb.append((String) obj4);
                if (i3 < arrayList.size() - 1) {
                    sb.append("\n");
                }
                i3 = i2;
            }
            bind.variantItem.setText(sb);
            bind.skuId.setText(attributesList.getSkuId());
            // The listener decides after layout whether "see more" shows, using the same four-line
            // threshold set just below.
            bind.variantItem.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableTextListener(bind));
            bind.bundleSetPcs.setText(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.setName, Integer.valueOf(i)));
            bind.variantItem.setMaxLines(4);
            MaterialTextView materialTextView = bind.seeMore;
            materialTextView.setText(materialTextView.getContext().getString(R.string.see_more));
            bind.seeMore.setOnClickListener(new com.payu.ui.model.adapters.e(setVariantViewHolder, bind, 20));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the set layout and any other value inflates the seller layout. Click
        // listeners are attached once here, not on each bind.
        if (viewType == 1) {
            ProductSkuItemBinding inflate = ProductSkuItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_active_set_variant_list_item, parent, false));
            final SetVariantViewHolder setVariantViewHolder = new SetVariantViewHolder(inflate.rootView);
            setVariantViewHolder.itemView.setOnClickListener(new com.payu.ui.model.adapters.d(this, setVariantViewHolder, 23));
            return setVariantViewHolder;
        }
        SellerVariantListBinding inflate2 = SellerVariantListBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_variant_list, parent, false));
        final SellerVariantViewHolder sellerVariantViewHolder = new SellerVariantViewHolder(inflate2.rootLayout);
        sellerVariantViewHolder.itemView.setOnClickListener(new androidx.navigation.ui.a(this, sellerVariantViewHolder, 27));
        return sellerVariantViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.attributes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the adapter's viewType, never on position, so a list never
        // mixes the two row kinds.
        return ch.qos.logback.core.net.ssl.f.g(this.viewType, "SET_VARIANT") ? 1 : 0;
    }

    public final class SellerVariantViewHolder extends RecyclerView.ViewHolder {
        public SellerVariantViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SetVariantViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;

        public SetVariantViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * RecyclerView adapter that renders one row per AttributesList in a product's variant list. The
 * viewType string, tested against SET_VARIANT, sets the row type for every position at once: a
 * passing test makes each row type 1, a set card built from set items, and anything else makes
 * each row type 0, a seller variant row. onCreateViewHolder inflates the matching layout and
 * attaches a row click listener. onBindViewHolder fills the row by testing attribute keys such as
 * sellingPrice, mrp, moq and unitOfMeasure. Set rows also register an ExpandableTextListener, so
 * the see-more control appears only when the item text needs more than four lines.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class VariantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AttributesList> attributes;
    /**
     * Unit shown on set rows when a variant has no unitOfMeasure value; if both are null, the
     * price-per-set text is cleared.
     */
    public final String defaultUnit;
    public final Function1<AttributesList, Unit> onItemClick;
    /**
     * Tested against SET_VARIANT in getItemViewType; since it is one value for the whole adapter,
     * it gives all rows the same type.
     */
    public final String viewType;

    public VariantListAdapter(List<AttributesList> attributes, Function1<? super AttributesList, Unit> onItemClick, String viewType, String defaultUnit) {
        this.attributes = attributes;
        // The cast drops the wildcard from the parameter type so the field can hold an exact
        // Function1 type, and it is unchecked.
        this.onItemClick = (Function1<AttributesList, Unit>) onItemClick;
        this.viewType = viewType;
        this.defaultUnit = defaultUnit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttributesList attributesList = this.attributes.get(position);
        int itemViewType = holder.getItemViewType();
        String price = "";
        // Type 1 takes the set-row path further down, and every other type binds a seller variant
        // row here.
        if (itemViewType != 1) {
            SellerVariantViewHolder sellerVariantViewHolder = null;
            // The instanceof guard leaves a holder of the other class unbound instead of failing a
            // cast.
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
                // Each attribute is tested against all three keys, and a later accepted entry
                // overwrites the text set by an earlier one; prices go through the rupee format
                // string.
                if (!attributes.isEmpty()) {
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
                    String variantDisplayName = attributesList.getVariantDisplayName();
                    // A null display name sets the units text to null.
                    variantBinding.txtProductUnits.setText(variantDisplayName != null ? androidx.activity.result.c.e(variantDisplayName, "") : null);
                    return;
                }
                return;
            }
            return;
        }
        SetVariantViewHolder setVariantViewHolder = holder instanceof SetVariantViewHolder ? (SetVariantViewHolder) holder : null;
        if (setVariantViewHolder != null) {
            ProductSkuItemBinding bind = ProductSkuItemBinding.bind(setVariantViewHolder.itemView);
            Object match;
            // Each lookup here scans the attribute list from the start and stops at the first
            // entry accepted by the key test; if none is accepted, the match is null.
            Iterator<AttributeX> it = attributesList.getAttributes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) match).getKey(), "sellingPrice")) {
                    break;
                }
            }
            AttributeX sellingPriceAttribute = (AttributeX) match;
            String value;
            // price stays the empty string when the sellingPrice entry is missing or has a null
            // value.
            if (sellingPriceAttribute != null && (value = sellingPriceAttribute.getValue()) != null) {
                price = value;
            }
            Iterator<AttributeX> it2 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                match = it2.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) match).getKey(), "unitOfMeasure")) {
                    break;
                }
            }
            AttributeX unitAttribute = (AttributeX) match;
            String unit = unitAttribute != null ? unitAttribute.getValue() : null;
            // A missing or null unit falls back to defaultUnit; when that is null too,
            // spannableString stays null and pricePerSet is cleared.
            if (unit == null) {
                unit = this.defaultUnit;
            }
            SpannableString spannableString = null;
            if (unit != null) {
                Context context = bind.rootView.getContext();
                spannableString = SpannableString.valueOf(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.price_set_with_uom, price, unit));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black, context.getTheme()));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.chip_text_gray_color, context.getTheme()));
                // The price part is black, the unit part gray.
                spannableString.setSpan(foregroundColorSpan, 0, price.length() + 1, 33);
                // The split counts the first price.length() + 1 characters of the formatted text
                // as black, so for price 250 black covers indexes 0 to 3 and gray runs from 4 to
                // the end. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(foregroundColorSpan2, price.length() + 1, spannableString.length(), 33);
            }
            bind.pricePerSet.setText(spannableString);
            Object mrpMatch;
            Iterator<AttributeX> it3 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    mrpMatch = null;
                    break;
                }
                mrpMatch = it3.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) mrpMatch).getKey(), "mrp")) {
                    break;
                }
            }
            AttributeX mrpAttribute = (AttributeX) mrpMatch;
            Double mrp = null;
            String mrpText = mrpAttribute != null ? mrpAttribute.getValue() : null;
            // The mrp text goes through Double.parseDouble, so a non-numeric value throws
            // NumberFormatException; a missing mrp passes null to the format string.
            if (mrpText != null) {
                mrp = Double.valueOf(Double.parseDouble(mrpText));
            }
            bind.mrp.setText(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.mrp_with_rupees_symbol, mrp));
            Resources resources = setVariantViewHolder.itemView.getContext().getResources();
            Object moqMatch;
            Iterator<AttributeX> it4 = attributesList.getAttributes().iterator();
            while (true) {
                if (!it4.hasNext()) {
                    moqMatch = null;
                    break;
                }
                moqMatch = it4.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) moqMatch).getKey(), "moq")) {
                    break;
                }
            }
            AttributeX moqAttribute = (AttributeX) moqMatch;
            // A missing moq passes null to the min_order format.
            bind.minOrder.setText(resources.getString(R.string.min_order, moqAttribute != null ? moqAttribute.getValue() : null));
            ArrayList lines = new ArrayList();
            List<SetItemsItem> setItems = attributesList.getSetItems();
            int totalPieces;
            // Each item adds one line of the form "set / item - qty pcs", and totalPieces totals the
            // quantities. For example, set "S" with "Red" 3 and "Blue" 2 gives two lines and a
            // total of 5.
            if (setItems != null) {
                totalPieces = 0;
                for (SetItemsItem setItemsItem : setItems) {
                    for (Item item : setItemsItem.getItems()) {
                        lines.add(setItemsItem.getValue() + " / " + item.getValue() + " - " + item.getQuantity() + " pcs");
                        totalPieces += item.getQuantity();
                    }
                }
            } else {
                totalPieces = 0;
            }
            StringBuilder sb = new StringBuilder();
            // Lines are joined with a newline between them but none after the last, so the example
            // above gives two lines of text; the negative-index check fires only if the index
            // overflows int.
            int index = 0;
            for (Object line : lines) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                sb.append((String) line);
                if (index < lines.size() - 1) {
                    sb.append("\n");
                }
                index = nextIndex;
            }
            bind.variantItem.setText(sb);
            bind.skuId.setText(attributesList.getSkuId());
            // The listener is added on every bind and removes itself after its first layout
            // callback, so each bind gets one check of the new text.
            bind.variantItem.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableTextListener(bind));
            // setName is formatted with totalPieces, which is 0 when there are no set items.
            bind.bundleSetPcs.setText(setVariantViewHolder.itemView.getContext().getResources().getString(R.string.setName, Integer.valueOf(totalPieces)));
            // Four lines here matches the threshold ExpandableTextListener tests against.
            bind.variantItem.setMaxLines(4);
            MaterialTextView materialTextView = bind.seeMore;
            // The see-more text and its click listener are reset on each bind because recycled
            // holders keep the state of their previous row.
            materialTextView.setText(materialTextView.getContext().getString(R.string.see_more));
            bind.seeMore.setOnClickListener(new com.payu.ui.model.adapters.e(setVariantViewHolder, bind, 20));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the set-variant layout and any other type inflates seller_variant_list;
        // the holder classes match the instanceof checks in onBindViewHolder.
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
        // One row per entry in attributes; the list is read directly, so it must not change
        // without notifying the adapter.
        return this.attributes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows share one type.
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

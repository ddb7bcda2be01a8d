/*
 * Converts between a saved purchase order and the product-detail and cart models. buildVariantMap
 * groups a product's active variants under each variant mapping, every entry unselected with
 * quantity 0. addMatchingVariant takes one variant and, when order lines point at it, updates its
 * price and MOQ and appends it as selected. toCartItems flattens every order line into a cart row,
 * and savePoProducts writes the order's lines per product to Pref under "ADD_PRODUCT" as JSON.
 */
package com.obvevel.commerce.utils;

import com.google.gson.Gson;
import com.obvevel.commerce.api.model.order.Attributes;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.productdetail.SelectingVariants;
import com.obvevel.commerce.api.model.productdetail.VariantMapping;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.ui.purchaseorder.Data.POproductsData;
import com.obvevel.commerce.ui.purchaseorder.Data.SelectedVariantData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class PurchaseOrderUtilsKt {
    /**
     * Adds the variant as selected when an order line refers to it, copying the line's price and MOQ onto it.
     */
    public static final void addMatchingVariant(ArrayList<LineItem> lineItems, AttributesList variant, String variantName, ArrayList<SelectingVariants> selectedVariants) {
        int orderQuantity;
        boolean isSelected = false;
        if (lineItems != null) {
            orderQuantity = 0;
            for (LineItem lineItem : lineItems) {
                // f.g decides whether the line belongs to this variant; every accepted line sets
                // isSelected, and the flag never goes back to false.
                if (f.g(lineItem.getVariantId(), variant.getId())) {
                    isSelected = true;
                    for (Attributes attributes : lineItem.getAttributes()) {
                        if (f.g(attributes.getKey(), "sellingPrice")) {
                            // The variant's own attributes are changed in place, so the caller's
                            // AttributesList ends up carrying the order price as a string.
                            Iterator<AttributeX> iterator = variant.getAttributes().iterator();
                            while (iterator.hasNext()) {
                                AttributeX attributeX = iterator.next();
                                if (f.g(attributeX.getKey(), "sellingPrice")) {
                                    attributeX.setValue(String.valueOf(lineItem.getOrderPrice()));
                                }
                            }
                        } else if (f.g(attributes.getKey(), "moq")) {
                            for (AttributeX attributeX : variant.getAttributes()) {
                                if (f.g(attributeX.getKey(), "moq")) {
                                    attributeX.setValue(String.valueOf(attributes.getValue()));
                                    // Quantity is picked up only together with an "moq" attribute:
                                    // a matching line without one leaves orderQuantity at 0, and
                                    // when several lines match, the last one processed wins.
                                    orderQuantity = lineItem.getOrderQuantity();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            orderQuantity = 0;
        }
        // At most one entry is appended per call, and only when some line matched; calling twice
        // for the same variant appends it twice.
        if (isSelected) {
            selectedVariants.add(new SelectingVariants(variant, variantName, isSelected, orderQuantity));
        }
    }

    /**
     * Groups the active variants of a product by the name of their variant mapping.
     */
    @NotNull
    public static final HashMap<String, ArrayList<SelectingVariants>> buildVariantMap(@Nullable ProductDetailData productDetailData) {
        HashMap<String, ArrayList<SelectingVariants>> hashMap = new HashMap<>();
        // A null product, or missing mappings or variants, gives an empty map.
        if (productDetailData != null && productDetailData.getVariantMappingV2() != null && productDetailData.getVariants() != null) {
            for (VariantMapping variantMapping : productDetailData.getVariantMappingV2()) {
                ArrayList<SelectingVariants> arrayList = new ArrayList<>();
                // A mapping without children still gets an entry, holding an empty list.
                if (variantMapping.getChildren() != null && (!variantMapping.getChildren().isEmpty())) {
                    Iterator<VariantMapping> iterator = variantMapping.getChildren().iterator();
                    while (iterator.hasNext()) {
                        VariantMapping child = iterator.next();
                        // Each child is checked against every variant entry, so the work grows as
                        // children times variants. List order follows the children, then the
                        // variant map's iteration order.
                        for (Map.Entry<String, AttributesList> entry : productDetailData.getVariants().entrySet()) {
                            String key = entry.getKey();
                            AttributesList value = entry.getValue();
                            String id = child.getId();
                            // A child with a null id is compared as "" against the variant keys.
                            if (id == null) {
                                id = "";
                            }
                            if (f.g(id, key)) {
                                // Inactive or deleted variants are left out even when their key
                                // matches.
                                if (value.isActive() && !value.isDeleted()) {
                                    arrayList.add(new SelectingVariants(value, child.getName() == null ? "" : child.getName(), false, 0));
                                }
                            }
                        }
                    }
                }
                // Mappings with the same name overwrite each other, as do two with null names
                // (both stored under ""), so only the last one's list remains.
                hashMap.put(variantMapping.getName() == null ? "" : variantMapping.getName(), arrayList);
            }
        }
        return hashMap;
    }

    @NotNull
    public static final ArrayList<CartItem> toCartItems(@NotNull PoData poData) {
        ArrayList<CartItem> arrayList = new ArrayList<>();
        Map<String, Products> products = poData.getProducts();
        if (products != null) {
            // Rows follow the products map's iteration order, one per line item; a null products
            // map gives an empty list.
            Iterator<Products> iterator = products.values().iterator();
            while (iterator.hasNext()) {
                for (LineItem lineItem : iterator.next().getLineItems()) {
                    CartItem cartItem = new CartItem();
                    cartItem.productId = lineItem.getVariantId();
                    cartItem.imageUrl = lineItem.getUom();
                    String variantDisplayName = lineItem.getVariantDisplayName();
                    if (variantDisplayName == null) {
                        variantDisplayName = "";
                    }
                    cartItem.title = variantDisplayName;
                    // The ordered quantity becomes the cart row's maximum.
                    cartItem.maxQuantity = lineItem.getOrderQuantity();
                    arrayList.add(cartItem);
                }
            }
        }
        return arrayList;
    }

    /**
     * Stores the purchase order's products and their selected variants as JSON.
     */
    public static final void savePoProducts(@NotNull PoData poData) {
        HashMap<String, POproductsData> hashMap = new HashMap<>();
        Map<String, Products> products = poData.getProducts();
        if (products != null) {
            Collection<Products> values = products.values();
            if (values != null) {
                // An empty products map becomes null so it skips the write, just like a null map,
                // leaving any earlier "ADD_PRODUCT" value in place.
                if (values.isEmpty()) {
                    values = null;
                }
                if (values != null) {
                    Iterator<Products> iterator = values.iterator();
                    while (iterator.hasNext()) {
                        Products product = iterator.next();
                        String productId = product.getProductId();
                        ArrayList<SelectedVariantData> arrayList = new ArrayList<>();
                        Iterator<LineItem> lineItemIterator = product.getLineItems().iterator();
                        while (lineItemIterator.hasNext()) {
                            LineItem lineItem = lineItemIterator.next();
                            // Quantity and price are stored as strings through String.valueOf, so
                            // a quantity of 5 becomes "5".
                            arrayList.add(new SelectedVariantData(lineItem.getVariantId(), String.valueOf(lineItem.getOrderQuantity()), String.valueOf(lineItem.getOrderPrice())));
                        }
                        // Keyed by product id, so when two products share an id only the later
                        // one's variants are kept.
                        hashMap.put(productId, new POproductsData(productId, arrayList));
                    }
                    // Gson writes the HashMap as one JSON object whose field names are the product
                    // ids.
                    Pref.INSTANCE.putString("ADD_PRODUCT", new Gson().toJson(hashMap));
                }
            }
        }
    }
}

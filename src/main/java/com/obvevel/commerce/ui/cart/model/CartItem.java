/*
 * A mutable record for one line in the cart, filled field by field after the no-argument
 * constructor. Text fields start as empty strings rather than null, options starts as an empty
 * list, and quantity and maxQuantity both start at 1, so a fresh item stands for a single unit.
 */
package com.obvevel.commerce.ui.cart.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartItem {

    @Nullable
    public String productId;

    @Nullable
    public String variantId;

    @Nullable
    public String imageUrl;

    @NotNull
    public String title = "";

    @NotNull
    public String description = "";
    public double price;
    public double discount;

    @NotNull
    public String category = "";
    public int quantity = 1;
    public int maxQuantity = 1;

    @NotNull
    public ArrayList<ProductOption> options = new ArrayList<>();
    public boolean selected;
    public int stock;

    public CartItem() {
    }
}

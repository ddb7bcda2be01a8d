/*
 * Holds one chosen option value for a cart item, and the value starts as an empty string.
 */
package com.obvevel.commerce.ui.cart.model;

import org.jetbrains.annotations.NotNull;

public final class ProductOption {

    @NotNull
    public String value = "";

    public ProductOption() {
    }
}

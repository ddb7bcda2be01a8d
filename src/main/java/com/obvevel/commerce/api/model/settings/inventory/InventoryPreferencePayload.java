/*
 * Carries a seller's inventory preferences as Gson-mapped fields: whether to auto-deactivate
 * products, whether to notify the seller, and a list of low-stock rules. Because the class is
 * Serializable, Java serialization also needs every InventoryRule in the list to be serializable.
 */
package com.obvevel.commerce.api.model.settings.inventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class InventoryPreferencePayload implements Serializable {
    /**
     * Defaults to true, while isNotifySeller defaults to false, so a new payload has
     * auto-deactivate on and notification off.
     */
    @SerializedName("isAutoDeactivateProduct")
    private boolean isAutoDeactivateProduct = true;
    @SerializedName("isNotifySeller")
    private boolean isNotifySeller;
    @SerializedName("lowStockRules")
    @NotNull
    private ArrayList<InventoryRule> lowStockRules = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding rules through it changes this payload.
     */
    @NotNull
    public final ArrayList<InventoryRule> getLowStockRules() {
        return this.lowStockRules;
    }

    public final boolean isAutoDeactivateProduct() {
        return this.isAutoDeactivateProduct;
    }

    public final boolean isNotifySeller() {
        return this.isNotifySeller;
    }

    /**
     * The accessor names drop the "is" prefix of the field, but the JSON key keeps it.
     */
    public final void setAutoDeactivateProduct(boolean isAutoDeactivateProduct) {
        this.isAutoDeactivateProduct = isAutoDeactivateProduct;
    }

    public final void setLowStockRules(@NotNull ArrayList<InventoryRule> lowStockRules) {
        this.lowStockRules = lowStockRules;
    }

    public final void setNotifySeller(boolean isNotifySeller) {
        this.isNotifySeller = isNotifySeller;
    }
}

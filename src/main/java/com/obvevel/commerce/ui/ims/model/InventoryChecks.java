/*
 * Two static tests over an InventoryItem: isApWarehouse checks whether warehouseId starts with
 * "AP", and isAllocatable gives true only when allotedStock is above 0 and variantStatus passes
 * f.g against one of five status strings.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

public final class InventoryChecks {
    public static final boolean isApWarehouse(@NotNull
    com.obvevel.commerce.ui.ims.model.InventoryItem item) {
        // A null or empty warehouseId falls through to false; startsWith is called with ignoreCase
        // false, so "ap01" gives false and "AP01" gives true.
        if ((item.getWarehouseId() != null)) {
            if ((item.getWarehouseId().length() > 0)) {
                return kotlin.text.StringsKt.startsWith(item.getWarehouseId(), "AP", false);
            }
        }
        return false;
    }

    public static final boolean isAllocatable(@NotNull
    com.obvevel.commerce.ui.ims.model.InventoryItem item) {
        return ((ch.qos.logback.core.net.ssl.f.g(item.getVariantStatus(), "MP")) || (ch.qos.logback.core.net.ssl.f.g(item.getVariantStatus(), "AP")) || (ch.qos.logback.core.net.ssl.f.g(item.getVariantStatus(), "INACTIVE")) || (ch.qos.logback.core.net.ssl.f.g(item.getVariantStatus(), "DELETE")) || (ch.qos.logback.core.net.ssl.f.g(item.getVariantStatus(), "HOLD"))) && (item.getAllotedStock() > 0);
    }
}

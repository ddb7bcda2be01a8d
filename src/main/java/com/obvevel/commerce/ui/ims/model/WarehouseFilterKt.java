/*
 * Holds a static predicate over WareHouseAddress that looks only at the warehouse id, ignoring
 * hub, status and the nested details.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;

public final class WarehouseFilterKt {
    // True only for a non-empty warehouse id that passes the "AP" check.
    public static final boolean isApWarehouse(@NotNull com.obvevel.commerce.ui.ims.model.WareHouseAddress warehouseFilter) {
        String str;
        str = warehouseFilter.getWarehouseId();
        boolean hasWarehouseId = true;
        if (str == null) {
            hasWarehouseId = false;
        } else if (str.length() <= 0) {
            hasWarehouseId = false;
        }
        // startsWith with ignoreCase false compares case-sensitively, so "AP12" passes and "ap12"
        // fails. The id is fetched again through the getter rather than taken from str.
        return hasWarehouseId && kotlin.text.StringsKt.startsWith(warehouseFilter.getWarehouseId(), "AP", false);
    }
}

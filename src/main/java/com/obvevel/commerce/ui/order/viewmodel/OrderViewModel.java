/*
 * Holds the order screen's state: the entered variant items and a map counting how many items
 * carry each IMEI. markDuplicate adds one variant's IMEI to that map. setItemGroup replaces the
 * IMEI at a list position and moves one count from the old IMEI to the new one. Both set a
 * variant's duplicate flag from its IMEI's count right after the update, so the flag depends on
 * the order in which IMEIs were counted.
 */
package com.obvevel.commerce.ui.order.viewmodel;

import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.ui.order.adapter.VariantInfo;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderViewModel extends BaseViewModel {

    @Nullable
    public PoData poData;

    @Nullable
    public BucketOrderListData bucket;

    // Items entered for this order
    @NotNull
    public final ArrayList<VariantInfo> items = new ArrayList<>();

    // Number of items using each IMEI
    @NotNull
    public final HashMap<String, Integer> quantityCounts = new HashMap<>();

    public boolean dirty;

    @NotNull
    public HashMap<String, List<String>> skuGroups = new HashMap<>();

    /**
     * Counts this variant's IMEI once and flags the variant if an earlier item already used it.
     * Blank or invalid IMEIs are ignored entirely: they are neither counted nor flagged.
     */
    public final void markDuplicate(VariantInfo variant) {
        String imei = variant.imei != null ? variant.imei : "";
        if (!OrderUtils.INSTANCE.isValidImei(imei)) return;

        Integer currentCount = quantityCounts.get(variant.imei);
        int updatedCount = (currentCount != null ? currentCount : 0) + 1;
        quantityCounts.put(imei, updatedCount);

        // Only the item whose count pushes past one is flagged. For example, two variants with the
        // same IMEI give counts 1 then 2, so the second becomes a duplicate and the first keeps
        // whatever flag it had.
        variant.isDuplicate = updatedCount > 1;
    }

    /**
     * An invalid IMEI only marks the item at position invalid; its stored IMEI and all counts stay
     * as they were. A position outside items makes getOrNull return null, so the per-item updates
     * below are skipped.
     */
    public final void setItemGroup(int position, @NotNull String imei) {
        if (OrderUtils.INSTANCE.isValidImei(imei)) {
            // Remove the previous imei count if there was one
            VariantInfo oldVariant = CollectionsKt.getOrNull(items, position);
            String oldImei = oldVariant != null ? oldVariant.imei : null;
            if (oldImei != null) {
                // An empty stored IMEI means no IMEI was counted for this item, so there is
                // nothing to take back.
                if (oldImei.length() == 0) {
                    oldImei = null;
                }
                if (oldImei != null) {
                    Integer count = quantityCounts.get(oldImei);
                    // A missing count is treated as 1, so the result is 0 rather than -1. Entries
                    // are never removed, so an IMEI can stay in the map with a count of 0.
                    quantityCounts.put(oldImei, (count != null ? count : 1) - 1);
                }
            }

            VariantInfo oldVariant0 = CollectionsKt.getOrNull(items, position);
            if (oldVariant0 != null) {
                oldVariant0.isValid = true;
            }
            VariantInfo oldVariant1 = CollectionsKt.getOrNull(items, position);
            if (oldVariant1 != null) {
                oldVariant1.imei = imei;
            }

            // Count the new imei
            Integer currentCount = quantityCounts.get(imei);
            int updatedCount = (currentCount != null ? currentCount : 0) + 1;
            quantityCounts.put(imei, updatedCount);

            VariantInfo oldVariant2 = CollectionsKt.getOrNull(items, position);
            if (oldVariant2 != null) {
                oldVariant2.isDuplicate = updatedCount > 1;
            }
            return;
        }
        VariantInfo oldVariant3 = CollectionsKt.getOrNull(items, position);
        if (oldVariant3 != null) {
            oldVariant3.isValid = false;
        }
    }
}

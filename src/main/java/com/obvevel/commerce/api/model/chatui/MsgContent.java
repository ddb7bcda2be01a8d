/*
 * A mutable, serializable holder for an order-style chat payload: parties, state, timestamps,
 * payment terms, totals and line items. String fields start as empty strings. The ratio, the
 * credit days and the three totals start at -1, so a caller can tell a field that was never set
 * from a real zero. Every field is read and written through plain accessors with no checks.
 * toString prints only the notes and the line items.
 */
package com.obvevel.commerce.api.model.chatui;

import com.obvevel.commerce.api.model.order.LineItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MsgContent implements Serializable {
    @NotNull
    private String notes = "";
    @NotNull
    private String type = "";
    @NotNull
    private String estimatedDispatchDate = "";
    /**
     * Starts at -1.0 rather than 0, so callers must not assume a non-negative ratio until a setter
     * has run; subTotal, taxTotal and grandTotal below follow the same rule.
     */
    private double advancePaymentRatio = -1.0;
    /**
     * Uses the -1 default in the same way as the doubles.
     */
    private int creditDays = -1;
    @NotNull
    private String id = "";
    @NotNull
    private String state = "";
    @NotNull
    private String createdAt = "";
    @NotNull
    private String updatedAt = "";
    private double subTotal = -1.0;
    private double taxTotal = -1.0;
    private double grandTotal = -1.0;
    @NotNull
    private String owner = "";
    @NotNull
    private String orderId = "";
    @NotNull
    private String buyerId = "";
    @NotNull
    private String sellerId = "";
    @NotNull
    private String sellerName = "";
    @NotNull
    private HashMap<String, LineItem> lineItems = new HashMap<>();
    /**
     * Left at the Java default of false until setDeleted is called.
     */
    private boolean deleted;
    public final double getAdvancePaymentRatio() {
        return this.advancePaymentRatio;
    }

    @NotNull
    public final String getBuyerId() {
        return this.buyerId;
    }

    @NotNull
    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getCreditDays() {
        return this.creditDays;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    @NotNull
    public final String getEstimatedDispatchDate() {
        return this.estimatedDispatchDate;
    }

    public final double getGrandTotal() {
        return this.grandTotal;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds or removes change this
     * object.
     */
    @NotNull
    public final HashMap<String, LineItem> getLineItems() {
        return this.lineItems;
    }

    @NotNull
    public final String getNotes() {
        return this.notes;
    }

    @NotNull
    public final String getOrderId() {
        return this.orderId;
    }

    @NotNull
    public final String getOwner() {
        return this.owner;
    }

    @NotNull
    public final String getSellerId() {
        return this.sellerId;
    }

    @NotNull
    public final String getSellerName() {
        return this.sellerName;
    }

    @NotNull
    public final String getState() {
        return this.state;
    }

    public final double getSubTotal() {
        return this.subTotal;
    }

    public final double getTaxTotal() {
        return this.taxTotal;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setAdvancePaymentRatio(double advancePaymentRatio) {
        this.advancePaymentRatio = advancePaymentRatio;
    }

    public final void setBuyerId(@NotNull String buyerId) {
        this.buyerId = buyerId;
    }

    public final void setCreatedAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreditDays(int creditDays) {
        this.creditDays = creditDays;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public final void setEstimatedDispatchDate(@NotNull String estimatedDispatchDate) {
        this.estimatedDispatchDate = estimatedDispatchDate;
    }

    public final void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    /**
     * Stores the caller's map reference as is, so later changes the caller makes to that map show
     * up here.
     */
    public final void setLineItems(@NotNull HashMap<String, LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public final void setNotes(@NotNull String notes) {
        this.notes = notes;
    }

    public final void setOrderId(@NotNull String orderId) {
        this.orderId = orderId;
    }

    public final void setOwner(@NotNull String owner) {
        this.owner = owner;
    }

    public final void setSellerId(@NotNull String sellerId) {
        this.sellerId = sellerId;
    }

    public final void setSellerName(@NotNull String sellerName) {
        this.sellerName = sellerName;
    }

    public final void setState(@NotNull String state) {
        this.state = state;
    }

    public final void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public final void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    public final void setUpdatedAt(@NotNull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    @NotNull
    public String toString() {
        // Only notes and line items are written. For notes "x" and one item keyed "a", the result
        // is "notes:x,\nlineItems:a:" + item + "\n\n".
        StringBuilder builder = new StringBuilder();
        builder.append("notes:");
        builder.append(this.notes);
        builder.append(",\n");
        String lineItemsText = "lineItems:";
        // Entries come out in HashMap iteration order, not insertion order. With an empty map,
        // only "lineItems:" is appended before the final newline.
        for (Map.Entry<String, LineItem> entry : this.lineItems.entrySet()) {
            lineItemsText = lineItemsText + entry.getKey() + ':' + entry.getValue() + '\n';
        }
        builder.append(lineItemsText);
        builder.append("\n");
        return builder.toString();
    }
}

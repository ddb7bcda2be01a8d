/*
 * Collects the fields of one stock change, all public and null until a caller sets them, and turns
 * them into a JSONObject whose keys match the field names.
 */
package com.obvevel.commerce.ui.ims.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class StockUpdate {
    @Nullable
    public java.lang.String createdDate = null;
    @Nullable
    public java.lang.String id = null;
    @Nullable
    public java.lang.Integer quantity = null;
    @Nullable
    public java.lang.String sellerId = null;
    @Nullable
    public java.lang.String action = null;
    @Nullable
    public java.lang.String variantId = null;
    @Nullable
    public java.lang.String warehouseId = null;

    @NotNull
    public final JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // org.json's put removes the key when the value is null, so unset fields are left out
            // of the JSON rather than written as null.
            object.put("createdDate", createdDate);
            object.put("id", id);
            object.put("quantity", quantity);
            object.put("sellerId", sellerId);
            object.put("action", action);
            object.put("variantId", variantId);
            object.put("warehouseId", warehouseId);
            return object;
        } catch (Throwable thrown) {
            // JSONException is a checked exception; sneakyThrow rethrows it unchanged and
            // unchecked, and the throw keyword here only tells the compiler that the method ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Binds each element of lineItems to one row that holds variant text, quantity and line total.
 * registeredLineItems plays no part in the row count or the texts. It is only scanned by variant
 * id to decide whether the variant text is struck through. The holder looks up its three TextViews
 * once when it is created. Binding writes every text and sets the strike flag either on or off, so
 * a recycled row carries nothing over from an earlier one.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * The line items of one product inside the order details: variant, quantity and line total. A
 * line that no longer stands in the registered order (cancelled or returned) is struck through
 * when strikeThrough is set.
 */
public final class ProductLineItemsAdapter extends RecyclerView.Adapter<ProductLineItemsAdapter.LineItemHolder> {
    @NotNull
    public final String productType;
    @NotNull
    public final ArrayList<LineItem> lineItems;
    /**
     * Compared with lineItems only by variant id; an empty list turns strike-through off for every
     * row.
     */
    @NotNull
    public final ArrayList<LineItem> registeredLineItems;
    public final boolean hideProductCode;
    public final boolean strikeThrough;

    public ProductLineItemsAdapter(@NotNull String productType, @NotNull ArrayList<LineItem> lineItems,
            @NotNull ArrayList<LineItem> registeredLineItems, boolean hideProductCode, boolean strikeThrough) {
        this.productType = productType;
        this.lineItems = lineItems;
        this.registeredLineItems = registeredLineItems;
        this.hideProductCode = hideProductCode;
        this.strikeThrough = strikeThrough;
    }

    public static final class LineItemHolder extends RecyclerView.ViewHolder {
        public final TextView variantText;
        public final TextView quantityText;
        public final TextView totalText;

        public LineItemHolder(@NonNull View itemView) {
            super(itemView);
            variantText = itemView.findViewById(R.id.variantText);
            quantityText = itemView.findViewById(R.id.quantityText);
            totalText = itemView.findViewById(R.id.totalPriceText);
        }
    }

    @NonNull
    @Override
    public LineItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineItemHolder holder, int position) {
        // Any productType other than exactly "SET", not only "UNIT", takes the variant-name branch
        // below.
        LineItem lineItem = lineItems.get(position);
        // A SET line shows its set name; a UNIT line its variant.
        holder.variantText.setText("SET".equals(productType) ? lineItem.getItemName() : lineItem.getVariantDisplayName());
        holder.quantityText.setText(holder.itemView.getContext().getString(R.string.qty_pcs, String.valueOf(lineItem.getOrderQuantity())));
        // The total is order price times order quantity, shown to two decimals: a price of 12.5
        // and a quantity of 3 give "37.50". String.format uses the default locale, so the decimal
        // separator can differ.
        holder.totalText.setText(holder.itemView.getContext().getString(R.string.price_with_string_value,
                String.format("%.2f", lineItem.getOrderPrice() * lineItem.getOrderQuantity())));
        boolean registered = false;
        // A linear scan for the same variant id, where the first match settles the result.
        for (LineItem item : registeredLineItems) {
            if (item.getVariantId().equals(lineItem.getVariantId())) {
                registered = true;
                break;
            }
        }
        int flags = holder.variantText.getPaintFlags();
        // Example: with registered variants A and B, a row for variant C is struck when the flag
        // is set; the same row with an empty registered list is not struck.
        if (strikeThrough && !registeredLineItems.isEmpty() && !registered) {
            holder.variantText.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // The flag is cleared explicitly because a recycled holder may still carry it from an
            // earlier row.
            holder.variantText.setPaintFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }
}

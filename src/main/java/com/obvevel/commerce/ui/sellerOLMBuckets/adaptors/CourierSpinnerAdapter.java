/*
 * Array adapter that shows each courier's vendor name in both the closed spinner and its
 * drop-down, using one shared inflate-or-reuse routine. A new row is inflated from
 * spinner_courier_item, its required children are checked, and a SimpleTextBinding is stored in
 * the root's tag. A recycled row reuses that tag. Rows whose item is null show no text.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SimpleTextBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CourierSpinnerData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourierSpinnerAdapter extends ArrayAdapter<CourierSpinnerData> {
    public CourierSpinnerAdapter(@NotNull Context context, @NotNull List<CourierSpinnerData> items) {
        // Resource id 0 is passed because every row view comes from inflateItemView and not from
        // the ArrayAdapter default layout.
        super(context, 0, items);
    }

    public final View inflateItemView(int i, View view, ViewGroup viewGroup) {
        SimpleTextBinding b;
        if (view == null) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_courier_item, viewGroup, false);
            // Verify every required child exists before building the binding
            int missingId = R.id.card;
            if ((MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.card) != null) {
                missingId = R.id.devider;
                if (ViewBindings.findChildViewById(itemView, R.id.devider) != null) {
                    missingId = R.id.ivCourier;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivCourier) != null) {
                        missingId = R.id.textCourierName;
                        MaterialTextView courierName = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.textCourierName);
                        if (courierName != null) {
                            // Only the name text view is kept in the binding, while the card,
                            // divider and icon only have to exist.
                            ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                            b = new SimpleTextBinding(rootLayout, courierName);
                            // The tag lets a recycled row skip inflation and the child lookups.
                            rootLayout.setTag(b);
                            CourierSpinnerData item = getItem(i);
                            b.messageText.setText(item != null ? item.getVendorName() : null);
                            return b.rootLayout;
                        }
                    }
                }
            }
            // missingId names the child whose lookup failed. For example, a missing ivCourier
            // leaves missingId at R.id.ivCourier, and the exception reports that resource name.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A recycled view is expected to carry the binding stored when it was first inflated.
        b = (SimpleTextBinding) view.getTag();
        CourierSpinnerData item = getItem(i);
        b.messageText.setText(item != null ? item.getVendorName() : null);
        return b.rootLayout;
    }

    @Override
    @NotNull
    public final View getDropDownView(int i, @Nullable View view, @NotNull ViewGroup parent) {
        return inflateItemView(i, view, parent);
    }

    @Override
    @NotNull
    public final View getView(int i, @Nullable View view, @NotNull ViewGroup parent) {
        return inflateItemView(i, view, parent);
    }
}

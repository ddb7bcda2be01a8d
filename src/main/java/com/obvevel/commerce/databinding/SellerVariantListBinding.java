/*
 * Binds a variant row under a ConstraintLayout root. bind searches the given root for eight views
 * in a fixed order and throws a NullPointerException naming the first one absent. Six text views
 * become fields, while the arrow image and the variant LinearLayout must exist but are not stored.
 * The constructor takes the six text views in field order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SellerVariantListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final MaterialTextView txtMoqValue;

    @NonNull
    public final MaterialTextView txtMrpValue;

    @NonNull
    public final MaterialTextView txtPriceValue;

    @NonNull
    public final MaterialTextView txtProductUnits;

    @NonNull
    public final MaterialTextView txtPublished;

    @NonNull
    public final MaterialTextView txtVariantSkuId;

    public SellerVariantListBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtMoqValue, @NonNull MaterialTextView txtMrpValue, @NonNull MaterialTextView txtPriceValue, @NonNull MaterialTextView txtProductUnits, @NonNull MaterialTextView txtPublished, @NonNull MaterialTextView txtVariantSkuId) {
        this.rootLayout = root;
        this.txtMoqValue = txtMoqValue;
        this.txtMrpValue = txtMrpValue;
        this.txtPriceValue = txtPriceValue;
        this.txtProductUnits = txtProductUnits;
        this.txtPublished = txtPublished;
        this.txtVariantSkuId = txtVariantSkuId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Works on a view that is already inflated and only checks and collects its children; it
     * neither inflates nor attaches anything.
     */
    @NonNull
    public static SellerVariantListBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the ID that failed.
        int id;
        missingId: {
            // The IDs differ from the field names, as in MoqValue, mrpValue and varaintSkuId, so
            // renaming a field does not change which view is found.
            id = R.id.MoqValue;
            MaterialTextView txtMoqValue = ViewBindings.findChildViewById(rootView, id);
            if (txtMoqValue == null) {
                break missingId;
            }
            // The arrow must be present for bind to succeed even though no field keeps it;
            // removing it from the layout makes bind throw.
            id = R.id.imgArrow;
            AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.mrpValue;
            MaterialTextView txtMrpValue = ViewBindings.findChildViewById(rootView, id);
            if (txtMrpValue == null) {
                break missingId;
            }
            id = R.id.priceValue;
            MaterialTextView txtPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceValue == null) {
                break missingId;
            }
            id = R.id.productUnits;
            MaterialTextView txtProductUnits = ViewBindings.findChildViewById(rootView, id);
            if (txtProductUnits == null) {
                break missingId;
            }
            id = R.id.published;
            MaterialTextView txtPublished = ViewBindings.findChildViewById(rootView, id);
            if (txtPublished == null) {
                break missingId;
            }
            id = R.id.varaintSkuId;
            MaterialTextView txtVariantSkuId = ViewBindings.findChildViewById(rootView, id);
            if (txtVariantSkuId == null) {
                break missingId;
            }
            // Same rule as the arrow: a missing variantView fails the whole bind.
            id = R.id.variantView;
            LinearLayout variantView = ViewBindings.findChildViewById(rootView, id);
            if (variantView == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a different root type throws ClassCastException,
            // and only after all eight lookups succeed.
            return new SellerVariantListBinding((ConstraintLayout) rootView, txtMoqValue, txtMrpValue, txtPriceValue, txtProductUnits, txtPublished, txtVariantSkuId);
        }
        // For example, if priceValue is missing, the first three lookups succeed, id is left at
        // priceValue, and the message ends with id/priceValue.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

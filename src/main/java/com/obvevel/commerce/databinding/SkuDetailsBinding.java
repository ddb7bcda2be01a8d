/*
 * Binds an editable row for one SKU: a ConstraintLayout containing a CardView, MaterialTextViews
 * for product name, SKU and variant name, four TextInputEditTexts for MOQ, MRP, selling price and
 * stock, and a MyUnderLineTextView. bind looks up each view by ID under an existing root in a
 * fixed order and passes the found views to the constructor, and getRoot returns the root. The
 * card only has to be present; it is checked but not kept in a field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class SkuDetailsBinding implements ViewBinding {
    /**
     * The four TextInputEditText fields share one type, so which input is which is fixed only by
     * the ID bind found it under.
     */
    @NonNull
    public final TextInputEditText moqInput;

    @NonNull
    public final TextInputEditText mrpInput;

    @NonNull
    public final TextInputEditText stockInput;

    @NonNull
    public final TextInputEditText sellingPriceInput;

    @NonNull
    public final MyUnderLineTextView deactivateText;

    @NonNull
    public final MaterialTextView productNameText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView variantNameText;

    @NonNull
    public final MaterialTextView skuText;

    /**
     * Argument order is deactivateText, then the four inputs in ID order (editTextMOQ,
     * editTextMRP, editTextSellingPrice, editTextStock), then product name, SKU and variant name.
     * Because four inputs and three MaterialTextViews share types, a swapped pair still compiles.
     */
    public SkuDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MyUnderLineTextView deactivateText, @NonNull TextInputEditText moqInput, @NonNull TextInputEditText mrpInput, @NonNull TextInputEditText sellingPriceInput, @NonNull TextInputEditText stockInput, @NonNull MaterialTextView productNameText, @NonNull MaterialTextView skuText, @NonNull MaterialTextView variantNameText) {
        this.rootView = rootView;
        this.deactivateText = deactivateText;
        this.moqInput = moqInput;
        this.mrpInput = mrpInput;
        this.sellingPriceInput = sellingPriceInput;
        this.stockInput = stockInput;
        this.productNameText = productNameText;
        this.skuText = skuText;
        this.variantNameText = variantNameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SkuDetailsBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If editTextMRP is missing, the checks stop there and
        // the message names editTextMRP, even when later views are missing too.
        int id = R.id.card_sku_layout;
        // A view of another type under card_sku_layout throws ClassCastException at this cast
        // instead of the missing-view exception.
        if (((CardView) ViewBindings.findChildViewById(rootView, R.id.card_sku_layout)) != null) {
            id = R.id.deactivate;
            // Each lookup casts to the field's type, so a view under the right ID but of a
            // different class fails with ClassCastException.
            MyUnderLineTextView deactivateText = (MyUnderLineTextView) ViewBindings.findChildViewById(rootView, R.id.deactivate);
            if (deactivateText != null) {
                id = R.id.editTextMOQ;
                TextInputEditText moqInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.editTextMOQ);
                if (moqInput != null) {
                    id = R.id.editTextMRP;
                    TextInputEditText mrpInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.editTextMRP);
                    if (mrpInput != null) {
                        id = R.id.editTextSellingPrice;
                        TextInputEditText sellingPriceInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.editTextSellingPrice);
                        if (sellingPriceInput != null) {
                            id = R.id.editTextStock;
                            TextInputEditText stockInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.editTextStock);
                            if (stockInput != null) {
                                id = R.id.textViewProductName;
                                MaterialTextView productNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.textViewProductName);
                                if (productNameText != null) {
                                    id = R.id.textViewSKUID;
                                    MaterialTextView skuText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.textViewSKUID);
                                    if (skuText != null) {
                                        id = R.id.textViewVariantName;
                                        MaterialTextView variantNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.textViewVariantName);
                                        if (variantNameText != null) {
                                            // All nine lookups succeeded at this point. The root
                                            // is cast to ConstraintLayout only now, so a root of
                                            // another type fails after every child check has
                                            // passed.
                                            return new SkuDetailsBinding((ConstraintLayout) rootView, deactivateText, moqInput, mrpInput, sellingPriceInput, stockInput, productNameText, skuText, variantNameText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns the int id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

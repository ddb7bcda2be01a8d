/*
 * Binds a product card whose placeholder area is a shimmer layout with its own nested binding.
 * bind casts the root card and checks the product image. It then validates the shimmer
 * placeholder's children in an inner labeled block, and only after that checks four product text
 * views. The outer and inner blocks each report their first missing id through a
 * NullPointerException; the inner one resolves the name through the placeholder's resources.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductShimmerCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    /**
     * Same instance as rootCard when built through bind.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView productImage;

    /**
     * Built in bind from the shimmer layout alone, after five of its child ids are confirmed
     * present.
     */
    @NonNull
    public final ShimmerBinding4 shimmerPlaceholder;

    @NonNull
    public final MaterialTextView moqText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView typeText;

    public ProductShimmerCardBinding(@NonNull CardView rootCard, @NonNull CardView cardView, @NonNull AppCompatImageView productImage, @NonNull ShimmerBinding4 shimmerPlaceholder, @NonNull MaterialTextView moqText, @NonNull MaterialTextView nameText, @NonNull MaterialTextView priceText, @NonNull MaterialTextView typeText) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.productImage = productImage;
        this.shimmerPlaceholder = shimmerPlaceholder;
        this.moqText = moqText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static ProductShimmerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root card doubles as the card view
            CardView cardView = (CardView) rootView;

            id = R.id.imgProduct;
            AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.shimmerPlaceholder;
            // Held as a plain View because its ShimmerFrameLayout type is only assumed after the
            // seller image inside it has been found.
            View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (shimmerPlaceholder == null) {
                break missingId;
            }
            ShimmerBinding4 binding_shimmerPlaceholder;
            // On success the code breaks out of shimmerBound, past the inner throw. This lets the
            // compiler treat binding_shimmerPlaceholder as assigned when it is used later.
            shimmerBound: {
                // Kept separate from id, so an inner failure reports a placeholder child while id
                // still holds R.id.shimmerPlaceholder.
                int shimmerId;
                missingShimmerId: {
                    shimmerId = R.id.imgSeller;
                    AppCompatImageView imgSeller = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                    if (imgSeller == null) {
                        break missingShimmerId;
                    }

                    // Throws ClassCastException if the placeholder is any other view type. It runs
                    // after the seller check, so a missing seller image is reported first.
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerPlaceholder;

                    // These four children are only checked for presence; no reference to them is
                    // kept.
                    shimmerId = R.id.viewProductMoq;
                    if (ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId) == null) {
                        break missingShimmerId;
                    }

                    shimmerId = R.id.viewProductName;
                    if (ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId) == null) {
                        break missingShimmerId;
                    }

                    shimmerId = R.id.viewProductPrice;
                    if (ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId) == null) {
                        break missingShimmerId;
                    }

                    shimmerId = R.id.viewProductType;
                    if (ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId) == null) {
                        break missingShimmerId;
                    }

                    binding_shimmerPlaceholder = new ShimmerBinding4(shimmerLayout);
                    break shimmerBound;
                }
                // Example: if viewProductPrice is absent, shimmerId equals R.id.viewProductPrice
                // and this throws directly, never reaching the outer missing-id handler or the
                // text-view lookups.
                String missingShimmerId = shimmerPlaceholder.getResources().getResourceName(shimmerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingShimmerId));
            }

            // The text views are searched under the card root rather than the placeholder, and
            // only after the whole placeholder check has passed.
            id = R.id.textProductMoq;
            MaterialTextView textProductMoq = ViewBindings.findChildViewById(rootView, id);
            if (textProductMoq == null) {
                break missingId;
            }

            id = R.id.textProductName;
            MaterialTextView textProductName = ViewBindings.findChildViewById(rootView, id);
            if (textProductName == null) {
                break missingId;
            }

            id = R.id.textProductPrice;
            MaterialTextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (textProductPrice == null) {
                break missingId;
            }

            id = R.id.textProductType;
            MaterialTextView textProductType = ViewBindings.findChildViewById(rootView, id);
            if (textProductType == null) {
                break missingId;
            }

            return new ProductShimmerCardBinding(cardView, cardView, imgProduct,
                binding_shimmerPlaceholder, textProductMoq, textProductName, textProductPrice,
                textProductType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds a featured-brand card whose root is a MaterialCardView, holding a button, a brand image,
 * title and description texts, and a shimmer placeholder. The placeholder gets its own nested
 * ShimmerBinding2. bind looks up the outer views under the card, then checks the placeholder's
 * children under the placeholder and builds the nested binding. Finally it finds the two text
 * views. Each of the two labeled blocks has its own ID variable and its own throw, so an error
 * names the missing view and resolves that name against the view it was searched in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FeaturedBrandBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialButton viewProductsButton;

    @NonNull
    public final ShapeableImageView featuredBrandImage;

    /**
     * Nested binding, built from the placeholder layout only after all of its required children
     * were found.
     */
    @NonNull
    public final ShimmerBinding2 shimmerPlaceholder;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final MaterialTextView title;

    public FeaturedBrandBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton viewProductsButton,
            @NonNull ShapeableImageView featuredBrandImage,
            @NonNull ShimmerBinding2 shimmerPlaceholder, @NonNull MaterialTextView description,
            @NonNull MaterialTextView title) {
        this.root = rootView;
        this.viewProductsButton = viewProductsButton;
        this.featuredBrandImage = featuredBrandImage;
        this.shimmerPlaceholder = shimmerPlaceholder;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeaturedBrandBinding bind(@NonNull View rootView) {
        // Tracks lookups under the card root; lookups among the placeholder's children use
        // shimmerId instead.
        int id;
        missingId: {
            id = R.id.btnViewProducts;
            MaterialButton viewProductsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewProductsButton == null) {
                break missingId;
            }

            id = R.id.imgFeaturedBrand;
            ShapeableImageView featuredBrandImage = ViewBindings.findChildViewById(rootView, id);
            if (featuredBrandImage == null) {
                break missingId;
            }

            id = R.id.shimmerPlaceholder;
            // Typed as a plain View because its first child is checked before it is cast to
            // ShimmerFrameLayout.
            View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (shimmerPlaceholder == null) {
                break missingId;
            }

            // The shimmer placeholder's views are looked up inside the placeholder itself
            int shimmerId;
            // Block for the placeholder's own children; a break here falls through to the throw
            // that reads shimmerId.
            missingShimmerId: {
                shimmerId = R.id.imgShimmer;
                CardView imgShimmer = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (imgShimmer == null) {
                    break missingShimmerId;
                }

                // The cast happens only after imgShimmer is found, so a placeholder of another
                // type fails with ClassCastException rather than the missing-view error.
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerPlaceholder;

                shimmerId = R.id.viewButton;
                CardView viewButton = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (viewButton == null) {
                    break missingShimmerId;
                }

                shimmerId = R.id.viewDescription1;
                View viewDescription1 = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (viewDescription1 == null) {
                    break missingShimmerId;
                }

                shimmerId = R.id.viewDescription2;
                View viewDescription2 = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (viewDescription2 == null) {
                    break missingShimmerId;
                }

                shimmerId = R.id.viewDescription3;
                View viewDescription3 = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (viewDescription3 == null) {
                    break missingShimmerId;
                }

                shimmerId = R.id.viewTitle;
                View viewTitle = ViewBindings.findChildViewById(shimmerPlaceholder, shimmerId);
                if (viewTitle == null) {
                    break missingShimmerId;
                }
                // ShimmerBinding2 receives only the layout; the child lookups above only gate
                // whether bind gets this far.
                ShimmerBinding2 binding_shimmerPlaceholder = new ShimmerBinding2(shimmerLayout);

                // These two lookups sit inside the inner block but break to the outer label. A
                // missing textDescription or textTitle is therefore reported through id and
                // rootView, and the shimmer throw is skipped.
                id = R.id.textDescription;
                MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
                if (description == null) {
                    break missingId;
                }

                id = R.id.textTitle;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                return new FeaturedBrandBinding((MaterialCardView) rootView, viewProductsButton,
                        featuredBrandImage, binding_shimmerPlaceholder, description, title);
            }
            // Example: if viewDescription2 is missing, shimmerId still equals
            // R.id.viewDescription2, and its name is resolved through the placeholder's resources.
            String missingShimmerId = shimmerPlaceholder.getResources().getResourceName(shimmerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingShimmerId));
        }
        // Reached from the outer lookups and also from the two text lookups inside the inner
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows top sellers as cards in a RecyclerView, with a fixed count of shimmer placeholders while
 * loading and one card per item otherwise. Each card's views are looked up by hand when the holder
 * is created, failing with a NullPointerException that names the first missing view. A click
 * listener is attached at that point. Binding then fills the card from one HomeData, picking a
 * bundled seller icon by position for the image.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.ProductCardBinding;
import com.obvevel.commerce.databinding.ShimmerBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TopSellerAdapter extends RecyclerView.Adapter {

    public final Function2<HomeModel, HomeData, Unit> onItemClick;

    /**
     * While true the adapter reports 6 rows and binds only the placeholder, so items is not read.
     */
    public boolean loading;

    public final HomeModel homeModel;

    /**
     * Not final and not capped: every item gets its own card.
     */
    public List<HomeData> items;

    /**
     * Seven drawable IDs; their order decides which icon each row gets.
     */
    public final Integer[] sellerIcons;

    public TopSellerAdapter(HomeModel homeModel, List<HomeData> items, Function2<? super HomeModel, ? super HomeData, Unit> onItemClick) {
        this.homeModel = homeModel;
        this.items = items;
        // The constructor takes a Function2 over supertypes of HomeModel and HomeData; narrowing
        // it to the exact types is unchecked but sound, since such a function accepts these
        // arguments.
        this.onItemClick = (Function2<HomeModel, HomeData, Unit>) onItemClick;
        this.sellerIcons = new Integer[]{R.drawable.ic_seller_apparel, R.drawable.ic_seller_fmcg_one, R.drawable.ic_seller_fmcg_two, R.drawable.ic_seller_fmcg_three, R.drawable.ic_seller_fmcg_five, R.drawable.ic_seller_horeca_one, R.drawable.ic_seller_horeca_two};
    }

    public static final class TopSellerViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ProductCardBinding binding;

        public TopSellerViewHolder(@NotNull ProductCardBinding binding) {
            // The card root becomes the holder's itemView, which RecyclerView attaches and
            // recycles.
            super(binding.card);
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // E.g. loading with 2 items still reports 6; not loading with 10 items reports 10.
        return this.loading ? 6 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        TopSellerViewHolder viewHolder = (TopSellerViewHolder) holder;
        // Both branches set the shimmer and the button, because a holder can be rebound from a
        // placeholder row to a real one and back.
        if (this.loading) {
            viewHolder.binding.contentBinding.root.setVisibility(0);
            ViewUtils2.hide(viewHolder.binding.button);
            return;
        }
        // Position indexes items, and sellerIcons cycling through its entries.
        final HomeData homeData = this.items.get(position);
        // E.g. position 9 takes index 9 % 7 = 2, the third icon, and position 7 starts over at the
        // first.
        final int iconRes = this.sellerIcons[position % this.sellerIcons.length].intValue();
        final ProductCardBinding binding = viewHolder.binding;
        ViewUtils2.hide(binding.contentBinding.root);
        binding.button.setVisibility(0);
        // The same icon becomes the image view's background and is also handed to
        // loadImageWithCallback together with the item's image.
        binding.image.setBackground(ContextCompat.getDrawable(binding.card.getContext(), iconRes));
        ShapeableImageView imageView = binding.image;
        ImageLoaderUtils.loadImageWithCallback(imageView, homeData.getImage(), iconRes, null, null, 24);
        // Title goes to labelThree and description to labelOne, both title-cased; labelTwo and
        // descriptionText are hidden, leaving two text lines on the card.
        binding.labelThree.setText(CommerceUtils.INSTANCE.toTitleCase(homeData.getTitle()));
        ViewUtils2.hide(binding.labelTwo);
        binding.labelOne.setText(CommerceUtils.INSTANCE.toTitleCase(homeData.getDescription()));
        ViewUtils2.hide(binding.descriptionText);
    }

    @Override 
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The returned view is treated as the card root: every required child below is looked up
        // in it, and it is cast to MaterialCardView at the end.
        View inflate = android.support.v4.media.a.a(parent, R.layout.item_top_seller_layout, parent, false);
        // The card is bound by hand. id always holds the ID about to be looked up in the card, so
        // the final throw names the first child that was missing.
        int id = R.id.btnVisitShop;
        MaterialButton btnVisitShop = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnVisitShop);
        if (btnVisitShop != null) {
            id = R.id.imgTopSeller;
            ShapeableImageView imgTopSeller = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imgTopSeller);
            if (imgTopSeller != null) {
                id = R.id.sellerContainer;
                ConstraintLayout sellerContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.sellerContainer);
                if (sellerContainer != null) {
                    id = R.id.separator;
                    // The separator only has to exist; it is not kept in the binding.
                    if (ViewBindings.findChildViewById(inflate, R.id.separator) != null) {
                        id = R.id.shimmerPlaceholder;
                        View shimmerPlaceholder = ViewBindings.findChildViewById(inflate, R.id.shimmerPlaceholder);
                        if (shimmerPlaceholder != null) {
                            // shimmerId plays the same role for children of the shimmer placeholder, and
                            // their names are resolved through the placeholder's resources.
                            int shimmerId = R.id.imgShimmer;
                            // The placeholder must hold all nine shimmer children before its
                            // binding is built, though only the frame itself is passed to it.
                            if ((ShapeableImageView) ViewBindings.findChildViewById(shimmerPlaceholder, R.id.imgShimmer) != null) {
                                shimmerId = R.id.shimmerButton;
                                if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerButton) != null) {
                                    shimmerId = R.id.shimmerDescription1;
                                    if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerDescription1) != null) {
                                        shimmerId = R.id.shimmerDescription2;
                                        if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerDescription2) != null) {
                                            shimmerId = R.id.shimmerDescription3;
                                            if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerDescription3) != null) {
                                                // The cast happens mid-check, so a placeholder that
                                                // is not a ShimmerFrameLayout fails here with
                                                // ClassCastException rather than a named missing
                                                // view.
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerPlaceholder;
                                                shimmerId = R.id.shimmerLocation;
                                                if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerLocation) != null) {
                                                    shimmerId = R.id.shimmerName;
                                                    if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerName) != null) {
                                                        shimmerId = R.id.shimmerSeparator;
                                                        if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.shimmerSeparator) != null) {
                                                            shimmerId = R.id.textTopSellerRating;
                                                            // textTopSellerRating is looked up twice, once here
                                                            // inside the placeholder and once in the card, and
                                                            // each lookup searches only below its own parent.
                                                            if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.textTopSellerRating) != null) {
                                                                ShimmerBinding shimmerBinding = new ShimmerBinding(shimmerFrameLayout);
                                                                id = R.id.textTopSellerDescription;
                                                                AppCompatTextView textTopSellerDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textTopSellerDescription);
                                                                if (textTopSellerDescription != null) {
                                                                    id = R.id.textTopSellerLocation;
                                                                    AppCompatTextView textTopSellerLocation = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textTopSellerLocation);
                                                                    if (textTopSellerLocation != null) {
                                                                        id = R.id.textTopSellerName;
                                                                        AppCompatTextView textTopSellerName = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textTopSellerName);
                                                                        if (textTopSellerName != null) {
                                                                            id = R.id.textTopSellerRating;
                                                                            MaterialTextView textTopSellerRating = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.textTopSellerRating);
                                                                            if (textTopSellerRating != null) {
                                                                                // Every view passed here was checked non-null above.
                                                                                ProductCardBinding productCardBinding = new ProductCardBinding((MaterialCardView) inflate, btnVisitShop, imgTopSeller, sellerContainer, shimmerBinding, textTopSellerDescription, textTopSellerLocation, textTopSellerName, textTopSellerRating);
                                                                                TopSellerViewHolder topSellerViewHolder = new TopSellerViewHolder(productCardBinding);
                                                                                // The listener is attached once per created holder,
                                                                                // not per bind, and gets this adapter and the holder
                                                                                // rather than a fixed position.
                                                                                sellerContainer.setOnClickListener(new androidx.navigation.ui.a(this, topSellerViewHolder, 19));
                                                                                return topSellerViewHolder;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // a missing view of the card itself is reported against the card layout
                                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // E.g. if shimmerDescription2 is absent, shimmerId still holds
                            // shimmerDescription2 when this throws.
                            throw new NullPointerException("Missing required view with ID: ".concat(shimmerPlaceholder.getResources().getResourceName(shimmerId)));
                        }
                    }
                }
            }
        }
        // Reached when one of the first five card lookups fails; e.g. with btnVisitShop present
        // but imgTopSeller absent, id is imgTopSeller.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

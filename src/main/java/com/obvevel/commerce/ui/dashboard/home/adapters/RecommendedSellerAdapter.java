/*
 * Shows up to six recommended sellers, each as a title-cased name with an icon picked by the
 * card's position. While the loading flag is set, it shows six shimmer placeholders instead.
 * onCreateViewHolder checks that each view it needs is in the item layout, then builds a
 * ShapeImageBinding by hand. If a view is missing, it throws with that view's resource name. The
 * click listener goes on the card root once for each holder.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.ShapeImageBinding;
import com.obvevel.commerce.databinding.ShimmerPlaceholderBinding5;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendedSellerAdapter extends RecyclerView.Adapter<RecommendedSellerAdapter.RecommendedSellerViewHolder> {

    @NotNull
    public final HomeModel homeModel;

    @NotNull
    public List<HomeData> items;

    @NotNull
    public final Function2<HomeModel, HomeData, Unit> onHomeAction;

    /**
     * Drawable ids chosen by position; only indexes 0 to 5 are read, because getItemCount never
     * goes above six.
     */
    @NotNull
    public final Integer[] sellerIcons;

    public boolean loading;

    @NotNull @Override public RecommendedSellerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The returned view must be the layout root, since it is cast to ConstraintLayout once
        // imgSeller is found.
        View view = android.support.v4.media.a.a(parent, R.layout.item_recommended_seller_layout, parent, false);
        // Each required view is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.imgSeller;
        ShapeableImageView imgSeller = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imgSeller);
        if (imgSeller != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.shimmerPlaceholder;
            View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmerPlaceholder);
            if (shimmerView != null) {
                int missingShimmerId = R.id.imgShimmer;
                // The shimmer's children are only checked for presence; the binding keeps just the
                // shimmer root.
                if ((AppCompatImageView) ViewBindings.findChildViewById(shimmerView, R.id.imgShimmer) != null) {
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                    missingShimmerId = R.id.shimmerName;
                    if (ViewBindings.findChildViewById(shimmerView, R.id.shimmerName) != null) {
                        ShimmerPlaceholderBinding5 shimmerBinding = new ShimmerPlaceholderBinding5(shimmerLayout);
                        missingId = R.id.textSellerName;
                        AppCompatTextView textSellerName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textSellerName);
                        if (textSellerName == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(missingId)));
                        }
                        // The root layout fills two of the ShapeImageBinding constructor slots,
                        // with the shimmer binding and name text after it.
                        ShapeImageBinding binding = new ShapeImageBinding(rootLayout, imgSeller, rootLayout, shimmerBinding, textSellerName);
                        RecommendedSellerViewHolder holder = new RecommendedSellerViewHolder(binding);
                        // The click listener is attached once per created holder, built from this
                        // adapter and that holder, not on each bind.
                        rootLayout.setOnClickListener(new androidx.navigation.ui.b(this, holder, 14));
                        return holder;
                    }
                }
                // Thrown when a shimmer child is absent; the id is resolved through the shimmer
                // view's resources and names whichever of imgShimmer or shimmerName failed.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(shimmerView.getResources().getResourceName(missingShimmerId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override public int getItemCount() {
        // Six rows while loading; otherwise the list size capped at six, so 10 sellers show 6 and
        // 4 sellers show 4.
        return loading ? 6 : (items.size() >= 6 ? 6 : items.size());
    }

    @Override public void onBindViewHolder(@NotNull RecommendedSellerAdapter.RecommendedSellerViewHolder holder, int position) {
        if (loading) {
            // Only the shimmer is revealed; the title and icon keep what an earlier bind left in
            // them.
            holder.binding.infoBinding.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
        	final HomeData item = this.items.get(position);
        	// The icon depends only on position, not on the seller, so a given slot always gets
        	// the same drawable.
        	int currentIcon = this.sellerIcons[position];

            // Hide shimmer effect
            ViewUtils2.hide(holder.binding.infoBinding.shimmerLayout);

            // Bind actual data
            holder.binding.titleText.setText(CommerceUtils.INSTANCE.toTitleCase(item.getTitle()));
            // The drawable is set as the image view's background, not as its image source.
            holder.binding.imageView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), currentIcon));
        }
    }

    public static final class RecommendedSellerViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ShapeImageBinding binding;

        public RecommendedSellerViewHolder(@NotNull ShapeImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RecommendedSellerAdapter(
            @NotNull HomeModel homeModel,
            @NotNull List<HomeData> items,
            @NotNull Function2<? super HomeModel, ? super HomeData, Unit> onHomeAction
    ) {
        this.homeModel = homeModel;
        this.items = items;
        this.onHomeAction = (Function2<HomeModel, HomeData, Unit>) onHomeAction;
        // Seven entries in a fixed order: slot 0 takes ic_seller_apparel and slot 5 takes
        // ic_seller_horeca_one.
        this.sellerIcons = new Integer[]{
                R.drawable.ic_seller_apparel,
                R.drawable.ic_seller_fmcg_one,
                R.drawable.ic_seller_fmcg_two,
                R.drawable.ic_seller_fmcg_three,
                R.drawable.ic_seller_fmcg_five,
                R.drawable.ic_seller_horeca_one,
                R.drawable.ic_seller_horeca_two
        };
    }
}

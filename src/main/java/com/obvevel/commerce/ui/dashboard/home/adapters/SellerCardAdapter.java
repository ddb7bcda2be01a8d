/*
 * Shows up to eight seller cards, or eight shimmer placeholders while loading. Each card has a
 * title-cased name, a logo or initials, and one stats line. onCreateViewHolder checks every view
 * it needs in the card layout and in its shimmer placeholder, then builds a
 * LayoutNewSimpleSellarCardBinding by hand. If a view is missing, it throws with that view's
 * resource name. The visit-store button and the card get their click listeners once for each
 * holder. onBindViewHolder joins product count, orders fulfilled and city into one line, using a
 * "plus" plural wording for counts above 50.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeSellerData;
import com.obvevel.commerce.databinding.LayoutNewSimpleSellarCardBinding;
import com.obvevel.commerce.databinding.ShimmerLoadingBinding4;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerCardAdapter extends RecyclerView.Adapter<SellerCardAdapter.SellerCardViewHolder> {

    @NotNull
    public List<HomeSellerData> sellers;

    @Nullable
    public HomeAdapter.HomeActionListener onSellerClick;

    /**
     * While true, the adapter reports eight rows and only the shimmer is shown; the seller list is
     * not read.
     */
    public boolean loading;

    @Override
    public int getItemCount() {
        // Eight rows while loading; otherwise at most eight sellers, so 12 sellers show 8 and 3
        // sellers show 3.
        return loading ? 8 : (sellers.size() >= 8 ? 8 : sellers.size());
    }

    @NotNull
    @Override
    public SellerCardViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view must be a MaterialCardView root, since it is cast that way once every child has
        // been found.
        View view = android.support.v4.media.a.a(parent, R.layout.layout_new_simple_sellar_card, parent, false);
        // Each required view is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.btnVisitStoreNew;
        AppCompatButton visitStoreButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnVisitStoreNew);
        if (visitStoreButton != null) {
            missingId = R.id.newImgShopLogo;
            ShapeableImageView shopLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.newImgShopLogo);
            if (shopLogo != null) {
                missingId = R.id.newTxtDescription;
                MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.newTxtDescription);
                if (descriptionText != null) {
                    missingId = R.id.newTxtSellerName;
                    MaterialTextView sellerNameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.newTxtSellerName);
                    if (sellerNameText != null) {
                        missingId = R.id.shimmerPlaceholder;
                        View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmerPlaceholder);
                        if (shimmerView != null) {
                            // The shimmer placeholder's children are tracked with their own id, so
                            // the error names a child inside the shimmer view using that view's
                            // resources.
                            int missingShimmerId = R.id.btnVisitStore;
                            if ((AppCompatButton) ViewBindings.findChildViewById(shimmerView, R.id.btnVisitStore) != null) {
                                missingShimmerId = R.id.imgShopLogo;
                                if ((ShapeableImageView) ViewBindings.findChildViewById(shimmerView, R.id.imgShopLogo) != null) {
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                                    missingShimmerId = R.id.txtDescription;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(shimmerView, R.id.txtDescription) != null) {
                                        missingShimmerId = R.id.txtSellerName;
                                        if ((MaterialTextView) ViewBindings.findChildViewById(shimmerView, R.id.txtSellerName) != null) {
                                            // Only the shimmer root goes into the shimmer binding;
                                            // its four children are verified but not kept.
                                            ShimmerLoadingBinding4 shimmerBinding = new ShimmerLoadingBinding4(shimmerLayout);
                                            MaterialCardView rootCard = (MaterialCardView) view;
                                            // Argument order matters here: root card, visit
                                            // button, logo, description text, seller name text,
                                            // then the shimmer binding.
                                            LayoutNewSimpleSellarCardBinding binding = new LayoutNewSimpleSellarCardBinding(rootCard, visitStoreButton, shopLogo, descriptionText, sellerNameText, shimmerBinding);
                                            SellerCardViewHolder holder = new SellerCardViewHolder(binding);
                                            // The button and the whole card each get a listener
                                            // built from this adapter and the holder, once per
                                            // created holder rather than on each bind.
                                            visitStoreButton.setOnClickListener(new com.payu.ui.model.adapters.c(this, holder, 13));
                                            rootCard.setOnClickListener(new com.payu.ui.model.adapters.d(this, holder, 16));
                                            return holder;
                                        }
                                    }
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(shimmerView.getResources().getResourceName(missingShimmerId)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NotNull SellerCardViewHolder holder, int position) {
        if (loading) {
            // Loading only reveals the shimmer; text and logo from an earlier bind stay underneath
            // it.
            holder.binding.actionBinding.root.setVisibility(View.VISIBLE);
        } else {
        	final HomeSellerData item = this.sellers.get(position);

            // Hide shimmer effect
            ViewUtils2.hide(holder.binding.actionBinding.root);

            // Bind actual data
            holder.binding.descText.setText(CommerceUtils.INSTANCE.toTitleCase(item.getSellerName()));
            // Initials from the seller name are passed to loadShapedImage together with the
            // seller's image.
            String initials = OrderUtils.INSTANCE.getInitials(item.getSellerName());
            ImageLoaderUtils.loadShapedImage(holder.binding.shapeImage, item.getImage(), initials);

            // titleText is made visible here and carries the joined stats line built below.
            holder.binding.titleText.setVisibility(View.VISIBLE);

            int totalProducts = item.getTotalProductCount();
            int ordersFulfilled = item.getTotalOrderCount();
            String city = item.getCity();

            LayoutNewSimpleSellarCardBinding binding = holder.binding;
            ArrayList text = new ArrayList();
            // Counts above 50 use the plus plural, so 51 products picks product_plus with 51,
            // while exactly 50 picks product.
            if (totalProducts > 50) {
                text.add(holder.binding.rootCard.getResources().getQuantityString(R.plurals.product_plus, totalProducts, totalProducts));
            } else {
                text.add(holder.binding.rootCard.getResources().getQuantityString(R.plurals.product, totalProducts, totalProducts));
            }
            // The same rule holds for orders: 51 picks orders_fulfilled_plus, and 50 or fewer
            // picks orders_fulfilled.
            if (ordersFulfilled > 50) {
                text.add(holder.binding.rootCard.getResources().getQuantityString(R.plurals.orders_fulfilled_plus, ordersFulfilled, ordersFulfilled));
            } else {
                text.add(holder.binding.rootCard.getResources().getQuantityString(R.plurals.orders_fulfilled, ordersFulfilled, ordersFulfilled));
            }
            // city is dereferenced without a null check, so it must be non-null; an empty city is
            // left out of the line.
            if (city.length() > 0) {
                text.add(city);
            }
            // For 120 products, 30 orders and city Pune, the line has three parts: the
            // product_plus text for 120, the orders_fulfilled text for 30, and Pune, joined by the
            // bullet separator. The limit of -1 means nothing is truncated, so "..." never
            // appears.
            binding.titleText.setText(kotlin.collections.CollectionsKt.joinToString(text, " • ", "", "", -1, "...", ToStringFunction.INSTANCE));
        }
    }

    public static final class SellerCardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LayoutNewSimpleSellarCardBinding binding;

        public SellerCardViewHolder(@NotNull LayoutNewSimpleSellarCardBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }

    public SellerCardAdapter(@NotNull List<HomeSellerData> sellers, @Nullable HomeAdapter.HomeActionListener onSellerClick){
        super();
        this.sellers = sellers;
        this.onSellerClick = onSellerClick;
    }
}

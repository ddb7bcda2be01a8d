/*
 * Lists featured brand cards for one HomeModel, each with image, title, description and a
 * view-products button that passes the model and the brand to onBrandClick. A single holder type
 * serves both states: while showShimmer is set two cards show only their placeholder, and
 * otherwise each bind hides the placeholder and shows the button again. Setting both ways on every
 * bind matters because the same holders are reused across the switch.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.FeaturedBrandBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeaturedBrandAdapter extends RecyclerView.Adapter {
    @NonNull
    public final HomeModel homeModel;
    /**
     * Not final, so it can be replaced, but the caller must notify for the count and rows to
     * follow.
     */
    @NonNull
    public List<HomeData> brands;
    @NonNull
    public final Function2<HomeModel, HomeData, Unit> onBrandClick;
    public boolean showShimmer;

    public FeaturedBrandAdapter(@NonNull HomeModel homeModel, @NonNull List<HomeData> brands, @NonNull Function2<? super HomeModel, ? super HomeData, Unit> onBrandClick) {
        this.homeModel = homeModel;
        this.brands = brands;
        // The cast is unchecked and does no runtime check because of erasure; it only lets invoke
        // take the exact model and data types.
        this.onBrandClick = (Function2<HomeModel, HomeData, Unit>) onBrandClick;
    }

    @Override
    public int getItemCount() {
        // Two placeholder cards while loading, whatever brands holds.
        if (showShimmer) return 2;
        return brands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandHolder = (BrandViewHolder) holder;

        if (showShimmer) {
            // Only the placeholder and button are switched here; title, description and image keep
            // whatever a previous bind set.
            brandHolder.binding.shimmerPlaceholder.getRoot().setVisibility(View.VISIBLE);
            ViewUtils2.hide(brandHolder.binding.viewProductsButton);
        } else {
            HomeData brand = brands.get(position);
            FeaturedBrandBinding binding = brandHolder.binding;
            ViewUtils2.hide(binding.shimmerPlaceholder.getRoot());
            binding.viewProductsButton.setVisibility(View.VISIBLE);

            String imageUrl = brand.getImage();
            ImageLoaderUtils.loadImageWithCallback(binding.featuredBrandImage, imageUrl, 0, null, null, 28);

            binding.title.setText(brand.getTitle());
            binding.description.setText(brand.getDescription());

            // A second binding over the same item view reaches the same button as
            // brandHolder.binding; the click captures this bind's brand together with homeModel.
            FeaturedBrandBinding itemBinding = FeaturedBrandBinding.bind(brandHolder.itemView);
            itemBinding.viewProductsButton.setOnClickListener(v -> onBrandClick.invoke(homeModel, brand));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row, shimmer or not, uses home_featured_brand_item, since getItemViewType is not
        // overridden.
        FeaturedBrandBinding binding = FeaturedBrandBinding.bind(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_featured_brand_item, viewGroup, false)
        );
        return new BrandViewHolder(binding);
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final FeaturedBrandBinding binding;

        public BrandViewHolder(@NonNull FeaturedBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

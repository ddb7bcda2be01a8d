/*
 * Shows products as cards in a RecyclerView, or seven shimmer placeholders while the loading flag
 * is set. Each bind fills the card from one ProductData: a title-cased name, the image, the
 * description, a price that is gated on the saved onboarding status, and the minimum order
 * quantity. A holder keeps one ProductShimmerCardBinding, made when its view is created. On every
 * bind, the card's click listener is rebuilt from this adapter and the bound position.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.api.model.product.ProductData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ProductShimmerCardBinding;
import com.obvevel.commerce.ui.catalog.adapters.ActionClickListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ch.qos.logback.core.net.ssl.f;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.ProductViewHolder> {

    @NotNull
    public final HomeModel homeModel;

    @NotNull
    public final List<ProductData> products;

    @NotNull
    public final Function2<HomeModel, HomeData, Unit> onHomeAction;

    /**
     * While true, getItemCount reports seven rows, and binding only reveals the shimmer
     * placeholder without reading the product list.
     */
    public boolean loading;

    @NotNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates product_card_view without attaching it to the parent and wraps it in
        // ProductShimmerCardBinding, so later binds reuse the same views.
        ProductShimmerCardBinding binding = ProductShimmerCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_card_view, parent, false));
        return new ProductViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (loading) {
            // Seven placeholder cards stand in for products while loading, so the product list may
            // be empty at that time.
            return 7;
        } else {
            return products.size();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ProductViewHolder holder, int position) {
        // A second binding over the same item view, used here only to reach cardView for the click
        // listener at the end.
        ProductShimmerCardBinding itemView = ProductShimmerCardBinding.bind(holder.itemView);
        if (loading) {
            // Only the shimmer is made visible; name, image and price keep whatever an earlier
            // bind left in them.
            holder.binding.shimmerPlaceholder.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            ProductData item = products.get(position);

            ViewUtils2.hide(holder.binding.shimmerPlaceholder.shimmerLayout);
            holder.binding.nameText.setText(CommerceUtils.INSTANCE.toTitleCase(item.getTitle()));
            // The type and MOQ rows are hidden on every bind, even though their text is still
            // filled in below.
            ViewUtils2.hide(holder.binding.typeText);
            ViewUtils2.hide(holder.binding.moqText);
            ImageLoaderUtils.loadImageWithCallback(holder.binding.productImage, item.getImageId(), 0, null, null, 28);

            holder.binding.typeText.setText(item.getDescription());

            if (item.getMrp() != null) {
                String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
                // The price shows only when one of the checks of the saved onboarding status
                // against "REGISTERED" or "SELLER" succeeds; any other status, or a null MRP,
                // hides it.
                boolean isRegistered = f.g(onboardingStatus, "REGISTERED") || f.g(onboardingStatus, "SELLER");
                if (isRegistered) {
                    holder.binding.priceText.setVisibility(View.VISIBLE);
                    holder.binding.priceText.setText(holder.itemView.getContext().getString(R.string.price_with_rupee_symbol, item.getMrp().toString()));
                } else {
                    ViewUtils2.hide(holder.binding.priceText);
                }
            } else {
                ViewUtils2.hide(holder.binding.priceText);
            }

            if (item.getMoq() != null) {
                holder.binding.moqText.setText(holder.itemView.getContext().getString(
                        R.string.moq_key_value_units,
                        item.getMoq().toString(),
                        holder.itemView.getContext().getString(R.string.units_value)
                ));
            }
        }

        // Set on every bind, including loading mode, so the listener always carries the position
        // from the latest bind.
        itemView.cardView.setOnClickListener(new ActionClickListener(this, position, 1));
    }


    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ProductShimmerCardBinding binding;

        public ProductViewHolder(@NotNull ProductShimmerCardBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }


    public ProductCardAdapter(
            @NotNull HomeModel homeModel,
            @NotNull List<ProductData> products,
            @NotNull Function2<? super HomeModel, ? super HomeData, Unit> onHomeAction
    ) {
        this.homeModel = homeModel;
        this.products = products;
        this.onHomeAction = (Function2<HomeModel, HomeData, Unit>) onHomeAction;
    }
}

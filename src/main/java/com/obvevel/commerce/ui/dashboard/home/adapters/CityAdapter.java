/*
 * Shows a grid of city tiles from the list given at construction, or eight shimmer placeholders
 * while showShimmer is set. getItemViewType turns the flag into type 1 or 2, and
 * onCreateViewHolder inflates a shimmer or city holder from that type. onBindViewHolder casts the
 * holder by the same flag, sizes a square image from the screen width and column count, shapes and
 * loads the image, and wires the click to listener. The flag must not change between those calls
 * without a full notify.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeCityData;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.BestOfferShimmerBinding;
import com.obvevel.commerce.databinding.ProductNameBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so the caller must
     * notify after changing the list's contents.
     */
    @NonNull
    public final List<HomeCityData> cities;
    /**
     * Drives the tile size: the divisor is columnCount plus the fraction formed by writing its
     * digits after "0.", so 3 gives 3.3 and 10 gives 10.1.
     */
    public final int columnCount;
    /**
     * Read when a tile is clicked, not when it is bound, so it can be set or replaced after
     * binding; while null, clicks do nothing.
     */
    @Nullable
    public OnCityClickListener listener;
    /**
     * Switches count, view type and binding together; after changing it the caller must notify the
     * whole list so holders are recreated with the matching type, since onBindViewHolder casts by
     * this flag.
     */
    public boolean showShimmer;

    public CityAdapter(
            @NonNull List<HomeCityData> cities,
            int columnCount
    ) {
        this.cities = cities;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemCount() {
        // Eight placeholders whatever the list holds, so the grid has its shape before data
        // arrives.
        if (showShimmer) return 8;
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (showShimmer) {
            CityAdapter.ShimmerViewHolder shimmerViewHolder = (CityAdapter.ShimmerViewHolder) holder;
            shimmerViewHolder.binding.placeholder.setVisibility(View.VISIBLE);
        } else {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            HomeCityData city = cities.get(position);
            ProductNameBinding binding = cityViewHolder.binding;
            Context context = binding.productImage.getContext();
            // Uses the full display width, not the RecyclerView's own width, so padding or margins
            // around the grid do not enter the calculation.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            Number width = displayMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = binding.productImage.getLayoutParams();
            // With a 1080 px screen and columnCount 4 the divisor is 4.4, so 1080 / 4.4 truncates
            // to 245, and the truncated p.a result for 12 in dip units is subtracted; the height
            // below uses the same formula, so the image stays square.
            layoutParams.width = (int) (width.floatValue() / (columnCount + Float.parseFloat("0." + columnCount))) - (int) androidx.camera.camera2.internal.compat.p.a(
                    SolvApplication.Companion,
                    TypedValue.COMPLEX_UNIT_DIP,
                    12
            );
            layoutParams.height = (int) (width.floatValue() / (columnCount + Float.parseFloat("0." + columnCount))) - (int) androidx.camera.camera2.internal.compat.p.a(
                    SolvApplication.Companion,
                    TypedValue.COMPLEX_UNIT_DIP,
                    12
            );
            binding.productImage.setLayoutParams(layoutParams);
            String imageUrl = city.getImage();
            // The shape string must parse as an integer; the value 100 loads the image as a bitmap
            // with no shape applied here.
            int shapeValue = Integer.parseInt(city.getShape());

            if (shapeValue == 100) {
                ImageLoaderUtils.INSTANCE.loadImageBitmap(binding.productImage, imageUrl);
            } else {
                // True for 0 to 99; a negative value or one above 100 takes the half-relative
                // corner size instead, which makes a square image a circle.
                boolean isSingleShapeValue = String.valueOf(shapeValue).isEmpty() ? true : (shapeValue >= 0 && shapeValue < 100);
                // The radius is shapeValue in dp scaled by display density, so 8 at density 2.75
                // gives 22 px corners.
                if (isSingleShapeValue) binding.productImage.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(
                        CornerFamily.ROUNDED,
                        shapeValue * binding.productImage.getContext().getResources().getDisplayMetrics().density
                ).build());
                else
                    binding.productImage.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCornerSizes(new RelativeCornerSize(0.5f)).build());
                ImageLoaderUtils.loadSearchImage(binding.productImage, imageUrl);
            }

            binding.productNameText.setText(city.getName());
            // The listener covers every view in cityGroup, and the city is captured from this
            // bind, so a click reports the city shown at bind time.
            ViewUtils2.setOnClickListenerForGroup(binding.cityGroup, v -> {
                if (listener != null) {
                    listener.onCityClick(city);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 2 is the city item; any other type, which getItemViewType only gives as 1, gets a
        // shimmer holder.
        if (i == 2) {
            ProductNameBinding binding = ProductNameBinding.bind(LayoutInflater
                    .from(viewGroup.getContext()).inflate(R.layout.layout_widget_city_item, viewGroup, false));
            return new CityViewHolder(binding.getRoot());
        } else {
            BestOfferShimmerBinding binding = BestOfferShimmerBinding.inflate(LayoutInflater
                    .from(viewGroup.getContext()), viewGroup);
            return new CityAdapter.ShimmerViewHolder(binding.getRoot());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return showShimmer ? 1 : 2;
    }

    /**
     * Binds the item view again to reach its views, so the view passed in is expected to be the
     * root of layout_widget_city_item.
     */
    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public static final int initialPosition = 0;
        @NonNull
        public final ProductNameBinding binding;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ProductNameBinding.bind(itemView);
        }
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final BestOfferShimmerBinding binding;

        public ShimmerViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = BestOfferShimmerBinding.bind(itemView);
        }
    }

    /**
     * Receives the HomeCityData captured when the tile was bound.
     */
    public interface OnCityClickListener {
        void onCityClick(@NonNull HomeCityData city);
    }
}

/*
 * Shows the category tiles of one HomeModel, or five shimmer placeholders while showShimmer is
 * set. getItemViewType maps the flag to type 1 or 2, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts by the same flag. Each bind sizes a square image from the
 * screen width and the model's matrix, shapes it from the model's shape value, loads it and sends
 * clicks to listener. Model, matrix and shape are read fresh on every bind, so the caller notifies
 * after any change.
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
import com.obvevel.commerce.api.model.home.ComponentView;
import com.obvevel.commerce.api.model.home.HomeCategoryData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.BestOfferShimmerBinding;
import com.obvevel.commerce.databinding.CategoryLabelBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import org.jetbrains.annotations.Nullable;

public final class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the category list, the optional component view holding the matrix, and one shape
     * value shared by every tile.
     */
    @NonNull
    public final HomeModel homeModel;
    @Nullable
    public OnCategoryClickListener listener;
    public boolean showShimmer;

    public HomeCategoryAdapter(@NonNull HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override
    public int getItemCount() {
        // Five placeholders while loading, whatever the model holds.
        if (showShimmer) return 5;
        // An empty list gives 0, the same as its size would.
        return homeModel.getCategoryDataList().isEmpty() ? 0 : homeModel.getCategoryDataList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (showShimmer) {
            ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
            shimmerViewHolder.binding.placeholder.setVisibility(View.VISIBLE);
        } else {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            HomeCategoryData categoryData = homeModel.getCategoryDataList().get(position);
            CategoryLabelBinding binding = categoryViewHolder.binding;
            ComponentView componentViewObj = homeModel.getComponentViewObj();
            // The matrix acts as the column count; without a component view or matrix it is 1,
            // giving a divisor of 1.1, and a non-integer matrix string throws
            // NumberFormatException.
            int matrix = componentViewObj != null && componentViewObj.getMatrix() != null ? Integer.parseInt(componentViewObj.getMatrix()) : 1;
            WindowManager wm = (WindowManager) binding.categoryImage.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            Number width = displayMetrics.widthPixels;
            ViewGroup.LayoutParams layoutParams = binding.categoryImage.getLayoutParams();
            // With a 1080 px screen and matrix 2, 1080 / 2.2 truncates to 490, then the truncated
            // p.a result for 12 in dip units is subtracted; the height uses the same value, so the
            // tile is square.
            layoutParams.width = (int) (width.floatValue() / (matrix + Float.parseFloat("0." + matrix))) - (int) androidx.camera.camera2.internal.compat.p.a(
                    SolvApplication.Companion,
                    TypedValue.COMPLEX_UNIT_DIP,
                    12
            );
            layoutParams.height = (int) (width.floatValue() / (matrix + Float.parseFloat("0." + matrix))) - (int) androidx.camera.camera2.internal.compat.p.a(
                    SolvApplication.Companion,
                    TypedValue.COMPLEX_UNIT_DIP,
                    12
            );
            binding.categoryImage.setLayoutParams(layoutParams);
            binding.label.setText(categoryData.getChildName());
            String imageUrl = categoryData.getChildImage();

            // The isEmpty check runs before parseInt so a blank shape never reaches it; a shape of
            // 100 loads the plain bitmap with no shape set.
            if (!homeModel.getShape().isEmpty() && Integer.parseInt(homeModel.getShape()) == 100) {
                ImageLoaderUtils.INSTANCE.loadImageBitmap(binding.categoryImage, imageUrl);
            } else {
                // A blank shape becomes 0, which takes the rounded branch with zero radius and
                // leaves square corners; negative values or ones above 100 get the half-relative
                // corners instead.
                int shapeValue = homeModel.getShape().isEmpty() ? 0 : Integer.parseInt(homeModel.getShape());
                boolean isSingleShapeValue = shapeValue >= 0 && shapeValue < 100;
                // The radius is the shape in dp scaled by density, so 12 at density 3 gives 36 px
                // corners.
                if (isSingleShapeValue) binding.categoryImage.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(
                        CornerFamily.ROUNDED,
                        shapeValue * binding.categoryImage.getContext().getResources().getDisplayMetrics().density
                ).build());
                else
                    binding.categoryImage.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCornerSizes(new RelativeCornerSize(0.5f)).build());
                ImageLoaderUtils.loadSearchImage(binding.categoryImage, imageUrl);
            }
            // The whole item root is clickable, and categoryData is captured from this bind.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCategoryClick(categoryData);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 2 gets the category item and anything else the shimmer holder, matching
        // getItemViewType.
        if (i == 2) {
            CategoryLabelBinding binding = CategoryLabelBinding.bind(LayoutInflater
                    .from(viewGroup.getContext()).inflate(R.layout.layout_category_widget_item, viewGroup, false));
            return new CategoryViewHolder(binding.getRoot());
        } else {
            BestOfferShimmerBinding binding = BestOfferShimmerBinding.inflate(LayoutInflater
                    .from(viewGroup.getContext()), viewGroup);
            return new ShimmerViewHolder(binding.getRoot());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type per state, so changing showShimmer needs a full notify for
        // holders to be recreated before onBindViewHolder casts them.
        return showShimmer ? 1 : 2;
    }

    /**
     * Binds the item view again, so it expects the root of layout_category_widget_item.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int initialPosition = 0;
        @NonNull
        public final CategoryLabelBinding binding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CategoryLabelBinding.bind(itemView);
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
     * Receives the HomeCategoryData captured when the tile was bound.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(@NonNull HomeCategoryData categoryData);
    }
}

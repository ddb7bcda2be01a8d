/*
 * Lists up to five orders as cards. Each card shows an order label, the seller name, up to three
 * item rows built during binding, and a count of the remaining items. While loading is true it
 * shows five shimmer cards instead: binding shows the shimmer and hides the button, and the
 * reverse when not loading. Item rows are inflated into the card's container on each bind after it
 * is cleared, so a recycled holder never keeps a previous order's rows. onCreateViewHolder binds
 * the views by hand and throws a NullPointerException naming the first missing view. It also
 * attaches listeners to the card, the more-items text and the button.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.RepeatOrderItemData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ListItemCardBinding;
import com.obvevel.commerce.databinding.ShimmerPlaceholderBinding2;
import com.obvevel.commerce.ui.dashboard.home.listeners.HomeItemListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class RepeatOrderAdapter extends RecyclerView.Adapter {

    /**
     * Chooses placeholder or order binding and a fixed count of five. It never changes the view
     * type.
     */
    public boolean loading;

    @NotNull
    public final HomeItemListener listener;

    @NotNull
    public List<HomeData> repeatOrders;

    public RepeatOrderAdapter(@NotNull HomeItemListener listener, @NotNull List<HomeData> repeatOrders) {
        this.listener = listener;
        this.repeatOrders = repeatOrders;
    }

    @Override
    public final int getItemCount() {
        // With 8 orders the count is 5; with 3 it is 3; with none it is 0.
        if (this.loading) {
            return 5;
        } else if (this.repeatOrders.size() >= 5) {
            return 5;
        } else {
            return this.repeatOrders.size();
        }
    }

    // Reads the "order hash" label in the language chosen in the app's preferences
    private static String getOrderHashText() {
        // The current configuration is copied before setLocale, so the application's own resources
        // are left untouched. A configuration context is created on each call, and this method
        // runs once per bound order. A null application context yields null, and callers replace
        // null with an empty string.
        Context appContext = SolvApplication.appContext;
        Context context;
        if (appContext != null) {
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = appContext.createConfigurationContext(configuration);
        } else {
            context = null;
        }
        Resources resources;
        if (context != null && (resources = context.getResources()) != null) {
            return resources.getString(R.string.order_hash);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepeatOrderViewHolder bindingHolder = (RepeatOrderViewHolder)holder;

        if (this.loading) {
            bindingHolder.binding.cardContent.shimmerLayout.setVisibility(View.VISIBLE);
            ViewUtils2.hide(bindingHolder.binding.button);
        } else {
            HomeData repeatOrder = this.repeatOrders.get(position);
            ListItemCardBinding binding = bindingHolder.binding;
            ViewUtils2.hide(binding.cardContent.shimmerLayout);
            binding.button.setVisibility(View.VISIBLE);

            // The label comes from three cases. With no id, the order-hash text is passed with
            // "--". An id longer than seven characters keeps only its last seven, so
            // "ORD123456789" becomes "3456789". A shorter id is passed whole with the order-hash
            // text.
            String orderId = repeatOrder.getOrderId();
            String orderLabel;
            if (orderId == null) {
                String orderHash = getOrderHashText();
                orderLabel = androidx.activity.result.c.e(orderHash != null ? orderHash : "", "--");
            } else if (orderId.length() > 7) {
                if (ch.qos.logback.core.net.ssl.f.g("OrderListing", "OrderListing")) {
                    String orderHash = getOrderHashText();
                    orderLabel = androidx.activity.result.c.e(orderHash != null ? orderHash : "",
                            orderId.substring(orderId.length() - 7, orderId.length()));
                } else {
                    orderLabel = orderId.substring(orderId.length() - 7, orderId.length());
                }
            } else {
                String orderHash = getOrderHashText();
                orderLabel = androidx.activity.result.c.e(orderHash != null ? orderHash : "", orderId);
            }
            binding.primaryText.setText(orderLabel);
            binding.secondaryText.setText(CommerceUtils.instance.toTitleCase(repeatOrder.getSellerName()));

            // Clearing first keeps rows added by an earlier bind of this recycled holder from
            // piling up.
            bindingHolder.binding.container.removeAllViews();
            int row = 0;
            for (int itemCount = repeatOrder.getRepeatOrderItemData().size(); row < itemCount; ++row) {
                // At most three item rows are built. For an order with 5 items, rows 0 to 2 are
                // shown and the loop stops at row 3.
                if (row == 3) {
                    break;
                }

                ListItemCardBinding rowBinding = bindingHolder.binding;
                RepeatOrderItemData itemData = repeatOrder.getRepeatOrderItemData().get(row);

                // The row is inflated with no parent, so the layout params of its XML root are
                // dropped. addView later gives it the LinearLayout container's default params.
                View rowView = LayoutInflater.from(rowBinding.card.getContext()).inflate(R.layout.layout_repeat_order_item, null, false);
                // n holds the id being looked up, so the throw below names the first missing row
                // view.
                int n = R.id.itemImage;
                ShapeableImageView itemImage = (ShapeableImageView) ViewBindings.findChildViewById(rowView, R.id.itemImage);
                if (itemImage != null) {
                    n = R.id.repeatItemName;
                    TextView repeatItemName = (MaterialTextView) ViewBindings.findChildViewById(rowView, R.id.repeatItemName);
                    if (repeatItemName != null) {
                        n = R.id.repeatSizeColor;
                        TextView repeatSizeColor = (MaterialTextView) ViewBindings.findChildViewById(rowView, R.id.repeatSizeColor);
                        if (repeatSizeColor != null) {
                            ConstraintLayout rootView = (ConstraintLayout)rowView;
                            CommerceUtils commerceUtils = CommerceUtils.instance;
                            repeatItemName.setText(commerceUtils.toTitleCase(itemData.getProductName()));

                            // Size and color are added only when toTitleCase returns non-null. A
                            // row with only a color shows just that color, and title-cased values
                            // M and Red show "M , Red". The limit of -1 means the list is never
                            // truncated.
                            ArrayList<String> sizeAndColor = new ArrayList<>();
                            String sizeText = commerceUtils.toTitleCase(itemData.getSize());
                            if (sizeText != null) {
                                sizeAndColor.add(sizeText);
                            }
                            String colorText = commerceUtils.toTitleCase(itemData.getColor());
                            if (colorText != null) {
                                sizeAndColor.add(colorText);
                            }
                            repeatSizeColor.setText(kotlin.collections.CollectionsKt.joinToString(sizeAndColor, " , ", "", "", -1, "...", ToStringMapper.INSTANCE));
                            ImageLoaderUtils.loadImageWithCallback(itemImage, itemData.getImage(), R.drawable.product_default, null, null, 24);
                            // Rows go into the same container that was cleared before the loop.
                            rowBinding.container.addView(rootView);
                            continue;
                        }
                    }
                }

                // Reached only when a row lookup failed, and it ends the bind with an exception.
                String resourceName = rowView.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Counts the items beyond the three rows: 5 items gives "+ 2 more items". With three
            // or fewer items the text is hidden, which also resets a recycled holder.
            if (!repeatOrder.getRepeatOrderItemData().isEmpty() && repeatOrder.getRepeatOrderItemData().size() > 3) {
                binding.tertiaryText.setText("+ " + (repeatOrder.getRepeatOrderItemData().size() - 3) + " more items");
                binding.tertiaryText.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(binding.tertiaryText);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = android.support.v4.media.a.a(parent, R.layout.item_repeat_order_list, parent, false);
        // Binds the item views and reports the first missing one, as a generated view binding does
        int missingId = R.id.btnRepeatOrder;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnRepeatOrder);
        if (button != null) {
            missingId = R.id.layoutItemList;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutItemList);
            if (container != null) {
                MaterialCardView card = (MaterialCardView) rootView;
                missingId = R.id.shimmerRepeatOrder;
                View shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmerRepeatOrder);
                // When the shimmer exists but lacks a child, the throw inside this block names
                // that child through missingShimmerId. When every shimmer child exists but a
                // root-level text view is missing, the break skips to the final throw with
                // missingId. A null shimmer also reaches the final throw, with missingId still
                // shimmerRepeatOrder.
                missingView:
                {
                    if (shimmerView != null) {
                        int missingShimmerId = R.id.btnRepeatOrderShimmer;
                        if (ViewBindings.findChildViewById(shimmerView, R.id.btnRepeatOrderShimmer) != null) {
                            missingShimmerId = R.id.recyclerViewItemList;
                            if (ViewBindings.findChildViewById(shimmerView, R.id.recyclerViewItemList) != null) {
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                                missingShimmerId = R.id.textMoreItemShimmer;
                                if (ViewBindings.findChildViewById(shimmerView, R.id.textMoreItemShimmer) != null) {
                                    missingShimmerId = R.id.textOrderNoShimmer;
                                    if (ViewBindings.findChildViewById(shimmerView, R.id.textOrderNoShimmer) != null) {
                                        missingShimmerId = R.id.textSellerNameShimmer;
                                        if (ViewBindings.findChildViewById(shimmerView, R.id.textSellerNameShimmer) != null) {
                                            // The shimmer children are only checked to exist; the
                                            // binding keeps just the shimmer layout.
                                            ShimmerPlaceholderBinding2 cardContent = new ShimmerPlaceholderBinding2(shimmerLayout);
                                            missingId = R.id.textOrderNo;
                                            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.textOrderNo);
                                            if (primaryText != null) {
                                                missingId = R.id.textSellerName;
                                                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.textSellerName);
                                                if (secondaryText != null) {
                                                    missingId = R.id.txtMoreItem;
                                                    AppCompatTextView tertiaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                            R.id.txtMoreItem);
                                                    if (tertiaryText != null) {
                                                        ListItemCardBinding binding = new ListItemCardBinding(card, button, container,
                                                                cardContent, primaryText, secondaryText, tertiaryText);
                                                        RepeatOrderViewHolder holder = new RepeatOrderViewHolder(binding);
                                                        // Listeners are set once per holder here, not on
                                                        // each bind. Each one receives the adapter and the
                                                        // holder rather than a bound order.
                                                        card.setOnClickListener(
                                                                new com.payu.ui.model.adapters.a(
                                                                        this,
                                                                        holder,
                                                                        19
                                                                )
                                                        );
                                                        tertiaryText.setOnClickListener(
                                                                new androidx.navigation.ui.b(
                                                                        this,
                                                                        holder,
                                                                        15
                                                                )
                                                        );
                                                        button.setOnClickListener(
                                                                new com.payu.ui.model.adapters.c(
                                                                        this,
                                                                        holder,
                                                                        14
                                                                )
                                                        );
                                                        return holder;
                                                    }
                                                }
                                            }
                                            break missingView;
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName = shimmerView.getResources().getResourceName(missingShimmerId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class RepeatOrderViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ListItemCardBinding binding;

        public RepeatOrderViewHolder(@NotNull ListItemCardBinding binding) {
            // The card is the layout root, so it becomes the item view that RecyclerView recycles.
            super(binding.card);
            this.binding = binding;
        }
    }
}

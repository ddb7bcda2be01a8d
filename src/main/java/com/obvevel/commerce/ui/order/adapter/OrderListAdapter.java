/*
 * Turns a paged list of Order objects into order-list rows. The diff callback keys rows by
 * purchase order id, onCreateViewHolder inflates the row layout, and onBindViewHolder fills every
 * part of a row from one Order: ids, date, amount, status, product images, sub-text, action
 * button, pay banner, parent order id and tracking button. The adapter's intentListener is copied
 * onto each holder only when that holder is bound, and openOrderDetails reads the holder's copy to
 * hand a detail Intent back out. The listener therefore has to be set before rows are bound, or
 * those rows stay inert until they are rebound.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.DeliveryDetails;
import com.obvevel.commerce.api.model.order.InvoiceDetails;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.purchaseorder.createorder.OrderData;
import com.obvevel.commerce.databinding.ImageTextRowBinding4;
import com.obvevel.commerce.databinding.OrderPurchaseItemBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

/**
 * PagingDataAdapter can return null items for placeholders that are still loading, so
 * onBindViewHolder has to check for null before using an order.
 */
public final class OrderListAdapter extends PagingDataAdapter<Order, RecyclerView.ViewHolder> {

  /**
   * One shared instance is handed to the superclass, which uses it to work out which rows changed
   * between pages.
   */
  @NotNull
  public static final OrderDiffCallback DIFF_CALLBACK = new OrderDiffCallback();

  /**
   * Each holder created in onCreateViewHolder keeps this as its own onOrderSelected.
   */
  @NotNull
  public final Function1<Order, Unit> onOrderClick;
  @NotNull
  public final String sourceTag;
  /**
   * Only onBindViewHolder copies this onto a holder. If it is null at bind time, the holder keeps
   * any listener it received earlier. Rows bound before it is set cannot open details until they
   * are rebound.
   */
  @Nullable
  public IntentCallback intentListener;

  public OrderListAdapter(@NotNull String sourceTag, @NotNull Function1<? super Order, Unit> onOrderClick) {
    super(DIFF_CALLBACK);
    this.sourceTag = sourceTag;
    // The cast only narrows the wildcard generic type. Because of erasure it does nothing at
    // runtime.
    this.onOrderClick = (Function1<Order, Unit>) onOrderClick;
  }

  // Orders are the same item when their purchase order ids match
  public static final class OrderDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      Order oldOrder = (Order) oldItem;
      return f.g((Order) newItem, oldOrder);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      Order oldOrder = (Order) oldItem;
      Order newOrder = (Order) newItem;
      PoData oldPoData = oldOrder.getPoData();
      // An order without PoData gives a null id, so when both orders lack PoData the comparison
      // receives two nulls.
      String oldId = oldPoData != null ? oldPoData.getId() : null;
      PoData newPoData = newOrder.getPoData();
      return f.g(oldId, newPoData != null ? newPoData.getId() : null);
    }
  }

  /**
   * Holds the row binding and direct references to every view that onBindViewHolder rewrites each
   * time the holder is reused for another order.
   */
  public static final class OrderViewHolder extends RecyclerView.ViewHolder {

    public static final int FLAG_NONE = 0x0;

    @NotNull
    public OrderPurchaseItemBinding binding;

    @NotNull
    public final ImageTextRowBinding4 cardBinding;
    @NotNull
    public final MaterialTextView orderIdText;
    @NotNull
    public final MaterialTextView dateText;
    @NotNull
    public final MaterialTextView sellerNameText;
    @NotNull
    public final MaterialTextView amountText;
    @NotNull
    public final MaterialTextView statusText;
    @NotNull
    public final MaterialTextView actionButton;
    @NotNull
    public final MaterialTextView moreItemsText;
    @NotNull
    public final MaterialTextView trackingButton;
    @NotNull
    public final MaterialTextView parentOrderText;
    @NotNull
    public final ConstraintLayout paymentCard;

    /**
     * This comes from the adapter's onOrderClick. The row and pay-now listeners set in
     * onBindViewHolder go through openOrderDetails instead.
     */
    @NotNull
    public final Function1<Order, Unit> onOrderSelected;

    /**
     * Only onBindViewHolder assigns this. While it is null, openOrderDetails returns without doing
     * anything.
     */
    @Nullable
    public IntentCallback itemIntentListener;

    public OrderViewHolder(@NotNull View itemView, @NotNull Function1 onOrderSelected) {
      super(itemView);
      this.onOrderSelected = onOrderSelected;

      // Initialize view bindings
      binding = OrderPurchaseItemBinding.bind(itemView);
      cardBinding = binding.imageContainer;
      // Bind views using binding references directly
      orderIdText = binding.orderIdText;
      dateText = binding.orderDateText;
      amountText = binding.orderCostText;
      // Despite its name, this view receives the first product's item name in onBindViewHolder.
      sellerNameText = binding.productNameText;
      statusText = binding.orderStateText;
      actionButton = binding.ctaText;
      moreItemsText = binding.moreItemsText;
      trackingButton = binding.trackOrderText;
      parentOrderText = binding.parentOrderIdText;
      // The pay-now banner is hidden on every bind and shown again only when the order has online
      // payment enabled.
      paymentCard = binding.payNowBanner;

    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
    Order order = this.getItem(position);
    // The listener is copied before the null check on the order, so placeholder rows receive it
    // too.
    IntentCallback intentListener = this.intentListener;
    if (intentListener != null) {
      orderViewHolder.itemIntentListener = intentListener;
    }

    // For a placeholder, nothing below runs, and the holder keeps whatever its previous order put
    // into it.
    if (order != null) {
      String totalAmountText;
      Double totalAmount;
      String str;
      PoData poData;

      OrderData orderData = order.getOrderData();
      String orderInternalStatus = orderData != null ? orderData.getOrderInternalStatus() : null;

      OrderData orderData2 = order.getOrderData();
      // A missing OrderData and a null flag both leave this false, which keeps the pay-now banner
      // hidden later.
      boolean enableOnlinePayment = false;

      if (orderData2 != null) {
        Boolean enableOnlinePaymentStatus = orderData2.getEnableOnlinePayment();

        if (enableOnlinePaymentStatus != null) {
          enableOnlinePayment = enableOnlinePaymentStatus;
        }
      }

      OrderUtils orderUtils = OrderUtils.INSTANCE;
      // When OrderData is missing, formatOrderHashLabel receives a null id.
      orderViewHolder.orderIdText.setText(
              orderUtils.formatOrderHashLabel(order.getOrderData() != null ? order.getOrderData().getOrderId() : null, "OrderListing"));

      poData = order.getPoData();
      // A non-empty submitted date wins; a null or empty one falls back to the created date. When
      // poData is null, the left operand is already true, so the right operand never dereferences
      // it.
      if ((poData != null ? poData.getSubmittedDate() : null) == null || poData.getSubmittedDate().length() == 0) {
        orderViewHolder.dateText.setText(orderViewHolder.itemView.getContext().getString(R.string.order_date_purchase, orderUtils.formatTimestamp(order.getPoData() != null ? order.getPoData().getCreatedDate() : null)));

      } else {
        orderViewHolder.dateText.setText(orderViewHolder.itemView.getContext().getString(R.string.order_date_purchase, orderUtils.formatTimestamp(order.getPoData() != null ? order.getPoData().getSubmittedDate() : null)));
      }

      InvoiceDetails invoiceDetails = order.getInvoiceDetails();

      // The invoice's own PoData total is tried first. A missing InvoiceDetails or PoData leaves
      // totalAmount null, which sends it to the fallback below.
      if (invoiceDetails != null) {
        PoData poData2 = invoiceDetails.getPoData();
        if (poData2 != null) {
          totalAmount = poData2.getTotalAmount();
        } else {
          totalAmount = null;
        }
      } else {
        totalAmount = null;
      }

      // Check if Amount is not null and greater than 0, else fall back to the purchase order total
      if (!(totalAmount != null && totalAmount > 0)) {
        PoData poData3 = order.getPoData();
        if (poData3 != null) {
          totalAmount = poData3.getTotalAmount();
        } else {
          totalAmount = null;
        }
      }

      // Values are formatted with two decimals in the default locale: 1234.5 becomes "1234.50". A
      // null total becomes "null". If the invoice total is 0 and the purchase order total is also
      // 0, the text is "0.00".
      totalAmountText = String.format("%.2f", totalAmount);
      orderViewHolder.amountText.setText(
              orderViewHolder.itemView.getContext().getString(R.string.price_with_rupee_symbol, totalAmountText));

      // buildOrderStatus is called again with the same orderData for the badge color and for the
      // button type further down.
      str = orderUtils.buildOrderStatus(orderData).getStatus();
      // The make_payment and pay_advance labels are swapped for their pending wording. Because str
      // is reused, the swap also changes the action button's fallback text and the po_submitted
      // style check.
      if (f.g(str, UiResourcesKt.getLocalizedString(R.string.make_payment))) {

        str = UiResourcesKt.getLocalizedString(R.string.pending_invoice_payment);

      }
      else if (f.g(str, UiResourcesKt.getLocalizedString(R.string.pay_advance))) {

        str = UiResourcesKt.getLocalizedString(R.string.pending_advance_payment);

      }

      // The OMS description takes precedence over the computed status when present
      String omsStatusDescription = orderData != null ? orderData.getOmsStatusDescription() : null;
      // An empty description is treated like a missing one, so the computed status shows instead
      // of blank text.
      if (omsStatusDescription == null || omsStatusDescription.length() == 0) {
        omsStatusDescription = null;
      }
      orderViewHolder.statusText.setText(omsStatusDescription == null ? str : omsStatusDescription);

      orderViewHolder.statusText.requestLayout();
      ImageTextRowBinding4 cardBinding = orderViewHolder.cardBinding;
      // innerLayout and contentLayout hold the first and second product images. Their widths are
      // set below depending on whether a second image exists.
      View subLayout = cardBinding.innerLayout;
      View contentLayout = cardBinding.contentLayout;
      PoData poData2 = order.getPoData();
      Collection<Products> productsCollection = null;
      Map<String, Products> map;
      if (poData2 != null) {
        map = poData2.getProducts();
      } else {
        map = null;
      }
      if (map != null) {
        // Which product counts as "first" depends on the map's iteration order.
        productsCollection = map.values();
      }

      boolean isNullOrEmptyProducts = productsCollection == null || productsCollection.isEmpty();
      if (!isNullOrEmptyProducts) {

        // The collection is known to be non-empty here, so first() cannot fail.
        Products firstProduct = CollectionsKt.first(productsCollection);
        orderViewHolder.sellerNameText.setText(firstProduct.getItemName());

        String mainImageUrl = null;
        String subImageUrl = null;

        // The first line item of the first product supplies the main image. A product without line
        // items leaves mainImageUrl null.
        Products products2 = CollectionsKt.elementAtOrNull(productsCollection, 0);
        if (products2 != null) {
          ArrayList<LineItem> lineItems = products2.getLineItems();

          if (lineItems != null) {
            LineItem lineItem = CollectionsKt.firstOrNull(lineItems);
            if (lineItem != null) {
              mainImageUrl = lineItem.getImageId();
            }
          }
        }

        // The second product, if there is one, supplies the second image. It stays null when there
        // is only one product or its line items are missing or empty.
        Products products3 = CollectionsKt.elementAtOrNull(productsCollection, 1);
        if (products3 != null) {
          ArrayList<LineItem> lineItems = products3.getLineItems();

          if (lineItems != null) {
            LineItem lineItem = CollectionsKt.firstOrNull(lineItems);
            if (lineItem != null) {
              subImageUrl = lineItem.getImageId();
            }
          }
        }

        // With 4 products, moreItemsText gets the value 3 and titleText gets 2. With 2 products,
        // moreItemsText gets 1 and titleText is hidden. With 1 product, both are hidden.
        int remainingProductsCount = productsCollection.size();
        if (remainingProductsCount > 1) {
          orderViewHolder.moreItemsText.setVisibility(View.VISIBLE);
          String description = orderViewHolder.itemView.getContext().getString(R.string.more_items, remainingProductsCount - 1);
          orderViewHolder.moreItemsText.setText(description);
          if (remainingProductsCount > 2) {
            cardBinding.titleText.setVisibility(View.VISIBLE);
            String decription = orderViewHolder.itemView.getContext().getString(R.string.plus_more_placeholder, remainingProductsCount - 2);
            cardBinding.titleText.setText(decription);
          } else {
            ViewUtils2.hide(cardBinding.titleText);
          }

        } else {
          // A single product needs no more-items text
          ViewUtils2.hide(orderViewHolder.moreItemsText);
          ViewUtils2.hide(cardBinding.titleText);
        }

        // This runs even when mainImageUrl is null, with the same placeholder resource as the
        // empty-products branch.
        ImageLoaderUtils.loadImageWithCallback(cardBinding.iconStart, mainImageUrl, R.drawable.ic_search_placeholder, null, null, 24);

        // Both the container and iconEnd are made visible again, because a previous bind may have
        // hidden the container.
        if (subImageUrl != null) {
          contentLayout.setVisibility(View.VISIBLE);
          cardBinding.iconEnd.setVisibility(View.VISIBLE);
          ImageLoaderUtils.loadImageWithCallback(cardBinding.iconEnd, subImageUrl, R.drawable.ic_search_placeholder, null, null, 24);
        } else {
          ViewUtils2.hide(contentLayout);
        }

        // Two images share the width equally, a single image takes all of it
        if (subImageUrl != null) {
          // A width of 0 is ConstraintLayout's match-constraint size, which is the mode in which
          // matchConstraintPercentWidth is used.
          ViewGroup.LayoutParams layoutParams = subLayout.getLayoutParams();
          ((ConstraintLayout.LayoutParams) layoutParams).width = 0;
          ((ConstraintLayout.LayoutParams) layoutParams).matchConstraintPercentWidth = 0.5f;
          subLayout.setLayoutParams(layoutParams);


          ViewGroup.LayoutParams layoutParams2 = contentLayout.getLayoutParams();
          ((ConstraintLayout.LayoutParams) layoutParams2).width = 0;
          ((ConstraintLayout.LayoutParams) layoutParams2).matchConstraintPercentWidth = 0.5f;
          contentLayout.setLayoutParams(layoutParams2);


        } else {
          // Only the first image is resized. The second container is hidden in this case, so its
          // params are left unchanged.
          ViewGroup.LayoutParams layoutParams = subLayout.getLayoutParams();
          ((ConstraintLayout.LayoutParams) layoutParams).width = 0;
          ((ConstraintLayout.LayoutParams) layoutParams).matchConstraintPercentWidth = 1.0f;
          subLayout.setLayoutParams(layoutParams);

        }

      } else {
        // With no products, the name is cleared and all extras are hidden, so a reused row shows
        // nothing from its previous order.
        orderViewHolder.sellerNameText.setText("");
        ViewUtils2.hide(orderViewHolder.moreItemsText);
        ViewUtils2.hide(cardBinding.titleText);
        ViewUtils2.hide(contentLayout);
        ImageLoaderUtils.loadImageWithCallback(cardBinding.iconStart, null, R.drawable.ic_search_placeholder, null, null, 24);
      }

      if (orderData != null) {
        orderData.getOmsStatusDescription();
      }

      String statusSubText = orderData != null ? orderData.getOrderStatusSubtext() : null;
      // The truck is hidden first on every bind, so only rows whose sub-text requests it show the
      // animation.
      ViewUtils2.hide(orderViewHolder.binding.movingTruckAnimation);
      if (statusSubText == null || statusSubText.length() == 0) {
        ViewUtils2.hide(orderViewHolder.binding.subtextText);

      } else {
        orderViewHolder.binding.subtextText.setVisibility(View.VISIBLE);

        // A "&$showTruck" suffix asks for the moving truck animation
        boolean showTruck = StringsKt.contains(statusSubText, "&$", false) && "showTruck".equals(StringsKt.substringAfter(statusSubText, "&$", statusSubText));
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. The text is parsed as HTML, so any markup in
        // the sub-text is interpreted rather than shown literally.
        Spanned cleanedSubtext = HtmlCompat.fromHtml(showTruck ? StringsKt.substringBefore(statusSubText, "&$", statusSubText) : statusSubText, 0);

        orderViewHolder.binding.subtextText.setText(cleanedSubtext);

        if (showTruck) {

          orderViewHolder.binding.movingTruckAnimation.setVisibility(View.VISIBLE);
          ImageLoaderUtils.INSTANCE.loadLottieAnimation(orderViewHolder.binding.movingTruckAnimation, "movingTruck.json");
        }
      }

      Drawable background = orderViewHolder.statusText.getBackground();
      // The returned number is used as a color resource id. A null color, or a background that is
      // not a GradientDrawable, leaves the badge color as it was.
      Number color = orderUtils.buildOrderStatus(orderData).getColor();
      if (color != null) {

        int colorResId = color.intValue();
        int resolvedColor = ContextCompat.getColor(orderViewHolder.itemView.getContext(), colorResId);

        // Safely cast background to GradientDrawable and apply color
        GradientDrawable gradientDrawable = (background instanceof GradientDrawable) ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
          gradientDrawable.setColor(resolvedColor);
        }
      }

      // To hide banner
      ViewUtils2.hide(orderViewHolder.paymentCard);

      MaterialTextView actionButton = orderViewHolder.actionButton;
      // The whole action-button chain runs only when both f.g checks here pass: str against the
      // generate_invoice label, and the status type against "button". Otherwise the button is
      // GONE.
      if (!f.g(str, UiResourcesKt.getLocalizedString(R.string.generate_invoice)) && f.g(orderUtils.buildOrderStatus(orderData).getType(), "button")) {
        OrderData orderData4 = order.getOrderData();
        boolean z = orderData4 != null && orderData4.getShowPaymenLink();

        // The payment-link flag overrides every internal status and forces the pending-invoice
        // label.
        if (z) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText(UiResourcesKt.getLocalizedString(R.string.pending_invoice_payment));

        } else if (!f.g(orderInternalStatus, "Delivered") && !f.g(orderInternalStatus, "DELIVERED") && (!f.g(orderInternalStatus, "AdvancePayFailed") || !(orderData != null && orderData.getShowRepeatOrder()))) {

          // This is reached only for statuses other than Delivered and DELIVERED, and not for
          // AdvancePayFailed with showRepeatOrder set. Those cases fall through to the reorder
          // label in the last else.
          if (f.g(orderInternalStatus, "AdvancePayFailed") && (orderData != null && !orderData.getShowRepeatOrder())) {

            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(UiResourcesKt.getLocalizedString(R.string.retry_card));

          } else if (f.g(orderInternalStatus, "AcceptInvoice")) {

            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(UiResourcesKt.getLocalizedString(R.string.accept_invoice));

          } else if (f.g(orderInternalStatus, "InvoicePayFailed")) {

            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(UiResourcesKt.getLocalizedString(R.string.retry_payment));

          } else if (!f.g(orderInternalStatus, "PayAdvance") && !f.g(orderInternalStatus, "PayAdvancePending")) {

            // The checks run in a fixed order, and each label applies to the first status it
            // matches.
            if (f.g(orderInternalStatus, "FTL_BUYER_ACCEPTANCE_PENDING")) {
              actionButton.setVisibility(View.VISIBLE);
              actionButton.setText(UiResourcesKt.getLocalizedString(R.string.accept_partial_order));

            } else if (!f.g(orderInternalStatus, "PayInvoicePayment") && !f.g(orderInternalStatus, "InvoicePaymentPending")) {

              // Any status not matched above shows str itself, after the pending-wording swap, as
              // the button text.
              actionButton.setVisibility(View.VISIBLE);
              actionButton.setText(str);

            } else {

              actionButton.setVisibility(View.VISIBLE);
              actionButton.setText(UiResourcesKt.getLocalizedString(R.string.pay_now));

            }
          } else {

            // Both PayAdvance and PayAdvancePending get the pay_advance label.
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(UiResourcesKt.getLocalizedString(R.string.pay_advance));

          }

        } else {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText(UiResourcesKt.getLocalizedString(R.string.reorder_card));
        }

      }
      else {

        actionButton.setVisibility(View.GONE);
      }

      // Online payment overrides whatever the chain chose for the button, even when the button was
      // already GONE.
      if (enableOnlinePayment) {
        // Hide the actionButton if online payment is enabled.
        ViewUtils2.hide(actionButton);

        // Show the pay-now banner instead
        orderViewHolder.paymentCard.setVisibility(View.VISIBLE);
      }

      MaterialTextView dateText = orderViewHolder.dateText;
      MaterialTextView sellerNameText = orderViewHolder.sellerNameText;
      MaterialTextView parentOrderText = orderViewHolder.parentOrderText;
      // This is skipped when getStatus returns null. In that case the date and name styling and
      // the parent id view are left as the previous bind set them.
      if (str != null) {
        poData = order.getPoData();
        String poStatus = orderViewHolder.itemView.getContext().getString(R.string.po_submitted);
        if (f.g(str, poStatus)) {
          // setTextAppearance can reset size and color from the style, so the size and color calls
          // come after it. Unit 2 is TypedValue.COMPLEX_UNIT_SP, which makes both texts 12sp.
          dateText.setTextAppearance(R.style.heading_01);
          sellerNameText.setTextAppearance(R.style.TextView_Body_Bold_xs);
          dateText.setTextSize(2, 12f);
          sellerNameText.setTextSize(2, 12f);
          dateText.setTextColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.colorPrimary));
          sellerNameText.setTextColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.black));
        } else {
          dateText.setTextAppearance(R.style.heading_01);
          sellerNameText.setTextAppearance(R.style.heading_01);
          dateText.setTextSize(2, 12f);
          sellerNameText.setTextSize(2, 12f);
          dateText.setTextColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.color_9B9B9B));
          sellerNameText.setTextColor(ContextCompat.getColor(orderViewHolder.itemView.getContext(), R.color.black));
        }
        // The parent id is hidden first and shown again below only when an id is found for a
        // full-truck or split order.
        ViewUtils2.hide(parentOrderText);

        if (poData != null) {
          // A null isFTL leaves the parent id hidden, whatever state or parent and child flags the
          // order has.
          Boolean isFTL = poData.isFTL();
          if (isFTL != null) {
            // Only full truck orders and split orders show the parent order id
            if (!isFTL && !f.g(poData.getState(), "FTL_SELLER_PENDING") && !f.g(poData.getParentOrder(), Boolean.TRUE) && !f.g(poData.getChildOrder(), Boolean.TRUE) && !f.g(poData.getState(), "FTL_SELLER_CONFIRMED") && !f.g(poData.getState(), "FTL_BUYER_ACCEPTANCE_PENDING")) {
              ViewUtils2.hide(parentOrderText);
            } else {
              Boolean isParentOrder = poData.getParentOrder();
              if (isParentOrder != null) {
                // A parent order shows its own orderId; any other qualifying order shows its
                // parentOrderId. For example, with isFTL true, parentOrder false and parentOrderId
                // "P1", the row shows P1. A null parentOrder flag shows nothing.
                String orderId = ((boolean) isParentOrder) ? poData.getOrderId() : poData.getParentOrderId();

                if (orderId != null) {
                  parentOrderText.setVisibility(View.VISIBLE);
                  parentOrderText.setText(parentOrderText.getContext().getString(R.string.parentId, orderUtils.formatOrderHashLabel(orderId, "Full Truck Order")));

                }
              }
            }
          }
        }
      }

      // Tracking needs a non-empty URL and a status other than delivered. For example, str
      // "Delivered" becomes "DELIVERED" and hides the button.
      ViewUtils2.hide(orderViewHolder.trackingButton);
      DeliveryDetails deliveryDetails = order.getDeliveryDetails();
      String trackingUrl = deliveryDetails != null ? deliveryDetails.getTrackingUrl() : null;
      boolean hasTrackingUrl = trackingUrl != null && trackingUrl.length() > 0;
      if (hasTrackingUrl && !StringsKt.equals(str != null ? str.toUpperCase(Locale.ENGLISH) : null, "DELIVERED", true)) {
        orderViewHolder.trackingButton.setVisibility(View.VISIBLE);
      }

      // The row tap and the pay-now button both go through openOrderDetails. All four listeners
      // are replaced on every bind, so they always capture the order currently shown.
      orderViewHolder.itemView.setOnClickListener(v -> openOrderDetails(orderViewHolder, order));
      actionButton.setOnClickListener(new com.payu.ui.model.adapters.c(orderViewHolder, order, 19));
      orderViewHolder.trackingButton.setOnClickListener(new com.payu.ui.model.adapters.d(order, orderViewHolder, 21));
      orderViewHolder.binding.payNowButton.setOnClickListener(v -> openOrderDetails(orderViewHolder, order));
    }


  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false, so RecyclerView itself adds the view to the parent. Every row uses
    // this one layout, whatever viewType is.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.order_purchase_item, parent, false);

    OrderPurchaseItemBinding x = OrderPurchaseItemBinding.bind(view);

    return new OrderViewHolder(x.rootView, this.onOrderClick);
  }

  /**
   * Opens the order in OlmGraphActivity through the holder's intent listener, which launches it for
   * a result. Without a listener or an order id nothing happens.
   */
  public static void openOrderDetails(@NotNull OrderViewHolder holder, @NotNull Order order) {
    OrderData data = order.getOrderData();
    if (holder.itemIntentListener == null || data == null || data.getOrderId() == null) {
      return;
    }
    // The extras use plain string keys, so any reader must use the same spelling, including the
    // space in "Order Id". The status extra may be null.
    Intent intent = new Intent(holder.itemView.getContext(), OlmGraphActivity.class)
        .putExtra("Order Id", data.getOrderId())
        .putExtra("Order Status", data.getOrderInternalStatus())
        .putExtra("FROM", "BUYER");
    holder.itemIntentListener.onIntentReady(intent);
  }

  /**
   * The adapter passes a ready Intent out through this interface and never starts the activity
   * itself.
   */
  public interface IntentCallback {
    void onIntentReady(@NotNull Intent intent);
  }

}

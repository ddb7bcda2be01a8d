/*
 * Shows notifications in a RecyclerView, one row per NotificationModel held in the adapter's own
 * list. Callers append items through addNotifications, which triggers a full redraw. Each row then
 * shows its title, message, relative time and, for a fixed set of notification types, a "view now"
 * link. Clicks on a row and on that link go to listeners built with this adapter, which also holds
 * the optional NotificationActionListener.
 */
package com.obvevel.commerce.ui.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.e;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.chatui.NotificationModel;
import com.obvevel.commerce.databinding.MessageItemBinding;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; set once through the constructor and never reassigned.
     */
    @Nullable
    public final NotificationActionListener listener;

    /**
     * Backing list for every row. It starts empty, is grown in this class only by
     * addNotifications, and is read by position in onBindViewHolder.
     */
    @NotNull
    public final ArrayList<NotificationModel> notifications;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public NotificationViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public NotificationAdapter(@Nullable NotificationActionListener notificationActionListener) {
        this.listener = notificationActionListener;
        this.notifications = new ArrayList<>();
    }

    /**
     * Appends the given items after those already held, so earlier rows keep their positions.
     * Every row is then redrawn, because notifyDataSetChanged gives RecyclerView no finer change
     * information.
     */
    public final void addNotifications(@NotNull ArrayList<NotificationModel> notifications) {
        this.notifications.addAll(notifications);
        if (notifications.size() > 1) {
            CollectionsKt.sortWith(notifications, new NotificationDateComparator<>());
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound; any other holder is left untouched.
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            NotificationModel notificationModel = this.notifications.get(position);
            // The binding is rebuilt from the row's root view on each bind instead of being kept
            // in the holder.
            MessageItemBinding iMessageItemBinding = MessageItemBinding.bind(notificationViewHolder.itemView);
            String title = notificationModel.getTitle();
            // A null or empty title hides the title view. The visible branch must set VISIBLE (0)
            // again, because a recycled row may have been hidden by an earlier bind.
            if (title != null && title.length() > 0) {
                iMessageItemBinding.titleText.setVisibility(0);
                iMessageItemBinding.titleText.setText(title);
            } else {
                ViewUtils2.hide(iMessageItemBinding.titleText);
            }
            iMessageItemBinding.message.setText(notificationModel.getMessage());
            // The created date is passed as the raw string and turned into relative text here; a
            // row without one (the list's closing row) shows no time.
            String createdDate = notificationModel.getCreatedDate();
            if (createdDate != null && createdDate.length() > 0) {
                iMessageItemBinding.timestamp.setVisibility(0);
                iMessageItemBinding.timestamp.setText(OrderUtils.INSTANCE.getRelativeTime(createdDate));
            } else {
                ViewUtils2.hide(iMessageItemBinding.timestamp);
            }
            String notificationType = notificationModel.getNotificationType();
            // Only these notification types offer the "view now" action
            if (notificationType != null) {
                // The switch compares strings with equals, so type names must match exactly,
                // including case. Any other type hides the link, as does a null type in the else
                // branch.
                switch (notificationType) {
                    case "SELLER_DISCOUNT_OPTIN_START_DATE":
                    case "RM_CHECKIN_QR_NOTIFICATION":
                    case "SELLER_DISCOUNT_SCHEME_EXTEND":
                    case "RM_CHECKIN_QR_NOTIFICATION_BUYER":
                    case "SELLER_DISCOUNT_SCHEME_END":
                    case "ALERTS_BUYER_GST_OR_PAN_REQUIRED":
                    case "PAN_VERIFIED_FROM_CART_FOR_MYDOCS":
                    case "PAN_REJECTED_FROM_MYDOCS":
                        iMessageItemBinding.viewNowText.setVisibility(0);
                        break;
                    default:
                        ViewUtils2.hide(iMessageItemBinding.viewNowText);
                        break;
                }
            } else {
                ViewUtils2.hide(iMessageItemBinding.viewNowText);
            }
            // The listener is replaced on every bind, even when the link is hidden, so a recycled
            // row never keeps the previous item's listener.
            iMessageItemBinding.viewNowText.setOnClickListener(new com.payu.ui.model.adapters.a(this, notificationModel, 16));
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        MessageItemBinding iMessageItemBinding = MessageItemBinding.bind(view);
        NotificationViewHolder notificationViewHolder = new NotificationViewHolder(iMessageItemBinding.rootLayout);
        // The row-click listener is created once per holder and given the holder rather than an
        // item, because the same holder is later rebound to other positions.
        iMessageItemBinding.rootLayout.setOnClickListener(new e(this, notificationViewHolder, 14));
        return notificationViewHolder;
    }

    @Override
    public final int getItemCount() {
        // The row count comes straight from the backing list, so an adapter with no notifications
        // shows no rows.
        return this.notifications.size();
    }
}

/*
 * Shows paged product variants on an approval screen, with one status string, fixed at
 * construction, deciding how every row's status label and action button look. Paging supplies each
 * SMEVariant through getItem, and DIFF_CALLBACK lets it match rows across old and new pages.
 * onBindViewHolder wraps the holder's view in an OnHoldItemBinding, sets the label and button for
 * the status, attaches the click handlers, and hands the variant to CatalogItemBinder together
 * with the sets list. The listener and status cannot change after construction, while sets is a
 * public mutable field read on every bind.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.databinding.OnHoldItemBinding;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApproveProductAdapter extends PagingDataAdapter<SMEVariant, RecyclerView.ViewHolder> {
    /**
     * Colour sets passed to CatalogItemBinder on each bind; may be null, and a new value only
     * reaches rows bound after it is assigned.
     */
    @Nullable
    public ArrayList<ColorWithCode> sets;
    @NotNull
    public final ApproveProductListener listener;
    @NotNull
    public final String status;
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g((SMEVariant) oldItem, (SMEVariant) newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Rows are matched by product id alone, so a variant whose other fields change keeps
            // its old row and is then checked by areContentsTheSame.
            return ch.qos.logback.core.net.ssl.f.g(((SMEVariant) oldItem).getProductId(), ((SMEVariant) newItem).getProductId());
        }
    };

    public interface ApproveProductListener {
        void onApproveClick(@NotNull SMEVariant variant, @NotNull String status);

        void onRefresh();

        void onRejectClick(@NotNull SMEVariant variant, @NotNull String status);
    }

    public ApproveProductAdapter(@NotNull ApproveProductListener listener, @NotNull String status, @Nullable ArrayList<ColorWithCode> sets) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.status = status;
        this.sets = sets;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ApproveProductViewHolder approveHolder = (ApproveProductViewHolder) viewHolder;
        SMEVariant variant = (SMEVariant) getItem(position);
        // getItem returns null for placeholders that paging has not loaded yet, and such a row is
        // left as it was.
        if (variant != null) {
            OnHoldItemBinding bind = OnHoldItemBinding.bind(approveHolder.itemView);
            // The status is the same for every row, so all rows share one look; an unknown status
            // leaves the label and button as the layout set them.
            switch (this.status) {
                case "PENDING_FOR_APPROVAL":
                    ViewUtils2.hide(bind.btnAction);
                    bind.txtItemOnHold.setVisibility(0);
                    bind.txtItemOnHold.setText(approveHolder.itemView.getContext().getString(R.string.approval_pending));
                    bind.txtItemOnHold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
                    break;
                // The label is made visible without new text or icon, so it keeps the text and
                // icon the layout defines.
                case "ON_HOLD":
                    ViewUtils2.hide(bind.btnAction);
                    bind.txtItemOnHold.setVisibility(View.VISIBLE);
                    break;
                case "REJECTED":
                    ViewUtils2.hide(bind.btnAction);
                    bind.txtItemOnHold.setVisibility(0);
                    bind.txtItemOnHold.setText(approveHolder.itemView.getContext().getString(R.string.rejected));
                    bind.txtItemOnHold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rejected_dot, 0, 0, 0);
                    break;
                // Unlike the three cases above, btnAction is not hidden here and keeps the
                // visibility the layout gives it.
                case "CHANGE_REQUESTED":
                    ViewUtils2.hide(bind.txtItemOnHold);
                    break;
                default:
                    break;
            }
            // Handlers are set on every bind, hidden buttons included, so each one replaces the
            // handler left on a recycled holder by its previous variant.
            bind.btnAction.setOnClickListener(new com.payu.ui.model.adapters.c(this, variant, 6));
            bind.btnPreivew.setOnClickListener(new com.payu.ui.model.adapters.d(this, variant, 13));
            CatalogItemBinder.instance.bindVariant(variant, bind.detailsHolder.rootView, this.sets);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without attaching it, since RecyclerView adds it itself; the holder
        // keeps only the root view, and onBindViewHolder binds it again each time.
        OnHoldItemBinding bind = OnHoldItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_approve_product_layout, viewGroup, false));
        return new ApproveProductViewHolder(bind.rootView);
    }

    public final class ApproveProductViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public ApproveProductViewHolder(@NotNull View view) {
            super(view);
        }
    }
}

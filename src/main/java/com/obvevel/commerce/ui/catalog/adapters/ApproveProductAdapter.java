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

/**
 * Paged list of variants for approval. Every row is drawn from the one status string given at
 * construction, so an adapter instance shows a single status.
 */
public final class ApproveProductAdapter extends PagingDataAdapter<SMEVariant, RecyclerView.ViewHolder> {
    @Nullable
    public ArrayList<ColorWithCode> sets;
    @NotNull
    public final ApproveProductListener listener;
    @NotNull
    public final String status;
    /**
     * Paging diff rules: item identity is decided from the two product ids, and content from the
     * two whole variants.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ch.qos.logback.core.net.ssl.f.g((SMEVariant) obj, (SMEVariant) obj2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ch.qos.logback.core.net.ssl.f.g(((SMEVariant) obj).getProductId(), ((SMEVariant) obj2).getProductId());
        }
    };

    public interface ApproveProductListener {
        void onApproveClick(@NotNull SMEVariant sMEVariant, @NotNull String str);

        void onRefresh();

        void onRejectClick(@NotNull SMEVariant sMEVariant, @NotNull String str);
    }

    public ApproveProductAdapter(@NotNull ApproveProductListener approveProductListener, @NotNull String str, @Nullable ArrayList<ColorWithCode> arrayList) {
        super(DIFF_CALLBACK);
        this.listener = approveProductListener;
        this.status = str;
        this.sets = arrayList;
    }

    /**
     * getItem returns null for a paging placeholder. That row is then left untouched until real
     * data arrives.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ApproveProductViewHolder approveProductViewHolder = (ApproveProductViewHolder) viewHolder;
        SMEVariant sMEVariant = getItem(i);
        if (sMEVariant != null) {
            OnHoldItemBinding bind = OnHoldItemBinding.bind(approveProductViewHolder.itemView);
            ApproveProductAdapter approveProductAdapter = ApproveProductAdapter.this;
            // Pending and rejected rows set their own label text and dot. ON_HOLD shows the label
            // but keeps the layout's text and icon. CHANGE_REQUESTED hides the label and leaves
            // the action button as laid out. Any other status changes neither view.
            switch (approveProductAdapter.status) {
                case "PENDING_FOR_APPROVAL":
                    ViewUtils2.hide(bind.btnAction);
                    // 0 is View.VISIBLE.
                    bind.txtItemOnHold.setVisibility(View.VISIBLE);
                    bind.txtItemOnHold.setText(approveProductViewHolder.itemView.getContext().getString(R.string.approval_pending));
                    bind.txtItemOnHold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
                    break;
                case "ON_HOLD":
                    ViewUtils2.hide(bind.btnAction);
                    bind.txtItemOnHold.setVisibility(View.VISIBLE);
                    break;
                case "REJECTED":
                    ViewUtils2.hide(bind.btnAction);
                    bind.txtItemOnHold.setVisibility(View.VISIBLE);
                    bind.txtItemOnHold.setText(approveProductViewHolder.itemView.getContext().getString(R.string.rejected));
                    bind.txtItemOnHold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rejected_dot, 0, 0, 0);
                    break;
                case "CHANGE_REQUESTED":
                    ViewUtils2.hide(bind.txtItemOnHold);
                    break;
                default:
                    break;
            }
            // Click handlers are set again on every bind so they capture the variant now shown in
            // this recycled holder.
            bind.btnAction.setOnClickListener(new com.payu.ui.model.adapters.c(approveProductAdapter, sMEVariant, 6));
            bind.btnPreivew.setOnClickListener(new com.payu.ui.model.adapters.d(approveProductAdapter, sMEVariant, 13));
            // The set list is passed on as held and may be null.
            CatalogItemBinder.instance.bindVariant(sMEVariant, bind.detailsHolder.rootView, approveProductAdapter.sets);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params. With false, RecyclerView attaches the row
        // itself.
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

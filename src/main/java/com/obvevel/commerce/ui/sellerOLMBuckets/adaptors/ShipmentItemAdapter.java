/*
 * Fills shipment_item rows from a list of BucketItem objects. Three flags fixed at construction
 * apply to every row alike. One picks between per-piece price and per-piece weight, one shows the
 * editable quantity group, and one shows the edit control. In the quantity-editing mode, the plus
 * and minus buttons and a text watcher share the row binding and hand changed items to
 * onItemClick.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ShipmentItemBinding;
import com.obvevel.commerce.ui.cart.adapter.CartClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ShipmentItemAdapter extends RecyclerView.Adapter<ShipmentItemAdapter.ShipmentViewHolder> {

    @NotNull
    public List<BucketItem> items;
    public final boolean showDeleteButton;
    public final boolean showPerPieceLabel;
    public final boolean showPerPieceRate;
    @NotNull
    public final Function1<BucketItem, Unit> onItemClick;

    public ShipmentItemAdapter(List<BucketItem> items, boolean showDeleteButton, boolean showPerPieceLabel, boolean showPerPieceRate, Function1<BucketItem, Unit> onItemClick, int defaultsMask){
        // set bits in defaultsMask leave the matching flag at its default (false)
        this.items = items;
        // Bits 2, 4 and 8 each force one flag to false. For example, mask 10 (2 and 8) clears
        // showDeleteButton and showPerPieceRate but keeps the showPerPieceLabel argument.
        this.showDeleteButton = (defaultsMask & 2) != 0 ? false : showDeleteButton;
        this.showPerPieceLabel = (defaultsMask & 4) != 0 ? false : showPerPieceLabel;
        this.showPerPieceRate = (defaultsMask & 8) != 0 ? false : showPerPieceRate;
        this.onItemClick = onItemClick;
    }

    public static final class ShipmentViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ShipmentViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShipmentItemBinding binding = ShipmentItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_item, parent, false)
        );

        return new ShipmentViewHolder(binding.rootView);
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {
        BucketItem item = items.get(position);
        boolean showDeleteButton = this.showDeleteButton;
        boolean showPerPieceLabel = this.showPerPieceLabel;
        boolean showPerPieceRate = this.showPerPieceRate;
        Function1<BucketItem, Unit> onItemClick = this.onItemClick;

        ShipmentItemBinding binding = ShipmentItemBinding.bind(holder.itemView);
        binding.itemName.setText(item.getName());
        binding.itemCount.setText(binding.rootView.getContext().getResources().getString(R.string.count, item.getQuantity() != null ? item.getQuantity() : 0));
        String itemWeight;
        if (showPerPieceRate){
            // Per-piece rate mode shows the price per piece with two decimals.
            itemWeight = binding.rootView.getContext().getResources().getString(R.string.price_pc, String.format("%.2f", item.getPricePerPiece()));
        } else {
            Double weight = item.getWeight();
            // A null quantity divides by 1. With weight 2.5 and quantity 10, the row shows 0.25 ×
            // 1000 = 250.00 via gm_pc.
            int quantity = item.getQuantity() != null ? item.getQuantity() : 1;

            Double perPieceWeight = weight != null ? (weight / quantity) * 1000 : null;
            itemWeight = binding.rootView.getContext().getResources().getString(R.string.gm_pc, String.format("%.2f", perPieceWeight));
        }

        binding.itemWeight.setText(itemWeight);
        // These visibility changes run only when the flag is set, which holds for every row, since
        // the flag is final.
        if (showPerPieceLabel){
            binding.ftlOrderGroup.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.totalWeight);
            ViewUtils2.hide(binding.itemWeight);
            ViewUtils2.hide(binding.itemCount);
            binding.pricePerPiece.setText(binding.rootView.getContext().getResources().getString(R.string.price_with_rupee_and_unit_of_measure, CommerceUtils.instance.formatIntWithCommas(item.getPricePerPiece() != null ? com.payu.custombrowser.util.NumberUtils.roundToInt(item.getPricePerPiece()) : 0), "pc"));
            binding.totalPrice.setText(binding.rootView.getContext().getResources().getString(R.string.price_with_rupee_symbol, CommerceUtils.instance.formatIntWithCommas(item.getTotalPrice() != null ? com.payu.custombrowser.util.NumberUtils.roundToInt(item.getTotalPrice()) : 0)));
            binding.totalQuantity.setText(String.valueOf(item.getQuantity() != null ? item.getQuantity() : 0));
            // The watcher of the item this row showed before goes first, so it neither takes this
            // item's count nor stays to update its own item on later changes.
            binding.editCount.countInput.removeTextChangedListener((TextWatcher) binding.editCount.countInput.getTag());
            // Writing the stored count while no watcher is attached keeps PriceTextUpdater from
            // firing for a value that did not change.
            binding.editCount.countInput.setText(String.valueOf(item.selectedCount));
            // New listeners are made on each bind, so they act on the item now shown, not one from
            // an earlier bind.
            binding.editCount.plusButton.setOnClickListener(new QuantityIncrementListener(binding, item, binding, onItemClick));
            binding.editCount.minusButton.setOnClickListener(new CartClickListener(binding, item, binding, onItemClick, 2));
            PriceTextUpdater priceTextUpdater = new PriceTextUpdater(item, binding, binding, onItemClick);
            // doAfterTextChanged returns the watcher it added. Keeping it as the tag is what lets
            // the next bind remove it.
            binding.editCount.countInput.setTag(TextViewKt.doAfterTextChanged(binding.editCount.countInput, text -> {
                priceTextUpdater.invoke(String.valueOf(text));
                return Unit.INSTANCE;
            }));
        }

        binding.textHsn.setText(binding.textHsn.getContext().getString(R.string.hsn_value, item.getHsnCode()));
        binding.sizeText.setText(item.getSize());
        binding.skuId.setText(item.getSkuId());
        // The same view shows the rounded total price in rate mode and the weight with two
        // decimals otherwise.
        binding.totalWeight.setText((showPerPieceRate) ? binding.rootView.getContext().getResources().getString(R.string.price_with_rupee_symbol,
                CommerceUtils.instance.formatIntWithCommas((item.getTotalPrice()) != null ? com.payu.custombrowser.util.NumberUtils.roundToInt(item.getTotalPrice()) : 0)): binding.rootView.getContext().getResources().getString(R.string.kg, String.format("%.2f", item.getWeight())) );
        ImageLoaderUtils.loadImageWithCallback(binding.shipmentImage, item.getImageUrl(), 0, null, null, 28);

        if (showDeleteButton) {
            binding.editText.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.editText);
        }
        // The edit listener is set whether or not the control is visible, built from this adapter,
        // the item and 0.
        ShipmentItemBinding.bind(holder.itemView).editText.setOnClickListener(
                new ClickDispatcher(this, item, 0)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

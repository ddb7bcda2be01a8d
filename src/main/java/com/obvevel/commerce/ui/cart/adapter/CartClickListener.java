/*
 * Dispatches one View click to one of six actions chosen by clickType, reading four untyped
 * arguments whose meaning and type depend on that value. The arguments are cast only inside
 * onClick, so a mismatch between clickType and what was passed surfaces as a ClassCastException at
 * click time rather than at construction. Types 0 and 2 edit shared model objects in place and
 * then call back the owning adapter or callback. Types 1 and 4 forward to bottom sheets, type 3
 * forwards the click, and every other value runs the offers action.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CardListItemBinding;
import com.obvevel.commerce.databinding.ShipmentItemBinding;
import com.obvevel.commerce.databinding.VariantBottomSheetBinding;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantDetailsRevampedBottomSheet;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShipmentItemAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.TripDetail;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet;
import com.obvevel.commerce.utils.ApplyOffersSheet;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CartClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the offers action
     * in the default branch.
     */
    public final int clickType;
    /**
     * The four argument fields are read per clickType; for type 0 they must be a CartItem, a
     * VariantQuantityAdapter, a VariantBottomSheetBinding and a VariantQuantityViewHolder, placed
     * as primary, fourth, secondary and third respectively.
     */
    public final Object fourthArg;
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object thirdArg;

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            // Marks the item chosen and swaps the Add button for the quantity selector;
            // maxQuantity is left untouched, so the selector keeps whatever amount the item
            // already holds.
            case 0:
                Object cartItem = this.primaryArg;
                Object variantBinding = this.secondaryArg;
                Object variantHolder = this.thirdArg;
                Object variantAdapter = this.fourthArg;
                ((CartItem) cartItem).selected = true;
                ViewUtils2.hide(((VariantBottomSheetBinding) variantBinding).btnAdd);
                ((VariantBottomSheetBinding) variantBinding).qtySelectView.setVisibility(View.VISIBLE);
                ((VariantQuantityAdapter.VariantQuantityViewHolder) variantHolder).updateQuantityState(((CartItem) cartItem), ((VariantBottomSheetBinding) variantBinding).qtySelectView);
                // Selectable rows need a full refresh because each row decides whether its own Add
                // button is enabled by checking whether any item in the list is selected; without
                // it the other rows would stay enabled.
                if (((VariantQuantityAdapter.VariantQuantityViewHolder) variantHolder).isSelectable) {
                    ((VariantQuantityAdapter) variantAdapter).notifyDataSetChanged();
                }
                ((VariantQuantityAdapter) variantAdapter).onCartChanged.invoke();
                return;
            // Types 1 and 4 differ only in which bottom sheet class receives the bulk action; the
            // clicked view is passed through unchanged.
            case 1:
                ((SetVariantDetailsRevampedBottomSheet) this.thirdArg).onBulkActionClick((SetVariantDetailsRevampedBottomSheet.BulkAction) this.primaryArg, (List) this.secondaryArg, (Snackbar) this.fourthArg, view);
                return;
            case 2:
                Object itemBinding = this.primaryArg;
                Object bucketItemObject = this.secondaryArg;
                Object rootBinding = this.thirdArg;
                Object onCountUpdate = this.fourthArg;
                int bindingAdapterPosition = ((ShipmentItemAdapter.ShipmentViewHolder) null).VIEW_TYPE;
                // An empty count field leaves everything unchanged; the text is trimmed before
                // parsing, so surrounding spaces are accepted.
                if (String.valueOf(((ShipmentItemBinding) itemBinding).editCount.parcelCountInput.getText()).length() > 0) {
                    // If the field shows 0 or less, the selection is left unchanged.
                    if (Integer.parseInt(StringsKt.trim(String.valueOf(((ShipmentItemBinding) itemBinding).editCount.parcelCountInput.getText())).toString()) <= 0) {
                        return;
                    }
                    // The decrement works on the model's selectedCount, not on the parsed field
                    // value, and the new count is then written back into the field; with
                    // selectedCount 3 both end at 2.
                    BucketItem decremented = (BucketItem) bucketItemObject;
                    int count = decremented.selectedCount - 1;
                    decremented.selectedCount = count;
                    ((ShipmentItemBinding) itemBinding).editCount.parcelCountInput.setText(String.valueOf(count));
                    TextView textView = ((ShipmentItemBinding) itemBinding).totalPrice;
                    Resources resources = ((ShipmentItemBinding) rootBinding).rootView.getContext().getResources();
                    Object[] array = new Object[1];
                    CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
                    BucketItem bucketItem = (BucketItem) bucketItemObject;
                    int quantity = bucketItem.selectedCount;
                    Double price = bucketItem.getPricePerPiece();
                    // The total is the new count times the per-piece price passed through
                    // roundToInt, or 0 when the price is null; a count of 2 and a price that
                    // rounds to 50 gives 100, which is then formatted with commas.
                    array[0] = commerceUtils.formatIntWithCommas(quantity * (price != null ? com.payu.custombrowser.util.NumberUtils.roundToInt(price.doubleValue()) : 0));
                    textView.setText(resources.getString(R.string.price_with_rupee_symbol, array));
                    ((Function1) onCountUpdate).invoke(bucketItemObject);
                    return;
                }
                return;
            case 3:
                // The order screen wires the see-more label of its trip details itself.
                ((MaterialTextView) this.secondaryArg).callOnClick();
                return;
            case 4:
                ((SetVariantDetailsBottomSheet) this.thirdArg).onBulkActionClick((SetVariantDetailsBottomSheet.BulkAction) this.primaryArg, (List) this.secondaryArg, (Snackbar) this.fourthArg, view);
                return;
            default:
                // Notifies the offers listener first, then logs an event whose NO_OF_COUPONS
                // property is the size of the offers list in thirdArg, and only then dismisses the
                // sheet; secondaryArg is not read in this branch.
                ApplyOffersSheet.OfferActionListener offerActionListener = (ApplyOffersSheet.OfferActionListener) this.primaryArg;
                ArrayList offers = (ArrayList) this.thirdArg;
                AppCompatDialog dialog = (BottomSheetDialog) this.fourthArg;
                offerActionListener.onImInterestedClicked();
                int size = offers.size();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("NO_OF_COUPONS", Integer.valueOf(size));
                AnalyticsTracker2 instance = AnalyticsTracker2.instance;
                String category = "Order";
                instance.trackAnalyticsEvent(new AnalyticsEvent(category, "PayLater Promo Activation Interest", hashMap, null, null, null, null, false, null, 1016));
                dialog.dismiss();
                return;
        }
    }

    /**
     * clickType comes last, after the four payload objects, and nothing here checks that the
     * payload types match the chosen type.
     */
    public CartClickListener(Object primaryArg, Object secondaryArg, Object thirdArg, Object fourthArg, int clickType) {
        this.clickType = clickType;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}

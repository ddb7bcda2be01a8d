/*
 * A click listener that picks its action from an integer kind. Kind 0 treats the target as an
 * ImageUploadView and reports the tap to its listener. Any other kind treats the target as a
 * ProductMultiSelectView and passes its options, current selection and label to its
 * OnValuesSelectedListener.
 */
package com.obvevel.commerce.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;

import java.util.ArrayList;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts this according to kind, so the two must match or the click throws
     * ClassCastException.
     */
    public final LinearLayout target;

    public ViewClickDispatcher(LinearLayout view, int kind) {
        this.kind = kind;
        target = view;
    }

    // kind 0: tap on an uploaded image; otherwise: open the multi-select sheet
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageUploadView imageUploadView = (ImageUploadView) target;
                ImageUploadView.ImageUploadListener myImageHolderClickListener = imageUploadView.getMyImageHolderClickListener();
                if (myImageHolderClickListener != null) {
                    myImageHolderClickListener.onImageTapped(imageUploadView);
                }
                return;
            default:
                ProductMultiSelectView productMultiSelectView = (ProductMultiSelectView) target;
                ArrayList<String> arrayList = productMultiSelectView.listData;
                // collectionSizeOrDefault returns the list's own size for a collection, so the new
                // list is sized exactly; each string becomes one MultiSelectData in the same
                // order.
                ArrayList<ProductMultiselectBottomSheet.MultiSelectData> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (String str : arrayList) {
                    items.add(new ProductMultiselectBottomSheet.MultiSelectData(str));
                }

                SchemaInputHolder.OnValuesSelectedListener onValuesSelectedListener = productMultiSelectView.multiSelectClickListener;

                // With no listener set, the built items are dropped and the click has no further
                // effect.
                if (onValuesSelectedListener != null) {
                    ArrayList<String> selectedItems = productMultiSelectView.selectedItems;
                    String label = productMultiSelectView.label;
                    // A null label is passed on as an empty string.
                    if (label == null) {
                        label = "";
                    }
                    onValuesSelectedListener.onValuesSelected(items, selectedItems, label);
                }
                return;
        }
    }
}

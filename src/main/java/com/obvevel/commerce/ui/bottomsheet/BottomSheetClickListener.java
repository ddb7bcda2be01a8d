/*
 * One click listener serves four unrelated rows by switching on kind, which is fixed at
 * construction, and casting target, first and second to the types that branch expects. Kind 0
 * hands the click to AccountInfoBottomSheet.onCategoryChipClick. Kind 1 flips a CheckableImage,
 * redraws it and reports the new state. Kind 2 turns a return-reason text blue and reports the
 * reason. Every other kind flips a SetVariantConfig selection and refreshes the selection count.
 * If the three objects are not in the order the chosen kind expects, the cast in onClick throws
 * when the row is clicked.
 */
package com.obvevel.commerce.ui.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.databinding.TextViewBinding;
import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.CheckableImage;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ImageAdapter;
import com.obvevel.commerce.ui.order.adapter.expand.ReturnReasonsAdapter;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.setVariants.adapter.ConfigTableAdapter;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0, 1 and 2 have their own branches and any other value takes
     * the default one.
     */
    public final int kind;
    /**
     * The three objects are cast differently for each kind, so the constructor arguments must
     * follow the order that kind's branch reads them in.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public BottomSheetClickListener(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AccountInfoBottomSheet.onCategoryChipClick((AccountInfoBottomSheet) target, (Chip) first, (BusinessCategory) second, view);
                return;
            }
            case 1: {
                CheckableImage selectedImage = (CheckableImage) target;
                ImageAdapter adapter = (ImageAdapter) first;
                VariantImageItemBinding binding = (VariantImageItemBinding) second;
                // The flag is flipped first so that updateCheckState and the listener both receive
                // the new value, not the old one.
                selectedImage.checked = !selectedImage.checked;

                ImageAdapter.updateCheckState(adapter, selectedImage.checked, binding);

                adapter.listener.onCheckChanged(selectedImage.imageKey, selectedImage.checked);
                return;
            }
            case 2: {
                TextViewBinding binding = (TextViewBinding) target;
                ReturnReasonsAdapter adapter = (ReturnReasonsAdapter) first;
                String reasonKey = (String) second;
                TextView text = binding.messageText;
                text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.blue));

                ReturnReasonsAdapter.ReasonCallback callback = adapter.listener;
                // The callback is optional; when it is set, the last argument passed here is
                // always false.
                if (callback != null) {
                    callback.onReasonSelected(reasonKey, adapter.title, adapter.mode, false);
                }
                return;
            }
            default: {
                // Reached for any kind other than 0, 1 or 2, for example 3 or 7.
                SetVariantConfig variantConfig = (SetVariantConfig) target;
                ConfigTableAdapter.ConfigViewHolder holder = (ConfigTableAdapter.ConfigViewHolder) first;
                ConfigTableAdapter adapter = (ConfigTableAdapter) second;
                // After the flip, setChecked shows the new value, and notifySelectionCount runs
                // afterwards so that the count includes this change.
                variantConfig.isSelected = !variantConfig.isSelected;

                holder.setChecked(variantConfig.isSelected);
                adapter.notifySelectionCount();
                return;
            }
        }
    }
}

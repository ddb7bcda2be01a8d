// Stand-in for the PayU checkout UI's com.payu.ui.model.adapters.HorizontalAdapter (not served): a
// row of payment choices shown as chips; it keeps the chip the user checked.
package com.payu.ui.model.adapters;

import com.google.android.material.chip.ChipGroup;

public class HorizontalAdapter {
    public int checkedChipId = -1;

    public static class HorizontalViewHolder {
        public static void a(HorizontalAdapter adapter, ChipGroup chipGroup, int checkedId) {
            adapter.checkedChipId = checkedId;
        }
    }
}

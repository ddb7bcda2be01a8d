/*
 * Reacts to a dialog's buttons for the product list activity. Only the negative button acts: it
 * reopens the address bottom sheet from the campaign view model's saved addresses. Close and
 * positive clicks do nothing.
 */
package com.obvevel.commerce.ui.dashboard;

import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.utils.AddressBottomSheet;
import com.obvevel.commerce.utils.DialogUtils;

import java.util.ArrayList;

public final class AddressLoadCallback implements DialogUtils.DialogActionCallback {
    public final WidgetLevelAllProductListActivity activity;

    public AddressLoadCallback(WidgetLevelAllProductListActivity activity) {
        this.activity = activity;
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onCloseClick() {
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onNegativeClick() {
        AddressBottomSheet addressBottomSheet = this.activity.addressHelper;
        WidgetLevelAllProductListActivity widgetLevelAllProductListActivity = this.activity;
        ArrayList<Address> arrayList = widgetLevelAllProductListActivity.getCampaignViewModel().getAddressList();
        WidgetLevelAllProductListActivity widgetLevelAllProductListActivity2 = this.activity;
        // The sheet gets the address list and the currently selected index, with the activity in
        // two argument positions and the last two arguments null. The binding it returns replaces
        // the activity's layoutBinding.
        this.activity.layoutBinding = addressBottomSheet.inflateAndShow(widgetLevelAllProductListActivity, arrayList, widgetLevelAllProductListActivity2, widgetLevelAllProductListActivity2.getCampaignViewModel().getSelectedAddressIndex(), null, null);
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onPositiveClick() {
    }
}

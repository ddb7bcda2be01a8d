/*
 * One click listener class serves several screens. The constructor stores a target object and a
 * numeric id, and onClick switches on the id, casts the target to the type that case expects and
 * runs its action. An id paired with the wrong target throws ClassCastException at click time.
 */
package com.payu.commonui.view.customViews;

import android.content.Intent;
import android.view.View;

import com.obvevel.commerce.base.fragment.UploadDialogFragment;
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.onboarding.dialog.VerifyLocationInfoDialog;

// Screen click listeners; the id selects the screen and action.
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick; any id other than 8, 9 or 28 makes the click do nothing.
     */
    public final int a;

    /**
     * The screen object the chosen case acts on, stored untyped and cast inside onClick.
     */
    public final Object b;

    public ScreenClickListener(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 8:
                // Hands both the fragment and the clicked view to the fragment's static click
                // handler.
                UploadDialogFragment.dispatchClick((UploadDialogFragment) this.b, view);
                return;
            case 9: {
                // The toolbar's cart action.
                BestOfferCampaignListActivity activity = (BestOfferCampaignListActivity) this.b;
                // The activity itself serves as the Context of the Intent, so the cart opens on
                // top of the campaign list.
                activity.startActivity(new Intent(activity, CartActivity.class));
                return;
            }
            case 28:
                ((VerifyLocationInfoDialog) this.b).dismiss();
                return;
            default:
                return;
        }
    }
}

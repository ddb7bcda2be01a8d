/*
 * Routes a click to one of sixteen behaviours, cases 0 to 14 plus a default, chosen by actionId,
 * with target holding the object that behaviour acts on. Each case casts target to its own type,
 * so the pair given to the constructor must match or onClick throws ClassCastException. Most cases
 * close a screen or dialog, toggle views, or forward the click to a listener stored on target. The
 * quantity stepper and coach-mark cases hold the real logic, and the coach-mark case writes a
 * device preference and an analytics event.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.CheckoutRowBinding;
import com.obvevel.commerce.databinding.RecyclerTextBinding;
import com.obvevel.commerce.ui.survey.fragments.SuccessDialogFragment;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController;
import com.obvevel.commerce.view.AddQuantitySelectView;
import com.obvevel.commerce.view.ImageUploadView;
import com.obvevel.commerce.view.MeasureEntryView;
import com.obvevel.commerce.view.MyButton;
import com.obvevel.commerce.view.MyChipView;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.view.SolvOfferThumbnailView;
import com.obvevel.commerce.view.coach.PdpCoachView;
import com.obvevel.commerce.view.selection.ProductEditText;

import java.util.HashMap;

/** Shared click listener; actionId selects which target type and handler is used. */
public final class SmeProfileClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; any value outside 0 to 14, negative ones included, falls to the
     * default ProductEditText branch.
     */
    public final int actionId;
    /**
     * Object the chosen branch acts on; its runtime type must match actionId, since each branch
     * casts it without a check.
     */
    public final Object target;

    public SmeProfileClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        // Becomes 1 only in the increment branch, and only when the new quantity lies between
        // minQty and maxQty inclusive.
        int inRange = 0;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Delegates to the fragment's static handler, which gets both the fragment and the
                // clicked view.
                BankDetailsFragment.onViewClick((BankDetailsFragment) obj, view);
                return;
            case 1:
                SuccessDialogFragment.onCloseClicked((SuccessDialogFragment) obj, view);
                return;
            case 2:
                int requestCode = SecureWebActivity.DEFAULT_CODE;
                ((SecureWebActivity) obj).finish();
                return;
            case 3:
                ((BottomSheetDialog) obj).dismiss();
                return;
            case 4:
                CheckoutRowBinding checkoutRowBinding = (CheckoutRowBinding) obj;
                // Ticking the box first means the positive button, whose enabled state is copied
                // from the box, ends up enabled.
                checkoutRowBinding.checkBoxAgree.setChecked(true);
                checkoutRowBinding.btnPositive.setEnabled(checkoutRowBinding.checkBoxAgree.isChecked());
                return;
            case 5:
                RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) obj;
                // Reveals the list and hides the footer text in the same click.
                recyclerTextBinding.recyclerView.setVisibility(View.VISIBLE);
                ViewUtils2.hide(recyclerTextBinding.footerText);
                return;
            case 6:
                ((DocumentPreviewController) obj).dismissDialog();
                return;
            case 7:
                AddQuantitySelectView addQuantitySelectView = (AddQuantitySelectView) obj;
                AppCompatImageButton appCompatImageButton = addQuantitySelectView.decrementButton;
                ImageView imageView = null;
                // Decrement branch, taken when f.g accepts the clicked view together with the
                // decrement button.
                if (ch.qos.logback.core.net.ssl.f.g(view, appCompatImageButton == null ? null : appCompatImageButton)) {
                    Number quantity = addQuantitySelectView.getQuantity();
                    if (quantity != null) {
                        int intValue = quantity.intValue();
                        // At or below minQty the quantity is clamped to minQty and the decrement
                        // button is disabled; this path sends no quantity-change notification.
                        // Example: min 1 and quantity 1 leave quantity 1 with a disabled button.
                        if (intValue <= addQuantitySelectView.minQty) {
                            addQuantitySelectView.setQuantity(addQuantitySelectView.minQty);
                            ImageView decrementView = addQuantitySelectView.decrementButton;
                            (decrementView == null ? null : decrementView).setEnabled(false);
                            int currentStyle = addQuantitySelectView.type;
                            // Only styles other than variantType and mediumVariantType get the
                            // tint colour on the icon and background.
                            if (!(currentStyle == addQuantitySelectView.variantType || currentStyle == addQuantitySelectView.mediumVariantType)) {
                                ImageView tintedView = addQuantitySelectView.decrementButton;
                                if (tintedView != null) {
                                    imageView = tintedView;
                                }
                                imageView.getDrawable().setTint(ContextCompat.getColor(addQuantitySelectView.getContext(), R.color.tint_color));
                                // The background tint list is cleared before the colour is set, so
                                // a tint cannot be applied over the new background colour.
                                addQuantitySelectView.decrementButton.setBackgroundTintList(null);
                                addQuantitySelectView.decrementButton.setBackgroundColor(ContextCompat.getColor(addQuantitySelectView.decrementButton.getContext(), R.color.tint_color));
                                return;
                            }
                            return;
                        }
                        // Above minQty the quantity drops by one, listeners are notified, then the
                        // button state is refreshed; for example 4 becomes 3.
                        int decreasedQuantity = intValue - 1;
                        addQuantitySelectView.setQuantity(decreasedQuantity);
                        addQuantitySelectView.notifyQuantityChanged();
                        addQuantitySelectView.updateDecrementButton();
                        return;
                    }
                    // A null quantity resets to minQty and notifies, without touching the button.
                    addQuantitySelectView.setQuantity(addQuantitySelectView.minQty);
                    addQuantitySelectView.notifyQuantityChanged();
                    return;
                }
                AppCompatImageButton incrementButton = addQuantitySelectView.incrementButton;
                // Increment branch, taken when f.g accepts the clicked view together with the
                // increment button.
                if (ch.qos.logback.core.net.ssl.f.g(view, incrementButton == null ? null : incrementButton)) {
                    Number currentQuantity = addQuantitySelectView.getQuantity();
                    if (currentQuantity != null) {
                        int newQuantity = currentQuantity.intValue() + 1;
                        // a maximum of 0 means there is no upper limit
                        int maxQuantity = addQuantitySelectView.maxQty;
                        if (maxQuantity != 0) {
                            // The value is in bounds only when minQty <= new value <= maxQty; for
                            // example min 1, max 5 and quantity 4 give 5, and the update goes
                            // through.
                            if (newQuantity <= maxQuantity && addQuantitySelectView.minQty <= newQuantity) {
                                inRange = 1;
                            }
                            if (inRange != 0) {
                                addQuantitySelectView.enableDecrementButton();
                                addQuantitySelectView.setQuantity(newQuantity);
                                addQuantitySelectView.notifyQuantityChanged();
                                return;
                            }
                        }
                        // With a limit set, any out-of-bounds value lands here and the quantity is
                        // left as it was. For example, quantity 5 with max 5 gives 6, so
                        // onMaxQuantityReached runs. A new value below minQty also lands here.
                        if (maxQuantity != 0) {
                            addQuantitySelectView.onMaxQuantityReached();
                            return;
                        }
                        // Without a limit the new value is always applied; decrement is enabled
                        // only once the value exceeds minQty. For example, min 1 and quantity 0
                        // give 1, and the button stays as it was.
                        if (newQuantity > addQuantitySelectView.minQty) {
                            addQuantitySelectView.enableDecrementButton();
                        }
                        addQuantitySelectView.setQuantity(newQuantity);
                        addQuantitySelectView.notifyQuantityChanged();
                        return;
                    }
                    // A null quantity resets to minQty and notifies, as in the decrement branch.
                    addQuantitySelectView.setQuantity(addQuantitySelectView.minQty);
                    addQuantitySelectView.notifyQuantityChanged();
                    return;
                }
                // The delete check uses deleteButton, or null when there is no delete button.
                ImageView doneView = addQuantitySelectView.deleteButton;
                if (doneView != null) {
                    imageView = doneView;
                }
                if (ch.qos.logback.core.net.ssl.f.g(view, imageView)) {
                    AddQuantitySelectView.QuantityChangeListener quantityChangeListener = addQuantitySelectView.qtyChangeListener;
                    if (quantityChangeListener != null) {
                        // Tapping delete ends editing through the listener when one is set; a
                        // click that matches none of the three buttons does nothing.
                        quantityChangeListener.onEditingFinished();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                MyButton myButton = (MyButton) obj;
                // Re-dispatches to the listener stored on the button, passing the button rather
                // than the clicked view; with no listener nothing happens.
                View.OnClickListener onClickListener = myButton.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(myButton);
                    return;
                }
                return;
            case 9:
                // Delegates to the chip's static handler along with the clicked view.
                MyChipView.onChipClick((MyChipView) obj, view);
                return;
            case 10:
                MyImageHolder myImageHolder = (MyImageHolder) obj;
                MyImageHolder.ImageHolderListener imageHolderListener = myImageHolder.myImageHolderClickListener;
                if (imageHolderListener != null) {
                    // Forwards the holder itself to its listener, only when one is set.
                    imageHolderListener.onPrimaryClick(myImageHolder);
                    return;
                }
                return;
            case 11:
                MeasureEntryView.onAddClicked((MeasureEntryView) obj);
                return;
            case 12:
                SolvOfferThumbnailView.OfferClickListener offerClickListener = ((SolvOfferThumbnailView) obj).offerClickListener;
                if (offerClickListener != null) {
                    // The offer click is forwarded only when a listener is set.
                    offerClickListener.onOfferClick();
                    return;
                }
                return;
            case 13:
                ImageUploadView imageUploadView = (ImageUploadView) obj;
                ImageUploadView.ImageUploadListener imageUploadListener = imageUploadView.listener;
                if (imageUploadListener != null) {
                    // Passes the upload view itself to its listener, only when one is set.
                    imageUploadListener.onImageTapped(imageUploadView);
                    return;
                }
                return;
            case 14:
                PdpCoachView pdpCoachView = (PdpCoachView) obj;
                int defaultIndex = PdpCoachView.DEFAULT_INDEX;
                // Skip stores KEY_COACH_PDP_DONE, hides the view and logs Skip-N with the current
                // step number N; for example step 2 logs Skip-2.
                if (view.getId() == R.id.btnCoachSkip) {
                    Pref.INSTANCE.putDeviceBoolean("KEY_COACH_PDP_DONE", true);
                    pdpCoachView.setVisibility(View.GONE);
                    String coachType = pdpCoachView.type;
                    int coachNumber = pdpCoachView.currentCoachNumber;
                    HashMap map = new HashMap<>();
                    map.put(coachType, "Skip-" + coachNumber);
                    AnalyticsTracker2.instance.trackAnalyticsEvent(new AnalyticsEvent("Coach Marks", null, null, coachType, "Skip", new Float((float) coachNumber), null, false, map, 454));
                    return;
                } else if (view.getId() == R.id.btnCoachNext) {
                    // Next on the last step, where currentCoachNumber equals titles.length, marks
                    // done, logs Done-N and hides the view. For example, with 3 titles, step 3
                    // finishes and step 2 advances.
                    if (pdpCoachView.titles.length == pdpCoachView.currentCoachNumber) {
                        Pref.INSTANCE.putDeviceBoolean("KEY_COACH_PDP_DONE", true);
                        String doneCoachType = pdpCoachView.type;
                        int doneCoachNumber = pdpCoachView.currentCoachNumber;
                        HashMap doneMap = new HashMap<>();
                        doneMap.put(doneCoachType, "Done-" + doneCoachNumber);
                        AnalyticsTracker2.instance.trackAnalyticsEvent(new AnalyticsEvent("Coach Marks", null, null, doneCoachType, "Done", new Float((float) doneCoachNumber), null, false, doneMap, 454));
                        pdpCoachView.setVisibility(View.GONE);
                        return;
                    }
                    pdpCoachView.advance();
                    return;
                } else {
                    // Clicks from any other view id are ignored.
                    return;
                }
            default:
                // Every actionId outside 0 to 14 arrives here and is treated as the end-icon click
                // of a ProductEditText.
                ProductEditText productEditText = (ProductEditText) obj;
                int emptyState = ProductEditText.STATE_EMPTY;
                productEditText.onEndIconClicked();
                return;
        }
    }
}

/*
 * Routes a click to one handler chosen by the integer action fixed at construction, and casts the
 * stored target to the type that action expects. Some actions pass the target and clicked view to
 * a handler on the target's class. Others change the target in place, for example by closing the
 * profile screen, opening bank details, clearing an image slot, stepping a coach view or recording
 * a chip choice on a spinner. Each action must be paired with a target of its type, or the click
 * throws ClassCastException.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.CheckableItemBinding3;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.BankDetailAdapter;
import com.obvevel.commerce.utils.onboarding.DocumentPreviewController;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.MyButton;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.view.QuantitySelectViewForCart;
import com.obvevel.commerce.view.SolvProductCardGridView;
import com.obvevel.commerce.view.coach.CatalogCoachView;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductSpinner;

import java.util.HashMap;

/** Click listener shared by several screens; {@code action} selects which handler runs on {@code target}. */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Handlers are chosen by this value: 0 to 13 but 4 have their own cases, and any other value falls
     * to the ProductSpinner handler.
     */
    public final int action;
    public final Object target;

    /**
     * Target and action are only stored here, and the cast happens when a click arrives, so a
     * target of the wrong type fails on click rather than at construction.
     */
    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns after its handler, so one handler runs per click, and action 4 has no
        // case and reaches the default.
        switch (action) {
            case 0:
                // Cases 0, 1 and 3 pass the target and clicked view to a static handler of the
                // target's class, while case 2 calls an instance method instead.
                FootwearSizeFragment.onActionClicked((FootwearSizeFragment) target, view);
                return;
            case 1:
                SearchPreviewFragment.handleClickEvent((SearchPreviewFragment) target, view);
                return;
            case 2:
                ((SizeFragment) target).handleButtonClick(view);
                return;
            case 3:
                CreateSetVariantLandingFragment.handleClick((CreateSetVariantLandingFragment) target, view);
                return;
            case 5: {
                ProfileActivity activity = (ProfileActivity) target;
                // Closes the profile activity the listener was built with.
                activity.finish();
                return;
            }
            case 6: {
                BankDetailAdapter adapter = (BankDetailAdapter) target;
                Context context = adapter.context;
                // Starts ProfileActivity from the adapter's stored context, with the profile_type
                // extra set to the label Bank Details.
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("profile_type", "Bank Details");
                adapter.context.startActivity(intent);
                return;
            }
            case 7: {
                CheckableItemBinding3 binding = (CheckableItemBinding3) target;
                // The box is set checked before its state is read back, so this click leaves the
                // action button enabled.
                binding.checkBox.setChecked(true);
                binding.actionButton.setEnabled(binding.checkBox.isChecked());
                return;
            }
            case 8: {
                DocumentPreviewController controller = (DocumentPreviewController) target;
                // The file is cleared before refreshPreview, so the refresh runs with no file
                // attached.
                controller.file = null;
                controller.refreshPreview();
                return;
            }
            case 9: {
                MyButton button = (MyButton) target;
                View.OnClickListener listener = button.clickListener;
                if (listener != null) {
                    // Forwards the click to the button's stored listener and passes the button
                    // rather than the clicked view; with no listener set, the click is ignored.
                    listener.onClick(button);
                }
                return;
            }
            case 10: {
                // Removes the selected image and shows the add placeholder again
                MyImageHolder holder = (MyImageHolder) target;
                // Both keys are reset to empty strings, not to null.
                holder.imagePath = "";
                holder.imageFileKey = "";
                holder.getImgDelete().setVisibility(View.GONE);
                holder.getImg().setVisibility(View.GONE);
                holder.getImg().setImageBitmap(null);
                holder.getRlPlus().setVisibility(View.VISIBLE);
                MyImageHolder.ImageHolderListener listener = holder.myImageHolderClickListener;
                if (listener != null) {
                    // The delete listener runs after the views are reset, so it sees a holder that
                    // is already cleared.
                    listener.onDeleteClick(holder);
                }
                // Passes the holder's stored clickListener back to setClickListener once the image
                // is gone.
                holder.setClickListener(holder.clickListener);
                return;
            }
            case 11:
                QuantitySelectViewForCart.handleClick((QuantitySelectViewForCart) target, view);
                return;
            case 12: {
                // The card's own tap: its listeners open the product (or pick a set's variant) from
                // onAddToCartClicked, while the card's add button calls onCardClicked.
                SolvProductCardGridView.OnGridCardClickListener listener =
                        ((SolvProductCardGridView) target).onGridCardClickListener;
                if (listener != null) {
                    listener.onAddToCartClicked();
                }
                return;
            }
            case 13: {
                CatalogCoachView coachView = (CatalogCoachView) target;
                // Only the skip and next buttons act, and a click from any other view id falls
                // through to the return.
                if (view.getId() == R.id.btnCoachSkip) {
                    // Skipping marks the catalog coach as done for the device, hides the view and
                    // logs a Skip event whose map is keyed by the coach type; at step 2 the map
                    // holds Skip-2 and the value is 2.0.
                    Pref.INSTANCE.putDeviceBoolean("KEY_COACH_CATALOG_DONE", true);
                    coachView.setVisibility(View.GONE);
                    String type = coachView.type;
                    int currentCoachNumber = coachView.currentCoachNumber;
                    HashMap map = new HashMap<>();
                    map.put(type, "Skip-" + currentCoachNumber);
                    AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
                    Float value = (float) currentCoachNumber;
                    tracker.logEvent(new AnalyticsEvent("Coach Marks", null, null, type, "Skip", value, null,
                            false, map, 454));
                } else if (view.getId() == R.id.btnCoachNext) {
                    // The counter equal to the number of titles counts as the last step: with 3
                    // titles, Next at 3 marks done and logs Done-3, while Next at 2 calls advance.
                    if (coachView.titles.length == coachView.currentCoachNumber) {
                        Pref.INSTANCE.putDeviceBoolean("KEY_COACH_CATALOG_DONE", true);
                        String type = coachView.type;
                        int currentCoachNumber = coachView.currentCoachNumber;
                        HashMap map = new HashMap<>();
                        map.put(type, "Done-" + currentCoachNumber);
                        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
                        Float value = (float) currentCoachNumber;
                        tracker.logEvent(new AnalyticsEvent("Coach Marks", null, null, type, "Done", value,
                                null, false, map, 454));
                        coachView.setVisibility(View.GONE);
                    } else {
                        coachView.advance();
                    }
                }
                return;
            }
            default: {
                // Also reached for action 4 and for any value above 13 or below 0.
                ProductSpinner spinner = (ProductSpinner) target;
                TextView chip;
                if (view instanceof Chip) {
                    chip = (Chip) view;
                } else {
                    chip = null;
                }
                // A click from a view that is not a Chip passes null to String.valueOf, which
                // stores the text null.
                spinner.selectedItem = String.valueOf(chip != null ? chip.getText() : null);
                // onViewSelected goes first; a dependent spinner then also gets onViewDeselected
                // on the same dataModifiedListener.
                ViewActionListener listener = spinner.dataModifiedListener;
                if (listener != null) {
                    listener.onViewSelected(spinner);
                }
                if (spinner.isDependent) {
                    ViewActionListener dependentListener = spinner.dataModifiedListener;
                    if (dependentListener != null) {
                        dependentListener.onViewDeselected(spinner);
                    }
                }
                // The error is hidden after every selection, whether or not a listener is set.
                spinner.setErrorVisible(false);
                return;
            }
        }
    }
}

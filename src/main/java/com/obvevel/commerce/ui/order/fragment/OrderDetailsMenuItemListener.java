/*
 * Handles selections from the order overflow popup. The cancel entry asks the fragment for cancel
 * reasons. The return entry either clears the return reason and opens the bank update sheet, or,
 * when returns are unavailable at click time, shows a non-cancelable dialog with a terms title, an
 * OK button and a close icon. Every path that does not throw returns true, so the popup treats
 * each selection as consumed, including inflated entries that match neither id.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.DialogClickListener;
import com.obvevel.commerce.utils.ChoiceDialogListenerS;

public final class OrderDetailsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OrderDetailsFragment fragment;

    public OrderDetailsMenuItemListener(OrderDetailsFragment fragmentVar) {
        this.fragment = fragmentVar;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        OrderDetailsFragment fragment = this.fragment;
        int itemId = menuItem.getItemId();
        // Ids are compared against the fragment's cancelId and returnId fields, the same values
        // the popup used when it added these entries.
        if (itemId == fragment.cancelId) {
            fragment.getCancelReasons();
        } else if (itemId == fragment.returnId) {
            // The flag is read again at selection time instead of relying on its value when the
            // entry was added.
            boolean returnAvailable = fragment.getReturnAvailable();
            AlertDialog dialog = null;
            if (returnAvailable) {
                // The previous return reason is cleared before the bank update sheet opens, so the
                // return flow begins without a stale reason.
                fragment.setReturnOrderReason(null);
                fragment.showBankUpdateBottomSheet();
            } else {
                Context context = fragment.getContext();
                // With no context, for example after the fragment detaches, nothing is shown and
                // the selection is still reported as handled.
                if (context != null) {
                    ReturnPolicyClickListener termsAction = new ReturnPolicyClickListener(fragment);
                    View view = LayoutInflater.from(context)
                            .inflate(R.layout.layout_not_allowed_to_return_product, null, false);
                    // missingId is moved forward before each lookup, so the exception below names
                    // the first absent view; if btnOk is found but closeIcon is not, it reports
                    // closeIcon.
                    int missingId = R.id.btnOk;
                    MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOk);
                    if (btnOk != null) {
                        missingId = R.id.closeIcon;
                        AppCompatImageButton closeIcon = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.closeIcon);
                        if (closeIcon != null) {
                            missingId = R.id.textTermsTitle;
                            MaterialTextView textTermsTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTermsTitle);
                            if (textTermsTitle != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                // Because setCancelable is false, back presses and touches outside
                                // the dialog do not dismiss it.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout)
                                        .setCancelable(false);
                                if (builder != null) {
                                    dialog = builder.show();
                                }
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(R.drawable.dialog_background_white);
                                    }
                                }
                                // Each control's listener receives the shown dialog, and the terms
                                // title's listener also receives the return-policy action built
                                // above.
                                textTermsTitle.setOnClickListener(new ChoiceDialogListenerS(dialog, termsAction, 6));
                                btnOk.setOnClickListener(new DialogClickListener(dialog, 1));
                                closeIcon.setOnClickListener(new DialogClickListener(dialog, 2));
                                return true;
                            }
                        }
                    }
                    // Reached only when a lookup returned null; getResourceName turns the recorded
                    // id into a readable name for the message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        return true;
    }
}

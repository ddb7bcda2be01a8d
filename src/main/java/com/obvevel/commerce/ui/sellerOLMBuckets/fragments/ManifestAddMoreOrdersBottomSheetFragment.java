/*
 * Asks the user, in a bottom sheet that outside touches do not close, either to add more orders or
 * to proceed. setData supplies the order count, courier, order id and view model. Because
 * onCreateView binds the views, wires both buttons and fills the message immediately, setData has
 * to come before the view is created. handleProceedClick supplies the callback, which is needed
 * before the proceed button is pressed. Adding orders opens a
 * GenerateMultipleManifestBottomSheetFragment as a child sheet. Proceeding dismisses this sheet
 * and then runs the stored callback. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ConfirmDialogBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManifestAddMoreOrdersBottomSheetFragment extends BottomSheetDialogFragment {
   @Nullable
   private ConfirmDialogBinding _manifestAddMoreOrdersBottomSheetBinding;
   /**
    * Total order count from setData. The message shows one less than this, and null leaves the
    * layout's own text in place.
    */
   @Nullable
   private Integer orderCount;
   @Nullable
   private String courierName;
   @Nullable
   private String orderId;
   @Nullable
   private SellerBucketsViewModel sellerBucketsViewModel;
   /**
    * Callback run by the proceed button after dismissal. It is set only by handleProceedClick and
    * is invoked directly, so it has to be set before that button is pressed.
    */
   private Function0<Unit> onProceedClick;

   /**
    * Null outside the view lifecycle; the callers here use it only between onCreateView and
    * onDestroyView.
    */
   private final ConfirmDialogBinding getBinding() {
      return this._manifestAddMoreOrdersBottomSheetBinding;
   }

   private final void handleClick() {
      this.getBinding().buttonAddOrders.setOnClickListener(view -> onAddOrdersClick(this, view));
      this.getBinding().buttonProceed.setOnClickListener(view -> onProceedButtonClick(this, view));
   }

   private final void handleData() {
      if (this.orderCount != null) {
         // The count is reduced by one before formatting, so an orderCount of 5 fills the
         // placeholder with 4.
         this.getBinding().messageText.setText(this.getString(R.string.add_more_message, new Object[]{this.orderCount.intValue() - 1}));
      }

   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // Outside touches are disabled, and the show listener then expands the sheet.
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      ((BottomSheetDialog)dialog).setCanceledOnTouchOutside(false);
      ((BottomSheetDialog)dialog).setOnShowListener(ManifestAddMoreOrdersBottomSheetFragment::onDialogShown);
      return dialog;
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.manifest_add_more_orders_bottom_sheet, container, false);
      // missingId is updated before each lookup, so the exception at the end names the first
      // required view that was not found.
      int missingId = R.id.buttonAddOrders;
      MaterialButton buttonAddOrders = (MaterialButton)ViewBindings.findChildViewById(root, missingId);
      if (buttonAddOrders != null) {
         missingId = R.id.buttonProceed;
         MaterialButton buttonProceed = (MaterialButton)ViewBindings.findChildViewById(root, missingId);
         if (buttonProceed != null) {
            missingId = R.id.textMessage;
            MaterialTextView textMessage = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
            if (textMessage != null) {
               missingId = R.id.textTitle;
               // The title view is checked only for presence; it is not kept in the binding.
               if ((MaterialTextView)ViewBindings.findChildViewById(root, missingId) != null) {
                  this._manifestAddMoreOrdersBottomSheetBinding = new ConfirmDialogBinding((NestedScrollView)root, buttonAddOrders, buttonProceed, textMessage);
                  // Listeners and the message are set during view creation, so the count shown is
                  // whatever setData stored before this point.
                  this.handleClick();
                  this.handleData();
                  return this.getBinding().scrollView;
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so the fragment keeps no reference to the destroyed view hierarchy; getBinding
      // returns null until the next onCreateView.
      this._manifestAddMoreOrdersBottomSheetBinding = null;
   }

   public final void setData(@Nullable Integer orderCount, @Nullable String courierName, @Nullable String orderId, @NotNull SellerBucketsViewModel svActivityViewModel) {
      this.orderCount = orderCount;
      this.courierName = courierName;
      this.orderId = orderId;
      this.sellerBucketsViewModel = svActivityViewModel;
   }

   /**
    * Opens the follow-up sheet only when courier name, order id and view model are all non-null;
    * otherwise the click does nothing. The new sheet is shown through this fragment's child
    * fragment manager with an empty tag.
    */
   private final void showGenerateMultipleOrdersSheet() {
      GenerateMultipleManifestBottomSheetFragment generateMultipleManifestBottomSheetFragment = new GenerateMultipleManifestBottomSheetFragment();
      String courierName = this.courierName;
      if (courierName != null) {
         String orderId = this.orderId;
         if (orderId != null) {
            SellerBucketsViewModel sellerBucketsViewModel = this.sellerBucketsViewModel;
            if (sellerBucketsViewModel != null) {
               generateMultipleManifestBottomSheetFragment.setData(courierName, orderId, sellerBucketsViewModel);
               generateMultipleManifestBottomSheetFragment.show(this.getChildFragmentManager(), "");
            }
         }
      }
   }

   public final void handleProceedClick(@NotNull Function0<Unit> block) {
      this.onProceedClick = block;
   }

   static final void onAddOrdersClick(ManifestAddMoreOrdersBottomSheetFragment fragment, View view) {
      fragment.showGenerateMultipleOrdersSheet();
   }

   private static final void onProceedButtonClick(ManifestAddMoreOrdersBottomSheetFragment fragment, View view) {
      // Dismissal comes before the callback, so the callback runs while this sheet is already
      // being removed.
      fragment.dismiss();
      fragment.onProceedClick.invoke();
   }

   // Opens the sheet fully expanded.
   private static final void onDialogShown(DialogInterface dialog) {
      FrameLayout bottomSheet = (FrameLayout)((BottomSheetDialog)dialog).findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         // State 3 is BottomSheetBehavior.STATE_EXPANDED. Unlike the filter sheet, dragging and
         // height are left as they are.
         behavior.setState(3);
      }

   }

   @Override
   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   /** ClickDispatcher case 21: the proceed button. */
   public static void onProceedClicked(ManifestAddMoreOrdersBottomSheetFragment fragment, View view) {
      onProceedButtonClick(fragment, view);
   }
}

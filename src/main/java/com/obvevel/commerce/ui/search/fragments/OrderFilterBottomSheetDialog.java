/*
 * Shows a bottom sheet with two radio options and a close icon and reports the chosen option to a
 * listener. Callers set the listener and, optionally, the current choice via setParam;
 * onCreateView builds the binding, and onViewCreated attaches one shared click listener to the
 * close icon and both radios and pre-checks the radio whose label equals the stored choice.
 * onOptionClicked checks the clicked radio, passes its label to the listener and dismisses, so
 * that same label fed back to setParam restores the selection.
 */
package com.obvevel.commerce.ui.search.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.OrderFilterBottomSheetDialogBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;

import ch.qos.logback.core.net.ssl.f;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderFilterBottomSheetDialog extends Hilt_OrderFilterBottomSheetDialog {

   /**
    * Null until onCreateView has found every required child view.
    */
   @Nullable
   private OrderFilterBottomSheetDialogBinding _binding;
   @Nullable
   private OrderFilterBottomSheetDialog.OrderBySelectListener orderBySelectListener;

   /**
    * Label text of the option to pre-check; null or blank means no radio is pre-checked.
    */
   @Nullable
   private String selectedFilter;

   @NotNull
   private final View.OnClickListener onClickListener = new ClickDispatcher(this, 17);

   /**
    * A view that matches neither radio skips both branches and only dismisses the sheet. The radio
    * is checked before the listener runs, and the listener is called before dismiss.
    */
   private static final void onOptionClicked$lambda(OrderFilterBottomSheetDialog dialog, View view) {
      if (f.g(view, dialog.getBinding().allSellerRadio)) {
         dialog.getBinding().allSellerRadio.setChecked(true);
         OrderFilterBottomSheetDialog.OrderBySelectListener listener = dialog.orderBySelectListener;
         if (listener != null) {
            listener.onOrderSelected(dialog.getBinding().allSellerRadio.getText().toString());
         }
      } else if (f.g(view, dialog.getBinding().orderBeforeRadio)) {
         dialog.getBinding().orderBeforeRadio.setChecked(true);
         OrderFilterBottomSheetDialog.OrderBySelectListener listener = dialog.orderBySelectListener;
         if (listener != null) {
            listener.onOrderSelected(dialog.getBinding().orderBeforeRadio.getText().toString());
         }
      }

      dialog.dismiss();
   }

   /**
    * Returns the field unchecked, so it may only be dereferenced after onCreateView has set it;
    * before that it is null and chained calls throw NullPointerException.
    */
   private final OrderFilterBottomSheetDialogBinding getBinding() {
      return this._binding;
   }

   @Nullable
   public final OrderFilterBottomSheetDialog.OrderBySelectListener getOrderBySelectListener() {
      return this.orderBySelectListener;
   }

   @Override
   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.order_filter_bottom_sheet_dialog, container, false);
      // Bind the required child views; the first one missing is reported by its id.
      int missingId = R.id.allSellerRadio;
      // Example: if allSellerRadio and close are found but orderBeforeRadio is not, missingId is
      // R.id.orderBeforeRadio at the throw and its resource name goes into the message.
      // radioGroupSortBy and textTitle are only checked for presence and are not kept in the
      // binding.
      MaterialRadioButton allSellerRadio = ViewBindings.findChildViewById(view, R.id.allSellerRadio);
      if (allSellerRadio != null) {
         missingId = R.id.close;
         AppCompatImageView close = ViewBindings.findChildViewById(view, R.id.close);
         if (close != null) {
            missingId = R.id.orderBeforeRadio;
            MaterialRadioButton orderBeforeRadio = ViewBindings.findChildViewById(view, R.id.orderBeforeRadio);
            if (orderBeforeRadio != null) {
               missingId = R.id.radioGroupSortBy;
               if (ViewBindings.findChildViewById(view, R.id.radioGroupSortBy) != null) {
                  missingId = R.id.textTitle;
                  if (ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                     this._binding = new OrderFilterBottomSheetDialogBinding((ConstraintLayout) view, allSellerRadio, close, orderBeforeRadio);
                     return this.getBinding().rootLayout;
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The same listener object serves all three views, so the click handling has to tell them
      // apart by the clicked view.
      this.getBinding().close.setOnClickListener(this.onClickListener);
      this.getBinding().allSellerRadio.setOnClickListener(this.onClickListener);
      this.getBinding().orderBeforeRadio.setOnClickListener(this.onClickListener);
      boolean noFilter;
      if (selectedFilter != null && !StringsKt.isBlank(selectedFilter)) {
         noFilter = false;
      } else {
         noFilter = true;
      }

      if (!noFilter) {
         String filter = selectedFilter;
         // Matching is by exact label text; a stored value equal to neither label leaves both
         // radios unchecked.
         if (f.g(filter, this.getBinding().allSellerRadio.getText())) {
            this.getBinding().allSellerRadio.setChecked(true);
         } else if (f.g(filter, this.getBinding().orderBeforeRadio.getText())) {
            this.getBinding().orderBeforeRadio.setChecked(true);
         }
      }
   }

   @Override
   @NotNull
   public BottomSheetDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      return new BottomSheetDialog(requireContext(), getTheme());
   }

   public static void onOptionClicked(OrderFilterBottomSheetDialog dialog, View view) {
      onOptionClicked$lambda(dialog, view);
   }

   public final void setOrderBySelectListener(@Nullable OrderFilterBottomSheetDialog.OrderBySelectListener listener) {
      this.orderBySelectListener = listener;
   }

   /**
    * Takes effect only if called before onViewCreated, which is where the stored value is read.
    */
   public final void setParam(@NotNull String filter) {
      this.selectedFilter = filter;
   }

   public interface OrderBySelectListener {
      void onOrderSelected(@NotNull String orderBy);
   }
}

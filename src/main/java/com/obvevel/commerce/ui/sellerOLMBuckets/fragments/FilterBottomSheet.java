/*
 * Shows a bottom sheet dialog whose layout hosts a navigation container. The sheet opens fully
 * expanded, cannot be dragged, and is sized to its content. onCreateDialog installs a show
 * listener that adjusts the sheet once the dialog has been shown. onCreateView inflates the layout
 * and fails at once if the navigation host view is absent. Callers pass a bucket name and the
 * shared view model through setData before showing it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CoordinatorBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class FilterBottomSheet extends Hilt_FilterBottomSheet {
   /**
    * Shared view model set by setData or its setter. getSellerBucketsViewModel returns it
    * unchecked, so a read before assignment gives null.
    */
   public SellerBucketsViewModel sellerBucketsViewModel;
   @Nullable
   private CoordinatorBinding _binding;
   @Nullable
   private String bucketName;

   /**
    * Returns the binding created in onCreateView; it is null before the view exists.
    */
   private final CoordinatorBinding getBinding() {
      return this._binding;
   }

   // Expands the sheet fully, locks dragging and wraps its height to the content.
   static final void onDialogShown(FilterBottomSheet fragment, DialogInterface dialog) {
      // The sheet container is looked up inside the show listener because the dialog has built it
      // by then. If it is not found, nothing is changed.
      FrameLayout bottomSheet = (FrameLayout)((BottomSheetDialog)dialog).findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full size rather
         // than at its peek height.
         behavior.setState(3);
         behavior.setDraggable(false);
         behavior.setPeekHeight(500);
         fragment.setupFullHeight(bottomSheet);
      }
   }

   private final void setupFullHeight(View bottomSheet) {
      ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The params are set back on the view so the new
      // height takes effect.
      layoutParams.height = -2;
      bottomSheet.setLayoutParams(layoutParams);
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Dialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      dialog.setOnShowListener(dialogInterface -> onDialogShown(this, dialogInterface));
      return dialog;
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false);
      // Only the navigation host is required. If it is missing, the exception names its resource,
      // so a layout mismatch fails at inflation rather than later.
      if (((FragmentContainerView)ViewBindings.findChildViewById(root, R.id.navHostFragment)) == null) {
         String resourceName = root.getResources().getResourceName(R.id.navHostFragment);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         this._binding = new CoordinatorBinding((CoordinatorLayout)root);
         return this.getBinding().getRoot();
      }
   }

   /**
    * Both values are kept in fields, not in arguments, so they have to be set on each new instance
    * before it is shown.
    */
   public final void setData(@NotNull String bucketName, @NotNull SellerBucketsViewModel svActivityViewModel) {
      this.bucketName = bucketName;
      this.setSellerBucketsViewModel(svActivityViewModel);
   }

   @NotNull
   public final SellerBucketsViewModel getSellerBucketsViewModel() {
      return this.sellerBucketsViewModel;
   }

   public final void setSellerBucketsViewModel(@NotNull SellerBucketsViewModel sellerBucketsViewModel) {
      this.sellerBucketsViewModel = sellerBucketsViewModel;
   }

   @Override
   public int getTheme() {
      // Supplies the app's bottom sheet style to the dialog built in onCreateDialog.
      return R.style.BottomSheetDialogTheme;
   }
}

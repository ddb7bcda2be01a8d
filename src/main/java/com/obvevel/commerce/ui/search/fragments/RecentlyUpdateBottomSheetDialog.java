/*
 * Shows a bottom sheet with three sort options and a close icon and reports the chosen option's
 * label to a listener. Callers set the listener, the three option labels via setTextInViews and,
 * optionally, the current choice via setParam, all before the view is created. onViewCreated first
 * writes the labels onto the radios and only then pre-checks the radio whose label equals the
 * stored choice, so the match is made against the caller's labels rather than the layout's.
 * onOptionClicked checks the clicked radio, passes its label to the listener and dismisses.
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
import com.obvevel.commerce.databinding.RadioOptionsBinding;
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener;

import ch.qos.logback.core.net.ssl.f;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentlyUpdateBottomSheetDialog extends Hilt_RecentlyUpdateBottomSheetDialog {

   /**
    * Null until onCreateView has found every required child view.
    */
   @Nullable
   private RadioOptionsBinding _binding;
   @Nullable
   private RecentlyUpdateBottomSheetDialog.SortBySelectListener sortBySelectListener;
   @Nullable
   private String selectedFilter;

   /**
    * Labels for the first, second and third radio; they stay null until setTextInViews runs and
    * are applied only in onViewCreated.
    */
   @Nullable
   private String firstOptionSortText;

   @Nullable
   private String secOptionSortText;

   @Nullable
   private String thirdOptionSortText;

   @NotNull
   private final View.OnClickListener onClickListener = new IndexedClickListener(this, 24);

   /**
    * Radios are tested in the order recentlyUpdate, orderCount, aZ, and the first match wins; a
    * view matching none only dismisses. The reported string is whatever text the radio shows,
    * which is the label given to setTextInViews.
    */
   private static final void onOptionClicked$lambda(RecentlyUpdateBottomSheetDialog dialog, View view) {
      RecentlyUpdateBottomSheetDialog.SortBySelectListener listener;
      if (f.g(view, dialog.getBinding().recentlyUpdate)) {
         dialog.getBinding().recentlyUpdate.setChecked(true);
         listener = dialog.sortBySelectListener;
         if (listener != null) {
            CharSequence text = dialog.getBinding().recentlyUpdate.getText();
            listener.onSortSelected(text.toString());
         }
      } else if (f.g(view, dialog.getBinding().orderCount)) {
         dialog.getBinding().orderCount.setChecked(true);
         listener = dialog.sortBySelectListener;
         if (listener != null) {
            CharSequence text = dialog.getBinding().orderCount.getText();
            listener.onSortSelected(text.toString());
         }
      } else if (f.g(view, dialog.getBinding().aZ)) {
         dialog.getBinding().aZ.setChecked(true);
         listener = dialog.sortBySelectListener;
         if (listener != null) {
            CharSequence text = dialog.getBinding().aZ.getText();
            listener.onSortSelected(text.toString());
         }
      }

      dialog.dismiss();
   }

   /**
    * Returns the field unchecked; before onCreateView it is null and every chained access throws
    * NullPointerException.
    */
   private final RadioOptionsBinding getBinding() {
      return this._binding;
   }

   @Nullable
   public final RecentlyUpdateBottomSheetDialog.SortBySelectListener getSortBySelectListener() {
      return this.sortBySelectListener;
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
      View view = inflater.inflate(R.layout.fragment_recently_update_bottomsheet_dialog, container, false);
      // Bind the required child views; the first one missing is reported by its id.
      int missingId = R.id.aZ;
      // Example: with aZ, close, orderCount and radioGroupSortBy present but recentlyUpdate
      // absent, the exception names R.id.recentlyUpdate. radioGroupSortBy and textTitle must exist
      // but are not kept in the binding.
      MaterialRadioButton aZ = ViewBindings.findChildViewById(view, R.id.aZ);
      if (aZ != null) {
         missingId = R.id.close;
         AppCompatImageView close = ViewBindings.findChildViewById(view, R.id.close);
         if (close != null) {
            missingId = R.id.orderCount;
            MaterialRadioButton orderCount = ViewBindings.findChildViewById(view, R.id.orderCount);
            if (orderCount != null) {
               missingId = R.id.radioGroupSortBy;
               if (ViewBindings.findChildViewById(view, R.id.radioGroupSortBy) != null) {
                  missingId = R.id.recentlyUpdate;
                  MaterialRadioButton recentlyUpdate = ViewBindings.findChildViewById(view, R.id.recentlyUpdate);
                  if (recentlyUpdate != null) {
                     missingId = R.id.textTitle;
                     if (ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                        this._binding = new RadioOptionsBinding((ConstraintLayout) view, aZ, close, orderCount, recentlyUpdate);
                        return this.getBinding().rootView;
                     }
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
      boolean noFilter;
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().close.setOnClickListener(this.onClickListener);
      // These texts must be set before the matching below, which compares the stored choice with
      // the radio texts; reordering would compare against the layout's own labels.
      this.getBinding().recentlyUpdate.setText(firstOptionSortText);
      getBinding().orderCount.setText(secOptionSortText);
      getBinding().aZ.setText(thirdOptionSortText);
      // One listener instance serves the close icon and all three radios.
      this.getBinding().recentlyUpdate.setOnClickListener(this.onClickListener);
      this.getBinding().orderCount.setOnClickListener(this.onClickListener);
      this.getBinding().aZ.setOnClickListener(this.onClickListener);

      if (selectedFilter != null && !StringsKt.isBlank(selectedFilter)) {
         noFilter = false;
      } else {
         noFilter = true;
      }

      if (!noFilter) {
         String filter = selectedFilter;
         // Exact text match tried in radio order; for example, if only the third label given to
         // setTextInViews equals the stored choice, only aZ is checked. A value equal to no label
         // leaves every radio unchecked.
         if (f.g(filter, this.getBinding().recentlyUpdate.getText())) {
            this.getBinding().recentlyUpdate.setChecked(true);
         } else if (f.g(filter, this.getBinding().orderCount.getText())) {
            this.getBinding().orderCount.setChecked(true);
         } else if (f.g(filter, this.getBinding().aZ.getText())) {
            this.getBinding().aZ.setChecked(true);
         }

      }

   }

   @Override
   @NotNull
   public BottomSheetDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // Builds the dialog with the bottom-sheet style returned by getTheme.
      return new BottomSheetDialog(requireContext(), getTheme());
   }

   /**
    * Read only in onViewCreated, so it must be set before the view is created.
    */
   public final void setParam(@NotNull String selectedFilter) {
      this.selectedFilter = selectedFilter;
   }

   public final void setSortBySelectListener(@Nullable RecentlyUpdateBottomSheetDialog.SortBySelectListener listener) {
      this.sortBySelectListener = listener;
   }

   public interface SortBySelectListener {
      void onSortSelected(@NotNull String sortBy);
   }

   /**
    * Stores the labels for onViewCreated; calling this after the view exists does not change the
    * radios.
    */
   public final void setTextInViews(@NotNull String firstOptionSortText, @NotNull String secOptionSortText, @NotNull String thirdOptionSortText) {
      this.firstOptionSortText = firstOptionSortText;
      this.secOptionSortText = secOptionSortText;
      this.thirdOptionSortText = thirdOptionSortText;
   }

   public static void onOptionClicked(final RecentlyUpdateBottomSheetDialog dialog, View view) {
      onOptionClicked$lambda(dialog, view);
   }
}

/*
 * Lets the user pick return reasons and their sub-options for a filter, starting from the list
 * stored in Pref. On view creation it points the view model's loader at the inherited base view
 * model. It then loads the stored reasons with every item collapsed, shows them in a
 * ReturnReasonAdapter, and wires the apply, reset and back views. Apply serializes the edited list
 * with Gson under KEY_REASONS_LIST, pops the screen and runs the view model's onFilterApplied
 * callback. Reset clears checks only in memory, and back pops without saving, so nothing is stored
 * unless apply is pressed.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.FrameListBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ReturnReasonAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class OrderSubReasonFilterFragment extends Hilt_OrderSubReasonFilterFragment {
   /**
    * Set to the class's fully qualified name and returned by getPageName.
    */
   @NotNull
   private final String pageName;
   public SellerBucketsViewModel sellerBucketsViewModel;
   @Nullable
   private FrameListBinding _binding;
   /**
    * Loaded from Pref in initViews and handed to the adapter as the same list object, so what
    * apply saves matches what the rows show. Null leaves the recycler empty.
    */
   @Nullable
   private List<FilterCheckBoxValue> reasonsList;
   @Nullable
   private ReturnReasonAdapter reasonsAdapter;

   public OrderSubReasonFilterFragment() {
      this.pageName = OrderSubReasonFilterFragment.class.getName();
   }

   private final FrameListBinding getBinding() {
      return this._binding;
   }

   // Loads the saved reasons and shows them all collapsed.
   private final void initViews() {
      this.reasonsList = Pref.getReasonsList();
      List<FilterCheckBoxValue> reasons = this.reasonsList;
      if (reasons != null) {
         Iterator<FilterCheckBoxValue> iterator = reasons.iterator();

         while(iterator.hasNext()) {
            // Every item is collapsed before display, so the screen opens with all reasons closed
            // even if stored items were expanded.
            iterator.next().isExpanded = false;
         }
      }

      List<FilterCheckBoxValue> reasonsList = this.reasonsList;
      if (reasonsList != null) {
         this.initRecyclerView(reasonsList);
      }

   }

   private final void initRecyclerView(List<FilterCheckBoxValue> reasonsList) {
      this.reasonsAdapter = new ReturnReasonAdapter(reasonsList);
      // 1 is LinearLayoutManager.VERTICAL, and false keeps rows in normal order.
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
      this.getBinding().recyclerView.setAdapter(this.reasonsAdapter);
      // No item animator is set, so row updates appear without animation.
      this.getBinding().recyclerView.setItemAnimator(null);
   }

   private final void initListeners() {
      // Each view gets one handler: apply saves and closes, reset clears selections, and back
      // closes without saving.
      this.getBinding().actionButton.setOnClickListener(view -> onApplyClick(this, view));
      this.getBinding().emptyText.setOnClickListener(view -> onResetClick(this, view));
      this.getBinding().contentFrame.setOnClickListener(view -> onBackClick(this, view));
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_order_sub_reason_filter, container, false);
      // missingId tracks the view about to be looked up, so the final exception names the first
      // one missing. Several views are checked only for presence.
      int missingId = R.id.btnApply;
      MaterialButton buttonApply = (MaterialButton)ViewBindings.findChildViewById(root, missingId);
      if (buttonApply != null) {
         missingId = R.id.clTop;
         if ((ConstraintLayout)ViewBindings.findChildViewById(root, missingId) != null) {
            missingId = R.id.dividerBottom;
            if (ViewBindings.findChildViewById(root, missingId) != null) {
               missingId = R.id.flBack;
               FrameLayout backFrame = (FrameLayout)ViewBindings.findChildViewById(root, missingId);
               if (backFrame != null) {
                  missingId = R.id.ivCross;
                  if ((AppCompatImageView)ViewBindings.findChildViewById(root, missingId) != null) {
                     missingId = R.id.rvReasonFilter;
                     RecyclerView reasonRecycler = (RecyclerView)ViewBindings.findChildViewById(root, missingId);
                     if (reasonRecycler != null) {
                        missingId = R.id.txtHeaderTitle;
                        if ((MaterialTextView)ViewBindings.findChildViewById(root, missingId) != null) {
                           missingId = R.id.txtReset;
                           MaterialTextView resetText = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
                           if (resetText != null) {
                              missingId = R.id.viewTop;
                              if (ViewBindings.findChildViewById(root, missingId) != null) {
                                 // Only the apply button, back frame, recycler and reset text are
                                 // passed into the binding.
                                 this._binding = new FrameListBinding((FrameLayout)root, buttonApply, backFrame, reasonRecycler, resetText);
                                 return this.getBinding().getRoot();
                              }
                           }
                        }
                     }
                  }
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
      // Cleared so the destroyed view hierarchy is not retained; getBinding returns null until the
      // next onCreateView.
      this._binding = null;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The loader is assigned before any other setup, using the base view model from the
      // inherited getSvBaseViewModel.
      this.getSellerBucketsViewModel().loader = this.getSvBaseViewModel();
      // initViews runs before initListeners, so the list is loaded before apply or reset can be
      // clicked. Both handlers also accept a null list.
      this.initViews();
      this.initListeners();
   }

   @Override
   @NotNull
   public String getPageName() {
      return this.pageName;
   }

   @NotNull
   public final SellerBucketsViewModel getSellerBucketsViewModel() {
      return this.sellerBucketsViewModel;
   }

   public final void setSellerBucketsViewModel(@NotNull SellerBucketsViewModel sellerBucketsViewModel) {
      this.sellerBucketsViewModel = sellerBucketsViewModel;
   }

   // Saves the current selection, closes the screen and notifies the view model.
   private static final void onApplyClick(OrderSubReasonFilterFragment fragment, View view) {
      List<FilterCheckBoxValue> reasonsList = fragment.reasonsList;
      if (reasonsList != null) {
         // The whole list, unchecked entries included, is serialized. A null list leaves the
         // stored value unchanged.
         Pref.putString("KEY_REASONS_LIST", new Gson().toJson(reasonsList));
      }

      // The screen is popped before the callback runs, and a null onFilterApplied is skipped.
      FragmentKt.findNavController(fragment).popBackStack();
      Function0<Unit> onFilterApplied = fragment.getSellerBucketsViewModel().onFilterApplied;
      if (onFilterApplied != null) {
         onFilterApplied.invoke();
      }

   }

   // Clears every reason and sub-option selection.
   static final void onResetClick(OrderSubReasonFilterFragment fragment, View view) {
      List<FilterCheckBoxValue> reasonsList = fragment.reasonsList;
      if (reasonsList != null) {
         for (FilterCheckBoxValue reason : reasonsList) {
            // Each sub-option is unchecked first, then the reason's own checked and partial flags
            // are cleared, so no row is left partly selected.
            Iterator<FilterSubOptionValue> options = reason.getOptions().iterator();

            while(options.hasNext()) {
               options.next().isChecked = false;
            }

            reason.isChecked = false;
            reason.isPartialChecked = false;
         }
      }

      ReturnReasonAdapter reasonsAdapter = fragment.reasonsAdapter;
      if (reasonsAdapter != null) {
         // A full refresh is used because any row may have changed. The cleared state lives only
         // in memory until apply.
         reasonsAdapter.notifyDataSetChanged();
      }

   }

   private static final void onBackClick(OrderSubReasonFilterFragment fragment, View view) {
      // Leaves without saving, so edits since loading are lost; the next visit reloads the list
      // from Pref in initViews.
      FragmentKt.findNavController(fragment).popBackStack();
   }

   /** ClickDispatcher case 24: the apply button. */
   public static void onApplyClicked(OrderSubReasonFilterFragment fragment, View view) {
      onApplyClick(fragment, view);
   }
}

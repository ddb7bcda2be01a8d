/*
 * Lets the user tick seller cities in a bottom sheet and then commits or discards the ticks. Each
 * SellerCity carries two flags: selectedCity is the working tick shown by the checkboxes, and
 * selected is the committed value. The caller passes its list through setParam, and that same list
 * backs the adapter, so every flag change happens on the caller's objects. Clear all resets the
 * working ticks; Done copies working into committed, notifies the listener and dismisses; closing
 * or cancelling without Done copies committed back into working.
 */
package com.obvevel.commerce.ui.search.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SellerCity;
import com.obvevel.commerce.databinding.SellerCityBottomSheetDialogBinding;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.ui.search.adapters.SellerCityAdapter;

import ch.qos.logback.core.net.ssl.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerCityBottomSheetDialog extends BottomSheetDialogFragment {

   @Nullable
   private SellerCityBottomSheetDialogBinding _binding;

   @Nullable
   private SellerCityAdapter sellerCityAdapter;

   /**
    * Set by Done and never reset, so once Done has been pressed on this instance, neither close
    * nor cancel reverts the working ticks.
    */
   private boolean isDoneClicked;

   @Nullable
   private SellerCityBottomSheetDialog.CitySelectedListener citySelectedListener;

   /**
    * Holds the caller's list itself, not a copy, once setParam runs; the adapter is given the same
    * reference.
    */
   @NotNull
   private ArrayList<SellerCity> itemsSelected = new ArrayList<>();

   @NotNull
   private final View.OnClickListener onClickListener = new FilterClickDispatcher(this, 29);

   /**
    * Branches in the order clear all, Done, close; a view matching none of them does nothing, not
    * even dismiss.
    */
   private static final void onOptionClicked$lambda(SellerCityBottomSheetDialog dialog, View view) {
      if (f.g(view, dialog.getBinding().clearAll)) {
         Iterator<SellerCity> iterator = dialog.itemsSelected.iterator();

         int index = 0;
         while(iterator.hasNext()) {
            SellerCity city = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            // Only the working tick is cleared; committed values are untouched, so closing
            // afterwards without Done brings the old ticks back.
            city.setSelectedCity(false);
            index = nextIndex;
         }

         SellerCityAdapter adapter = dialog.sellerCityAdapter;
         if (adapter != null) {
            // A full refresh is used because every row may have changed.
            adapter.notifyDataSetChanged();
         }
      } else if (f.g(view, dialog.getBinding().btnDone)) {
         dialog.isDoneClicked = true;
         Iterator<SellerCity> iterator = dialog.itemsSelected.iterator();

         while(iterator.hasNext()) {
            SellerCity city = iterator.next();
            // Example: a city with working true and committed false ends with committed true;
            // cities whose flags already agree are left alone.
            if (city.getSelectedCity() != city.isSelected()) {
               city.setSelected(city.getSelectedCity());
            }
         }

         SellerCityBottomSheetDialog.CitySelectedListener listener = dialog.citySelectedListener;
         if (listener != null) {
            // The whole list is passed, ticked and unticked cities alike, so the listener has to
            // read the flags itself.
            listener.onCitiesSelected(dialog.itemsSelected);
         }

         dialog.dismiss();
      } else if (f.g(view, dialog.getBinding().close)) {
         if (!dialog.isDoneClicked) {
            // Closing without "Done" restores the previous selection
            Iterator<SellerCity> iterator = dialog.itemsSelected.iterator();

            while(iterator.hasNext()) {
               SellerCity city = iterator.next();
               // Example: a city ticked during this session, with working true and committed
               // false, goes back to working false.
               if (city.getSelectedCity() != city.isSelected()) {
                  city.setSelectedCity(city.isSelected());
               }
            }
         }

         dialog.dismiss();
      }

   }

   private final void initAdapter() {
      Iterator<SellerCity> iterator = this.itemsSelected.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         SellerCity item = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         Objects.toString(item);
         index = nextIndex;
      }

      // Uses whatever list setParam has stored by now; a list set later would not reach this
      // adapter.
      this.sellerCityAdapter = new SellerCityAdapter(this.itemsSelected);
      // A vertical, non-reversed list.
      this.getBinding().rvList.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
      this.getBinding().rvList.setAdapter(this.sellerCityAdapter);
   }

   /**
    * Returns the field unchecked; it is null before onCreateView.
    */
   private final SellerCityBottomSheetDialogBinding getBinding() {

      return this._binding;
   }

   @Nullable
   public final SellerCityBottomSheetDialog.CitySelectedListener getCitySelectedListener() {
      return this.citySelectedListener;
   }

   @Override
   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   @Override
   public void onCancel(@NotNull DialogInterface dialog) {
      super.onCancel(dialog);
      if (!this.isDoneClicked) {
         Iterator<SellerCity> iterator = this.itemsSelected.iterator();

         while(iterator.hasNext()) {
            SellerCity city = iterator.next();
            if (city.getSelectedCity() != city.isSelected()) {
               city.setSelectedCity(city.isSelected());
            }
         }
      }

   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.seller_city_bottom_sheet_dialog, container, false);
      // Bind the required child views; the first one missing is reported by its id.
      int missingId = R.id.btnDone;
      // Example: if btnDone, clearAll and close are present but line1 is not, the exception names
      // R.id.line1. line1, line2, listLayout and textTitle are only checked for presence.
      MaterialButton btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
      if (btnDone != null) {
         missingId = R.id.clearAll;
         MaterialTextView clearAll = ViewBindings.findChildViewById(view, R.id.clearAll);
         if (clearAll != null) {
            missingId = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
               missingId = R.id.line1;
               if (ViewBindings.findChildViewById(view, R.id.line1) != null) {
                  missingId = R.id.line2;
                  if (ViewBindings.findChildViewById(view, R.id.line2) != null) {
                     missingId = R.id.listLayout;
                     if (ViewBindings.findChildViewById(view, R.id.listLayout) != null) {
                        missingId = R.id.rvList;
                        RecyclerView rvList = ViewBindings.findChildViewById(view, R.id.rvList);
                        if (rvList != null) {
                           missingId = R.id.textTitle;
                           if (ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                              this._binding = new SellerCityBottomSheetDialogBinding((CoordinatorLayout) view, btnDone, clearAll, close, rvList);
                              return this.getBinding().rootView;
                           }
                        }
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
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().close.setOnClickListener(this.onClickListener);
      this.getBinding().clearAll.setOnClickListener(this.onClickListener);
      this.getBinding().btnDone.setOnClickListener(this.onClickListener);
      // The adapter is created here because initAdapter reads rvList from the binding, which
      // exists only after onCreateView.
      this.initAdapter();
   }

   /**
    * Public static entry that forwards to the private click handler.
    */
   public static void onOptionClicked(SellerCityBottomSheetDialog dialog, View view) {
      onOptionClicked$lambda(dialog, view);
   }

   public final void setCitySelectedListener(@Nullable SellerCityBottomSheetDialog.CitySelectedListener listener) {
      this.citySelectedListener = listener;
   }

   /**
    * Must be called before onViewCreated for the list to be shown; the dialog then changes the
    * caller's SellerCity objects in place.
    */
   public final void setParam(@NotNull ArrayList<SellerCity> data) {
      this.itemsSelected = data;
   }

   public interface CitySelectedListener {
      void onCitiesSelected(@NotNull ArrayList<SellerCity> cities);
   }
}

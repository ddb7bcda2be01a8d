/*
 * Lists a pickup's orders and opens an order's detail screen when one is tapped. onCreateView
 * binds the layout and reads the order list and pickup id from the fragment arguments.
 * onViewCreated then takes the navigation controller and builds the list, so the adapter works on
 * the list read during view creation. Taps come back through the
 * OrderListAdapter.OnOrderClickListener callback, which navigates with the order id and a fixed
 * source marker.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.RecyclerListBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderListAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderContentFragment extends Fragment implements OrderListAdapter.OnOrderClickListener {
   @Nullable
   private RecyclerListBinding _binding;
   /**
    * Parcelable list from the ORDER_LIST argument. When it is absent, no adapter is attached and
    * the list shows nothing.
    */
   @Nullable
   private List<PickupOrder> orderList;
   @Nullable
   private String pickupId;
   private OrderListAdapter orderAdapter;
   public NavController navController;

   private final RecyclerListBinding getBinding() {
      return this._binding;
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.orderd_fragment, container, false);
      // Only the recycler view is required; if it is missing, the exception names its resource.
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.rv_order_list);
      if (recyclerView == null) {
         String resourceName = root.getResources().getResourceName(R.id.rv_order_list);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      this._binding = new RecyclerListBinding((LinearLayout)root, recyclerView);
      Bundle arguments = this.getArguments();
      // Arguments are read in onCreateView, so they are read again each time the view is
      // recreated.
      this.orderList = arguments != null ? arguments.getParcelableArrayList("ORDER_LIST") : null;
      Bundle pickupArguments = this.getArguments();
      this.pickupId = pickupArguments != null ? pickupArguments.getString("PICKUP_ID") : null;
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._binding = null;
   }

   private final void setupRecyclerView() {
      List<PickupOrder> orderList = this.orderList;
      if (orderList != null) {
         // This fragment is passed as the adapter's click listener, which routes row taps to
         // onOrderClick.
         this.orderAdapter = new OrderListAdapter(orderList, this);
         RecyclerView recyclerView = this.getBinding().recyclerView;
         // LinearLayoutManager defaults to vertical, giving one order per row.
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
         recyclerView.setAdapter(this.orderAdapter);
      }

   }

   @Override
   public void onOrderClick(@NotNull PickupOrder order) {
      Bundle bundle = new Bundle();
      bundle.putString("SELLER_ORDER_ID", order.getOrderId());
      // Every tap sends the same FROM value, marking this list as the source.
      bundle.putString("FROM", "READY_TO_SHIP_INTRACITY");
      // The action has to exist from the current destination in the navigation graph, or
      // NavController throws.
      this.getNavController().navigate(R.id.pickupOrderDetailFragment_to_sellerOrderDetailFragment, bundle);
   }

   @NotNull
   public final NavController getNavController() {
      return this.navController;
   }

   public final void setNavController(@NotNull NavController navController) {
      this.navController = navController;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The controller is set before the list is built, so it is in place before any row can be
      // tapped.
      this.setNavController(NavHostFragment.findNavController(this));
      this.setupRecyclerView();
   }
}

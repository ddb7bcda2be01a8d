/*
 * Shows a vertical list of pay-later transactions in one of two modes set by the showHistory flag.
 * The flag is set in the constructor, stored in the arguments and read back in onCreate.
 * onCreateView inflates the binding, and onViewCreated then calls initPostActivityCreated, which
 * sets up the list and subscribes the observer built in the constructor to either
 * historyTransactions or transactions, tied to the view lifecycle. onPayLaterChanged forwards a
 * list to observePayLater, which installs a new TransactionAdapter or RepaymentAdapter.
 * onDestroyView drops the binding.
 */
package com.obvevel.commerce.ui.paylater.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevel.commerce.api.model.paylater.dashboard.TransactionDetail;
import com.obvevel.commerce.databinding.OrderListBinding;
import com.obvevel.commerce.ui.dashboard.fragment.FragmentResultObserver;
import com.obvevel.commerce.ui.paylater.adapter.RepaymentAdapter;
import com.obvevel.commerce.ui.paylater.adapter.TransactionAdapter;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionFragment extends Hilt_TransactionFragment {

    /**
     * true: historyTransactions shown with TransactionAdapter; false: transactions shown with
     * RepaymentAdapter. This is fixed for the fragment's lifetime; the arguments keep it for a
     * fragment re-created after a rotation or a process restore.
     */
    private boolean showHistory;
    public PayLaterViewModel viewModel;
    public TransactionAdapter adapter;

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @NotNull
    public final PayLaterViewModel getViewModel() {
        PayLaterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            return null;
        }
    }

    public final void setViewModel(@NotNull PayLaterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NotNull
    public final TransactionAdapter getAdapter() {
        TransactionAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        } else {
            return null;
        }
    }

    public final void setAdapter(@NotNull TransactionAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean getShowHistory() {
        return this.showHistory;
    }

    /**
     * The framework re-creates the pages through this constructor after a rotation or a process
     * restore; onCreate takes the flag back from the arguments.
     */
    public TransactionFragment() {
        this(false);
    }

    public TransactionFragment(boolean showHistory) {
        this.showHistory = showHistory;
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHistory", showHistory);
        setArguments(arguments);
        // The observer is made once per fragment instance and is attached again to each new view
        // in initPostActivityCreated.
        payLaterLiveDataObserver = new FragmentResultObserver(this, 15);
    }

    // history mode lists transactions, otherwise repayments
    private static final void observePayLater(TransactionFragment transactionFragment, List transactions) {
        // An empty list leaves the adapter the list already has, so an empty emission never clears
        // the screen. Each non-empty list gets a new adapter instance instead of updating the old
        // one.
        if (!transactions.isEmpty()) {
            if (transactionFragment.showHistory) {
                TransactionAdapter adapter = new TransactionAdapter(transactions);
                transactionFragment.getBinding().orderList.setAdapter(adapter);
            } else {
                RepaymentAdapter adapter = new RepaymentAdapter(transactions);
                transactionFragment.getBinding().orderList.setAdapter(adapter);
            }
        }

    }

    public final void initPostActivityCreated() {
        // The view model's loadingState is replaced by the base loading state before any observer
        // is attached.
        this.getViewModel().loadingState = this.getSvBaseViewModel();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        this.getBinding().orderList.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        this.getBinding().orderList.setHasFixedSize(true);
        // Pull-to-refresh is turned off, so the list changes only through the observed LiveData.
        this.getBinding().swipeRefresh.setEnabled(false);
        // Only one of the two sources is observed. With getViewLifecycleOwner the subscription
        // ends when the view is destroyed and is made again for the next view.
        if (this.showHistory) {
            this.getViewModel().historyTransactions.observe(this.getViewLifecycleOwner(), payLaterLiveDataObserver);
        } else {
            this.getViewModel().transactions.observe(this.getViewLifecycleOwner(), payLaterLiveDataObserver);
        }

    }

    public static void onPayLaterChanged(TransactionFragment fragment, List transactions) {
        observePayLater(fragment, transactions);
    }

    @NotNull
    private final Observer<List<TransactionDetail>> payLaterLiveDataObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved arguments replace the false written by the no-argument constructor, so the
        // mode read here is the one the fragment was first built with.
        this.showHistory = requireArguments().getBoolean("showHistory");
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding lives in _binding only from here until onDestroyView.
        this._binding = OrderListBinding.inflate(inflater, container);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super, and the binding from onCreateView is already in place when the
        // list is set up.
        this.initPostActivityCreated();
    }

    @Nullable
    private OrderListBinding _binding;

    /**
     * This returns null before onCreateView and after onDestroyView, so callers may use it only
     * while a view exists.
     */
    private final OrderListBinding getBinding() {
        return this._binding;
    }

    @NotNull
    private final String pageName = "TransactionFragment";

    public static final class TransactionFragmentCompanion {
    }

    @NotNull
    public static final TransactionFragmentCompanion Companion = new TransactionFragmentCompanion();
}

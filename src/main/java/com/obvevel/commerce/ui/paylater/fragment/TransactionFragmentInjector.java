/*
 * Declares one method that injects dependencies into a given TransactionFragment.
 */
package com.obvevel.commerce.ui.paylater.fragment;

public interface TransactionFragmentInjector {
	void inject(TransactionFragment transactionFragment);
}

/*
 * Declares one no-argument callback method for implementers to run when invoked.
 */
package com.obvevel.commerce.ui.filter.ui.fragments;

public interface Callback {
      void onAction();
}

/*
 * Declares one callback with no arguments and no result, for an action.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

public interface ActionListener {
   void onAction();
}

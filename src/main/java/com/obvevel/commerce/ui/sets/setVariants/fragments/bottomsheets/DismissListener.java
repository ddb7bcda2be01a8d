/*
 * Declares one callback with no arguments and no result, for a dismissal.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

public interface DismissListener {
   void onDismiss();
}

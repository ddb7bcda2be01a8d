/*
 * Callback contract with one method that receives an InactiveVariantsFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.details;

public interface InactiveVariantsVisitor {
    void visit(InactiveVariantsFragment inactiveVariantsFragment);
}

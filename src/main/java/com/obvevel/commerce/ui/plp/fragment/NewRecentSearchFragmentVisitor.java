/*
 * Callback that receives a NewRecentSearchFragment through its single visit method.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface NewRecentSearchFragmentVisitor {
    void visit(NewRecentSearchFragment newRecentSearchFragment);
}

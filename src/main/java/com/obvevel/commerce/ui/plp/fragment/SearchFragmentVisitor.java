/*
 * Callback that receives a SearchFragment through its single visit method.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface SearchFragmentVisitor {
    void visit(SearchFragment searchFragment);
}

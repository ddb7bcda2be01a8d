/*
 * Callback that receives a SearchResultsFragment through its single visit method.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface SearchResultsFragmentVisitor {
    void visit(SearchResultsFragment searchResultsFragment);
}

/*
 * Callback that receives a NewSearchContainerFragment through its single visit method.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface NewSearchContainerFragmentVisitor {
    void visit(NewSearchContainerFragment newSearchContainerFragment);
}

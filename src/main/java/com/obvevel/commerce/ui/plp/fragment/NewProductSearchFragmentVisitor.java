/*
 * Callback that receives a NewProductSearchFragment through its single visit method.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface NewProductSearchFragmentVisitor {
    void visit(NewProductSearchFragment newProductSearchFragment);
}

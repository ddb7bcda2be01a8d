/*
 * Single-method callback that receives an AddUserFragment.
 */
package com.obvevel.commerce.ui.manageteams;

public interface AddUserFragmentCallback {
    void accept(AddUserFragment addUserFragment);
}

/*
 * Callback interface with a single action that takes no arguments and returns nothing.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface ActionCallback {
    void runAction();
}

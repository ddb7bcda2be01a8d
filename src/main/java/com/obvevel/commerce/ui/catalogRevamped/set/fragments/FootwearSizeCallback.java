/*
 * Callback that receives the footwear size fragment when its size changes.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface FootwearSizeCallback {
    public void onFootwearSizeChanged(FootwearSizeRevampFragment footwearSizeFragment);
}

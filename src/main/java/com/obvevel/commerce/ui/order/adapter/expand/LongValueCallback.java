/*
 * Callback that receives one selected long identifier through onIdSelected.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

public abstract interface LongValueCallback {
    
    public abstract void onIdSelected(long id);
}

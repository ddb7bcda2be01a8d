/*
 * Callback that receives one selected text string through onTextSelected.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import org.jetbrains.annotations.NotNull;

public abstract interface StringValueCallback {
    
    public abstract void onTextSelected(@NotNull String text);
}

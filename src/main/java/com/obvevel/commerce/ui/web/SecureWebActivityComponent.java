/*
 * Injector that the Hilt-generated component is cast to in order to inject a SecureWebActivity.
 */
package com.obvevel.commerce.ui.web;

public abstract interface SecureWebActivityComponent {
    
    public abstract void injectSecureWebActivity(@org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.web.SecureWebActivity secureWebActivity);
}

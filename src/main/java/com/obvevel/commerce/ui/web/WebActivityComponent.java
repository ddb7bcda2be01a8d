/*
 * Injector that the generated component is cast to for injecting GenericWebActivity.
 */
package com.obvevel.commerce.ui.web;

public abstract interface WebActivityComponent {
    
    public abstract void injectGenericWebActivity(@org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.web.GenericWebActivity genericWebActivity);
}

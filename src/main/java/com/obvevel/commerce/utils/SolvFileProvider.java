/*
 * FileProvider subclass that adds no behavior of its own; all of its work comes from FileProvider.
 */
package com.obvevel.commerce.utils;

public final class SolvFileProvider extends androidx.core.content.FileProvider {
    
    public SolvFileProvider() {
        super();
    }
}

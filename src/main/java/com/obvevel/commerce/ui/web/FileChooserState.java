/*
 * View model with a single nullable field that holds a WebView file-chooser callback taking the
 * selected Uri array.
 */
package com.obvevel.commerce.ui.web;

import com.obvevel.commerce.base.BaseViewModel;

public final class FileChooserState extends BaseViewModel {
    @org.jetbrains.annotations.Nullable()
    public android.webkit.ValueCallback<android.net.Uri[]> fileChooserCallback;
    
    public FileChooserState() {
        super();
    }
}

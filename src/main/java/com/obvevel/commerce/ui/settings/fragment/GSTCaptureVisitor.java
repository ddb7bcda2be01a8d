/*
 * Visitor callback that receives a GSTCaptureFragment instance to act on.
 */
package com.obvevel.commerce.ui.settings.fragment;

public interface GSTCaptureVisitor {

    void visitGSTCapture(GSTCaptureFragment gstCaptureFragment);
    
}

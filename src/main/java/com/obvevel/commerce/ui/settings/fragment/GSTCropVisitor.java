/*
 * Visitor callback that receives a GSTCropFragment instance to act on.
 */
package com.obvevel.commerce.ui.settings.fragment;

public interface GSTCropVisitor {

    void visitGSTCrop(GSTCropFragment gstCropFragment);
    
}

/*
 * Plain mutable holder for one app entry: package name, display label and icon, each of which may
 * be null.
 */
package com.obvevel.commerce.view.customintentchooser.adapter;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public   final  class AppChooserItem {
    @Nullable
    public String packageName;
    @Nullable
    public String label;
    @Nullable
    public Drawable icon;
}

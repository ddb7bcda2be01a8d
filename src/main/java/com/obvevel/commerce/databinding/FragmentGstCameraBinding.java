/*
 * Holds a camera screen's views: a CameraX PreviewView, three floating action buttons with a
 * Group, and three images, all set once through the constructor. getRoot returns the field named
 * root, where the other bindings use rootView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGstCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton fabFirst;

    @NonNull
    public final FloatingActionButton fabSecond;

    @NonNull
    public final FloatingActionButton fabThird;

    /**
     * A ConstraintLayout Group changes the visibility of the views it references, so one call can
     * show or hide them together.
     */
    @NonNull
    public final Group fabMenuGroup;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    /**
     * PreviewView shows frames only after a CameraX Preview use case has been given its surface
     * provider.
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * fabMenuGroup sits between fabSecond and fabThird in the arguments. The three FABs and three images
     * each share a type, so misordering compiles silently.
     */
    public FragmentGstCameraBinding(@NonNull ConstraintLayout root, @NonNull FloatingActionButton fabFirst,
            @NonNull FloatingActionButton fabSecond, @NonNull Group fabMenuGroup, @NonNull FloatingActionButton fabThird,
            @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThird, @NonNull PreviewView previewView) {
        this.root = root;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabMenuGroup = fabMenuGroup;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}

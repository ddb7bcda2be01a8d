/*
 * AppBarLayout behavior that carries a RecyclerView fling into the app bar once the list is back
 * at its top. On the first nested fling from each RecyclerView it attaches a ScrollFlingListener,
 * which adds up the list's vertical scroll and keeps the latest fling velocity. While that running
 * offset is positive, the behavior reports flings as consumed. When scrolling brings the offset to
 * zero or below without a finger drag, the listener replays onNestedFling with the stored
 * velocity.
 */
package com.obvevel.commerce.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class RecyclerViewAppBarBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior {
    /**
     * Keyed by RecyclerView so each list gets exactly one listener, created on that list's first
     * fling.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.HashMap<androidx.recyclerview.widget.RecyclerView, com.obvevel.commerce.utils.RecyclerViewAppBarBehavior.ScrollFlingListener> scrollListeners = new HashMap<>();
    
    public RecyclerViewAppBarBehavior(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    
    @java.lang.Override()
    public final boolean onNestedFling(@org.jetbrains.annotations.NotNull()
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @org.jetbrains.annotations.NotNull()
    com.google.android.material.appbar.AppBarLayout child, @org.jetbrains.annotations.NotNull()
    android.view.View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof RecyclerView) {
            // A listener is created and attached only the first time this RecyclerView flings.
            if (scrollListeners.get(target) == null) {
                ScrollFlingListener newListener = new ScrollFlingListener(coordinatorLayout, child, this);
                scrollListeners.put((RecyclerView) target, newListener);
                ((RecyclerView) target).addOnScrollListener(newListener);
            }
            ScrollFlingListener listener = scrollListeners.get(target);
            if (listener != null) {
                // Stores the vertical velocity so the listener can replay it once the list reaches
                // the top.
                listener.velocity = velocityY;
                // Overrides the caller's consumed value: true while the offset is positive, false
                // at zero or below. For example, an offset of 120 px gives true and an offset of 0
                // gives false.
                if (listener.scrollOffset > 0) {
                    consumed = true;
                } else {
                    consumed = false;
                }
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
    
    public static final class ScrollFlingListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
        @org.jetbrains.annotations.NotNull()
        public final java.lang.ref.WeakReference<androidx.coordinatorlayout.widget.CoordinatorLayout> layoutRef;
        @org.jetbrains.annotations.NotNull()
        public final java.lang.ref.WeakReference<com.google.android.material.appbar.AppBarLayout> appBarRef;
        @org.jetbrains.annotations.NotNull()
        public final java.lang.ref.WeakReference<com.obvevel.commerce.utils.RecyclerViewAppBarBehavior> behaviorRef;
        /**
         * Running sum of dy since this listener was attached, measured from wherever the list
         * stood at that time.
         */
        public int scrollOffset;
        public float velocity;
        public boolean scrolling;
        
        public ScrollFlingListener(@org.jetbrains.annotations.NotNull()
        androidx.coordinatorlayout.widget.CoordinatorLayout layout, @org.jetbrains.annotations.NotNull()
        com.google.android.material.appbar.AppBarLayout appBar, @org.jetbrains.annotations.NotNull()
        com.obvevel.commerce.utils.RecyclerViewAppBarBehavior behavior) {
            super();
            layoutRef = new WeakReference<>(layout);
            appBarRef = new WeakReference<>(appBar);
            behaviorRef = new WeakReference<>(behavior);
        }
        
        // Once the list is scrolled back to the top, re-fling the app bar with the last velocity
        @java.lang.Override()
        public final void onScrolled(@org.jetbrains.annotations.NotNull()
        androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            // Adds dy first, then replays only when the offset is at or below zero, no drag is in
            // progress, and all three references are still alive. For example, 200 then -200 gives
            // 0 and triggers a replay, which re-enters onNestedFling with the offset at 0, so
            // consumed becomes false.
            if ((scrollOffset += dy) <= 0 && !scrolling && appBarRef.get() != null && layoutRef.get() != null
                    && behaviorRef.get() != null) {
                behaviorRef.get().onNestedFling(layoutRef.get(), appBarRef.get(), recyclerView, 0.0F, velocity, false);
            }
        }
        
        @java.lang.Override()
        public final void onScrollStateChanged(@org.jetbrains.annotations.NotNull()
        androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
            // State 1 is RecyclerView's dragging state, so replays are blocked only while a finger
            // moves the list; idle and settling both allow them.
            scrolling = newState == 1;
        }
    }
}

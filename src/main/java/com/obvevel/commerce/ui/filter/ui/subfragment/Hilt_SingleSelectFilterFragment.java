/*
 * Connects SingleSelectFilterFragment to a Hilt fragment component. The manager is created on
 * first use inside a lock. The first attach wraps the host context and calls inject, which casts
 * the component to SingleSelectFilterListener and passes the fragment to
 * onSingleSelectFilterChanged. A flag guards that call so it fires once per instance. Afterwards
 * getContext, the layout inflater and ViewModel creation all run through the component rather than
 * the host alone.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SingleSelectFilterFragment extends Fragment implements GeneratedComponentManager {
    /**
     * The wrapper handed out by getContext and used to find the activity in the reattach check.
     */
    private ContextWrapper componentContext;
    private boolean injected;
    /**
     * Written once under componentManagerLock and read without it afterwards, which is why it is
     * volatile.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;

    /**
     * The lock is created here, before any lifecycle callback can need it.
     */
    public Hilt_SingleSelectFilterFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SingleSelectFilterFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = contextWrapper;
            // Taking the flag now fixes its value for the instance, since this block runs only
            // once.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Exposes the manager itself, building it if needed.
     */
    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Stays null before attach unless the get-context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory rather than replacing it.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public void inject() {
        if (!this.injected) {
            // Example: onAttach(Context) runs inject and sets the flag; a later onAttach(Activity)
            // on the same instance reaches inject and returns at once.
            this.injected = true;
            ((SingleSelectFilterListener) this.generatedComponent()).onSingleSelectFilterChanged((SingleSelectFilterFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean attachedToSameActivity = true;
        // findActivity gives the activity behind the stored wrapper; a mismatch means this
        // instance is attaching to a different activity.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Wrapping comes before inject, matching the Activity overload's order.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built from the inflater on each call, separate from componentContext.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock, so a thread that lost the race does not build a
                // second manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

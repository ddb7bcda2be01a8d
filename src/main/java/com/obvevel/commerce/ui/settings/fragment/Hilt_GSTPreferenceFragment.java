/*
 * Connects a fragment built on BaseFragment to a Hilt fragment component. Each attach wraps the
 * host context once. inject() then takes the component from a lazily built
 * FragmentComponentManager and hands this fragment to its visitGSTPreference() once per instance.
 * getContext() and onGetLayoutInflater() hand out wrappers bound to this fragment, and view models
 * are built through Hilt's fragment factory.
 */
package com.obvevel.commerce.ui.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for GSTPreferenceFragment. inject() casts this to that class, so any other subclass fails with
 * ClassCastException.
 */
public abstract class Hilt_GSTPreferenceFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Stays set after detach, and onAttach(Activity) checks every later attach against the
     * activity found beneath it.
     */
    private ContextWrapper componentContext;

    /**
     * Read together with componentContext; when true, getContext() keeps returning the stored
     * wrapper while detached.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that threads which skip the lock still see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_GSTPreferenceFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached with the flag off, return null instead of the wrapper kept from an earlier
        // attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // Wraps only once per instance, and the flag is read only at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component must implement GSTPreferenceVisitor or the cast throws; because the flag is
     * set first, a throw is not retried on the next attach.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting so repeated attaches inject once.
            injected = true;
            ((com.obvevel.commerce.ui.settings.fragment.GSTPreferenceVisitor) generatedComponent()).visitGSTPreference((GSTPreferenceFragment) this);
        }
    }

    /**
     * Both attach overloads run the same two steps after super, and their guards make a second run
     * do nothing more.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes when the wrapper is still null or sits over this same activity; a fragment kept
        // across a rotation and then attached to the new activity throws IllegalStateException
        // here.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapper on every call, over the inflater's own context rather than
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getOrCreateComponentManager();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two racing threads from each building a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Wraps the superclass's default factory in Hilt's fragment factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

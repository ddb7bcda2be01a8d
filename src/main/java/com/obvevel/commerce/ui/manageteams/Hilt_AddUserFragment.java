/*
 * Base fragment that connects the add user screen to Hilt. On attach it builds a context wrapper
 * tied to this fragment, then injects once by casting the generated component to
 * AddUserFragmentCallback and calling accept with this fragment. The component manager is created
 * lazily and at most once. getContext and the layout inflater hand out the wrapper, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package com.obvevel.commerce.ui.manageteams;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AddUserFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is built once and reused by later calls and attaches, which is why the
        // Activity overload checks that the wrapper still belongs to the same activity.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read from the unwrapped context; getContext uses it to decide whether a detached
            // fragment returns null.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_AddUserFragment() {
        super();
    }

    public Hilt_AddUserFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return fragmentComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager is set,
            // and the second check inside the lock keeps two threads from each creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @java.lang.Override()
    @androidx.annotation.CallSuper()
    public void onAttach(android.content.Context context) {
        // super.onAttach(context) may itself call the Activity overload below, so the next two
        // calls can find their work already done; the null check and the injected flag make a
        // repeat harmless.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @androidx.annotation.CallSuper()
    @androidx.annotation.MainThread()
    @java.lang.Override()
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when an instance already wrapped for one activity is
        // attached to another.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AddUserFragmentCallback) generatedComponent()).accept((AddUserFragment) this);
        }
    }

    @java.lang.Override()
    public android.content.Context getContext() {
        // With no base context and the fix not disabled, null is returned instead of a wrapper;
        // otherwise an existing or new wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning puts the wrapper context under every view this fragment inflates.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @java.lang.Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private boolean disableGetContextFix;
}

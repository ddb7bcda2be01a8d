/*
 * Base class that gives GenericOTPFragment its Hilt dependency injection. On attach, either
 * onAttach overload wraps the host context once, then injects once by casting the lazily built
 * component to GenericOTPFragmentInjector and passing this fragment. getContext, the layout
 * inflater and the default ViewModel factory all hand out Hilt-aware versions, so code reached
 * through them sees this fragment's component. The component manager is created at most once,
 * under a lock.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

public abstract class Hilt_GenericOTPFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    /**
     * Read from the host context on the first wrap; when true, getContext keeps returning the
     * cached wrapper even after the fragment loses its host context.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in getOrCreateComponentManager sees a fully set
     * value written by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that both onAttach overloads, and any later attach, run the injector only
     * once per instance.
     */
    private boolean injected = false;

    public Hilt_GenericOTPFragment() {
    }

    public Hilt_GenericOTPFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Context getContext() {
        // Until the first wrap the flag is false, so a fragment without a host context gets null
        // rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // The wrapper is built once and never cleared, so later attaches reuse the first host's
        // wrapped context.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((GenericOTPFragmentInjector) generatedComponent())
                    .injectGenericOTPFragment(((GenericOTPFragment) this));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A retained fragment reattached to a different activity fails this check, because the
        // cached wrapper still points at the first activity.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

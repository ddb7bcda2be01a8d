/*
 * Hilt base for the buyer onboarding activity. It creates an ActivityComponentManager lazily,
 * exposes its generated component, and registers a BuyerContextListener in the constructor so
 * injection runs once the context is available. The default ViewModel factory is passed through
 * Hilt's activity factory.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class BuyerOnboardingBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Declared volatile so that the unlocked first null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Set by BuyerContextListener just before injecting, so injection does not run a second time.
     */
    public boolean injected = false;

    public BuyerOnboardingBaseActivity() {
        this.addOnContextAvailableListener(new BuyerContextListener(this));
    }

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager under componentLock,
        // and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @java.lang.Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

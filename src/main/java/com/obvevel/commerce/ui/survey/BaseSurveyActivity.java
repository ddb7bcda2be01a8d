/*
 * Base activity that lazily builds a Hilt ActivityComponentManager, serves its generated
 * component, and routes default ViewModel creation through Hilt's activity factory. The
 * constructor registers a SurveyContextListener, so injection runs once a context is available
 * during activity creation.
 */
package com.obvevel.commerce.ui.survey;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseSurveyActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SurveyContextListener so that injection happens only once per instance.
     */
    public boolean injected = false;

    public BaseSurveyActivity() {
        super();

        addOnContextAvailableListener(new SurveyContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the manager exists, while the locked recheck keeps two threads from creating two
        // managers.
        if(componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

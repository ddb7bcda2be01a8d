package com.obvevel.commerce.base;

/**
 * The activity-retained component as Hilt's runtime sees it: ActivityRetainedComponentManager
 * builds one per activity and keeps it across configuration changes, ActivityComponentManager
 * asks it for the activity component builder, and its lifecycle is cleared with the activity.
 */
public abstract class RetainedComponentImpl implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}

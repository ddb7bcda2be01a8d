/*
 * Abstract, memberless type combining BaseInjector with Hilt's activity entry-point and
 * GeneratedComponent marker interfaces; it extends no class.
 */
package com.obvevel.commerce.base;

public abstract class BaseActivity implements BaseInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

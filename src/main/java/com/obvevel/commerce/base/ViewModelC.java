/*
 * Abstract, memberless type joining Hilt's view-model factory entry point, ViewModelComponent and
 * GeneratedComponent.
 */
package com.obvevel.commerce.base;

public abstract class ViewModelC implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}

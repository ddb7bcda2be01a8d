package com.obvevel.commerce.base;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the view model component that Hilt's view model factory asks for. The app registers no
 * view model keys (the components inject view models into fields instead), so the component's map
 * is empty.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final RetainedComponentImpl retainedComponentImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelCBuilder(SingletonCImpl singletonCImpl, RetainedComponentImpl retainedComponentImpl) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponentImpl = retainedComponentImpl;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelCImpl build() {
    return new ViewModelCImpl();
  }

  public static final class ViewModelCImpl extends ViewModelC {
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.emptyMap();
    }
  }
}

package com.cynemex.app.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cynemex.app.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 提供Fragment相关对象
 */
@dagger.Module
public class FragmentModule {

  private final Fragment fragment;

  public FragmentModule(Fragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  @FragmentScope
  Activity provideActivity() {
    // The host activity at the time of the first request; null before the fragment is attached.
    return fragment.getActivity();
  }
}

package com.cynemex.app.di.module;

import android.app.Activity;

import com.cynemex.app.di.scope.ActivityScope;
import com.cynemex.app.model.data.CountryCodeLoader;

import dagger.Provides;

/**
 * 提供Activity相关对象
 */
@dagger.Module
public class ActivityModule {

  private final Activity mActivity;

  public ActivityModule(Activity activity) {
    this.mActivity = activity;
  }

  @Provides
  @ActivityScope
  Activity provideActivity() {
    return mActivity;
  }

  @Provides
  CountryCodeLoader getCountryCodeData() {
    // Unscoped: each request builds a new loader, unlike the singleton from AppModule.
    return new CountryCodeLoader();
  }
}

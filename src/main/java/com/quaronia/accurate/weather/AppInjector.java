/*
 * Each static method writes one injected field of the given App instance directly, with no null
 * check. A later call replaces an earlier value, and a null argument is stored as is. Nothing here
 * builds the values; callers supply them.
 */
package com.quaronia.accurate.weather;

import android.app.Activity;
import android.app.Service;

import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import dagger.android.DispatchingAndroidInjector;

/**
 * Fills App's injected fields. The static setters write the fields directly, so the fields must
 * not be private in App.
 */
public final class AppInjector {
  private AppInjector() {}

  public static void injectActivities(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServices(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectRemoteConfig(App instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}

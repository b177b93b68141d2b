/*
 * Activity shell that only passes creation to BaseActivity and acts as a Dagger host for support
 * fragments, handing them its injected dispatcher when they ask to be injected.
 */
package com.quaronia.accurate.weather.ui.indices;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class IndicesActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Written by IndicesActivity_MembersInjector; it is null until that injection has run.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

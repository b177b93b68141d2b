package com.quaronia.accurate.weather.ui.common;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.di.Injectable;

/**
 * The parent of the app's screen fragments; each is injected once its activity reports it created.
 */
public class BaseFragment extends Fragment implements Injectable {
}

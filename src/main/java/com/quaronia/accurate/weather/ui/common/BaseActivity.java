package com.quaronia.accurate.weather.ui.common;

import android.support.v7.app.AppCompatActivity;

/**
 * The parent of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {
}

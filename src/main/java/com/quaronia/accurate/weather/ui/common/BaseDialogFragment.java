package com.quaronia.accurate.weather.ui.common;

import android.support.v4.app.DialogFragment;

/**
 * The parent of the app's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}

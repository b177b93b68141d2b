package com.quaronia.accurate.weather.ui.common;

import android.support.design.widget.BottomSheetDialogFragment;

/**
 * The parent of the app's bottom sheet dialogs.
 */
public class BaseBottomSheetDialogFragmet extends BottomSheetDialogFragment {
}

/*
 * Lists home-screen widget previews and lets the user add one. A tap asks the launcher to pin that
 * widget where Android 8.0 and the launcher support it. Otherwise it logs the tap and shows a tip
 * dialog. A successful pin comes back as a broadcast with APP_ADD_WIDGET_ACTION, which a receiver
 * registered on the activity for this fragment's lifetime turns into a toast and an event. The
 * list comes from the parent-scoped StyleViewModel, observed in onActivityCreated after
 * onViewCreated has built the adapter.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.StyleWidgetBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.model.NavigationItem;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.ui.main.WidgetTipDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class WidgetStyleFragment extends BaseFragment {

    private static final String APP_ADD_WIDGET_ACTION = "ACTION_APP_ADD_WIDGET";

    private static final String WIDGET_CLAZZ_KEY = "KEY_WIDGET_CLAZZ";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private StyleViewModel viewModel;
    private StyleWidgetBinding binding;
    private WidgetPreviewAdapter adapter;


    private BroadcastReceiver addWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the pin callback action is handled; a null intent, a missing action or any
            // other action is ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case APP_ADD_WIDGET_ACTION:
                    // The extra holds the provider's simple class name, set in requestPinWidget.
                    String clazz = intent.getStringExtra(WIDGET_CLAZZ_KEY);
                    Toast.makeText(getContext(), R.string.successfully_add_widget, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.logEvent("应用内添加widget");
                    break;
            }
        }
    };

    public static WidgetStyleFragment newInstance() {

        Bundle args = new Bundle();

        WidgetStyleFragment fragment = new WidgetStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment, not only while its view exists; it is registered on the activity, so the
        // fragment must already be attached. Any failure is printed and swallowed.
        registerAddWidgetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_widget, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new WidgetPreviewAdapter(new ItemClickListener<NavigationItem>() {
            @Override
            public void onItemClicked(NavigationItem item) {
                onWidgetClicked(item);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Even positions get double spacing on the left and single on the right, odd positions the
        // reverse, with double spacing on top and none below, which gives equal gaps when items
        // sit two per row. A view with no adapter position reports -1, which takes the odd branch.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = AppUtils.dpToPx(getContext(), 4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.set(2 * spacing, 2 * spacing, spacing, 0);
                } else {
                    outRect.set(spacing, 2 * spacing, 2 * spacing, 0);
                }
            }
        });
    }

    private void onWidgetClicked(NavigationItem item) {
        // isPinWidgetSupported already answers false below Android 8.0; the second version check
        // guards the @RequiresApi call where lint can see it.
        if (isPinWidgetSupported()) {
            //pin widget
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                requestPinWidget(item);
            }
        } else {
            // Only this fallback path logs the tap, with item.position as the value.
            AnalyticsLogger.logEventValue("添加Widget", "点击widget预览", item.position);
            WidgetTipDialogFragment.showTip(getFragmentManager());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shares the parent fragment's StyleViewModel with the other style pages, so this fragment
        // needs a parent fragment.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        viewModel.getWidgets().observe(this, this::setWidgets);

    }

    private void setWidgets(List<NavigationItem> widgets) {
        adapter.setItems(widgets);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering throws IllegalArgumentException if the receiver was never registered,
            // for example when registration failed in onCreate; that and any other failure is
            // printed and ignored.
            getActivity().unregisterReceiver(addWidgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerAddWidgetReceiver() {
        try {
            IntentFilter filter = new IntentFilter(APP_ADD_WIDGET_ACTION);
            getActivity().registerReceiver(addWidgetReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers true only on Android 8.0 or later when the launcher reports pin support; any
     * exception while getting or querying the manager counts as unsupported.
     */
    private boolean isPinWidgetSupported() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                AppWidgetManager mAppWidgetManager = getContext().getSystemService(AppWidgetManager.class);
                return mAppWidgetManager.isRequestPinAppWidgetSupported();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private void requestPinWidget(NavigationItem item) {
        AppWidgetManager mAppWidgetManager = getContext().getSystemService(AppWidgetManager.class);
        // The provider component is the widget class from the view model's list, within this app's
        // package.
        ComponentName myProvider = new ComponentName(getContext(), item.targetClass);
        // Support is checked again just before the request; when unsupported, nothing happens and
        // the user sees no feedback.
        if (isPinWidgetSupported()) {
            Intent pinnedWidgetCallbackIntent = new Intent(APP_ADD_WIDGET_ACTION);
            pinnedWidgetCallbackIntent.putExtra(WIDGET_CLAZZ_KEY, item.targetClass.getSimpleName());

            // Request code 0 and FLAG_UPDATE_CURRENT make every pin request share one
            // PendingIntent whose extras are replaced by the latest widget's class name, so with
            // two requests pending, either callback carries the last name.
            PendingIntent successCallback = PendingIntent.getBroadcast(getContext(), 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The launcher sends successCallback only after the user has placed the widget, so the
            // receiver's toast marks a real addition.
            mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
        }

    }
}

/*
 * Supplies the fixed lists for the style pages (icon sets, notification themes and widget
 * previews) and writes the user's choices to settings. Each getter builds a fresh list inside a
 * new LiveData that already holds it, so observers get a value at once and nothing is cached
 * between calls. Applying a notification theme also makes sure notifications are on. If they are
 * off it turns the setting on and starts NotificationService; if not, it sends the service the
 * theme action.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.appwidget.AppolloWidget;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget21;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget41;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.appwidget.NormalWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.WeatherDailyWidget;
import com.quaronia.accurate.weather.appwidget.WeatherTransparentDailyWidget;
import com.quaronia.accurate.weather.model.IconSetModel;
import com.quaronia.accurate.weather.model.NavigationItem;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.settings.IconSetId;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.notification.NotificationStyle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StyleViewModel extends AndroidViewModel {

    private SettingsStore settings;

    @Inject
    public StyleViewModel(@NonNull App application, SettingsStore settings) {
        super(application);
        this.settings = settings;
    }

    LiveData<List<IconSetModel>> getIconSets() {
        MutableLiveData<List<IconSetModel>> data = new MutableLiveData<>();
        List<IconSetModel> sets = new ArrayList<>();
        // Each label is the localized tab title plus a number one higher than the id, so "… 1" has
        // id 0 and "… 3" has id 2.
        sets.add(new IconSetModel(App.getInstance().getString(R.string.tab_icon_set) + " 1", 0));
        sets.add(new IconSetModel(App.getInstance().getString(R.string.tab_icon_set) + " 2", 1));
        sets.add(new IconSetModel(App.getInstance().getString(R.string.tab_icon_set) + " 3", 2));
        // setValue must be called on the main thread, so these getters must be called there too.
        data.setValue(sets);
        return data;
    }

    LiveData<List<NotificationThemeModel>> getNotificationThemes() {
        MutableLiveData<List<NotificationThemeModel>> data = new MutableLiveData<>();
        List<NotificationThemeModel> themes = new ArrayList<>();

        //fill from local resources
        themes.add(new NotificationThemeModel(0, "Hoeel", 1, "file:///android_asset/image/notification_1.jpg", null, 0, null));
        // The third and fourth entries carry ids 3 and 2, so list order follows the asset file
        // numbering, not the id: notification_3.jpg goes with id 3 and notification_4.jpg with id
        // 2.
        themes.add(new NotificationThemeModel(1, "Hoeel", 1, "file:///android_asset/image/notification_2.jpg", null, 0, null));
        themes.add(new NotificationThemeModel(3, "Hoeel", 1, "file:///android_asset/image/notification_3.jpg", null, 0, null));
        themes.add(new NotificationThemeModel(2, "Hoeel", 1, "file:///android_asset/image/notification_4.jpg", null, 0, null));

        data.setValue(themes);
        return data;
    }

    LiveData<List<NavigationItem>> getWidgets() {
        MutableLiveData<List<NavigationItem>> data = new MutableLiveData<>();
        List<NavigationItem> items = new ArrayList<>();

        // Each item pairs a preview drawable with the widget provider class that
        // WidgetStyleFragment asks the launcher to pin; ids run from 0 to 7 in list order.
        items.add(new NavigationItem(0, "Moment", 1, R.drawable.widget_4x1_transparent, null, 0, null, ClassicWeatherWidget41.class));
        items.add(new NavigationItem(1, "Zing", 1, R.drawable.widget_4x2_transparent_5, null, 0, null, WeatherTransparentDailyWidget.class));

        items.add(new NavigationItem(2, "Eternity", 1, R.drawable.widget_sense, null, 0, null, ClockSenseWidget.class));


        items.add(new NavigationItem(3, "Apollo", 1, R.drawable.widget_preview_appollo, null, 0, null, AppolloWidget.class));
        items.add(new NavigationItem(4, "Fantastic", 1, R.drawable.widget_4x2_normal_5, null, 0, null, WeatherDailyWidget.class));

        items.add(new NavigationItem(5, "Paradise", 1, R.drawable.widget_4x2_normal, null, 0, null, NormalWeatherWidget42.class));

        items.add(new NavigationItem(6, "Little Moment", 1, R.drawable.widget_2x1_transparent, null, 0, null, ClassicWeatherWidget21.class));

        items.add(new NavigationItem(7, "Cosy", 1, R.drawable.widget_4x2_transparent, null, 0, null, ClassicWeatherWidget42.class));

        data.setValue(items);
        return data;
    }

    void applyNotificationTheme(@NotificationStyle int theme) {
        // The theme is saved first, so both branches, starting the service or sending it the theme
        // action, run after the new value is stored.
        SettingsStore.setNotificationTheme(getApplication(), theme);
        if (!SettingsStore.isNotificationOn(getApplication())) {
            // Notifications that are off are switched on in settings before the service starts;
            // when they are already on, only the theme action is sent.
            settings.turnOnNotification();
            NotificationService.startNotificationService(getApplication());
        } else {
            NotificationService.sendThemeAction(getApplication());
        }
    }

    void applyIconSet(@IconSetId int set) {
        // Written through the injected settings instance, whereas the notification theme goes
        // through the static SettingsStore call.
        settings.setIconSet(set);
    }
}

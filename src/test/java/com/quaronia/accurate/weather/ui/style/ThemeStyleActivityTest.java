/*
 * Drives ThemeStyleActivity's pages by tapping list rows and checks the effects elsewhere: the
 * icon mapping, the theme stored in SettingsStore and the layout of the notification
 * NotificationService posts. start builds the activity from ThemeStyleActivity.createIntent and
 * idles the main looper. style, find and tapRow then reach into the fragment tree, where the
 * StyleFragment in R.id.container holds the pages, and the apply dialog, in its child fragment
 * manager. The NoWallpaperManager shadow replaces WallpaperManager.getDrawable for every test in
 * the class.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.accurate.live.weather.forecast.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.notification.NotificationStyle;
import com.quaronia.accurate.weather.settings.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The style screen: its pages as the user taps them, and what the choice changes elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThemeStyleActivityTest.NoWallpaperManager.class)
public class ThemeStyleActivityTest {

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    /**
     * No wallpaper. Robolectric's own WallpaperManager shadow needs a class android-all 15 lacks.
     */
    @Implements(WallpaperManager.class)
    public static class NoWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Every caller gets null, as when no wallpaper drawable exists.
            return null;
        }
    }

    /** Starts the screen with the given action, as the app and DI start it. */
    private static ActivityController<ThemeStyleActivity> start(String action) {
        ActivityController<ThemeStyleActivity> controller = Robolectric.buildActivity(ThemeStyleActivity.class,
                ThemeStyleActivity.createIntent(App.getInstance(), action)).setup();
        // Idling runs the fragment transactions setup posted, so the pages exist before a test
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static StyleFragment style(ActivityController<ThemeStyleActivity> controller) {
        // Gives null if the container is empty and throws ClassCastException if it holds another
        // fragment type.
        return (StyleFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the screen started with the given action. */
    private static StyleFragment open(String action) {
        return style(start(action));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Only fragments added directly to this manager are searched, not nested ones, so callers
        // pass StyleFragment's child manager to reach its pages.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the row at the position of the page's list. */
    private static void tapRow(Fragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, which fails
        // here with a NullPointerException; idling afterwards runs anything the click posted.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenIconSetIsTheOneTheCardsUse() {
        StyleFragment style = open(null);
        // Position 2 is the third row of the icon set list.
        tapRow(find(style.getChildFragmentManager(), IconSetStytleFragment.class), 2);
        // Code "12" with the flag true is one fixed probe of the mapper; the chosen set decides
        // which drawable it returns.
        assertEquals(R.drawable.p3_animated_icon_rain, WeatherIconMapper.getIconResForStyle("12", true));
    }

    @Test
    public void choosingANotificationThemeChangesThePostedNotification() throws Exception {
        App app = App.getInstance();
        standIn.runWork();
        StandInWeather.showWeatherOf("1001");
        NotificationService.startNotificationService(app);
        // The service is started as the app starts it, and Robolectric only records that start;
        // the recorded intent is replayed into a ServiceController with flags 0 and start id 1.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Before any choice the foreground notification uses the normal layout.
        assertEquals(R.layout.notification_weather_normal,
                shadowOf(service.get()).getLastForegroundNotification().contentView.getLayoutId());

        // The notification's theme button opens the screen on the notification page.
        StyleFragment style = open(ThemeStyleActivity.NOTIFICATION_THEME_ACTION);
        // The notification action selects pager item 2, the third page.
        assertEquals(2, ((ViewPager) style.getView().findViewById(R.id.view_pager)).getCurrentItem());
        NotificationStytleFragment page = find(style.getChildFragmentManager(), NotificationStytleFragment.class);
        tapRow(page, 1);
        // The page was found in StyleFragment's child manager, so page.getFragmentManager() is
        // that same manager, and the apply dialog is looked for there.
        NotificationThemeApplyDialog dialog = find(page.getFragmentManager(), NotificationThemeApplyDialog.class);
        // Opening and closing the asset only checks that it is packaged: AssetManager.open throws
        // an IOException when the file is missing, which fails the test.
        app.getAssets().open("image/notification_2.jpg").close();
        dialog.getView().findViewById(R.id.btn_apply).performClick();

        // The start that applying recorded is delivered to the same service instance with start id
        // 2, so the service posts its notification again.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the theme with the black layout.
        assertEquals(R.layout.notification_black_weather,
                shadowOf(service.get()).getLastForegroundNotification().contentView.getLayoutId());
        service.destroy();
    }

    @Test
    public void themeSheetOpenWhenTheScreenIsRecreatedStillApplies() {
        ActivityController<ThemeStyleActivity> controller = start(ThemeStyleActivity.NOTIFICATION_THEME_ACTION);
        tapRow(find(style(controller).getChildFragmentManager(), NotificationStytleFragment.class), 1);
        // recreate destroys and rebuilds the activity and its fragments from saved state, so the
        // dialog must be found in the new StyleFragment, not the one that was tapped.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationThemeApplyDialog dialog = find(style(controller).getChildFragmentManager(), NotificationThemeApplyDialog.class);
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        // BLACK is row 1's theme, stored by the dialog restored after recreation.
        assertEquals(NotificationStyle.BLACK, SettingsStore.getNotificationThemeId(App.getInstance()));
    }

    @Test
    public void reboundThemeRowLoadsItsOwnPreview() {
        NotificationStytleFragment page = find(open(ThemeStyleActivity.NOTIFICATION_THEME_ACTION).getChildFragmentManager(),
                NotificationStytleFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The target only reads the Glide request held by the row's image view; nothing is loaded
        // through it.
        DrawableImageViewTarget preview = new DrawableImageViewTarget(row.itemView.findViewById(R.id.img));
        Request shown = preview.getRequest();
        // The row recycled for the second theme.
        list.getAdapter().onBindViewHolder(row, 1);
        // A rebind must start a request of its own; if the old one stayed on the view, the
        // recycled row would keep the first theme's preview.
        assertNotSame(shown, preview.getRequest());
    }
}

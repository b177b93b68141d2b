/*
 * Runs the app once and reports what it shows instead of asserting. With the rule serving weather,
 * it saves the city named by the city property, or key 1001, with no name. It launches
 * HomeActivity through AppStartTest's helpers and lets it run up to 15 s. It prints the city, the
 * temperature with its unit and the condition held by the page model and first card, then draws
 * the whole window into a PNG; native graphics mode makes that drawing produce real pixels.
 */
package com.quaronia.accurate.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartApp [-Dcity=KEY]): the host's part of a
 * start. The weather stand-in serves stubs/weather-data, a city is saved on the device (London,
 * key 1001, unless -Dcity names another), Robolectric creates App and starts HomeActivity from the
 * launcher intent. After the splash it prints what the main screen shows and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @Test
    public void start() throws Exception {
        // The name is saved as null, so any city name printed is one the app filled in, not this
        // one.
        AppStartTest.saveCity(System.getProperty("city", "1001"), null);
        HomeActivity activity = AppStartTest.launch();
        AppStartTest.settle(activity, 15000);

        WeatherViewModel page = AppStartTest.pageModel(activity);
        LocationModel city = page.getLocation().getValue();
        // The condition is unset when no weather arrived, so it is null-checked before data is
        // read; a missing value prints as "-".
        CurrentConditionModel now = page.getCurrentCondition().getValue() == null ? null
                : page.getCurrentCondition().getValue().data;
        System.out.println("City: " + (city == null ? "-" : city.getLocalizedName()));
        System.out.println("Temperature: " + AppStartTest.temperature(activity) + AppStartTest.card(activity, R.id.tv_unit));
        System.out.println("Condition: " + (now == null ? "-" : now.getWeatherDesc()));

        View screen = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out to the display's pixel size explicitly, so the
        // bitmap gets a definite size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}

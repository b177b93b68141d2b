/*
 * Checks how the briefing job is put on JobScheduler and what happens when it runs: scheduling,
 * cancelling when the switch is off, the delay until the morning, the alarm service's early exits
 * and the chain from a run to BriefWeatherActivity and the home screen. Jobs are found by the
 * class name of the service they start, through pendingJobs. Work that finishes off the main
 * thread is awaited by idling the main looper in a loop, and every test closes the screens it
 * opened.
 */
package com.quaronia.accurate.weather.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.AppStartTest;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The twice-daily briefing on JobScheduler, against the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class BriefingTest {
    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppStartTest.closeScreens();
    }

    /** How many of the app's pending jobs run the service. */
    public static int pendingJobs(Class<?> service) {
        // Counts rather than finds, so a duplicate job for the same service shows up as 2.
        int count = 0;
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void briefingIsScheduledWhenOnAndCancelledWhenOff() {
        BriefingScheduler.scheduleBriefing(app);
        // Scheduling adds a single pending job for the service.
        assertEquals(1, pendingJobs(DailyWeatherJobService.class));

        // The briefing switch as the settings store keeps it; the job reads it when it fires.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("briefing_on", false).commit();
        // The job is run by hand with null parameters; with the switch off it removes its pending
        // job instead of setting the next one, leaving none.
        Robolectric.setupService(DailyWeatherJobService.class).onStartJob(null);
        assertEquals(0, pendingJobs(DailyWeatherJobService.class));
    }

    @Test
    public void briefingScheduledBeforeEightComesThatMorning() {
        // A zone in which it is 06:00 now.
        long sinceMidnight = System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
        long offset = TimeUnit.HOURS.toMillis(6) - sinceMidnight;
        TimeZone zone = TimeZone.getDefault();
        // The offset lies between -18 h and +6 h; below -12 h a day is added to keep it a usable
        // zone offset, e.g. at 20:00 UTC -14 h becomes +10 h, giving 06:00 the next day.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset < -TimeUnit.HOURS.toMillis(12) ? offset + TimeUnit.DAYS.toMillis(1) : offset), "six"));
        try {
            BriefingScheduler.scheduleBriefing(app);
        } finally {
            // The default zone is restored even if scheduling throws, so later tests run in the
            // real one.
            TimeZone.setDefault(zone);
        }
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(DailyWeatherJobService.class.getName())) {
                // From 06:00 the eight o'clock briefing is two hours off, so the job's delay must
                // not exceed that.
                assertTrue(job.getMinLatencyMillis() <= TimeUnit.HOURS.toMillis(2));
            }
        }
        // The count also shows the loop above checked a job rather than finding none.
        assertEquals(1, pendingJobs(DailyWeatherJobService.class));
    }

    @Test
    public void alarmBriefingWithNoCityOrAFailedRequestStopsItsService() throws Exception {
        Intent show = new Intent(app, DailyWeatherService.class).setAction(DailyWeatherService.SHOW_BRIEFING_ACTION);
        DailyWeatherService noCity = Robolectric.buildService(DailyWeatherService.class, show).create().startCommand(0, 1).get();
        // With no city set the service stops itself within the start command, so no waiting is
        // needed.
        assertTrue(shadowOf(noCity).isStoppedBySelf());

        SettingsStore.setAutoLocationKey(app, "9999");
        DailyWeatherService refused = Robolectric.buildService(DailyWeatherService.class, show).create().startCommand(0, 1).get();
        // Key 9999 is the key these tests use for a failing request; the failure arrives off the
        // main thread, so the stop comes later and await polls for it.
        StandInWeather.await(() -> shadowOf(refused).isStoppedBySelf());
        assertTrue(shadowOf(refused).isStoppedBySelf());
    }

    @Test
    public void briefingRunShowsTheCitysWeatherAndOpensTheApp() throws Exception {
        SettingsStore.setAutoLocationKey(app, "1001");
        Robolectric.setupService(DailyWeatherJobService.class).onStartJob(null);
        // After the run the job is still pending once: with the switch on, running it sets the
        // next briefing.
        assertEquals(1, pendingJobs(DailyWeatherJobService.class));

        Intent started = null;
        // Polls up to 500 times at 20 ms, about 10 s, idling the main looper so the fetched
        // weather can lead to the activity start.
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(BriefWeatherActivity.class.getName(), started.getComponent().getClassName());
        BriefWeatherActivity activity = Robolectric.buildActivity(BriefWeatherActivity.class, started).setup().get();
        // The activity shows the city the job fetched for, key 1001.
        assertEquals("London", ((TextView) activity.findViewById(R.id.tv_brief_location)).getText().toString());

        activity.findViewById(R.id.btn_brief_open).performClick();
        // The open button starts the home screen with the action marking it as coming from the
        // briefing.
        assertEquals(HomeActivity.actionFromWeatherBriefing, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void launchWithBriefingOnKeepsTheBriefingBesideWorkManagersJobs() throws Exception {
        SettingsStore.getInstance().setBriefingOn(true);
        SettingsStore.setAutoLocationKey(app, "1001");
        // Launching with the briefing on makes WorkManager and the briefing both place jobs on the
        // same JobScheduler.
        AppStartTest.settle(AppStartTest.launch(), 3000);
        // A query is answered after the work queued before it has been handed to JobScheduler.
        WorkManager.getInstance().getWorkInfosForUniqueWork("remote_update").get();
        assertTrue(pendingJobs(SystemJobService.class) > 0);
        // WorkManager's jobs run through SystemJobService; the briefing job must still be there,
        // exactly once, beside them.
        assertEquals(1, pendingJobs(DailyWeatherJobService.class));
    }
}

package com.quaronia.accurate.weather.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Runs one briefing per job and then reschedules itself. JobScheduler exists only from API 21, so
 * older devices use the alarm path in BriefingScheduler.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DailyWeatherJobService extends JobService {

    /**
     * Every schedule and cancel call here uses this one ID, so scheduling again replaces the
     * pending job instead of adding a second one. WorkManager numbers its own JobScheduler jobs
     * from 0 up, so the ID stays below them.
     */
    private static final int JOB_ID = -1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (BriefingScheduler.isBriefingEnabled(this)) {
            //显示简报
            new BriefingRequester().requestBriefing();
            // The job is one-shot rather than periodic, so each run schedules the next one at
            // least 12 hours later.
            scheduleJob(this);
        } else {
            // Briefing is off or the lock screen is on, so pending schedules are cancelled.
            BriefingScheduler.cancelBriefing(this);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry an interrupted run.
        return false;
    }

    public static void scheduleJob(Context context) {
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder jobBuilder = new JobInfo.Builder(JOB_ID, new ComponentName(context, DailyWeatherJobService.class));
            jobBuilder.setMinimumLatency(BriefingScheduler.INTERVAL_MILLIS);
            // setPersisted keeps the job across reboots. It needs the boot-completed permission;
            // without it schedule throws and the catch only prints it.
            jobBuilder.setPersisted(true);
            jobScheduler.schedule(jobBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scheduleAtNextBriefing(Context context) {
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder jobBuilder = new JobInfo.Builder(JOB_ID, new ComponentName(context, DailyWeatherJobService.class));
            jobBuilder.setMinimumLatency(millisUntilNextBriefing());
            jobBuilder.setPersisted(true);
            jobScheduler.schedule(jobBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a delay from now, not a clock time. At 10:00 the gap to 08:00 is -2 h, plus 24 h
     * gives 22 h, which is 08:00 tomorrow. At 06:00 it is 2 h, which is 08:00 today.
     */
    public static long millisUntilNextBriefing() {
        Calendar briefingTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        briefingTime.set(Calendar.HOUR_OF_DAY, 8);
        briefingTime.set(Calendar.MINUTE, 0);
        briefingTime.set(Calendar.SECOND, 0);

        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        long delay;
        if (currentHour < 8) {
            delay = briefingTime.getTimeInMillis() - now.getTimeInMillis();
        } else {
            delay = briefingTime.getTimeInMillis() - now.getTimeInMillis();
            delay += TimeUnit.HOURS.toMillis(24);
        }

        return delay;
    }

    public static void cancelJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(JOB_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Hosts the weather home screen. On a fresh start it commits MainFragment and optionally a splash
 * over it. When the splash finishes it removes it, counts the launch, picks at most one startup
 * dialog, starts ads and schedules background work. An inner BillingPresenter owns the billing
 * helper from onCreate to onDestroy and turns purchase updates into a style mode on HomeViewModel,
 * while the view model's rate-tip signal triggers a purchase request. Back presses pass through
 * the splash, MainFragment, a one-time rate prompt and a two-press exit.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.bumptech.glide.Glide;
import com.litetools.ad.manager.AdManager;
import com.litetools.ad.manager.AdStateHolder;
import com.orhanobut.logger.Logger;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.billing.BillingHelper;
import com.quaronia.accurate.weather.databinding.ActivityMainBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.display.NetworkUtils;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.BriefingScheduler;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.quaronia.accurate.weather.work.WorkScheduler;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Intent actions naming where the activity was opened from; trackLaunchSource logs most of
     * them, but actionFromSplash and actionFromWeatherBriefingSetting have no case there.
     */
    public static final String actionFromNotification = "ACTION_FROM_NOTIFICATION";
    public static final String actionFromSplash = "ACTION_FROM_SPLASH";
    public static final String actionFromWidget = "ACTION_FROM_WIDGET";
    public static final String actionFromPushNotification = "ACTION_FROM_PUSH_NOTIFICATION";
    public static final String actionFromLocker = "ACTION_FROM_LOCKER";
    public static final String actionFromAlertNotification = "ACTION_FROM_ALERT_NOTIFCATION";
    public static final String actionFromWeatherBriefing = "ACTION_FROM_WEATHER_BRIEFING";
    public static final String actionFromWeatherBriefingSetting = "ACTION_FROM_WEATHER_BRIEFING_SETTING";

    /**
     * Boolean extra read by showSplash; when absent it counts as true, so only an explicit false
     * skips the splash.
     */
    public static final String keyShowSplash = "KEY_SHOW_SPLASH";
    public static Intent createIntent(Context context, String action) {
        Intent it = new Intent(context, HomeActivity.class);
        it.setAction(action);
        return it;
    }

    /**
     * NEW_TASK plus CLEAR_TASK replaces any existing task with a fresh HomeActivity. All these
     * pending intents use request code 0, and PendingIntent matching ignores extras but not the
     * action, so each action maps to one shared PendingIntent whose extras FLAG_UPDATE_CURRENT
     * overwrites.
     */
    public static PendingIntent createPendingIntent(Context context, String action) {
        Intent it = createIntent(context, action);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, 0, it, PendingIntent
                .FLAG_UPDATE_CURRENT);
    }


    /**
     * Static, so the two-press exit window is shared by every HomeActivity instance in the process
     * and survives recreation.
     */
    private static Boolean exitPending = false;

    /**
     * Adds no NEW_TASK flag, so the context should be an Activity; the platform rejects such
     * starts from other contexts on many versions.
     */
    public static void start(Context context, String action) {
        Intent it = new Intent(context, HomeActivity.class);
        it.setAction(action);
        context.startActivity(it);
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ActivityMainBinding binding;
    private HomeViewModel viewModel;

    private SplashFragment splashFragment;
    private BillingPresenter billingPresenter;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status and navigation bars on API 21 and later.
        if (AppUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            /**打开全屏模式*/
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // MainFragment is committed synchronously and the splash may be added over it, before
        // billing and the view model exist. A recreated activity keeps its restored fragments,
        // and a splash still showing finishes into this activity.
        if (savedInstanceState == null) {
            setupFragments();
        } else {
            splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentByTag("SplashFragment");
            if (splashFragment != null) {
                splashFragment.setOnFinishListener(() -> onSplashFinished());
            }
        }
        /**监听购买事件*/
        billingPresenter = new BillingPresenter();
        // The presenter is rebuilt on every onCreate, including after recreation, and released in
        // onDestroy; it exists before viewModel, which is why onPurchasesUpdated checks viewModel
        // for null.
        billingPresenter.connect(this);

        // ViewModelProviders keeps the same HomeViewModel across configuration changes, so its
        // LiveData replays its last value to the new observer.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        observeViewModel();

        trackLaunchSource();
    }

    private void showSplash(){
        if(!getIntent().getBooleanExtra(keyShowSplash, true)){
            return;
        }
        // The lambda does not survive recreation, which is why onCreate reattaches the listener to
        // a restored splash.
        splashFragment = new SplashFragment();

        splashFragment.setOnFinishListener(() -> onSplashFinished());
        getSupportFragmentManager().beginTransaction().add(android.support.design.R.id.container, splashFragment, "SplashFragment")
                .commitAllowingStateLoss();

        // From here the window has no background of its own, so the fragments must fill the
        // screen.
        getWindow().setBackgroundDrawable(null);
    }

    private void onSplashFinished(){
        // Reached only through the splash's finish listener, so a launch that skips the splash
        // never runs showStartupDialogs from here.
        removeSplash();
        showStartupDialogs();
    }

    private void removeSplash(){
        if(splashFragment != null) {
            // An enter animation of 0 means none, and the removed splash plays trans_splash_out;
            // clearing the field makes later back presses skip the splash.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.trans_splash_out).remove(splashFragment)
                    .commitAllowingStateLoss();
            splashFragment = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        try {
            // Each stage can consume the press: the splash first, then MainFragment, then a
            // one-time rating prompt; only if none does, the two-press exit runs.
            if(splashFragment != null && splashFragment.handleBackPressed()){
                return;
            }

            MainFragment mainFragment =  (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
            if(mainFragment != null && mainFragment.handleBackPressed()){
                /**如果子fragment已处理back事件，则此处不再处理*/
                return;
            }
            /**自定义评价功能*/
            if(!SettingsStore.RatePrefs.isShown(this)) {
                // Offered only while RatePrefs.isShown is false, and FiveRateTipDialogFragment
                // sets that flag on creation, so this path consumes at most one back press until
                // the flag is cleared.
                if (shouldShowRateTip()) {
                    try {
                        FiveRateTipDialogFragment.showRateTip(getSupportFragmentManager());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }

            /**退出提示*/
            if(!exitPending){
                // First press: toast plus a 2000 ms main-thread timer that clears the flag; a
                // second press before the timer fires finishes the activity, a later one starts
                // the cycle again.
                exitPending = true;
                Toast.makeText(this, getText(R.string.press_again_exit_application), Toast.LENGTH_SHORT).show();

                Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(HomeActivity::clearExitPending);
            }else{
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the Consumer shape for the Long emitted by Observable.timer; the value is ignored.
     */
    private static void clearExitPending(Long t) throws Exception {
        exitPending = false;
    }

    private Boolean shouldShowRateTip(){
        // Example: no chosen city but an auto-location key present, with network up, gives true;
        // both keys empty or no network gives false.
        String cityKey = SettingsStore.getCityKey(this);
        if(StringUtils.isEmpty(cityKey)) {
            cityKey = SettingsStore.getAutoLocationKey(this);
        }
        if(!StringUtils.isEmpty(cityKey)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
               return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Glide's memory cache is app-wide, so this also drops images cached for other screens.
        clearGlideMemory();

        if (billingPresenter !=  null) {
            billingPresenter.releaseBilling();
        }
    }

    private void clearGlideMemory(){
        try {
            Glide.get(getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackLaunchSource() {
        String action = getIntent().getAction();
        // Intents without an action are not logged.
        if(action == null) {
            return;
        }
        switch (action) {
            case actionFromNotification:
                /**从通知栏进入Weather*/
                AnalyticsLogger.logEvent("应用", "进入app", "通知栏进入app");
                break;
            // Launcher starts arrive with ACTION_MAIN, which is logged as a splash entry.
            case Intent.ACTION_MAIN:
                /**从 splash 进入Weather*/
                AnalyticsLogger.logEvent("应用", "进入app", "开屏页进入app");
                break;
            case actionFromWidget:
                /** 从 widget 进入Weather*/
                AnalyticsLogger.logEvent("应用", "进入app", "widget进入app");
                break;
            case actionFromPushNotification:
                /**从推送通知栏进入Weather*/
                AnalyticsLogger.logEvent("应用", "进入app", "推送通知栏进入app");
                break;
            case actionFromLocker:
                AnalyticsLogger.logEvent("应用", "进入app", "锁屏进入app");
                break;
            case actionFromAlertNotification:
                /**从alert通知栏进入Weather*/
                AnalyticsLogger.logEvent("应用", "进入app", "alert通知栏进入app");
                break;
            case actionFromWeatherBriefing:
                AnalyticsLogger.logEvent("应用", "进入app", "天气简报进入app");
                break;
        }
    }

    private void showStartupDialogs(){
        try {
            // The counter is increased before it is read. At most one branch runs, tried in order:
            // the rating prompt from launch 2 on while never shown and eligible; the widget tip at
            // exactly 3; the upgrade dialog at exactly 4 when not premium and the promo is unseen;
            // the rating prompt again at every tenth launch when not rated and no feedback was
            // sent. Example: at launch 4 a non-premium user who already saw the promo takes the
            // upgrade branch and sees nothing.
            SettingsStore.LaunchCounter.increase(this);
            int launchCount = SettingsStore.LaunchCounter.getCount(this);
            /**自定义评价功能*/
            if (shouldShowRateTip() && launchCount >= 2 && !SettingsStore.RatePrefs.isShown(this)){
                // Each chosen dialog is posted 500 ms later on the root view.
                binding.getRoot().postDelayed(() -> showRateDialog(), 500);
            }else if (launchCount == 3 && !WidgetTipDialogFragment.isShown()) {
                    /**去显示widget添加Dialog*/
                binding.getRoot().postDelayed(() -> showWidgetTip(), 500);
            }else if(launchCount == 4 && !SettingsStore.isPremium(this)) {
                /** 显示升级对话框*/
                if (!SettingsStore.PromoPrefs.isShown(this)) {
                    binding.getRoot().postDelayed(() -> showUpgradeDialog(), 500);
                }
            }else if (shouldShowRateTip() && launchCount % 10 ==0 && !SettingsStore.RatePrefs.isRated(this)) {
                if (!SettingsStore.RatePrefs.isFeedbackSent(this)) {
                    binding.getRoot().postDelayed(() -> showRateDialogDelayed(),500);
                }
            }
            // Ads and services start whichever dialog was chosen; an exception earlier in the
            // block skips them.
            AdManager.getInstance().start();

            /**初始化服务*/
            initServices();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showRateDialog() {
        FiveRateTipDialogFragment.showRateTip(getSupportFragmentManager());
    }

    private void showWidgetTip() {
        WidgetTipDialogFragment.showTip(getSupportFragmentManager());
    }

    private void showUpgradeDialog() {
        // The callback runs a purchase request through billingPresenter once the upgrade dialog
        // reports back.
        UpgradeInfoDialog.showUpgradeInfo(getSupportFragmentManager(), () -> refreshBillingAfterUpgrade());
    }

    private void refreshBillingAfterUpgrade() {
        billingPresenter.restorePurchases();
    }

    private void showRateDialogDelayed() {
        FiveRateTipDialogFragment.showRateTip(getSupportFragmentManager());
    }

    public void refreshPurchases() {
        if(billingPresenter != null) {
            billingPresenter.restorePurchases();
        }
    }

    private void setupFragments(){
        getSupportFragmentManager().beginTransaction().add(android.support.design.R.id.container, MainFragment.newInstance(), "MainFragment")
                .commitNowAllowingStateLoss();
        showSplash();
    }

    private void observeViewModel() {
        // The rate-tip flag becomes true on any RxEvent from the bus, and each true value leads to
        // a purchase request through refreshPurchases; false values do nothing.
        viewModel.getRateTipLiveData().observe(this, this::onAdStateChanged);
    }

    private void onAdStateChanged(Boolean show) {
        if (show) {
            refreshPurchases();
        }
    }

    /**
     * 应用内付费
     * 监听并处理付费事件
     */
    public class BillingPresenter implements BillingHelper.BillingListener {
        /**
         * Format string for Logger; %s receives each message.
         */
        private static final String logTag = "MainPresentHolder--->call:  %s";

        private BillingHelper billingClient;

        private void connect(Activity context) {
            billingClient = new BillingHelper(context, this);
        }

        private void restorePurchases() {
            // Asks the helper for the "remove_ad" in-app item; connect must have run first,
            // otherwise billingClient is null.
            billingClient.purchase("remove_ad", "inapp");
        }

        //处理事件
        @Override
        public void onBillingSetupFinished() {
            Logger.d(logTag, "onBillingClientSetupFinished");
            if (billingClient != null) {
                // The returned details are only logged by response code, not kept.
                billingClient.querySkuDetails("inapp", Arrays.asList(new String[]{"remove_ad"}),
                        (responseCode, skuDetailsList) -> logResponseCode(responseCode, skuDetailsList));
            }
        }

        private void logResponseCode(int responseCode, List skuDetailsList) {
            Logger.d(logTag, "responseCode:" + responseCode);
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Logger.d(logTag, "onConsumeFinished");
        }

        @Override
        public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases) {
            Logger.d(logTag, "onPurchasesUpdated");
            if(viewModel != null) {
                // A null or empty list sets style mode 0. Any purchase whose SKU equals remove_ad
                // sets mode 1 and marks ads removed. A non-empty list without it leaves the mode
                // unchanged.
                if (purchases == null || purchases.isEmpty()) {
                    viewModel.setStyleMode(0);
                } else {
                    for (com.android.billingclient.api.Purchase purchase : purchases) {
                        if (ObjectUtils.equal((Object) purchase.getSku(), (Object) "remove_ad")) {
                            viewModel.setStyleMode(1);
                            AdStateHolder.setAdRemoved(true);
                        }
                    }
                }
            }
        }

        private void releaseBilling() {
            // After release, a late onBillingSetupFinished skips its query, and restorePurchases
            // needs connect again before use.
            if (billingClient != null) {
                billingClient.destroy();
                billingClient = null;
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void initServices() {
        // The notification service starts first, then WorkScheduler.init runs before any
        // getInstance call. Optional work is scheduled only when App enables it, and the briefing
        // only when its setting is on.
        com.quaronia.accurate.weather.service.NotificationService.startNotificationService(HomeActivity.this);

        WorkScheduler.init(this);

        if (App.isOptionalWorkEnabled()) {
            WorkScheduler.getInstance().scheduleOptionalWork();
        }
        WorkScheduler.getInstance().scheduleWork();
        if (SettingsStore.isBriefingOn(this)) {
            com.quaronia.accurate.weather.service.brief.BriefingScheduler.scheduleBriefing(this);
        }
    }
}

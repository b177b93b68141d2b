/*
 * Builds the app's object graph by hand and hands the pieces to the App, its activities,
 * fragments, services and background work classes. The outer component creates one cached instance
 * of each shared dependency: remote config, database and DAO, HTTP clients, the weather API, both
 * repositories, the settings store, the work scheduler, weather prefs and a view-model factory.
 * For each activity and service there is a builder/subcomponent pair, and each activity
 * subcomponent holds its own builders for the fragments it hosts. Calls must run in a fixed order:
 * builder(), then application(app), then build(), which runs initialize. After that, inject(App)
 * passes the App dispatchers that route each activity or service to its subcomponent by class.
 * View models are created on demand by ViewModelProvidersImpl, which reads the shared providers
 * only when a view model is requested.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.AppInjector;
import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.di.AlertActivitySubcomponentModule.AlertActivitySubcomponent;
import com.quaronia.accurate.weather.di.AlertFragmentModule.AlertFragmentSubcomponent;
import com.quaronia.accurate.weather.di.CitySearchActivitySubcomponentModule.CitySearchActivitySubcomponent;
import com.quaronia.accurate.weather.di.CitySearchFragmentSubcomponentModule.CitySearchFragmentSubcomponent;
import com.quaronia.accurate.weather.di.DailyDetailActivitySubcomponentModule.DailyDetailActivitySubcomponent;
import com.quaronia.accurate.weather.di.DailyDetailFragmentModule.DailyDetailFragmentSubcomponent;
import com.quaronia.accurate.weather.di.DailyDetailPagerFragmentSubcomponentModule.DailyDetailPagerFragmentSubcomponent;
import com.quaronia.accurate.weather.di.DailyForecastActivitySubcomponentModule.DailyForecastActivitySubcomponent;
import com.quaronia.accurate.weather.di.DailyForecastFragmentSubcomponentModule.DailyForecastFragmentSubcomponent;
import com.quaronia.accurate.weather.di.DailyWeatherServiceSubcomponentModule.DailyWeatherServiceSubcomponent;
import com.quaronia.accurate.weather.di.DrawerSettingFragmentSubcomponentModule.DrawerSettingFragmentSubcomponent;
import com.quaronia.accurate.weather.di.EditLocationActivitySubcomponentModule.EditLocationActivitySubcomponent;
import com.quaronia.accurate.weather.di.EditLocationFragmentSubcomponentModule.EditLocationFragmentSubcomponent;
import com.quaronia.accurate.weather.di.HomeActivitySubcomponentModule.HomeActivitySubcomponent;
import com.quaronia.accurate.weather.di.IconSetStyleFragmentSubcomponentModule.IconSetStyleFragmentSubcomponent;
import com.quaronia.accurate.weather.di.LocNotificationServiceSubcomponentModule.LocNotificationServiceSubcomponent;
import com.quaronia.accurate.weather.di.LocationConfirmDialogSubcomponentModule.LocationConfirmDialogSubcomponent;
import com.quaronia.accurate.weather.di.MainFragmentSubcomponentModule.MainFragmentSubcomponent;
import com.quaronia.accurate.weather.di.NotificationServiceSubcomponentModule.NotificationServiceSubcomponent;
import com.quaronia.accurate.weather.di.NotificationStyleFragmentSubcomponentModule.NotificationStyleFragmentSubcomponent;
import com.quaronia.accurate.weather.di.RadarDarkSkyFragmentSubcomponentModule.RadarDarkSkyFragmentSubcomponent;
import com.quaronia.accurate.weather.di.RadarFragmentSubcomponentModule.RadarFragmentSubcomponent;
import com.quaronia.accurate.weather.di.SettingActivitySubcomponentModule.SettingActivitySubcomponent;
import com.quaronia.accurate.weather.di.SettingFragmentSubcomponentModule.SettingFragmentSubcomponent;
import com.quaronia.accurate.weather.di.SplashFragmentSubcomponentModule.SplashFragmentSubcomponent;
import com.quaronia.accurate.weather.di.StyleFragmentSubcomponentModule.StyleFragmentSubcomponent;
import com.quaronia.accurate.weather.di.ThemeStyleActivitySubcomponentModule.ThemeStyleActivitySubcomponent;
import com.quaronia.accurate.weather.di.WeatherFragmentSubcomponentFactory.WeatherFragmentSubcomponent;
import com.quaronia.accurate.weather.di.RadarActivityModule.WeatherRadarActivitySubcomponent;
import com.quaronia.accurate.weather.di.WidgetStyleFragmentSubcomponentModule.WidgetStyleFragmentSubcomponent;
import com.quaronia.accurate.weather.network.AppInterceptor;
import com.quaronia.accurate.weather.network.SettingsRepositoryModule;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.LocationRepositoryFactory;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.RemoteConfigManagerFactory;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepositoryFactory;
import com.quaronia.accurate.weather.service.LocNotificationService;
import com.quaronia.accurate.weather.service.LocNotificationServiceMembersInjector;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.NotificationServiceMembersInjector;
import com.quaronia.accurate.weather.service.brief.BriefingRequester;
import com.quaronia.accurate.weather.service.brief.BriefingRequesterMembersInjector;
import com.quaronia.accurate.weather.service.brief.DailyWeatherService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherServiceMembersInjector;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.alert.AlertActivityInjector;
import com.quaronia.accurate.weather.ui.alert.AlertFragment;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivityInjector;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragment;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragmentInjector;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModel;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModelFactory;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivityInjector;
import com.quaronia.accurate.weather.ui.daily.DailyDetailFragment;
import com.quaronia.accurate.weather.ui.daily.DailyDetailPagerFragment;
import com.quaronia.accurate.weather.ui.daily.DailyDetailViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyDetailViewModelFactory;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivityInjector;
import com.quaronia.accurate.weather.ui.daily.DailyForecastFragment;
import com.quaronia.accurate.weather.ui.daily.DailyForecastFragmentInjector;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModelFactory;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivityMembersInjector;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.HomeViewModelFactory;
import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog;
import com.quaronia.accurate.weather.ui.main.MainFragment;
import com.quaronia.accurate.weather.ui.main.MainFragmentMembersInjector;
import com.quaronia.accurate.weather.ui.main.SplashFragment;
import com.quaronia.accurate.weather.ui.main.WeatherFragment;
import com.quaronia.accurate.weather.ui.main.WeatherFragmentMembersInjector;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.quaronia.accurate.weather.ui.main.WeatherViewModelFactory;
import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;
import com.quaronia.accurate.weather.ui.radar.RadarFragment;
import com.quaronia.accurate.weather.ui.radar.RadarViewModel;
import com.quaronia.accurate.weather.ui.radar.RadarViewModelFactory;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivityInjector;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragmentInjector;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivityInjector;
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;
import com.quaronia.accurate.weather.ui.setting.EditLocationFragmentInjector;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModelFactory;
import com.quaronia.accurate.weather.ui.setting.SettingActivity;
import com.quaronia.accurate.weather.ui.setting.SettingActivityInjector;
import com.quaronia.accurate.weather.ui.setting.SettingFragment;
import com.quaronia.accurate.weather.ui.setting.SettingFragmentInjector;
import com.quaronia.accurate.weather.ui.setting.SettingViewModel;
import com.quaronia.accurate.weather.ui.setting.SettingViewModelFactory;
import com.quaronia.accurate.weather.ui.style.IconSetStytleFragment;
import com.quaronia.accurate.weather.ui.style.IconSetStytleFragment_MembersInjector;
import com.quaronia.accurate.weather.ui.style.NotificationStyleFragmentInjector;
import com.quaronia.accurate.weather.ui.style.NotificationStytleFragment;
import com.quaronia.accurate.weather.ui.style.StyleFragment;
import com.quaronia.accurate.weather.ui.style.StyleViewModel;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivityInjector;
import com.quaronia.accurate.weather.ui.style.WidgetStyleFragment;
import com.quaronia.accurate.weather.ui.style.WidgetStyleFragmentInjector;
import com.quaronia.accurate.weather.work.LocationPushWork;
import com.quaronia.accurate.weather.work.LocationPushWorkFactory;
import com.quaronia.accurate.weather.work.PeriodicTasksWork;
import com.quaronia.accurate.weather.work.PeriodicTasksWorkFactory;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.quaronia.accurate.weather.work.RemoteUpdateWorkInjector;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * The App given to the builder, copied here as the last step of initialize. It is read when a
     * view model is requested, by the setting, edit-location and style view models, and is the
     * same object that appProvider wraps.
     */
    private App app;
    /**
     * The cached FirebaseRemoteConfig from RemoteConfigFactory. Its only reader is the
     * RemoteConfigManager binding, so it must be assigned before remoteConfigManagerProvider is
     * created from it.
     */
    private Provider<FirebaseRemoteConfig> remoteConfigProvider;
    /**
     * One cached RemoteConfigManager, shared by the App, the AppInterceptor binding, the radar
     * activity and the home and weather view models. The first get creates it, and every later get
     * returns that same instance.
     */
    private Provider<RemoteConfigManager> remoteConfigManagerProvider;
    /**
     * Wraps the App passed to the builder so the WeatherDb binding can take it as a provider. That
     * binding is its only reader.
     */
    private Provider<App> appProvider;
    /**
     * The cached WeatherDb, built from the module and the App. Its only reader is
     * weatherDaoProvider.
     */
    private Provider<WeatherDb> weatherDbProvider;
    /**
     * The cached WeatherDao taken from the WeatherDb. Both repositories receive this same DAO
     * instance.
     */
    private Provider<WeatherDao> weatherDaoProvider;
    /**
     * Holds the OkHttpClient built by BaseClientFactory. Its only consumer is AccClientFactory in
     * initialize.
     */
    private Provider<OkHttpClient> baseClientProvider;
    /**
     * The cached AppInterceptor, built from the RemoteConfigManager provider. AccClientFactory
     * reads it when the AccuWeather client is first requested.
     */
    private Provider<AppInterceptor> appInterceptorProvider;
    /**
     * Holds the OkHttpClient built by AccClientFactory from the two providers above. Its only consumer is
     * the AccuWeatherApi binding.
     */
    private Provider<OkHttpClient> accClientProvider;
    /**
     * The cached AccuWeatherApi, built from the module and the client held in accClientProvider.
     * Both repositories take it as their network input.
     */
    private Provider<AccuWeatherApi> accuApiProvider;
    /**
     * The cached WeatherRepository, built from the DAO and the API. It goes to all three work
     * classes, the BriefingRequester, the location-notification and daily-weather services, and
     * several view models.
     */
    private Provider<WeatherRepository> weatherRepositoryProvider;
    /**
     * The cached LocationRepository, built from the same DAO and API as the weather repository.
     * RemoteUpdateWork and the home, weather, city-search, setting and edit-location view models
     * read it.
     */
    private Provider<LocationRepository> locationRepositoryProvider;
    /**
     * The cached SettingsStore, built only from the module. It is the most widely read binding:
     * all three work classes, the BriefingRequester, all three services and seven of the nine view
     * models take it.
     */
    private Provider<SettingsStore> settingsStoreProvider;
    /**
     * The cached WorkScheduler, built only from the module. RemoteUpdateWork and the setting and
     * edit-location view models read it.
     */
    private Provider<WorkScheduler> workSchedulerProvider;
    /**
     * Not cached: each get returns a new ViewModelProvidersBuilderImpl. Its only consumer is the
     * view-model factory binding below.
     */
    private Provider<ViewModelComponent.Builder> viewModelBuilderProvider;
    /**
     * One cached ViewModelProvider.Factory, built from the module and the view-model builder
     * provider. Two activities (daily detail and home) and ten fragments receive this same
     * instance.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Holds the WeatherPrefs from WeatherPrefsFactory. NotificationService receives it, and
     * several view models take it too.
     */
    private Provider<WeatherPrefs> weatherPrefsProvider;
    /**
     * The nine activity builder providers, from here down to the theme-style one, are the values
     * of activityInjectorMap. The three service ones below them fill serviceInjectorMap. Each is
     * assigned in initialize.
     */
    private Provider<HomeActivitySubcomponent.Builder>
            homeActivitySubcomponentBuilderProvider;
    private Provider<CitySearchActivitySubcomponent.Builder>
            citySearchActivitySubcomponentBuilderProvider;
    private Provider<SettingActivitySubcomponent.Builder>
            settingActivitySubcomponentBuilderProvider;
    private Provider<WeatherRadarActivitySubcomponent.Builder>
            weatherRadarActivitySubcomponentBuilderProvider;
    private Provider<AlertActivitySubcomponent.Builder>
            alertActivitySubcomponentBuilderProvider;
    private Provider<DailyForecastActivitySubcomponent.Builder>
            dailyForecastActivitySubcomponentBuilderProvider;
    private Provider<EditLocationActivitySubcomponent.Builder>
            editLocationActivitySubcomponentBuilderProvider;
    private Provider<DailyDetailActivitySubcomponent.Builder>
            dailyDetailActivitySubcomponentBuilderProvider;
    private Provider<ThemeStyleActivitySubcomponent.Builder>
            themeStyleActivitySubcomponentBuilderProvider;
    /**
     * Service builder providers. Like the activity ones, each get returns a new builder, so each
     * service instance is seeded into its own builder.
     */
    private Provider<NotificationServiceSubcomponent.Builder>
            notificationServiceSubcomponentBuilderProvider;
    private Provider<LocNotificationServiceSubcomponent.Builder>
            locNotificationServiceSubcomponentBuilderProvider;
    private Provider<DailyWeatherServiceSubcomponent.Builder>
            dailyWeatherServiceSubcomponentBuilderProvider;

    /**
     * Private, so DaggerAppComponentBuilder.build is the only way in. That method has already
     * checked that the App is set, so initialize can read builder.app and builder.appModule
     * directly.
     */
    private DaggerAppComponent(DaggerAppComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * The entry point for the graph. The caller must pass the App through application(app) before
     * build(), or build throws.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Raw Provider casts are needed because the map values are typed as providers of
     * AndroidInjector.Factory, while the fields are typed to each concrete subcomponent builder.
     * Java generics are invariant, so the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private Map<
                    Class<? extends Activity>,
                    Provider<AndroidInjector.Factory<? extends Activity>>>
            activityInjectorMap() {
        // A new map is built on every call. The size hint of 9 equals the number of put calls, and
        // a key appears only once.
        return MapBuilder
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                        newMapBuilder(9)
                .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
                .put(CitySearchActivity.class, (Provider) citySearchActivitySubcomponentBuilderProvider)
                .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
                .put(WeatherRadarActivity.class, (Provider) weatherRadarActivitySubcomponentBuilderProvider)
                .put(AlertActivity.class, (Provider) alertActivitySubcomponentBuilderProvider)
                .put(DailyForecastActivity.class, (Provider) dailyForecastActivitySubcomponentBuilderProvider)
                .put(EditLocationActivity.class, (Provider) editLocationActivitySubcomponentBuilderProvider)
                .put(DailyDetailActivity.class, (Provider) dailyDetailActivitySubcomponentBuilderProvider)
                .put(ThemeStyleActivity.class, (Provider) themeStyleActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Wraps the activity map in a dispatcher. To inject an activity, the dispatcher looks up the
     * activity's class, gets a fresh builder from the matching provider, seeds the activity into
     * it, builds the subcomponent and calls inject. An activity class with no entry in the map
     * gets no subcomponent.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * The same raw-cast pattern as the activity map, here for the three services.
     */
    @SuppressWarnings("unchecked")
    private Map<
                    Class<? extends Service>,
                    Provider<AndroidInjector.Factory<? extends Service>>>
            serviceInjectorMap() {
        // The size hint 3 matches the three entries. Only NotificationService,
        // LocNotificationService and DailyWeatherService can be dispatched through this map.
        return MapBuilder
                .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                        newMapBuilder(3)
                .put(NotificationService.class, (Provider) notificationServiceSubcomponentBuilderProvider)
                .put(LocNotificationService.class, (Provider) locNotificationServiceSubcomponentBuilderProvider)
                .put(DailyWeatherService.class, (Provider) dailyWeatherServiceSubcomponentBuilderProvider)
                .build();
    }

    /**
     * Each call returns a new dispatcher over a newly built map. injectApp calls it once per App
     * injection.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    // Subcomponent builders are created anew on each request; app-wide bindings are cached by DoubleCheck.
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponentBuilder builder) {
        // Each anonymous provider constructs a new builder on every get. A builder keeps the
        // instance seeded into it, so returning one shared builder would carry one activity's seed
        // into the next request.
        this.homeActivitySubcomponentBuilderProvider =
                new Provider<HomeActivitySubcomponent.Builder>() {
                    @Override
                    public HomeActivitySubcomponent.Builder get() {
                        return new HomeActivitySubcomponentBuilder();
                    }
                };
        this.citySearchActivitySubcomponentBuilderProvider =
                new Provider<CitySearchActivitySubcomponent.Builder>() {
                    @Override
                    public CitySearchActivitySubcomponent.Builder get() {
                        return new CitySearchActivitySubcomponentBuilder();
                    }
                };
        this.settingActivitySubcomponentBuilderProvider =
                new Provider<SettingActivitySubcomponent.Builder>() {
                    @Override
                    public SettingActivitySubcomponent.Builder get() {
                        return new SettingActivitySubcomponentBuilder();
                    }
                };
        this.weatherRadarActivitySubcomponentBuilderProvider =
                new Provider<WeatherRadarActivitySubcomponent.Builder>() {
                    @Override
                    public WeatherRadarActivitySubcomponent.Builder get() {
                        return new WeatherRadarActivitySubcomponentBuilder();
                    }
                };
        this.alertActivitySubcomponentBuilderProvider =
                new Provider<AlertActivitySubcomponent.Builder>() {
                    @Override
                    public AlertActivitySubcomponent.Builder get() {
                        return new AlertActivitySubcomponentBuilder();
                    }
                };
        this.dailyForecastActivitySubcomponentBuilderProvider =
                new Provider<DailyForecastActivitySubcomponent.Builder>() {
                    @Override
                    public DailyForecastActivitySubcomponent.Builder get() {
                        return new DailyForecastActivitySubcomponentBuilder();
                    }
                };
        this.editLocationActivitySubcomponentBuilderProvider =
                new Provider<EditLocationActivitySubcomponent.Builder>() {
                    @Override
                    public EditLocationActivitySubcomponent.Builder get() {
                        return new EditLocationActivitySubcomponentBuilder();
                    }
                };
        this.dailyDetailActivitySubcomponentBuilderProvider =
                new Provider<DailyDetailActivitySubcomponent.Builder>() {
                    @Override
                    public DailyDetailActivitySubcomponent.Builder get() {
                        return new DailyDetailActivitySubcomponentBuilder();
                    }
                };
        this.themeStyleActivitySubcomponentBuilderProvider =
                new Provider<ThemeStyleActivitySubcomponent.Builder>() {
                    @Override
                    public ThemeStyleActivitySubcomponent.Builder get() {
                        return new ThemeStyleActivitySubcomponentBuilder();
                    }
                };
        this.notificationServiceSubcomponentBuilderProvider =
                new Provider<NotificationServiceSubcomponent.Builder>() {
                    @Override
                    public NotificationServiceSubcomponent.Builder get() {
                        return new NotificationServiceSubcomponentBuilder();
                    }
                };
        this.locNotificationServiceSubcomponentBuilderProvider =
                new Provider<LocNotificationServiceSubcomponent.Builder>() {
                    @Override
                    public LocNotificationServiceSubcomponent.Builder get() {
                        return new LocNotificationServiceSubcomponentBuilder();
                    }
                };
        this.dailyWeatherServiceSubcomponentBuilderProvider =
                new Provider<DailyWeatherServiceSubcomponent.Builder>() {
                    @Override
                    public DailyWeatherServiceSubcomponent.Builder get() {
                        return new DailyWeatherServiceSubcomponentBuilder();
                    }
                };
        // The module comes from the builder, and build() has already replaced a null module with a
        // new AppModule. DoubleCheck makes the first get create the config and later gets reuse
        // it.
        this.remoteConfigProvider =
                DoubleCheck.provider(RemoteConfigFactory.create(builder.appModule));
        // The value of remoteConfigProvider is passed at this point, not the field itself. If the
        // two assignments were swapped, the factory would capture null.
        this.remoteConfigManagerProvider =
                DoubleCheck.provider(RemoteConfigManagerFactory.create(this.remoteConfigProvider));
        // The App already exists when the graph is built, so it is wrapped as a fixed instance
        // rather than cached through DoubleCheck.
        this.appProvider = InstanceFactory.create(builder.app);
        // Needs appProvider already assigned, because the factory keeps the provider value it is
        // given here.
        this.weatherDbProvider =
                DoubleCheck.provider(WeatherDbFactory.create(builder.appModule, this.appProvider));
        // Captures the WeatherDb provider assigned just above. The first DAO request therefore
        // also builds the database.
        this.weatherDaoProvider =
                DoubleCheck.provider(WeatherDaoFactory.create(builder.appModule, this.weatherDbProvider));
        // This binding depends only on the module. It must be assigned before
        // accClientProvider, which takes it as an input.
        this.baseClientProvider = DoubleCheck.provider(BaseClientFactory.create(builder.appModule));
        // The interceptor comes from a static method on SettingsRepositoryModule rather than from
        // AppModule. It needs remoteConfigManagerProvider to be assigned already, which the
        // earlier step guarantees.
        this.appInterceptorProvider =
                DoubleCheck.provider(
                        SettingsRepositoryModule.provideAppInterceptor(
                                this.remoteConfigManagerProvider));
        // Combines the module, the OkHttpClient from BaseClientFactory and the AppInterceptor. Both
        // provider fields must already be assigned at this point.
        this.accClientProvider =
                DoubleCheck.provider(
                        AccClientFactory.create(
                                builder.appModule, this.baseClientProvider, this.appInterceptorProvider));
        // Captures accClientProvider, so it must come after that assignment. The chain runs from
        // the API to the AccuWeather client, then to the base client and the interceptor, then to
        // the RemoteConfigManager and finally the FirebaseRemoteConfig.
        this.accuApiProvider =
                DoubleCheck.provider(AccuWeatherApiFactory.create(builder.appModule, this.accClientProvider));
        // Both inputs must already be assigned. Because they are cached, this repository and the
        // location repository share the same DAO and the same API instance.
        this.weatherRepositoryProvider =
                DoubleCheck.provider(
                        WeatherRepositoryFactory.create(this.weatherDaoProvider, this.accuApiProvider));
        // Built from the same two cached inputs as the weather repository, but cached as a
        // separate singleton of its own type.
        this.locationRepositoryProvider =
                DoubleCheck.provider(
                        LocationRepositoryFactory.create(this.weatherDaoProvider, this.accuApiProvider));
        // Depends only on the module. No provider created during initialize captures this field;
        // it is read through the field when injection or view-model creation happens.
        this.settingsStoreProvider =
                DoubleCheck.provider(SettingsFactory.create(builder.appModule));
        // Like the settings store, this depends only on the module and is read through the field
        // later, so its place in this sequence is not tied to the other bindings.
        this.workSchedulerProvider =
                DoubleCheck.provider(WorkSchedulerFactory.create(builder.appModule));
        // Left uncached on purpose, so each request yields a new ViewModelProvidersBuilderImpl
        // and, through build(), a new ViewModelProvidersImpl.
        this.viewModelBuilderProvider =
                new Provider<ViewModelComponent.Builder>() {
                    @Override
                    public ViewModelComponent.Builder get() {
                        return new ViewModelProvidersBuilderImpl();
                    }
                };
        // Captures the value of viewModelBuilderProvider at this line, so that provider must be
        // assigned first. The resulting factory is cached, which lets every screen share one
        // factory.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(ViewModelFactoryProvider.create(builder.appModule, viewModelBuilderProvider));
        // Assigned after the view-model factory, yet the view models still see it.
        // ViewModelProvidersImpl reads the outer field only when a view model is requested, and
        // that happens after initialize has returned.
        this.weatherPrefsProvider =
                DoubleCheck.provider(WeatherPrefsFactory.create(builder.appModule));
        // Copied last. It is read, like weatherPrefsProvider, only when a view model is created,
        // by which time it is set.
        this.app = builder.app;
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public void inject(RemoteUpdateWork arg0) {
        injectRemoteUpdateWork(arg0);
    }

    @Override
    public void inject(LocationPushWork arg0) {
        injectLocationPushWork(arg0);
    }

    @Override
    public void inject(PeriodicTasksWork arg0) {
        injectPeriodicTasksWork(arg0);
    }

    /**
     * Routes to injectBriefingRequester, which fills a BriefingRequester with the SettingsStore
     * and the WeatherRepository.
     */
    @Override
    public void inject(BriefingRequester arg0) {
        injectBriefingRequester(arg0);
    }

    /**
     * Builds a new activity dispatcher and a new service dispatcher on every call, then passes the
     * RemoteConfigManager. If nothing has requested that manager yet, this get also creates the
     * FirebaseRemoteConfig through the cached chain. The App is returned as passed.
     */
    private App injectApp(App instance) {
        AppInjector.injectActivities(instance, activityInjector());
        AppInjector.injectServices(instance, serviceInjector());
        AppInjector.injectRemoteConfig(instance, remoteConfigManagerProvider.get());

        return instance;
    }

    /**
     * The first weatherRepositoryProvider.get in the process builds the whole chain: the DAO and
     * its database, then the API with its client, base client and interceptor, then the
     * RemoteConfigManager and the remote config. The location repository get that follows reuses
     * the cached DAO and API.
     */
    private RemoteUpdateWork injectRemoteUpdateWork(RemoteUpdateWork instance) {
        RemoteUpdateWorkInjector.injectWeatherRepository(instance, weatherRepositoryProvider.get());
        RemoteUpdateWorkInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
        RemoteUpdateWorkInjector.injectSettings(instance, settingsStoreProvider.get());
        RemoteUpdateWorkInjector.injectWorkScheduler(instance, workSchedulerProvider.get());

        return instance;
    }

    /**
     * The injector calls are on LocationPushWorkFactory. Only two members are set here: the
     * weather repository, then the settings store.
     */
    private LocationPushWork injectLocationPushWork(LocationPushWork instance) {
        LocationPushWorkFactory.injectWeatherRepository(instance, weatherRepositoryProvider.get());
        LocationPushWorkFactory.injectSettings(instance, settingsStoreProvider.get());

        return instance;
    }

    /**
     * Mirrors LocationPushWork: the same two shared bindings, set in the same order, through
     * PeriodicTasksWorkFactory.
     */
    private PeriodicTasksWork injectPeriodicTasksWork(PeriodicTasksWork instance) {
        PeriodicTasksWorkFactory.injectWeatherRepository(instance, weatherRepositoryProvider.get());
        PeriodicTasksWorkFactory.injectSettings(instance, settingsStoreProvider.get());

        return instance;
    }

    /**
     * Both values are the app-wide cached instances, so the requester shares its settings store
     * and repository with the services and the view models.
     */
    private BriefingRequester injectBriefingRequester(BriefingRequester instance) {
        BriefingRequesterMembersInjector.injectSettings(instance, settingsStoreProvider.get());
        BriefingRequesterMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());

        return instance;
    }

    /**
     * Holds the activity passed through seedInstance. The dispatcher always seeds before it calls
     * build, so the null check in buildSubcomponent only fails when build is called directly on an
     * unseeded builder.
     */
    private final class DailyDetailActivitySubcomponentBuilder
            extends DailyDetailActivitySubcomponent.Builder {
        private DailyDetailActivity activity;

        @Override
        public AndroidInjector<DailyDetailActivity> build() {
            // build() is declared to return AndroidInjector<DailyDetailActivity>, so it forwards
            // to buildSubcomponent, which returns the narrower subcomponent type.
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException, naming the activity's canonical class name, when no
         * activity was seeded. Otherwise it creates a new subcomponent with its own fragment
         * builder providers.
         */
        public DailyDetailActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(DailyDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new DailyDetailActivitySubcomponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull makes a null seed fail here with NullPointerException, not
         * later at build.
         */
        @Override
        public void seedInstance(DailyDetailActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same contract as the other activity builders: seedInstance must receive a non-null
     * ThemeStyleActivity before build, or build throws IllegalStateException.
     */
    private final class ThemeStyleActivitySubcomponentBuilder
            extends ThemeStyleActivitySubcomponent.Builder {
        private ThemeStyleActivity activity;

        @Override
        public AndroidInjector<ThemeStyleActivity> build() {
            return buildSubcomponent();
        }

        /**
         * Each successful call creates a new ThemeStyleActivitySubcomponentImpl with four new
         * fragment builder providers. Nothing is reused between two theme-style activities.
         */
        public ThemeStyleActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(ThemeStyleActivity.class.getCanonicalName() + " must be set");
            }
            return new ThemeStyleActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ThemeStyleActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the notification service's subcomponent. The seeded service is held only so that
     * build can refuse to run without it.
     */
    private final class NotificationServiceSubcomponentBuilder
            extends NotificationServiceSubcomponent.Builder {
        private NotificationService service;

        @Override
        public AndroidInjector<NotificationService> build() {
            return buildSubcomponent();
        }

        /**
         * Without a seeded service this throws IllegalStateException, with the service's canonical
         * name followed by " must be set".
         */
        public NotificationServiceSubcomponent buildSubcomponent() {
            if (service == null) {
                throw new IllegalStateException(NotificationService.class.getCanonicalName() + " must be set");
            }
            return new NotificationServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationService instance) {
            this.service = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the location-notification service. It follows the same seed-then-build order the
     * service dispatcher uses.
     */
    private final class LocNotificationServiceSubcomponentBuilder
            extends LocNotificationServiceSubcomponent.Builder {
        private LocNotificationService service;

        @Override
        public AndroidInjector<LocNotificationService> build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException when no service was seeded. Otherwise it returns a new
         * subcomponent that sets the settings store and the weather repository.
         */
        public LocNotificationServiceSubcomponent buildSubcomponent() {
            if (service == null) {
                throw new IllegalStateException(LocNotificationService.class.getCanonicalName() + " must be set");
            }
            return new LocNotificationServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocNotificationService instance) {
            this.service = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the daily-weather service subcomponent. A null seed is rejected at seedInstance,
     * and a missing seed is rejected at build.
     */
    private final class DailyWeatherServiceSubcomponentBuilder
            extends DailyWeatherServiceSubcomponent.Builder {
        private DailyWeatherService service;

        @Override
        public AndroidInjector<DailyWeatherService> build() {
            return buildSubcomponent();
        }

        /**
         * On success this returns a new DailyWeatherServiceSubcomponentImpl. That subcomponent
         * holds no state and reads the outer cached providers when it injects.
         */
        public DailyWeatherServiceSubcomponent buildSubcomponent() {
            if (service == null) {
                throw new IllegalStateException(DailyWeatherService.class.getCanonicalName() + " must be set");
            }
            return new DailyWeatherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DailyWeatherService instance) {
            this.service = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity scope for the daily-detail screen. It holds builder providers for the two
     * fragments it hosts and injects the activity with a fragment dispatcher and the shared
     * view-model factory.
     */
    private final class DailyDetailActivitySubcomponentImpl
            implements DailyDetailActivitySubcomponent {
        private Provider<DailyDetailFragmentSubcomponent.Builder>
                dailyDetailFragmentSubcomponentBuilderProvider;
        private Provider<DailyDetailPagerFragmentSubcomponent.Builder>
                dailyDetailPagerFragmentSubcomponentBuilderProvider;

        /**
         * Each instance gets its own pair of fragment builder providers. A fragment shown in one
         * daily-detail activity is therefore resolved through that activity's subcomponent.
         */
        private DailyDetailActivitySubcomponentImpl(DailyDetailActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Two entries, matching the size hint. The fragment classes are the keys, and the raw
         * casts bridge the builder types to the factory value type, as in the outer maps.
         */
        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(2)
                    .put(
                            DailyDetailFragment.class,
                            (Provider) dailyDetailFragmentSubcomponentBuilderProvider)
                    .put(
                            DailyDetailPagerFragment.class,
                            (Provider) dailyDetailPagerFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Called once per activity injection. Each daily-detail activity instance receives its own
         * dispatcher over a newly built map.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Fragment builders are created anew on each get, so seeding one fragment never affects
         * another fragment of the same class.
         */
        private void initialize(final DailyDetailActivitySubcomponentBuilder builder) {
            this.dailyDetailFragmentSubcomponentBuilderProvider =
                    new Provider<DailyDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public DailyDetailFragmentSubcomponent.Builder get() {
                            return new DailyDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.dailyDetailPagerFragmentSubcomponentBuilderProvider =
                    new Provider<DailyDetailPagerFragmentSubcomponent.Builder>() {
                        @Override
                        public DailyDetailPagerFragmentSubcomponent.Builder get() {
                            return new DailyDetailPagerFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(DailyDetailActivity arg0) {
            injectDailyDetailActivity(arg0);
        }

        /**
         * Sets the activity's fragment dispatcher, then the cached view-model factory. The factory
         * is the same instance every other screen receives.
         */
        private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
            DailyDetailActivityInjector.injectFragmentInjector(instance, fragmentInjector());
            DailyDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

            return instance;
        }

        /**
         * Builder for the pager fragment. It requires a non-null seed before build, the same way
         * the activity builders do.
         */
        private final class DailyDetailPagerFragmentSubcomponentBuilder
                extends DailyDetailPagerFragmentSubcomponent.Builder {
            private DailyDetailPagerFragment fragment;

            @Override
            public AndroidInjector<DailyDetailPagerFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Throws IllegalStateException with the pager fragment's canonical name when nothing
             * was seeded. Otherwise it returns a new, stateless subcomponent.
             */
            public DailyDetailPagerFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            DailyDetailPagerFragment.class.getCanonicalName() + " must be set");
                }
                return new DailyDetailPagerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DailyDetailPagerFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * inject sets no members on the pager fragment. The map entry still lets the dispatcher
         * find a factory for this class, build this subcomponent and call inject.
         */
        private final class DailyDetailPagerFragmentSubcomponentImpl
                implements DailyDetailPagerFragmentSubcomponent {
            private DailyDetailPagerFragmentSubcomponentImpl(
                    DailyDetailPagerFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DailyDetailPagerFragment arg0) {}
        }

        /**
         * Builder for the detail fragment. A null seed throws NullPointerException, and build
         * without a seed throws IllegalStateException.
         */
        private final class DailyDetailFragmentSubcomponentBuilder
                extends DailyDetailFragmentSubcomponent.Builder {
            private DailyDetailFragment fragment;

            @Override
            public AndroidInjector<DailyDetailFragment> build() {
                return buildSubcomponent();
            }

            public DailyDetailFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            DailyDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new DailyDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DailyDetailFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Like the pager subcomponent, inject leaves the detail fragment unchanged. Its purpose is
         * to give the class a matching entry in the dispatcher map.
         */
        private final class DailyDetailFragmentSubcomponentImpl
                implements DailyDetailFragmentSubcomponent {
            private DailyDetailFragmentSubcomponentImpl(DailyDetailFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DailyDetailFragment arg0) {}
        }
    }

    /**
     * Holds no state of its own. inject sets the settings store and then the weather repository,
     * both cached app-wide instances.
     */
    private final class LocNotificationServiceSubcomponentImpl
            implements LocNotificationServiceSubcomponent {
        private LocNotificationServiceSubcomponentImpl(
                LocNotificationServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(LocNotificationService arg0) {
            injectLocNotificationService(arg0);
        }

        private LocNotificationService injectLocNotificationService(LocNotificationService instance) {
            LocNotificationServiceMembersInjector.injectSettings(instance, settingsStoreProvider.get());
            LocNotificationServiceMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());

            return instance;
        }
    }

    /**
     * Per-activity scope for the theme-style screen, with four fragment builder providers. Unlike
     * the daily-detail and home activities, this activity receives only a fragment dispatcher and
     * no view-model factory.
     */
    private final class ThemeStyleActivitySubcomponentImpl
            implements ThemeStyleActivitySubcomponent {
        private Provider<StyleFragmentSubcomponent.Builder>
                styleFragmentSubcomponentBuilderProvider;
        private Provider<IconSetStyleFragmentSubcomponent.Builder>
                iconSetStyleFragmentSubcomponentBuilderProvider;
        private Provider<WidgetStyleFragmentSubcomponent.Builder>
                widgetStyleFragmentSubcomponentBuilderProvider;
        private Provider<NotificationStyleFragmentSubcomponent.Builder>
                notificationStyleFragmentSubcomponentBuilderProvider;

        private ThemeStyleActivitySubcomponentImpl(ThemeStyleActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Four entries, matching the size hint. The class names IconSetStytleFragment and
         * NotificationStytleFragment are used as the keys exactly as spelled.
         */
        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(4)
                    .put(
                            StyleFragment.class,
                            (Provider) styleFragmentSubcomponentBuilderProvider)
                    .put(
                            IconSetStytleFragment.class,
                            (Provider) iconSetStyleFragmentSubcomponentBuilderProvider)
                    .put(
                            WidgetStyleFragment.class,
                            (Provider) widgetStyleFragmentSubcomponentBuilderProvider)
                    .put(
                            NotificationStytleFragment.class,
                            (Provider) notificationStyleFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * A new dispatcher over a new map is created on each call, and injectThemeStyleActivity
         * calls it once per injection.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * All four providers return fresh builders. Their assignment order matches the map's entry
         * order, but the lookup is by class, so order has no effect on dispatch.
         */
        private void initialize(final ThemeStyleActivitySubcomponentBuilder builder) {
            this.styleFragmentSubcomponentBuilderProvider =
                    new Provider<StyleFragmentSubcomponent.Builder>() {
                        @Override
                        public StyleFragmentSubcomponent.Builder get() {
                            return new StyleFragmentSubcomponentBuilder();
                        }
                    };
            this.iconSetStyleFragmentSubcomponentBuilderProvider =
                    new Provider<IconSetStyleFragmentSubcomponent.Builder>() {
                        @Override
                        public IconSetStyleFragmentSubcomponent.Builder get() {
                            return new IconSetStyleFragmentSubcomponentBuilder();
                        }
                    };
            this.widgetStyleFragmentSubcomponentBuilderProvider =
                    new Provider<WidgetStyleFragmentSubcomponent.Builder>() {
                        @Override
                        public WidgetStyleFragmentSubcomponent.Builder get() {
                            return new WidgetStyleFragmentSubcomponentBuilder();
                        }
                    };
            this.notificationStyleFragmentSubcomponentBuilderProvider =
                    new Provider<NotificationStyleFragmentSubcomponent.Builder>() {
                        @Override
                        public NotificationStyleFragmentSubcomponent.Builder get() {
                            return new NotificationStyleFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(ThemeStyleActivity arg0) {
            injectThemeStyleActivity(arg0);
        }

        /**
         * Only the fragment dispatcher is set. The style fragments that need the view-model
         * factory receive it through their own subcomponents.
         */
        private ThemeStyleActivity injectThemeStyleActivity(ThemeStyleActivity instance) {
            ThemeStyleActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * Builder for the widget-style fragment. It requires a non-null seed before build.
         */
        private final class WidgetStyleFragmentSubcomponentBuilder
                extends WidgetStyleFragmentSubcomponent.Builder {
            private WidgetStyleFragment fragment;

            @Override
            public AndroidInjector<WidgetStyleFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Throws IllegalStateException when no fragment was seeded. Otherwise it returns a
             * subcomponent that injects the view-model factory.
             */
            public WidgetStyleFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            WidgetStyleFragment.class.getCanonicalName() + " must be set");
                }
                return new WidgetStyleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WidgetStyleFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that gives NotificationStytleFragment the shared view-model
         * factory, through NotificationStyleFragmentInjector.
         */
        private final class NotificationStyleFragmentSubcomponentImpl
                implements NotificationStyleFragmentSubcomponent {
            private NotificationStyleFragmentSubcomponentImpl(
                    NotificationStyleFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(NotificationStytleFragment arg0) {
                injectNotificationStytleFragment(arg0);
            }

            /**
             * Reads viewModelFactoryProvider from the outer component at injection time, so every
             * notification-style fragment receives the same cached factory.
             */
            private NotificationStytleFragment injectNotificationStytleFragment(
                    NotificationStytleFragment instance) {
                NotificationStyleFragmentInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }

        /**
         * Builder for the notification-style fragment. Its subcomponent type is
         * NotificationStyleFragmentSubcomponent, while the seeded type is
         * NotificationStytleFragment.
         */
        private final class NotificationStyleFragmentSubcomponentBuilder
                extends NotificationStyleFragmentSubcomponent.Builder {
            private NotificationStytleFragment fragment;

            @Override
            public AndroidInjector<NotificationStytleFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Throws IllegalStateException with NotificationStytleFragment's canonical name when
             * nothing was seeded. Otherwise it returns a new subcomponent.
             */
            public NotificationStyleFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            NotificationStytleFragment.class.getCanonicalName() + " must be set");
                }
                return new NotificationStyleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(NotificationStytleFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that sets the view-model factory on IconSetStytleFragment,
         * through IconSetStytleFragment_MembersInjector.
         */
        private final class IconSetStyleFragmentSubcomponentImpl
                implements IconSetStyleFragmentSubcomponent {
            private IconSetStyleFragmentSubcomponentImpl(IconSetStyleFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(IconSetStytleFragment arg0) {
                injectIconSetStytleFragment(arg0);
            }

            /**
             * Only the shared factory is injected. The fragment's view models are then created
             * through ViewModelProvidersImpl from the cached bindings.
             */
            private IconSetStytleFragment injectIconSetStytleFragment(IconSetStytleFragment instance) {
                IconSetStytleFragment_MembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }

        /**
         * Stateless subcomponent that sets the view-model factory on the widget-style fragment.
         */
        private final class WidgetStyleFragmentSubcomponentImpl
                implements WidgetStyleFragmentSubcomponent {
            private WidgetStyleFragmentSubcomponentImpl(WidgetStyleFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(WidgetStyleFragment arg0) {
                injectWidgetStyleFragment(arg0);
            }

            /**
             * The same factory instance goes to every widget-style fragment, because
             * viewModelFactoryProvider is cached.
             */
            private WidgetStyleFragment injectWidgetStyleFragment(WidgetStyleFragment instance) {
                WidgetStyleFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

                return instance;
            }
        }

        /**
         * Builder for StyleFragment. A missing seed makes build throw IllegalStateException.
         */
        private final class StyleFragmentSubcomponentBuilder
                extends StyleFragmentSubcomponent.Builder {
            private StyleFragment fragment;

            @Override
            public AndroidInjector<StyleFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Returns a subcomponent whose inject sets nothing. The call exists so the map lookup
             * for StyleFragment succeeds.
             */
            public StyleFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            StyleFragment.class.getCanonicalName() + " must be set");
                }
                return new StyleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StyleFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for IconSetStytleFragment. A null seed throws NullPointerException in
         * seedInstance.
         */
        private final class IconSetStyleFragmentSubcomponentBuilder
                extends IconSetStyleFragmentSubcomponent.Builder {
            private IconSetStytleFragment fragment;

            @Override
            public AndroidInjector<IconSetStytleFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Throws IllegalStateException with the icon-set fragment's canonical name when
             * nothing was seeded. Otherwise it returns a new subcomponent.
             */
            public IconSetStyleFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            IconSetStytleFragment.class.getCanonicalName() + " must be set");
                }
                return new IconSetStyleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(IconSetStytleFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * inject leaves the StyleFragment unchanged. Of the four theme-style fragments, it is the
         * only one that receives no view-model factory from this graph.
         */
        private final class StyleFragmentSubcomponentImpl
                implements StyleFragmentSubcomponent {
            private StyleFragmentSubcomponentImpl(StyleFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(StyleFragment arg0) {}
        }
    }

    /**
     * Per-activity scope for the alert screen. It has a single fragment, so its map is a
     * singletonMap rather than a MapBuilder result.
     */
    private final class AlertActivitySubcomponentImpl implements AlertActivitySubcomponent {
        private Provider<AlertFragmentSubcomponent.Builder>
                alertFragmentSubcomponentBuilderProvider;

        private AlertActivitySubcomponentImpl(AlertActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            // Collections.singletonMap returns an immutable one-entry map, keyed by AlertFragment.
            // A lookup for any other fragment class finds nothing.
            return Collections
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            singletonMap(
                            AlertFragment.class,
                            (Provider) alertFragmentSubcomponentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final AlertActivitySubcomponentBuilder builder) {
            this.alertFragmentSubcomponentBuilderProvider =
                    new Provider<AlertFragmentSubcomponent.Builder>() {
                        @Override
                        public AlertFragmentSubcomponent.Builder get() {
                            return new AlertFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(AlertActivity arg0) {
            injectAlertActivity(arg0);
        }

        /**
         * The alert activity receives only its fragment dispatcher, built anew for this injection.
         */
        private AlertActivity injectAlertActivity(AlertActivity instance) {
            AlertActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * inject sets no members on AlertFragment. The subcomponent exists so the single map entry
         * resolves.
         */
        private final class AlertFragmentSubcomponentImpl
                implements AlertFragmentSubcomponent {
            private AlertFragmentSubcomponentImpl(AlertFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AlertFragment arg0) {}
        }

        /**
         * Builder for AlertFragment. It needs a non-null seed before build.
         */
        private final class AlertFragmentSubcomponentBuilder
                extends AlertFragmentSubcomponent.Builder {
            private AlertFragment fragment;

            @Override
            public AndroidInjector<AlertFragment> build() {
                return buildSubcomponent();
            }

            /**
             * Throws IllegalStateException when no fragment was seeded. Otherwise it returns a
             * new, stateless subcomponent.
             */
            public AlertFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            AlertFragment.class.getCanonicalName() + " must be set");
                }
                return new AlertFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AlertFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Per-activity scope for the settings screen, hosting one fragment. The activity receives the
     * fragment dispatcher, and the fragment receives the view-model factory.
     */
    private final class SettingActivitySubcomponentImpl
            implements SettingActivitySubcomponent {
        private Provider<SettingFragmentSubcomponent.Builder>
                settingFragmentSubcomponentBuilderProvider;

        private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            // An immutable one-entry map keyed by SettingFragment, created anew on each call.
            return Collections
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            singletonMap(
                            SettingFragment.class,
                            (Provider) settingFragmentSubcomponentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final SettingActivitySubcomponentBuilder builder) {
            this.settingFragmentSubcomponentBuilderProvider =
                    new Provider<SettingFragmentSubcomponent.Builder>() {
                        @Override
                        public SettingFragmentSubcomponent.Builder get() {
                            return new SettingFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(SettingActivity arg0) {
            injectSettingActivity(arg0);
        }

        /**
         * Only the fragment dispatcher is set on the activity. The view-model factory goes to
         * SettingFragment instead.
         */
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            SettingActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * Builder for SettingFragment, with the same null and missing-seed checks as every other
         * builder.
         */
        private final class SettingFragmentSubcomponentBuilder
                extends SettingFragmentSubcomponent.Builder {
            private SettingFragment fragment;

            @Override
            public AndroidInjector<SettingFragment> build() {
                return buildSubcomponent();
            }

            public SettingFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            SettingFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SettingFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent. inject sets the shared view-model factory on SettingFragment.
         */
        private final class SettingFragmentSubcomponentImpl
                implements SettingFragmentSubcomponent {
            private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SettingFragment arg0) {
                injectSettingFragment(arg0);
            }

            private SettingFragment injectSettingFragment(SettingFragment instance) {
                SettingFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

                return instance;
            }
        }
    }

    /**
     * Holds no state. It injects the daily-weather service from the outer cached providers.
     */
    private final class DailyWeatherServiceSubcomponentImpl
            implements DailyWeatherServiceSubcomponent {
        private DailyWeatherServiceSubcomponentImpl(DailyWeatherServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(DailyWeatherService arg0) {
            injectDailyWeatherService(arg0);
        }

        /**
         * Sets the settings store and then the weather repository, the same two bindings the
         * location-notification service receives.
         */
        private DailyWeatherService injectDailyWeatherService(DailyWeatherService instance) {
            DailyWeatherServiceMembersInjector.injectSettings(instance, settingsStoreProvider.get());
            DailyWeatherServiceMembersInjector.injectRepository(
                    instance, weatherRepositoryProvider.get());

            return instance;
        }
    }

    /**
     * Builder for the radar activity. Its subcomponent type is WeatherRadarActivitySubcomponent,
     * which is imported from RadarActivityModule.
     */
    private final class WeatherRadarActivitySubcomponentBuilder
            extends WeatherRadarActivitySubcomponent.Builder {
        private WeatherRadarActivity activity;

        @Override
        public AndroidInjector<WeatherRadarActivity> build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException with WeatherRadarActivity's canonical name when nothing was
         * seeded. Otherwise it creates a subcomponent with two fragment builder providers.
         */
        public WeatherRadarActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        WeatherRadarActivity.class.getCanonicalName() + " must be set");
            }
            return new WeatherRadarActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WeatherRadarActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Unlike the other two services, this one receives the WeatherPrefs, not the
     * WeatherRepository.
     */
    private final class NotificationServiceSubcomponentImpl
            implements NotificationServiceSubcomponent {
        private NotificationServiceSubcomponentImpl(NotificationServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(NotificationService arg0) {
            injectNotificationService(arg0);
        }

        /**
         * Sets the cached WeatherPrefs first and then the settings store. Neither repository is
         * requested, so injecting this service alone does not build the database or network chain.
         */
        private NotificationService injectNotificationService(NotificationService instance) {
            NotificationServiceMembersInjector.injectWeatherPrefs(instance, weatherPrefsProvider.get());
            NotificationServiceMembersInjector.injectSettings(instance, settingsStoreProvider.get());

            return instance;
        }
    }

    /**
     * Builder for AlertActivity. seedInstance rejects null, and build rejects a builder that was
     * never seeded.
     */
    private final class AlertActivitySubcomponentBuilder
            extends AlertActivitySubcomponent.Builder {
        private AlertActivity activity;

        @Override
        public AndroidInjector<AlertActivity> build() {
            return buildSubcomponent();
        }

        /**
         * On success this returns a new AlertActivitySubcomponentImpl holding a fresh fragment
         * builder provider.
         */
        public AlertActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        AlertActivity.class.getCanonicalName() + " must be set");
            }
            return new AlertActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AlertActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for CitySearchActivity, following the same seed-before-build contract.
     */
    private final class CitySearchActivitySubcomponentBuilder
            extends CitySearchActivitySubcomponent.Builder {
        private CitySearchActivity activity;

        @Override
        public AndroidInjector<CitySearchActivity> build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException with the activity's canonical name when unseeded. Otherwise
         * it returns a new city-search subcomponent.
         */
        public CitySearchActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        CitySearchActivity.class.getCanonicalName() + " must be set");
            }
            return new CitySearchActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CitySearchActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity scope for the radar screen, with two fragment builder providers. Of all the
     * activities, only this one also receives the RemoteConfigManager.
     */
    private final class WeatherRadarActivitySubcomponentImpl
            implements WeatherRadarActivitySubcomponent {
        private Provider<RadarDarkSkyFragmentSubcomponent.Builder>
                radarDarkSkyFragmentSubcomponentBuilderProvider;
        private Provider<RadarFragmentSubcomponent.Builder>
                radarFragmentSubcomponentBuilderProvider;

        private WeatherRadarActivitySubcomponentImpl(WeatherRadarActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            // Two entries, matching the size hint, keyed by the two radar fragment classes.
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(2)
                    .put(
                            RadarDarkSkyFragment.class,
                            (Provider) radarDarkSkyFragmentSubcomponentBuilderProvider)
                    .put(
                            RadarFragment.class,
                            (Provider) radarFragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final WeatherRadarActivitySubcomponentBuilder builder) {
            this.radarDarkSkyFragmentSubcomponentBuilderProvider =
                    new Provider<RadarDarkSkyFragmentSubcomponent.Builder>() {
                        @Override
                        public RadarDarkSkyFragmentSubcomponent.Builder get() {
                            return new RadarDarkSkyFragmentSubcomponentBuilder();
                        }
                    };
            this.radarFragmentSubcomponentBuilderProvider =
                    new Provider<RadarFragmentSubcomponent.Builder>() {
                        @Override
                        public RadarFragmentSubcomponent.Builder get() {
                            return new RadarFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(WeatherRadarActivity arg0) {
            injectWeatherRadarActivity(arg0);
        }

        /**
         * Sets the fragment dispatcher, then the cached RemoteConfigManager. If the App has
         * already been injected, that manager is the same instance the App received.
         */
        private WeatherRadarActivity injectWeatherRadarActivity(WeatherRadarActivity instance) {
            WeatherRadarActivityInjector.injectFragmentInjector(instance, fragmentInjector());
            WeatherRadarActivityInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());

            return instance;
        }

        /**
         * Builder for RadarFragment. A missing seed makes build throw IllegalStateException.
         */
        private final class RadarFragmentSubcomponentBuilder
                extends RadarFragmentSubcomponent.Builder {
            private RadarFragment fragment;

            @Override
            public AndroidInjector<RadarFragment> build() {
                return buildSubcomponent();
            }

            public RadarFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            RadarFragment.class.getCanonicalName() + " must be set");
                }
                return new RadarFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RadarFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for RadarDarkSkyFragment, with the same checks.
         */
        private final class RadarDarkSkyFragmentSubcomponentBuilder
                extends RadarDarkSkyFragmentSubcomponent.Builder {
            private RadarDarkSkyFragment fragment;

            @Override
            public AndroidInjector<RadarDarkSkyFragment> build() {
                return buildSubcomponent();
            }

            public RadarDarkSkyFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            RadarDarkSkyFragment.class.getCanonicalName() + " must be set");
                }
                return new RadarDarkSkyFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RadarDarkSkyFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * inject sets nothing on RadarFragment. The map entry lets the dispatcher resolve the
         * class.
         */
        private final class RadarFragmentSubcomponentImpl
                implements RadarFragmentSubcomponent {
            private RadarFragmentSubcomponentImpl(RadarFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RadarFragment arg0) {}
        }

        /**
         * Also injects nothing. Neither radar fragment takes a member from this graph, although
         * the activity hosting them does.
         */
        private final class RadarDarkSkyFragmentSubcomponentImpl
                implements RadarDarkSkyFragmentSubcomponent {
            private RadarDarkSkyFragmentSubcomponentImpl(
                    RadarDarkSkyFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RadarDarkSkyFragment arg0) {}
        }
    }

    /**
     * Builder for SettingActivity. A null seed throws NullPointerException, and an unseeded build
     * throws IllegalStateException.
     */
    private final class SettingActivitySubcomponentBuilder
            extends SettingActivitySubcomponent.Builder {
        private SettingActivity activity;

        @Override
        public AndroidInjector<SettingActivity> build() {
            return buildSubcomponent();
        }

        /**
         * Returns a new SettingActivitySubcomponentImpl with its own SettingFragment builder
         * provider.
         */
        public SettingActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for HomeActivity, the activity with the most hosted fragments.
     */
    private final class HomeActivitySubcomponentBuilder
            extends HomeActivitySubcomponent.Builder {
        private HomeActivity activity;

        @Override
        public AndroidInjector<HomeActivity> build() {
            return buildSubcomponent();
        }

        /**
         * Throws IllegalStateException when unseeded. Otherwise it creates a subcomponent with
         * five fragment builder providers.
         */
        public HomeActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for EditLocationActivity, with the usual seed checks.
     */
    private final class EditLocationActivitySubcomponentBuilder
            extends EditLocationActivitySubcomponent.Builder {
        private EditLocationActivity activity;

        @Override
        public AndroidInjector<EditLocationActivity> build() {
            return buildSubcomponent();
        }

        /**
         * On success this returns a new edit-location subcomponent that hosts
         * EditLocationFragment.
         */
        public EditLocationActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        EditLocationActivity.class.getCanonicalName() + " must be set");
            }
            return new EditLocationActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditLocationActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for DailyForecastActivity, with the usual seed checks.
     */
    private final class DailyForecastActivitySubcomponentBuilder
            extends DailyForecastActivitySubcomponent.Builder {
        private DailyForecastActivity activity;

        @Override
        public AndroidInjector<DailyForecastActivity> build() {
            return buildSubcomponent();
        }

        /**
         * On success this returns a new daily-forecast subcomponent that hosts
         * DailyForecastFragment.
         */
        public DailyForecastActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        DailyForecastActivity.class.getCanonicalName() + " must be set");
            }
            return new DailyForecastActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DailyForecastActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-activity scope for city search, hosting one fragment. The activity receives only the
     * fragment dispatcher.
     */
    private final class CitySearchActivitySubcomponentImpl
            implements CitySearchActivitySubcomponent {
        private Provider<CitySearchFragmentSubcomponent.Builder>
                citySearchFragmentSubcomponentBuilderProvider;

        private CitySearchActivitySubcomponentImpl(CitySearchActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            // An immutable one-entry map keyed by CitySearchFragment.
            return Collections
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            singletonMap(
                            CitySearchFragment.class,
                            (Provider) citySearchFragmentSubcomponentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final CitySearchActivitySubcomponentBuilder builder) {
            this.citySearchFragmentSubcomponentBuilderProvider =
                    new Provider<CitySearchFragmentSubcomponent.Builder>() {
                        @Override
                        public CitySearchFragmentSubcomponent.Builder get() {
                            return new CitySearchFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(CitySearchActivity arg0) {
            injectCitySearchActivity(arg0);
        }

        /**
         * Only the fragment dispatcher is injected. The view-model factory goes to the fragment.
         */
        private CitySearchActivity injectCitySearchActivity(CitySearchActivity instance) {
            CitySearchActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * Builder for CitySearchFragment, which requires a non-null seed before build.
         */
        private final class CitySearchFragmentSubcomponentBuilder
                extends CitySearchFragmentSubcomponent.Builder {
            private CitySearchFragment fragment;

            @Override
            public AndroidInjector<CitySearchFragment> build() {
                return buildSubcomponent();
            }

            public CitySearchFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            CitySearchFragment.class.getCanonicalName() + " must be set");
                }
                return new CitySearchFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CitySearchFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that sets the shared view-model factory on CitySearchFragment.
         */
        private final class CitySearchFragmentSubcomponentImpl
                implements CitySearchFragmentSubcomponent {
            private CitySearchFragmentSubcomponentImpl(CitySearchFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CitySearchFragment arg0) {
                injectCitySearchFragment(arg0);
            }

            private CitySearchFragment injectCitySearchFragment(CitySearchFragment instance) {
                CitySearchFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

                return instance;
            }
        }
    }

    /**
     * Per-activity scope for the daily forecast, structured like the city-search scope: one
     * fragment, a singletonMap and no factory on the activity.
     */
    private final class DailyForecastActivitySubcomponentImpl
            implements DailyForecastActivitySubcomponent {
        private Provider<DailyForecastFragmentSubcomponent.Builder>
                dailyForecastFragmentSubcomponentBuilderProvider;

        private DailyForecastActivitySubcomponentImpl(DailyForecastActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return Collections
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            singletonMap(
                            DailyForecastFragment.class,
                            (Provider) dailyForecastFragmentSubcomponentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final DailyForecastActivitySubcomponentBuilder builder) {
            this.dailyForecastFragmentSubcomponentBuilderProvider =
                    new Provider<DailyForecastFragmentSubcomponent.Builder>() {
                        @Override
                        public DailyForecastFragmentSubcomponent.Builder get() {
                            return new DailyForecastFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(DailyForecastActivity arg0) {
            injectDailyForecastActivity(arg0);
        }

        /**
         * Sets only the fragment dispatcher. DailyForecastFragment receives the view-model factory
         * through its own subcomponent.
         */
        private DailyForecastActivity injectDailyForecastActivity(DailyForecastActivity instance) {
            DailyForecastActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * Builder for DailyForecastFragment, with the usual null and missing-seed checks.
         */
        private final class DailyForecastFragmentSubcomponentBuilder
                extends DailyForecastFragmentSubcomponent.Builder {
            private DailyForecastFragment fragment;

            @Override
            public AndroidInjector<DailyForecastFragment> build() {
                return buildSubcomponent();
            }

            public DailyForecastFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            DailyForecastFragment.class.getCanonicalName() + " must be set");
                }
                return new DailyForecastFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DailyForecastFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent whose inject sets the cached view-model factory on the fragment.
         */
        private final class DailyForecastFragmentSubcomponentImpl
                implements DailyForecastFragmentSubcomponent {
            private DailyForecastFragmentSubcomponentImpl(DailyForecastFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DailyForecastFragment arg0) {
                injectDailyForecastFragment(arg0);
            }

            private DailyForecastFragment injectDailyForecastFragment(DailyForecastFragment instance) {
                DailyForecastFragmentInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }
    }

    /**
     * Per-activity scope for editing locations, with one hosted fragment and the same
     * dispatcher-only injection of the activity.
     */
    private final class EditLocationActivitySubcomponentImpl
            implements EditLocationActivitySubcomponent {
        private Provider<EditLocationFragmentSubcomponent.Builder>
                editLocationFragmentSubcomponentBuilderProvider;

        private EditLocationActivitySubcomponentImpl(EditLocationActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return Collections
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            singletonMap(
                            EditLocationFragment.class,
                            (Provider) editLocationFragmentSubcomponentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(final EditLocationActivitySubcomponentBuilder builder) {
            this.editLocationFragmentSubcomponentBuilderProvider =
                    new Provider<EditLocationFragmentSubcomponent.Builder>() {
                        @Override
                        public EditLocationFragmentSubcomponent.Builder get() {
                            return new EditLocationFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(EditLocationActivity arg0) {
            injectEditLocationActivity(arg0);
        }

        /**
         * Sets only the fragment dispatcher, built anew for this activity instance.
         */
        private EditLocationActivity injectEditLocationActivity(EditLocationActivity instance) {
            EditLocationActivityInjector.injectFragmentInjector(instance, fragmentInjector());

            return instance;
        }

        /**
         * Builder for EditLocationFragment, with the usual seed checks.
         */
        private final class EditLocationFragmentSubcomponentBuilder
                extends EditLocationFragmentSubcomponent.Builder {
            private EditLocationFragment fragment;

            @Override
            public AndroidInjector<EditLocationFragment> build() {
                return buildSubcomponent();
            }

            public EditLocationFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            EditLocationFragment.class.getCanonicalName() + " must be set");
                }
                return new EditLocationFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EditLocationFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that gives EditLocationFragment the shared view-model factory.
         */
        private final class EditLocationFragmentSubcomponentImpl
                implements EditLocationFragmentSubcomponent {
            private EditLocationFragmentSubcomponentImpl(EditLocationFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(EditLocationFragment arg0) {
                injectEditLocationFragment(arg0);
            }

            private EditLocationFragment injectEditLocationFragment(EditLocationFragment instance) {
                EditLocationFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

                return instance;
            }
        }
    }

    /**
     * Per-activity scope for the home screen, with five hosted fragment or dialog types. The
     * activity receives both a fragment dispatcher and the view-model factory.
     */
    private final class HomeActivitySubcomponentImpl
            implements HomeActivitySubcomponent {
        private Provider<SplashFragmentSubcomponent.Builder>
                splashFragmentSubcomponentBuilderProvider;
        private Provider<LocationConfirmDialogSubcomponent.Builder>
                locationConfirmDialogSubcomponentBuilderProvider;
        private Provider<WeatherFragmentSubcomponent.Builder>
                weatherFragmentSubcomponentBuilderProvider;
        private Provider<DrawerSettingFragmentSubcomponent.Builder>
                drawerSettingFragmentSubcomponentBuilderProvider;
        private Provider<MainFragmentSubcomponent.Builder>
                mainFragmentSubcomponentBuilderProvider;

        private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private Map<
                        Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            // Five entries, matching the size hint. LocationConfirmDialog is keyed here too, so it
            // is dispatched from the same fragment map as the fragments.
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(5)
                    .put(
                            MainFragment.class,
                            (Provider) mainFragmentSubcomponentBuilderProvider)
                    .put(
                            DrawerSettingFragment.class,
                            (Provider) drawerSettingFragmentSubcomponentBuilderProvider)
                    .put(
                            WeatherFragment.class,
                            (Provider) weatherFragmentSubcomponentBuilderProvider)
                    .put(
                            LocationConfirmDialog.class,
                            (Provider) locationConfirmDialogSubcomponentBuilderProvider)
                    .put(
                            SplashFragment.class,
                            (Provider) splashFragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Assigns the five providers in a different order from the field declarations. Dispatch
         * depends only on the map keys, not on this order.
         */
        private void initialize(final HomeActivitySubcomponentBuilder builder) {
            this.mainFragmentSubcomponentBuilderProvider =
                    new Provider<MainFragmentSubcomponent.Builder>() {
                        @Override
                        public MainFragmentSubcomponent.Builder get() {
                            return new MainFragmentSubcomponentBuilder();
                        }
                    };
            this.drawerSettingFragmentSubcomponentBuilderProvider =
                    new Provider<DrawerSettingFragmentSubcomponent.Builder>() {
                        @Override
                        public DrawerSettingFragmentSubcomponent.Builder get() {
                            return new DrawerSettingFragmentSubcomponentBuilder();
                        }
                    };
            this.weatherFragmentSubcomponentBuilderProvider =
                    new Provider<WeatherFragmentSubcomponent.Builder>() {
                        @Override
                        public WeatherFragmentSubcomponent.Builder get() {
                            return new WeatherFragmentSubcomponentBuilder();
                        }
                    };
            this.locationConfirmDialogSubcomponentBuilderProvider =
                    new Provider<LocationConfirmDialogSubcomponent.Builder>() {
                        @Override
                        public LocationConfirmDialogSubcomponent.Builder get() {
                            return new LocationConfirmDialogSubcomponentBuilder();
                        }
                    };
            this.splashFragmentSubcomponentBuilderProvider =
                    new Provider<SplashFragmentSubcomponent.Builder>() {
                        @Override
                        public SplashFragmentSubcomponent.Builder get() {
                            return new SplashFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(HomeActivity arg0) {
            injectHomeActivity(arg0);
        }

        /**
         * Sets the fragment dispatcher, then the shared view-model factory, the same pair the
         * daily-detail activity receives.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            HomeActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

            return instance;
        }

        /**
         * Builder for MainFragment. A null seed throws NullPointerException, and an unseeded build
         * throws IllegalStateException.
         */
        private final class MainFragmentSubcomponentBuilder
                extends MainFragmentSubcomponent.Builder {
            private MainFragment fragment;

            @Override
            public AndroidInjector<MainFragment> build() {
                return buildSubcomponent();
            }

            public MainFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            MainFragment.class.getCanonicalName() + " must be set");
                }
                return new MainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MainFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for WeatherFragment, whose subcomponent type is imported from
         * WeatherFragmentSubcomponentFactory.
         */
        private final class WeatherFragmentSubcomponentBuilder
                extends WeatherFragmentSubcomponent.Builder {
            private WeatherFragment fragment;

            @Override
            public AndroidInjector<WeatherFragment> build() {
                return buildSubcomponent();
            }

            public WeatherFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            WeatherFragment.class.getCanonicalName() + " must be set");
                }
                return new WeatherFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WeatherFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for SplashFragment, with the usual seed checks.
         */
        private final class SplashFragmentSubcomponentBuilder
                extends SplashFragmentSubcomponent.Builder {
            private SplashFragment fragment;

            @Override
            public AndroidInjector<SplashFragment> build() {
                return buildSubcomponent();
            }

            public SplashFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SplashFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that sets the view-model factory on DrawerSettingFragment.
         */
        private final class DrawerSettingFragmentSubcomponentImpl
                implements DrawerSettingFragmentSubcomponent {
            private DrawerSettingFragmentSubcomponentImpl(
                    DrawerSettingFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DrawerSettingFragment arg0) {
                injectDrawerSettingFragment(arg0);
            }

            private DrawerSettingFragment injectDrawerSettingFragment(
                    DrawerSettingFragment instance) {
                DrawerSettingFragmentInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }

        /**
         * Builder for LocationConfirmDialog. The seed is held in a field named dialog, and the
         * same null checks apply.
         */
        private final class LocationConfirmDialogSubcomponentBuilder
                extends LocationConfirmDialogSubcomponent.Builder {
            private LocationConfirmDialog dialog;

            @Override
            public AndroidInjector<LocationConfirmDialog> build() {
                return buildSubcomponent();
            }

            public LocationConfirmDialogSubcomponent buildSubcomponent() {
                if (dialog == null) {
                    throw new IllegalStateException(
                            LocationConfirmDialog.class.getCanonicalName() + " must be set");
                }
                return new LocationConfirmDialogSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LocationConfirmDialog instance) {
                this.dialog = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * inject sets nothing on SplashFragment. The subcomponent exists so the map lookup
         * succeeds.
         */
        private final class SplashFragmentSubcomponentImpl
                implements SplashFragmentSubcomponent {
            private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SplashFragment arg0) {}
        }

        /**
         * Also injects nothing. LocationConfirmDialog is resolved through the map but receives no
         * members from this graph.
         */
        private final class LocationConfirmDialogSubcomponentImpl
                implements LocationConfirmDialogSubcomponent {
            private LocationConfirmDialogSubcomponentImpl(
                    LocationConfirmDialogSubcomponentBuilder builder) {}

            @Override
            public void inject(LocationConfirmDialog arg0) {}
        }

        /**
         * Builder for DrawerSettingFragment, which requires a non-null seed before build.
         */
        private final class DrawerSettingFragmentSubcomponentBuilder
                extends DrawerSettingFragmentSubcomponent.Builder {
            private DrawerSettingFragment fragment;

            @Override
            public AndroidInjector<DrawerSettingFragment> build() {
                return buildSubcomponent();
            }

            public DrawerSettingFragmentSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            DrawerSettingFragment.class.getCanonicalName() + " must be set");
                }
                return new DrawerSettingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DrawerSettingFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent that gives WeatherFragment the shared view-model factory.
         */
        private final class WeatherFragmentSubcomponentImpl
                implements WeatherFragmentSubcomponent {
            private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(WeatherFragment arg0) {
                injectWeatherFragment(arg0);
            }

            private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
                WeatherFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }

        /**
         * Stateless subcomponent that gives MainFragment the shared view-model factory.
         */
        private final class MainFragmentSubcomponentImpl
                implements MainFragmentSubcomponent {
            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MainFragment arg0) {
                injectMainFragment(arg0);
            }

            private MainFragment injectMainFragment(MainFragment instance) {
                MainFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());

                return instance;
            }
        }
    }

    /**
     * Takes no inputs. build returns a new ViewModelProvidersImpl on each call.
     */
    private final class ViewModelProvidersBuilderImpl
            implements ViewModelComponent.Builder {
        @Override
        public ViewModelComponent build() {
            return new ViewModelProvidersImpl(this);
        }
    }

    /**
     * Each method builds a new view model on every call. It passes the cached app-wide
     * dependencies, read from the outer fields at the moment of the call.
     */
    private final class ViewModelProvidersImpl implements ViewModelComponent {
        private ViewModelProvidersImpl(ViewModelProvidersBuilderImpl builder) {}

        /**
         * Arguments are positional: settings, prefs, the location repository, then the remote
         * config manager. Reordering them must match the factory's parameter list.
         */
        @Override
        public HomeViewModel homeViewModel() {
            return HomeViewModelFactory.newInstance(
                    settingsStoreProvider.get(),
                    weatherPrefsProvider.get(),
                    locationRepositoryProvider.get(),
                    remoteConfigManagerProvider.get());
        }

        /**
         * Five positional arguments. The remote config manager comes before the prefs here, the
         * reverse of the home view model's order.
         */
        @Override
        public WeatherViewModel weatherViewModel() {
            return WeatherViewModelFactory.newInstance(
                    settingsStoreProvider.get(),
                    remoteConfigManagerProvider.get(),
                    weatherPrefsProvider.get(),
                    weatherRepositoryProvider.get(),
                    locationRepositoryProvider.get());
        }

        /**
         * Takes the settings store and both repositories, but no prefs and no remote config.
         */
        @Override
        public CitySearchViewModel citySearchViewModel() {
            return CitySearchViewModelFactory.newInstance(
                    settingsStoreProvider.get(),
                    weatherRepositoryProvider.get(),
                    locationRepositoryProvider.get());
        }

        /**
         * Passes the App field directly rather than through appProvider; both hold the same
         * object. It also takes the work scheduler along with the settings, prefs and both
         * repositories.
         */
        @Override
        public SettingViewModel settingViewModel() {
            return SettingViewModelFactory.newInstance(
                    app,
                    settingsStoreProvider.get(),
                    weatherPrefsProvider.get(),
                    weatherRepositoryProvider.get(),
                    locationRepositoryProvider.get(),
                    workSchedulerProvider.get());
        }

        /**
         * Needs only the cached WeatherPrefs, so creating it never builds the repository chain.
         */
        @Override
        public RadarViewModel radarViewModel() {
            return RadarViewModelFactory.newInstance(weatherPrefsProvider.get());
        }

        /**
         * Takes the settings store and the weather repository only.
         */
        @Override
        public DailyForecastViewModel dailyForecastViewModel() {
            return DailyForecastViewModelFactory.newInstance(
                    settingsStoreProvider.get(), weatherRepositoryProvider.get());
        }

        /**
         * The same six arguments, in the same order, as the setting view model.
         */
        @Override
        public EditLocationViewModel editLocationViewModel() {
            return EditLocationViewModelFactory.newInstance(
                    app,
                    settingsStoreProvider.get(),
                    weatherPrefsProvider.get(),
                    weatherRepositoryProvider.get(),
                    locationRepositoryProvider.get(),
                    workSchedulerProvider.get());
        }

        /**
         * Like the radar view model, it takes only the WeatherPrefs.
         */
        @Override
        public DailyDetailViewModel dailyDetailViewModel() {
            return DailyDetailViewModelFactory.newInstance(weatherPrefsProvider.get());
        }

        /**
         * Built with its constructor instead of a factory method, from the App and the settings
         * store.
         */
        @Override
        public StyleViewModel styleViewModel() {
            return new StyleViewModel(app, settingsStoreProvider.get());
        }
    }

    /**
     * Collects the App and the module before build. No setter for appModule exists, so build
     * always creates the module itself.
     */
    private static final class DaggerAppComponentBuilder implements AppComponent.Builder {
        private AppModule appModule;

        private App app;

        @Override
        public AppComponent.Builder application(App app) {
            return appInstance(app);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once for a null App, so a null
         * App never reaches build.
         */
        public DaggerAppComponentBuilder appInstance(App appInstance) {
            this.app = Preconditions.checkNotNull(appInstance);
            return this;
        }

        /**
         * For example, builder().build() without application(app) skips the module step's failure,
         * then throws IllegalStateException naming App's canonical class and " must be set". With
         * the App set, it constructs the component, which runs initialize once.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (app == null) {
                throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}

/*
 * Serves locations, current conditions, forecasts, alerts, air quality, indices and top cities
 * from the weather API. Results are stored in WeatherDao, or for top cities in CacheUtils. Every
 * request uses the device's default language code. That code is stamped on saved models and passed
 * to DAO lookups, so data stored under another language is not reused. Current conditions and the
 * hourly and daily forecasts each offer three modes: local only, network only, or cache-first
 * through NetworkBoundResource. The other calls go straight to the API and turn an empty result
 * into Resource.error(null, null).
 */
package com.quaronia.accurate.weather.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.display.CacheUtils;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.filter.NullFilters;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.AqiModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndexType;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeatherRepository {
    private AccuWeatherApi api;

    private WeatherDao dao;

    @Inject
    WeatherRepository(WeatherDao dao, AccuWeatherApi api) {
        this.api = api;
        this.dao = dao;
    }

    /**
     * Joins the coordinates with a comma, e.g. 51.5f and -0.12f give "51.5,-0.12". Each non-null
     * result is stamped with the language and inserted before the subscriber sees it. A later
     * getLocationByKey in the same language can then use that row without fetching.
     */
    public Observable<LocationModel> getLocationByCoordinates(float lat, float lng, boolean showAlias, boolean showAlternate) {
        String latLng = lat + "," + lng;
        final String languageCode = Locale.getDefault().getLanguage();
        return api.fetchLocationByCoordinates(latLng, languageCode, showAlias, showAlternate)
                .filter(ObjectUtils::isNonNull)
                .doOnNext(model -> {
                    model.setLanguage(languageCode);
                    dao.insertLocations(model);
                });

    }

    /**
     * Uses the cache first. A stored location in the current language is emitted as is. If
     * loadFromDb ends without an item, or the row has another language, the location is fetched,
     * saved with the current language and read back from the DAO. The filter and map turn
     * resources into plain models: a cached row in the wrong language is emitted first, then the
     * refreshed row.
     */
    public Observable<LocationModel> getLocationByKey(String locationKey) {
        final String languageCode = Locale.getDefault().getLanguage();
        return new NetworkBoundResource<LocationModel>() {

            @Override
            protected boolean shouldFetch(@Nullable LocationModel data) {
               return canRefetch(data);
            }

            @Override
            protected void saveNetworkResult(@NonNull LocationModel item) {
                store(item);
            }

            protected void store(@NonNull LocationModel item) {
                item.setLanguage(languageCode);
                dao.insertLocations(item);
            }

            protected boolean canRefetch(@Nullable LocationModel locationModel) {
                // Example: a row saved under "en" is fetched again once the device uses "fr", and
                // the new row is stored under "fr".
                return locationModel == null || !ObjectUtils.equal(locationModel.getLanguage(), languageCode);
            }

            @NonNull
            @Override
            protected Observable<LocationModel> loadFromDb() {
                return dao.getLocation(locationKey);
            }

            @Override
            protected Observable<LocationModel> createNetworkCall() {
                return api.fetchLocationByKey(locationKey, languageCode, false);
            }
        }.getResult()
                .filter(WeatherRepository::hasLocation)
                .map(WeatherRepository::unwrapLocation);

    }


    /**
     * Only non-null resources that carry data get through, so unwrapLocation can read data without
     * checking it.
     */
    private static boolean hasLocation(Resource<LocationModel> locationModelResource) throws Exception {
        return locationModelResource != null && locationModelResource.data !=null;
    }

    private static LocationModel unwrapLocation(Resource<LocationModel> locationModelResource) throws Exception {
        return locationModelResource.data;
    }


    /**
     * localDataOnly takes priority and reads only the DAO row for this key, language and detail
     * flag. checkCache false always calls the network, and a failure that remains after the one
     * retry becomes Resource.error("", null). Otherwise the cached row is used, and a fetch runs
     * only when there is no row or canRefetch allows it.
     */
    public Observable<Resource<CurrentConditionModel>> getCurrentConditions(String locationKey, boolean showDetail, boolean checkCache, boolean localDataOnly) {
        final String languageCode = Locale.getDefault().getLanguage();
        if (localDataOnly) {
            return ResponseHelper.wrapResponse(dao.getCurrentCondition(locationKey, languageCode, showDetail));
        } else {
            if (!checkCache) {
                return fetchCurrentConditions(locationKey, languageCode, showDetail)
                        .map(Resource::success).onErrorReturnItem(Resource.error("", null));
            } else {
                return new NetworkBoundResource<CurrentConditionModel>() {
                    @Override
                    protected boolean shouldFetch(@Nullable CurrentConditionModel data) {
                        return canRefetch(data);
                    }

                    // Nothing is saved here, because createNetworkCall goes through
                    // fetchCurrentConditions, whose doOnNext already stamps and inserts the item.
                    @Override
                    protected void saveNetworkResult(@NonNull CurrentConditionModel item) {

                    }

                    // Example: a cached row with language "en", key "12345" and details true asks
                    // the throttle for "current:en:12345:true". A fetch runs only if tryAcquire
                    // returns true; otherwise the cached row is emitted as success.
                    protected boolean canRefetch(@Nullable CurrentConditionModel data) {
                        return data == null
                                || RequestThrottle.throttle.tryAcquire("current:" + data.getLanguage() + ":" + data.getLocationKey() + ":" + data.isDetails());
                    }


                    @NonNull
                    @Override
                    protected Observable<CurrentConditionModel> loadFromDb() {
                        return dao.getCurrentCondition(locationKey, languageCode, showDetail);
                    }

                    @Override
                    protected Observable<CurrentConditionModel> createNetworkCall() {
                        return fetchCurrentConditions(locationKey, languageCode, showDetail);
                    }
                }.getResult();
            }
        }
    }

    /**
     * Only the first element of the list the API returns is kept, and an empty list makes get(0)
     * throw. retry(1) resubscribes once after an error from the call or the map, so the API is
     * called at most twice. doOnNext comes after the retry, so only an item that gets through is
     * saved.
     */
    private Observable<CurrentConditionModel> fetchCurrentConditions(String locationKey, String languageCode, boolean showDetail) {
        return api.fetchCurrentCondition(locationKey, languageCode, showDetail)
                .map(WeatherRepository::firstCondition)
                .retry(1)
                .doOnNext(item -> saveCurrentConditions(locationKey, showDetail, languageCode, item));
    }

    private static CurrentConditionModel firstCondition(List<CurrentConditionModel> conditionModels) throws Exception {
        return conditionModels.get(0);
    }

    /**
     * Sets the same key, detail flag and language that loadFromDb passes to
     * dao.getCurrentCondition, so later cache reads can find the row.
     */
    private void saveCurrentConditions(String locationKey, boolean showDetail, String languageCode, CurrentConditionModel item) throws Exception {
        item.setLocationKey(locationKey);
        item.setDetails(showDetail);
        item.setLanguage(languageCode);
        dao.insertCurrentConditions(item);
    }


    /**
     * Same three modes as getCurrentConditions, keyed by location, hour count and language.
     */
    public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecast(int hours, String locationKey,
                                                                     boolean showDetail, boolean checkCache,
                                                                     boolean localDataOnly) {
        final String languageCode = Locale.getDefault().getLanguage();
        if (localDataOnly) {
            return ResponseHelper.wrapResponse(dao.getHourlyForecasts(locationKey, hours, languageCode));
        } else {
            if (!checkCache) {
                return fetchHourlyForecast(hours, locationKey, languageCode, showDetail)
                        .map(Resource::success)
                        .onErrorReturnItem(Resource.error("", null));
            } else {
                return new NetworkBoundResource<List<HourlyForecastModel>>() {

                    @Override
                    protected boolean shouldFetch(@Nullable List<HourlyForecastModel> data) {
                        return canRefetch(data);
                    }

                    // Left empty for the same reason as in getCurrentConditions:
                    // fetchHourlyForecast saves the list itself.
                    @Override
                    protected void saveNetworkResult(@NonNull List<HourlyForecastModel> item) {

                    }

                    protected boolean canRefetch(@Nullable List<HourlyForecastModel> data) {
                        // An empty cached list always fetches, which also keeps get(0) from being
                        // reached on an empty list. The throttle key holds only the location key,
                        // e.g. "hourly::12345", so different hour counts and languages share one slot.
                        return data == null || data.isEmpty()
                                || RequestThrottle.throttle.tryAcquire("hourly::" + data.get(0).getLocationKey());
                    }

                    @NonNull
                    @Override
                    protected Observable<List<HourlyForecastModel>> loadFromDb() {
                        return dao.getHourlyForecasts(locationKey, hours, languageCode);
                    }

                    @Override
                    protected Observable<List<HourlyForecastModel>> createNetworkCall() {
                        return fetchHourlyForecast(hours, locationKey, languageCode, false);
                    }
                }.getResult();
            }
        }

    }


    /**
     * After an error the request is tried once more, and the list is saved only after it gets past
     * the retry.
     */
    private Observable<List<HourlyForecastModel>> fetchHourlyForecast(int hours, String locationKey, String languageCode, boolean showDetail) {
        return api.fetchHourlyForecasts(hours, locationKey, languageCode, showDetail, true)
                .retry(1)
                .doOnNext(items -> saveHourlyForecasts(locationKey, hours, languageCode, items));
    }

    /**
     * Each item gets its position, the location key, hours and the language, then the whole list
     * is inserted in one DAO call. The position comes from indexOf, which returns the first equal
     * element, e.g. 0, 1, 2 for three distinct items. Items that are equal to each other all get
     * the index of the first one.
     */
    private void saveHourlyForecasts(String locationKey, int hours, String languageCode, List<HourlyForecastModel> items) throws Exception {
        for (HourlyForecastModel item : items) {
            item.setHourlyPosition(items.indexOf(item));
            item.setLocationKey(locationKey);
            // hours is stored as the group number; loadFromDb filters on the same value.
            item.setGroupNum(hours);
            item.setLanguage(languageCode);
        }
        dao.insertHourlyForecasts(items);
    }

    /**
     * Uses the same three modes as getCurrentConditions for a single model covering num days. Its
     * DAO lookup uses the location, detail flag, num and language.
     */
    public Observable<Resource<DailyForecastModel>> getDailyForecast(int num, String locationKey, boolean showDetail,
                                                             boolean checkCache, boolean localDataOnly) {
        final String languageCode = Locale.getDefault().getLanguage();
        if (localDataOnly) {
            return ResponseHelper.wrapResponse(dao.getDailyForecast(locationKey, showDetail, num, languageCode));
        } else {
            if (!checkCache) {
                return fetchDailyForecast(num, locationKey, languageCode, showDetail)
                        .map(Resource::success).onErrorReturnItem(Resource.error("", null));
            } else {
                return new NetworkBoundResource<DailyForecastModel>() {

                    @Override
                    protected boolean shouldFetch(@Nullable DailyForecastModel data) {
                        return canRefetch(data);
                    }

                    // Empty because fetchDailyForecast already stamps and inserts the model.
                    @Override
                    protected void saveNetworkResult(@NonNull DailyForecastModel item) {

                    }

                    // Example: language "en", key "12345", no details and num 5 give
                    // "daily:en:12345:false:5". Each day count and detail setting therefore takes
                    // its own throttle slot.
                    protected boolean canRefetch(@Nullable DailyForecastModel data) {
                        return data == null
                                || RequestThrottle.throttle.tryAcquire("daily:" + data.getLanguage() + ":" + data.getLocationKey() + ":" + data.isDetails() + ":" + data.getNum());
                    }

                    @NonNull
                    @Override
                    protected Observable<DailyForecastModel> loadFromDb() {
                        return dao.getDailyForecast(locationKey, showDetail, num, languageCode);
                    }

                    @Override
                    protected Observable<DailyForecastModel> createNetworkCall() {
                        return fetchDailyForecast(num, locationKey, languageCode, showDetail);
                    }


                }.getResult();
            }
        }
    }

    /**
     * retry(1) gives one more attempt. The model is then saved with the key, num, detail flag and
     * language that loadFromDb passes to the DAO.
     */
    private Observable<DailyForecastModel> fetchDailyForecast(int num, String locationKey, String languageCode, boolean showDetail) {
        return api.fetchDailyForecasts(num, locationKey, languageCode, showDetail, true)
                .retry(1)
                .doOnNext(item -> saveDailyForecast(locationKey, num, showDetail, languageCode, item));
    }

    private void saveDailyForecast(String locationKey, int num, boolean showDetail, String languageCode, DailyForecastModel item) throws Exception {
        item.setLocationKey(locationKey);
        item.setNum(num);
        item.setDetails(showDetail);
        item.setLanguage(languageCode);
        dao.insertDailyForecasts(item);

    }

    public Observable<Resource<AlertModel>> getAlerts(String locationKey) {
        final String languageCode = Locale.getDefault().getLanguage();
        // API errors become an empty stream and end as Resource.error(null, null). An empty alert
        // list is dropped by the filter and ends the same way.
        return api.fetchAlerts(locationKey, languageCode, true)
                .onErrorResumeNext(Observable.empty())
                .filter(NullFilters.notNull())
                .map(WeatherRepository::firstAlert)
                .defaultIfEmpty(Resource.error(null, null));
    }

    private static Resource<AlertModel> firstAlert(List<AlertModel> alerts) throws Exception {
        return Resource.success(alerts.get(0));
    }

    /**
     * API errors become an empty stream, which ends as Resource.error(null, null). Each model that
     * arrives becomes Resource.success. No language code is sent for this request.
     */
    public Observable<Resource<AqiModel>> getAirQuality(String locationKey) {
        return api.fetchAirQuality(locationKey, true)
                .onErrorResumeNext(Observable.empty())
                .map(Resource::success)
                .retry(1)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * Asks for one day of the given index type. An error from the call or from taking element 0
     * gets one retry, and an error that still remains reaches the subscriber. An empty stream ends
     * as Resource.error(null, null).
     */
    public Observable<Resource<IndicesModel>> getIndices(String locationKey, int indexType) {
        final String languageCode = Locale.getDefault().getLanguage();

        return api.fetchIndices("1day", locationKey, indexType, languageCode, true)
                .filter(NullFilters.notNull())
                .map(WeatherRepository::firstIndex)
                .retry(1)
                .defaultIfEmpty(Resource.error(null, null));

    }

    private static Resource<IndicesModel> firstIndex(List<IndicesModel> indicesModels) throws Exception {
        return Resource.success(indicesModels.get(0));
    }

    /**
     * A non-empty cached list is returned at once as success, with no network call. Otherwise the
     * API is called with one retry, and each list is written to the cache under the same tag
     * before it is emitted. An empty stream ends as Resource.error(null, null).
     */
    public Observable<Resource<List<LocationModel>>> getTopCities(int count) {
        final String languageCode = Locale.getDefault().getLanguage();
        // Tag combines count and language, e.g. count 50 with "en" gives "topCity_50en".
        final String cacheTag = "topCity_" + count + languageCode;
        @Nullable List<LocationModel> cachedData = CacheUtils.get(cacheTag,
                LocationModel[].class);
        if (cachedData != null && !cachedData.isEmpty()) {
            return Observable.just(Resource.success(cachedData));
        } else {
            return api.fetchTopCities(count, languageCode, true)
                    .filter(NullFilters.notNull())
                    .retry(1)
                    .doOnNext(topCities -> cacheTopCities(cacheTag, topCities))
                    .map(Resource::success)
                    .defaultIfEmpty(Resource.error(null, null));
        }

    }

    private static void cacheTopCities(String cacheTag, List<LocationModel> locationModels) throws Exception {
        CacheUtils.put(cacheTag, locationModels);
    }

    /**
     * Returns the whole one-day index list. There is no retry or error mapping, so API errors
     * reach the subscriber.
     */
    public Observable<Resource<List<IndicesModel>>> getIndexList(@IndexType int indexType, String locationKey) {
        final String languageCode = Locale.getDefault().getLanguage();

        return api.fetchIndexList("1day", locationKey, indexType, languageCode, true)
                .filter(NullFilters.notNull())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

}

// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndexType;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the weather API. All paths are relative to the base URL the app gives
 * Retrofit. No method takes the API key: an OkHttp interceptor adds {@code apikey=...} to every
 * request. Booleans are sent as {@code true}/{@code false}.
 *
 * <pre>
 * GET locations/v1/cities/geoposition/search?q={lat},{lng}&amp;language=&amp;details=&amp;toplevel=  -> LocationModel
 * GET locations/v1/{key}?language=&amp;details=                                          -> LocationModel
 * GET locations/v1/cities/search?q={text}&amp;language=                                  -> [CityModel]
 * GET locations/v1/topcities/{group}?language=&amp;details=                               -> [LocationModel]
 * GET currentconditions/v1/{key}?language=&amp;details=                                  -> [CurrentConditionModel]
 * GET forecasts/v1/hourly/{hours}hour/{key}?language=&amp;details=&amp;metric=                -> [HourlyForecastModel]
 * GET forecasts/v1/daily/{days}day/{key}?language=&amp;details=&amp;metric=                   -> DailyForecastModel
 * GET alerts/v1/{key}?language=&amp;details=                                             -> [AlertModel]
 * GET airquality/v1/current/{key}?details=                                           -> AqiModel
 * GET indices/v1/daily/{period}/{key}/{id}?language=&amp;details=                        -> [IndicesModel]
 * GET indices/v1/daily/{period}/{key}/groups/{id}?language=&amp;details=                 -> [IndicesModel]
 * </pre>
 *
 * {@code [X]} is a JSON array of X. The JSON fields of each model are listed in its class
 * comment.
 */
public interface AccuWeatherApi {

    /**
     * The place nearest to a position; {@code latLng} is "lat,lng", e.g. "40.5,-3.25".
     */
    @GET("locations/v1/cities/geoposition/search")
    Observable<LocationModel> fetchLocationByCoordinates(@Query("q") String latLng,
                                                         @Query("language") String language,
                                                         @Query("details") boolean details,
                                                         @Query("toplevel") boolean topLevel);

    @GET("locations/v1/{key}")
    Observable<LocationModel> fetchLocationByKey(@Path("key") String locationKey,
                                                 @Query("language") String language,
                                                 @Query("details") boolean details);

    /**
     * Answers a list with one element.
     */
    @GET("currentconditions/v1/{key}")
    Observable<List<CurrentConditionModel>> fetchCurrentCondition(@Path("key") String locationKey,
                                                                  @Query("language") String language,
                                                                  @Query("details") boolean details);

    /**
     * One element per hour, earliest first; {@code hours} is e.g. 12 or 24.
     */
    @GET("forecasts/v1/hourly/{hours}hour/{key}")
    Observable<List<HourlyForecastModel>> fetchHourlyForecasts(@Path("hours") int hours,
                                                               @Path("key") String locationKey,
                                                               @Query("language") String language,
                                                               @Query("details") boolean details,
                                                               @Query("metric") boolean metric);

    /**
     * {@code days} days, today first; {@code days} is e.g. 10 or 25.
     */
    @GET("forecasts/v1/daily/{days}day/{key}")
    Observable<DailyForecastModel> fetchDailyForecasts(@Path("days") int days,
                                                       @Path("key") String locationKey,
                                                       @Query("language") String language,
                                                       @Query("details") boolean details,
                                                       @Query("metric") boolean metric);

    /**
     * The active alerts; an empty list when there is none.
     */
    @GET("alerts/v1/{key}")
    Observable<List<AlertModel>> fetchAlerts(@Path("key") String locationKey,
                                             @Query("language") String language,
                                             @Query("details") boolean details);

    @GET("airquality/v1/current/{key}")
    Observable<AqiModel> fetchAirQuality(@Path("key") String locationKey,
                                         @Query("details") boolean details);

    /**
     * One index; {@code period} is e.g. "1day", {@code id} the index ID.
     */
    @GET("indices/v1/daily/{period}/{key}/{id}")
    Observable<List<IndicesModel>> fetchIndices(@Path("period") String period,
                                                @Path("key") String locationKey,
                                                @Path("id") @IndexType int id,
                                                @Query("language") String language,
                                                @Query("details") boolean details);

    /**
     * Every index of a group; {@code id} is the group ID.
     */
    @GET("indices/v1/daily/{period}/{key}/groups/{id}")
    Observable<List<IndicesModel>> fetchIndexList(@Path("period") String period,
                                                  @Path("key") String locationKey,
                                                  @Path("id") @IndexType int id,
                                                  @Query("language") String language,
                                                  @Query("details") boolean details);

    /**
     * The largest cities; {@code group} is the number of cities, e.g. 50, 100 or 150.
     */
    @GET("locations/v1/topcities/{group}")
    Observable<List<LocationModel>> fetchTopCities(@Path("group") int group,
                                                   @Query("language") String language,
                                                   @Query("details") boolean details);

    /**
     * Cities whose name matches {@code text}; an empty list when none does.
     */
    @GET("locations/v1/cities/search")
    Observable<List<CityModel>> searchCities(@Query("q") String text,
                                             @Query("language") String language);
}

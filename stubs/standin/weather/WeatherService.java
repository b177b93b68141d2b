// Stand-in of the weather service that com.wm.weather.accuapi.AccuWeatherApi talks to: a small HTTP
// server on 127.0.0.1 that answers every endpoint of that interface from a data folder. It uses only
// the JDK (com.sun.net.httpserver) and Gson, no Android class.
package standin.weather;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the weather API from the files of a data folder, computing each answer at request time.
 *
 * <h3>Data folder</h3>
 * <ul>
 * <li>{@code service.json}: {@code {"apiKeys": ["key", ...], "moonPhaseNames": [8 names, from new
 * moon through waning crescent], "indices": [{"id": 1, "name": "Running", "groups": [1]}, ...]}}.
 * A request whose {@code apikey} query parameter is missing or not in apiKeys gets 401.</li>
 * <li>{@code cities.json}: an array, largest city first (the order of top cities), of {@code {"key":
 * "1001", "localizedName": "London", "administrativeArea": "London", "country": "United Kingdom",
 * "timeZone": "Europe/London", "latitude": 51.5074, "longitude": -0.1278}}.</li>
 * <li>{@code <key>.json} for each city, its weather, temperatures in Celsius:
 * <pre>
 * {"current": {"weatherDesc", "iconId", "tempC", "realFeelTempC", "dewPointC", "relativeHumidity",
 *              "uvIndex", "visibilityKm", "pressureMbar", "wind": {"speedKmh", "direction"}},
 *  "hourly":  [{"weatherIcon", "tempC", "precipitationProbability"}, ...],
 *  "daily":   [{"tempMinC", "tempMaxC", "realFeelMinC", "realFeelMaxC", "dayWind": {"speedKmh",
 *               "direction"}, "nightWind": {...}, "precipitationProbability", "dayIcon", "nightIcon",
 *               "dayShortPhrase", "nightShortPhrase", "dayDesc", "airAndPollen": {"AirQuality": 42,
 *               "Grass": 12, "UVIndex": 5, ...}}, ...],
 *  "alerts":  [{"alertID", "description", "summary", "text"}, ...],
 *  "indices": {"&lt;index id&gt;": [value of day 0, day 1, ...], ...}}
 * </pre></li>
 * </ul>
 *
 * <h3>Times</h3>
 * The data holds no timestamps: its lists are offsets from the time of the request. Hourly element i
 * is the hour starting i hours after the next full hour in the city's time zone; daily element i is
 * the local day i days after today, its epochDate the local midnight. All epochs are sent in
 * seconds.
 *
 * <h3>What is computed</h3>
 * Fahrenheit values from Celsius; sunrise and sunset from the city's coordinates (the sunrise
 * equation); daylight of the current conditions and of each hour from those; day icon codes (1-23)
 * turned into their night codes (33-44) when dark; the moon phase from the date (mean synodic month)
 * with moonrise and moonset roughly derived from the phase (rise = sunrise + age/29.53 of a day, set
 * 12 h 25 min later); the daily headline from the rainiest of the first seven days asked; air and
 * pollen categories from their values (AQI bands; grass, tree, ragweed and mold count bands; UV
 * index bands);
 * index categories from the 0-10 value (Poor, Fair, Good, Very Good, Excellent); current air
 * quality from today's AirQuality value. The {@code language}, {@code details}, {@code metric} and
 * {@code toplevel} parameters are accepted and do not change the answer (the data has one
 * language; every answer carries both units).
 *
 * <h3>Answers</h3>
 * The endpoints and JSON shapes of {@code com.wm.weather.accuapi.AccuWeatherApi} and its models.
 * Text search matches city names case-insensitively, names starting with the text first;
 * geoposition ({@code q=lat,lng}) gives the nearest city by great-circle distance; forecasts and
 * index periods are cut to the hours or days asked (all there are when fewer); top cities gives up
 * to the number asked. Errors have the body {@code {"code": ..., "message": ..., "reference":
 * path}}: 401 for a missing or wrong key, 404 for an unknown location key, index or path, 400 for
 * a malformed parameter, 405 for a method other than GET.
 *
 * <h3>Radar page</h3>
 * Under {@code /radar/} it also stands in for the radar map web page the app shows (its system
 * property {@code weather.radar.url} set to {@code http://127.0.0.1:<port>/radar/}): an HTML page
 * naming the coordinates asked for, either as {@code ?lat=..&lon=..} or as a path segment
 * {@code @radar,<lat>,<lng>,<zoom>}; 400 without coordinates. It needs no API key.
 */
public class WeatherService {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Any hour count from 1 to 9999 is served here; the real service offers only fixed hourly
     * periods of 1, 12, 24, 72 and 120 hours.
     */
    private static final Pattern HOURS = Pattern.compile("(\\d{1,4})hour");

    /**
     * Any day count from 1 to 9999 is served here too, where the real service offers only fixed
     * periods such as 1, 5, 10 and 15 days.
     */
    private static final Pattern DAYS = Pattern.compile("(\\d{1,4})day");

    private static final Pattern RADAR_AT = Pattern.compile("@radar,([^,/]+),([^,/]+)");

    private static final double SYNODIC_MONTH = 29.530588853;

    private static final long MOON_UP_SECONDS = 12 * 3600 + 25 * 60;

    /** Day icon code to its night code. */
    private static final Map<Integer, Integer> NIGHT_ICONS = new HashMap<>();

    /** Upper bounds of Low, Moderate and High per pollen or mold kind; above is Very High. */
    private static final Map<String, int[]> POLLEN_BANDS = new HashMap<>();

    static {
        int[][] pairs = {{1, 33}, {2, 34}, {3, 35}, {4, 36}, {5, 37}, {6, 38}, {13, 40}, {14, 39},
                {16, 42}, {17, 41}, {20, 43}, {21, 43}, {23, 44}};
        for (int[] pair : pairs) {
            NIGHT_ICONS.put(pair[0], pair[1]);
        }
        POLLEN_BANDS.put("Grass", new int[]{4, 19, 199});
        POLLEN_BANDS.put("Tree", new int[]{14, 89, 1499});
        POLLEN_BANDS.put("Ragweed", new int[]{9, 49, 499});
        POLLEN_BANDS.put("Mold", new int[]{6499, 12999, 49999});
    }

    private final Set<String> apiKeys = new HashSet<>();

    private final List<String> moonPhaseNames = new ArrayList<>();

    private final List<JsonObject> indexDefs = new ArrayList<>();

    private final List<JsonObject> cities = new ArrayList<>();

    private final Map<String, JsonObject> citiesByKey = new HashMap<>();

    private final Map<String, JsonObject> weatherByKey = new HashMap<>();

    private HttpServer server;

    private ExecutorService executor;

    private boolean verbose;

    /**
     * Reads service.json, cities.json and each city's weather file of {@code dataDir}.
     */
    public WeatherService(File dataDir) throws IOException {
        JsonObject service = read(new File(dataDir, "service.json")).getAsJsonObject();
        for (JsonElement key : service.getAsJsonArray("apiKeys")) {
            apiKeys.add(key.getAsString());
        }
        for (JsonElement name : service.getAsJsonArray("moonPhaseNames")) {
            moonPhaseNames.add(name.getAsString());
        }
        if (moonPhaseNames.size() != 8) {
            throw new IOException("service.json: moonPhaseNames needs 8 names");
        }
        if (service.has("indices")) {
            for (JsonElement index : service.getAsJsonArray("indices")) {
                indexDefs.add(index.getAsJsonObject());
            }
        }
        for (JsonElement element : read(new File(dataDir, "cities.json")).getAsJsonArray()) {
            JsonObject city = element.getAsJsonObject();
            String key = city.get("key").getAsString();
            ZoneId.of(city.get("timeZone").getAsString());
            cities.add(city);
            citiesByKey.put(key, city);
            weatherByKey.put(key, read(new File(dataDir, key + ".json")).getAsJsonObject());
        }
    }

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonElement element = GSON.fromJson(reader, JsonElement.class);
            if (element == null) {
                throw new IOException(file + " is empty");
            }
            return element;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Listens on 127.0.0.1 at {@code port}, 0 for any free port, and returns the bound port. The
     * API base URL is then {@code http://127.0.0.1:<port>/}.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "weather-standin");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/radar/", this::radarPage);
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Closes the listening socket and its connections at once.
     */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /**
     * {@code main(dataFolder, port)}: serves until the process is ended. Defaults:
     * stubs/weather-data and 8080.
     */
    public static void main(String[] args) throws Exception {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/weather-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        WeatherService service = new WeatherService(dataDir);
        service.verbose = true;
        int bound = service.start(port);
        System.out.println("Weather stand-in: http://127.0.0.1:" + bound + "/ serving "
                + service.cities.size() + " cities from " + dataDir.getAbsolutePath());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            service.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int status = 200;
        JsonElement body;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "MethodNotAllowed", "Only GET is served");
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String apiKey = params.get("apikey");
            if (apiKey == null || !apiKeys.contains(apiKey)) {
                throw new ApiError(401, "Unauthorized", "Api Authorization failed");
            }
            body = route(segments(path), params);
        } catch (ApiError e) {
            status = e.status;
            body = errorBody(e.code, e.getMessage(), path);
        } catch (RuntimeException e) {
            status = 500;
            body = errorBody("ServerError", String.valueOf(e), path);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + path + " -> " + status);
        }
    }

    /** The radar page stand-in: the coordinates asked for, as an HTML page. */
    private void radarPage(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String lat = params.get("lat");
        String lng = params.get("lon");
        Matcher at = RADAR_AT.matcher(exchange.getRequestURI().getPath());
        if (at.find()) {
            lat = at.group(1);
            lng = at.group(2);
        }
        int status = 200;
        String html;
        try {
            html = "<html><head><title>Radar</title></head><body><h1>Radar</h1><p>"
                    + Double.parseDouble(lat) + ", " + Double.parseDouble(lng) + "</p></body></html>";
        } catch (NullPointerException | NumberFormatException e) {
            status = 400;
            html = "<html><body><p>No coordinates</p></body></html>";
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    private JsonElement route(List<String> s, Map<String, String> params) {
        int n = s.size();
        if (n >= 3 && s.get(0).equals("locations") && s.get(1).equals("v1")) {
            if (n == 5 && s.get(2).equals("cities") && s.get(3).equals("geoposition") && s.get(4).equals("search")) {
                return geoposition(params.get("q"));
            } else if (n == 4 && s.get(2).equals("cities") && s.get(3).equals("search")) {
                return search(params.get("q"));
            } else if (n == 4 && s.get(2).equals("topcities")) {
                // Any positive group size is accepted here; the real service takes only 50, 100 or
                // 150.
                return topCities(positiveInt(s.get(3), "group"));
            } else if (n == 3) {
                return location(city(s.get(2)));
            }
        } else if (n == 3 && s.get(0).equals("currentconditions") && s.get(1).equals("v1")) {
            JsonArray list = new JsonArray();
            list.add(current(s.get(2)));
            return list;
        } else if (n == 5 && s.get(0).equals("forecasts") && s.get(1).equals("v1")) {
            if (s.get(2).equals("hourly")) {
                return hourly(count(HOURS, s.get(3), "hours"), s.get(4));
            } else if (s.get(2).equals("daily")) {
                return daily(count(DAYS, s.get(3), "days"), s.get(4));
            }
        } else if (n == 3 && s.get(0).equals("alerts") && s.get(1).equals("v1")) {
            city(s.get(2));
            return arrayOrEmpty(weatherByKey.get(s.get(2)), "alerts");
        } else if (n == 4 && s.get(0).equals("airquality") && s.get(1).equals("v1") && s.get(2).equals("current")) {
            return airQuality(s.get(3));
        } else if (n >= 6 && s.get(0).equals("indices") && s.get(1).equals("v1") && s.get(2).equals("daily")) {
            int days = count(DAYS, s.get(3), "period");
            if (n == 6) {
                return indices(days, s.get(4), s.get(5), false);
            } else if (n == 7 && s.get(5).equals("groups")) {
                return indices(days, s.get(4), s.get(6), true);
            }
        }
        throw new ApiError(404, "ResourceNotFound", "No resource at this path");
    }

    // ---- locations

    private JsonObject city(String key) {
        JsonObject city = citiesByKey.get(key);
        if (city == null) {
            throw new ApiError(404, "ResourceNotFound", "Unknown location key: " + key);
        }
        return city;
    }

    /** A city in the JSON shape of LocationModel and CityModel. */
    private static JsonObject location(JsonObject city) {
        // Field names here are camelCase, while the real service sends PascalCase names such as
        // Key and LocalizedName.
        JsonObject out = new JsonObject();
        out.addProperty("key", city.get("key").getAsString());
        out.addProperty("localizedName", city.get("localizedName").getAsString());
        out.add("administrativeArea", named("localizedName", city.get("administrativeArea").getAsString()));
        out.add("country", named("localizedName", city.get("country").getAsString()));
        out.add("timeZone", named("name", city.get("timeZone").getAsString()));
        JsonObject geo = new JsonObject();
        geo.addProperty("latitude", city.get("latitude").getAsDouble());
        geo.addProperty("longitude", city.get("longitude").getAsDouble());
        out.add("geoPosition", geo);
        return out;
    }

    private static JsonObject named(String field, String value) {
        JsonObject out = new JsonObject();
        out.addProperty(field, value);
        return out;
    }

    private JsonObject geoposition(String q) {
        String[] parts = q == null ? new String[0] : q.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, "BadRequest", "q must be latitude,longitude");
        }
        if (parts.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new ApiError(400, "BadRequest", "q must be latitude,longitude");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : cities) {
            double d = distanceKm(lat, lng, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        if (nearest == null) {
            throw new ApiError(404, "ResourceNotFound", "No city");
        }
        return location(nearest);
    }

    /** Great-circle distance (haversine) on a sphere of the earth's mean radius. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private JsonArray search(String q) {
        if (q == null || q.trim().isEmpty()) {
            throw new ApiError(400, "BadRequest", "q is required");
        }
        String text = q.trim().toLowerCase(Locale.ROOT);
        JsonArray starting = new JsonArray();
        JsonArray containing = new JsonArray();
        for (JsonObject city : cities) {
            String name = city.get("localizedName").getAsString().toLowerCase(Locale.ROOT);
            if (name.startsWith(text)) {
                starting.add(location(city));
            } else if (name.contains(text)) {
                containing.add(location(city));
            }
        }
        starting.addAll(containing);
        return starting;
    }

    private JsonArray topCities(int group) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(group, cities.size()); i++) {
            out.add(location(cities.get(i)));
        }
        return out;
    }

    // ---- weather

    private JsonObject current(String key) {
        JsonObject city = city(key);
        JsonObject out = weatherByKey.get(key).getAsJsonObject("current");
        if (out == null) {
            throw new ApiError(404, "ResourceNotFound", "No current conditions for " + key);
        }
        out = out.deepCopy();
        boolean day = isDaylight(city, Instant.now().getEpochSecond());
        out.addProperty("dayTime", day);
        if (out.has("iconId")) {
            out.addProperty("iconId", iconFor(out.get("iconId").getAsString(), day));
        }
        addFahrenheit(out, "tempC", "tempF");
        addFahrenheit(out, "realFeelTempC", "realFeelTempF");
        addFahrenheit(out, "dewPointC", "dewPointF");
        return out;
    }

    private JsonArray hourly(int hours, String key) {
        JsonObject city = city(key);
        JsonArray data = arrayOrEmpty(weatherByKey.get(key), "hourly");
        ZonedDateTime first = ZonedDateTime.now(zone(city)).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(hours, data.size()); i++) {
            JsonObject hour = data.get(i).getAsJsonObject().deepCopy();
            long epoch = first.plusHours(i).toEpochSecond();
            boolean day = isDaylight(city, epoch);
            hour.addProperty("epochDateTime", epoch);
            hour.addProperty("daylight", day);
            if (hour.has("weatherIcon")) {
                hour.addProperty("weatherIcon", iconFor(hour.get("weatherIcon").getAsString(), day));
            }
            addFahrenheit(hour, "tempC", "tempF");
            out.add(hour);
        }
        return out;
    }

    private JsonObject daily(int days, String key) {
        JsonObject city = city(key);
        JsonArray data = arrayOrEmpty(weatherByKey.get(key), "daily");
        ZoneId zone = zone(city);
        LocalDate today = LocalDate.now(zone);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(days, data.size()); i++) {
            JsonObject day = data.get(i).getAsJsonObject().deepCopy();
            LocalDate date = today.plusDays(i);
            day.addProperty("epochDate", date.atStartOfDay(zone).toEpochSecond());
            addFahrenheitInt(day, "tempMinC", "tempMinF");
            addFahrenheitInt(day, "tempMaxC", "tempMaxF");
            addFahrenheitInt(day, "realFeelMinC", "realFeelMinF");
            addFahrenheitInt(day, "realFeelMaxC", "realFeelMaxF");
            if (day.has("nightIcon")) {
                day.addProperty("nightIcon", iconFor(day.get("nightIcon").getAsString(), false));
            }
            long[] sun = sunTimes(city, date);
            if (sun != null) {
                JsonObject sunBean = new JsonObject();
                sunBean.addProperty("epochRise", sun[0]);
                sunBean.addProperty("epochSet", sun[1]);
                day.add("sun", sunBean);
            }
            day.add("moon", moon(city, date, sun));
            JsonObject readings = day.getAsJsonObject("airAndPollen");
            day.remove("airAndPollen");
            JsonArray airAndPollen = new JsonArray();
            if (readings != null) {
                for (Map.Entry<String, JsonElement> reading : readings.entrySet()) {
                    int value = reading.getValue().getAsInt();
                    JsonObject bean = new JsonObject();
                    bean.addProperty("name", reading.getKey());
                    bean.addProperty("value", value);
                    bean.addProperty("category", airCategory(reading.getKey(), value));
                    airAndPollen.add(bean);
                }
            }
            day.add("airAndPollen", airAndPollen);
            list.add(day);
        }
        JsonObject out = new JsonObject();
        out.add("headline", named("text", headline(list, today)));
        out.add("dailyForecasts", list);
        return out;
    }

    /**
     * The rainiest of the first seven days when its chance is 50% or more, else the dry spell.
     */
    private static String headline(JsonArray days, LocalDate today) {
        int wettest = -1;
        int chance = -1;
        int considered = Math.min(7, days.size());
        for (int i = 0; i < considered; i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            int p = day.has("precipitationProbability") ? day.get("precipitationProbability").getAsInt() : 0;
            if (p > chance) {
                chance = p;
                wettest = i;
            }
        }
        if (wettest < 0) {
            return "";
        }
        if (chance >= 50) {
            JsonElement phrase = days.get(wettest).getAsJsonObject().get("dayShortPhrase");
            return (phrase == null ? "Rain" : phrase.getAsString()) + " " + dayName(today, wettest);
        }
        return "No rain expected through " + dayName(today, considered - 1);
    }

    private static String dayName(LocalDate today, int offset) {
        if (offset == 0) {
            return "today";
        } else if (offset == 1) {
            return "tomorrow";
        }
        DayOfWeek weekday = today.plusDays(offset).getDayOfWeek();
        return weekday.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    private JsonObject airQuality(String key) {
        city(key);
        JsonArray days = arrayOrEmpty(weatherByKey.get(key), "daily");
        JsonObject readings = days.size() == 0 ? null : days.get(0).getAsJsonObject().getAsJsonObject("airAndPollen");
        if (readings == null || !readings.has("AirQuality")) {
            throw new ApiError(404, "ResourceNotFound", "No air quality for " + key);
        }
        int value = readings.get("AirQuality").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("index", value);
        out.addProperty("category", airCategory("AirQuality", value));
        return out;
    }

    private JsonArray indices(int days, String key, String id, boolean group) {
        JsonObject city = city(key);
        JsonObject values = weatherByKey.get(key).getAsJsonObject("indices");
        ZoneId zone = zone(city);
        LocalDate today = LocalDate.now(zone);
        JsonArray out = new JsonArray();
        for (JsonObject def : indexDefs) {
            String indexId = def.get("id").getAsString();
            boolean wanted = group ? contains(def.getAsJsonArray("groups"), id) : indexId.equals(id);
            if (!wanted || values == null || !values.has(indexId)) {
                continue;
            }
            JsonArray series = values.getAsJsonArray(indexId);
            for (int i = 0; i < Math.min(days, series.size()); i++) {
                float value = series.get(i).getAsFloat();
                JsonObject item = new JsonObject();
                item.addProperty("id", def.get("id").getAsInt());
                item.addProperty("name", def.get("name").getAsString());
                item.addProperty("epochDate", today.plusDays(i).atStartOfDay(zone).toEpochSecond());
                item.addProperty("value", value);
                item.addProperty("category", indexCategory(value));
                out.add(item);
            }
        }
        if (out.size() == 0) {
            throw new ApiError(404, "ResourceNotFound", (group ? "No index group " : "No index ") + id + " for " + key);
        }
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement element : array) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- computed values

    private static ZoneId zone(JsonObject city) {
        return ZoneId.of(city.get("timeZone").getAsString());
    }

    private static void addFahrenheit(JsonObject object, String celsius, String fahrenheit) {
        if (object.has(celsius)) {
            double f = object.get(celsius).getAsDouble() * 9 / 5 + 32;
            object.addProperty(fahrenheit, Math.round(f * 10) / 10.0);
        }
    }

    private static void addFahrenheitInt(JsonObject object, String celsius, String fahrenheit) {
        if (object.has(celsius)) {
            object.addProperty(fahrenheit, Math.round(object.get(celsius).getAsDouble() * 9 / 5 + 32));
        }
    }

    /** A day icon code turned into its night code when dark; the data's zero padding is kept. */
    private static String iconFor(String icon, boolean daylight) {
        if (daylight) {
            return icon;
        }
        try {
            Integer night = NIGHT_ICONS.get(Integer.parseInt(icon.trim()));
            if (night == null) {
                return icon;
            }
            return icon.trim().startsWith("0") ? String.format(Locale.ROOT, "%02d", night) : String.valueOf(night);
        } catch (NumberFormatException e) {
            return icon;
        }
    }

    private boolean isDaylight(JsonObject city, long epochSecond) {
        LocalDate date = Instant.ofEpochSecond(epochSecond).atZone(zone(city)).toLocalDate();
        long[] sun = sunTimes(city, date);
        if (sun == null) {
            return solarNoonAboveHorizon(city, date);
        }
        return epochSecond >= sun[0] && epochSecond < sun[1];
    }

    /**
     * Sunrise and sunset (epoch seconds) of a local date, by the sunrise equation; null on a day
     * without either (polar day or night).
     */
    private static long[] sunTimes(JsonObject city, LocalDate date) {
        double[] sun = sunEquation(city, date);
        double cosHourAngle = sun[1];
        if (cosHourAngle < -1 || cosHourAngle > 1) {
            return null;
        }
        double halfDay = Math.toDegrees(Math.acos(cosHourAngle)) / 360.0;
        return new long[]{julianToEpoch(sun[0] - halfDay), julianToEpoch(sun[0] + halfDay)};
    }

    private static boolean solarNoonAboveHorizon(JsonObject city, LocalDate date) {
        return sunEquation(city, date)[1] < -1;
    }

    /** {julian date of solar noon, cosine of the sunset hour angle} of a date at the city. */
    private static double[] sunEquation(JsonObject city, LocalDate date) {
        double lat = Math.toRadians(city.get("latitude").getAsDouble());
        double lng = city.get("longitude").getAsDouble();
        double n = date.toEpochDay() - 10957;
        double meanNoon = n - lng / 360.0;
        double m = Math.toRadians((357.5291 + 0.98560028 * meanNoon) % 360);
        double center = 1.9148 * Math.sin(m) + 0.0200 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + center + 180 + 102.9372) % 360);
        double transit = 2451545.0 + meanNoon + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDecl = Math.sin(lambda) * Math.sin(Math.toRadians(23.4397));
        double cosDecl = Math.cos(Math.asin(sinDecl));
        double cosHourAngle = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * sinDecl) / (Math.cos(lat) * cosDecl);
        return new double[]{transit, cosHourAngle};
    }

    private static long julianToEpoch(double julian) {
        return Math.round((julian - 2440587.5) * 86400);
    }

    /** Phase from the moon's age at local noon; rise and set roughly derived from it. */
    private JsonObject moon(JsonObject city, LocalDate date, long[] sun) {
        ZoneId zone = zone(city);
        long noon = date.atStartOfDay(zone).plusHours(12).toEpochSecond();
        double julian = noon / 86400.0 + 2440587.5;
        double age = ((julian - 2451550.1) % SYNODIC_MONTH + SYNODIC_MONTH) % SYNODIC_MONTH;
        int phase = (int) Math.floor(age / SYNODIC_MONTH * 8 + 0.5) % 8;
        long sunrise = sun != null ? sun[0] : date.atStartOfDay(zone).plusHours(6).toEpochSecond();
        long rise = sunrise + Math.round(age / SYNODIC_MONTH * 86400);
        JsonObject out = new JsonObject();
        out.addProperty("epochRise", rise);
        out.addProperty("epochSet", rise + MOON_UP_SECONDS);
        out.addProperty("moonPhase", moonPhaseNames.get(phase));
        return out;
    }

    static String airCategory(String name, int value) {
        if ("AirQuality".equals(name)) {
            if (value <= 50) {
                return "Good";
            } else if (value <= 100) {
                return "Moderate";
            } else if (value <= 150) {
                return "Unhealthy (Sensitive)";
            } else if (value <= 200) {
                return "Unhealthy";
            } else if (value <= 300) {
                return "Very Unhealthy";
            }
            return "Hazardous";
        }
        if ("UVIndex".equals(name)) {
            return value <= 2 ? "Low" : value <= 5 ? "Moderate" : value <= 7 ? "High" : value <= 10 ? "Very High" : "Extreme";
        }
        int[] bands = POLLEN_BANDS.get(name);
        if (bands == null) {
            return null;
        }
        String[] names = {"Low", "Moderate", "High"};
        for (int i = 0; i < bands.length; i++) {
            if (value <= bands[i]) {
                return names[i];
            }
        }
        return "Very High";
    }

    static String indexCategory(float value) {
        if (value < 3) {
            return "Poor";
        } else if (value < 5) {
            return "Fair";
        } else if (value < 7) {
            return "Good";
        } else if (value < 9) {
            return "Very Good";
        }
        return "Excellent";
    }

    // ---- request helpers

    private static JsonArray arrayOrEmpty(JsonObject object, String field) {
        JsonArray array = object == null ? null : object.getAsJsonArray(field);
        return array == null ? new JsonArray() : array;
    }

    private static int count(Pattern pattern, String segment, String what) {
        Matcher matcher = pattern.matcher(segment);
        if (!matcher.matches() || Integer.parseInt(matcher.group(1)) < 1) {
            throw new ApiError(400, "BadRequest", "Invalid " + what + ": " + segment);
        }
        return Integer.parseInt(matcher.group(1));
    }

    private static int positiveInt(String segment, String what) {
        try {
            int value = Integer.parseInt(segment);
            if (value >= 1) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(400, "BadRequest", "Invalid " + what + ": " + segment);
    }

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) {
                out.add(decode(part.replace("+", "%2B")));
            }
        }
        return out;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!name.isEmpty() && !out.containsKey(name)) {
                    out.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return out;
    }

    /** Percent-decodes; a '+' is a space (query strings), so path segments escape theirs first. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "BadRequest", "Malformed escape in " + text);
        }
    }

    private static JsonObject errorBody(String code, String message, String path) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.addProperty("reference", path);
        return out;
    }

    /** An answer with an HTTP error status. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}

/*
 * Stand-in for the app's own web service, which can't be had.
 * It is NOT the real service and holds no copy of its data: it answers the paths the app's Retrofit
 * interfaces name (McmApi, v30, and the v40 API of MarineApi) in the JSON shapes the
 * app's DTOs read (gson @SerializedName keys), computed from a data folder of spots, zones,
 * forecasts, tides, articles and settings (see stubs/webservice/sample), and it keeps accounts,
 * favourites and alerts in memory. Wrong credentials are refused.
 *
 * Run (JDK 17 source launcher, no outside libraries; binds 127.0.0.1 only):
 *     java stubs/webservice/WebService.java stubs/webservice/sample 8089
 * then point the app at http://127.0.0.1:8089/ (string baseUrlWS). Any path prefix before the
 * version segment is ignored, so ".../meteoconsultmarine/android/1/fr/v30/settings" and
 * "/v30/settings" are the same call; the segment (v30 or v40) picks the answer's shape.
 *
 * Data folder (every file optional; see sample/): spots.json and zones.json (lists of places: id,
 * type, name, undername, timezone, latitude, longitude, country_code, country_name, inland,
 * has_swell, tides_id, ephemeris; a coastal zone's neighbours along the coast, in the v30 entity and v40's inshore
 * reference, are the zones of its type before and after it by id), forecasts.json (place id -> model, hourly entries in the app's hourly keys,
 * alerts, optional marine_risks (a day an entry: the older bulletin's risk strip), optional other_models: [{model, hourly}] for the comparator; the hours given repeat, a run of whole days,
 * until a week after now), tides.json (tides id -> infos, tides; repeated as the hours are),
 * saints.json ("MM-dd" -> gender, value; sunrise, sunset and
 * moon phase of the ephemeris of places marked "ephemeris" are computed), videos.json (id, type, title, thumbnail,
 * url, category, optional location_id and day), articles.json, settings.json (latest_version,
 * interactiveMap, the v40 configuration's feature flags and video settings, user_reference: the lookup tables of the
 * account forms, alert_reference: the alert parameters and their thresholds, weather_reference: the colour scales
 * of wind speeds, wave heights, pressure and UV index; legends: the bulletins' legends), ads.json (ad spaces), accounts.json (id, mail, password_sha256, profile keys, subscriptions).
 * Daily forecasts, map markers, search results, favourites and notifications are computed from
 * these; accounts, favourites and alerts added at run time live in memory until the process ends.
 *
 * It also stands in for the consent vendor's server (AppConsentSDK.serverUrl, ".../appconsent/"):
 * GET appconsent/notice/{app key} (the notice version), POST appconsent/hello (HelloReply: the
 * notice configuration in the asked language and the vendor list, with the statuses this user saved
 * before), POST appconsent/save (SaveRequest -> SaveReply: checked against the notice and kept per
 * app key and user) and POST appconsent/ship (ShipRequest -> ShipReply: the data the user shares,
 * kept). The JSON keys are those of the SDK's model types (core/model/api/proto, model/reducer); the
 * notice comes from consent.json (texts as language -> text; without the file an empty notice).
 *
 * And for the map component's API (string map_api_base_url, "map/{version}/{locale}/"): GET .../parameters
 * (overlays, groups, parameters, models) and GET .../legends, from map.json (names as language -> text, given in the
 * locale's language, else English; dates "now+Nh"/"now-Nh" count from the current hour; parameters without a
 * timeline get the file's "timeline").
 *
 * And for core DataManager's older v30 calls (Volley, parameters in the query, or in a form body for the account's
 * inscription, resetCodeSecret and connexion; the Jackson keys of core/model/wsresults):
 * POST inscription.php and resetCodeSecret.php (LoginContent: an account stored, a known e-mail, a short code or an
 * unknown e-mail refused), GET notifications_gestion.php (type_demande 1 registers the device for a place's alerts,
 * 2 changes its threshold, 3 stops them), GET push_notifications.php (the device's alerts), the older login's
 * POST connexion.php, GET favoriListe.php and favoriAjout.php (the account's favourites, by its legacy number) and
 * PATCH users/{id}/favorites/sort ({"order": [favorite ids]}), the version 30 patch of an older install (GET
 * locations/migration, PATCH users/{id}/favorites and PATCH push_notifications), and androidapp DataManager's GET listeentite.php (the countries,
 * or one country's coastal zones, of the data), GET marees.php (a place's tides by month and day) and POST creationspot.php
 * (form parameters: a new spot kept in memory, which infospot finds by its id), GET actualite.php (the older news list:
 * the articles ten a page in core Article's keys), and the older report screens' GET
 * referentielMeteo.php (the form's wind and sea scales, from settings.json's weather_reference), POST envoireport.php (a
 * logged account's observation report on a place, kept in memory) and GET recherchereport.php (a page of the account's
 * reports, or of the reports at the place nearest lat/lon). MarineApi's GET v40/ads comes from ads.json (spaces with
 * agencies; "from_launch", "consent") and GET v40/bulletins/hourly and comparator from settings.json's "legends".
 *
 * And for the legacy API of the older application layer (androidapp's WSCallerHelper, request templates in
 * src/main/assets/requests.json, bare JSON in the keys of model/ws): GET video (videos.json), alerte, points_observations,
 * infos_geographique (countries, coastal zones, spots and water areas; only the ts when the client's ts is current),
 * notification_alerte (a coastal zone's warnings for the device: registered, changed, stopped), change_version_application
 * (the app's v against settings.json's latest_version), controle_notification,
 * previsions (a place's forecast table: hours by three-hour slot, tides, notices), avis_zone_cotiere (a zone's notices)
 * and recherche_entite (legacy places by name or position), from legacy.json (the alerts, observation points, legacy
 * country numbers, spot types, water areas, video types, ts) and the data.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.time.Instant;
import java.util.*;

public class WebService {
    // ---- data given (read-only) and state kept (in memory) ----
    final List<Map<String, Object>> locations = new ArrayList<>();     // spots.json + zones.json
    final List<Map<String, Object>> createdSpots = new ArrayList<>();  // creationspot's spots (infospot finds them by id)
    final Map<String, Object> forecasts, tides, settings;             // keyed by location id
    final Map<String, Object> saints;                                 // "MM-dd" -> saint of the day
    final List<Map<String, Object>> articles, videos, adSpaces;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();   // id -> account
    final Map<String, List<Map<String, Object>>> favorites = new HashMap<>(); // user id -> favourites
    final List<Map<String, Object>> alerts = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();     // envoireport's observation reports (recherchereport lists them)
    final Map<String, Object> consent;                                // consent.json: the notice and its vendor list
    final Map<String, Object> map;                                    // map.json: map parameters and legends
    final Map<String, Object> legacy;                                 // legacy.json: what only the legacy API names
    final Map<String, Map<String, Object>> savedConsents = new HashMap<>(); // app key + " " + uuid -> last saved consent
    final Map<String, Map<String, Object>> sharedData = new HashMap<>();    // app key + " " + uuid -> data shared (ship)
    long nextId = 1000;
    boolean v30; // the call names the v30 API (French keys under "contenu") rather than v40 ("content")

    @SuppressWarnings("unchecked")
    WebService(Path dir) throws IOException {
        for (String f : new String[] {"spots.json", "zones.json"}) locations.addAll((List<Map<String, Object>>) read(dir, f, "[]"));
        forecasts = (Map<String, Object>) read(dir, "forecasts.json", "{}");
        for (Object f : forecasts.values()) {
            repeatUntilNextWeek(list(cast(f).get("hourly")));
            repeatUntilNextWeek(list(cast(f).get("marine_risks")));
            for (Object run : list(cast(f).get("other_models"))) repeatUntilNextWeek(list(cast(run).get("hourly")));
        }
        tides = (Map<String, Object>) read(dir, "tides.json", "{}");
        for (Object t : tides.values()) repeatUntilNextWeek(list(cast(t).get("tides")));
        settings = (Map<String, Object>) read(dir, "settings.json", "{}");
        articles = (List<Map<String, Object>>) read(dir, "articles.json", "[]");
        saints = (Map<String, Object>) read(dir, "saints.json", "{}");
        videos = (List<Map<String, Object>>) read(dir, "videos.json", "[]");
        adSpaces = (List<Map<String, Object>>) read(dir, "ads.json", "[]");
        consent = (Map<String, Object>) read(dir, "consent.json", "{}");
        map = (Map<String, Object>) read(dir, "map.json", "{}");
        legacy = (Map<String, Object>) read(dir, "legacy.json", "{}");
        for (Map<String, Object> u : (List<Map<String, Object>>) read(dir, "accounts.json", "[]")) {
            users.put(str(u.get("id")), new LinkedHashMap<>(u));
            favorites.put(str(u.get("id")), new ArrayList<>());
        }
    }

    /** The sample's forecast hours and tides go on past its last day as the same days again (a run of whole days
     *  repeated), until a week after now, so the calls that answer "from the current day on" have hours and tides
     *  whenever they run; each datetime keeps its own offset ("Z", "+01:00"). */
    static void repeatUntilNextWeek(List<Object> hours) {
        if (hours.isEmpty()) return;
        java.time.OffsetDateTime first = java.time.OffsetDateTime.parse(str(cast(hours.get(0)).get("datetime"))), last = java.time.OffsetDateTime.parse(str(cast(hours.get(hours.size() - 1)).get("datetime")));
        long span = java.time.Duration.between(first, last).toDays() + 1;
        Instant until = Instant.now().plus(java.time.Duration.ofDays(8));
        List<Object> days = new ArrayList<>(hours);
        for (int k = 1; java.time.OffsetDateTime.parse(str(cast(hours.get(hours.size() - 1)).get("datetime"))).toInstant().isBefore(until); k++)
            for (Object h : days) {
                Map<String, Object> again = new LinkedHashMap<>(cast(h));
                again.put("datetime", java.time.OffsetDateTime.parse(str(again.get("datetime"))).plusDays(span * k).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                hours.add(again);
            }
    }

    static Object read(Path dir, String name, String empty) throws IOException {
        Path p = dir.resolve(name);
        return Json.parse(Files.exists(p) ? Files.readString(p) : empty);
    }

    public static void main(String[] args) throws IOException {
        WebService ws = new WebService(Path.of(args.length > 0 ? args[0] : "stubs/webservice/sample"));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ws::handle);
        server.start();
        System.out.println("WebService listening on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP ----
    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getRawPath();
            String[] seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
            int v = -1;
            boolean consentCall = seg.length > 0 && seg[0].equals("appconsent"); // no version segment there
            for (int i = 0; i < seg.length && v < 0 && !consentCall; i++) if (seg[i].matches("v\\d+")) v = i;
            List<String> p = new ArrayList<>();
            for (int i = v + 1; i < seg.length; i++) p.add(URLDecoder.decode(seg[i], StandardCharsets.UTF_8));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).strip();
            // a form body (Volley's POST parameters, e.g. creationspot.php) joins the query's parameters; a JSON body sent
            // under the form type (HttpURLConnection's default) stays JSON
            boolean form = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")
                    && !text.isEmpty() && "{[\"".indexOf(text.charAt(0)) < 0;
            if (form) q.putAll(query(text));
            Object in = raw.length == 0 || form ? null : Json.parse(new String(raw, StandardCharsets.UTF_8));
            boolean isV30 = v >= 0 && seg[v].equals("v30");
            synchronized (this) { v30 = isV30; body = route(ex.getRequestMethod(), String.join("/", p), p, q, in); }
            if (body == null) { status = 404; body = Map.of("error", "no such resource: " + path); }
        } catch (RuntimeException e) {
            status = 400;
            body = Map.of("error", String.valueOf(e.getMessage()));
        }
        byte[] out = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Returns the JSON answer, or null for 404. */
    Object route(String m, String path, List<String> p, Map<String, String> q, Object in) {
        Map<String, Object> b = in instanceof Map ? cast(in) : new HashMap<>();
        switch (m + " " + path) {
            case "GET settings": return wrap("contenu", settings(q.get("app_version")));
            case "GET configuration": return wrap("content", configuration(q.get("app_version")));
            case "GET reference": return wrap("content", settings.getOrDefault("weather_reference", Map.of()));
            case "GET reference/user": return wrap("content", settings.getOrDefault("user_reference", Map.of()));
            case "GET carte-spots.php": return wrap("contenu", obj("recherche_valide", true, "resultats", inBox(q, null, false)));
            case "GET observations_points.php": return wrap("contenu", concat(inBox(q, q.getOrDefault("id_type", ""), true), stationsInBox(q, q.getOrDefault("id_type", ""))));
            case "GET recherche.php": return wrap("contenu", legacySearch(q));
            case "GET listeentite.php": return wrap("contenu", entityList(q.get("type"), q.get("idConteneur")));
            case "GET marees.php": return legacyTides(q.get("num_entite"), q.get("type_entite"));
            case "GET locations/search": return wrap("content", search(q.getOrDefault("search_string", ""), q.get("search_types"), q.get("latitude"), q.get("longitude"), "tides".equals(q.get("case"))));
            case "GET editorial/articles/list": return wrap("contenu", obj("articles", articleList(q.getOrDefault("range", "0-9"))));
            case "POST users/login": return v30 ? loginV30(q.get("mail"), q.get("password")) : userAnswer(login(str(b.get("mail")), str(b.get("password"))), "Wrong e-mail or password");
            case "POST users/register": return register(str(b.get("mail")), str(b.get("password")));
            case "POST users/reset_password": return wrap("content", obj("message", byMail(str(b.get("mail"))) == null
                    ? obj("error", true, "message", "Unknown e-mail") : obj("error", false, "message", "A reset e-mail has been sent")));
            case "GET push_notifications": return wrap("contenu", notifications(q.getOrDefault("token", "")));
            case "GET notifications/alerts/reference": return wrap("content", alertReference(q.get("has_swell")));
            case "POST notifications/alerts/list": return wrap("content", alertList(str(b.get("device_token"))));
            case "POST notifications/alerts/add": return addAlert(b);
            case "GET forecasts/hourly": return hourly(q);
            case "GET forecasts/daily": return daily(q);
            case "GET forecasts/comparator": return comparator(q);
            case "GET forecasts/live": return live(q);
            case "GET videos": return wrap("content", obj("categories", videoCategories()));
            case "GET ads": return ads(q);
            case "GET bulletins/hourly": return legend("hourly", !"false".equals(q.get("has_swell")), "true".equals(q.get("subscriber")));
            case "GET bulletins/comparator": return legend("comparator", true, false);
            // the older v30 calls of core's DataManager (Volley; parameters in the query, Jackson keys of core/model/wsresults)
            case "POST inscription.php": return legacyRegister(q.get("email"), q.get("codesecret"));
            case "POST resetCodeSecret.php": return legacyReset(q.get("email"));
            case "GET notifications_gestion.php": return legacyNotificationEdition(q);
            case "GET push_notifications.php": return wrap("contenu", notifications(q.getOrDefault("token", "")));
            case "POST connexion.php": return legacyLogin(q.get("email"), q.get("codesecret"));
            case "GET favoriListe.php": { String u = legacyUser(q.get("id")); return u == null ? null : favoritesAnswer(u, true); }
            case "GET favoriAjout.php": return legacyAddFavorite(legacyUser(q.get("id")), q.get("num_entite"), q.get("type_entite"));
            // the legacy API (androidapp's WSCallerHelper; paths of src/main/assets/requests.json, bare JSON answers)
            case "GET video": return legacyVideos();
            case "GET alerte": return legacyAlerts(q.getOrDefault("lang", "fr"));
            case "GET points_observations": return legacyPoints();
            case "GET observations": return obj("Observations", legacyObservations(q.get("num_entite")));
            case "GET infos_geographique": return legacyInfosGeo(q.get("ts"));
            case "GET controle_notification": return legacySynchro(q.get("json_synchro"));
            case "GET notification_alerte": return legacyZoneAlert(q);
            case "GET change_version_application": return legacyChangeVersion(q.get("v"));
            case "GET previsions": return legacyForecast(byId(locations, q.get("num_entite")), (int) dbl(q.get("type_entite")), q.getOrDefault("lang", "fr"));
            case "GET avis_zone_cotiere": { Map<String, Object> l = byId(locations, q.get("num_entite")); return l == null ? null : obj("Decalage_TU", utcOffset(l), "Avis", legacyNotices(l, q.getOrDefault("lang", "fr"))); }
            case "GET recherche_entite": return legacyEntitySearch(q);
            // the older bulletin's v30 calls (core DataManager: BulletinEnvelopeV20, SpotZoneInfoEnvelope, ObservationsResultEnvelope)
            case "GET previsionsSpot.php": return bulletinV30(q.get("entity_id") != null ? placeAsked(q, "entity_id") : nearestForecast(q), false);
            case "GET previsionsZone.php": return bulletinV30(placeAsked(q, "num_entite"), false);
            case "GET comparateurmodelesSpot.php": return bulletinV30(placeAsked(q, "entity_id"), true);
            case "GET comparateurmodelesZone.php": return bulletinV30(placeAsked(q, "num_entite"), true);
            case "GET infospot.php": return placeInfoV30(placeAsked(q, "id"));
            case "GET actualite.php": return legacyNews((int) Math.max(1, dbl(q.get("page"))));
            case "POST creationspot.php": return createSpot(q);
            case "GET infozone.php": return placeInfoV30(placeAsked(q, "num_entite"));
            case "GET observations_donnees.php": return observationsV30(q.get("num_entite"), q.get("type_entite"));
            // the older report screens' v30 calls (core DataManager: getReportWindDetails, sendReportToServer, getMyReport)
            case "GET referentielMeteo.php": return reportReferential();
            case "POST envoireport.php": return sendReport(q);
            case "GET recherchereport.php": return reportPage(q);
            // the version 30 patch of an older install (core DataManager: getLocationsMigration, patchPushes)
            case "GET locations/migration": return locationsMigration(q.getOrDefault("locations", ""));
            case "PATCH push_notifications": return wrap("contenu", String.valueOf(notifications(q.getOrDefault("token", "")).size()));
        }
        if (p.size() == 3 && path.startsWith("editorial/articles/") && m.equals("GET")) {
            Map<String, Object> a = byId(articles, p.get(2));
            return a == null ? null : wrap("contenu", a);
        }
        if (p.size() == 4 && p.get(0).equals("notifications") && p.get(1).equals("alerts")) return alertAction(p.get(2), Long.parseLong(p.get(3)), b, m);
        if (p.size() >= 3 && p.get(0).equals("locations") && m.equals("GET")) return location(p, q);
        if (p.size() >= 2 && p.get(0).equals("users")) return user(m, p, q, b);
        if (p.size() >= 2 && p.get(0).equals("appconsent")) return consentCall(m, p, b);
        if (p.size() == 2 && m.equals("GET") && p.get(0).matches("[a-z]{2}") && p.get(1).matches("parameters|legends")) return mapContent(p.get(0), p.get(1));
        return null;
    }

    // ---- the older bulletin's v30 calls (core's Jackson models: French keys under "contenu") ----
    /** The place a v30 call names: by its id (idKey; type_id, when given, must be the place's type), else the data's
     *  place nearest to lat/lon. */
    Map<String, Object> placeAsked(Map<String, String> q, String idKey) {
        if (q.get(idKey) != null) {
            Map<String, Object> l = byId(locations, q.get(idKey));
            if (l == null) l = byId(createdSpots, q.get(idKey));
            return l != null && (q.get("type_id") == null || dbl(q.get("type_id")) == dbl(l.get("type"))) ? l : null;
        }
        if (q.get("lat") == null || q.get("lon") == null) return null;
        List<Map<String, Object>> near = match("", null, q.get("lat"), q.get("lon"));
        return near.isEmpty() ? null : near.get(0);
    }

    /** A point's forecast (the forecast map's picker): that of the place nearest lat/lon that has one, as the service
     *  forecasts any point. */
    Map<String, Object> nearestForecast(Map<String, String> q) {
        if (q.get("lat") == null || q.get("lon") == null) return null;
        return match("", null, q.get("lat"), q.get("lon")).stream().filter(l -> forecasts.containsKey(str(l.get("id")))).findFirst().orElse(null);
    }

    static final java.time.format.DateTimeFormatter V30_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    /** An instant as the v30 models read it (yyyy-MM-dd'T'HH:mm:ss+hhmm), in the place's time zone. */
    static String v30Time(Object instant, java.time.ZoneId zone) {
        return java.time.OffsetDateTime.parse(str(instant)).atZoneSameInstant(zone).format(V30_TIME);
    }

    static java.time.ZoneId zoneOf(Map<String, Object> l) {
        return java.time.ZoneId.of(l.get("timezone") == null ? "UTC" : str(l.get("timezone")));
    }

    /** The place in the v30 referential keys (localite, spot, zone): a spot's coordinates and type, a coastal zone's
     *  country and its neighbours along the coast (the zones of its type by id; -1 where none). */
    Map<String, Object> entityV30Full(Map<String, Object> l) {
        boolean hasForecast = forecasts.containsKey(str(l.get("id")));
        Map<String, Object> e = entityV30(l, obj("presence_live", hasForecast, "presence_infos", true));
        if (zoneTypes().contains(str(l.get("type")))) {
            Object[] around = neighbours(l);
            Object num = cast(legacy.getOrDefault("country_numbers", Map.of())).get(str(l.get("country_code")));
            e.putAll(obj("code_zone", l.get("id"), "num_pays", num == null ? 0 : num,
                    "previous_inshore_id", around[0] != null ? around[0] : -1, "next_inshore_id", around[1] != null ? around[1] : -1));
        }
        return e;
    }

    /** A coastal zone's neighbours along the coast: the ids of the zones of its type before and after it by id (null where none). */
    Object[] neighbours(Map<String, Object> l) {
        List<Map<String, Object>> zones = locations.stream().filter(z -> str(z.get("type")).equals(str(l.get("type"))))
                .sorted(Comparator.comparingDouble(z -> dbl(z.get("id")))).toList();
        int i = zones.indexOf(l);
        return new Object[] {i > 0 ? zones.get(i - 1).get("id") : null, i < zones.size() - 1 ? zones.get(i + 1).get("id") : null};
    }

    /** v40's inshore reference (InshoreReference) of a coastal zone: the zone and its neighbours; none for other places. */
    Object inshoreRef(Map<String, Object> l) {
        if (!zoneTypes().contains(str(l.get("type")))) return null;
        Object[] around = neighbours(l);
        return obj("type", l.get("type"), "id", l.get("id"), "previous_id", around[0], "next_id", around[1]);
    }

    List<String> zoneTypes() {
        return list(legacy.get("coastal_zone_types")).stream().map(WebService::str).toList();
    }

    /** previsionsSpot / previsionsZone (BulletinV20): the place, its forecast hours from the current day (in its time
     *  zone) on ("detail", each with its length in minutes and its model), one entry a day made from those hours
     *  ("simple": the midday hour's sky, wind direction and sea, the warmest hour, mean wind, strongest gust), the
     *  tides of those days by day ("marees"), each day's alert ("avis") and the models ("modeles"); a day's marine
     *  risk (forecasts.json's marine_risks) goes with its hours and its entry; "live" gives the place's weather in 15, 30 and
     *  45 minutes (the hour in effect then). The comparator
     *  (comparateurmodeles*, the core Bulletin) gives the hours of every model forecasting the place (forecasts.json's other_models too) as "previs" itself. */
    Object bulletinV30(Map<String, Object> l, boolean everyModel) {
        if (l == null) return null;
        Map<String, Object> f = cast(forecasts.get(str(l.get("id"))));
        if (f == null) return null;
        java.time.ZoneId zone = zoneOf(l);
        String today = java.time.LocalDate.now(zone).toString();
        Map<String, Object> model = cast(f.get("model"));
        Map<String, Object> own = new LinkedHashMap<>(model); // the comparator's own forecast is model 0 (the core Bulletin's days are model 0's)
        if (everyModel) own.put("id", 0);
        List<Object> runs = concat(List.of(obj("model", own, "hourly", f.get("hourly"))), everyModel ? list(f.get("other_models")) : List.of());
        List<Object> detail = new ArrayList<>(), simple = new ArrayList<>();
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Object run : runs) {
            List<Map<String, Object>> hours = new ArrayList<>();
            for (Object h : list(cast(run).get("hourly"))) if (v30Time(cast(h).get("datetime"), zone).substring(0, 10).compareTo(today) >= 0) hours.add(cast(h));
            for (int i = 0; i < hours.size(); i++) {
                Map<String, Object> h = hours.get(i);
                long minutes = i + 1 < hours.size() ? java.time.Duration.between(Instant.parse(str(h.get("datetime"))), Instant.parse(str(hours.get(i + 1).get("datetime")))).toMinutes()
                        : i > 0 ? java.time.Duration.between(Instant.parse(str(hours.get(i - 1).get("datetime"))), Instant.parse(str(h.get("datetime")))).toMinutes() : 60;
                detail.add(withMarineRisk(forecastV30(h, zone, minutes, cast(cast(run).get("model"))), f, zone));
                if (run == runs.get(0)) byDay.computeIfAbsent(v30Time(h.get("datetime"), zone).substring(0, 10), k -> new ArrayList<>()).add(h);
            }
        }
        for (List<Map<String, Object>> day : byDay.values()) {
            Map<String, Object> mid = day.stream().min(Comparator.comparingInt(h -> Math.abs(Integer.parseInt(v30Time(h.get("datetime"), zone).substring(11, 13)) - 12))).get();
            Map<String, Object> e = forecastV30(mid, zone, 24 * 60, model);
            e.put("datetime", v30Time(day.get(0).get("datetime"), zone));
            e.put("t", day.stream().mapToLong(h -> Math.round(dbl(h.get("tempe")))).max().getAsLong());
            e.put("forcevnds", Math.round(day.stream().mapToDouble(h -> dbl(h.get("wind_speed"))).average().getAsDouble()));
            e.put("rafvnds", Math.round(day.stream().mapToDouble(h -> dbl(h.get("wind_gust"))).max().getAsDouble()));
            simple.add(withMarineRisk(e, f, zone));
        }
        List<Object> alerts = new ArrayList<>(); // a day an entry: that day's alert of the data (v40 keys), else level 0
        for (String day : byDay.keySet()) {
            Map<String, Object> a = list(f.get("alerts")).stream().map(WebService::cast)
                    .filter(x -> v30Time(x.get("datetime"), zone).startsWith(day)).findFirst().orElse(null);
            Map<String, Object> details = a == null || a.get("alert_details") == null ? Map.of() : cast(a.get("alert_details"));
            alerts.add(obj("datetime", java.time.LocalDate.parse(day).atStartOfDay(zone).format(V30_TIME), "niveau", a == null ? 0 : (int) dbl(a.get("backgroundLevel")),
                    "phrase", details.get("title"), "force", 0));
        }
        List<Object> live = new ArrayList<>(); // in 15, 30 and 45 minutes: the hour of the data in effect then (live keys, "date" the minutes)
        for (int ahead = 15; ahead <= 45 && !everyModel; ahead += 15) {
            Instant at = Instant.now().plusSeconds(ahead * 60L);
            Map<String, Object> h = list(f.get("hourly")).stream().map(WebService::cast).filter(x -> !Instant.parse(str(x.get("datetime"))).isAfter(at)).reduce((a, b) -> b).orElse(null);
            if (h == null) continue;
            Map<String, Object> e = forecastV30(h, zone, 15, model);
            e.remove("datetime");
            e.put("date", ahead);
            if (h.get("tempe_felt") != null) e.put("tres", Math.round(dbl(h.get("tempe_felt"))));
            live.add(e);
        }
        List<Object> models = new ArrayList<>();
        for (Object m : runs)
            models.add(obj("id", cast(cast(m).get("model")).get("id"), "nom", cast(cast(m).get("model")).get("name"),
                    "flag", cast(cast(m).get("model")).get("flag"), "description", cast(cast(m).get("model")).get("description")));
        return wrap("contenu", obj("err", false, "code", 200, "localite", entityV30Full(l), "previs", everyModel ? detail : obj("detail", detail, "simple", simple, "live", live),
                "marees", tidesV30(l, today), "avis", alerts, "modeles", models));
    }

    /** A v30 forecast with its day's marine risk ("marinerisks": the place's marine_risks entry of that day, its
     *  level, text, teasing, reasons and destination), where the data holds one. */
    static Map<String, Object> withMarineRisk(Map<String, Object> e, Map<String, Object> f, java.time.ZoneId zone) {
        list(f.get("marine_risks")).stream().map(WebService::cast).filter(r -> v30Time(r.get("datetime"), zone).startsWith(str(e.get("datetime")).substring(0, 10)))
                .findFirst().ifPresent(r -> { Map<String, Object> risk = new LinkedHashMap<>(r); risk.remove("datetime"); e.put("marinerisks", risk); });
        return e;
    }

    static List<Object> concat(List<Object> a, List<Object> b) { List<Object> out = new ArrayList<>(a); out.addAll(b); return out; }

    /** One forecast hour in the v30 keys (keys without a value left out, as the models' setters take no null). */
    static Map<String, Object> forecastV30(Map<String, Object> h, java.time.ZoneId zone, long minutes, Map<String, Object> model) {
        Object[] keys = {"t", "tempe", "teau", "tempe_sea", "temperessentie", "tempe_felt", "dirvdegres", "wind_direction", "forcevnds", "wind_speed",
                "rafvnds", "wind_gust", "dirhouledegres", "swell_direction", "hauteurhoule", "swell_height", "periodehoule", "swell_period",
                "hauteurmerv", "wind_sea_height", "periodemerv", "wind_sea_period", "hauteurvague", "wave_height", "nuagecouverture", "clouds_full",
                "risqueorage", "storm_risk", "precipitation", "precip_quant", "risqueprecip", "precip_risk", "pression", "pressure",
                "visibilite", "visibility", "uv", "uv_index"};
        Set<String> decimals = Set.of("hauteurhoule", "hauteurmerv", "hauteurvague", "precipitation");
        Map<String, Object> e = obj("datetime", v30Time(h.get("datetime"), zone), "periode", minutes, "jour", (int) dbl(h.get("daylight")),
                "modele", (int) dbl(model.get("id")), "nebu", h.get("weather_icon"));
        for (int i = 0; i < keys.length; i += 2) {
            Object v = h.get((String) keys[i + 1]);
            if (v != null) e.put((String) keys[i], decimals.contains((String) keys[i]) ? (Object) dbl(v) : (Object) Math.round(dbl(v)));
        }
        return e;
    }

    /** The place's tides (tides.json under its tides_id) from the day given on, a day an entry (Tide: lieu, etales). */
    List<Object> tidesV30(Map<String, Object> l, String fromDay) {
        Map<String, Object> t = l.get("tides_id") == null ? null : cast(tides.get(str(l.get("tides_id"))));
        List<Object> out = new ArrayList<>();
        if (t == null) return out;
        java.time.ZoneId zone = zoneOf(l);
        Map<String, List<Object>> byDay = new TreeMap<>();
        for (Object o : list(t.get("tides"))) {
            Map<String, Object> e = cast(o);
            String at = v30Time(e.get("datetime"), zone);
            if (at.substring(0, 10).compareTo(fromDay) >= 0) byDay.computeIfAbsent(at.substring(0, 10), k -> new ArrayList<>())
                    .add(obj("datetime", at, "type_etale", bool(e.get("high_tide")) ? "PM" : "BM", "hauteur", dbl(e.get("height")), "coef", e.get("coef") == null ? 0 : e.get("coef")));
        }
        Object where = cast(t.getOrDefault("infos", Map.of())).get("location");
        for (Map.Entry<String, List<Object>> d : byDay.entrySet())
            out.add(obj("datetime", java.time.LocalDate.parse(d.getKey()).atStartOfDay(zone).format(V30_TIME), "lieu", where, "etales", d.getValue()));
        return out;
    }

    /** infospot / infozone (SpotZoneInfo): the spot and the coastal zone it lies in (the nearest of the data), or the
     *  zone alone, with the ephemerides of the coming week computed for the place and its latest video (videos.json's
     *  location_id; the legacy Video keys, its thumbnail at each size). */
    Object placeInfoV30(Map<String, Object> l) {
        if (l == null) return null;
        boolean isZone = zoneTypes().contains(str(l.get("type")));
        Map<String, Object> zone = isZone ? l : nearestZone(l);
        java.time.ZoneId tz = zoneOf(l);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> e = ephemeris(l, java.time.LocalDate.now(tz).plusDays(i)), sun = cast(e.get("sun")), day = cast(e.get("day"));
            java.util.function.Function<Object, Object> at = v -> v == null ? null : java.time.OffsetDateTime.parse(str(v)).format(V30_TIME);
            days.add(obj("datetime", at.apply(e.get("datetime")), "heure_lever_soleil_ISO", at.apply(sun.get("sunrise")), "heure_coucher_soleil_ISO", at.apply(sun.get("sunset")),
                    "heure_zenith_ISO", at.apply(sun.get("zenith")), "phase_lune_code", cast(e.get("moon")).get("phase"), "diff_min", str(day.get("diff")),
                    "saint_jour", cast(e.get("saint")).get("value"), "jour_polaire", day.get("polar_day"), "nuit_polaire", day.get("polar_night")));
        }
        Map<String, Object> v = videos.stream().filter(x -> str(l.get("id")).equals(str(x.get("location_id")))).max(Comparator.comparing(x -> str(x.get("day")))).orElse(null);
        return wrap("contenu", obj("spot", isZone ? null : entityV30Full(l), "zone", zone == null ? null : entityV30Full(zone), "ephemeride", days, "partage", l.get("share"),
                "video", v == null ? null : obj("id", v.get("id"), "type", v.get("type"), "nom", v.get("title"), "url", v.get("url"), "vignette", obj("S", v.get("thumbnail"), "M", v.get("thumbnail"), "L", v.get("thumbnail")))));
    }

    /** The coastal zone of the data nearest the place (null when the data holds none). */
    Map<String, Object> nearestZone(Map<String, Object> l) {
        return locations.stream().filter(z -> zoneTypes().contains(str(z.get("type"))))
                .min(Comparator.comparingDouble(z -> Math.hypot(dbl(z.get("latitude")) - dbl(l.get("latitude")), dbl(z.get("longitude")) - dbl(l.get("longitude"))))).orElse(null);
    }

    /** creationspot.php (CreateSpotEnvelope: CreateSpotResult's keys), androidapp DataManager's POST form: a new spot of
     *  the asked name, type and position, kept apart from the data's places (infospot finds it by its id; searches and
     *  maps don't list it), in the time zone and country of the nearest place of the data. */
    Object createSpot(Map<String, String> q) {
        String name = q.get("nom");
        if (name == null || name.isEmpty() || q.get("lat") == null || q.get("lon") == null || q.get("type") == null) return null;
        double lat = dbl(q.get("lat")), lon = dbl(q.get("lon"));
        Map<String, Object> near = locations.stream().min(Comparator.comparingDouble(l -> Math.hypot(dbl(l.get("latitude")) - lat, dbl(l.get("longitude")) - lon))).orElse(Map.of());
        long id = 1 + java.util.stream.Stream.concat(locations.stream(), createdSpots.stream()).mapToLong(l -> (long) dbl(l.get("id"))).max().orElse(0);
        int type = (int) dbl(q.get("type"));
        Map<String, Object> spot = new LinkedHashMap<>(obj("id", id, "type", type, "name", name, "undername", "", "timezone", near.getOrDefault("timezone", "UTC"),
                "latitude", lat, "longitude", lon, "country_code", near.get("country_code"), "country_name", near.get("country_name"), "inland", false,
                "description", q.getOrDefault("desc", ""), "email", q.get("email"), "public", "1".equals(q.get("demande"))));
        createdSpots.add(spot);
        return wrap("contenu", obj("id", id, "type", type, "ss_type", type, "nom", name, "lat", lat, "lon", lon, "timezone", spot.get("timezone")));
    }

    /** observations_donnees (ObservationResult): an observation point's readings (legacy.json's observations, newest
     *  first) in the v30 keys, with the point (legacy.json's observation_points) as "localite"; day or night from the
     *  sun at the point. */
    Object observationsV30(String id, String type) {
        Map<String, Object> point = null;
        for (Object o : list(legacy.get("observation_points"))) if (str(cast(o).get("id")).equals(id)) point = cast(o);
        if (point == null) return null;
        double lat = dbl(point.get("lat")), lon = dbl(point.get("lon"));
        List<Object> out = new ArrayList<>();
        for (Object o : legacyObservations(id)) {
            Map<String, Object> r = cast(o);
            Instant at = java.time.LocalDateTime.parse(str(r.get("date")).replace(' ', 'T')).toInstant(java.time.ZoneOffset.UTC);
            double[] sun = sun(lat, lon, at.atZone(java.time.ZoneOffset.UTC).toLocalDate());
            boolean day = Double.isNaN(sun[0]) ? sun[3] > 0 : at.getEpochSecond() >= sun[0] && at.getEpochSecond() < sun[2];
            Map<String, Object> e = obj("datetime", at.atOffset(java.time.ZoneOffset.UTC).format(V30_TIME), "jour", day ? 1 : 0);
            String[] keys = {"dirvdegres", "v_dir", "forcevnds", "v_for", "rafvnds", "v_raf", "nebu", "nebu", "t", "temp", "pression", "press",
                    "visib", "visib", "dirhouledegres", "h_dir", "hauteurhoule", "h_haut", "periodehoule", "h_per"};
            for (int i = 0; i < keys.length; i += 2) {
                Object v = r.get(keys[i + 1]);
                if (v != null) e.put(keys[i], keys[i].equals("nebu") ? v : keys[i].equals("visib") || keys[i].equals("hauteurhoule") ? (Object) dbl(v) : (Object) Math.round(dbl(v)));
            }
            out.add(0, e);
        }
        return wrap("contenu", obj("localite", obj("id", point.get("id"), "type", type == null ? null : (int) dbl(type), "nom", point.get("nom"), "lat", lat, "lon", lon),
                "observations", out));
    }

    // ---- the legacy API: the lists its envelopes parse (model/ws/envelope), keys of model/ws ----
    /** videos.json in the legacy Video keys, its "type" read through legacy.json's video_types ("video" or "anim"). */
    List<Object> legacyVideos() {
        Map<String, Object> types = cast(legacy.getOrDefault("video_types", Map.of()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : videos) out.add(obj("id", str(v.get("id")), "ordre", out.size() + 1, "type", types.getOrDefault(str(v.get("type")), "video"),
                "titre", v.get("title"), "soustitre", v.get("category"), "url_high", v.get("url"), "url_low", v.get("url"), "vignette", v.get("thumbnail")));
        return out;
    }

    /** legacy.json's observation points in the legacy keys (their lat/lon are for the v30 calls). */
    List<Object> legacyPoints() {
        List<Object> out = new ArrayList<>();
        for (Object o : list(legacy.get("observation_points"))) {
            Map<String, Object> point = new LinkedHashMap<>(cast(o));
            point.remove("lat");
            point.remove("lon");
            out.add(point);
        }
        return out;
    }

    /** The recorded readings of one observation point (legacy.json's observations by point id), oldest first; none for
     *  a point the data does not hold. */
    List<Object> legacyObservations(String pointId) {
        Map<String, Object> byPoint = cast(legacy.getOrDefault("observations", Map.of()));
        List<Object> out = new ArrayList<>(list(byPoint.get(pointId)));
        out.sort(Comparator.comparing(o -> str(((Map<?, ?>) o).get("date"))));
        return out;
    }

    /** legacy.json's alerts on zones of the data (AlertEnvelope: id_zone, nom_zone, ...), texts in the asked language. */
    List<Object> legacyAlerts(String lang) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(legacy.get("alerts"))) {
            Map<String, Object> a = cast(localized(o, lang)), zone = byId(locations, str(a.get("zone")));
            if (zone != null) out.add(obj("id_zone", str(zone.get("id")), "nom_zone", zone.get("name"), "niveau", a.get("niveau"), "force", a.get("force"),
                    "titre", a.get("titre"), "texte", a.get("texte")));
        }
        return out;
    }

    /** notification_alerte (NotificationResult): demande 1 registers the device (udid) for a coastal zone's warnings
     *  (num_entite) at a force (seuil), 2 changes that force, 3 stops them; erreur when the zone is unknown or nothing
     *  was there to change or stop. */
    Map<String, Object> legacyZoneAlert(Map<String, String> q) {
        String device = q.getOrDefault("udid", ""), zone = q.get("num_entite");
        int demand = (int) dbl(q.get("demande"));
        Map<String, Object> known = alerts.stream().filter(a -> a.get("device_token").equals(device) && str(a.get("location_id")).equals(zone)).findFirst().orElse(null);
        boolean done = byId(locations, zone) != null && (demand == 1 || known != null);
        if (done && demand == 3) alerts.remove(known);
        else if (done && known != null) known.put("threshold_id", (int) dbl(q.get("seuil")));
        else if (done) alerts.add(obj("id", nextId++, "device_token", device, "location_id", byId(locations, zone).get("id"), "threshold_id", (int) dbl(q.get("seuil")), "suspended", false));
        return obj("erreur", !done);
    }

    /** marees.php (TideEnvelope): a place's tides (tides.json under its tides_id) by month and day, PM/BM with height and
     *  coefficient (0 where none) at times as the v30 models read them (+hhmm), and the infos (whether coefficients are
     *  given, the tide station's place). */
    Object legacyTides(String id, String type) {
        Map<String, Object> l = byId(locations, id);
        Map<String, Object> t = l == null ? null : cast(tides.get(str(l.get("tides_id") != null ? l.get("tides_id") : l.get("id"))));
        if (t == null) return null;
        Map<String, Map<String, List<Object>>> months = new TreeMap<>();
        boolean coeff = false;
        for (Object o : list(t.get("tides"))) {
            Map<String, Object> e = cast(o);
            String dt = v30Time(e.get("datetime"), zoneOf(l));
            months.computeIfAbsent(dt.substring(0, 7), k -> new TreeMap<>()).computeIfAbsent(dt.substring(0, 10), k -> new ArrayList<>())
                    .add(obj("type_etale", bool(e.get("high_tide")) ? "PM" : "BM", "hauteur", e.get("height"), "coef", e.get("coef") == null ? 0 : e.get("coef"), "datetime", dt));
            coeff |= e.get("coef") != null;
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> m : months.entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Object>> d : m.getValue().entrySet()) days.add(obj("jour", d.getKey(), "etales", d.getValue()));
            out.add(obj("mois", m.getKey(), "marees", days));
        }
        Map<String, Object> infos = cast(t.get("infos"));
        return wrap("contenu", obj("infos", obj("num_entite", l.get("id"), "type_entite", type == null ? l.get("type") : Integer.valueOf(type), "coeff", coeff,
                "nom", l.get("name"), "lieu_maree", infos.get("location")), "marees", out));
    }

    /** listeentite.php (EntityEnvelope): the countries of the data (type 104, numbered by legacy.json's country_numbers),
     *  or the places of one type (e.g. 115, coastal zones), of one country when idConteneur gives its number. */
    List<Object> entityList(String type, String container) {
        Map<String, Object> numbers = cast(legacy.getOrDefault("country_numbers", Map.of()));
        Map<String, Object> countries = new LinkedHashMap<>();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : locations) {
            Object num = numbers.get(str(l.get("country_code")));
            if ("104".equals(type)) {
                if (num != null) countries.putIfAbsent(str(num), obj("id", num, "nom", l.get("country_name"), "code_pays", l.get("country_code")));
            } else if (str(l.get("type")).equals(type) && (container == null || (num != null && str(num).equals(container)))) {
                out.add(obj("id", l.get("id"), "nom", l.get("name"), "code_zone", l.get("id"), "num_pays", num, "nom_pays", l.get("country_name"),
                        "code_pays", l.get("country_code"), "lat", l.get("latitude"), "lon", l.get("longitude"), "presence_houle", l.get("has_swell")));
            }
        }
        return "104".equals(type) ? new ArrayList<>(countries.values()) : out;
    }

    /** InfosGeographique: the data's countries (numbered by legacy.json's country_numbers) and coastal zones, its spots
     *  (legacy.json's legacy_spot_types) and legacy.json's water areas, each in the coastal zone nearest it, with the
     *  data's ts; a client that already holds that ts gets the ts alone, so its tables stay as they are. */
    Map<String, Object> legacyInfosGeo(String clientTs) {
        Object ts = legacy.getOrDefault("infos_geographique_ts", 0);
        if (str(ts).equals(clientTs)) return obj("ts", ts);
        Map<String, Object> numbers = cast(legacy.getOrDefault("country_numbers", Map.of()));
        List<String> zoneTypes = list(legacy.get("coastal_zone_types")).stream().map(WebService::str).toList();
        Map<String, Object> countries = new LinkedHashMap<>();
        List<Object> zones = new ArrayList<>();
        for (Map<String, Object> l : locations) {
            Object num = numbers.get(str(l.get("country_code"))), country = l.get("country_name"), name = l.get("name"), under = l.get("undername");
            if (num == null) continue;
            countries.putIfAbsent(str(num), obj("id", str(num), "nom_fr", country, "nom_es", country, "nom_it", country, "nom_an", country));
            if (zoneTypes.contains(str(l.get("type")))) zones.add(obj("id", str(l.get("id")), "num_pays", num, "num_zone", l.get("id"),
                    "nom_fr", name, "nom_es", name, "nom_it", name, "nom_an", name, "nom_c_fr", under, "nom_c_es", under, "nom_c_it", under, "nom_c_an", under));
        }
        Map<String, Object> out = obj("ts", ts, "pays", new ArrayList<>(countries.values()), "zones_cotieres", zones);
        for (Map<String, Object> l : legacyPlaces()) { // spots and water areas, in the coastal zone nearest them
            Object name = l.get("name");
            if (LEGACY_LISTS.containsKey(legacyType(l))) list(out.computeIfAbsent(LEGACY_LISTS.get(legacyType(l)), k -> new ArrayList<>())).add(obj("id", str(l.get("id")),
                    "nom_fr", name, "nom_es", name, "nom_it", name, "nom_an", name, "tableau_zc", List.of(nearestZone(l).get("id"))));
        }
        return out;
    }

    /** previsions (PrevisionsEnvelope): the place of that id and legacy type, its forecast hours from its current day
     *  on, each dated (local time, as the legacy table reads it) by the three-hour slot it falls in, the wind in knots,
     *  or in Beaufort for a coastal zone (type 15, whose table shows forces), visibility in km; the place's tides from
     *  that day on by day (tides.json under its tides_id, coefficients of the high tides), today's notice on a zone, and
     *  the place's UTC offset. */
    Object legacyForecast(Map<String, Object> l, int type, String lang) {
        Map<String, Object> f = l == null || legacyType(l) != type ? null : cast(forecasts.get(str(l.get("id"))));
        if (f == null) return null;
        java.time.ZoneId zone = zoneOf(l);
        java.time.LocalDate today = java.time.LocalDate.now(zone);
        java.time.format.DateTimeFormatter local = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String[] keys = {"v_for", "wind_speed", "v_raf", "wind_gust", "v_dir", "wind_direction", "temp", "tempe", "press", "pressure", "visib", "visibility",
                "h_dir", "swell_direction", "h_haut", "swell_height", "h_per", "swell_period", "m_haut", "wind_sea_height", "m_temp", "tempe_sea"};
        List<Object> hours = new ArrayList<>();
        for (Object o : list(f.get("hourly"))) {
            java.time.LocalDateTime at = Instant.parse(str(cast(o).get("datetime"))).atZone(zone).toLocalDateTime();
            if (at.toLocalDate().isBefore(today)) continue;
            Map<String, Object> e = obj("date", at.withHour(at.getHour() / 3 * 3).withMinute(0).format(local), "nebu", cast(o).get("weather_icon"));
            for (int i = 0; i < keys.length; i += 2) {
                Object v = cast(o).get(keys[i + 1]);
                if (v != null) e.put(keys[i], i < 4 && type == 15 ? beaufort(dbl(v)) : keys[i].equals("visib") ? String.valueOf(Math.round(dbl(v) / 1000))
                        : keys[i].endsWith("_haut") ? (Object) dbl(v) : (Object) Math.round(dbl(v)));
            }
            hours.add(e);
        }
        Map<String, Object> t = l.get("tides_id") == null ? null : cast(tides.get(str(l.get("tides_id"))));
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Object o : t == null ? List.of() : list(t.get("tides"))) {
            java.time.LocalDateTime at = java.time.OffsetDateTime.parse(str(cast(o).get("datetime"))).atZoneSameInstant(zone).toLocalDateTime();
            if (!at.toLocalDate().isBefore(today)) byDay.computeIfAbsent(at.toLocalDate().toString(), k -> new ArrayList<>()).add(cast(o));
        }
        List<Object> marees = new ArrayList<>();
        byDay.forEach((day, etales) -> marees.add(obj("date", day,
                "coef", etales.stream().filter(e -> e.get("coef") != null).map(e -> str(Math.round(dbl(e.get("coef"))))).toList(),
                "etales", etales.stream().map(e -> obj("heure", java.time.OffsetDateTime.parse(str(e.get("datetime"))).atZoneSameInstant(zone).toLocalTime().toString(),
                        "hauteur", str(e.get("height")), "type_etale", bool(e.get("high_tide")) ? "PM" : "BM")).toList())));
        Map<String, Object> out = obj("Decalage_TU", utcOffset(l), "Previsions", hours, "Fiabilites", List.of(), "Avis", legacyNotices(l, lang), "Marees", marees);
        if (t != null) out.put("Marees_lieu", cast(t.get("infos")).get("location"));
        return out;
    }

    /** A wind speed in knots on the Beaufort scale (the bounds of ObservationUtil's knot colours). */
    static int beaufort(double knots) {
        int force = 0;
        for (double bound : new double[] {1, 4, 7, 11, 17, 22, 28, 34, 41, 48, 56, 64}) if (knots >= bound) force++;
        return force;
    }

    /** The place's current UTC offset as the legacy models read it ("+01:00"). */
    static String utcOffset(Map<String, Object> l) {
        return java.time.OffsetDateTime.now(zoneOf(l)).format(java.time.format.DateTimeFormatter.ofPattern("xxx"));
    }

    /** A coastal zone's notices (Avis): legacy.json's alerts on it, dated the zone's today, the title before the text. */
    List<Object> legacyNotices(Map<String, Object> l, String lang) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(legacy.get("alerts"))) {
            Map<String, Object> a = cast(localized(o, lang));
            if (str(a.get("zone")).equals(str(l.get("id")))) out.add(obj("date", java.time.LocalDate.now(zoneOf(l)).toString(), "niveau", a.get("niveau"),
                    "force", a.get("force"), "texte", a.get("titre") + "<br/>" + a.get("texte")));
        }
        return out;
    }

    /** The lists of InfosGeographique for a legacy type other than the zones' (15). */
    static final Map<Integer, String> LEGACY_LISTS = Map.of(13, "abords_du_port", 14, "spot_windsurf", 17, "spot_surf", 42, "spot_kitesurf", 29, "plans_d_eau");

    /** The data's places and legacy.json's water areas (which only the legacy API names). */
    List<Map<String, Object>> legacyPlaces() {
        List<Map<String, Object>> out = new ArrayList<>(locations);
        for (Object w : list(legacy.get("water_areas"))) out.add(cast(w));
        return out;
    }

    /** A place's legacy type: 15 for a coastal zone, 29 for a water area, a spot's by legacy.json's legacy_spot_types; else 0. */
    int legacyType(Map<String, Object> l) {
        if (zoneTypes().contains(str(l.get("type")))) return 15;
        if (list(legacy.get("water_areas")).contains(l)) return 29;
        return (int) dbl(cast(legacy.getOrDefault("legacy_spot_types", Map.of())).get(str(l.get("type"))));
    }

    /** recherche_entite (RechercheEntiteEnvelope): the legacy places whose name holds rech (URL-encoded by the app), or
     *  else those around lat/lon, nearest first, of type_entite when given; twenty at most, listed under their legacy type. */
    Map<String, Object> legacyEntitySearch(Map<String, String> q) {
        String word = fold(URLDecoder.decode(q.getOrDefault("rech", ""), StandardCharsets.UTF_8)).trim();
        if (word.isEmpty() && (q.get("lat") == null || q.get("lon") == null)) return obj();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> l : legacyPlaces())
            if (legacyType(l) != 0 && (q.get("type_entite") == null || legacyType(l) == (int) dbl(q.get("type_entite"))) && fold(str(l.get("name"))).contains(word)) found.add(l);
        if (word.isEmpty()) found.sort(Comparator.comparingDouble(l -> Math.hypot(dbl(l.get("latitude")) - dbl(q.get("lat")), dbl(l.get("longitude")) - dbl(q.get("lon")))));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> l : found.subList(0, Math.min(20, found.size())))
            list(out.computeIfAbsent(String.valueOf(legacyType(l)), k -> new ArrayList<>())).add(obj("id", str(l.get("id")), "nom", l.get("name")));
        return out;
    }

    /** change_version_application (ChangeVersion): whether settings.json's latest version is newer than the app's v. */
    Map<String, Object> legacyChangeVersion(String appVersion) {
        Map<String, Object> latest = cast(settings.get("latest_version"));
        boolean outdated = latest != null && appVersion != null && compareVersions(appVersion, str(latest.get("number"))) < 0;
        return obj("newVersionAvailable", outdated, "newVersionUrl", outdated ? latest.get("url") : null,
                "newVersionDescription", outdated ? latest.get("desc") : null);
    }

    /** controle_notification: the device's synchro (json_synchro, a ControleNotification, URL-encoded by the app) as understood. */
    Map<String, Object> legacySynchro(String json) {
        if (json == null) throw new IllegalArgumentException("json_synchro missing");
        Map<String, Object> s = cast(Json.parse(json.trim().startsWith("{") ? json : URLDecoder.decode(json, StandardCharsets.UTF_8)));
        return obj("udid", s.get("udid"), "lang", s.get("lang"), "notification", list(s.get("notification")));
    }

    // ---- core DataManager's account and alert calls (LoginContent, NotificationEditionResult under "contenu") ----
    /** inscription.php: a new account, or the refusal in error_detail (email or password_hash). The legacy id is a
     *  number, which the stand-in's account ids are not: it is left out (num_client names the account). */
    Object legacyRegister(String mail, String password) {
        String refused = refusal(mail, password);
        if (refused != null) return wrap("contenu", obj("err", true, "code", 400, "message", refused, "email", mail,
                "error_detail", obj("email", refused.contains("e-mail") ? refused : null, "password_hash", refused.contains("Password") ? refused : null)));
        Map<String, Object> u = newAccount(mail, password);
        return wrap("contenu", obj("err", false, "code", 200, "message", null, "email", u.get("mail"), "client_version", 1,
                "num_client", u.get("num_client"), "subscriptions", obj("active", activeSubscriptions(u))));
    }

    /** resetCodeSecret.php: a reset mail for a known account; an unknown e-mail is refused. */
    Object legacyReset(String mail) {
        Map<String, Object> u = byMail(mail);
        return wrap("contenu", u == null ? obj("err", true, "code", 404, "message", "Unknown e-mail", "email", mail, "error_detail", obj("email", "unknown e-mail"))
                : obj("err", false, "code", 200, "message", "A reset e-mail has been sent", "email", u.get("mail"), "num_client", u.get("num_client")));
    }

    /** notifications_gestion.php: type_demande 1 registers the device for the entity's alerts at that threshold (seuil),
     *  2 changes the threshold of its registration, 3 stops the device's alerts on the entity, all of them for seuil 0,
     *  else those of that threshold; the status is "created", "updated" or "deleted" (what the older edition screen
     *  takes for done), or says why nothing was done; other request types are refused. */
    Object legacyNotificationEdition(Map<String, String> q) {
        String token = q.getOrDefault("token", ""), entity = q.get("num_entite");
        int demand = (int) dbl(q.get("type_demande")), threshold = (int) dbl(q.get("seuil"));
        Map<String, Object> l = byId(locations, entity);
        if (l == null) return null;
        String status;
        if (demand == 1 || demand == 2) {
            Map<String, Object> known = alerts.stream().filter(a -> a.get("device_token").equals(token) && str(a.get("location_id")).equals(entity)).findFirst().orElse(null);
            if (demand == 1 && known == null) {
                alerts.add(obj("id", nextId++, "device_token", token, "location_id", l.get("id"), "threshold_id", threshold, "suspended", false));
                status = "created";
            } else if (demand == 2 && known != null) {
                known.put("threshold_id", threshold);
                status = "updated";
            } else status = demand == 1 ? "Already registered" : "No alert to update";
        } else if (demand == 3) {
            boolean removed = alerts.removeIf(a -> a.get("device_token").equals(token) && str(a.get("location_id")).equals(entity)
                    && (threshold == 0 || dbl(a.get("threshold_id")) == threshold));
            status = removed ? "deleted" : "No alert to remove";
        } else throw new IllegalArgumentException("type_demande " + demand + " not handled");
        return obj("err", false, "contenu", obj("type_demande", demand, "type_entite", (int) dbl(q.get("type_entite")), "num_entite", (long) dbl(entity),
                "num_service", (int) dbl(q.get("num_service")), "num_seuil", threshold, "status", status));
    }

    /** referentielMeteo (ReportEnvelope: Report's keys), the report form's scales: its wind forces and sea heights are
     *  settings.json's wind speeds and wave heights (a sea height's code is its place from 1); no cloud or sea-state list. */
    Object reportReferential() {
        Map<String, Object> ref = cast(settings.getOrDefault("weather_reference", Map.of()));
        List<Object> winds = new ArrayList<>(), seas = new ArrayList<>(), waves = list(ref.get("wave_heights"));
        for (Object o : list(ref.get("wind_speeds"))) {
            Map<String, Object> w = cast(o);
            winds.add(obj("noeuds_min", (long) dbl(w.get("min")), "noeuds_max", (long) dbl(w.get("max")), "couleur", w.get("color"), "couleur_texte", w.get("text_color")));
        }
        for (int i = 0; i < waves.size(); i++) {
            Map<String, Object> w = cast(waves.get(i));
            seas.add(obj("code_haut_houle", String.valueOf(i + 1), "hauteur_mini", dbl(w.get("min")), "hauteur_maxi", w.get("max"), "couleur", w.get("color"), "couleur_texte", w.get("text_color")));
        }
        return wrap("contenu", obj("nebu", List.of(), "forceVents", winds, "hauteurMer", seas, "codeEtatMer", List.of()));
    }

    /** envoireport (ReportEnvelope), the report form's POST: a report of a known account (token: its legacy number) on
     *  a place of the data (num_entite of type type_entite) or at lat/lon, with a comment, wind, sea height or media,
     *  kept for recherchereport: the wind direction's index (0 north .. 7 north-west) in degrees, the sea height's index
     *  as its code (index + 1); the media itself is not kept. Anything else is refused. The answer's desc is shown. */
    Object sendReport(Map<String, String> q) {
        String user = legacyUser(q.get("token"));
        Map<String, Object> l = q.get("num_entite") == null ? null : byId(locations, q.get("num_entite"));
        if (l == null && q.get("num_entite") != null) l = byId(createdSpots, q.get("num_entite"));
        boolean placed = l != null ? dbl(l.get("type")) == dbl(q.get("type_entite")) : q.get("num_entite") == null && q.get("lat") != null && q.get("lon") != null;
        boolean said = q.containsKey("commentaire") || q.containsKey("dir_vent") || q.containsKey("force_vent") || q.containsKey("hauteur_mer") || q.containsKey("media");
        if (user == null || !placed || !said) throw new IllegalArgumentException(user == null ? "unknown account" : !placed ? "no such place" : "empty report");
        Map<String, Object> r = obj("id", String.valueOf(nextId++), "date", v30Time(now(), l == null ? java.time.ZoneOffset.UTC : zoneOf(l)),
                "lieuNom", l == null ? null : l.get("name"), "lieuId", l == null ? null : str(l.get("id")), "lieuType", l == null ? null : str(l.get("type")),
                "lat", l == null ? q.get("lat") : str(l.get("latitude")), "lon", l == null ? q.get("lon") : str(l.get("longitude")),
                "directionVent", q.get("dir_vent") == null ? null : String.valueOf((int) dbl(q.get("dir_vent")) * 45), "forceVent", q.get("force_vent"),
                "hauteurMer", q.get("hauteur_mer") == null ? null : String.valueOf((int) dbl(q.get("hauteur_mer")) + 1),
                "media", null, "typeMedia", null, "vignette", null, "comment", q.get("commentaire"));
        reports.add(obj("user", user, "report", r));
        return wrap("contenu", obj("desc", "Report received"));
    }

    /** recherchereport (MyReportEnvelope: MyReport's keys), a page (from 1) of ten reports, newest first: the account's
     *  own (token) when lat and lon are 0 (the "my reports" tab), else those whose nearest place of the data is the one
     *  nearest lat/lon (a place's reports). */
    Object reportPage(Map<String, String> q) {
        String user = legacyUser(q.get("token"));
        boolean mine = dbl(q.get("lat")) == 0 && dbl(q.get("lon")) == 0;
        List<Map<String, Object>> near = mine ? List.of() : match("", null, q.get("lat"), q.get("lon"));
        List<Object> found = new ArrayList<>();
        for (int i = reports.size() - 1; i >= 0; i--) {
            Map<String, Object> r = cast(reports.get(i).get("report"));
            List<Map<String, Object>> at = mine ? List.of() : match("", null, str(r.get("lat")), str(r.get("lon")));
            if (mine ? user != null && user.equals(reports.get(i).get("user")) : !near.isEmpty() && !at.isEmpty() && near.get(0) == at.get(0)) found.add(r);
        }
        int page = Math.max(1, (int) dbl(q.get("page"))), from = Math.min((page - 1) * 10, found.size());
        return wrap("contenu", obj("reports", found.subList(from, Math.min(from + 10, found.size())), "currentPage", page, "availablePages", (found.size() + 9) / 10));
    }

    /** connexion.php (the older login: e-mail, or customer number, and codesecret): the account's LoginContent, whose
     *  id is the legacy account number (num_client) that favoriListe.php and favoriAjout.php name; wrong credentials
     *  are refused with id 0. */
    Object legacyLogin(String login, String password) {
        String userId = login != null && login.matches("\\d+") ? legacyUser(login) : null;
        Map<String, Object> u = userId != null ? users.get(userId) : byMail(login);
        if (u == null || !hash(password).equals(u.get("password_sha256")))
            return wrap("contenu", obj("err", true, "code", 401, "message", "Wrong e-mail or password", "id", 0, "email", login,
                    "error_detail", obj("email", u == null ? "unknown e-mail" : null, "password_hash", "wrong password")));
        return wrap("contenu", obj("err", false, "code", 200, "message", null, "id", u.get("num_client"), "email", u.get("mail"),
                "client_version", 1, "num_client", u.get("num_client"), "subscriptions", obj("active", activeSubscriptions(u))));
    }

    /** The id of the account whose legacy number (num_client) this is, or null. */
    String legacyUser(String number) {
        if (number == null || number.isEmpty()) return null;
        for (Map.Entry<String, Map<String, Object>> e : users.entrySet()) if (str(e.getValue().get("num_client")).equals(str(dbl(number)))) return e.getKey();
        return null;
    }

    /** favoriAjout.php: the place (num_entite, of type type_entite) added to the account's favourites, which come back
     *  as favoriListe.php gives them; an unknown account or place is refused. */
    Object legacyAddFavorite(String userId, String entity, String type) {
        Map<String, Object> l = byId(locations, entity);
        if (userId == null || l == null || dbl(l.get("type")) != dbl(type)) return wrap("contenu", obj("err", true, "code", 404, "favoris", List.of()));
        List<Map<String, Object>> favs = favorites.computeIfAbsent(userId, k -> new ArrayList<>());
        if (favs.stream().noneMatch(f -> str(f.get("id")).equals(str(l.get("id"))) && dbl(f.get("type")) == dbl(type)))
            favs.add(obj("id", l.get("id"), "type", (int) dbl(type), "favorite_id", nextId++));
        return favoritesAnswer(userId, true);
    }

    // ---- ads (ads.json) and the bulletins' legends (settings.json's "legends") ----
    /** The ad spaces for this launch and consent: none for subscribers; a space with "from_launch" from that launch
     *  on; agencies marked "consent" only when consent was given (1). */
    Object ads(Map<String, String> q) {
        List<Object> out = new ArrayList<>();
        if (!"true".equals(q.get("subscriber"))) for (Map<String, Object> s : adSpaces) {
            if (dbl(q.get("launches")) < dbl(s.get("from_launch"))) continue;
            List<Object> agencies = new ArrayList<>();
            for (Object a : list(s.get("agencies"))) if (!bool(cast(a).get("consent")) || "1".equals(q.get("consent"))) {
                Map<String, Object> agency = new LinkedHashMap<>(cast(a));
                agency.remove("consent");
                agencies.add(agency);
            }
            if (!agencies.isEmpty()) out.add(obj("space", s.get("space"), "agencies", agencies));
        }
        return wrap("content", obj("ads", out));
    }

    /** A legend's boxes without the parameters marked "swell" for a place without swell (sections and boxes left
     *  empty go too); display.hours (the hours shown free) only for non-subscribers. */
    Object legend(String which, boolean swell, boolean subscriber) {
        Map<String, Object> l = cast(cast(settings.getOrDefault("legends", Map.of())).get(which));
        if (l == null) return null;
        List<Object> boxes = new ArrayList<>();
        for (Object bx : list(l.get("boxes"))) {
            List<Object> sections = new ArrayList<>();
            for (Object sc : list(cast(bx).get("sections"))) {
                List<Object> parameters = new ArrayList<>();
                for (Object prm : list(cast(sc).get("parameters"))) if (swell || !bool(cast(prm).get("swell")))
                    parameters.add(obj("id", cast(prm).get("id"), "name", cast(prm).get("name"), "legend", cast(prm).get("legend")));
                if (!parameters.isEmpty()) sections.add(obj("name", cast(sc).get("name"), "parameters", parameters));
            }
            if (!sections.isEmpty()) boxes.add(obj("name", cast(bx).get("name"), "sections", sections));
        }
        Object hours = subscriber || l.get("display") == null ? null : cast(l.get("display")).get("hours");
        return wrap("content", obj("boxes", boxes, "display", obj("hours", hours)));
    }

    // ---- map component (map/{version}/{locale}/parameters and legends) ----
    Object mapContent(String locale, String what) {
        Map<String, Object> c = cast(localized(map, locale));
        if (what.equals("legends")) return wrap(v30 ? "contenu" : "content", c.get("legends"));
        Object timeline = c.remove("timeline");
        c.remove("legends");
        for (Object prm : list(c.get("parameters"))) cast(prm).putIfAbsent("timeline", timeline);
        return wrap(v30 ? "contenu" : "content", c);
    }

    /** A copy with texts given as {language: text} in the locale's language (else English) and "now±Nh" as dates. */
    static Object localized(Object v, String locale) {
        if (v instanceof Map) {
            Map<String, Object> in = cast(v), out = new LinkedHashMap<>();
            boolean texts = !in.isEmpty() && in.entrySet().stream().allMatch(e -> e.getKey().matches("[a-z]{2}") && e.getValue() instanceof String);
            if (texts) return in.containsKey(locale) ? in.get(locale) : in.get("en");
            for (Map.Entry<String, Object> e : in.entrySet()) out.put(e.getKey(), localized(e.getValue(), locale));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : list(v)) out.add(localized(o, locale));
            return out;
        }
        if (v instanceof String && ((String) v).matches("now[+-]\\d+h")) {
            long hours = Long.parseLong(((String) v).substring(3, ((String) v).length() - 1).replace("+", ""));
            return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusSeconds(hours * 3600).toString();
        }
        return v;
    }

    // ---- consent server (AppConsent SDK) ----
    Object consentCall(String m, List<String> p, Map<String, Object> b) {
        String call = m + " " + p.get(1);
        if (call.equals("GET notice") && p.size() == 3)
            return obj("app_key", p.get(2), "version", (long) dbl(consent.getOrDefault("notice_version", 1)), "cmp_hash", cmpHash());
        if (p.size() != 2) return null;
        String appKey = str(b.get("app_key")), uuid = b.get("uuid") == null ? "" : str(b.get("uuid"));
        if (appKey == null || appKey.isEmpty()) throw new IllegalArgumentException("app_key missing");
        switch (call) {
            case "POST hello": {
                Map<String, Object> saved = savedConsents.get(appKey + " " + uuid);
                return obj("configuration", noticeConfiguration(str(b.get("language"))), "cmp_hash", cmpHash(), "cmp_hash_version", 1,
                        "vendor_list", obj("gvl_version", (int) dbl(consent.get("gvl_version")), "consents", consents(uuid.isEmpty() ? null : saved, str(b.get("language"))),
                                "geolocation", obj("geoloc_ads", list(consent.get("geoloc_ads")), "geoloc_markets", list(consent.get("geoloc_markets")))));
            }
            case "POST save": {
                if (uuid.isEmpty()) throw new IllegalArgumentException("uuid missing");
                Map<String, Object> c = cast(b.get("consent"));
                if (c == null) throw new IllegalArgumentException("consent missing");
                String refusal = consentRefusal(c);
                if (refusal != null) return obj("error", obj("description", refusal));
                Map<String, Object> kept = new LinkedHashMap<>(c);
                kept.put("saved_at", now());
                savedConsents.put(appKey + " " + uuid, kept);
                return obj();
            }
            case "POST ship": {
                if (uuid.isEmpty()) throw new IllegalArgumentException("uuid missing");
                Map<String, Object> shared = sharedData.computeIfAbsent(appKey + " " + uuid, k -> obj("data", new LinkedHashMap<>(), "geoloc", new ArrayList<>()));
                cast(shared.get("data")).putAll(b.get("data") == null ? Map.of() : cast(b.get("data")));
                list(shared.get("geoloc")).addAll(list(b.get("geoloc")));
                shared.put("collected_at", b.get("collected_at"));
                return obj();
            }
        }
        return null;
    }

    /** Changes whenever the notice (texts, vendor list) changes. */
    String cmpHash() { return hash(Json.write(consent)); }

    /** Texts as I18NString ({"values": {language: text}}): the asked language, else the notice's default one. */
    Map<String, Object> i18n(Object texts, String language) {
        Map<String, Object> all = texts == null ? Map.of() : cast(texts);
        String lang = all.containsKey(language) ? language : str(consent.getOrDefault("default_language", "en"));
        return obj("values", all.containsKey(lang) ? obj(lang, all.get(lang)) : obj());
    }

    Map<String, Object> noticeConfiguration(String language) {
        Map<String, Object> c = consent.get("configuration") == null ? Map.of() : cast(consent.get("configuration"));
        Map<String, Object> texts = new LinkedHashMap<>();
        if (c.get("texts") != null) for (Map.Entry<String, Object> e : cast(c.get("texts")).entrySet()) texts.put(e.getKey(), i18n(e.getValue(), language));
        return obj("texts", texts, "colors", c.getOrDefault("colors", obj()), "images", c.getOrDefault("images", obj()),
                "use_success_screen", bool(c.get("use_success_screen")), "cta_layout", (int) dbl(c.get("cta_layout")));
    }

    /** The id the SDK sends a consentable or vendor under: its IAB id, else its own. */
    static String wireId(Map<String, Object> item) { return str(item.get("iab_id") != null ? item.get("iab_id") : item.get("id")); }

    static boolean listed(Map<String, Object> saved, String key, String id) {
        return list(saved.get(key)).stream().anyMatch(x -> str(x).equals(id));
    }

    static final int PENDING = 0, ALLOWED = 1, DISALLOWED = 2, MIXED = 3;

    /** Consentables (0 purpose, 1 feature, 2 special feature, 3 special purpose), stacks and vendors with the
     *  statuses of the saved consent; all pending without one. Features and special purposes are only shown,
     *  so a saved consent counts them allowed; a stack is allowed, refused or mixed as its consentables are. */
    Map<String, Object> consents(Map<String, Object> saved, String language) {
        List<Object> consentables = new ArrayList<>(), stacks = new ArrayList<>(), vendors = new ArrayList<>();
        Map<String, int[]> statusById = new HashMap<>();
        for (Object o : list(consent.get("consentables"))) {
            Map<String, Object> c = cast(o);
            int type = (int) dbl(c.get("type"));
            String key = type == 2 ? "special_features" : "purposes";
            int status = saved == null ? PENDING : type == 1 || type == 3 || listed(saved, key, wireId(c)) ? ALLOWED : DISALLOWED;
            int legint = saved == null ? PENDING : type == 0 && listed(saved, "purposes_legint", wireId(c)) ? ALLOWED : type == 0 ? DISALLOWED : status;
            statusById.put(str(c.get("id")), new int[] {status, legint});
            consentables.add(obj("id", (int) dbl(c.get("id")), "extra_id", c.get("extra_id"), "iab_id", c.get("iab_id") == null ? null : (int) dbl(c.get("iab_id")),
                    "type", type, "name", i18n(c.get("name"), language), "description", i18n(c.get("description"), language),
                    "description_legal", i18n(c.get("description_legal"), language), "status", status, "legint_status", legint));
        }
        for (Object o : list(consent.get("stacks"))) {
            Map<String, Object> s = cast(o);
            int[] both = {PENDING, PENDING};
            for (int i = 0; i < 2 && saved != null; i++) {
                Set<Integer> seen = new HashSet<>();
                for (Object id : list(s.get("consentables"))) seen.add(statusById.getOrDefault(str(id), new int[] {PENDING, PENDING})[i]);
                both[i] = seen.size() == 1 ? seen.iterator().next() : seen.isEmpty() ? PENDING : MIXED;
            }
            stacks.add(obj("id", (int) dbl(s.get("id")), "name", i18n(s.get("name"), language), "description", i18n(s.get("description"), language),
                    "consentables", ints(s.get("consentables")), "status", both[0], "legint_status", both[1]));
        }
        for (Object o : list(consent.get("vendors"))) {
            Map<String, Object> v = cast(o);
            vendors.add(obj("id", (int) dbl(v.get("id")), "extra_id", v.get("extra_id"), "iab_id", v.get("iab_id") == null ? null : (int) dbl(v.get("iab_id")),
                    "name", v.get("name"), "policy_url", v.get("policy_url"), "consentables", ints(v.get("consentables")), "legintables", ints(v.get("legintables")),
                    "status", saved == null ? PENDING : listed(saved, "vendors", wireId(v)) ? ALLOWED : DISALLOWED,
                    "legint_status", saved == null ? PENDING : listed(saved, "vendors_legint", wireId(v)) ? ALLOWED : DISALLOWED));
        }
        return obj("consentables", consentables, "stacks", stacks, "vendors", vendors);
    }

    static List<Object> ints(Object ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(ids)) out.add((int) dbl(id));
        return out;
    }

    /** Why a saved consent is refused (null when it is taken): no consent string, a notice changed since it was
     *  shown, or ids the notice does not hold (purposes and their legitimate interests, special features, vendors). */
    String consentRefusal(Map<String, Object> c) {
        if (c.get("iab_cs") == null || str(c.get("iab_cs")).isEmpty()) return "consent string missing";
        if (c.get("cmp_hash") != null && !str(c.get("cmp_hash")).equals(cmpHash())) return "the notice changed since it was shown";
        Map<String, Set<String>> known = new HashMap<>(Map.of("purposes", new HashSet<>(), "special_features", new HashSet<>()));
        for (Object o : list(consent.get("consentables"))) {
            int type = (int) dbl(cast(o).get("type"));
            if (type == 0 || type == 2) known.get(type == 0 ? "purposes" : "special_features").add(wireId(cast(o)));
        }
        known.put("purposes_legint", known.get("purposes"));
        Set<String> vendorIds = new HashSet<>();
        for (Object o : list(consent.get("vendors"))) vendorIds.add(wireId(cast(o)));
        known.put("vendors", vendorIds);
        known.put("vendors_legint", vendorIds);
        for (Map.Entry<String, Set<String>> e : known.entrySet())
            for (Object id : list(c.get(e.getKey()))) if (!e.getValue().contains(str(id))) return "unknown id " + str(id) + " in " + e.getKey();
        return null;
    }

    // ---- settings ----
    Map<String, Object> settings(String appVersion) {
        Map<String, Object> latest = cast(settings.get("latest_version"));
        boolean outdated = latest != null && appVersion != null && compareVersions(appVersion, str(latest.get("number"))) < 0;
        return obj("newVersion", outdated ? obj("desc", latest.get("desc"), "url", latest.get("url"), "forced",
                        compareVersions(appVersion, str(latest.get("min_supported"))) < 0) : null,
                "interactiveMap", settings.getOrDefault("interactiveMap", obj("enabled", false, "debugMode", false, "version", "0")));
    }

    /** v40: the settings' version and map answer plus the feature flags (off unless settings.json turns them on). */
    Map<String, Object> configuration(String appVersion) {
        Map<String, Object> c = settings(appVersion);
        for (String flag : new String[] {"analytics_active", "analytics_nc_active", "elnovel_active", "popup_paywall_active"})
            c.put(flag, Boolean.TRUE.equals(settings.get(flag)));
        c.put("video", settings.get("video"));
        return c;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- locations: map boxes, search, one location, tides ----
    List<Object> inBox(Map<String, String> q, String types, boolean observations) {
        double latA = dbl(q.get("br_lat")), latB = dbl(q.get("tl_lat")), lonA = dbl(q.get("tl_lng")), lonB = dbl(q.get("br_lng"));
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : locations) {
            double lat = dbl(l.get("latitude")), lon = dbl(l.get("longitude"));
            if (lat < Math.min(latA, latB) || lat > Math.max(latA, latB) || lon < Math.min(lonA, lonB) || lon > Math.max(lonA, lonB)) continue;
            if (wanted != null && !wanted.contains(str(l.get("type")))) continue;
            if (!observations) { out.add(obj("id", l.get("id"), "nom", l.get("name"), "lat", lat, "lon", lon, "type", l.get("type"))); continue; }
            Map<String, Object> now = currentHour(str(l.get("id")));
            if (now == null) continue; // no forecast data, no wind to show
            out.add(obj("id", l.get("id"), "type", l.get("type"), "nom", l.get("name"), "lat", lat, "lon", lon,
                    "dirvdegres", Math.round(dbl(now.get("wind_direction"))), "forcevnds", Math.round(dbl(now.get("wind_speed")))));
        }
        return out;
    }

    /** legacy.json's observation points (semaphores 133, buoys 134: "bouee") in the box, of the wanted types, with the
     *  wind of their latest reading; points without a reading are left out. */
    List<Object> stationsInBox(Map<String, String> q, String types) {
        double latA = dbl(q.get("br_lat")), latB = dbl(q.get("tl_lat")), lonA = dbl(q.get("tl_lng")), lonB = dbl(q.get("br_lng"));
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        List<Object> out = new ArrayList<>();
        for (Object o : list(legacy.get("observation_points"))) {
            Map<String, Object> point = cast(o);
            List<Object> readings = legacyObservations(str(point.get("id")));
            String type = stationType(point);
            double lat = dbl(point.get("lat")), lon = dbl(point.get("lon"));
            if (readings.isEmpty() || point.get("lat") == null || wanted != null && !wanted.contains(type)) continue;
            if (lat < Math.min(latA, latB) || lat > Math.max(latA, latB) || lon < Math.min(lonA, lonB) || lon > Math.max(lonA, lonB)) continue;
            Map<String, Object> latest = cast(readings.get(readings.size() - 1));
            out.add(obj("id", (long) dbl(point.get("id")), "type", Integer.valueOf(type), "nom", point.get("nom"), "lat", lat, "lon", lon,
                    "dirvdegres", Math.round(dbl(latest.get("v_dir"))), "forcevnds", Math.round(dbl(latest.get("v_for")))));
        }
        return out;
    }

    static String stationType(Map<String, Object> point) { return bool(point.get("bouee")) || dbl(point.get("bouee")) == 1 ? "134" : "133"; }

    static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Locations whose name or undername holds the text (accents and case aside; an empty text
     *  matches all when a position is given), of the wanted types, names starting with the text
     *  first, then the nearest to the position, then by name. */
    List<Map<String, Object>> match(String text, String types, String lat, String lon) {
        String needle = fold(text).trim();
        boolean near = lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty();
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> l : locations)
            if ((needle.isEmpty() ? near : fold(str(l.get("name"))).contains(needle) || fold(str(l.get("undername"))).contains(needle))
                    && (wanted == null || wanted.contains(str(l.get("type"))))) hits.add(l);
        Comparator<Map<String, Object>> order = Comparator.comparing(l -> fold(str(l.get("name"))).startsWith(needle) ? 0 : 1);
        if (near) order = order.thenComparingDouble(l ->
                Math.hypot(dbl(l.get("latitude")) - dbl(lat), (dbl(l.get("longitude")) - dbl(lon)) * Math.cos(Math.toRadians(dbl(lat)))));
        hits.sort(order.thenComparing(l -> fold(str(l.get("name")))));
        return hits;
    }

    /** A word, or else a position (the places around it); the "tides" case keeps only the places with tides. A word also
     *  finds legacy.json's stations of the wanted types (after the places, in match's order; in the nearest place's time zone). */
    List<Object> search(String text, String types, String lat, String lon, boolean tidesOnly) {
        List<Object> out = new ArrayList<>();
        String needle = fold(text).trim();
        if (needle.isEmpty() && (lat == null || lat.isEmpty() || lon == null || lon.isEmpty())) return out;
        for (Map<String, Object> l : match(text, types, lat, lon)) if (!tidesOnly || l.get("tides_id") != null) out.add(obj("id", str(l.get("id")), "type", l.get("type"), "name", l.get("name"), "undername", l.get("undername"),
                "longitude", l.get("longitude"), "latitude", l.get("latitude"), "timezone", l.get("timezone"), "tides", tidesRef(l)));
        if (!tidesOnly && !needle.isEmpty()) list(legacy.get("observation_points")).stream().map(WebService::cast)
                .filter(p -> fold(str(p.get("nom"))).contains(needle) && (types == null || types.isEmpty() || Arrays.asList(types.split(",")).contains(stationType(p))))
                .sorted(Comparator.comparing((Map<String, Object> p) -> fold(str(p.get("nom"))).startsWith(needle) ? 0 : 1).thenComparing(p -> fold(str(p.get("nom")))))
                .forEach(p -> out.add(obj("id", str(p.get("id")), "type", Integer.valueOf(stationType(p)), "name", p.get("nom"), "undername", "", "longitude", p.get("lon"), "latitude", p.get("lat"),
                        "timezone", match("", null, str(p.get("lat")), str(p.get("lon"))).stream().findFirst().map(l -> l.get("timezone")).orElse("UTC"), "tides", null)));
        return out;
    }

    /** The older search (recherche.php): a word (rech) or else a position; interieur O/N keeps inland or coastal places, maree=1 only those with tides. */
    List<Object> legacySearch(Map<String, String> q) {
        String word = q.getOrDefault("rech", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : match(word, q.get("type"), word.isEmpty() ? q.get("lat") : null, word.isEmpty() ? q.get("lon") : null)) {
            if ("O".equals(q.get("interieur")) && !bool(l.get("inland")) || "N".equals(q.get("interieur")) && bool(l.get("inland"))) continue;
            if ("1".equals(q.get("maree")) && l.get("tides_id") == null) continue;
            if (out.size() < 20) out.add(entityV30(l, Map.of()));
        }
        return out;
    }

    Object tidesRef(Map<String, Object> l) {
        return l.get("tides_id") == null ? null : obj("type", l.get("type"), "id", l.get("tides_id"));
    }

    Object location(List<String> p, Map<String, String> q) {
        Map<String, Object> l = byId(locations, p.get(2));
        if (l == null && p.size() == 4 && tides.containsKey(p.get(2))) l = obj("tides_id", p.get(2)); // the location's tides reference names the tide station
        if (l == null) return null;
        if (p.size() == 3) {
            boolean hasForecast = forecasts.containsKey(str(l.get("id")));
            return wrap("content", obj("location", obj("id", l.get("id"), "type", l.get("type"), "name", l.get("name"), "undername", l.get("undername"),
                            "timezone", l.get("timezone"), "longitude", l.get("longitude"), "latitude", l.get("latitude"), "inland", bool(l.get("inland")),
                            "has_swell", bool(l.get("has_swell")), "inshore", inshoreRef(l), "tides", tidesRef(l), "ephemeris", ephemerisRef(l), "video", videoRef(l), "share", l.get("share")),
                    "configuration", obj("compare", hasForecast, "live", hasForecast, "observation_map", true, "forecast_map", true,
                            "alert_notification", true, "news", !articles.isEmpty(), "poi_map", true, "spot_comparator", hasForecast, "bm_app", false),
                    "targeting", obj("type", l.get("type"), "entite", l.get("id"))));
        }
        if (p.size() == 4 && p.get(3).equals("tides")) {
            Map<String, Object> t = cast(tides.get(str(l.get("tides_id") != null ? l.get("tides_id") : l.get("id"))));
            if (t == null) return null;
            return wrap("content", obj("infos", t.get("infos"), "tides", byDays(list(t.get("tides")), q.get("day"), (int) dbl(q.getOrDefault("limit", "7")))));
        }
        if (p.size() == 4 && p.get(3).equals("ephemeris") && ephemerisRef(l) != null) {
            java.time.LocalDate day = q.get("day") == null ? java.time.LocalDate.now(java.time.ZoneId.of(str(l.get("timezone")))) : java.time.LocalDate.parse(q.get("day"));
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.max((int) dbl(q.getOrDefault("limit", "7")), 1); i++) out.add(ephemeris(l, day.plusDays(i)));
            return wrap("content", obj("ephemeris", out));
        }
        if (p.size() == 4 && p.get(3).equals("videos")) {
            String day = q.get("day") == null ? now().substring(0, 10) : q.get("day");
            Map<String, Object> best = null; // the location's video of that day, else its latest one before
            for (Map<String, Object> v : videos) if (str(l.get("id")).equals(str(v.get("location_id"))) && str(v.get("day")).compareTo(day) <= 0
                    && (best == null || str(v.get("day")).compareTo(str(best.get("day"))) > 0)) best = v;
            return best == null ? null : wrap("content", obj("videos", video(best)));
        }
        return null;
    }

    // ---- ephemeris (computed from position and date) and videos (videos.json) ----
    /** Places with "ephemeris": true in the data (sun and moon are computed for any position). */
    Object ephemerisRef(Map<String, Object> l) {
        return bool(l.get("ephemeris")) ? obj("type", l.get("type"), "id", l.get("id")) : null;
    }

    Object videoRef(Map<String, Object> l) {
        return videos.stream().anyMatch(v -> str(l.get("id")).equals(str(v.get("location_id")))) ? obj("type", l.get("type"), "id", l.get("id")) : null;
    }

    static Map<String, Object> video(Map<String, Object> v) {
        return obj("id", v.get("id"), "type", v.get("type"), "title", v.get("title"), "thumbnail", v.get("thumbnail"), "url", v.get("url"));
    }

    /** All videos by their "category", in the order the data names them first. */
    List<Object> videoCategories() {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Map<String, Object> v : videos) byCategory.computeIfAbsent(str(v.get("category")), k -> new ArrayList<>()).add(video(v));
        List<Object> out = new ArrayList<>();
        byCategory.forEach((name, vs) -> out.add(obj("name", name, "videos", vs)));
        return out;
    }

    /** Sunrise, transit and sunset (UTC epoch seconds; rise/set NaN in polar day or night, length in minutes) by the
     *  sunrise equation: solar mean anomaly, equation of centre, ecliptic longitude, declination, hour angle at -0.833°. */
    static double[] sun(double lat, double lon, java.time.LocalDate date) {
        double jStar = date.toEpochDay() - 10957 - lon / 360;             // days since J2000 at the mean solar noon
        double m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = 2451545 + jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double decl = Math.asin(Math.sin(lambda) * Math.sin(Math.toRadians(23.4397)));
        double phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        double toSec = 86400, epoch = 2440587.5;
        if (Math.abs(cosW) > 1) return new double[] {Double.NaN, (transit - epoch) * toSec, Double.NaN, cosW < -1 ? 1440 : 0};
        double w = Math.toDegrees(Math.acos(cosW)) / 360;
        return new double[] {(transit - w - epoch) * toSec, (transit - epoch) * toSec, (transit + w - epoch) * toSec, w * 2 * 1440};
    }

    /** Moon phase 1 (new) .. 8 (waning crescent): the moon's age at local noon from the new moon of 2000-01-06 18:14 UTC. */
    static int moonPhase(java.time.LocalDate date) {
        double synodic = 29.530588853, age = ((date.toEpochDay() + 0.5 - 10962.76) % synodic + synodic) % synodic;
        return (int) Math.floor(age / synodic * 8 + 0.5) % 8 + 1;
    }

    Map<String, Object> ephemeris(Map<String, Object> l, java.time.LocalDate date) {
        java.time.ZoneId zone = java.time.ZoneId.of(str(l.get("timezone")));
        double lat = dbl(l.get("latitude")), lon = dbl(l.get("longitude"));
        double[] s = sun(lat, lon, date), before = sun(lat, lon, date.minusDays(1));
        java.util.function.DoubleFunction<Object> at = t -> Double.isNaN(t) ? null
                : Instant.ofEpochSecond(Math.round(t / 60) * 60).atZone(zone).toOffsetDateTime().toString();
        Object saint = saints.getOrDefault(date.toString().substring(5), obj("gender", "N", "value", ""));
        return obj("datetime", date.atStartOfDay(zone).toOffsetDateTime().toString(),
                "day", obj("polar_day", s[3] == 1440 && Double.isNaN(s[0]), "polar_night", s[3] == 0 && Double.isNaN(s[0]),
                        "length", Math.round(s[3]), "diff", Math.round(s[3]) - Math.round(before[3])),
                "sun", obj("sunset", at.apply(s[2]), "sunrise", at.apply(s[0]), "zenith", at.apply(s[1])),
                "moon", obj("phase", moonPhase(date)), "saint", saint);
    }

    /** Entries whose "datetime" falls on `day` (yyyy-MM-dd, default: the first day held) and the limit-1 days after it. */
    static List<Object> byDays(List<Object> entries, String day, int limit) {
        TreeSet<String> days = new TreeSet<>();
        for (Object e : entries) days.add(str(cast(e).get("datetime")).substring(0, 10));
        String first = day != null && !day.isEmpty() ? day : days.isEmpty() ? "" : days.first();
        Set<String> keep = new HashSet<>();
        for (String d : days.tailSet(first)) if (keep.size() < Math.max(limit, 1)) keep.add(d);
        List<Object> out = new ArrayList<>();
        for (Object e : entries) if (keep.contains(str(cast(e).get("datetime")).substring(0, 10))) out.add(e);
        return out;
    }

    // ---- forecasts ----
    Map<String, Object> currentHour(String id) {
        Map<String, Object> f = cast(forecasts.get(id));
        if (f == null) return null;
        String now = now();
        Map<String, Object> best = null;
        for (Object h : list(f.get("hourly"))) if (best == null || str(cast(h).get("datetime")).compareTo(now) <= 0) best = cast(h);
        return best;
    }

    Object hourly(Map<String, String> q) {
        Map<String, Object> f = cast(forecasts.get(q.get("id")));
        if (f == null) return null;
        return wrap("content", obj("models", f.get("model"), "forecasts", byDays(list(f.get("hourly")), q.get("day"), (int) dbl(q.getOrDefault("limit", "1")))));
    }

    /** One entry a day made from that day's hours: the midday sky, the warmest hour, mean wind, strongest gust. */
    Object daily(Map<String, String> q) {
        Map<String, Object> f = cast(forecasts.get(q.get("id")));
        if (f == null) return null;
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Object h : byDays(list(f.get("hourly")), q.get("day"), (int) dbl(q.getOrDefault("limit", "7"))))
            byDay.computeIfAbsent(str(cast(h).get("datetime")).substring(0, 10), k -> new ArrayList<>()).add(cast(h));
        List<Object> days = new ArrayList<>();
        for (List<Map<String, Object>> hours : byDay.values()) {
            Map<String, Object> mid = hours.stream().min(Comparator.comparingInt(h -> Math.abs(Integer.parseInt(str(h.get("datetime")).substring(11, 13)) - 12))).get();
            double wind = hours.stream().mapToDouble(h -> dbl(h.get("wind_speed"))).average().orElse(0);
            days.add(obj("datetime", hours.get(0).get("datetime"), "daylight", mid.get("daylight"), "weather_icon", mid.get("weather_icon"),
                    "tempe", hours.stream().mapToLong(h -> Math.round(dbl(h.get("tempe")))).max().orElse(0), "wind_speed", Math.round(wind * 10) / 10.0,
                    "wind_gust", hours.stream().mapToDouble(h -> dbl(h.get("wind_gust"))).max().orElse(0), "wind_direction", dbl(mid.get("wind_direction")),
                    "has_lightning", hours.stream().anyMatch(h -> dbl(h.get("storm_risk")) > 0)));
        }
        return wrap("content", obj("alerts", f.getOrDefault("alerts", List.of()), "forecasts", days));
    }

    /** The wind of each model forecasting the place (its model, then forecasts.json's other_models), hour by hour. */
    Object comparator(Map<String, String> q) {
        Map<String, Object> f = cast(forecasts.get(q.get("id")));
        if (f == null) return null;
        List<Object> runs = new ArrayList<>(List.of(obj("model", f.get("model"), "hourly", f.get("hourly"))));
        runs.addAll(list(f.get("other_models")));
        List<Object> models = new ArrayList<>(), entries = new ArrayList<>();
        for (Object r : runs) {
            Map<String, Object> model = cast(cast(r).get("model"));
            models.add(model);
            for (Object h : byDays(list(cast(r).get("hourly")), q.get("day"), (int) dbl(q.getOrDefault("limit", "1")))) {
                Map<String, Object> e = cast(h);
                entries.add(obj("datetime", e.get("datetime"), "model_id", model.get("id"), "wind_speed", e.get("wind_speed"),
                        "wind_gust", e.get("wind_gust"), "wind_gust_storm", e.get("wind_gust_storm"), "wind_direction", e.get("wind_direction"),
                        "daylight", e.get("daylight")));
            }
        }
        return wrap("content", obj("models", models, "forecasts", entries));
    }

    /** The place's hours of the asked days in the live keys (date in epoch seconds). */
    Object live(Map<String, String> q) {
        Map<String, Object> f = cast(forecasts.get(q.get("id")));
        if (f == null) return null;
        List<Object> out = new ArrayList<>();
        for (Object h : byDays(list(f.get("hourly")), q.get("day"), (int) dbl(q.getOrDefault("limit", "1")))) {
            Map<String, Object> e = new LinkedHashMap<>(cast(h));
            e.put("date", Instant.parse(str(e.remove("datetime"))).getEpochSecond());
            out.add(e);
        }
        return wrap("content", obj("forecasts", out));
    }

    // ---- articles ----
    List<Object> articleList(String range) {
        String[] r = range.split("-");
        int from = (int) dbl(r[0]), to = r.length > 1 ? (int) dbl(r[1]) : from;
        List<Map<String, Object>> sorted = new ArrayList<>(articles);
        sorted.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("last_update"))).reversed());
        List<Object> out = new ArrayList<>();
        for (int i = Math.max(from, 0); i <= to && i < sorted.size(); i++) {
            Map<String, Object> a = sorted.get(i);
            out.add(obj("id", a.get("id"), "last_update", a.get("last_update"), "latitude", a.get("latitude"), "longitude", a.get("longitude"),
                    "picture", a.get("picture"), "picture_mode", a.getOrDefault("picture_mode", "LARGE"), "summary", a.get("summary"), "title", a.get("title")));
        }
        return out;
    }

    /** actualite.php (the older news list, core News): ten articles a page, newest first, in core Article's keys. */
    Object legacyNews(int page) {
        List<Map<String, Object>> sorted = new ArrayList<>(articles);
        sorted.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("last_update"))).reversed());
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(page * 10, sorted.size()); i++) {
            Map<String, Object> a = sorted.get(i);
            List<Object> media = new ArrayList<>(), related = new ArrayList<>();
            for (Object sc : list(a.get("sections"))) {
                for (Object m : list(cast(sc).get("medias")))
                    media.add(obj("id", media.size() + 1, "link", cast(m).get("url"), "caption", cast(m).get("title"),
                            "nature", "IMAGE".equals(cast(m).get("type")) ? "PHO" : "VID"));
                for (Object r : list(cast(sc).get("articles"))) related.add(cast(r).get("id"));
            }
            out.add(obj("id", a.get("id"), "title", a.get("title"), "pubDate", a.get("last_update"),
                    "author", a.get("author") == null ? null : cast(a.get("author")).get("name"),
                    "category", a.get("rubric") == null ? null : cast(a.get("rubric")).get("name"), "header", a.get("summary"),
                    "content", "", "thumbnail", a.get("picture"), "thumbnailNature", "PHO", "media", media,
                    "relatedArticles", related, "format", "SMALL".equals(a.get("picture_mode")) ? 0 : 2));
        }
        return obj("articles", out, "currentPage", page, "availablePages", Math.max(1, (sorted.size() + 9) / 10));
    }

    // ---- accounts ----
    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    Map<String, Object> byMail(String mail) {
        for (Map<String, Object> u : users.values()) if (str(u.get("mail")).equalsIgnoreCase(String.valueOf(mail))) return u;
        return null;
    }

    /** The account when mail and password match one, else null. */
    Map<String, Object> login(String mail, String password) {
        Map<String, Object> u = byMail(mail);
        return u != null && hash(password).equals(u.get("password_sha256")) ? u : null;
    }

    Object loginV30(String mail, String password) {
        Map<String, Object> u = login(mail, password);
        if (u == null) return wrap("contenu", obj("err", true, "code", 401, "message", "Wrong e-mail or password", "id", "", "email", mail,
                "error_detail", obj("email", byMail(mail) == null ? "unknown e-mail" : null, "password_hash", "wrong password")));
        return wrap("contenu", obj("err", false, "code", 200, "message", null, "id", u.get("id"), "email", u.get("mail"),
                "client_version", 1, "num_client", u.get("num_client"), "subscriptions", obj("active", activeSubscriptions(u))));
    }

    Object userAnswer(Map<String, Object> u, String refusal) {
        if (u == null) return wrap("content", obj("connected", false, "user", null, "message", obj("error", true, "message", refusal)));
        Map<String, Object> shown = new LinkedHashMap<>(u);
        shown.remove("password_sha256");
        shown.remove("subscriptions");
        shown.putIfAbsent("civilite_id", 0);
        shown.putIfAbsent("newsletter", false);
        return wrap("content", obj("connected", true, "user", shown, "message", obj("error", false, "message", null)));
    }

    Object register(String mail, String password) {
        String refused = refusal(mail, password);
        return refused != null ? userAnswer(null, refused) : userAnswer(newAccount(mail, password), null);
    }

    /** Why no account can be made with this e-mail and password; null when one can. */
    String refusal(String mail, String password) {
        if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Invalid e-mail";
        if (password == null || password.length() < 8) return "Password too short";
        if (byMail(mail) != null) return "An account already exists for this e-mail";
        return null;
    }

    Map<String, Object> newAccount(String mail, String password) {
        String id = "u" + (nextId++);
        Map<String, Object> u = obj("id", id, "mail", mail, "password_sha256", hash(password), "num_client", nextId++, "newsletter", false);
        users.put(id, u);
        favorites.put(id, new ArrayList<>());
        return u;
    }

    List<Object> activeSubscriptions(Map<String, Object> u) {
        String now = now();
        List<Object> out = new ArrayList<>();
        for (Object s : list(u.get("subscriptions"))) if (str(cast(s).get("end_date")).compareTo(now) > 0) out.add(s);
        return out;
    }

    Object user(String m, List<String> p, Map<String, String> q, Map<String, Object> b) {
        // a logged-out app asks for the subscriptions of no user (users//subscriptions): refused, none active
        if (m.equals("GET") && p.size() == 2 && p.get(1).equals("subscriptions")) return wrap("content", obj("message", obj("error", true, "message", "Unknown user", "detail", null), "active", null));
        Map<String, Object> u = users.get(p.get(1));
        if (u == null) return null;
        String rest = m + " " + String.join("/", p.subList(2, p.size()));
        switch (rest) {
            case "GET ": return userAnswer(u, null);
            case "PATCH ":
                for (Map.Entry<String, Object> e : b.entrySet()) if (!Set.of("id", "user_id", "mail", "email", "password_sha256").contains(e.getKey())) u.put(e.getKey(), e.getValue());
                return userAnswer(u, null);
            case "DELETE ": {
                boolean ok = hash(str(b.get("password"))).equals(u.get("password_sha256")) && (b.get("email") == null || str(b.get("email")).equalsIgnoreCase(str(u.get("mail"))));
                if (ok) { users.remove(p.get(1)); favorites.remove(p.get(1)); }
                String said = ok ? "Account deleted" : "Wrong password";
                if (!v30) return wrap("content", obj("connected", false, "user", null, "message", obj("error", !ok, "message", said)));
                return wrap("contenu", obj("err", !ok, "code", ok ? 200 : 401, "message", said));
            }
            case "GET boat": return wrap("content", obj("boat", u.getOrDefault("boat", new LinkedHashMap<>())));
            case "PATCH boat": u.put("boat", b); return wrap("content", obj("boat", b));
            case "GET subscriptions": return wrap("content", obj("message", obj("error", false, "message", null, "detail", null), "active", activeSubscriptions(u)));
            case "GET favorites": return favoritesAnswer(p.get(1), v30);
            case "POST favorites": {
                Map<String, Object> l = byId(locations, q.containsKey("id") ? q.get("id") : str(b.get("id")));
                int type = (int) dbl(q.containsKey("type") ? q.get("type") : b.get("type"));
                if (l == null || dbl(l.get("type")) != type) return null;
                List<Map<String, Object>> favs = favorites.get(p.get(1));
                boolean known = favs.stream().anyMatch(f -> str(f.get("id")).equals(str(l.get("id"))) && dbl(f.get("type")) == type);
                if (!known) favs.add(obj("id", l.get("id"), "type", type, "favorite_id", nextId++));
                return v30 ? wrap("contenu", obj("favoris", favoritesV30(p.get(1)), "success", !known)) : favoritesAnswer(p.get(1), false);
            }
            case "DELETE favorites": {
                List<Map<String, Object>> favs = favorites.get(p.get(1));
                boolean removed = v30
                        ? favs.removeIf(f -> str(f.get("id")).equals(q.get("id")) && str(f.get("type")).equals(q.get("type")))
                        : favs.removeIf(f -> list(b.get("list")).stream().anyMatch(x -> dbl(x) == dbl(f.get("favorite_id"))));
                return v30 ? wrap("contenu", obj("favoris", favoritesV30(p.get(1)), "success", removed)) : favoritesAnswer(p.get(1), false);
            }
            case "PATCH favorites/move": reorder(p.get(1), list(b.get("list"))); return favoritesAnswer(p.get(1), false);
            case "PATCH favorites": return wrap("contenu", obj("favoris", favoritesV30(p.get(1)), "success", true)); // v30 (core DataManager.patchFavorites)
            case "PATCH favorites/sort": reorder(p.get(1), list(b.get("order"))); return favoritesAnswer(p.get(1), true); // v30 (core DataManager)
        }
        return null;
    }

    /** locations/migration ("{type,id},{type,id}"): each pair whose place the data holds, under "<type>_<id>", with the
     *  place's id and type; pairs of places the data lacks are left out (the app keeps them as they are). */
    Object locationsMigration(String pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\{(\\d+),(\\d+)\\}").matcher(pairs);
        while (mt.find()) {
            Map<String, Object> l = byId(locations, mt.group(2));
            if (l != null) out.put(mt.group(1) + "_" + mt.group(2), obj("id", l.get("id"), "type", l.get("type")));
        }
        return obj("new_locations", out);
    }

    /** The user's favourites in the order of these favorite_ids; those not named go last. */
    void reorder(String userId, List<Object> favoriteIds) {
        List<Double> order = favoriteIds.stream().map(WebService::dbl).toList();
        favorites.get(userId).sort(Comparator.comparingInt(f -> { int i = order.indexOf(dbl(f.get("favorite_id"))); return i < 0 ? Integer.MAX_VALUE : i; }));
    }

    /** v30 entries (French keys, "contenu") or v40 entries ("content"). */
    Object favoritesAnswer(String userId, boolean v30) {
        if (v30) return wrap("contenu", obj("favoris", favoritesV30(userId), "version", now()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : favorites.get(userId)) {
            Map<String, Object> l = byId(locations, str(f.get("id")));
            out.add(obj("id", f.get("id"), "type", f.get("type"), "name", l.get("name"), "undername", l.get("undername"), "timezone", l.get("timezone"),
                    "longitude", l.get("longitude"), "latitude", l.get("latitude"), "country_code", l.get("country_code"), "tides", tidesRef(l), "favorite_id", f.get("favorite_id")));
        }
        return wrap("content", obj("last_update_date", now(), "favorites", out));
    }

    List<Object> favoritesV30(String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : favorites.get(userId)) out.add(entityV30(byId(locations, str(f.get("id"))), obj("favorite_id", f.get("favorite_id"))));
        return out;
    }

    static Map<String, Object> entityV30(Map<String, Object> l, Map<String, Object> extra) {
        Map<String, Object> e = obj("id", l.get("id"), "type", l.get("type"), "nom", l.get("name"), "time_zone", l.get("timezone"), "code_pays", l.get("country_code"),
                "nom_pays", l.get("country_name"), "lon", l.get("longitude"), "lat", l.get("latitude"), "presence_houle", bool(l.get("has_swell")),
                "presence_maree", l.get("tides_id") != null, "presence_coef_maree", l.get("tides_id") != null, "inland", bool(l.get("inland")),
                "interieur", bool(l.get("inland")) ? "O" : "N");
        e.putAll(extra);
        return e;
    }

    // ---- alerts (kept per device token) ----
    List<Object> alertList(String token) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : alerts) if (a.get("device_token").equals(token)) {
            Map<String, Object> l = byId(locations, str(a.get("location_id")));
            out.add(obj("id", a.get("id"), "threshold", a.get("threshold_id"), "suspended", a.get("suspended"),
                    "location", obj("id", l.get("id"), "type", l.get("type"), "name", l.get("name"), "undername", l.get("undername"))));
        }
        return out;
    }

    /** settings.json's alert_reference; has_swell=false leaves out the parameters marked "swell". */
    Map<String, Object> alertReference(String hasSwell) {
        Map<String, Object> ref = cast(settings.getOrDefault("alert_reference", obj("max_alerts", 0, "categories", List.of())));
        List<Object> categories = new ArrayList<>();
        for (Object c : list(ref.get("categories"))) {
            List<Object> parameters = new ArrayList<>();
            for (Object prm : list(cast(c).get("parameters"))) if (!"false".equals(hasSwell) || !bool(cast(prm).get("swell"))) parameters.add(prm);
            Map<String, Object> category = new LinkedHashMap<>(cast(c));
            category.put("parameters", parameters);
            categories.add(category);
        }
        return obj("max_alerts", ref.get("max_alerts"), "categories", categories);
    }

    Object addAlert(Map<String, Object> b) {
        Map<String, Object> l = byId(locations, str(b.get("location_id")));
        if (b.get("device_token") == null || l == null || b.get("threshold_id") == null) return actionAnswer(false, "unknown location, threshold or device");
        alerts.add(obj("id", nextId++, "device_token", str(b.get("device_token")), "location_id", l.get("id"), "threshold_id", b.get("threshold_id"),
                "suspended", b.get("suspended") != null && bool(b.get("suspended"))));
        return actionAnswer(true, "alert added");
    }

    Object alertAction(String action, long id, Map<String, Object> b, String method) {
        Map<String, Object> a = alerts.stream().filter(x -> dbl(x.get("id")) == id).findFirst().orElse(null);
        if (a == null) return null;
        if (!a.get("device_token").equals(str(b.get("device_token")))) return actionAnswer(false, "alert belongs to another device");
        if (action.equals("delete") && method.equals("POST")) { alerts.remove(a); return actionAnswer(true, "alert deleted"); }
        if (action.equals("edit") && method.equals("PATCH")) {
            if (b.get("threshold_id") != null) a.put("threshold_id", b.get("threshold_id"));
            if (b.get("suspended") != null) a.put("suspended", bool(b.get("suspended")));
            return actionAnswer(true, "alert updated");
        }
        return null;
    }

    static Object actionAnswer(boolean ok, String text) { return wrap("content", obj("success", ok, "description", text)); }

    List<Object> notifications(String token) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : alerts) if (a.get("device_token").equals(token) && !bool(a.get("suspended"))) {
            Map<String, Object> l = byId(locations, str(a.get("location_id")));
            out.add(obj("entite", entityV30(l, obj("previous_inshore_id", 0, "next_inshore_id", 0, "code_zone", l.get("id"))), "nom_service", "alert",
                    "num_service", a.get("id"), "val_seuil", a.get("threshold_id")));
        }
        return out;
    }

    // ---- helpers ----
    static Map<String, Object> byId(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> i : items) if (str(i.get("id")).equals(id)) return i;
        return null;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(); }
    static Map<String, Object> wrap(String key, Object value) { return obj(key, value); }
    @SuppressWarnings("unchecked") static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }
    static boolean bool(Object o) { return Boolean.TRUE.equals(o) || "true".equals(o); }
    static double dbl(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : o == null || o.toString().isEmpty() ? 0 : Double.parseDouble(o.toString()); }

    /** Whole numbers print without ".0"; ids read from JSON stay "101", not "101.0". */
    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) return Long.toString(((Double) o).longValue());
        return o == null ? null : o.toString();
    }

    /** A tiny JSON reader (objects to LinkedHashMap, arrays to ArrayList, numbers to Double) and writer. */
    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing JSON at " + j.i);
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("bad object at " + i);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("bad array at " + i);
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[] {"true", "false", "null"}) if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : w.equals("true"); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("bad JSON at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        void expect(char c) { if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1)); }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
            return sb.toString();
        }

        static String write(Object v) { StringBuilder sb = new StringBuilder(); write(v, sb); return sb.toString(); }

        static void write(Object v, StringBuilder sb) {
            if (v == null || v instanceof Boolean) sb.append(v);
            else if (v instanceof Double || v instanceof Float) sb.append(str(((Number) v).doubleValue()));
            else if (v instanceof Number) sb.append(v);
            else if (v instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) { sb.append(sep); write(e.getKey().toString(), sb); sb.append(':'); write(e.getValue(), sb); sep = ","; }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                String sep = "";
                for (Object o : (Collection<?>) v) { sb.append(sep); write(o, sb); sep = ","; }
                sb.append(']');
            } else {
                sb.append('"');
                for (char c : v.toString().toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }
}

// A stand-in for the servers the app talks to (see the class comment below and README.md).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import static stubs.server.StandInData.*;

import stubs.server.StandInData.DeviceCode;
import stubs.server.StandInData.Session;
import stubs.server.StandInData.Subscriber;
import stubs.server.StandInData.VideoSession;

/**
 * A stand-in for the servers of the service that the app talks to: the main content API (/api/), the
 * consent platform (/shared/), the Edge recommendation and fingerprinting API (/edge/), the event gateway
 * (/events/), playback tracking (/tracking/), the CRM SDK host (/ixlera/) and translations
 * (/i18n/translations/{lang}). It listens on loopback only and answers from the small data set in
 * stubs/data, keeping logins, profiles, bookmarks and the like in memory while it runs.
 *
 * <p>Its own calls, standing for what happens elsewhere, live under /stub/: confirming a device code
 * (the user confirming on another device), setting a subscriber's entitlements or payments, listing
 * a subscriber's HTTP sessions with their keep-alive counts, moving the device's address to another
 * country and counting the CRM SDK's posted events by action.
 *
 * <p>Start: {@code mvn -q -B test-compile exec:java -Dexec.mainClass=stubs.server.StandInServer
 * -Dexec.classpathScope=test} (port 18080, or -Dstub.port=N). In a test: {@code new StandInServer().start(0)}.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 18080;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter QUERY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss]Z");

    private final StandInData data;
    private final List<Route> routes = new ArrayList<>();
    /** The CRM SDK's events that its worker posted, counted by action. */
    private final Map<String, Integer> crmEvents = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() throws IOException { this(findDataDir()); }

    public StandInServer(Path dataDir) throws IOException {
        data = new StandInData(dataDir);
        routes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        StandInServer s = new StandInServer();
        String base = s.start(port);
        System.out.println("Stand-in servers listening on " + base + " (data: " + s.data.dir + ")");
        System.out.println("Point the app at it with: -Dstub.api.url=" + base + "/api/ -Dstub.cmp.url=" + base
                + "/shared/ -Dstub.edge.url=" + base + "/edge/ -Dstub.eventgateway.url=" + base + "/events/ -Dstub.tracking.url="
                + base + "/tracking/ -Dstub.ixlera.url=" + base + "/ixlera/");
        new CountDownLatch(1).await();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL, e.g. http://127.0.0.1:18080. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** Stands for the user confirming a device code on another device; null email = the first subscriber. */
    public boolean confirmDeviceCode(String code, String email) {
        synchronized (data) {
            DeviceCode c = data.deviceCodes.get(code);
            Subscriber s = data.subscriber(email);
            if (c == null || s == null) return false;
            c.confirmedFor = s;
            return true;
        }
    }

    /** Sets a subscriber's paid products, as [{productId, availableTill}]; only tests do this. */
    public void setAvailableProducts(String email, JsonArray products) {
        synchronized (data) {
            Subscriber s = data.subscriber(email);
            s.availableProducts = products.deepCopy();
            s.availableModifiedAt = System.currentTimeMillis();
        }
    }

    /** Sets a subscriber's payments (PaymentItem objects); only tests do this. */
    public void setPayments(String email, JsonArray payments) {
        synchronized (data) { data.subscriber(email).payments = payments.deepCopy(); }
    }

    static Path findDataDir() {
        String configured = System.getProperty("stub.data");
        if (configured != null) return Paths.get(configured);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isRegularFile(p.resolve("stubs/data/catalog.json"))) return p.resolve("stubs/data");
        }
        throw new IllegalStateException("stubs/data not found; set -Dstub.data=...");
    }

    // ---------------------------------------------------------------- plumbing

    interface Handler { Resp handle(Req r, Matcher m) throws Exception; }

    static final class Route {
        final String method; final Pattern path; final Handler handler;
        Route(String method, Pattern path, Handler handler) { this.method = method; this.path = path; this.handler = handler; }
    }

    static final class Req {
        String method, path, base, rawQuery;
        Map<String, List<String>> query = new LinkedHashMap<>();
        com.sun.net.httpserver.Headers headers;
        String body;
        String q(String k, String def) { return first(query, k, def); }
        int qi(String k, int def) { try { return Integer.parseInt(q(k, "" + def)); } catch (NumberFormatException e) { return def; } }
        Integer maxRating() { List<Integer> v = ints(query.get("maxRating")); return v.isEmpty() ? null : v.get(0); }
        String header(String k) { return headers.getFirst(k); }
        JsonObject json() { return body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }
    }

    static final class Resp {
        int status; String type = "application/json; charset=utf-8"; byte[] body = new byte[0];
        final List<String[]> headers = new ArrayList<>();
        Resp(int status) { this.status = status; }
        Resp header(String k, String v) { headers.add(new String[] {k, v}); return this; }
    }

    static Resp json(int status, JsonElement body) {
        Resp r = new Resp(status);
        r.body = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp ok(JsonElement body) { return json(200, body); }

    static Resp empty(int status) { return new Resp(status); }

    /** The error body the app maps: {"code": "..."}. */
    static Resp error(int status, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return json(status, o);
    }

    static Resp text(int status, String type, String body) {
        Resp r = new Resp(status);
        r.type = type;
        r.body = body.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private void on(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    interface AuthHandler { Resp handle(Req r, Matcher m, Session s) throws Exception; }

    /** A route for logged-in callers only; others get 401 with the code the app maps. */
    private void onAuth(String method, String regex, AuthHandler h) {
        on(method, regex, (r, m) -> { Session s = session(r); return s == null ? authError(r) : h.handle(r, m, s); });
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.rawQuery = ex.getRequestURI().getRawQuery();
            r.headers = ex.getRequestHeaders();
            String host = r.header("Host");
            r.base = host != null ? "http://" + host : baseUrl();
            if (r.rawQuery != null) for (String part : r.rawQuery.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String k = decode(eq < 0 ? part : part.substring(0, eq)), v = eq < 0 ? "" : decode(part.substring(eq + 1));
                if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            try (InputStream in = ex.getRequestBody()) { r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            resp = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, "SERVER_SIDE_ERROR");
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        for (String[] h : resp.headers) ex.getResponseHeaders().add(h[0], h[1]);
        boolean noBody = resp.body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
        ex.close();
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private Resp dispatch(Req r) throws Exception {
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals("*") && !route.method.equals(r.method)) continue;
            synchronized (data) { return route.handler.handle(r, m); }
        }
        return pathMatched ? error(405, "UNKNOWN") : error(404, "ITEM_NOT_FOUND");
    }

    private static int gi(Matcher m, int group) { return Integer.parseInt(m.group(group)); }

    /** The logged-in session named by API-Authentication, or null. */
    private Session session(Req r) {
        String token = r.header("API-Authentication");
        Session s = token == null ? null : data.sessions.get(token);
        return s != null && s.till > System.currentTimeMillis() ? s : null;
    }

    private Resp authError(Req r) {
        String token = r.header("API-Authentication");
        Session s = token == null ? null : data.sessions.get(token);
        return s != null ? error(401, "HTTP_SESSION_EXPIRED") : error(401, "AUTHENTICATION_REQUIRED");
    }

    private JsonArray render(List<JsonObject> list, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(data.render(o, base));
        return a;
    }

    /** Pagination {meta{firstResult, maxResults, totalCount}, items[]}. */
    private Resp page(Req r, List<JsonObject> all) {
        int first = Math.max(0, r.qi("firstResult", 0)), max = Math.max(0, r.qi("maxResults", 20));
        List<JsonObject> slice = all.subList(Math.min(first, all.size()), Math.min(all.size(), first + max));
        return ok(pageOf(first, max, all.size(), render(slice, r.base)));
    }

    private static JsonObject pageOf(int first, int max, int total, JsonArray items) {
        JsonObject meta = new JsonObject(), o = new JsonObject();
        meta.addProperty("firstResult", first);
        meta.addProperty("maxResults", max);
        meta.addProperty("totalCount", total);
        o.add("meta", meta);
        o.add("items", items);
        return o;
    }

    private JsonObject item(int id, String... types) {
        JsonObject o = data.items.get(id);
        if (o == null) return null;
        return types.length == 0 || List.of(types).contains(type(o)) ? o : null;
    }

    /** One item, or 404, or 403 ACCESS_DENIED when its rating is above maxRating. */
    private Resp one(Req r, JsonObject o) {
        if (o == null) return error(404, "ITEM_NOT_FOUND");
        Integer max = r.maxRating();
        if (max != null && rating(o) > max) return error(403, "ACCESS_DENIED");
        return ok(type(o).equals("BUNDLE") ? bundle(o, r) : data.render(o, r.base));
    }

    /** A bundle with its products, on sale from a month ago for a year. */
    private JsonObject bundle(JsonObject o, Req r) {
        JsonObject out = data.render(o, r.base);
        out.add("elements", elements(ids(o.getAsJsonArray("elements")), r, "product"));
        long now = System.currentTimeMillis();
        out.addProperty("since", StandInData.iso(now - 30L * 86_400_000L));
        out.addProperty("till", StandInData.iso(now + 365L * 86_400_000L));
        return out;
    }

    private List<JsonObject> ids(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) { JsonObject o = data.items.get(e.getAsInt()); if (o != null) out.add(o); }
        return out;
    }

    /** A section's or a bundle's elements, each holding its item under [key] ("item" in sections, "product" in bundles). */
    private JsonArray elements(List<JsonObject> items, Req r, String key) {
        JsonArray a = new JsonArray();
        Integer max = r.maxRating();
        for (JsonObject o : items) {
            if (max != null && rating(o) > max) continue;
            JsonObject el = new JsonObject();
            el.add(key, data.render(o, r.base));
            a.add(el);
        }
        return a;
    }

    private List<JsonObject> catalogue() { return data.ofType("VOD", "SERIAL"); }

    // ---------------------------------------------------------------- sections

    private JsonObject section(JsonObject s, Req r, Integer contextId) {
        JsonObject o = new JsonObject();
        copy(s, o, "id", "title", "showTitle", "layout", "contentType", "tilesAspect", "tilesLayout", "titleDecorationType", "loadRecommendations");
        o.addProperty("type", "SECTION");
        if (s.has("mainCategory")) o.add("mainCategory", data.category(data.categories.get(s.get("mainCategory").getAsInt())));
        if (s.has("sections")) {
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("sections")) {
                JsonObject item = new JsonObject(), el = new JsonObject();
                copy(data.sectionsById.get(e.getAsInt()), item, "id", "title");
                item.addProperty("type", "SECTION");
                item.add("images", StandInData.imageSet(r.base + "/images/" + e.getAsInt()));
                el.add("item", item);
                cards.add(el);
            }
            o.add("elements", cards);
            return o;
        }
        String contentType = s.get("contentType").getAsString();
        List<JsonObject> items;
        if (s.has("elements")) items = ids(s.getAsJsonArray("elements"));
        else if (s.has("query")) {
            Map<String, List<String>> q = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("query").entrySet()) {
                List<String> v = new ArrayList<>();
                if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) v.add(x.getAsString());
                else v.add(e.getValue().getAsString());
                q.put(e.getKey(), v);
            }
            items = data.query(catalogue(), q);
            int max = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults").get(0)) : 20;
            items = items.subList(0, Math.min(max, items.size()));
        } else if (contentType.startsWith("SUBSCRIBER_")) {
            items = bookmarkedItems(r, contentType.equals("SUBSCRIBER_WATCHED") ? "WATCHED" : "FAVOURITE");
        } else if (contentType.startsWith("RECOMMENDATION")) {
            JsonObject context = contextId != null ? data.items.get(contextId) : null;
            if (context == null) { List<JsonObject> watched = bookmarkedItems(r, "WATCHED"); context = watched.isEmpty() ? null : watched.get(0); }
            items = data.similar(context, catalogue(), 10, r.maxRating());
        } else items = List.of();
        o.add("elements", elements(items, r, "item"));
        return o;
    }

    private List<JsonObject> bookmarkedItems(Req r, String type) {
        Session s = session(r);
        if (s == null) return List.of();
        JsonObject profile = data.profileByUid(s.subscriber, r.header("API-ProfileUid"));
        if (profile == null) return List.of();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> marks = new ArrayList<>(data.bookmarks(s.subscriber, profile.get("id").getAsInt(), type).values());
        Collections.reverse(marks);
        for (JsonObject b : marks) { JsonObject o = data.items.get(b.get("itemId").getAsInt()); if (o != null) out.add(o); }
        return out;
    }

    private Resp sectionsByName(Req r, String name, int elementsLimit) {
        JsonArray pageIds = data.sections.getAsJsonObject("pages").getAsJsonArray(name);
        if (pageIds == null) return error(404, "ITEM_NOT_FOUND");
        JsonArray out = new JsonArray();
        for (JsonElement id : pageIds) {
            JsonObject s = section(data.sectionsById.get(id.getAsInt()), r, null);
            if (elementsLimit > 0) {
                JsonArray el = s.getAsJsonArray("elements"), cut = new JsonArray();
                for (int i = 0; i < Math.min(elementsLimit, el.size()); i++) cut.add(el.get(i));
                s.add("elements", cut);
            }
            out.add(s);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        String A = "/api/";

        // info, documents, menu, diagnostics
        on("GET", A + "info", (r, m) -> {
            JsonObject info = JsonParser.parseString(GSON.toJson(data.documents.get("info")).replace("{base}", r.base)).getAsJsonObject();
            info.addProperty("resourcesUrl", r.base + "/images/");
            info.addProperty("logoLocation", r.base + "/images/logo-16x9.png");
            return ok(info);
        });
        on("GET", A + "documents/error-msg-geoip-failed/content", (r, m) -> ok(data.documents.get("geoip")));
        on("GET", A + "documents/([^/]+)/content", (r, m) -> {
            JsonElement menu = data.documents.getAsJsonObject("menu").get(m.group(1));
            return menu == null ? error(404, "ITEM_NOT_FOUND") : ok(menu);
        });
        on("GET", A + "documents/([^/]+)", (r, m) -> {
            JsonElement doc = data.documents.getAsJsonObject("documents").get(m.group(1));
            return doc == null ? error(404, "ITEM_NOT_FOUND") : ok(doc);
        });
        on("GET", A + "diagnostic", (r, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("server", "stand-in");
            o.addProperty("time", iso(System.currentTimeMillis()));
            o.addProperty("platform", r.q("platform", ""));
            o.addProperty("deviceUid", r.header("API-DeviceUid"));
            o.addProperty("loggedIn", session(r) != null);
            o.addProperty("items", data.items.size());
            o.addProperty("activeSessions", data.sessions.size());
            return ok(o);
        });

        // login: device code, SSO code, session, logout
        on("POST", A + "subscribers/devices/codes", (r, m) -> {
            DeviceCode c = new DeviceCode();
            c.code = data.code();
            c.till = System.currentTimeMillis() + data.accounts.get("deviceCodeTtlSeconds").getAsLong() * 1000;
            data.deviceCodes.put(c.code, c);
            JsonObject o = new JsonObject();
            o.addProperty("code", c.code);
            o.addProperty("till", iso(c.till));
            return ok(o);
        });
        on("POST", A + "subscribers/login", (r, m) -> {
            JsonObject body = r.json();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            DeviceCode c = data.deviceCodes.get(code);
            if (c == null) return error(400, "OTC_NOT_EXISTS");
            if (c.till < System.currentTimeMillis()) { data.deviceCodes.remove(code); return error(400, "OTC_EXPIRED"); }
            if (c.confirmedFor == null) return error(400, "OTC_NOT_VERIFIED");
            data.deviceCodes.remove(code);
            Session s = data.login(c.confirmedFor);
            return ok(data.detail(s.subscriber, s.token, r.base));
        });
        on("POST", A + "subscribers/sso/([^/]+)/login", (r, m) -> {
            JsonElement email = data.accounts.getAsJsonObject("ssoCodes").get(r.q("code", "").toUpperCase(Locale.ROOT));
            if (email == null) return error(403, "SSO_USER_NOT_AUTHORIZED");
            Session s = data.login(data.subscriber(email.getAsString()));
            return ok(data.detail(s.subscriber, s.token, r.base));
        });
        on("POST", "/stub/devices/codes/([^/]+)/confirm", (r, m) ->
                confirmDeviceCode(m.group(1), r.q("email", null)) ? empty(204) : error(404, "OTC_NOT_EXISTS"));
        onAuth("GET", A + "subscribers/detail", (r, m, s) -> ok(data.detail(s.subscriber, s.token, r.base)));
        onAuth("PUT", A + "subscribers/httpsession", (r, m, s) -> {
            // The subscriber's newest sessions are kept; an older one over the limit ends at its next keep-alive.
            if (data.overSessionLimit(s)) {
                data.sessions.remove(s.token);
                return error(403, "HTTP_SESSION_LIMIT_EXCEEDED");
            }
            s.keepAlives++;
            long now = System.currentTimeMillis();
            s.till = now + data.accounts.get("httpSessionTtlSeconds").getAsLong() * 1000;
            JsonObject o = new JsonObject();
            o.addProperty("till", s.till);
            o.addProperty("now", now);
            return ok(o);
        });
        on("PUT", "/stub/geoip", (r, m) -> {
            data.country = r.json().get("country").getAsString();
            return empty(204);
        });
        on("GET", "/stub/subscribers/([^/]+)/httpsessions", (r, m) -> {
            JsonArray a = new JsonArray();
            for (Session s : data.sessions.values()) {
                if (!s.subscriber.source.get("email").getAsString().equals(decode(m.group(1)))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("number", s.number);
                o.addProperty("keepAlives", s.keepAlives);
                o.addProperty("till", s.till);
                a.add(o);
            }
            return ok(a);
        });
        on("GET", "/stub/subscribers/([^/]+)/bookmarks", (r, m) -> {
            Subscriber sub = data.subscriber(decode(m.group(1)));
            return sub == null ? error(404, "ITEM_NOT_FOUND") : ok(GSON.toJsonTree(sub.bookmarks));
        });
        on("POST", A + "subscribers/logout", (r, m) -> {
            String token = r.header("API-Authentication");
            if (token != null) data.sessions.remove(token);
            return empty(204);
        });

        // entitlements and payments: unpaid / empty unless a test sets them
        onAuth("GET", A + "subscribers/products/available/changed", (r, m, s) ->
                empty(200).header("API-ModifiedAt", String.valueOf(s.subscriber.availableModifiedAt)));
        onAuth("GET", A + "subscribers/products/available/list", (r, m, s) -> ok(s.subscriber.availableProducts));
        on("PUT", "/stub/subscribers/([^/]+)/products/available", (r, m) -> {
            if (data.subscriber(decode(m.group(1))) == null) return error(404, "ITEM_NOT_FOUND");
            setAvailableProducts(decode(m.group(1)), JsonParser.parseString(r.body).getAsJsonArray());
            return empty(204);
        });
        on("PUT", "/stub/subscribers/([^/]+)/payments", (r, m) -> {
            if (data.subscriber(decode(m.group(1))) == null) return error(404, "ITEM_NOT_FOUND");
            setPayments(decode(m.group(1)), JsonParser.parseString(r.body).getAsJsonArray());
            return empty(204);
        });
        onAuth("GET", A + "subscribers/(payments|subscriptions)", (r, m, s) -> {
            JsonArray all = m.group(1).equals("payments") ? s.subscriber.payments : s.subscriber.subscriptions;
            int first = Math.max(0, r.qi("firstResult", 0)), max = Math.max(0, r.qi("maxResults", 20));
            JsonArray slice = new JsonArray();
            for (int i = first; i < Math.min(all.size(), first + max); i++) slice.add(all.get(i));
            return ok(pageOf(first, max, all.size(), slice));
        });
        onAuth("GET", A + "subscribers/agreements", (r, m, s) -> ok(data.accounts.get("agreements")));
        on("GET", A + "subscribers/promotions", (r, m) -> {
            JsonObject p = data.accounts.getAsJsonObject("promotion"), o = new JsonObject();
            long now = System.currentTimeMillis();
            copy(p, o, "name", "description");
            o.addProperty("since", iso(now + p.get("sinceDays").getAsLong() * 86_400_000L));
            o.addProperty("till", iso(now + p.get("tillDays").getAsLong() * 86_400_000L));
            return ok(o);
        });
        onAuth("POST", A + "subscribers/notifications/items/(\\d+)/subscribe", (r, m, s) -> {
            if (item(gi(m, 1)) == null) return error(404, "ITEM_NOT_FOUND");
            return s.subscriber.notifications.add(gi(m, 1)) ? empty(204) : error(400, "NOTIFICATION_SUBSCRIPTION_EXISTS");
        });

        // bookmarks, per subscriber and profile
        onAuth("*", A + "subscribers/bookmarks", this::bookmarks);

        // profiles, avatars, languages, PIN
        on("GET", A + "subscribers/profiles/avatars", (r, m) -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : data.accounts.getAsJsonArray("avatars")) a.add(avatar(id.getAsInt(), r.base));
            return ok(a);
        });
        on("GET", A + "subscribers/profiles/languages", (r, m) -> ok(data.accounts.get("languages")));
        onAuth("PUT", A + "subscribers/profiles/languages/default", (r, m, s) -> {
            JsonObject b = r.json();
            String type = b.has("type") ? b.get("type").getAsString().toUpperCase(Locale.ROOT) : "";
            String value = b.has("value") ? b.get("value").getAsString() : "";
            JsonArray allowed = data.accounts.getAsJsonObject("languages").getAsJsonArray(type);
            if (allowed == null || !(value.isEmpty() || allowed.contains(new JsonPrimitive(value)))) return error(400, "UNKNOWN");
            JsonObject profile = data.profileByUid(s.subscriber, r.header("API-ProfileUid"));
            profile.addProperty(type.equals("SUBTITLE") ? "defaultSubtitle" : "defaultSoundtrack", value);
            return empty(204);
        });
        onAuth("POST", A + "subscribers/profiles", (r, m, s) -> {
            JsonObject info = data.documents.getAsJsonObject("info"), b = r.json();
            String name = b.has("name") ? b.get("name").getAsString() : "";
            if (s.subscriber.profiles.size() >= info.get("maxProfilesCount").getAsInt()) return error(400, "PROFILE_LIMIT_EXCEEDED");
            if (name.isBlank() || name.length() > info.get("maxProfileNameLength").getAsInt()) return error(400, "PROFILE_NAME_LENGTH_LIMIT_EXCEEDED");
            for (JsonObject p : s.subscriber.profiles) if (p.get("name").getAsString().equalsIgnoreCase(name)) return error(400, "PROFILE_ALREADY_EXISTS");
            JsonObject p = new JsonObject();
            int id = s.subscriber.nextProfileId++;
            p.addProperty("id", id);
            p.addProperty("uid", "sub" + s.subscriber.source.get("id").getAsInt() + "-profile" + id);
            p.addProperty("token", data.token());
            p.addProperty("createdAt", iso(System.currentTimeMillis()));
            updateProfile(p, b);
            s.subscriber.profiles.add(p);
            return ok(data.profile(p, r.base));
        });
        onAuth("PUT", A + "subscribers/profiles/(\\d+)", (r, m, s) -> {
            JsonObject p = data.profileById(s.subscriber, gi(m, 1));
            if (p == null) return error(404, "ITEM_NOT_FOUND");
            updateProfile(p, r.json());
            return ok(data.profile(p, r.base));
        });
        onAuth("DELETE", A + "subscribers/profiles/(\\d+)", (r, m, s) -> {
            JsonObject p = data.profileById(s.subscriber, gi(m, 1));
            if (p == null) return error(404, "ITEM_NOT_FOUND");
            s.subscriber.profiles.remove(p);
            s.subscriber.bookmarks.remove(gi(m, 1));
            return empty(204);
        });
        onAuth("POST", A + "subscribers/adult/pin", (r, m, s) -> {
            JsonObject b = r.json();
            String pin = b.has("pin") && !b.get("pin").isJsonNull() ? b.get("pin").getAsString() : "";
            return pin.equals(s.subscriber.adultPin) ? empty(204) : error(403, "ACCESS_DENIED");
        });
        onAuth("PUT", A + "subscribers/pin", (r, m, s) -> {
            JsonObject b = r.json();
            String pin = b.has("pin") && !b.get("pin").isJsonNull() ? b.get("pin").getAsString() : "";
            String newPin = b.has("newPin") && !b.get("newPin").isJsonNull() ? b.get("newPin").getAsString() : "";
            if (!pin.equals(s.subscriber.adultPin)) return error(403, "ACCESS_DENIED");
            if (!newPin.matches("\\d{4}")) return error(400, "UNKNOWN");
            s.subscriber.adultPin = newPin;
            return empty(204);
        });

        // sections
        on("GET", A + "products/sections/searchengine", (r, m) -> sectionsByName(r, "searchengine", r.qi("elementsLimit", 0)));
        on("GET", A + "products/sections/(\\d+)/recommendations", (r, m) -> {
            JsonObject s = data.sectionsById.get(gi(m, 1));
            if (s == null) return error(404, "ITEM_NOT_FOUND");
            List<Integer> ctx = ints(r.query.get("contextId"));
            JsonObject rec = s.deepCopy();
            rec.remove("elements");
            rec.remove("query");
            rec.addProperty("contentType", "RECOMMENDATION");
            JsonObject out = section(rec, r, ctx.isEmpty() ? null : ctx.get(0));
            out.add("contentType", s.get("contentType"));
            return ok(out);
        });
        on("GET", A + "products/sections/(\\d+)", (r, m) -> {
            JsonObject s = data.sectionsById.get(gi(m, 1));
            return s == null ? error(404, "ITEM_NOT_FOUND") : ok(section(s, r, null));
        });
        on("GET", A + "products/sections/([^/]+)", (r, m) -> sectionsByName(r, m.group(1), 0));

        // VODs and serials
        on("GET", A + "products/vods", (r, m) -> {
            Map<String, List<String>> q = new LinkedHashMap<>(r.query);
            if (!q.containsKey("itemType")) q.put("itemType", List.of("VOD", "SERIAL"));
            return page(r, data.query(data.ofType("VOD", "SERIAL", "EPISODE"), q));
        });
        on("GET", A + "products/vods/search/(VOD|SERIAL|EPISODE)", (r, m) -> {
            String type = m.group(1);
            List<JsonObject> found = data.query(data.ofType(type), r.query);
            if (type.equals("SERIAL") && r.q("episodes", "false").equals("true")) {
                List<String> words = words(r.q("keyword", ""));
                for (JsonObject ep : data.ofType("EPISODE")) {
                    if (!data.matches(ep, words)) continue;
                    JsonObject serial = data.items.get(data.items.get(ep.get("_season").getAsInt()).get("_serial").getAsInt());
                    Integer max = r.maxRating();
                    if (!found.contains(serial) && (max == null || rating(serial) <= max)) found.add(serial);
                }
            }
            return page(r, found);
        });
        on("GET", A + "products/vods/serials/(\\d+)", (r, m) -> one(r, item(gi(m, 1), "SERIAL")));
        on("GET", A + "products/vods/serials/(\\d+)/seasons", (r, m) -> item(gi(m, 1), "SERIAL") == null
                ? error(404, "ITEM_NOT_FOUND") : ok(render(data.seasonsOf(gi(m, 1)), r.base)));
        on("GET", A + "products/vods/serials/(\\d+)/seasons/(\\d+)/episodes", (r, m) -> {
            int serial = gi(m, 1), season = gi(m, 2);
            if (item(season, "SEASON") == null) season = serial * 10 + season; // a season number instead of an id
            JsonObject s = item(season, "SEASON");
            if (s == null || s.get("_serial").getAsInt() != serial) return error(404, "ITEM_NOT_FOUND");
            return ok(render(data.episodesOf(season), r.base));
        });
        on("GET", A + "products/vods/(\\d+)", (r, m) -> one(r, item(gi(m, 1), "VOD", "EPISODE", "SERIAL")));
        on("GET", A + "products/vods/(\\d+)/sections", (r, m) -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : data.sectionsById.values()) {
                if (s.has("elements") && s.getAsJsonArray("elements").contains(new JsonPrimitive(gi(m, 1)))) out.add(section(s, r, null));
            }
            return ok(out);
        });
        on("GET", A + "products/vods/(\\d+)/recommendations", (r, m) -> recommendations(r, item(gi(m, 1)), catalogue()));
        on("GET", A + "products/vods/(\\d+)/serials/recommendations", (r, m) -> recommendations(r, item(gi(m, 1)), data.ofType("SERIAL")));
        on("GET", A + "products/bundles", (r, m) -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : data.ofType("BUNDLE")) out.add(bundle(o, r));
            return ok(out);
        });
        on("GET", A + "products/bundles/(\\d+)", (r, m) -> one(r, item(gi(m, 1), "BUNDLE")));
        on("GET", A + "items/categories", (r, m) -> {
            List<Integer> main = ints(r.query.get("mainCategoryId"));
            String type = r.q("type", "");
            Integer max = r.maxRating();
            Set<Integer> used = new TreeSet<>();
            for (JsonObject o : data.items.values()) {
                if (!o.has("mainCategory") || !o.has("genres") || type(o).equals("PROGRAMME")) continue;
                JsonObject mc = data.categories.get(o.get("mainCategory").getAsInt());
                if (!main.isEmpty() && !main.contains(mc.get("id").getAsInt())) continue;
                if (!type.isEmpty() && !type.equalsIgnoreCase(mc.get("type").getAsString()) && !type.equalsIgnoreCase(mc.get("slug").getAsString())) continue;
                if (max != null && rating(o) > max) continue;
                used.addAll(data.genres(o));
            }
            JsonArray out = new JsonArray();
            for (int id : used) out.add(data.category(data.categories.get(id)));
            return ok(out);
        });
        on("GET", A + "items/(\\d+)", (r, m) -> {
            JsonObject o = item(gi(m, 1));
            if (o == null) return error(404, "ITEM_NOT_FOUND");
            JsonObject out = new JsonObject();
            out.addProperty("id", gi(m, 1));
            out.addProperty("type", type(o));
            return ok(out);
        });

        // live channels and programmes
        on("GET", A + "products/lives", (r, m) -> {
            Map<String, List<String>> q = new LinkedHashMap<>(r.query);
            q.putIfAbsent("sort", List.of("number"));
            return page(r, data.query(data.ofType("LIVE"), q));
        });
        on("GET", A + "products/lives/search", (r, m) -> page(r, data.query(data.ofType("LIVE"), r.query)));
        on("GET", A + "products/lives/programmes/search", (r, m) -> {
            long now = System.currentTimeMillis();
            List<JsonObject> found = data.query(data.programmes(List.of(), now - 86_400_000L, now + 86_400_000L), r.query);
            if (r.q("catchup", "false").equals("true")) found.removeIf(p -> till(p) > now);
            return page(r, found);
        });
        on("GET", A + "products/lives/programmes", (r, m) -> {
            long now = System.currentTimeMillis();
            long from = time(r.q("since", null), now - 3_600_000L), to = time(r.q("till", null), now + 6 * 3_600_000L);
            List<JsonObject> list = data.programmes(ints(r.query.get("liveId")), from, to);
            Integer max = r.maxRating();
            if (max != null) list.removeIf(p -> rating(p) > max);
            return ok(render(list, r.base));
        });
        on("GET", A + "products/lives/programmes/(\\d+)", (r, m) -> one(r, item(gi(m, 1), "PROGRAMME")));
        on("GET", A + "products/lives/(\\d+)", (r, m) -> one(r, item(gi(m, 1), "LIVE")));
        on("GET", A + "products/lives/(\\d+)/recommendations", (r, m) -> recommendations(r, item(gi(m, 1), "LIVE"), data.ofType("LIVE")));
        onAuth("GET", A + "products/lives/recordings/directories", (r, m, s) -> {
            // Each recording as the app reads it (RecordedItemPojo): the programme, its title as "name", its id as "programmeId".
            JsonArray rec = new JsonArray();
            for (int id : s.subscriber.recordings) {
                JsonObject p = data.render(data.items.get(id), r.base);
                p.add("name", p.get("title"));
                p.addProperty("programmeId", id);
                rec.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("recordings", rec);
            return ok(o);
        });
        onAuth("POST", A + "products/lives/recordings/programmes/(\\d+)/directories", (r, m, s) -> {
            if (item(gi(m, 1), "PROGRAMME") == null) return error(404, "ITEM_NOT_FOUND");
            return s.subscriber.recordings.add(gi(m, 1)) ? empty(204) : error(400, "RECORDING_EXISTS");
        });

        // playback
        on("GET", A + "products/(\\d+)/(videos|audios)/player/configuration", this::playerConfiguration);
        on("GET", A + "products/(\\d+)/(videos|audios)/playlist", (r, m) -> {
            VideoSession v = data.videoSessions.get(r.q("videoSessionId", ""));
            if (v == null || v.till < System.currentTimeMillis() || v.itemId != gi(m, 1)) return error(400, "VIDEO_SESSION_EXPIRED");
            JsonObject o = new JsonObject(), sources = new JsonObject();
            sources.add("DASH", src(r.base + "/media/dash/manifest.mpd"));
            sources.add("MP4", src(r.base + "/media/sample.mp4"));
            o.add("sources", sources);
            JsonArray subs = new JsonArray();
            JsonObject sub = new JsonObject();
            sub.addProperty("language", "en");
            sub.addProperty("src", r.base + "/media/subtitles-en.ttml");
            subs.add(sub);
            o.add("subtitles", subs);
            return ok(o);
        });
        on("PUT", A + "videosessions/([^/]+)", (r, m) -> {
            VideoSession v = data.videoSessions.get(m.group(1));
            if (v == null || v.till < System.currentTimeMillis()) return error(400, "VIDEO_SESSION_EXPIRED");
            v.till = System.currentTimeMillis() + data.accounts.get("videoSessionTtlSeconds").getAsLong() * 1000;
            return empty(204);
        });
        on("DELETE", A + "videosessions/([^/]+)", (r, m) -> data.videoSessions.remove(m.group(1)) == null ? error(400, "VIDEO_SESSION_EXPIRED") : empty(204));

        // translations (the i18n apiUrl is {base}/i18n/)
        on("GET", "/(?:i18n|api)/translations/([^/]+)", (r, m) -> {
            JsonElement t = data.documents.getAsJsonObject("translations").get(m.group(1));
            return t == null ? error(404, "ITEM_NOT_FOUND") : ok(t);
        });

        // consent platform
        on("GET", "/shared/consent_api.php", (r, m) -> {
            JsonObject cmp = data.documents.getAsJsonObject("cmp");
            switch (r.q("consent", "")) {
                case "getConfiguration": {
                    JsonArray a = new JsonArray();
                    JsonObject o = new JsonObject();
                    o.addProperty("text", r.base + "/shared/consent.html?configurationName=" + r.q("configurationName", ""));
                    a.add(o);
                    return ok(a);
                }
                case "getPublicVendorListVersion": {
                    JsonObject o = new JsonObject();
                    o.add("vendorListVersion", cmp.get("vendorListVersion"));
                    return ok(o);
                }
                default: return error(400, "UNKNOWN");
            }
        });
        on("GET", "/shared/consent.html", (r, m) -> text(200, "text/html; charset=utf-8",
                "<!doctype html><html><body><h1>Stand-in consent</h1><p>Made-up consent page of the stand-in.</p>"
                        + "<a id=\"accept\" href=\"/shared/consent/accept\">Accept</a> <a id=\"reject\" href=\"/shared/consent/reject\">Reject</a></body></html>"));
        on("GET", "/shared/consent/accept", (r, m) -> {
            JsonObject cmp = data.documents.getAsJsonObject("cmp");
            String to = r.base + "/shared/consent/done?tcstring=" + cmp.get("tcString").getAsString() + "&vlver=" + cmp.get("vendorListVersion").getAsLong();
            return empty(302).header("Location", to);
        });
        on("GET", "/shared/consent/done", (r, m) -> text(200, "text/html; charset=utf-8", "<html><body>Consent saved.</body></html>"));
        on("GET", "/shared/consent/reject", (r, m) -> text(403, "text/html; charset=utf-8", "<html><body>Consent refused.</body></html>"));

        // Edge fingerprinting and recommendations
        on("GET", "/edge/mcr", (r, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("iuid", "edge-" + Integer.toHexString(r.q("uid", "").hashCode()));
            o.addProperty("scr", r.q("sid", ""));
            return ok(o);
        });
        on("GET", "/edge/recommendations", (r, m) -> {
            List<Integer> last = ints(r.query.get("lastSeenItem"));
            String type = r.q("itemType", "");
            List<JsonObject> pool = type.isEmpty() ? catalogue() : data.query(catalogue(), Map.of("itemType", List.of(type.split(","))));
            JsonArray ids = new JsonArray();
            for (JsonObject o : data.similar(last.isEmpty() ? null : data.items.get(last.get(0)), pool, r.qi("numberOfRecommendations", 10), null)) ids.add(id(o));
            return ok(ids);
        });

        // CRM SDK: its worker posts the tracker's queued events in batches; they are counted by action
        on("POST", "/ixlera/v4/events/batch", (r, m) -> {
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) crmEvents.merge(e.getAsJsonObject().get("action").getAsString(), 1, Integer::sum);
            return json(202, new JsonObject());
        });
        on("GET", "/stub/ixlera/events", (r, m) -> {
            JsonObject counts = new JsonObject();
            crmEvents.forEach(counts::addProperty);
            return ok(counts);
        });
        // event gateway, playback tracking, the CRM SDK's other calls: accepted and dropped
        on("*", "/events(/.*)?", (r, m) -> ok(new JsonObject()));
        on("*", "/tracking(/.*)?", (r, m) -> empty(204));
        on("*", "/ixlera(/.*)?", (r, m) -> r.method.equals("POST") ? json(202, new JsonObject()) : ok(new JsonObject()));

        // pages named by the SSO app links and logoutUri
        on("GET", "/stub/pages/([a-z-]+)", (r, m) -> text(200, "text/html; charset=utf-8",
                "<html><body><h1>Stand-in page: " + m.group(1) + "</h1></body></html>"));

        // media and images
        on("GET", "/media/([A-Za-z0-9_./-]+)", (r, m) -> media(m.group(1)));
        on("GET", "/images/([A-Za-z0-9_-]+)\\.png", (r, m) -> image(m.group(1)));
    }

    private static JsonArray src(String url) {
        JsonArray a = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("src", url);
        a.add(o);
        return a;
    }

    private static long time(String value, long def) {
        if (value == null || value.isBlank()) return def;
        String v = value.trim().replace(' ', '+');
        try { return OffsetDateTime.parse(v, QUERY_TIME).toInstant().toEpochMilli(); } catch (Exception ignore) { }
        try { return OffsetDateTime.parse(v).toInstant().toEpochMilli(); } catch (Exception ignore) { }
        try { return Instant.parse(v).toEpochMilli(); } catch (Exception ignore) { }
        return def;
    }

    private static void updateProfile(JsonObject p, JsonObject b) {
        copy(b, p, "name", "color", "maxRating", "defaultSubtitle", "defaultSoundtrack");
        if (b.has("avatar") && b.get("avatar").isJsonObject() && b.getAsJsonObject("avatar").has("id")) {
            p.addProperty("avatar", b.getAsJsonObject("avatar").get("id").getAsInt());
        }
    }

    private Resp recommendations(Req r, JsonObject to, List<JsonObject> pool) {
        if (to == null) return error(404, "ITEM_NOT_FOUND");
        return ok(render(data.similar(to, pool, r.qi("maxResults", 10), r.maxRating()), r.base));
    }

    private Resp bookmarks(Req r, Matcher m, Session s) {
        Subscriber sub = s.subscriber;
        String type = r.q("type", "WATCHED").toUpperCase(Locale.ROOT);
        long now = System.currentTimeMillis();
        Resp resp;
        switch (r.method) {
            case "GET": {
                JsonObject profile = data.profileByUid(sub, r.header("API-ProfileUid"));
                boolean kids = r.q("kids", "false").equals("true");
                JsonArray items = new JsonArray();
                List<JsonObject> marks = profile == null ? new ArrayList<>() : new ArrayList<>(data.bookmarks(sub, profile.get("id").getAsInt(), type).values());
                Collections.reverse(marks);
                for (JsonObject b : marks) {
                    JsonObject o = data.items.get(b.get("itemId").getAsInt());
                    if (o == null || (kids && rating(o) > 7)) continue;
                    JsonObject el = new JsonObject();
                    el.add("item", data.render(o, r.base));
                    if (b.has("watchedAt")) el.addProperty("watchedAt", iso(b.get("watchedAt").getAsLong()));
                    el.addProperty("modifiedAt", iso(b.get("modifiedAt").getAsLong()));
                    if (b.has("playTime")) el.add("playTime", b.get("playTime"));
                    items.add(el);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", List.of("FAVOURITE", "WATCHED", "PLAYLIST", "SEARCH").indexOf(type) + 1);
                o.addProperty("title", type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT));
                o.addProperty("type", type);
                o.add("items", items);
                resp = ok(o);
                break;
            }
            case "POST": {
                JsonObject b = r.json();
                if (!b.has("itemId") || item(b.get("itemId").getAsInt()) == null) return error(404, "ITEM_NOT_FOUND");
                JsonObject profile = b.has("profile") && b.getAsJsonObject("profile").has("id")
                        ? data.profileById(sub, b.getAsJsonObject("profile").get("id").getAsInt()) : data.profileByUid(sub, r.header("API-ProfileUid"));
                if (profile == null) return error(404, "ITEM_NOT_FOUND");
                Map<Integer, JsonObject> marks = data.bookmarks(sub, profile.get("id").getAsInt(), type);
                JsonObject old = marks.remove(b.get("itemId").getAsInt()), mark = new JsonObject();
                mark.addProperty("itemId", b.get("itemId").getAsInt());
                // Watched (watchedAt) once its play time reaches the item's duration, as the app's BookmarkMapper counts an
                // item without bookmarkWatchedMinimumDuration; a started item has none, so the app offers to resume it.
                JsonObject it = item(b.get("itemId").getAsInt());
                int min = it.has("duration") ? it.get("duration").getAsInt() : 0;
                if (old != null && old.has("watchedAt")) mark.add("watchedAt", old.get("watchedAt"));
                else if (type.equals("WATCHED") && b.has("playTime") && !b.get("playTime").isJsonNull() && b.get("playTime").getAsInt() >= min) mark.addProperty("watchedAt", now);
                mark.addProperty("modifiedAt", now);
                if (b.has("playTime") && !b.get("playTime").isJsonNull()) mark.add("playTime", b.get("playTime"));
                marks.put(b.get("itemId").getAsInt(), mark);
                resp = empty(204);
                break;
            }
            case "DELETE": {
                List<Integer> pid = ints(r.query.get("profileId"));
                JsonObject profile = pid.isEmpty() ? data.profileByUid(sub, r.header("API-ProfileUid")) : data.profileById(sub, pid.get(0));
                if (profile == null) return error(404, "ITEM_NOT_FOUND");
                Map<Integer, JsonObject> marks = data.bookmarks(sub, profile.get("id").getAsInt(), type);
                boolean removed = false;
                for (int id : ints(r.query.get("itemId"))) removed |= marks.remove(id) != null;
                if (!removed) return error(404, "ITEM_NOT_FOUND");
                resp = empty(204);
                break;
            }
            default: return error(405, "UNKNOWN");
        }
        if (!r.method.equals("GET")) sub.bookmarkVersions.merge(type, 1, Integer::sum);
        for (String t : List.of("WATCHED", "FAVOURITE", "SEARCH")) {
            resp.header("Set-Cookie", "cache_bookmark_" + t.toLowerCase(Locale.ROOT) + "=" + sub.source.get("id").getAsInt() + "-"
                    + sub.bookmarkVersions.getOrDefault(t, 0) + "; Path=/");
        }
        return resp;
    }

    private Resp playerConfiguration(Req r, Matcher m) {
        JsonObject o = item(gi(m, 1), "VOD", "EPISODE", "LIVE", "PROGRAMME");
        if (o == null) return error(404, "ITEM_NOT_FOUND");
        if (!data.inEea()) return error(403, "GEOIP_EEA_FILTER_FAILED");
        Session s = session(r);
        boolean paid = o.has("paymentSchedules");
        if ((paid || (o.has("loginRequired") && o.get("loginRequired").getAsBoolean())) && s == null) return authError(r);
        if (paid && !data.isAvailable(s.subscriber, gi(m, 1))) return error(403, "ITEM_NOT_PAID");
        long now = System.currentTimeMillis();
        String videoType = r.q("videoType", "MOVIE");
        if (o.has("_since")) {
            if (since(o) > now) return error(400, "FUTURE_ITEM");
            if (videoType.equals("CATCHUP") && till(o) + 7L * 86_400_000L < now) return error(400, "CATCHUP_NOT_AVAILABLE");
        }
        VideoSession v = new VideoSession();
        v.id = data.token();
        v.itemId = gi(m, 1);
        v.till = now + data.accounts.get("videoSessionTtlSeconds").getAsLong() * 1000;
        data.videoSessions.put(v.id, v);
        JsonObject cfg = new JsonObject(), vs = new JsonObject(), tracking = new JsonObject(), custom = new JsonObject();
        vs.addProperty("videoSessionId", v.id);
        vs.addProperty("prolongUrl", r.base + "/api/videosessions/" + v.id);
        vs.addProperty("prolongInterval", data.accounts.get("videoSessionTtlSeconds").getAsInt() / 2);
        vs.addProperty("till", v.till);
        vs.addProperty("now", now);
        cfg.add("videoSession", vs);
        tracking.addProperty("url", r.base + "/tracking");
        if (s != null) tracking.addProperty("subscriberId", s.subscriber.source.get("id").getAsInt());
        tracking.addProperty("contentId", v.itemId);
        tracking.addProperty("sessionId", v.id);
        custom.addProperty("productType", type(o));
        tracking.add("customData", custom);
        cfg.add("tracking", tracking);
        cfg.addProperty("displayRating", rating(o));
        if (o.has("duration")) cfg.addProperty("creditsTime", Math.max(0, o.get("duration").getAsInt() - 60));
        if (type(o).equals("LIVE")) {
            JsonObject ts = new JsonObject();
            ts.addProperty("dvrWindow", 7200);
            ts.addProperty("start", iso(now - 7_200_000L));
            cfg.add("timeshift", ts);
        }
        return ok(cfg);
    }

    private Resp media(String name) throws IOException {
        Path root = data.dir.resolve("media").normalize(), file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) return error(404, "ITEM_NOT_FOUND");
        Resp r = new Resp(200);
        r.body = Files.readAllBytes(file);
        r.type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mpd") ? "application/dash+xml"
                : name.endsWith(".m4s") ? "video/iso.segment" : name.endsWith(".ttml") ? "application/ttml+xml" : "application/octet-stream";
        return r;
    }

    /** A plain coloured PNG, its colour from the name and its shape from the aspect at the end (16x9, 3x4, 1x1). */
    private static Resp image(String name) throws IOException {
        int w = 160, h = 90;
        if (name.endsWith("3x4")) { w = 90; h = 120; } else if (name.endsWith("1x1")) { w = 90; h = 90; }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Resp r = new Resp(200);
        r.type = "image/png";
        r.body = out.toByteArray();
        return r;
    }
}

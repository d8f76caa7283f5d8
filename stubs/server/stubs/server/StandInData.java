// Part of the stand-in for the servers the app talks to: its data set and in-memory state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The data set of the stand-in (stubs/data/*.json) and the state it keeps while it runs: device codes,
 * HTTP and video sessions, and per subscriber its profiles, bookmarks, PIN, entitlements and payments.
 * Everything is held in memory and forgotten when the server stops.
 */
public final class StandInData {
    final Path dir;
    final JsonObject catalog, sections, accounts, documents;
    /** Every item by id: VOD, SERIAL, SEASON, EPISODE, LIVE, PROGRAMME, BUNDLE (sections are kept apart). */
    final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> sectionsById = new LinkedHashMap<>();
    final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, DeviceCode> deviceCodes = new HashMap<>();
    final Map<String, VideoSession> videoSessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sessionsBegun;
    /** The country the device's address is in (accounts.json geoIp). */
    String country;

    static final class Subscriber {
        JsonObject source;
        final List<JsonObject> profiles = new ArrayList<>();
        String adultPin;
        /** profile id -> bookmark type -> item id -> bookmark. */
        final Map<Integer, Map<String, LinkedHashMap<Integer, JsonObject>>> bookmarks = new HashMap<>();
        final Map<String, Integer> bookmarkVersions = new HashMap<>();
        JsonArray availableProducts = new JsonArray();
        long availableModifiedAt = System.currentTimeMillis();
        JsonArray payments = new JsonArray();
        JsonArray subscriptions = new JsonArray();
        final Set<Integer> notifications = new HashSet<>();
        final Set<Integer> recordings = new LinkedHashSet<>();
        int nextProfileId;
    }

    /** number orders the sessions by when they began; keepAlives counts the refreshes of subscribers/httpsession. */
    static final class Session { Subscriber subscriber; String token; long till; int number, keepAlives; }
    static final class DeviceCode { String code; long till; Subscriber confirmedFor; }
    static final class VideoSession { String id; int itemId; long till; }

    public StandInData(Path dir) throws IOException {
        this.dir = dir;
        catalog = read("catalog.json");
        sections = read("sections.json");
        accounts = read("accounts.json");
        documents = read("documents.json");
        for (JsonElement e : catalog.getAsJsonArray("categories")) categories.put(id(e), e.getAsJsonObject());
        for (JsonElement e : catalog.getAsJsonArray("vods")) put(e, "VOD");
        for (JsonElement e : catalog.getAsJsonArray("bundles")) put(e, "BUNDLE");
        for (JsonElement e : catalog.getAsJsonArray("banners")) put(e, "BANNER");
        for (JsonElement e : catalog.getAsJsonArray("serials")) {
            JsonObject serial = put(e, "SERIAL");
            for (JsonElement s : serial.getAsJsonArray("seasons")) {
                JsonObject src = s.getAsJsonObject();
                int number = src.get("number").getAsInt(), seasonId = serial.get("id").getAsInt() * 10 + number;
                JsonObject season = new JsonObject();
                season.addProperty("id", seasonId);
                season.addProperty("type", "SEASON");
                season.addProperty("title", "Season " + number);
                season.addProperty("number", number);
                season.addProperty("display", String.valueOf(number));
                copy(serial, season, "rating", "year", "mainCategory", "genres");
                copy(src, season, "autoplay", "paymentSchedules");
                season.addProperty("_serial", serial.get("id").getAsInt());
                items.put(seasonId, season);
                int n = 0;
                for (JsonElement t : src.getAsJsonArray("episodes")) {
                    n++;
                    JsonObject ep = new JsonObject();
                    ep.addProperty("id", seasonId * 100 + n);
                    ep.addProperty("type", "EPISODE");
                    ep.addProperty("title", t.getAsString());
                    ep.addProperty("lead", serial.get("title").getAsString() + ", season " + number + ", episode " + n);
                    ep.addProperty("number", n);
                    ep.addProperty("duration", 1500 + 60 * n);
                    copy(serial, ep, "rating", "year", "mainCategory", "genres");
                    ep.addProperty("_season", seasonId);
                    items.put(seasonId * 100 + n, ep);
                }
            }
        }
        // Programmes: each live's daily schedule laid end to end from yesterday 00:00 UTC for a week,
        // and back from there for eight days (the TV guide offers six past days; catch-up lasts seven).
        // Yesterday is the app's (it counts days in Europe/Warsaw), so its grid of a day is the same at any hour.
        long start = LocalDate.now(ZoneId.of("Europe/Warsaw")).minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        for (JsonElement e : catalog.getAsJsonArray("lives")) {
            JsonObject live = put(e, "LIVE");
            JsonArray schedule = live.getAsJsonArray("schedule");
            long t = start;
            for (int k = 0; t < start + 7L * 86_400_000L && k < 500; k++) {
                JsonArray slot = schedule.get(k % schedule.size()).getAsJsonArray();
                t = programme(live, k, slot, t, t + slot.get(1).getAsLong() * 60_000L);
            }
            t = start;
            for (int k = 1; t > start - 8L * 86_400_000L && k < 500; k++) {
                JsonArray slot = schedule.get(Math.floorMod(-k, schedule.size())).getAsJsonArray();
                long since = t - slot.get(1).getAsLong() * 60_000L;
                programme(live, 500 + k, slot, since, t);
                t = since;
            }
        }
        for (JsonElement e : sections.getAsJsonArray("sections")) sectionsById.put(id(e), e.getAsJsonObject());
        country = accounts.getAsJsonObject("geoIp").get("country").getAsString();
        for (JsonElement e : accounts.getAsJsonArray("subscribers")) {
            Subscriber s = new Subscriber();
            s.source = e.getAsJsonObject();
            s.adultPin = s.source.get("adultPin").getAsString();
            if (s.source.has("recordings")) for (JsonElement r : s.source.getAsJsonArray("recordings")) s.recordings.add(r.getAsInt());
            if (s.source.has("watched")) for (JsonElement w : s.source.getAsJsonArray("watched")) {
                JsonObject src = w.getAsJsonObject(), mark = new JsonObject();
                mark.add("itemId", src.get("itemId"));
                mark.addProperty("modifiedAt", System.currentTimeMillis());
                mark.add("playTime", src.get("playTime"));
                bookmarks(s, src.get("profile").getAsInt(), "WATCHED").put(src.get("itemId").getAsInt(), mark);
            }
            for (JsonElement p : s.source.getAsJsonArray("profiles")) {
                JsonObject src = p.getAsJsonObject(), profile = new JsonObject();
                int pid = src.get("id").getAsInt();
                profile.addProperty("id", pid);
                profile.addProperty("uid", "sub" + s.source.get("id").getAsInt() + "-profile" + pid);
                profile.addProperty("token", token());
                copy(src, profile, "name", "color", "maxRating", "avatar");
                profile.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                s.profiles.add(profile);
                s.nextProfileId = Math.max(s.nextProfileId, pid + 1);
            }
            subscribers.put(s.source.get("email").getAsString(), s);
        }
    }

    /** Puts the live's programme [number] (a schedule slot of [title, minutes]) from since to till; gives its end. */
    private long programme(JsonObject live, int number, JsonArray slot, long since, long till) {
        JsonObject p = new JsonObject();
        p.addProperty("id", live.get("id").getAsInt() * 1000 + number);
        p.addProperty("type", "PROGRAMME");
        p.addProperty("title", slot.get(0).getAsString());
        p.addProperty("lead", "On " + live.get("title").getAsString());
        p.addProperty("duration", (till - since) / 1000);
        copy(live, p, "rating", "mainCategory", "genres");
        p.addProperty("_since", since);
        p.addProperty("_till", till);
        p.addProperty("_live", live.get("id").getAsInt());
        items.put(p.get("id").getAsInt(), p);
        return till;
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject put(JsonElement e, String type) {
        JsonObject o = e.getAsJsonObject();
        o.addProperty("type", type);
        items.put(id(o), o);
        return o;
    }

    static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    String token() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append("0123456789abcdef".charAt(random.nextInt(16)));
        return b.toString();
    }

    String code() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return b.toString();
    }

    static String iso(long millis) { return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString(); }

    // ---------------------------------------------------------------- items

    static int rating(JsonObject o) { return o.has("rating") && !o.get("rating").isJsonNull() ? o.get("rating").getAsInt() : 0; }
    static String type(JsonObject o) { return o.get("type").getAsString(); }
    static long since(JsonObject p) { return p.get("_since").getAsLong(); }
    static long till(JsonObject p) { return p.get("_till").getAsLong(); }

    List<Integer> genres(JsonObject o) {
        List<Integer> out = new ArrayList<>();
        if (o.has("genres")) for (JsonElement g : o.getAsJsonArray("genres")) out.add(g.getAsInt());
        return out;
    }

    List<JsonObject> ofType(String... types) {
        List<String> t = List.of(types);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items.values()) if (t.contains(type(o))) out.add(o);
        return out;
    }

    /** The item as the app reads it: category ids expanded, images pointing at this server, nested season/serial. */
    JsonObject render(JsonObject raw, String base) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : raw.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_") || k.equals("seasons") || k.equals("schedule") || k.equals("elements")
                    || k.equals("genres") || k.equals("mainCategory")) continue;
            o.add(k, e.getValue().deepCopy());
        }
        int id = id(raw);
        if (raw.has("genres")) {
            JsonArray genres = new JsonArray();
            for (int g : genres(raw)) {
                JsonObject c = categories.get(g), genre = new JsonObject();
                genre.addProperty("id", g);
                genre.addProperty("key", c.get("key").getAsString());
                genre.addProperty("name", c.get("name").getAsString());
                genres.add(genre);
            }
            o.add("genres", genres);
        }
        if (raw.has("mainCategory")) o.add("mainCategory", category(categories.get(raw.get("mainCategory").getAsInt())));
        String img = base + "/images/" + id;
        o.add("images", imageSet(img));
        if (!type(raw).equals("PROGRAMME")) o.add("artworks", imageSet(img + "-art"));
        if (type(raw).equals("LIVE")) { o.add("logos", imageSet(img + "-logo")); o.addProperty("video", true); }
        if (type(raw).equals("VOD") || type(raw).equals("EPISODE")) { o.addProperty("video", true); o.addProperty("audio", true); }
        if (!o.has("loginRequired")) o.addProperty("loginRequired", false);
        if (raw.has("_season")) o.add("season", season(items.get(raw.get("_season").getAsInt()), base));
        if (raw.has("_serial")) o.add("serial", serial(items.get(raw.get("_serial").getAsInt()), base));
        if (raw.has("_since")) {
            long since = since(raw), till = till(raw);
            o.addProperty("since", iso(since));
            o.addProperty("till", iso(till));
            o.addProperty("catchupTill", iso(till + 7L * 86_400_000L));
            JsonObject liveRaw = items.get(raw.get("_live").getAsInt()), live = new JsonObject();
            live.addProperty("id", id(liveRaw));
            live.addProperty("title", liveRaw.get("title").getAsString());
            live.addProperty("active", true);
            o.add("live", live);
            long now = System.currentTimeMillis();
            o.addProperty("liveBroadcasting", since <= now && now < till);
        }
        if (raw.has("paymentSchedules")) {
            JsonArray ps = raw.getAsJsonArray("paymentSchedules").deepCopy();
            long now = System.currentTimeMillis();
            for (JsonElement p : ps) {
                p.getAsJsonObject().addProperty("since", iso(now - 30L * 86_400_000L));
                p.getAsJsonObject().addProperty("till", iso(now + 365L * 86_400_000L));
            }
            o.add("paymentSchedules", ps);
            o.addProperty("payableSince", iso(now - 30L * 86_400_000L));
            o.addProperty("payableTill", iso(now + 365L * 86_400_000L));
        }
        return o;
    }

    JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("key", c.get("key").getAsString());
        o.addProperty("label", c.get("name").getAsString());
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("slug", c.get("slug").getAsString());
        o.addProperty("type", c.get("type").getAsString());
        return o;
    }

    static JsonObject imageSet(String prefix) {
        JsonObject set = new JsonObject();
        for (String aspect : new String[] {"16x9", "3x4", "1x1"}) {
            JsonArray list = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("url", prefix + "-" + aspect + ".png");
            list.add(image);
            set.add(aspect, list);
        }
        return set;
    }

    private JsonObject serial(JsonObject serialRaw, String base) {
        JsonObject s = new JsonObject();
        copy(serialRaw, s, "id", "title", "type", "year", "rating", "showSeasonNumber", "showEpisodeNumber");
        JsonObject r = render(serialRaw, base);
        copy(r, s, "genres", "mainCategory", "images", "artworks");
        return s;
    }

    private JsonObject season(JsonObject seasonRaw, String base) {
        JsonObject s = new JsonObject();
        copy(seasonRaw, s, "id", "title", "number");
        s.add("serial", serial(items.get(seasonRaw.get("_serial").getAsInt()), base));
        return s;
    }

    List<JsonObject> seasonsOf(int serialId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ofType("SEASON")) if (o.get("_serial").getAsInt() == serialId) out.add(o);
        return out;
    }

    List<JsonObject> episodesOf(int seasonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ofType("EPISODE")) if (o.get("_season").getAsInt() == seasonId) out.add(o);
        return out;
    }

    /** The catalogue query behind products/vods, lives and sections: filters, then sort. */
    List<JsonObject> query(List<JsonObject> pool, Map<String, List<String>> q) {
        List<Integer> main = ints(q.get("mainCategoryId")), cats = ints(q.get("categoryId")), ids = ints(q.get("productId"));
        List<String> types = q.getOrDefault("itemType", List.of());
        Integer maxRating = q.containsKey("maxRating") ? ints(q.get("maxRating")).stream().findFirst().orElse(null) : null;
        List<String> words = q.containsKey("keyword") ? words(q.get("keyword").get(0)) : List.of();
        Predicate<JsonObject> keep = o -> (main.isEmpty() || (o.has("mainCategory") && main.contains(o.get("mainCategory").getAsInt())))
                && (cats.isEmpty() || genres(o).stream().anyMatch(cats::contains))
                && (ids.isEmpty() || ids.contains(id(o)))
                && (types.isEmpty() || types.stream().anyMatch(t -> t.equalsIgnoreCase(type(o))))
                && (maxRating == null || rating(o) <= maxRating)
                && matches(o, words);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : pool) if (keep.test(o)) out.add(o);
        String sort = first(q, "sort", "").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> cmp = switch (sort) {
            case "title", "alphabetical", "name" -> Comparator.comparing(o -> o.get("title").getAsString().toLowerCase(Locale.ROOT));
            case "year", "productionyear", "createdat", "newest", "publishedat" ->
                    Comparator.comparingInt(o -> o.has("year") ? o.get("year").getAsInt() : 0);
            case "rating" -> Comparator.comparingInt(StandInData::rating);
            case "number" -> Comparator.comparingInt(o -> o.has("number") ? o.get("number").getAsInt() : 0);
            default -> null;
        };
        if (cmp != null) {
            if (first(q, "order", "asc").equalsIgnoreCase("desc")) cmp = cmp.reversed();
            out.sort(cmp.thenComparingInt(StandInData::id));
        }
        return out;
    }

    static List<String> words(String keyword) {
        List<String> out = new ArrayList<>();
        for (String w : keyword.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** Keyword search: every word must occur in the title, the lead or a genre name. */
    boolean matches(JsonObject o, List<String> words) {
        if (words.isEmpty()) return true;
        StringBuilder text = new StringBuilder(o.get("title").getAsString());
        if (o.has("lead")) text.append(' ').append(o.get("lead").getAsString());
        for (int g : genres(o)) text.append(' ').append(categories.get(g).get("name").getAsString());
        String t = text.toString().toLowerCase(Locale.ROOT);
        return words.stream().allMatch(t::contains);
    }

    static String first(Map<String, List<String>> q, String key, String def) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? def : v.get(0);
    }

    static List<Integer> ints(List<String> values) {
        List<Integer> out = new ArrayList<>();
        if (values != null) for (String v : values) for (String p : v.split(",")) {
            try { out.add(Integer.parseInt(p.trim())); } catch (NumberFormatException ignore) { }
        }
        return out;
    }

    /** Items like the given one: shared genres count twice, the same main category once; ties go to newer. */
    List<JsonObject> similar(JsonObject to, List<JsonObject> pool, int max, Integer maxRating) {
        List<Integer> g = to == null ? List.of() : genres(to);
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject o : pool) {
            if (to != null && id(o) == id(to)) continue;
            if (maxRating != null && rating(o) > maxRating) continue;
            int s = 0;
            for (int x : genres(o)) if (g.contains(x)) s += 2;
            if (to != null && to.has("mainCategory") && o.has("mainCategory")
                    && to.get("mainCategory").getAsInt() == o.get("mainCategory").getAsInt()) s++;
            score.put(o, s);
        }
        List<JsonObject> out = new ArrayList<>(score.keySet());
        out.sort(Comparator.<JsonObject>comparingInt(score::get).reversed()
                .thenComparing(Comparator.<JsonObject>comparingInt(o -> o.has("year") ? o.get("year").getAsInt() : 0).reversed())
                .thenComparingInt(StandInData::id));
        return out.subList(0, Math.min(max, out.size()));
    }

    List<JsonObject> programmes(List<Integer> liveIds, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ofType("PROGRAMME")) {
            if (!liveIds.isEmpty() && !liveIds.contains(p.get("_live").getAsInt())) continue;
            if (till(p) > from && since(p) < to) out.add(p);
        }
        out.sort(Comparator.<JsonObject>comparingInt(p -> p.get("_live").getAsInt()).thenComparingLong(StandInData::since));
        return out;
    }

    // ---------------------------------------------------------------- subscribers

    Subscriber subscriber(String email) {
        if (email == null || email.isEmpty()) return subscribers.values().iterator().next();
        return subscribers.get(email);
    }

    Session login(Subscriber s) {
        Session session = new Session();
        session.subscriber = s;
        session.token = token();
        session.till = System.currentTimeMillis() + accounts.get("httpSessionTtlSeconds").getAsLong() * 1000;
        session.number = ++sessionsBegun;
        sessions.put(session.token, session);
        return session;
    }

    boolean inEea() {
        return accounts.getAsJsonObject("geoIp").getAsJsonArray("eea").contains(new JsonPrimitive(country));
    }

    /** True when the subscriber has begun httpSessionLimit or more live sessions since {@code s}: it is over the limit. */
    boolean overSessionLimit(Session s) {
        long now = System.currentTimeMillis();
        long newer = sessions.values().stream()
                .filter(o -> o.subscriber == s.subscriber && o.number > s.number && o.till > now).count();
        return newer >= accounts.get("httpSessionLimit").getAsInt();
    }

    JsonObject detail(Subscriber s, String token, String base) {
        JsonObject src = s.source, o = new JsonObject();
        copy(src, o, "id", "email", "firstName", "phone", "msisdn", "tenant", "tester", "adBreakFree", "status");
        if (token != null) o.addProperty("token", token);
        int days = src.get("aboActiveDays").getAsInt();
        if (days > 0) o.addProperty("aboActiveTill", iso(System.currentTimeMillis() + days * 86_400_000L));
        o.addProperty("activeProfileId", s.profiles.isEmpty() ? 0 : s.profiles.get(0).get("id").getAsInt());
        JsonArray profiles = new JsonArray();
        for (JsonObject p : s.profiles) profiles.add(profile(p, base));
        o.add("profiles", profiles);
        o.addProperty("logoutUri", base + "/stub/pages/logout");
        return o;
    }

    JsonObject profile(JsonObject p, String base) {
        JsonObject o = p.deepCopy();
        if (p.has("avatar") && p.get("avatar").isJsonPrimitive()) o.add("avatar", avatar(p.get("avatar").getAsInt(), base));
        return o;
    }

    static JsonObject avatar(int id, String base) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("url", base + "/images/avatar-" + id + "-1x1.png");
        return a;
    }

    JsonObject profileById(Subscriber s, int id) {
        for (JsonObject p : s.profiles) if (p.get("id").getAsInt() == id) return p;
        return null;
    }

    /** The profile named by API-ProfileUid, else the first one. */
    JsonObject profileByUid(Subscriber s, String uid) {
        for (JsonObject p : s.profiles) if (p.get("uid").getAsString().equals(uid)) return p;
        return s.profiles.isEmpty() ? null : s.profiles.get(0);
    }

    LinkedHashMap<Integer, JsonObject> bookmarks(Subscriber s, int profileId, String type) {
        return s.bookmarks.computeIfAbsent(profileId, k -> new TreeMap<>())
                .computeIfAbsent(type.toUpperCase(Locale.ROOT), k -> new LinkedHashMap<>());
    }

    boolean isAvailable(Subscriber s, int productId) {
        if (s == null) return false;
        long now = System.currentTimeMillis();
        for (JsonElement e : s.availableProducts) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("productId").getAsInt() != productId) continue;
            if (!a.has("availableTill")) return true;
            if (Instant.parse(a.get("availableTill").getAsString()).toEpochMilli() > now) return true;
        }
        return false;
    }
}

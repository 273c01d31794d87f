// Replacement of the app's backend, for tests and the local start: the plain data files it serves
// (stubs/server/data/*.json: city parameters, news and content items, bus lines and stations,
// seniors cards; the app update's package, app.apk) and the read-only look-ups over them.
package stubserver;

import static stubserver.Store.obj;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {
    private final Path dir;
    final JsonObject config;
    final JsonArray seniors;
    private final List<JsonObject> news = new ArrayList<>();
    private final Map<String, JsonObject> stations = new LinkedHashMap<>();
    private final List<JsonObject> lines = new ArrayList<>();

    Data(Path dir) throws IOException {
        this.dir = dir;
        config = read(dir, "config.json").getAsJsonObject();
        seniors = read(dir, "seniors.json").getAsJsonArray();
        for (JsonElement e : read(dir, "news.json").getAsJsonArray()) news.add(e.getAsJsonObject());
        JsonObject bus = read(dir, "bus.json").getAsJsonObject();
        for (JsonElement e : bus.getAsJsonArray("stations")) stations.put(str(e.getAsJsonObject(), "sId"), e.getAsJsonObject());
        for (JsonElement e : bus.getAsJsonArray("lines")) lines.add(e.getAsJsonObject());
    }

    /** -Dstubserver.data, else stubs/server/data under the working directory, else beside target/test-classes. */
    static Path dir() throws Exception {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        Path d = Paths.get("stubs/server/data");
        if (Files.isDirectory(d)) return d;
        Path classes = Paths.get(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return classes.resolve("../../stubs/server/data").normalize();
    }

    /** A plain file of the data folder by its name (the app update's package), null when there is none. */
    byte[] file(String name) {
        Path p = dir.resolve(name);
        if (!name.matches("\\w[\\w.-]*") || !Files.isRegularFile(p)) return null;
        try {
            return Files.readAllBytes(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    // news and content items

    JsonObject newsList(String pageChoose, String spaceId) {
        JsonArray list = new JsonArray();
        for (JsonObject n : news) {
            if (str(n, "pageChoose").equals(pageChoose) && (spaceId.isEmpty() || str(n, "spaceId").equals(spaceId))) {
                list.add(obj("contentId", str(n, "contentId"), "contentName", str(n, "contentName"),
                        "contentDesc", str(n, "contentDesc"), "contentImage", str(n, "contentImage")));
            }
        }
        return obj("pageChoose", pageChoose, "spaceId", spaceId, "contentList", list);
    }

    /** contentType IMAGE (content = image URL), URL (content = URL-encoded URL) or HTML (rich text). */
    JsonObject newsContent(String contentId) {
        for (JsonObject n : news) {
            if (str(n, "contentId").equals(contentId)) {
                String type = str(n, "contentType"), content = str(n, "content");
                return obj("contentId", contentId, "contentName", str(n, "contentName"), "contentType", type,
                        "content", type.equals("URL") ? URLEncoder.encode(content, StandardCharsets.UTF_8) : content);
            }
        }
        return null;
    }

    // bus lines and stations

    private List<String> stops(JsonObject line) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stations")) ids.add(e.getAsString());
        return ids;
    }

    private JsonObject lineInfo(JsonObject line) {
        List<String> ids = stops(line);
        return obj("lineId", str(line, "lineId"), "lineNo", str(line, "lineNo"), "name", str(line, "name"),
                "direction", str(line, "direction"), "startSn", sn(ids.get(0)), "endSn", sn(ids.get(ids.size() - 1)));
    }

    private String sn(String sId) {
        return str(stations.get(sId), "sn");
    }

    private JsonObject line(String lineId) {
        for (JsonObject l : lines) if (str(l, "lineId").equals(lineId)) return l;
        return null;
    }

    private static boolean open(JsonObject line) {
        return !line.has("open") || line.get("open").getAsBoolean();
    }

    /** Metres between two points (haversine). */
    private static long distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private long distance(JsonObject station, double lng, double lat) {
        return distance(lng, lat, station.get("lng").getAsDouble(), station.get("lat").getAsDouble());
    }

    /** Stations within 5 km, nearest first, at most 10; distance in metres, as text. */
    JsonObject nearby(double lng, double lat) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : stations.values()) if (distance(s, lng, lat) <= 5000) near.add(s);
        near.sort(Comparator.comparingLong(s -> distance(s, lng, lat)));
        JsonArray list = new JsonArray();
        for (JsonObject s : near.subList(0, Math.min(10, near.size()))) {
            list.add(obj("sId", str(s, "sId"), "sn", str(s, "sn"), "distance", String.valueOf(distance(s, lng, lat)),
                    "lng", s.get("lng"), "lat", s.get("lat")));
        }
        return obj("nearLines", list);
    }

    /** Each line through the station, with the stops until each bus before it reaches it (-1: none coming). */
    JsonObject stationDetail(String sId) {
        if (!stations.containsKey(sId)) return null;
        JsonArray list = new JsonArray();
        for (JsonObject l : lines) {
            int order = stops(l).indexOf(sId) + 1;
            if (order == 0) continue;
            List<Integer> away = new ArrayList<>();
            if (open(l)) {
                for (JsonElement b : l.getAsJsonArray("buses")) {
                    int at = b.getAsJsonObject().get("order").getAsInt();
                    if (at <= order) away.add(order - at);
                }
            }
            away.sort(null);
            JsonArray states = new JsonArray();
            for (int a : away) states.add(obj("value", a == 0 ? -1 : a)); // -1 at the stop, n stops away
            list.add(obj("line", lineInfo(l), "targetStation", obj("sId", sId, "sn", sn(sId), "order", order),
                    "stnState", away.isEmpty() ? obj("value", -2) : states.get(0), "stnStates", states)); // -2: no bus
        }
        return obj("lines", list);
    }

    JsonObject search(String key) {
        JsonArray ls = new JsonArray(), ss = new JsonArray();
        for (JsonObject l : lines) {
            if (str(l, "name").contains(key) || str(l, "lineNo").contains(key)) ls.add(lineInfo(l));
        }
        for (JsonObject s : stations.values()) {
            if (str(s, "sn").contains(key)) ss.add(obj("sId", str(s, "sId"), "sn", str(s, "sn")));
        }
        return obj("lines", ls, "stations", ss);
    }

    /**
     * state 0 (running) or -5 (not open); targetOrder (1-based) is the request's number, else the stop named
     * stationName, else the stop nearest to lng/lat; buses [{busId, order, state (1 = at the stop)}].
     */
    JsonObject lineDetail(JsonObject d) {
        JsonObject l = line(str(d, "lineId"));
        if (l == null) return null;
        List<String> ids = stops(l);
        JsonArray list = new JsonArray();
        int target = 0;
        long best = Long.MAX_VALUE;
        double lng = Store.dbl(d, "lng"), lat = Store.dbl(d, "lat");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = stations.get(ids.get(i));
            list.add(obj("sId", ids.get(i), "sn", str(s, "sn"), "order", i + 1, "lng", s.get("lng"), "lat", s.get("lat")));
            if (!Double.isNaN(lng + lat)) best = Math.min(best, distance(s, lng, lat));
        }
        String asked = str(d, "targetOrder");
        if (asked.matches("\\d+") && Integer.parseInt(asked) >= 1 && Integer.parseInt(asked) <= ids.size()) {
            target = Integer.parseInt(asked);
        } else {
            for (int i = 0; i < ids.size() && target == 0; i++) if (sn(ids.get(i)).equals(str(d, "stationName"))) target = i + 1;
            for (int i = 0; i < ids.size() && target == 0; i++) {
                if (!Double.isNaN(lng + lat) && distance(stations.get(ids.get(i)), lng, lat) == best) target = i + 1;
            }
        }
        JsonArray others = new JsonArray();
        for (JsonObject o : lines) {
            if (o != l && str(o, "lineNo").equals(str(l, "lineNo"))) others.add(lineInfo(o));
        }
        return obj("stations", list, "state", open(l) ? 0 : -5, "targetOrder", Math.max(target, 1), "line", lineInfo(l),
                "buses", open(l) ? l.getAsJsonArray("buses") : new JsonArray(), "otherlines", others);
    }
}

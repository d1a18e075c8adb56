// Stand-in for the app's own backend (api/ulog/upload/pay hosts), which can't be had: a small HTTP server on loopback.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every path of the app's hosts on 127.0.0.1. It keeps what it is sent: each request
 * (method, path, query and form fields, headers, body), and by the path's segments the login
 * tokens it issued, push tokens bound, orders (unpaid), tasks and uploaded logs, the games' ad
 * positions put there and the scores each game sets in its rank list; answers are built from what it keeps,
 * in the backend's shape {"result":1,...}. A game command's answer put there for a game comes back as its
 * packet (code 0, the message as Base64 data), and a file put there is served at its path (a game's bundle on
 * the CDN). A status set with {@link #failNext} answers the next request (or the next on a path with the given segment).
 */
public final class LocalBackend {

    /** One request as the server received it. */
    public static final class Received {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public String body;
        /** The body's bytes as sent (an uploaded file). */
        public byte[] bytes;
    }

    private final Gson mGson = new Gson();
    private final HttpServer mServer;
    private final List<Received> mReceived = new CopyOnWriteArrayList<>();
    private final Map<String, String> mLoginTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> mPushTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Map<String, String>> mOrders = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> mTasks = new CopyOnWriteArrayList<>();
    private final List<String> mLogs = new CopyOnWriteArrayList<>();
    private final Map<String, com.google.gson.JsonObject> mConfigs = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each game's ad info (gameId, publisherId, adContents), as its ad queries answer it. */
    private final Map<String, Map<String, Object>> mGameAds = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The game each game token was issued for, and each game's rank entries ({key, value}) as set. */
    private final Map<String, String> mGameOfToken = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The account each passport sign-in's token was issued to. */
    private final Map<String, String> mUserOfToken = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, List<JsonElement>> mRanks = new java.util.concurrent.ConcurrentHashMap<>();
    /** Each game command's answer by "cmd gameId": the protobuf message the game server sends. */
    private final Map<String, byte[]> mGameCalls = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Files by path, served as they were put. */
    private final Map<String, byte[]> mFiles = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile int mFailNext;
    private volatile String mFailOn;
    /** Values set for the answers of paths with a given segment (a config the server hands out). */
    private final Map<String, Map<String, Object>> mAnswers = new java.util.concurrent.ConcurrentHashMap<>();

    public LocalBackend() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** "127.0.0.1:port", the form the host settings take. */
    public String hostAndPort() {
        return mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + hostAndPort() + "/";
    }

    /** Puts key: value into every answer whose path has the segment, as a server's config. */
    public void answerOn(String segment, String key, Object value) {
        mAnswers.computeIfAbsent(segment, k -> new LinkedHashMap<>()).put(key, value);
    }

    /** Keeps the ad of a game's virtual ad position, with the game's publisher. */
    public void putGameAd(String gameId, int publisherId, String positionId, int adId) {
        Map<String, Object> info = mGameAds.computeIfAbsent(gameId, k -> new LinkedHashMap<>());
        info.put("gameId", gameId);
        info.put("publisherId", publisherId);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("virtualPositionId", positionId);
        position.put("adId", adId);
        ((List<Object>) info.computeIfAbsent("adContents", k -> new CopyOnWriteArrayList<>())).add(position);
    }

    /** Keeps the game server's answer to a game's command (its protobuf message). */
    public void putGameCall(String cmd, String gameId, byte[] message) {
        mGameCalls.put(cmd + " " + gameId, message);
    }

    /** Keeps a file, served to a GET of the path. */
    public void putFile(String path, byte[] bytes) {
        mFiles.put(path, bytes);
    }

    public List<Received> received() {
        return new ArrayList<>(mReceived);
    }

    /** Each login token issued, with the path it was issued on. */
    public Map<String, String> loginTokens() {
        return new LinkedHashMap<>(mLoginTokens);
    }

    public Map<String, String> pushTokens() {
        return new LinkedHashMap<>(mPushTokens);
    }

    public List<String> logs() {
        return new ArrayList<>(mLogs);
    }

    /** The next request gets this HTTP status and no body. */
    /**
     * The config the backend holds for the paths ending in name (case ignored): its members go into
     * each answer there, as a config server sends what it was set to.
     */
    public void putConfig(String name, String json) {
        mConfigs.put(name.toLowerCase(), JsonParser.parseString(json).getAsJsonObject());
    }

    public void failNext(int httpStatus) {
        failNext(null, httpStatus);
    }

    /** The next request whose path has the segment (any request for null) gets this HTTP status and no body. */
    public void failNext(String segment, int httpStatus) {
        mFailOn = segment;
        mFailNext = httpStatus;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Received r = new Received();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), r.query);
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            r.headers.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
        }
        r.bytes = readAll(exchange.getRequestBody());
        r.body = new String(r.bytes, StandardCharsets.UTF_8);
        String type = r.headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(r.body, r.form);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(r.body, r.form);
        } else if (type != null && type.startsWith("application/json")) {
            parseJson(r.body, r.form);
        }
        mReceived.add(r);

        int fail = mFailNext;
        String failOn = mFailOn;
        if (fail != 0 && (failOn == null || java.util.Arrays.asList(r.path.toLowerCase().split("/")).contains(failOn))) {
            mFailNext = 0;
            exchange.sendResponseHeaders(fail, -1);
            exchange.close();
            return;
        }
        byte[] file = mFiles.get(r.path);
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", 1);
        Map<String, String> fields = new LinkedHashMap<>(r.query);
        fields.putAll(r.form);
        List<String> segments = java.util.Arrays.asList(r.path.toLowerCase().split("/"));
        if (segments.contains("push") && segments.contains("bind")) {
            mPushTokens.put(fields.get("provider"), fields.get("provider_token"));
        } else if (anyStartsWith(segments, "login") || segments.contains("token")) {
            String token = UUID.randomUUID().toString();
            mLoginTokens.put(token, r.path);
            answer.put("token", token);
            answer.put("upload_token", token);
            if (fields.containsKey("sid")) {
                // a passport sign-in: the service's token under "<sid>_st", and the account's id
                answer.put(fields.get("sid") + "_st", token);
                answer.put("userId", String.valueOf(mLoginTokens.size()));
                mUserOfToken.put(token, String.valueOf(mLoginTokens.size()));
            }
            if (segments.contains("game")) {
                // a game session for the account the service token was issued to: its game user id
                // (the account's), the game's token and the token that refreshes it
                String refresh = UUID.randomUUID().toString();
                mLoginTokens.put(refresh, r.path);
                answer.put("game_id", mUserOfToken.get(fields.get("kuaishou_api_st")));
                mGameOfToken.put(token, String.valueOf(fields.get("game_id")));
                answer.put("game_token", token);
                answer.put("refresh_token", refresh);
            }
        } else if (segments.contains("ranklist")) {
            // the game's rank list, found by the game token: "set" adds its entries, "get" answers
            // those with the keys asked for
            List<JsonElement> ranks = mRanks.computeIfAbsent(
                    String.valueOf(mGameOfToken.get(fields.get("game_token"))), k -> new CopyOnWriteArrayList<>());
            if (segments.contains("set")) {
                JsonParser.parseString(String.valueOf(fields.get("kvdataList"))).getAsJsonArray().forEach(ranks::add);
            } else {
                com.google.gson.JsonArray keys = JsonParser.parseString(String.valueOf(fields.get("keyList"))).getAsJsonArray();
                List<Object> list = new ArrayList<>();
                for (JsonElement rank : ranks) {
                    if (keys.contains(rank.getAsJsonObject().get("key"))) {
                        list.add(mGson.fromJson(rank, Object.class));
                    }
                }
                answer.put("data", Collections.singletonMap("rankList", list));
            }
        } else if (segments.contains("call") && r.query.containsKey("cmd")) {
            // the game server's packet: the answer kept for the game, else none (an unknown game)
            byte[] message = mGameCalls.get(r.query.get("cmd") + " " + fields.get("gameId"));
            answer.put("code", 0);
            if (message != null) {
                answer.put("data", java.util.Base64.getEncoder().encodeToString(message));
            }
        } else if (segments.contains("ad") && fields.containsKey("gameId")) {
            Map<String, Object> info = mGameAds.get(fields.get("gameId"));
            if (info != null) {
                answer.put("data", info);
            }
        } else if (segments.contains("thirdparty") && segments.contains("status")) {
            // a third-party pay's status: the orders kept here stay unpaid
            String payList = "{\"code\":\"SUCCESS\",\"payList\":[{\"payState\":\"UNPAID\"}]}";
            answer.put("data", mGson.toJson(Collections.singletonMap("zt_result", payList)));
        } else if (anyStartsWith(segments, "order")) {
            Map<String, String> order = new LinkedHashMap<>(fields);
            order.put("orderId", String.valueOf(mOrders.size() + 1));
            order.put("payStatus", "unpaid");
            mOrders.add(order);
            answer.put("order", order);
        } else if (anyStartsWith(segments, "task")) {
            if (!fields.isEmpty()) {
                mTasks.add(fields);
            }
            answer.put("tasks", mTasks);
        } else if (segments.contains("log") || segments.contains("collect")) {
            mLogs.add(r.body);
        } else if (segments.contains("egid")) {
            // the device fingerprint host: the same device fields ("k..") give the same egid
            answer.put("egid", egidOf(fields));
        }
        com.google.gson.JsonObject config = mConfigs.get(segments.get(segments.size() - 1));
        if (config != null) {
            for (Map.Entry<String, JsonElement> e : config.entrySet()) {
                answer.put(e.getKey(), e.getValue());
            }
        }
        answer.put("received", fields);
        for (Map.Entry<String, Map<String, Object>> e : mAnswers.entrySet()) {
            if (segments.contains(e.getKey())) {
                answer.putAll(e.getValue());
            }
        }
        byte[] out = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** "DFP" and 61 hex digits of the SHA-256 of the device fields in key order. */
    private static String egidOf(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(fields).entrySet()) {
            if (e.getKey().startsWith("k")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder("DFP");
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 64);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean anyStartsWith(List<String> segments, String prefix) {
        for (String segment : segments) {
            if (segment.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The top-level values of a JSON object, as text. */
    private static void parseJson(String body, Map<String, String> into) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                return;
            }
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                into.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (JsonParseException e) {
            // not JSON: the body is kept as it came
        }
    }

    /** Text parts only: name="x" followed by a blank line and the value. */
    private static void parseMultipart(String body, Map<String, String> into) {
        for (String part : body.split("\r\n--")) {
            int name = part.indexOf("name=\"");
            int blank = part.indexOf("\r\n\r\n");
            if (name < 0 || blank < 0) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(blank + 4);
            into.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }
}

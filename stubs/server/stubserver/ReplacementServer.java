// Replacement of the app's backend, for tests and the local start: HTTPS on 127.0.0.1:8443 for the card and
// QR server and the api server (every path under /AppServer/, /server/ and /AppServerWhpe/ alike), plain HTTP
// on 127.0.0.1:8080 for the seniors-card refund (/GJCard/cardManage/). The TLS key is the build's
// target/local-net/tls.p12, named by -Djavax.net.ssl.trustStore.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes each request to the shared Store that tests read back. On the HTTPS listener, the first
 * matching base prefix is stripped from the path. Uploads, policy exports and GETs under files/
 * are then answered straight from Store. Any other path is read as a head/data/sign envelope: a
 * body that cannot be parsed gets respCode 05, and a wrong MD5 sign gets 03. Otherwise
 * Store.command receives the request, with the command taken from the path or from head.cmdType.
 * The HTTP listener hands only the query parameters to Store.seniors. A RuntimeException in either
 * handler becomes a 500 carrying the exception text.
 */
public final class ReplacementServer implements AutoCloseable {
    private static final Logger LOG = Logger.getLogger("stubserver");
    private static final String[] BASES = {"/AppServerWhpe/", "/AppServer/", "/server/"};
    private static final String PRI_KEY = ""; // the app's priKey
    private static final String JSON = "application/json; charset=UTF-8";

    final Store store; // tests mark orders paid through it (src/test stubserver.Payments)
    private final HttpsServer https;
    private final HttpServer http;

    /** Starts both listeners (create it after Robolectric has set up, e.g. in @Before). */
    public ReplacementServer() throws Exception {
        store = new Store(new Data(Data.dir()));
        SSLContext tls = tls();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        } catch (IOException e) {
            https.stop(0);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::app);
        http.createContext("/GJCard/cardManage/", this::seniors);
        https.start();
        http.start();
    }

    /** The TLS key and certificate of the build's target/local-net/tls.p12, named by -Djavax.net.ssl.trustStore. */
    static SSLContext tls() throws Exception {
        String keyFile = System.getProperty("javax.net.ssl.trustStore");
        if (keyFile == null) throw new IllegalStateException("set -Djavax.net.ssl.trustStore=target/local-net/tls.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    /** Manual start; stops with the JVM. */
    public static void main(String[] args) throws Exception {
        ReplacementServer server = new ReplacementServer();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        LOG.info("replacement backend on https://127.0.0.1:8443/{AppServer,server,AppServerWhpe}/ and http://127.0.0.1:8080/GJCard/cardManage/");
    }

    /** The last SMS check code made for the phone (null: none). */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    @Override
    public void close() {
        https.stop(0);
        http.stop(0);
    }

    private void app(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), rest = path.substring(1);
            for (String base : BASES) {
                if (path.startsWith(base)) {
                    rest = path.substring(base.length());
                    break;
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            if (rest.equals("com/prinolix/fileUpload")) {
                json(ex, store.upload(multipart(ex, body)));
            } else if (rest.equals("exportInsurancePolicy")) {
                String doc = store.policy(query(ex).getOrDefault("merchantOrderNo", ""));
                send(ex, doc == null ? 404 : 200, "text/plain; charset=UTF-8",
                        (doc == null ? "no policy for this order\n" : doc).getBytes(StandardCharsets.UTF_8));
            } else if (rest.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = store.file(rest);
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? "no file\n".getBytes() : file);
            } else {
                JsonObject ack = command(rest, body);
                LOG.info(rest + " " + Store.str(ack, "respCode") + " " + Store.str(ack, "respMsg"));
                json(ex, ack);
            }
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "request failed", e);
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * POST {"head": "<head JSON text>", "data": "<data JSON text>", "sign": md5(head + data + priKey)}. The command
     * is head.cmdType, except on the paths whose calls keep the caller's cmdType: the path names it there.
     */
    private JsonObject command(String service, byte[] body) {
        String headText, dataText, sign;
        JsonObject head, data;
        try {
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            headText = req.get("head").getAsString();
            dataText = req.get("data").getAsString();
            sign = req.get("sign").getAsString();
            head = JsonParser.parseString(headText).getAsJsonObject();
            JsonElement d = JsonParser.parseString(dataText);
            data = d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return Store.ack("05", "bad request: " + e.getMessage(), null);
        }
        if (!Store.md5(headText + dataText + PRI_KEY).equalsIgnoreCase(sign)) return Store.ack("03", "sign error", null);
        String cmd = switch (service) {
            case "applyRefund", "getRefundRecord" -> service;
            case "suggest" -> "submitSuggest";
            default -> Store.str(head, "cmdType");
        };
        return store.command(service, cmd, head, data);
    }

    private void seniors(HttpExchange ex) throws IOException {
        try {
            ex.getRequestBody().readAllBytes();
            String action = ex.getRequestURI().getPath().substring("/GJCard/cardManage/".length());
            JsonObject ack = store.seniors(action, query(ex));
            LOG.info("seniors " + action + " " + Store.str(ack, "respCode") + " " + Store.str(ack, "respMsg"));
            json(ex, ack);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "request failed", e);
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The file parts of a multipart/form-data body, by their filename. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return files;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern filename = Pattern.compile("filename=\"([^\"]+)\"");
        for (int pos = indexOf(body, delimiter, 0), next; pos >= 0; pos = next) {
            next = indexOf(body, delimiter, pos + delimiter.length);
            if (next < 0) break;
            int headersEnd = indexOf(body, blank, pos);
            if (headersEnd < 0 || headersEnd > next) continue;
            Matcher m = filename.matcher(new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8));
            if (m.find()) files.put(m.group(1), Arrays.copyOfRange(body, headersEnd + blank.length, next - 2));
        }
        return files;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange ex, JsonObject ack) throws IOException {
        send(ex, 200, JSON, Store.GSON.toJson(ack).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the app's backend (the HTTP JSON API under Constants.Url.url and Constants.Url.en_url): a small HTTP
// server on 127.0.0.1 that answers each request path with the JSON document stored for it in a data folder
// (default stubs/server/data/, e.g. /api/my -> api/my.json; api/get_config.key=live_params.json answers only the
// request whose parameter key is live_params; "{BASE}" in a document becomes this server's address). Other files
// there (e.g. files/banner_1.png) are served as they are. It keeps the requests it got, and tests may give their own
// replies.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStandIn {
    /** The setting the app's Constants read too (BASE of every URL). */
    public static final String SERVER_PROPERTY = "xzs.server";
    public static final String DEFAULT_BASE = "http://127.0.0.1:18080/";
    public static final String NO_DATA = "{\"code\":404,\"msg\":\"no data\"}";

    /** One request as it arrived: method, path (slashes merged) and its query and form parameters. */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Received(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private final File dataDir;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private volatile int port;

    public BackendStandIn() {
        this(new File(System.getProperty("xzs.server.data", "stubs/server/data")));
    }

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The port of the xzs.server setting. */
    public static int configuredPort() {
        return URI.create(System.getProperty(SERVER_PROPERTY, DEFAULT_BASE)).getPort();
    }

    public BackendStandIn start() {
        return start(configuredPort());
    }

    public synchronized BackendStandIn start(int listenPort) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), listenPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int getPort() {
        return port;
    }

    /** Answers path (e.g. "/api/my") with json until cleared, ahead of the data folder. */
    public void reply(String path, String json) {
        replies.put(path, json);
    }

    public void clearReplies() {
        replies.clear();
    }

    public List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** The latest request for path, or null. */
    public Received lastRequest(String path) {
        Received last = null;
        for (Received r : received) if (r.path.equals(path)) last = r;
        return last;
    }

    public void clearRequests() {
        received.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) parse(body, params);
        received.add(new Received(exchange.getRequestMethod(), path, params));

        String json = answer(path, params);
        File raw = path.contains("..") || path.endsWith(".json") ? null : new File(dataDir, path.substring(1));
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (json != null) {
            out = json.replace("{BASE}", "http://127.0.0.1:" + getPort() + "/").getBytes(StandardCharsets.UTF_8);
        } else if (raw != null && raw.isFile()) {
            out = Files.readAllBytes(raw.toPath());
            type = URLConnection.guessContentTypeFromName(raw.getName());
            if (type == null) type = "application/octet-stream";
        } else {
            status = 404;
            out = NO_DATA.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> params) throws IOException {
        String reply = replies.get(path);
        if (reply != null) return reply;
        if (path.contains("..")) return null;
        String name = path.substring(1);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String v = p.getValue();
            if (v.contains("/") || v.contains("\\") || v.contains("..")) continue;
            File variant = new File(dataDir, name + "." + p.getKey() + "=" + v + ".json");
            if (variant.isFile()) return read(variant);
        }
        File file = new File(dataDir, name + ".json");
        return file.isFile() ? read(file) : null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String pairs, Map<String, String> into) throws IOException {
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Starts the stand-in on the given port (default: the xzs.server setting) until the process ends. */
    public static void main(String[] args) {
        BackendStandIn backend = new BackendStandIn();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort() + "/ serving "
                + backend.dataDir.getAbsolutePath());
    }
}

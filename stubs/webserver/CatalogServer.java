// Stand-in (stubs/) for the catalog's WordPress-style web server: serves the posts list (any
// path ending in /posts) from posts.json and the images/downloads under /files/, on 127.0.0.1,
// plus a helper that routes the app's outgoing https:// requests to this local server.
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class CatalogServer {

    /** System property holding the server base ("http://127.0.0.1:port") that https:// requests go to. */
    public static final String TARGET_PROPERTY = "catalog.server";
    private static final String INSTALLED_PROPERTY = "catalog.server.factoryInstalled";

    private static volatile String target;
    private static boolean installed;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;

    private CatalogServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static CatalogServer start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService ex = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "catalog-server");
                t.setDaemon(true);
                return t;
            });
            CatalogServer cs = new CatalogServer(s, ex);
            s.createContext("/", cs::handle);
            s.setExecutor(ex);
            s.start();
            return cs;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start catalog server", e);
        }
    }

    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=UTF-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/posts") || path.endsWith("/posts/")) {
                byte[] body = posts(query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=UTF-8", body);
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] data = name.isEmpty() || name.contains("/") || name.contains("..") ? null : file(name);
                if (data == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(name), data);
                }
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Only per_page and include are read. page, search, order and the other query parameters
     * WordPress accepts are ignored, and no X-WP-Total or X-WP-TotalPages headers are sent, so a
     * client asking for page 2 gets the same first posts again.
     */
    private String posts(Map<String, String> q) {
        int perPage = 10;
        String pp = q.get("per_page");
        if (pp != null && !pp.isBlank()) {
            try {
                // WordPress answers 400 for a per_page that is not a number or lies outside 1 to
                // 100. This stub instead keeps 10 on a non-number, turns a negative into 0 (an
                // empty array) and has no upper cap.
                perPage = Math.max(0, Integer.parseInt(pp.trim()));
            } catch (NumberFormatException ignored) {
                // keep the default
            }
        }
        byte[] raw = resource("posts.json");
        if (raw == null) throw new IllegalStateException("posts.json missing beside CatalogServer");
        String json = new String(raw, StandardCharsets.UTF_8).replace("{base}", base);
        Map<Integer, String> byId = new LinkedHashMap<>();
        for (String post : splitArray(json)) byId.put(topLevelId(post), post);

        List<String> out = new ArrayList<>();
        String include = q.get("include");
        if (include != null && !include.isBlank()) {
            // Posts come back in the order the include list names them, and unknown ids are
            // skipped. WordPress instead orders by date unless orderby=include is also given.
            for (String id : include.split(",")) {
                if (out.size() >= perPage) break;
                try {
                    String post = byId.get(Integer.parseInt(id.trim()));
                    if (post != null) out.add(post);
                } catch (NumberFormatException ignored) {
                    // skip ids that are not numbers
                }
            }
        } else {
            for (String post : byId.values()) {
                if (out.size() >= perPage) break;
                out.add(post);
            }
        }
        return "[" + String.join(",", out) + "]";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a JSON array text into the source text of its top-level elements. */
    private static List<String> splitArray(String json) {
        List<String> items = new ArrayList<>();
        int depth = 0, start = -1;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
                continue;
            }
            if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                if (depth == 1 && start < 0) start = i;
                depth++;
            } else if (c == ']' || c == '}') {
                depth--;
                if (depth == 1 && start >= 0) {
                    items.add(json.substring(start, i + 1).trim());
                    start = -1;
                }
            }
        }
        return items;
    }

    /** Reads the integer value of the "id" key of a JSON object (at its own top level only). */
    private static int topLevelId(String obj) {
        int depth = 0;
        for (int i = 0; i < obj.length(); i++) {
            char c = obj.charAt(i);
            if (c == '"') {
                int end = i + 1;
                while (obj.charAt(end) != '"') end += obj.charAt(end) == '\\' ? 2 : 1;
                String s = obj.substring(i + 1, end);
                i = end;
                if (depth == 1 && s.equals("id")) {
                    int j = end + 1;
                    while (Character.isWhitespace(obj.charAt(j)) || obj.charAt(j) == ':') j++;
                    int k = j;
                    while (k < obj.length() && (Character.isDigit(obj.charAt(k)) || obj.charAt(k) == '-')) k++;
                    return Integer.parseInt(obj.substring(j, k));
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
        }
        throw new IllegalStateException("post without id: " + obj);
    }

    /**
     * A file that files/files.properties names: a solid 64x48 PNG of its colour, or a zip of its
     * listed text files (from the folder of the zip's name); null for any other name.
     */
    private static byte[] file(String name) {
        Properties files = new Properties();
        try (InputStream in = CatalogServer.class.getResourceAsStream("files/files.properties")) {
            files.load(in);
            String spec = files.getProperty(name);
            if (spec == null) return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (name.endsWith(".png")) {
                BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(Integer.parseInt(spec, 16)));
                g.fillRect(0, 0, 64, 48);
                g.dispose();
                ImageIO.write(image, "png", bos);
            } else {
                String folder = name.substring(0, name.lastIndexOf('.'));
                try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                    for (String entry : spec.split(" ")) {
                        ZipEntry zipEntry = new ZipEntry(entry);
                        zipEntry.setTime(0);
                        zip.putNextEntry(zipEntry);
                        zip.write(resource("files/" + folder + "/" + entry));
                        zip.closeEntry();
                    }
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = CatalogServer.class.getResourceAsStream(name)) {
            if (in == null) return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in.transferTo(bos);
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- https routing

    /**
     * Makes every https:// URL opened in this JVM go to {@code base} instead (same path and query).
     * The URL factory is installed on the first call; later calls only change the target.
     */
    public static synchronized void routeHttpsTo(String base) {
        String b = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        target = b;
        System.setProperty(TARGET_PROPERTY, b);
        if (installed) return;
        try {
            URL.setURLStreamHandlerFactory(new RoutingFactory());
            System.setProperty(INSTALLED_PROPERTY, "true");
        } catch (Error e) {
            // A factory is already set: fine if it is ours (installed from another class loader).
            if (!"true".equals(System.getProperty(INSTALLED_PROPERTY))) {
                throw new IllegalStateException("another URLStreamHandlerFactory is already installed", e);
            }
        }
        installed = true;
    }

    private static final class RoutingFactory implements URLStreamHandlerFactory {
        @Override
        public URLStreamHandler createURLStreamHandler(String protocol) {
            // Everything except https (including http) falls back to the JDK's own handlers.
            return "https".equalsIgnoreCase(protocol) ? new RoutingHandler() : null;
        }
    }

    private static final class RoutingHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return redirect(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return redirect(u).openConnection(Proxy.NO_PROXY);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        private static URL redirect(URL u) throws IOException {
            String t = System.getProperty(TARGET_PROPERTY);
            if (t == null || t.isEmpty()) t = target;
            if (t == null || t.isEmpty()) {
                throw new IOException("https is routed to the catalog server but " + TARGET_PROPERTY + " is not set: " + u);
            }
            return new URL(t + u.getFile());
        }
    }
}

/*
 * Stand-in for the app's own ad server, run on this machine. It serves the ad configuration
 * (/adconfig.php), a view's posts and apps (/viewdata.php?view_id=N) and the logo and banner
 * images they name (/images/...), all from files in stubs/server/data.
 *
 * Start: java stubs/server/stubserver/StubServer.java [port]   (default 8765, the app's "ad.server" setting)
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** Bodies that replace a path's file while set (tests use it for other answers). */
    public static final Map<String, String> bodies = new ConcurrentHashMap<>();
    public static final Path DATA = Paths.get("stubs", "server", "data");
    public static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on port; a port already served by an earlier start is left as it is. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        byte[] body = null;
        String type = "application/json";
        if (bodies.containsKey(path)) {
            body = bodies.get(path).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file;
            if (path.equals("/viewdata.php")) {
                String query = uri.getQuery() == null ? "" : uri.getQuery();
                file = DATA.resolve("viewdata_" + query.replace("view_id=", "") + ".json");
            } else if (path.equals("/adconfig.php")) {
                file = DATA.resolve("adconfig.json");
            } else {
                file = DATA.resolve(path.substring(1)).normalize();
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            }
            if (file.startsWith(DATA) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the remote settings server (a Realtime Database REST root): serves a JSON file from
// disk at /.json, and the files beside it (the apps' logos) at their names.
// Run: java stubs/remotesettings/RemoteSettingsServer.java stubs/remotesettings/settings.json 8765
package remotesettings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RemoteSettingsServer {
    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(Path settings, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            // Every method is answered as a read and any query is ignored, unlike the Realtime
            // Database REST API, which also writes on PUT and serves subpaths.
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = name.equals(".json") ? settings : settings.resolveSibling(name);
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        return server;
    }
}

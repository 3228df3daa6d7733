/*
 * Runs a JDK HttpServer on the loopback address with a free port, where one handler answers every
 * path with the JSON registered for it through reply and records each request. api builds a
 * Retrofit client aimed at that port, so tests drive the app's API interfaces against canned
 * replies. close stops the server without waiting.
 */
package app.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * A local HTTP server for the Retrofit APIs: each path answers with the JSON set for it (404 without), and
 * each request is recorded as "METHOD /path?query".
 */
public final class JsonServer implements AutoCloseable {

    private final HttpServer server;
    /**
     * Keyed by the path alone, so one reply serves the path whatever its query; concurrent because
     * the handler reads it on server threads while the test writes.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Synchronized because the server's threads append while the test thread reads.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public JsonServer() throws IOException {
        // Port 0 lets the system pick a free port, read back later through getAddress; backlog 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getRequestURI keeps the query string, so a recorded entry reads like "GET
            // /user/info?id=3".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String json = replies.get(exchange.getRequestURI().getPath());
            // An unregistered path still gets a body of "{}", sent with status 404, so Retrofit
            // receives an error response rather than an empty one.
            byte[] body = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public JsonServer reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** The API as NetworkModule.createRetrofit builds it: Retrofit with Jackson's converter. */
    public <T> T api(Class<T> type) {
        // Retrofit requires the base URL to end with a slash.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(JacksonConverterFactory.create()).build().create(type);
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }
}

/*
 * Stand-in for the operator's gamification service (not the operator's code), the socket that the
 * app's bradafen.TelvonexClient speaks to, served with Java-WebSocket on a port of its own in the
 * app's JSON text frames, each carrying a cid. On a connection's opening it asks for the handshake
 * (cid "1"), which the app answers with its uuid (cid 2). The player's data (cid 5: her id, the
 * platform token that her player data carries and the uuid) is answered once the handshake has come
 * (cid "6"): the player whose token it is, her public name and the address of her missions page, the missions page that
 * the stand-in serves (Casino's); a token that signs nobody in, or another uuid, gets an error.
 */
package operator;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Telvonex {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Accounts accounts;
    /** The HTTP stand-in's address, where the missions page is served. */
    private final String baseUrl;
    private final Socket socket;
    /** Each connection's uuid, once its handshake has come. */
    private final Map<WebSocket, String> handshakes = new ConcurrentHashMap<>();
    /** Each connection's requests that came before its handshake, answered once it has come. */
    private final Map<WebSocket, List<Map<?, ?>>> waiting = new ConcurrentHashMap<>();

    Telvonex(Accounts accounts, String baseUrl, int port) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
        socket = new Socket(port);
    }

    void start() throws IOException {
        socket.setReuseAddr(true);
        socket.setDaemon(true);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IOException("the gamification socket did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    void stop() {
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The app's TELVONEX_PARAMETERS (the app.telvonex system property). */
    String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/telvonex/";
    }

    private void receive(WebSocket connection, String text) throws IOException {
        Map<?, ?> message = JSON.readValue(text, Map.class);
        String cid = String.valueOf(message.get("cid"));
        if (cid.equals("2")) {
            handshakes.put(connection, String.valueOf(message.get("uuid")));
            List<Map<?, ?>> held = waiting.remove(connection);
            if (held != null) for (Map<?, ?> request : held) answer(connection, request);
        } else if (cid.equals("5")) {
            if (handshakes.containsKey(connection)) answer(connection, message);
            else waiting.computeIfAbsent(connection, key -> new ArrayList<>()).add(message);
        }
    }

    /** The player's data (cid 5), answered under cid "6". */
    private void answer(WebSocket connection, Map<?, ?> request) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("cid", "6");
        Map<String, Object> player = accounts.playerByToken(String.valueOf(request.get("token")));
        if (player == null || !String.valueOf(player.get("id")).equals(String.valueOf(request.get("ext_user_id")))
                || !handshakes.get(connection).equals(String.valueOf(request.get("uuid")))) {
            reply.put("error", "unknown player");
        } else {
            Object language = player.get("languageId");
            reply.put("user_id", player.get("id"));
            reply.put("ext_user_id", String.valueOf(player.get("id")));
            reply.put("public_username", player.get("userName"));
            reply.put("native_app_gf_url", baseUrl + "/"
                    + (String.valueOf(language).matches("[a-z]{2}") ? language : OperatorSettings.DEFAULT_LANGUAGE) + "/thunderbite");
        }
        connection.send(JSON.writeValueAsString(reply));
    }

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket(int port) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
            connection.send("{\"cid\":\"1\"}");
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            handshakes.remove(connection);
            waiting.remove(connection);
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            try {
                receive(connection, message);
            } catch (IOException | RuntimeException e) {
                connection.send("{\"cid\":\"0\",\"error\":\"bad message\"}");
            }
        }

        @Override
        public void onError(WebSocket connection, Exception e) {
            if (connection == null) e.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}

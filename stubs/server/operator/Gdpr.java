/*
 * Stand-in for the operator's back end (not the operator's code): the GDPR channels of the small
 * server in stubs/server. Partner/GetPartnerGdprSettingsV2 lists the operator's channels of the
 * asked kind (CHANNELS, a catalogue); Client/GetClientGdprSettingsV2 answers the signed-in player's
 * consent per channel (each channel's default until the player saves), and
 * Client/SaveClientGdprSettingsV2 keeps the posted consents for the run and answers them.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Gdpr {

    /** The operator's channels: channel type, title, enabled by default; all are shown in the settings (type 2). */
    static final Object[][] CHANNELS = {
            {6, "Marketing", false},
            {1, "Email", true},
            {3, "SMS", false},
    };
    private static final int SETTINGS = 2;
    /** Each player's consent per channel type. */
    private static final Map<Object, Map<Integer, Boolean>> CONSENTS = new ConcurrentHashMap<>();

    private Gdpr() {
    }

    /** The player's consent to a channel, as the stand-in now holds it. */
    public static boolean consent(Object playerId, int channelType) {
        return consents(playerId).get(channelType);
    }

    /** Answers the request when it is one of the area's, and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, String posted, Accounts accounts, List<String> served)
            throws IOException {
        boolean partner = path.endsWith("/Partner/GetPartnerGdprSettingsV2");
        boolean save = path.endsWith("/Client/SaveClientGdprSettingsV2");
        if (!partner && !save && !path.endsWith("/Client/GetClientGdprSettingsV2")) return false;
        Map<?, ?> request = posted.isBlank() ? Map.of() : (Map<?, ?>) Json.read(posted);
        Object answer;
        if (partner) {
            Object type = request.get("Type");
            List<Object> channels = new ArrayList<>();
            for (Object[] channel : CHANNELS) {
                if (type != null && ((Number) type).intValue() != SETTINGS) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Type", SETTINGS);
                item.put("ChannelType", channel[0]);
                item.put("State", channel[2]);
                item.put("EnableByDefault", channel[2]);
                item.put("ShowOnWeb", true);
                item.put("EditableByPlayer", true);
                item.put("ShowDescription", false);
                item.put("Title", channel[1]);
                item.put("Description", "");
                channels.add(item);
            }
            answer = channels;
        } else {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            if (player == null) {
                Object[] reply = Accounts.unauthorized();
                OperatorServer.send(exchange, (int) reply[0], reply[1]);
                return true;
            }
            Map<Integer, Boolean> mine = consents(player.get("id"));
            if (save && request.get("Controls") instanceof List<?> controls) {
                for (Object control : controls) {
                    Map<?, ?> item = (Map<?, ?>) control;
                    int channel = ((Number) item.get("Type")).intValue();
                    if (mine.containsKey(channel)) mine.put(channel, Boolean.TRUE.equals(item.get("Enable")));
                }
            }
            List<Object> controls = new ArrayList<>();
            mine.forEach((channel, enabled) -> controls.add(Map.of("Type", channel, "Enable", enabled)));
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("Id", player.get("id"));
            settings.put("Controls", controls);
            answer = save ? Map.of("Settings", settings) : settings;
        }
        served.add(path);
        OperatorServer.send(exchange, 200, OperatorServer.platform(answer));
        return true;
    }

    private static Map<Integer, Boolean> consents(Object playerId) {
        return CONSENTS.computeIfAbsent(String.valueOf(playerId), id -> {
            Map<Integer, Boolean> defaults = new ConcurrentHashMap<>();
            for (Object[] channel : CHANNELS) defaults.put((Integer) channel[0], (Boolean) channel[2]);
            return defaults;
        });
    }
}

package app.garririo;

import app.network.result.Result2;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.telbelia.dynamicsapi.exceptions.APIError;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player-limits back end for tests: each call answers with the reply set under its name (parsed
 * from the server's JSON where the test gives JSON), and is recorded with its request.
 */
public final class PlayerLimitsApiFake {

    private final Map<String, Object> replies = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public final List<Object> requests = new ArrayList<>();

    public PlayerLimitsApiFake reply(String call, Object reply) {
        replies.put(call, reply);
        return this;
    }

    public PlayerLimitsApi api() {
        return (PlayerLimitsApi) Proxy.newProxyInstance(PlayerLimitsApi.class.getClassLoader(),
                new Class<?>[]{PlayerLimitsApi.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    calls.add(method.getName());
                    // The last argument of each suspend call is its continuation.
                    if (args.length > 1) requests.add(args[0]);
                    if (!replies.containsKey(method.getName())) throw new UnsupportedOperationException(method.getName());
                    return replies.get(method.getName());
                });
    }

    public static <T> Result2<T> ok(T data) {
        return new Result2.Success<>(data);
    }

    public static Result2<?> failed(String message) {
        return new Result2.Error(new APIError(message));
    }

    public static <T> T json(String json, Class<T> type) {
        try {
            return ExtensionsKt.jacksonObjectMapper().readValue(json, type);
        } catch (Exception e) {
            throw new IllegalArgumentException(json, e);
        }
    }
}

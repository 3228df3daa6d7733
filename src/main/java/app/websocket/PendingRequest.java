/*
 * Pairs the callback waiting for a reply with the TypeReference that JackpotMessageParser uses to
 * deserialize the reply body; the parser reads the package-visible callback field directly.
 */
package app.websocket;

import com.fasterxml.jackson.core.type.TypeReference;

public final class PendingRequest {
    final ResponseCallback callback;
    private final TypeReference type;

    PendingRequest(ResponseCallback callback, TypeReference typeReference) {
        this.callback = callback;
        this.type = typeReference;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public TypeReference getType() {
        return type;
    }
}

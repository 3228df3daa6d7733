/*
 * Decodes a MessagePack map reply and routes it to waiting ResponseCallbacks. The header keys MID,
 * RR, INF and RT are read first. RR equal to 0 marks an error reply. Otherwise a nonzero MID
 * selects one request from midsRequest, and MID 0 selects every request registered under the RT
 * value in responseRequests. Bodies are deserialized into the TypeReference stored in the
 * PendingRequest.
 */
package app.websocket;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import okio.ByteString;
import org.msgpack.core.MessagePack;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.msgpack.value.ImmutableMapValue;
import org.msgpack.value.Value;
import org.msgpack.value.impl.ImmutableMapValueImpl;

abstract class JackpotMessageParser {
    synchronized static void parse(ByteString message,
                                   Map midsRequest,
                                   Map responseRequests) throws IOException {

        final Value content = MessagePack.newDefaultUnpacker(message.toByteArray()).unpackValue();
        ImmutableMapValue unpack = (ImmutableMapValue) content.asMapValue();
        final Value[] keyValueArray = unpack.getKeyValueArray();

        String inf = null;
        int rme = 0;
        int mid = 0;
        int rt = 0;
        // Keys must be strings or the cast throws; unknown keys are ignored, and absent ones stay
        // 0 or null.
        for (Map.Entry<Value, Value> entry : ((ImmutableMapValueImpl) content).entrySet()) {

            String key = entry.getKey().asStringValue().asString();
            switch (key) {
                case "MID":
                    mid = entry.getValue().asIntegerValue().asInt();
                    break;
                case "RR":
                    rme = entry.getValue().asIntegerValue().asInt();
                    break;
                case "INF":
                    // A nil INF value is kept as null instead of failing the string cast.
                    inf = entry.getValue().isNilValue() ? null : entry.getValue().asStringValue().asString();
                    break;
                case "RT":
                    rt = entry.getValue().asIntegerValue().asInt();
                    break;
            }
        }

        final ApiResponse response = new ApiResponse();
        // Example: {MID: 7, RR: 0, RT: 3, INF: "x"} finds request 7 and delivers an error built
        // from 0, 3 and "x" with no body; with MID 0 the reply is dropped.
        if (rme == 0) {
            if (mid == 0) {
                return;
            }

            final PendingRequest pendingRequest = (PendingRequest) midsRequest.get(mid);
            if (pendingRequest == null) {
                return;
            }

            response.setBody(null);
            response.setError(new JalveDorCalculator(rme, rt, inf));

            pendingRequest.callback.onResponse(response);
        } else {

            final ObjectMapper mapper = new ObjectMapper(new MessagePackFactory());

            if (mid == 0) {
                // Example: {MID: 0, RR: 1, RT: 3} looks up the map registered under 3; an absent
                // or empty map drops the reply.
                final Map responseRequestList = (Map) responseRequests.get((int) rt);
                if (responseRequestList == null || responseRequestList.isEmpty()) {
                    return;
                }

                // The first registered request's type decides how the body is deserialized for all
                // requests in this map.
                final PendingRequest pendingRequest = (PendingRequest) responseRequestList.values().iterator().next();
                if (pendingRequest == null) {
                    return;
                }

                Object model = null;
                try {
                    model = mapper.readValue(content.toJson(), pendingRequest.getType());
                } catch (Exception exc) {
                    Log.e(JackpotMessageParser.class.getSimpleName(), exc.getMessage());
                    exc.printStackTrace();
                    // On this path a deserialization error is only logged; no callback hears of
                    // it.
                    return;
                }

                response.setBody(model);

                // Every listener under this RT receives the same ApiResponse instance.
                for (PendingRequest request : (Collection<PendingRequest>) responseRequestList.values()) {
                    if (request != null) {
                        request.getCallback().onResponse(response);
                    }
                }
            } else {
                final PendingRequest pendingRequest = (PendingRequest) midsRequest.get(mid);
                if (pendingRequest == null) {
                    return;
                }

                Object model = null;
                try {
                    model = mapper.readValue(content.toJson(), pendingRequest.getType());
                } catch (Exception exc) {
                    // Here the single waiting request is told through onFailure before the method
                    // returns.
                    pendingRequest.callback.onFailure(exc);
                    Log.e(JackpotMessageParser.class.getSimpleName(), exc.getMessage());
                    exc.printStackTrace();
                    return;
                }

                response.setBody(model);

                pendingRequest.callback.onResponse(response);
            }

        }
    }
}

/*
 * Serializes a model with a MessagePack-backed Jackson mapper and sends the bytes through the
 * WebSocketClient singleton; a serialization error is only printed.
 */
package app.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.msgpack.jackson.dataformat.MessagePackFactory;

abstract class MessageWriter {

    static void writeMessage(Object model, final TypeReference type) {
        final ObjectMapper mapper = new ObjectMapper(new MessagePackFactory());

        byte[] bytes = null;
        try {
            bytes = mapper.writeValueAsBytes(model);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        WebSocketClient.getInstance().sendBytes(bytes);
    }
}

package app.proto;

import app.serialization.descriptor.SerialDescriptor;

import protoio.ProtoWriter;

/**
 * This is the writing side: it encodes a value into a ProtoWriter and is paired with
 * MessageSerializer.
 */
public interface MessageDeserializer {
    void write(ProtoWriter writer, Object value);  // Serialize logic
    SerialDescriptor getDescriptor();
}

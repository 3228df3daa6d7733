package app.proto;

import app.serialization.descriptor.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

/**
 * This is the writing side: it encodes a value into a ProtoWriter and is paired with
 * MessageSerializer.
 */
public interface MessageDeserializer {
    void write(Encoder writer, Object value);  // Serialize logic
    SerialDescriptor getDescriptor();
}

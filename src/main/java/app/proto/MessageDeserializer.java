package app.proto;

import app.serialization.descriptor.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

/**
 * This is the writing side: it encodes a value into an Encoder and is paired with
 * MessageSerializer.
 */
public interface MessageDeserializer<T> {
    void write(Encoder writer, T value);  // Serialize logic
    SerialDescriptor getDescriptor();
}

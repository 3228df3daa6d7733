package app.proto;

import app.serialization.descriptor.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

/**
 * This is the reading side: it builds an object from a Decoder and is paired with
 * MessageDeserializer in ExtendedSerializer.
 */
public interface MessageSerializer<T> {
    T serialize(Decoder reader);  // Deserialize logic
    SerialDescriptor getDescriptor();
}
